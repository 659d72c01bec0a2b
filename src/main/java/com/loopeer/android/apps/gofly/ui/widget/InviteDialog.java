/*
 * Dialog with a title, a share text, three clickable image views and a close button. Builder
 * stores the context, state and listener in Params. show constructs the dialog, whose constructor
 * sets the layout, sizes the window and looks up the views; bindParams then applies the state and
 * listener before the dialog is shown. All three image views report clicks to the same
 * OnInviteClickListener and pass the clicked view.
 */
package com.loopeer.android.apps.gofly.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.util.ScreenUtils;

public class InviteDialog extends Dialog {

    private TextView shareView;
    private TextView titleView;
    private ImageView wechatView;
    private ImageView momentsView;
    private ImageView qqView;
    private ImageButton closeButton;
    private View divider;

    private InviteDialog(Context context) {
        super(context, R.style.InviteDialog);
        initialize();
    }

    /**
     * setContentView has to come first, because bindViews finds its views in that layout.
     */
    private void initialize() {
        setContentView(R.layout.dialog_invite);
        setupWindow();
        bindViews();
    }

    private void setupWindow() {
        final Window window = getWindow();
        // With no window the dialog keeps its default size and background.
        if (window != null) {
            final int width = ScreenUtils.getScreenWidth(window);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog takes 85% of the screen width, so a 1080 px wide screen gives 918 px, and
            // its height follows the content.
            lp.width = (int) (width * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        shareView = (TextView) findViewById(R.id.txt_share);
        wechatView = (ImageView) findViewById(R.id.img_wx);
        momentsView = (ImageView) findViewById(R.id.img_pyq);
        qqView = (ImageView) findViewById(R.id.img_qq);
        closeButton = (ImageButton) findViewById(R.id.img_close);
        divider = findViewById(R.id.divider);

        // The close button only dismisses the dialog; it never reaches the invite listener.
        closeButton.setOnClickListener(DismissClickListener.create(this));
    }

    /**
     * Package-private so DismissClickListener can reach it; the clicked view is not used.
     */
    void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Only 0 gives the enabled title, a visible share text and clickable image views. Any other
     * value, such as 1 or -1, shows the disabled title, hides the share text and disables the
     * image views.
     */
    public void setState(int state) {
        if (state == 0) {
            titleView.setText(R.string.invite_dialog_title_enable);
            shareView.setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
        } else {
            titleView.setText(R.string.invite_dialog_title_disable);
            shareView.setVisibility(View.GONE);
            setButtonsEnabled(false);
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        wechatView.setEnabled(enabled);
        momentsView.setEnabled(enabled);
        qqView.setEnabled(enabled);
    }

    public void setInviteListener(OnInviteClickListener inviteListener) {
        // A null listener leaves the image views' click listeners as they were.
        if (inviteListener != null) {
            wechatView.setOnClickListener(WeChatClickListener.create(inviteListener));
            momentsView.setOnClickListener(MomentsClickListener.create(inviteListener));
            qqView.setOnClickListener(QqClickListener.create(inviteListener));
        }
    }

    private void bindParams(Params params) {
        setState(params.state);
        setInviteListener(params.listener);
    }

    public static class Builder {
        Params params;

        public Builder(Context context) {
            params = new Params();
            params.context = context;
        }

        public Builder setState(int state) {
            this.params.state = state;
            return this;
        }

        public Builder setListener(OnInviteClickListener listener) {
            this.params.listener = listener;
            return this;
        }

        /**
         * Each call builds and shows a new dialog, and nothing is returned to the caller.
         */
        public void show() {
            final InviteDialog dialog = new InviteDialog(params.context);
            dialog.bindParams(params);
            dialog.show();
        }
    }

    private static class Params {
        Context context;
        int state;
        OnInviteClickListener listener;
    }

    /**
     * The clicked view is passed so one listener can tell the three image views apart.
     */
    public interface OnInviteClickListener {

        void onInviteClick(View view);
    }
}
