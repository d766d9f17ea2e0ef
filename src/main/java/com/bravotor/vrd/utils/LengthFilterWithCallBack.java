/*
 * Length-limited input filter that also reports when an edit is fully blocked.
 */
package com.bravotor.vrd.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthFilterWithCallBack extends InputFilter.LengthFilter {

    public final LengthFilterCallBack callback;

    public interface LengthFilterCallBack {
        void onEditLimit();
    }

    public LengthFilterWithCallBack(int max,LengthFilterCallBack callback) {
        super(max);
        this.callback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // LengthFilter returns an empty string only when no inserted character fits; with max 10
        // and 10 characters present, typing fires onEditLimit, but pasting 5 into 8 keeps 2 and
        // stays silent.
        if (callback != null && "".equals(result)) {
            callback.onEditLimit();
        }
        return result;
    }
}
