/*
 * Shows the task tip sequence unless a tip is already showing or a dialog is open, and only then
 * sets the owner's taskDone. When taskDone is set, AutoOpenRunnable no longer opens the ranking.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.tips.TipManager;
import com.brarotra.fantasyland.tips.TipSequence;

class TipShowAltRunnable implements Runnable {

    final TownPanel owner;

    TipShowAltRunnable(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (TipManager.INSTANCE.isShowing() || ManagedDialog.hasOpenDialog())
            return;
        TipManager.INSTANCE.show(TipSequence.createTaskSequence());
        owner.taskDone = true;
    }
}
