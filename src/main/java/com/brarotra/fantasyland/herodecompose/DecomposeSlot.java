/*
 * Draws one reward cell of the slot panel: a frame image, plus an inner icon and a number label
 * once an item is set. An id or count of zero removes both. The icon comes from the item config
 * for the stone id and from the war config for every other id.
 */
package com.brarotra.fantasyland.herodecompose;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

class DecomposeSlot extends UIImage
{
    final DecomposeSlotPanel owner;

    private UIImage backgroundGroup = new UIImage();

    private UIGroup countLabel;

    private int iconSize, textSize, textPadding;

    public DecomposeSlot(DecomposeSlotPanel owner)
    {
        this.owner = owner;

        setImage(R.array.altas9_itemback3, 0.9f * MyItemUI.itemSize);
        backgroundGroup.setImage(R.array.altas9_itemback3, 0.8f * MyItemUI.itemSize);

        // Sizes scale from the item size; for example, an item size of 100 gives icon 20, text 30
        // and padding 16.
        iconSize = (int) (0.2f * MyItemUI.itemSize);
        textSize = (int) (1.5f * iconSize);
        textPadding = (int) (0.8f * iconSize);
    }

    /**
     * The label is built once on first use and then reused. It sits 1.1 icon sizes in from half
     * the width and 0.55 of the height down. A count of zero or less removes it.
     */
    private void showCount(int count)
    {
        if (count > 0)
        {
            if (countLabel == null)
            {
                countLabel = new UIGroup();
                LeftAlignedNumberText numberText = new LeftAlignedNumberText(4);
                numberText.initiate(CityScreen.equipNumberAtlas.getMesh(), iconSize, textSize,
                        textPadding);
                countLabel.setNumberText(numberText);
            }
            countLabel.setNumber(count);
            countLabel.setOffset(width / 2 - 1.1f * iconSize, -0.55f * height);
            addChild(countLabel);
        }
        else
            removeChild(countLabel);
    }

    public void setItem(int id, int count)
    {
        // Zero id or zero count clears the cell; refreshSlots relies on setItem(0, 0) to blank
        // every slot.
        if (id == 0 || count == 0)
        {
            removeChild(countLabel);
            removeChild(backgroundGroup);
            showCount(0);
            return;
        }

        if (id == GlobalType.stone.getId())
            backgroundGroup.setTexture(ItemConfigs.INSTANCE.getItemConfig(id).getIconId());
        else
            backgroundGroup.setTexture(WarConfigManager.instance.getEntry(id).getIconId());

        addChild(backgroundGroup);
        showCount(count);
    }
}
