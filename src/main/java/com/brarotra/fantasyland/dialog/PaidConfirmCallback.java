/*
 * Completes the equip upgrade request that SeaEquipConfirmClickListener sends with the hero data
 * source key. On a server response it runs the dialog's success action if one was set, then
 * dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class PaidConfirmCallback extends ResponseHandler {
    final SeaEquipConfirmClickListener confirmListener;

    PaidConfirmCallback(SeaEquipConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(JSONObject json) {
        if (confirmListener.dialog.onSuccess != null) {
            confirmListener.dialog.onSuccess.run();
        }
        confirmListener.dialog.dismiss();
    }
};
