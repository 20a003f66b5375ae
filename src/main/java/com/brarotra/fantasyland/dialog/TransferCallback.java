/*
 * Success handler for the resource transfer request: it clears the dialog's amounts and reports
 * what the target received.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class TransferCallback extends ResponseHandler {
    /**
     * Through owner.owner.dialog, this reaches the transfer dialog via TransferRunnable and
     * TransferConfirmListener.
     */
    final TransferRunnable owner;
    private final int goldAmount;
    private final int crystalAmount;

    TransferCallback(TransferRunnable owner, int goldAmount, int crystalAmount) {
        super();
        this.owner = owner;
        this.goldAmount = goldAmount;
        this.crystalAmount = crystalAmount;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Inputs are cleared so the same amounts are not sent again by a second confirm.
        owner.owner.dialog.clearInputs();
        // The message uses the rate-applied amounts computed before confirmation, not the raw
        // amounts that were sent.
        ErrorDialogs.showText(
                UiUtils.formatResource(R.string.cityres_transfer_success, Integer.toString(goldAmount),
                        Integer.toString(crystalAmount)));
    }
}
