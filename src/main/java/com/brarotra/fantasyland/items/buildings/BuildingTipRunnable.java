/*
 * Builds and shows a toast tooltip for one building, choosing its content by the building's type.
 * Gold and crystal mines show elapsed production time against the configured maximum. Soldier
 * buildings and the tech lab show an upgrade tooltip for a level derived from city data. All other
 * buildings show a production tooltip, adding completion progress for soldier products or a
 * city-wide production warning otherwise.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

// Shows the tooltip for a building
class BuildingTipRunnable implements Runnable {

    /**
     * Read on every run, so the tooltip reflects the building's data at the moment it is shown.
     */
    final BuildingItem item;

    BuildingTipRunnable(BuildingItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        // Used by the upgrade and produce branches; the mine branches ignore it.
        GlobalType type = item.buildingData.getProduct();
        switch (item.type) {
            case gold_mine:
                // maxProduceTime is divided by 60 with integer division, so 150 gives "2" and the
                // remainder is dropped.
                ItemToastView.showToast(new TooltipInfo(R.drawable.gold, UiUtils.formatResource(R.string.produce_typetime, UiUtils.getString(R.string.gold), UiUtils.formatMinutesRounded(item.buildingData.getElapsedTime()), Integer.toString(GameConfig.maxProduceTime / 60))));
                break;
            case crystal_mine:
                ItemToastView.showToast(new TooltipInfo(R.drawable.crystal, UiUtils.formatResource(R.string.produce_typetime, UiUtils.getString(R.string.crystal), UiUtils.formatMinutesRounded(item.buildingData.getElapsedTime()), Integer.toString(GameConfig.maxProduceTime / 60))));
                break;
            case smithy:
            case shooting:
            case magic:
                // Shows soldier level plus two (level 3 gives 5), while the tech lab below adds
                // only one.
                ItemToastView.showToast(TooltipInfo.forUpgrade(type, DataManager.instance.getCityData().getArmyData().getSoldierLevel(type) + 2));
                break;
            case tech_lab:
                ItemToastView.showToast(TooltipInfo.forUpgrade(type, DataManager.instance.getCityData().getTechData().getTechLevel(type) + 1));
                break;

            default:
                // Stays null for non-soldier products when the city has no warning, so forProduce
                // then receives null text.
                String textToShow = null;
                if (type.isSoldier()) {
                    int completedCount = item.buildingData.getHarvestable();
                    String timeText = UiUtils.formatMinutesSeconds(item.buildingData.getTimeLeft());
                    textToShow = UiUtils.wrapSmallText(UiUtils.wrapPurple(UiUtils.formatResource(R.string.count_completed, Integer.toString(completedCount), timeText)));
                }  else {
                    if(DataManager.instance.getCityData().hasProduceWarning()) {
                        textToShow = UiUtils.wrapSmallText(UiUtils.wrapPurple(UiUtils.getString(R.string.produce_warning)));
                    }
                }
                ItemToastView.showToast(TooltipInfo.forProduce(type, item.buildingData.getProductCount(), textToShow));
                break;
        }
    }
}
