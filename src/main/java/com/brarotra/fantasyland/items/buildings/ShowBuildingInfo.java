package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;

/**
 * Shows a toast with the upgrade tooltip for this building's type two levels above its current
 * one; for example, level 3 shows level 5.
 */
class ShowBuildingInfo implements Runnable {
    final BuildingItem building;

    ShowBuildingInfo(BuildingItem parent) {
        building = parent;
    }

    @Override
    public void run() {
        ItemToastView.showToast(TooltipInfo.forUpgrade(building.buildingData.getType(), building.buildingData.getLevel() + 2));
    }
}
