/*
 * Click handler for a warrior-count cell. It selects the cell's type in the warrior list only when
 * the cell is available. It then shows the hero's placement for hero types and cancels the shared
 * toast for all other types.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

import com.brarotra.fantasyland.hero.HeroPlaceInfoData;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;

class WarriorCountClickListener implements View.OnClickListener
{
    final CastleWarriorList list;

    WarriorCountClickListener(CastleWarriorList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view must be a WarriorCountItem; any other view fails this cast.
        WarriorCountItem item = (WarriorCountItem) v;
        GlobalType type = item.warrior.type;
        if (item.isAvailable())
        {
            list.selectType(type);
        }

        if (type.isHero())
        {
            HeroPlaceInfoData.showHeroPlace(type);
        }
        else
            UiUtils.cancelSharedToast();
    }
}
