/*
 * Caps the text in an Android text field by a weighted length: a char whose UTF-8 encoding takes
 * more than one byte counts 2 and any other char counts 1. filter works out the budget left after
 * the replaced range is removed, then accepts, shortens or rejects the incoming text.
 */
package com.loopeer.android.apps.gofly.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

public class ByteLengthInputFilter implements InputFilter {

    private final int maxBytes;

    public ByteLengthInputFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Budget left = max minus the weight of the text that survives the edit. Example: maxBytes
        // 10 and dest "abcd" with nothing replaced gives 10 - (4 - 0) = 6.
        int bytesRemain = maxBytes - (countBytes(dest) - countBytes(dest.subSequence(dstart, dend)));
        if (bytesRemain <= 0) {
            return "";
        }
        CharSequence replacement = source.subSequence(start, end);
        if (bytesRemain < countBytes(replacement)) {
            int keep = start;
            // Chars are taken one at a time until the budget drops below zero, and keep marks the
            // end of the accepted prefix. Example: with 3 remaining, inserting "中中" takes the
            // first char (3 - 2 = 1) and stops at the second (1 - 2 = -1).
            for (int i = start; i <= end; i++) {
                char c = source.charAt(i);
                try {
                    bytesRemain -= (String.valueOf(c).getBytes("utf-8").length > 1) ? 2 : 1;
                    if (bytesRemain < 0) {
                        break;
                    }
                    keep++;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            return (keep > start) ? source.subSequence(start, keep) : "";
        }
        // Returning null tells the framework to accept the source unchanged.
        return null;
    }

    private int countBytes(CharSequence sequence) {
        int length = 0;
        for (int i = 0; i < sequence.length(); i++) {
            char c = sequence.charAt(i);
            try {
                length += (String.valueOf(c).getBytes("utf-8").length > 1) ? 2 : 1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return length;
    }
}
