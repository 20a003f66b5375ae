/*
 * Shows a toast card describing a building, with text that depends on the building's type. run
 * builds an ItemDescriptor from the building's data and then extends it. For warehouses it adds a
 * protection note and the first product's gold and crystal cost. For gold_larger, church,
 * war_temple, alli_angel and alli_tree it adds one line per product of the current upgrade level.
 * The result is bound to a BoardItem view and shown as a centered toast.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.ItemDescriptor;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class BuildingInfoToast implements Runnable
{
    final BuildingItem building;

    BuildingInfoToast(BuildingItem building)
    {
        this.building = building;
    }

    @Override
    public void run()
    {
        ItemDescriptor descriptor = null;
        switch (building.type)
        {
            case warehouse:
                descriptor = ItemDescriptor.create(building.buildingData.getType(), 0, null);
                // The description is HTML-style markup, so line breaks are added as <br/> tags
                // rather than newlines.
                descriptor.description += "<br/>" + UiUtils.getString(R.string.warehourse_protect) + "<br/>";

                ProductConfig[] configs = building.buildingData.getProductConfigs();
                if (configs != null)
                {
                    // Only the first product config is read, and only its gold and crystal cost
                    // are copied into the bundle set as the descriptor's config.
                    ProductConfig config = configs[0];
                    ItemResourceBundle bundle = new ItemResourceBundle();
                    bundle.gold = config.cost.gold;
                    bundle.crystal = config.cost.crystal;
                    descriptor.config = bundle;
                }
                break;
            case gold_larger:
            case church:
            case war_temple:
            case alli_angel:
            case alli_tree:
                descriptor = ItemDescriptor.create(building.buildingData.getType(), 0, null);

                StringBuilder builder = new StringBuilder();
                builder.append(descriptor.description);
                builder.append("<br/>");

                // The level is capped at the world's maximum before the upgrade lookup; for
                // example, a building at level 12 in a world with maximum 10 looks up level 10.
                int level = Math.min(building.level, building.world.getMaxLevel());
                UpgradeConfig upageConfig = ItemConfigs.INSTANCE.getConfigOf(building.type).getUpgrade(level);
                // With no upgrade config for that level, the description keeps only the base text
                // plus one trailing break.
                if (upageConfig != null)
                {
                    for (ProductConfig pc : upageConfig.products)
                    {
                        builder.append(UiUtils.formatResource(R.string.alliance_curr_grade_info, ItemConfigs.INSTANCE.getDisplayName(pc.type.getId()), TechActivity.formatProductEffect(pc)));
                        builder.append("<br/>");
                    }
                }

                descriptor.description = builder.toString();
                break;
            default:
                descriptor = ItemDescriptor.create(building.buildingData.getType(), 0, null);
                break;
        }

        // The card view is created on whichever activity is active when run executes, then given
        // the toast background before display.
        BoardItem item = new BoardItem(HandlerActivity.getActiveActivity());
        item.bindData(descriptor, 0);
        item.setBackgroundResource(R.drawable.warrior_toast_bk);
        UiUtils.showCenteredOffsetViewToast(item, false, 0.55F, 0.45F, 0.08F, true);
    }
}
