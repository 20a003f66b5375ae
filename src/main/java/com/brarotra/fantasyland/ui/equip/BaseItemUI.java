/*
 * Adds a numeric level badge to an item tile and fills its title and subtitle from the war item
 * config names. refresh runs the base refresh, then reads the record's count as the level and
 * passes it to updateLevelIcon. That method builds one number group on first use, reuses it on
 * later calls and places it against the tile size. reset detaches the badge and drops the
 * reference, so the next positive level builds a new one.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIBase;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

public class BaseItemUI extends MyItemUIBase {
    protected UIGroup levelIcon;

    public BaseItemUI(MyItemUI itemUI) {
        super(itemUI);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The item data must be a CountedRecord; its count is the level, so a count of 0 removes
        // the badge.
        updateLevelIcon(((CountedRecord) itemUI.getItemData()).getCount());
    }

    protected void updateLevelIcon(int level) {
        if (level > 0) {
            if (levelIcon == null) {
                levelIcon = new UIGroup();
                LeftAlignedNumberText numberText = new LeftAlignedNumberText(5);
                numberText.initiate(CityScreen.equipNumberAtlas.getMesh(), baseSize, wideSize, narrowSize);
                levelIcon.setNumberText(numberText);
            }
            levelIcon.setNumber(level);
            int digits = MathUtils.countDigits(level);
            // The badge moves left by one baseSize per digit so longer numbers stay on the tile;
            // with a width of 100, baseSize 10 and level 42 (2 digits), x is 50 - 20 = 30.
            levelIcon.setPosition(itemUI.getWidth() / 2f - digits * baseSize, -0.55f * itemUI.getHeight());
            itemUI.addChild(levelIcon);
        } else {
            // The group is only detached here and kept for reuse; reset is what clears the
            // reference.
            itemUI.removeChild(levelIcon);
        }
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    protected void parseName() {
        int id = getItemConfigId();
        WarItemConfig config = WarConfigManager.instance.getEntry(id);
        int nameId = config.getNameId();
        String[] names = UiUtils.getStringArray(nameId);
        // The string array must hold at least two entries: the first is the title, the second the
        // subtitle.
        titleLine = names[0];
        subtitleLine = names[1];
    }

    @Override
    public void reset() {
        super.reset();
        itemUI.removeChild(levelIcon);
        levelIcon = null;
    }
}
