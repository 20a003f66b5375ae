/*
 * Runs after the user accepts the confirmation and starts the server transfer. The raw amounts go
 * into the request; the rate-applied amounts go only to TransferCallback for its success message.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ServerRequest;

class TransferRunnable implements Runnable {
    private final int goldInput;
    private final int crystalInput;
    private final int goldAmount;
    private final int crystalAmount;
    final TransferConfirmListener owner;

    TransferRunnable(TransferConfirmListener owner, int goldInput, int crystalInput, int goldAmount, int crystalAmount) {
        this.owner = owner;
        this.goldInput = goldInput;
        this.crystalInput = crystalInput;
        this.goldAmount = goldAmount;
        this.crystalAmount = crystalAmount;
    }

    @Override
    public void run() {
        // Source and target keys are read when this runs, from the dialog's direction at that
        // moment. getFromAccount and getToAccount are dereferenced without a null check.
        ServerRequest.transferResources(HandlerActivity.getActiveActivity(), owner.dialog.getFromAccount().getKey(),
                owner.dialog.getToAccount().getKey(), goldInput, crystalInput,
                new TransferCallback(this, goldAmount, crystalAmount)).start();
    }
}
