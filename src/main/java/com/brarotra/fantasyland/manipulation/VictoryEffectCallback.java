/*
 * Focus finish listener from centerCamera: on any UI event it plays the battle's victory effect
 * using the stored won flag.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class VictoryEffectCallback implements DragCallback {
    private final boolean won;
    final BattleSeaManipulation owner;

    VictoryEffectCallback(BattleSeaManipulation owner, boolean won) {
        this.owner = owner;
        this.won = won;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.battleSea.playVictoryEffect(won);
    }

}
