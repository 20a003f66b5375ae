/*
 * On a UI event, does nothing while a tip is showing, data is not ready or a dialog is open.
 * Otherwise it opens the report when newcomerGift is set, or else the ranking when taskDone is
 * false.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.tips.TipManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AutoOpenRunnable implements DragCallback {

    final TownPanel owner;

    AutoOpenRunnable(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        if (TipManager.INSTANCE.isShowing() || !DataManager.instance.isReady() || ManagedDialog.hasOpenDialog())
            return;

        if (owner.newcomerGift)
            owner.openReport();
        else if (!owner.taskDone)
            owner.openRanking();
    }

}
