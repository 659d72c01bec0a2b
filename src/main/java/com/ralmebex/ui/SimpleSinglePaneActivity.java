/*
 * Activity shell that shows one fragment from createPaneFragment in R.id.root_container. It takes
 * its title from the intent's EXTRA_TITLE when present, and passes the intent's data and extras to
 * the fragment as arguments. On recreation it finds the fragment the system restored instead of
 * adding a second one.
 */
package com.ralmebex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralmebex.R;

public abstract class SimpleSinglePaneActivity extends BaseActivity {

    private Fragment pane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        if (getIntent().hasExtra(Intent.EXTRA_TITLE)) {
            setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        }
        String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        setTitle(title != null ? title : getTitle());

        // After a configuration change the fragment manager restores the old pane by itself, so
        // adding a new one here would stack two panes. The restored one is found under the same
        // tag.
        if (savedInstanceState == null) {
            pane = createPaneFragment();
            pane.setArguments(buildArguments(getIntent()));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_container, pane, "single_pane")
                    .commit();

        } else {
            pane = getSupportFragmentManager().findFragmentByTag("single_pane");
        }

    }

    /**
     * An overriding layout must contain R.id.root_container, because the pane is added there.
     */
    protected int getLayoutResId() {
        return R.layout.activity_singlepane_empty;
    }

    protected abstract Fragment createPaneFragment();

}
