/*
 * Maps the three hero GlobalTypes to the resource ids of their medal icon, tab icon, name,
 * description and atlas, and picks hero rank names from a string array. Each table is indexed by
 * the type's id minus hero_orc's id, so its entries follow the order orc, human, witch.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class MedalResources
{
    private static final int[] medalIcons = new int[] { R.drawable.medal_orc, R.drawable.medal_human, R.drawable.medal_witch };
    private static final int[] tabMedalIcons = new int[] { R.drawable.tab_medal_orc, R.drawable.tab_medal_human, R.drawable.tab_medal_witch };
    private static final int[] medalNames = new int[] { R.string.medal_orc, R.string.medal_human, R.string.medal_witch };
    private static final int[] medalDescriptions = new int[] { R.string.medal_orc_des, R.string.medal_human_des, R.string.medal_witch_des };
    private static final int[] medalAtlases = new int[] { R.array.altas9_medal_orc, R.array.altas9_medal_human, R.array.altas9_medal_witch };

    public static int medalIcon(GlobalType type)
    {
        // hero_orc gives index 0; an id below hero_orc's, or more than 2 above it, throws
        // ArrayIndexOutOfBoundsException.
        return medalIcons[type.getId() - GlobalType.hero_orc.getId()];
    }
    
    public static String getRankName(int i)
    {
        String[] array = UiUtils.getStringArray(R.array.hero_ranks);
        if (array != null)
        {
            // An index that is too large clamps to the last rank: with five ranks, 9 returns
            // array[4].
            if (i >= array.length)
            {
                i = array.length - 1;
            }
            // A negative index returns null, and so does an empty array, because the clamp turns
            // any index into -1; a missing array returns an empty string.
            return i >= 0 ? array[i] : null;
        }

        return "";
    }

    public static int tabMedalIcon(GlobalType type)
    {
        return tabMedalIcons[type.getId() - GlobalType.hero_orc.getId()];
    }

    public static int medalName(GlobalType type)
    {
        return medalNames[type.getId() - GlobalType.hero_orc.getId()];
    }

    public static int medalDescription(GlobalType type)
    {
        return medalDescriptions[type.getId() - GlobalType.hero_orc.getId()];
    }
    
    public static int medalAtlas(GlobalType type)
    {
        return medalAtlases[type.getId() - GlobalType.hero_orc.getId()];
    }
}
