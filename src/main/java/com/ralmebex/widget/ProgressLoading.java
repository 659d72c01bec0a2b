/*
 * The dialog's layout is built in code when it is first created. The message is kept in a field,
 * so a message set before onCreate still shows once the text view exists.
 */
package com.ralmebex.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and an optional message.
 */
public class ProgressLoading extends Dialog {

    private TextView messageView;
    private CharSequence message;

    public ProgressLoading(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels, e.g. 48 px at density 2.0, truncated toward zero.
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        content.addView(messageView);
        setContentView(content);
        // Applies a message set before the view existed; a null message hides the text view, so
        // only the spinner shows.
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }
}
