/*
 * A progress gate whose scale is always 1. It is complete only once the player's level reaches
 * GameConfig.spInstanceOpenLevel, and an equal level counts.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.Progress;

class ThresholdTouchGate implements Progress {

    final BuildingPanel owner;

    ThresholdTouchGate(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean isComplete() {
        return DataManager.instance.getLevel() >= GameConfig.spInstanceOpenLevel;
    }

    @Override
    public float getScale() {
        return 1;
    }
}
