package com.loopeer.android.apps.gofly;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views a person would tap on a screen: by type and position, or by the text they show.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The index-th view of the type below root, in layout order. */
    public static <T extends View> T find(View root, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(index);
    }

    /** The text view below root that shows the text. */
    public static TextView withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, TextView.class, found);
        for (TextView view : found) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Taps the row showing the text: the view itself or the nearest clickable parent. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                throw new AssertionError("nothing clickable shows " + text);
            }
            view = (View) parent;
        }
        view.performClick();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
