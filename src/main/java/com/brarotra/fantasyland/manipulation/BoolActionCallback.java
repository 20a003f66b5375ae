package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Scroll completion callback that forwards the stored flag to the victory effect.
 */
class BoolActionCallback implements DragCallback {
    private final boolean enabled;
    final BattleSeaManipulation owner;

    BoolActionCallback(BattleSeaManipulation owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void onEvent(UiEvent event) {
        // Relies on battleSea still being set when the scroll finishes.
        owner.battleSea.playVictoryEffect(enabled);
    }

}
