/*
 * Builds the description text for prop items. It fetches the item's config from WarConfigManager,
 * reads its float effect values, and fills the placeholders in the second entry of the item's name
 * string array with numbers wrapped in light brown. The effect kind comes from the item id through
 * PropEffectType.fromItemId, which also groups kinds as immediate or boost.
 */
package com.brarotra.fantasyland.configs.items;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscVector;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PropItemConfig extends WarItemConfig
{
    public static String getPropDescription(int itemId)
    {
        // The cast requires the registry entry for itemId to be a PropItemConfig.
        final PropItemConfig config = (PropItemConfig) WarConfigManager.instance.getEntry(itemId);
        final float[] values = config.getEffectValues();
        final PropEffectType type = PropEffectType.fromItemId(itemId);

        String description;
        if (type.equals(PropEffectType.Vip))
        {
            // values[0] is truncated to whole days; the second placeholder gets quickProduceLevel
            // + 1.
            final int days = (int) values[0];
            description = UiUtils.fillArg1(UiUtils.getStringArray(config.getNameId())[1], com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(days + UiUtils.getString2(R.string.day)), com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(Integer.toString(GameConfig.quickProduceLevel + 1)));
        }
        else
        {
            description = UiUtils.getStringArray(config.getNameId())[1];
            switch (type)
            {
                case NoWar:
                    // values[0] is divided by 60 and truncated, so 150 gives 2 hours.
                    final int offHours = (int) (values[0] / 60);
                    description = UiUtils.fillArg0(description, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(offHours + UiUtils.getString2(R.string.hour)));
                    break;

                case GoldAdd:
                case CrystalAdd:
                    // Here values[0] is the percentage and values[1] the time, so both entries
                    // must exist; fillArg1 receives the hours first and the percentage second.
                    String percentage = colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(values[0]));
                    final int hours = (int) (values[1] / 60);
                    description = UiUtils.fillArg1(description, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(hours + UiUtils.getString2(R.string.hour)), percentage);
                    break;

                case TimeProp:
                    description = UiUtils.fillArg0(description, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown((int) values[0] + UiUtils.getString2(R.string.minutes)));
                    break;

                case DoubleExp:
                    description = UiUtils.fillArg0(description, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(String.valueOf((int) values[0])));
                    break;

                // Every other kind returns the template text with no placeholders filled.
                default:
                    break;
            }
        }
        return description;
    }

    public float[] getEffectValues()
    {
        // The cast requires itemMisc to be an ItemMiscVector.
        return ((ItemMiscVector) itemMisc).getValues();
    }

    public enum PropEffectType
    {
        NoWar,
        GoldAdd,
        CrystalAdd,
        TimeProp,
        DoubleExp,
        Horn,
        Detect,
        Chest,
        Material,
        Vip, 
        TradeItem,
        None;

        public static PropEffectType fromItemId(int itemId)
        {
            // The PropAlliCoin id is checked first, so it never reaches the range or division
            // mapping below.
            if (itemId == GlobalType.PropAlliCoin.getId())
            {
                return None;
            }
            if (itemId >= 22100 && itemId < 22500)
            {
                return TradeItem;
            }
            else
            {
                // Every block of 10 ids maps to one constant in declaration order: 22013 gives 13
                // / 10 = 1, which is GoldAdd. A result outside 0..11 throws
                // ArrayIndexOutOfBoundsException.
                return values()[(itemId - 22000) / 10];
            }
        }
        
        public static boolean isImmediate(PropEffectType type)
        {
            // These are the kinds whose effect is applied at once.
            return type == NoWar || type == GoldAdd || type == CrystalAdd || type == Vip;
        }
        
        public static boolean isBoostType(PropEffectType type)
        {
            return type == DoubleExp || type == Vip || type == GoldAdd || type == CrystalAdd;
        }
    }
}
