package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.databinding.ActivityLabelInputBinding;
import com.loopeer.android.apps.gofly.databinding.PopwindowRecyclerSearchLabelBinding;
import com.loopeer.android.apps.gofly.event.PhotoLabelPair;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.SearchLabelAdapter;
import com.loopeer.android.apps.gofly.util.SoftKeyboardHelper;

import java.util.List;

import rx.Subscription;

/**
 * Adds a label to the photo of the extra_photo extra. The labels matching the typed text show in a
 * popup list under the search box; tapping one, or confirming the typed text from the keyboard,
 * attaches that label to the photo. The attached label goes out on the bus as a PhotoLabelPair and
 * the screen closes with RESULT_OK.
 */
public class LabelInputActivity extends GoFlyBaseActivity {

    private ActivityLabelInputBinding binding;
    private Photo photo;
    private SearchLabelAdapter adapter;
    private PopupWindow popupWindow;
    private SoftKeyboardHelper keyboardHelper;
    private Subscription searchSubscription;
    // The bottom of the visible window while the keyboard is up, 0 while it is down.
    private int keyboardBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_input);
        photo = (Photo) getIntent().getSerializableExtra("extra_photo");

        setupPopup();
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchLabels(s.toString().trim());
            }
        });
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onLabelEdited(new Label(v.getText().toString().trim()));
                return true;
            }
            return false;
        });

        keyboardHelper = new SoftKeyboardHelper(getWindow());
        keyboardHelper.addListener(LabelKeyboardCallback.create(this));
        keyboardHelper.startListening();
    }

    private void setupPopup() {
        PopwindowRecyclerSearchLabelBinding popupBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.popwindow_recycler_search_label, null, false);
        adapter = new SearchLabelAdapter(this);
        popupBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        popupBinding.recyclerView.setAdapter(adapter);
        // Not focusable, so typing goes on in the search box while the list is up.
        popupWindow = new PopupWindow(popupBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showBackArrow(R.drawable.ic_close);
        setToolbarTitleRes(R.string.label_label_input);
    }

    /**
     * Each change of the text drops the search still running for the text before it. An empty
     * box closes the list.
     */
    private void searchLabels(String text) {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        if (TextUtils.isEmpty(text)) {
            popupWindow.dismiss();
            return;
        }
        searchSubscription = ApiClient.request(LabelApi.api.searchLabels(text, "1", "20"))
                .subscribe(LabelListCallback.create(this));
    }

    /**
     * Shows the found labels under the search box; no label found closes the list.
     */
    private void showSearchResult(List<Label> labels) {
        adapter.setItems(labels);
        if (labels == null || labels.isEmpty()) {
            popupWindow.dismiss();
        } else if (popupWindow.isShowing()) {
            popupWindow.update(binding.searchEdit, -1, popupHeight());
        } else {
            popupWindow.setHeight(popupHeight());
            popupWindow.showAsDropDown(binding.searchEdit);
        }
    }

    /**
     * While the keyboard is up the list ends at its top edge and scrolls; otherwise it is as tall
     * as its rows.
     */
    private int popupHeight() {
        if (keyboardBottom == 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int[] location = new int[2];
        binding.searchEdit.getLocationOnScreen(location);
        return keyboardBottom - location[1] - binding.searchEdit.getHeight();
    }

    private void onKeyboardChanged(boolean visible, int bottom) {
        keyboardBottom = visible ? bottom : 0;
        if (popupWindow.isShowing()) {
            popupWindow.update(binding.searchEdit, -1, popupHeight());
        }
    }

    /**
     * A tap on a found label (list_item_search_label).
     */
    public void selectLabel(Label label) {
        popupWindow.dismiss();
        onLabelSelected(label);
    }

    void onLabelSelected(Label label) {
        attachLabel(label.name);
    }

    /**
     * The typed text confirmed from the keyboard: a label of that name is attached, made first
     * by the server when there is none. An empty box attaches nothing.
     */
    void onLabelEdited(Label label) {
        if (!TextUtils.isEmpty(label.name)) {
            popupWindow.dismiss();
            attachLabel(label.name);
        }
    }

    /**
     * The label's name is all the server needs; a failure shows its message and leaves the
     * screen open.
     */
    private void attachLabel(String name) {
        registerSubscription(ApiClient.request(LabelApi.api.addPhotoLabel(photo.id, name))
                .subscribe(LabelAddCallback.create(this)));
    }

    private void onLabelAdded(Label label) {
        RxBus.getInstance().send(new PhotoLabelPair(photo, label));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The screen holds no chosen labels of its own (the label goes on the photo at once), so a
     * label taken away leaves nothing here to change.
     */
    static void onLabelRemoved(Label label) {
    }

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        keyboardHelper.stopListening();
        popupWindow.dismiss();
        super.onDestroy();
    }

    // Accessors for the callback classes
    static void showSearchResult(LabelInputActivity activity, List labels) {
        activity.showSearchResult(labels);
    }

    static void onKeyboardChanged(LabelInputActivity activity, boolean visible, int height) {
        activity.onKeyboardChanged(visible, height);
    }

    static void onLabelAdded(LabelInputActivity activity, Label label) {
        activity.onLabelAdded(label);
    }
}
