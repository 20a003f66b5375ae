/*
 * Defines a mine that stays grounded and pulses faster and wider than its base. On each data load
 * it maps the mine type to its product and chooses producing or harvest from the elapsed time.
 * When an upgrade finishes, it swaps the scaffold pulse for a hidden harvest-timer sprite.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;

public class MineBuilding extends BuildingItem
{
    protected MineBuilding(GlobalType type, int level, CityScene scene)
    {
        super(type, level, scene);

        pulseMin = 0.8f;
        pulseMax = 1.15f;
        pulseSpeed *= 1.5f;
    }

    @Override
    public boolean isMovable()
    {
        // The mine can be moved only while its data reports an upgrade in progress.
        return buildingData.isUpgrading();
    }

    @Override
    public boolean isFloating()
    {
        return false;
    }

    @Override
    protected void onUpgradeFinished()
    {
        removeListenerOfClass(ScaffoldPulse.class);
        uiManager.addActionSprite(this, new HarvestTimerListener(this), null).setVisible(false);
    }

    @Override
    protected void setData(BuildingState data)
    {
        super.setData(data);
        if (data == null)
            return;

        // Any type other than the two mines leaves the product null, which is still set with
        // amount 0.
        GlobalType productType = null;
        switch (data.getType())
        {
        case gold_mine:
            productType = GlobalType.gold;
            break;
        case crystal_mine:
            productType = GlobalType.crystal;
            break;
        }
        data.setProduct(productType, 0);
        // Keep producing until the maximum production time has passed, then offer the harvest
        switch (data.getStatus())
        {
        case Idle:
        case Producing:
        case Harvest:
        case HelpHarvested:
            // The limit is scaled by 60 before comparing, so a config value of 5 gives a threshold
            // of 300 elapsed units.
            if (data.getElapsedTime() < GameConfig.maxProduceTime * 60)
                data.setStatus(BuildingItem$Status.Producing);
            else
                data.setStatus(BuildingItem$Status.Harvest);
            break;
        }
    }
}
