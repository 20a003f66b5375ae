/*
 * Deferred action that submits the dialog's values and then dismisses it.
 */
package com.brarotra.fantasyland.dialog.alli;

class SubmitAndCloseTask implements Runnable {
    final ConfirmClickListener owner;

    SubmitAndCloseTask(ConfirmClickListener own) {
        owner = own;
    }

    @Override
    public void run() {
        owner.dialog.submit();
        owner.dialog.dismiss();
    }
}
