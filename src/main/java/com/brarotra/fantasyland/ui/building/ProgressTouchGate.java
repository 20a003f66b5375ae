/*
 * A progress gate that always reports complete. Its scale is 1.0 once the player's level reaches
 * GameConfig.instanceOpenLevel and 0.7 below it; with an open level of 10, level 9 gives 0.7.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.Progress;

class ProgressTouchGate implements Progress {

    final BuildingPanel owner;

    ProgressTouchGate(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public float getScale() {
        return DataManager.instance.getLevel() >= GameConfig.instanceOpenLevel ? 1.0f : 0.7f;
    }
}
