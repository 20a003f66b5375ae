/*
 * Tile variant for patch-backed items. It uses a fixed background texture and takes its content
 * icon from the item config that PatchConfig maps the id to. Name and description come from
 * PatchConfig. After the base badge is updated, a positive level also adds a corner patch icon,
 * replacing the previous one. Sale state is forced off, and isChanged always reports false.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.PatchConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.fantasyland_cn.uc.R;

public class ItemBackgroundUI extends BaseItemUI {
    private UIImage icon;

    public ItemBackgroundUI(MyItemUI itemUI) {
        super(itemUI);
        // onSale starts false and updateSaleState keeps it false.
        onSale = false;
    }

    @Override
    protected void updateLevelIcon(int level) {
        super.updateLevelIcon(level);
        if (level > 0) {
            // The old icon is removed before a new one is made, so at most one patch icon is
            // attached at a time.
            itemUI.removeChild(icon);
            icon = new UIImage();
            icon.setImage(R.array.altas9_itempatch, itemSize * 0.42f);
            // The icon sits near the tile's top-left corner, offset down by slightly more than its
            // own height.
            icon.setPosition(-0.45f * itemSize, 0.5f * itemSize - icon.getHeight() * 1.05f);
            itemUI.addChild(icon);
        } else {
            itemUI.removeChild(icon);
            icon = null;
        }
    }

    @Override
    protected void applyConfig() {
        itemUI.getSprite().setTexId(R.array.altas9_itemback1);
        int id = itemUI.getItemId();
        int targetId = PatchConfig.INSTANCE.getType(id);
        // A mapped type of 0 means there is no mapping, so the content frame is left unchanged.
        if (targetId != 0) {
            itemUI.getContentGroup().setFrame(ItemConfigs.INSTANCE.getItemConfig(targetId).getIconId());
        }
    }

    @Override
    protected void parseName() {
        int id = itemUI.getItemId();
        titleLine = PatchConfig.INSTANCE.getName(id);
        subtitleLine = PatchConfig.INSTANCE.getDescription(id);
    }

    @Override
    public void reset() {
        super.reset();
        itemUI.removeChild(icon);
        icon = null;
    }

    @Override
    protected void updateSaleState() {
        // Any sale icon left from earlier is detached and dropped.
        onSale = false;
        if (saleIcon != null) {
            itemUI.removeChild(saleIcon);
            saleIcon = null;
        }
    }

    @Override
    public boolean isChanged() {
        return false;
    }
}
