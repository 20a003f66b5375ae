package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroDecomposeScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

/**
 * Building that always reports it can upgrade and has an upgrade config. Opening its detail queues
 * a scene change to HeroDecomposeScene, requested by class rather than by a built scene instance.
 */
public class ScenePortalBuilding extends BuildingItem {

    protected ScenePortalBuilding(GlobalType type, int itemId, CityScene hero) {
        super(type, itemId, hero);
    }

    @Override
    public boolean canUpgrade() {
        return true;
    }

    @Override
    public boolean hasUpgradeConfig() {
        return true;
    }

    @Override
    public void openBuildingDetail() {
        EventManager.instance.enqueue(new SceneChangeEvent(HeroDecomposeScene.class));
    }

}
