/*
 * Queued UI command that reloads the edit panel of the owning alchemy lab listener, then updates
 * its buttons.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.framework.events.UICommandEvent;

class RefreshEvent extends UICommandEvent {
    final RefreshRunnable parent;

    RefreshEvent(RefreshRunnable that) {
        parent = that;
    }

    @Override
    public void run() {
        parent.owner.editPanel.reload();
        parent.owner.editPanel.updateButtons();
    }
}
