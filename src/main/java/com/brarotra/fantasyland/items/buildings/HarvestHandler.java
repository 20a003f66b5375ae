/*
 * Turns the server's reply to a harvest into on-screen feedback for one building. onResponse
 * either passes a nested "har_a" object to HandlerActivity and posts dialog 373, or shows upgrade
 * toasts chosen by building type. Both paths then queue a harvest sound and a delayed refresh.
 * Last, it may show a product that became available at this level as a tutorial.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BuildingUpgradeDialog;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Collection;

import org.json.JSONObject;

class HarvestHandler extends ResponseHandler
{
        /**
         * The harvested building, read for its type, id and buildingData on every path.
         */
        final BuildingItem building;

        HarvestHandler(BuildingItem building) {
            this.building = building;
        }

        /**
         * Four building types get one fixed toast each, and every other type gets the tooltip list
         * from BuildingUpgradeDialog. A DelayedStart event is queued after either.
         */
        private void showUpgradeDialog() {
            switch (building.buildingData.getType()) {
                case tech_lab:
                    ItemToastView.showToast(new TooltipInfo(R.drawable.icon_tech_lab, UiUtils.getString2(R.string.tech_lab_upgrade)));
                    break;
                case smithy:
                    ItemToastView.showToast(new TooltipInfo(R.drawable.equip, UiUtils.getString2(R.string.smithy_upgrade)));
                    break;
                case shooting:
                    ItemToastView.showToast(new TooltipInfo(R.drawable.equip, UiUtils.getString2((R.string.shooting_upgrade))));
                    break;
                case magic:
                    ItemToastView.showToast(new TooltipInfo(R.drawable.equip, UiUtils.getString2(R.string.magic_upgrade)));
                    break;
                default:
                    // Grows by 2 for each tooltip, so three infos are posted at 0, 2 and 4 and
                    // appear one after another rather than all at once.
                    float startTime = 0;
                    TooltipInfo[] infos = BuildingUpgradeDialog.getUpgradeInfos(building.buildingData.getType(), building.buildingData.getPreviousUpgrade(), building.buildingData.getCurrentUpgrade());
                    // When getUpgradeInfos returns null, no toast is posted, but DelayedStart is
                    // still queued.
                    if (infos != null) {
                        for (TooltipInfo info : infos) {
                            ItemToastView.postToast(info, startTime);
                            startTime += 2;
                        }
                    }
                    break;
            }

            EventManager.instance.enqueue(new DelayedStart(this));
        }

        /**
         * Stores the nested payload under the same key in HandlerActivity before posting dialog
         * 373. No upgrade toasts are shown on this path.
         */
        private void processResponse(JSONObject response) {
            HandlerActivity.putValue("har_a", response);
            HandlerActivity.postDialog(373);
        }

        @Override
        public void onResponse(JSONObject response) {
            if (response.has("har_a"))
                processResponse(response.optJSONObject("har_a"));
            else
                showUpgradeDialog();

            // Queued on both paths, after the dialog or toasts have been requested.
            EventManager.instance.enqueue(new SoundEffectEvent(R.raw.harvest));
            EventManager.instance.enqueue(new DelayedRefresh(this));

            // Show a product unlocked at this level unless another building of the same type already reached it
            Collection<BuildingState> buildingStates = DataManager.instance.getBuildingStates(building.type);
            // Stays true when there are no states or only this building's own state, which is
            // skipped by its key. Any other building of the same type at this level or higher
            // clears it.
            boolean needCheck = true;
            if (buildingStates != null) {
                for (BuildingState state : buildingStates) {
                    if (state.getKey() != building.getBuildingId() && state.getLevel() >= building.buildingData.getLevel()) {
                        needCheck = false;
                        break;
                    }
                }
            }

            if (needCheck) {
                UpgradeConfig currentUpgrade = building.buildingData.getCurrentUpgrade();
                if (currentUpgrade != null && currentUpgrade.products != null) {
                    // A non-production building never matches inside the loop. The break means at
                    // most one product is shown: the first whose unlock level equals the
                    // building's current level.
                    boolean production = building.type.isProductionBuilding();
                    for (ProductConfig product : currentUpgrade.products) {
                        if (production && ItemConfigs.INSTANCE.getLevelOf(product.type) == building.buildingData.getLevel()) {
                            building.showTutorialProduct(product);
                            break;
                        }
                    }
                }
            }
        }
    }
