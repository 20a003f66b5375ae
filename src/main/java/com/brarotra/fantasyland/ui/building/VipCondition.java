/*
 * Progress check that ignores the panel's building and is complete only for a VIP account whose
 * level is at least GameConfig.quickProduceLevel; its scale is fixed at 1.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.ui.Progress;

class VipCondition implements Progress
{
    final BuildingActionPanel owner;

    VipCondition(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public boolean isComplete()
    {
        UserAccount userAccount = DataManager.instance.getUserAccount();
        return userAccount.isVip() && userAccount.getLevel() >= GameConfig.quickProduceLevel;
    }

    @Override
    public float getScale()
    {
        return 1;
    }
}
