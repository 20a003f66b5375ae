/*
 * Queued UI command that reaches the HeroEquipGrid through SpendRefreshRunnable and
 * SpendConfirmListener, reloads it, then updates its buttons.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.framework.events.UICommandEvent;

class SpendRefreshEvent extends UICommandEvent {
    final SpendRefreshRunnable parent;

    SpendRefreshEvent(SpendRefreshRunnable that) {
        parent = that;
    }

    @Override
    public void run() {
        parent.parent.owner.reload();
        parent.parent.owner.updateButtons();
    }
}
