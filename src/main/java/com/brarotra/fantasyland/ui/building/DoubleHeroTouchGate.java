/*
 * A progress gate that always reports complete. Its scale is 1 when the adventure data holds a
 * DoubleHero instance level other than -1, and 0.7 when that level is -1.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.Progress;

class DoubleHeroTouchGate implements Progress {
    final BuildingPanel owner;

    DoubleHeroTouchGate(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public float getScale() {
        return DataManager.instance.getAdventureData().getInsLv(AdventureMode.DoubleHero) != -1 ? 1 : 0.7f;
    }
}
