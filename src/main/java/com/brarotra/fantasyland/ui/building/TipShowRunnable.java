/*
 * Shows the hero tip sequence unless a tip is already showing or a dialog is open, and only then
 * clears newcomerGift. Once it is cleared, AutoOpenRunnable stops opening the report.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.tips.TipManager;
import com.brarotra.fantasyland.tips.TipSequence;

class TipShowRunnable implements Runnable {

    final TownPanel owner;

    TipShowRunnable(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (TipManager.INSTANCE.isShowing() || ManagedDialog.hasOpenDialog())
            return;

        TipManager.INSTANCE.show(TipSequence.createHeroSequence());
        owner.newcomerGift = false;
    }
}
