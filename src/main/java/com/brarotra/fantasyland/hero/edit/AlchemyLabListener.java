/*
 * Reacts to a UI event on the hero equipment grid by hiding its button group. For a non-soldier
 * unit item it starts an item action with a MojoSpendRunnable follow-up. For any other item it
 * starts a level-up with a RefreshRunnable follow-up, but only once the player's nobility level
 * reaches the alchemy lab's minimum.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.UiUtils;

class AlchemyLabListener implements DragCallback
{
    final HeroEquipGrid editPanel;

    AlchemyLabListener(HeroEquipGrid editPanel)
    {
        this.editPanel = editPanel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        editPanel.buttonGroup.hide();

        if (GlobalType.isNonSoldierUnitId(editPanel.selectedItem.getItemId()))
        {
            DialogFlags.startItemAction(editPanel.selectedItem, new MojoSpendRunnable(this));
        }
        else
        {
            // Level-up needs the level required by the alchemy lab config
            int neededNobilityLevel = ItemConfigs.INSTANCE.getConfigOf(GlobalType.alchemy_lab).getMinLevel(0);
            boolean canImprove = true;
            // A player below the minimum gets a notice instead of the level-up, and the notice
            // shows the minimum plus one: a minimum of 4 with the player at 3 shows 5.
            if (DataManager.instance.getNobilityLevel() < neededNobilityLevel)
            {
                canImprove = false;
                ErrorDialogs.showTitleAndText(UiUtils.getString2(R.string.notify), UiUtils.formatResource(R.string.enable_after_level,
                        com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown((neededNobilityLevel + 1) + "")));
            }
            if (canImprove)
                DialogFlags.startItemLevelUp(editPanel.selectedItem, new RefreshRunnable(this));
        }
    }
}
