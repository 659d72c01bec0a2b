package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.ActivitySportRecordDetailBinding;
import com.loopeer.android.apps.gofly.model.Locus;

public class SportRecordDetailActivity extends GoFlyBaseActivity{
    private ActivitySportRecordDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sport_record_detail);
        binding.distanceText.setTypeface(com.afollestad.materialdialogs.util.TypefaceHelper.get(GoFlyApp.getInstance(), "DINCondensedBold.ttf"));
        bindRecord();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replace the stored intent so that bindRecord reads the new record. Otherwise
        // getIntent() keeps returning the extras the activity was first started with.
        setIntent(intent);
        bindRecord();
    }

    /**
     * Runs from both onCreate and onNewIntent, so it must rebind from the current intent every
     * time.
     */
    private void bindRecord() {
        Locus record = (Locus) getIntent().getSerializableExtra("extra_sport_record_id");
        binding.setRecord(record);
    }

    public void onBackHomeClick(View v) {
        Navigator.openMain(this);
    }
}
