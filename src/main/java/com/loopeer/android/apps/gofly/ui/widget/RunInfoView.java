package com.loopeer.android.apps.gofly.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.util.TypefaceHelper;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.librarys.imagegroupview.utils.DisplayUtils;

/**
 * A pair of text views, content and sub, each with optional size, colour and typeface taken from
 * attributes.
 */
public class RunInfoView extends LinearLayout {

    private TextView contentView;
    private TextView subView;
    private String content;
    private String sub;


    public RunInfoView(Context context) {
        this(context, null);
    }

    public RunInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because this view is the root, the layout is attached to it, and the lookups below
        // search its children.
        View childContent = inflate(context, R.layout.view_run_info, this);
        contentView = (TextView) childContent.findViewById(R.id.content);
        subView = (TextView) childContent.findViewById(R.id.sub);

        // Styleable indexes: 0 and 1 are the two texts; 2, 4 and 6 style content; 3, 5 and 7 style
        // sub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RunInfoView);
        content = a.getString(0);
        sub = a.getString(1);
        // Each style is applied only when its attribute is present; otherwise the inflated
        // layout's own styling stays.
        if (a.hasValue(2)) {
            final int textSize = a.getDimensionPixelSize(2, DisplayUtils.spToPx(getContext(), 16f));
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(4)) {
            final int textColor = a.getColor(4, getContext().getResources().getColor(R.color.text_color_secondary));
            contentView.setTextColor(textColor);
        }
        if (a.hasValue(6)) {
            // The attribute holds a typeface name, which TypefaceHelper resolves.
            Typeface tf = TypefaceHelper.get(getContext(), a.getString(6));
            contentView.setTypeface(tf);
        }
        if (a.hasValue(3)) {
            final int textSize = a.getDimensionPixelSize(3, DisplayUtils.spToPx(getContext(), 16f));
            subView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(5)) {
            final int textColor = a.getColor(5, getContext().getResources().getColor(R.color.text_color_secondary));
            subView.setTextColor(textColor);
        }
        if (a.hasValue(7)) {
            Typeface tf = TypefaceHelper.get(getContext(), a.getString(7));
            subView.setTypeface(tf);
        }
        // Both strings were already copied out, so recycling before setText is fine.
        a.recycle();
        contentView.setText(content);
        subView.setText(sub);
    }

    public String getContent() {
        return content;
    }

    /**
     * The setters keep the stored string and the shown text in step.
     */
    public void setContent(String content) {
        this.content = content;
        contentView.setText(this.content);
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
        subView.setText(this.sub);
    }

}
