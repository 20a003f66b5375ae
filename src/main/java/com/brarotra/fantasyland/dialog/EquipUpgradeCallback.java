/*
 * Server reply handler for an equipment upgrade: on a response it runs the success callback passed
 * down from the dialog, if there is one, and ignores the JSON body.
 */
package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class EquipUpgradeCallback extends ResponseHandler {

    final EquipUpgradeConfirmListener listener;
    private final Runnable successCallback;

    EquipUpgradeCallback(EquipUpgradeConfirmListener listener, Runnable successCallback) {
        this.listener = listener;
        this.successCallback = successCallback;
    }

    @Override
    public void onResponse(JSONObject json) {
        if (successCallback != null) {
            successCallback.run();
        }
    }
}
