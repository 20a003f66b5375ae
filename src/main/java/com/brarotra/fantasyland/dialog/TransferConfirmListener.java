/*
 * Confirm handler for the transfer dialog. It clamps both fields, reads back the raw and the
 * rate-applied amounts, and asks for confirmation before TransferRunnable sends the request.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class TransferConfirmListener implements View.OnClickListener {
    final CityResTransferDialog dialog;

    TransferConfirmListener(CityResTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Recomputing first means the fields read below are already clamped, even if the user
        // typed and pressed confirm without leaving the field.
        dialog.recalcGoldTransfer();
        dialog.recalcCrystalTransfer();

        // The raw inputs are what is sent to the server; the rate-applied amounts below are only
        // shown to the user.
        int goldInput = com.brarotra.fantasyland.ui.UiUtils.parseTextInt(dialog.goldInput);
        int crystalInput = com.brarotra.fantasyland.ui.UiUtils.parseTextInt(dialog.crystalInput);
        int goldAmount = com.brarotra.fantasyland.ui.UiUtils.parseTextInt(dialog.goldTransferText);
        int crystalAmount = com.brarotra.fantasyland.ui.UiUtils.parseTextInt(dialog.crystalTransferText);

        // If both arriving amounts are zero, for example both inputs below the minimum, nothing is
        // sent and a prompt asks for an amount.
        if (goldAmount <= 0 && crystalAmount <= 0) {
            ErrorDialogs.showMessage(R.string.input_transfer_count);
            return;
        }

        String message = UiUtils.formatResource(R.string.transfer_resource_confirm, Integer.toString(goldAmount),
                Integer.toString(crystalAmount));
        ErrorDialogs.showTextWithCallback(message, new TransferRunnable(this, goldInput, crystalInput, goldAmount,
                crystalAmount));
    }
}
