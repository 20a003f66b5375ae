/*
 * Sets the description and change flag of a prop item by its effect type. getDescription both
 * returns the text and sets changed. For NoWar it reads the time left from the war data and
 * returns cooldown text, "twice" text or null. The listed boost types return null with changed set
 * to true, and other types return null with changed set to false. parseName keeps the base title
 * and takes the subtitle from PropItemConfig.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.items.PropItemConfig;
import com.brarotra.fantasyland.configs.items.PropItemConfig.PropEffectType;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PropEffectList;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class PropItemUI extends BaseItemUI {

    public PropItemUI(MyItemUI itemUI) {
        super(itemUI);
    }

    @Override
    public String getDescription() {
        String s = null;
        changed = false;
        CountedRecord record = (CountedRecord) itemUI.getItemData();
        int id = record.getId();
        PropEffectType type = PropEffectType.fromItemId(id);
        // NoWar reads the war data and every other type reads the city building status, though
        // only the NoWar case uses the list.
        PropEffectList effectList = type.equals(PropEffectType.NoWar)
                ? DataManager.instance.getWarData() : DataManager.instance.getCityData().getBuildingStatus();
        switch (type) {
            case NoWar:
                long timeleft = effectList.getTimeLeftByKind(PropEffectType.NoWar);
                // A negative value is read as a cooldown in milliseconds; for example, -90000
                // passes 90 seconds to formatDuration.
                if (timeleft < 0) {
                    s = UiUtils.getString2(R.string.prop_cooldown) + "&nbsp;" + UiUtils.getString2(R.string.time_left)
                            + com.brarotra.fantasyland.ui.UiUtils.formatDuration(R.string.promo_left_time, Math.abs((int) (timeleft / 1000)));
                    changed = false;
                } else if (timeleft > 0) {
                    s = UiUtils.getString2(R.string.nowar_twice);
                    changed = false;
                } else {
                    // A zero time left marks the item as changed and returns null rather than an
                    // empty string.
                    changed = true;
                }
                break;
            case CrystalAdd:
            case GoldAdd:
            case Chest:
            case Vip:
            case DoubleExp:
                // These types always report changed with no description text.
                changed = true;
                break;
            default:
                break;
        }
        return s;
    }

    @Override
    protected void parseName() {
        super.parseName();
        subtitleLine = PropItemConfig.getPropDescription(getItemConfigId());
    }
}
