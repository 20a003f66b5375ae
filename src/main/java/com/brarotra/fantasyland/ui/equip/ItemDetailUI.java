/*
 * Item view for a detail display built on MyItemUIBase. It never shows a sale state and has an
 * empty description. It derives its title, subtitle and an extra stats line from the item's
 * ItemConfig. isChanged always reports true.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIBase;
import com.brarotra.fantasyland_cn.uc.R;

public class ItemDetailUI extends MyItemUIBase
{
    public ItemDetailUI(MyItemUI base)
    {
        super(base);
        onSale = false;
    }

    @Override
    public String getDescription()
    {
        return "";
    }

    @Override
    protected void applyConfig()
    {
        // Fixed background texture; the icon frame comes from the config's icon id.
        itemUI.getSprite().setTexId(R.array.altas9_itemback1);
        itemUI.getContentGroup().setFrame(ItemConfigs.INSTANCE.getItemConfig(itemUI.getItemId()).getIconId());
    }

    @Override
    protected void parseName()
    {
        // A null config leaves titleLine, subtitleLine and extraLine unchanged.
        ItemConfig itemConfig = ItemConfigs.INSTANCE.getItemConfig(itemUI.getItemId());
        if (itemConfig != null)
        {
            String[] tokens = UiUtils.getStringArray(itemConfig.nameResId);
            // The first two entries become title and subtitle; an array with fewer than two
            // entries keeps the previous lines.
            if (tokens != null && tokens.length > 1)
            {
                titleLine = tokens[0];
                subtitleLine = tokens[1];
            }
            StringBuilder builder = new StringBuilder();
            // Level-0 value for the item's type drives the population part. For example, extra 3
            // and hp 0 give the population image tag followed by "+3".
            int extra = ItemConfigs.INSTANCE.getLevelValue(GlobalType.fromId(itemUI.getItemId()), 0);
            if (extra > 0)
                builder.append(UiUtils.toImageTagSimple(R.drawable.population)).append("+").append(extra);
            if (itemConfig.hp > 0)
                builder.append(UiUtils.toImageTagSimple(R.drawable.hp)).append("+").append(itemConfig.hp);
            extraLine = builder.toString();
        }
    }

    @Override
    protected void updateSaleState()
    {
        // Forces the sale state off and drops any sale icon already attached, so a reused view
        // never keeps one.
        onSale = false;
        if (saleIcon != null)
        {
            itemUI.removeChild(saleIcon);
            saleIcon = null;
        }
    }

    @Override
    public boolean isChanged()
    {
        return true;
    }
}
