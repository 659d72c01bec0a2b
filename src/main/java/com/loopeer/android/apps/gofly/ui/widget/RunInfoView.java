/*
 * Compound view holding a main text and a secondary text, inflated from view_run_info into this
 * LinearLayout. The constructor reads the content and sub strings from XML, plus an optional size,
 * colour and typeface for each text view. Each of these is applied only when its attribute is
 * present, so the inflated layout's styling stays otherwise. The setters keep the stored string
 * and the shown text in step.
 */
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

        // Because this view is passed as the root, the inflated children are attached here and the
        // lookups search this view.
        View childContent = inflate(context, R.layout.view_run_info, this);
        contentView = (TextView) childContent.findViewById(R.id.content);
        subView = (TextView) childContent.findViewById(R.id.sub);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RunInfoView);
        content = a.getString(R.styleable.RunInfoView_content);
        sub = a.getString(R.styleable.RunInfoView_sub);
        // When the attribute is absent, the text size from the inflated layout is kept.
        if (a.hasValue(R.styleable.RunInfoView_contentSize)) {
            final int textSize = a.getDimensionPixelSize(R.styleable.RunInfoView_contentSize, DisplayUtils.spToPx(getContext(), 16f));
            // Pixel units are used because getDimensionPixelSize has already converted the value;
            // an sp unit here would scale it a second time.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(R.styleable.RunInfoView_contentColor)) {
            final int textColor = a.getColor(R.styleable.RunInfoView_contentColor, getContext().getResources().getColor(R.color.text_color_secondary));
            contentView.setTextColor(textColor);
        }
        if (a.hasValue(R.styleable.RunInfoView_contentTypeface)) {
            // The attribute's string is handed to TypefaceHelper as the typeface name.
            Typeface tf = TypefaceHelper.get(getContext(), a.getString(R.styleable.RunInfoView_contentTypeface));
            contentView.setTypeface(tf);
        }
        if (a.hasValue(R.styleable.RunInfoView_subSize)) {
            final int textSize = a.getDimensionPixelSize(R.styleable.RunInfoView_subSize, DisplayUtils.spToPx(getContext(), 16f));
            subView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(R.styleable.RunInfoView_subColor)) {
            final int textColor = a.getColor(R.styleable.RunInfoView_subColor, getContext().getResources().getColor(R.color.text_color_secondary));
            subView.setTextColor(textColor);
        }
        if (a.hasValue(R.styleable.RunInfoView_subTypeface)) {
            Typeface tf = TypefaceHelper.get(getContext(), a.getString(R.styleable.RunInfoView_subTypeface));
            subView.setTypeface(tf);
        }
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        a.recycle();
        // A missing content or sub attribute leaves the string null, which TextView shows as empty
        // text.
        contentView.setText(content);
        subView.setText(sub);
    }

    public String getContent() {
        return content;
    }

    /**
     * Updates the stored value and the shown text together, so getContent always matches the
     * screen.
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
