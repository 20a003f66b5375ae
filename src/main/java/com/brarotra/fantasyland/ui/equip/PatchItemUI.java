/*
 * Tile for war items that adds a patch badge, a remaining-time description and a lock icon.
 * updateLevelIcon places the patch badge after the base level badge. getDescription subtracts the
 * time elapsed since the user's resources were last updated from the record's stored time left.
 * updateSaleState uses the same stored time left to choose between the lock icon and the base sale
 * state. parseName builds the title from the patch_name format and builds the subtitle from the
 * config's description plus an optional scale rule.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.ScaleConfig;
import com.brarotra.fantasyland.configs.war.SpellItemConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class PatchItemUI extends BaseItemUI {

    private UIImage patchIcon;
    private UIImage lockIcon;

    public PatchItemUI(MyItemUI itemUI) {
        super(itemUI);
    }

    @Override
    protected void updateLevelIcon(int level) {
        super.updateLevelIcon(level);
        // A new badge is made on every positive level after the last one is removed, so only
        // one badge child is shown.
        if (level > 0) {
            itemUI.removeChild(patchIcon);
            patchIcon = new UIImage();
            patchIcon.setImage(R.array.altas9_itempatch, itemSize * 0.42f);
            patchIcon.setPosition(-0.45f * itemSize, 0.5f * itemSize - patchIcon.getHeight() * 1.05f);
            itemUI.addChild(patchIcon);
        } else {
            itemUI.removeChild(patchIcon);
            patchIcon = null;
        }
    }

    @Override
    public String getDescription() {
        // itemData may be null, in which case the description is empty.
        CountedRecord record = (CountedRecord) itemData;
        if (record != null && record.getTimeLeft() > 0) {
            // Seconds since the resources' last update time, which is taken to be in seconds; the
            // stored time left is reduced by this amount.
            int timeNow = (int) (System.currentTimeMillis() / 1000 - DataManager.instance.getUserData().getResources().getLastUpdateTime());
            // For example, 100000 stored with 20000 elapsed leaves 80000, which is below 86400, so
            // the minutes format is used.
            int timeleft = record.getTimeLeft() - timeNow;
            if (timeleft > 0) {
                // under one day (86400 seconds) a finer format is used
                return timeleft < 86400
                        ? UiUtils.formatResource(R.string.protect_timeleft, com.brarotra.fantasyland.ui.UiUtils.formatMinutesRounded(timeleft))
                        : UiUtils.formatResource(R.string.protect_timeleft, com.brarotra.fantasyland.ui.UiUtils.formatDaysHours(timeleft));
            }
        }
        // An empty string is returned when there is no record, no stored time or the time has run
        // out.
        return "";
    }

    @Override
    protected void parseName() {
        WarItemConfig config = WarConfigManager.instance.getEntry(getItemConfigId());
        int nameId = config.getNameId();
        int configId = config.getId();
        String[] names = UiUtils.getStringArray(nameId);
        String name = names[0];
        String description = names[1];
        StringBuilder builder = new StringBuilder();
        // Skill-range configs are cast to SpellItemConfig and use their level-0 description in
        // place of the name array's second entry.
        if (GlobalType.isSkillIdRange(config.getId())) {
            builder.append(((SpellItemConfig) config).getDescription(0));
        } else {
            builder.append(description);
        }
        // The scale is looked up under the config id plus 10000; only a positive value adds a rule
        // line after a <br/> break, built from the scale and the item name.
        int scale = ScaleConfig.instance.getMappedValue(configId + 10000);
        if (scale > 0) {
            builder.append("<br/>")
                    .append(UiUtils.formatResource(R.string.patch_rule, Integer.toString(scale), name));
        }
        description = builder.toString();
        titleLine = UiUtils.formatResource(R.string.patch_name, name);
        subtitleLine = description;
    }

    @Override
    public void reset() {
        super.reset();
        itemUI.removeChild(patchIcon);
        // The lock icon is detached too, since updateSaleState may have attached it.
        itemUI.removeChild(lockIcon);
        patchIcon = null;
        lockIcon = null;
    }

    @Override
    protected void updateSaleState() {
        CountedRecord record = (CountedRecord) itemData;
        // While time is left, any sale icon is removed and detached, and a lock icon is shown;
        // otherwise the base sale logic runs.
        if (record != null && record.getTimeLeft() > 0) {
            if (saleIcon != null) {
                itemUI.removeChild(saleIcon);
                saleIcon.detach();
                saleIcon = null;
            }
            // The lock icon is built once at half the item size at (-0.6, -0.6) item sizes, then
            // reused on later calls.
            if (lockIcon == null) {
                lockIcon = new UIImage();
                lockIcon.setImage(R.array.altas9_button_locker, 0.5f * MyItemUI.itemSize);
                lockIcon.setPosition(-0.6f * MyItemUI.itemSize, -0.6f * MyItemUI.itemSize);
            }
            itemUI.addChild(lockIcon);
        } else {
            super.updateSaleState();
        }
    }
}
