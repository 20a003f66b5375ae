/*
 * A Progress whose completion never depends on any state, so the player's level can only change
 * the scale at which it is drawn.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.Progress;

/**
 * Always complete; drawn at full size from gambleOpenLevel on, otherwise at 0.7.
 */
class EventGambleTouchGate implements Progress {

    final BuildingPanel owner;

    EventGambleTouchGate(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public float getScale() {
        // The level is read on every call. A level equal to gambleOpenLevel already gives 1, and
        // one level below gives 0.7.
        return DataManager.instance.getLevel() >= GameConfig.gambleOpenLevel ? 1 : 0.7f;
    }
}
