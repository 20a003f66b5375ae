/*
 * UI command, run from the event queue, that reloads the alchemy lab listener's edit panel and
 * then updates its buttons.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.framework.events.UICommandEvent;

class MojoRefreshEvent extends UICommandEvent {
    final MojoSpendRunnable parent;

    MojoRefreshEvent(MojoSpendRunnable that) {
        parent = that;
    }

    @Override
    public void run() {
        parent.owner.editPanel.reload();
        parent.owner.editPanel.updateButtons();
    }
}
