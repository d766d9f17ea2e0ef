/*
 * Listener for the two AdsTipsDialog buttons; both onCancel and onConfirm end in throw null, which
 * raises a NullPointerException.
 */
package com.bravotor.plat.communication.pay.base;

import com.bravotor.plat.communication.dialog.AdsTipsDialog;

class SubscriptionDialogListener implements AdsTipsDialog.OnButtonListener {

    @Override
    public void onCancel() {
        throw null;
    }

    @Override
    public void onConfirm() {
        String subs = BaseSubscriptionActivity.SUBS;
        throw null;
    }
}
