/*
 * Handles the keyboard's Done action on the dialog's name field by dropping focus and hiding the
 * keyboard. Any other action returns false, so the framework's default handling still runs.
 */
package com.bravotor.vrd.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bravotor.vrd.utils.KeyboardUtils;

// Java class for lambda function implementing OnEditorActionListener
// captured from VoiceRecordDialog
public final class VoiceRecordEditorActionListener implements TextView.OnEditorActionListener
{
    public final VoiceRecordDialog dialog;

    public VoiceRecordEditorActionListener(VoiceRecordDialog dialogIn)
    {
        dialog = dialogIn;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            dialog.nameText.clearFocus();
            KeyboardUtils.hideKeyboard(dialog.nameText);
            // Returning true marks the Done action as consumed, so the framework applies no Done
            // behavior of its own.
            return true;
        }
        return false;

    }
}
