/*
 * Enables the bottom sheet's password field while the toggled button is checked and disables it
 * when unchecked, by writing straight into the sheet's public passwordEdit field.
 */
package com.bravotor.vrd.dialog;

import android.widget.CompoundButton;

// Java class for lambda function implementing OnCheckedChangeListener
// captured from ShareByLinkBottomSheet
public final class ShareByLinkCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Sheet whose password field this listener drives; it is set once by the constructor.
     */
    public final ShareByLinkBottomSheet bottomSheet;
    public ShareByLinkCheckListener(ShareByLinkBottomSheet bottomSheetIn)
    {
        bottomSheet=bottomSheetIn;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            bottomSheet.passwordEdit.setEnabled(true);
            bottomSheet.passwordEdit.setEnabled(true);
        }
        else
        {
            bottomSheet.passwordEdit.setEnabled(false);
            bottomSheet.passwordEdit.setEnabled(false);
        }

    }
}
