/*
 * Delayed task posted from ManagedDialog.onStop that tries to show the next queued dialog.
 */
package com.brarotra.fantasyland.dialog;

class ManagedDialogQueueRunnable implements Runnable {

    final ManagedDialog dialog;

    ManagedDialogQueueRunnable(ManagedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ManagedDialog.showNextQueued();
    }
}
