/*
 * A skill icon tile sized by slotSize. setItem resets the tile, then shows the configured icon
 * with a level badge, a dimmed icon for an unlearned skill, or a placeholder when the item is
 * null. Skills with no config entry stay reset with no icon. The badge group is built once and
 * reused on later updates.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.data.hero.SkillEntry;
import com.brarotra.fantasyland.ui.equip.EquipItemInfo;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

public class HeroSlot extends UIImage {

	private SkillEntry item;
	private UIGroup badge;
	private float slotSize;

	public HeroSlot(SkillEntry item, float slotSize) {
		this.slotSize = slotSize;
		setItem(item);
	}

	/**
	 * Sizes come from the current width truncated to ints; a width of 76 gives badgeHeight 16,
	 * minor 14 and major 24.
	 */
	private void updateBadge(int lev) {
		float badgeHeight = (int) (width * 0.22f);
		float badgeMinor = (int) (badgeHeight * 0.9f);
		float badgeMajor = (int) (badgeHeight * 1.5f);
		if (badge == null) {
			badge = new UIGroup();
			LeftAlignedNumberText number = new LeftAlignedNumberText(2);
			number.initiate(EquipItemInfo.DATA_NUMBER_ATLAS.getMesh(), (int) (1.1f * badgeHeight), (int) (1.1f * badgeMajor),
					(int) (1.1f * badgeMinor));
			number.mapCharacter(':', 1);
			badge.setNumberText(number);
			badge.setOffset(width * 0.05f, width * 0.1f);
		}

		// Shows the level shifted by one and divided by ten: skillLevel 4 displays as 0.5, and
		// skillLevel 0 as 0.1.
		float level = (lev + 1) / 10f;
		badge.setNumber(level);

		addChild(badge);
	}

	public SkillEntry getItem() {
		return item;
	}

	public void setItem(SkillEntry item) {
		this.item = item;
		reset();

		if (item != null) {
			WarItemConfig config = WarConfigManager.instance.getEntry(item.skillId);
			if (config != null) {
				setImageByWidth(config.getIconId(), slotSize);
				// a negative level marks a skill that is not learned yet
				if (item.skillLevel >= 0)
					updateBadge(item.skillLevel);
				else
					setAlpha(0.65f);
			}
		} else
			setImageByWidth(R.array.altas9_noitem1, slotSize);

	}
}
