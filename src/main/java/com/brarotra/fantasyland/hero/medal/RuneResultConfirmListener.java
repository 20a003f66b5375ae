/*
 * Confirm-button handler for RuneResultDialog that sends runeCUpgrade for the old rune's type with
 * true, handled by RuneResultConfirmCallback.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class RuneResultConfirmListener implements View.OnClickListener {
    final RuneResultDialog dialog;

    RuneResultConfirmListener(RuneResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ServerRequest.runeCUpgrade(dialog.oldRune.getType(), true, new RuneResultConfirmCallback(this)).start();
    }
}
