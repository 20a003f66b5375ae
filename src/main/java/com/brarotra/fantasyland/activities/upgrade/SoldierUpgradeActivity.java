/*
 * Screen listing the soldier upgrades of one building in a gallery. onCreate resolves the building
 * and leaves the screen empty if none is found. If the building needs a higher player level, a
 * level note is shown. Then one ItemDescriptor is built for each product config of the building.
 * Each entry carries either a price with a SoldierUpgradeListener or a limit text saying why it is
 * blocked. Gallery clicks are forwarded to the entry's board item.
 */
package com.brarotra.fantasyland.activities.upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.controls.BoardItemGrid;
import com.brarotra.fantasyland.controls.ItemDescriptor;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class SoldierUpgradeActivity extends BasicLayoutActivity
{
    private BoardItemGrid adapter;
    private Gallery gallery;
    /**
     * Filled lazily by getBuilding; SoldierUpgradePurchaseTask reads it again after purchase to
     * get the building id.
     */
    private BuildingItem building;

    private ItemDescriptor[] buildUpgradeItems()
    {
        BuildingItem item = getBuilding();
        UpgradeConfig.ProductConfig[] items = item.getData().getProductConfigs();

        // Upgraded will not upgrade
        ItemDescriptor[] list = new ItemDescriptor[items.length];
        for (int i = 0; i < list.length; i++)
        {
            GlobalType type = items[i].type;
            boolean upgraded = DataManager.instance.getSoldierData().isSoldierTypeAvailable(type);
            // An available soldier type is shown in its upgraded form, any other in its base form;
            // that form's level drives the requirement lookup.
            GlobalType baseType = upgraded ? type.getUpgraded() : type.getBase();
            int level = DataManager.instance.getSoldierData().getSoldierLevel(baseType);
            ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(baseType);
            String title;
            UpgradeConfig upgradeRequirement = null;
            // Upgraded entries keep upgradeRequirement null, so they land in the max-level branch
            // below.
            if (upgraded)
                title = config.getName();
            else
            {
                upgradeRequirement = item.getData().getUpgradeConfig(level);
                title = ItemConfigs.getItemName(baseType, level);
            }

            String limit = null;
            ItemResourceBundle price = null;
            SoldierUpgradeListener listener = null;
            boolean isUpgradedSoldier = false;
            // Checked in order: no requirement gives the max text; a soldier level above the
            // building's asks for building level level+1, so soldier level 3 on a level-2 building
            // asks for 4; otherwise the player level decides.
            if (upgradeRequirement == null)
                limit = UiUtils.getString2(R.string.upgrade_max);
            else if (level > item.getData().getLevel())
                limit = UiUtils.formatResource(R.string.please_upgrade_building, "" + (level + 1));
            else
            {
                // The row's products are indexed by the same i as the building's product configs,
                // so both arrays must line up entry for entry.
                UpgradeConfig.ProductConfig product = upgradeRequirement.products[i];
                isUpgradedSoldier = product.type.isUpgradedSoldier();

                // Build level 5 plus an adjusted limit of 2 needs player level 7, which the
                // message shows as 8, since the level texts here display one higher.
                int playerLevelLimit = ItemConfigs.INSTANCE.getBuildLevel(baseType) + product.getAdjustedLimit();

                if (playerLevelLimit > DataManager.instance.getPlayerLevel())
                    limit = UiUtils.formatResource(R.string.upgrade_not_enough_level, "" + (playerLevelLimit + 1));
                else
                {
                    price = product.cost;
                    listener = new SoldierUpgradeListener(this, product);
                }
            }

            String desc = WarriorDescriptions.instance.describeTypeAtLevel(config.type, level);
            list[i] = new ItemDescriptor(config.type, isUpgradedSoldier, 0, config.getBitmap(), title, desc, price, limit, listener, null);
            // Every entry is highlighted, whichever branch it took.
            list[i].highlighted = true;
        }

        return list;
    }

    private void setupGallery(int galleryId)
    {
        ItemDescriptor[] items = buildUpgradeItems();
        adapter = new BoardItemGrid(this);
        gallery = (Gallery) findViewById(galleryId);
        gallery.setOnItemClickListener(new SoldierGalleryItemListener(this));
        adapter.setItems(items);
        gallery.setAdapter(adapter);
        // More than four entries start a fling on the gallery.
        if (items.length > 4)
            com.brarotra.fantasyland.ui.UiUtils.flingGallery(gallery);
    }

    BuildingItem getBuilding()
    {
        // A null result leaves the field null, so the next call looks the building up again.
        if (building == null)
            building = ErrorDialogs.getBuildingItem(this);

        return building;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        BuildingItem building = getBuilding();
        if (building == null)
            return;

        ItemConfig config = building.getConfig();
        inflateContentWithTitle(R.layout.soldier_upgrade_view, ItemConfigs.INSTANCE.getDisplayName(config.type.getId()));

        int levelRequirement = building.getLevelRequirement();
        if (levelRequirement > DataManager.instance.getPlayerLevel())
        {
            TextView levelNoteView = (TextView) findViewById(R.id.level_note_text);
            levelNoteView.setText(UiUtils.formatResource(R.string.building_level_note, Integer.toString(levelRequirement + 1)));
            levelNoteView.setVisibility(View.VISIBLE);
        }

        setupGallery(R.id.gallery);
    }
}
