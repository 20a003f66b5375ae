/*
 * Adapts a list item for equipment-like entries whose data is a LifeRecord, decorating the item
 * view with a gem icon, a level badge, a repair tag and an equipped tag, and building its title,
 * subtitle and extra text lines. The repairProgress and equiped fields are written by
 * setRepairProgress, setEquiped and reset, and read by canRepair, isBroken, getDescription and
 * onClick. Decoration images are created lazily on first use and reused afterwards, and reset
 * detaches all of them so the view can be refilled. A click enqueues a HeroDataChangeEvent whose
 * payload depends on the item's id range and equipped state.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.battle.configs.AbilityLevel;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.configs.BlessConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.RewardTable;
import com.brarotra.fantasyland.configs.TechLevelEntry;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.AbilityInfo;
import com.brarotra.fantasyland.configs.war.SpellItemConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.configs.war.WarriorConfig2;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.edit.HeroEquipItemUI;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIBase;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.fantasyland_cn.uc.R;

public class EquipItemInfo extends MyItemUIBase
{
	/**
	 * Built once and shared by every instance; the level badge takes its font mesh from it.
	 */
	public static final SpriteSheet DATA_NUMBER_ATLAS = new SpriteSheet(R.array.altas9_datanumber, 11);

	/**
	 * Only the special flag items use this: specialIdA and specialIdB each have their own image
	 * pair, and any other id falls back to the witchguard pair. The enabled flag picks the normal
	 * image or its _disable variant.
	 */
	private static int getSkillBgRes(int itemId, boolean enabled)
	{
		if (itemId == GlobalType.specialIdA)
			return enabled ? R.array.altas13_skill_orcrage : R.array.altas13_skill_orcrage_disable;

		if (itemId == GlobalType.specialIdB)
			return enabled ? R.array.altas13_skill_spartaheart : R.array.altas13_skill_spartaheart_disable;

		return enabled ? R.array.altas13_skill_witchguard : R.array.altas13_skill_witchguard_disable;
	}

	private UIImage repairNeedTag;
	/**
	 * Compared against 0 and GameConfig.equipFixWarnLife to choose the repair state; reset and
	 * non-repairable items pin it to 1.
	 */
	private float repairProgress;
	private UIImage equipedTag;
	private UIGroup levelBadge;
	private UIImage gemIconTag;

	private boolean equiped = false;

	public EquipItemInfo(MyItemUI itemUI)
	{
		super(itemUI);
	}

	/**
	 * The first call sizes the tag from a placeholder image at 0.4 of itemSize and anchors it
	 * there. Each call then swaps in the icon of the config entry whose id is the record's rank,
	 * so later icons keep that first position.
	 */
	private void showGemIcon(LifeRecord data)
	{
		if (gemIconTag == null)
		{
			gemIconTag = new UIImage();
			gemIconTag.setImage(R.array.altas9_noitem1, itemSize * 0.4f);
			gemIconTag.setPosition(itemSize * 0.4f - gemIconTag.getWidth(), itemSize * 0.4f - gemIconTag.getHeight());
		}

		gemIconTag.setImage(WarConfigManager.instance.getEntry(data.getRank()).getIconId());
		itemUI.addChild(gemIconTag);
	}

	private void showLevelBadge(LifeRecord data)
	{
		// The stored level is zero-based, so a stored 4 is displayed as level 5.
		int level = data.getLevel() + 1;
		// The value scales by the digit count: level 7 gives 0.7 and level 25 gives 0.25.
		float scale = level < 10 ? (float) level / 10 : (float) level / 100;
		// The text layout is fixed from the level seen on the first call. Below 10 it uses two
		// characters with ':' at index 1 and a 1.1 font scale; otherwise it uses three characters
		// with ':' at index 2 and a 0.9 scale. Later calls only update the value.
		if (levelBadge == null)
		{
			levelBadge = new UIGroup();
			LeftAlignedNumberText levelText;
			if (level < 10)
			{
				levelText = new LeftAlignedNumberText(2);
				levelText.setCharAt(':', 1);
				levelBadge.setPosition(itemSize * 0.05f, itemSize * 0.1f);
				scale = (float) level / 10;
				levelText.setFont(DATA_NUMBER_ATLAS.getMesh(), (int) (baseSize * 1.1f), (int) (wideSize * 1.1f), (int) (narrowSize * 1.1f));
			}
			else
			{
				levelText = new LeftAlignedNumberText(3);
				levelText.setCharAt(':', 2);
				scale = (float) level / 100;
				levelBadge.setPosition(itemSize * 0.05f, itemSize * 0.13f);
				levelText.setFont(DATA_NUMBER_ATLAS.getMesh(), (int) (baseSize * 0.9f), (int) (wideSize * 0.9f), (int) (narrowSize * 0.9f));
			}

			levelBadge.setText(levelText);
		}

		levelBadge.setValue(scale);

		itemUI.addChild(levelBadge);
	}

	private boolean isRepairable()
	{
		// Items of config kind A and items in the bless range are never repairable.
		return !GlobalType.isConfigKindA(itemData.getId()) && !GlobalType.isBlessRange(itemData.getId());
	}

	/**
	 * There are three bands. At or below 0 the highlight turns red with the need tag; below
	 * equipFixWarnLife it turns gold with the warn tag; otherwise it turns lime and the tag is
	 * removed. Non-repairable items are forced to lime with progress 1, so isBroken and canRepair
	 * both return false for them.
	 */
	protected void setRepairProgress(float progress)
	{
		if (isRepairable())
		{
			repairProgress = progress;
			if (repairProgress <= 0)
			{
				itemUI.getHighlightGroup().setColor(colorRed[0], colorRed[1], colorRed[2], colorRed[3]);
				if (repairNeedTag == null)
				{
					repairNeedTag = new UIImage();
					repairNeedTag.setImage(R.array.altas9_repareneed, 0.5f * itemSize);
					// Shifts the tag left by 45% of its width and by half its height.
					repairNeedTag.setOffset(-repairNeedTag.getWidth() * 0.45f, repairNeedTag.getHeight() / 2);
				}
				else
					repairNeedTag.setImage(R.array.altas9_repareneed);

				itemUI.addChild(repairNeedTag);
			}
			else if (repairProgress < GameConfig.equipFixWarnLife)
			{
				if (repairNeedTag == null)
				{
					repairNeedTag = new UIImage();
					repairNeedTag.setImage(R.array.altas9_reparewarn, 0.5f * itemSize);
					repairNeedTag.setOffset(-repairNeedTag.getWidth() * 0.45f, repairNeedTag.getHeight() / 2);
				}
				else
					repairNeedTag.setImage(R.array.altas9_reparewarn);

				itemUI.getHighlightGroup().setColor(colorGold[0], colorGold[1], colorGold[2], colorGold[3]);
				itemUI.addChild(repairNeedTag);
			}
			else
			{
				itemUI.getHighlightGroup().setColor(colorLime[0], colorLime[1], colorLime[2], colorLime[3]);
				itemUI.removeChild(repairNeedTag);
			}
		}
		else
		{
			itemUI.getHighlightGroup().setColor(colorLime[0], colorLime[1], colorLime[2], colorLime[3]);
			itemUI.removeChild(repairNeedTag);
			repairProgress = 1;
		}
	}

	public void setEquiped(boolean isEquiped)
	{
		this.equiped = isEquiped;
		// Items with a special flag id get no tag. Instead, their content background switches
		// between the enabled and disabled skill art.
		if (!GlobalType.isSpecialFlagId(config.getId()))
		{
			if (equiped)
			{
				if (equipedTag == null)
				{
					equipedTag = new UIImage();
					equipedTag.setImage(R.array.altas9_itemequiped, itemSize * 0.42f);
					// Horizontally the tag sits half the item size minus 0.8 of the tag width from
					// the origin; vertically it sits above by 0.55 of the item height.
					equipedTag.setPosition(itemSize / 2.0f - equipedTag.getWidth() * 0.8f, -itemUI.getHeight() * 0.55f);
				}

				itemUI.addChild(equipedTag);
			}
			else
			{
				itemUI.removeChild(equipedTag);
			}
		}

		else
		{
			itemUI.getContentGroup().setImage(getSkillBgRes(getItemConfigId(), equiped));
		}
	}

	@Override
	public String getDescription()
	{
		// Chooses between the equipment wording and the skill wording for the store and edit tips.
		boolean isEquip = GlobalType.isHeroIdRange(itemData.getId());

		if (GameManager.instance.isStore() || GameManager.instance.isHeroEdit())
		{
			// Checked before canRepair, so a broken item shows the activate tip, not the fix tip.
			if (isBroken())
				return UiUtils.getString(isEquip ? R.string.active_equip_tip : R.string.active_skill_tip);

			if (canRepair())
				return UiUtils.getString(isEquip ? R.string.fix_equip_tip : R.string.fix_skill_tip);
		}

		// In decompose mode this explains why the item can't be decomposed: it is of config kind
		// A, or it carries a gem (a nonzero rank). When no case matches, null is returned.
		if (GameManager.instance.isHeroDecompose())
		{
			if (GlobalType.isConfigKindA(itemData.getId()))
				return UiUtils.underline(UiUtils.wrapLightBrown(UiUtils.getString(R.string.alliequip_nocompose)));

			if (itemData != null && ((LifeRecord) itemData).getRank() != 0)
				return UiUtils.underline(UiUtils.wrapLightBrown(UiUtils.getString(R.string.equipwithgem_nocompose)));
		}

		return null;
	}

	@Override
	protected void applyConfig()
	{
		super.applyConfig();

		LifeRecord data = (LifeRecord) itemUI.getItemData();
		// The gem icon appears only for a nonzero rank. Upgradable items with level -1 or lower
		// are dimmed to half alpha and get no badge.
		if (data.getRank() != 0)
			showGemIcon(data);

		if (isUpgradable())
		{
			if (data.getLevel() > -1)
			{
				showLevelBadge(data);
				itemUI.getContentGroup().setAlpha(1f);
			}
			else
				itemUI.getContentGroup().setAlpha(0.5f);
		}
	}

	@Override
	protected void parseName()
	{
		super.parseName();

		LifeRecord data = (LifeRecord) itemUI.getItemData();

		// Branches on id range: non-soldier units, then skills, then bless items. Each branch adds
		// to the text lines that super.parseName produced.
		int itemId = getItemConfigId();
		if (GlobalType.isNonSoldierUnitId(itemId))
		{
			extraLine = ((AbilityInfo) config).getAbilityDescription();

			if (GlobalType.isHeroIdRange(itemId))
			{
				AbilityLevel abilityInfo = com.brarotra.fantasyland.battle.configs.GameConfig.INSTANCE.getAbilityLevel(itemId);
				if (abilityInfo != null)
				{
					// extra tips depend on the ability's state
					int state = abilityInfo.getState();
					// States 8, 9 and 13 each add their own tip; any other state adds nothing.
					if (state == 8)
					{
						int iconId = WarConfigManager.instance.getEntry(22073).getIconId();
						subtitleLine += UiUtils.wrapDarkRed(UiUtils.formatResource(
								R.string.egypt_equip_tip,
								UiUtils.getString(R.string.altas3_adven_h2),
								UiUtils.toImageTagSimple(iconId) + UiUtils.getStringArray(R.array.str_22073)[0]));
					}

					else if (state == 9)
					{
						// A value of -1 means no reward is mapped to this item, so the tip is
						// skipped.
						int rewardId = RewardTable.instance.findIdByType(itemId);
						if (rewardId != -1)
						{
							String[] values = UiUtils.getStringArray(WarConfigManager.instance.getEntry(rewardId).getNameId());
							if (values != null && values.length > 0)
							{
								int iconId = WarConfigManager.instance.getEntry(rewardId).getIconId();
								int iconId2 = WarConfigManager.instance.getEntry(22173).getIconId();

								subtitleLine += UiUtils.wrapDarkRed(UiUtils.formatResource(
										R.string.sea_equip_tip,
										UiUtils.toImageTagSimple(iconId) + values[0],
										UiUtils.toImageTagSimple(iconId2) + UiUtils.getStringArray(R.array.str_22173)[0]
										));
							}
						}
					}

					else if (state == 13)
					{
						String[] infos = ItemConfigs.INSTANCE.getDisplayLines(itemId);
						// Title and subtitle are replaced only when exactly two display lines
						// exist.
						if (infos != null && infos.length == 2)
						{
							titleLine = infos[0];
							subtitleLine = infos[1];
						}
					}
				}
			}
			else if (GlobalType.isMapObjectRange(itemId))
			{
				// The displayed level is the sub index plus one, so sub index 0 shows as level 1.
				titleLine += UiUtils.formatResource(R.string.level_short, Integer.toString(GlobalType.getSubIndex(itemId) + 1));
			}
		}
		else if (GlobalType.isSkillIdRange(itemId))
		{
			int level = data.getLevel();
			// Below the max level the title shows the one-based level; at the max it shows the
			// upgrade-max label. The description still uses the zero-based level.
			if (level < WarConfigManager.instance.getMaxLevel(data.getId()))
				titleLine += UiUtils.wrapLightBrown("(" + UiUtils.getString(R.string.level) + String.valueOf(data.getLevel() + 1) + ")");

			else
				titleLine += UiUtils.wrapLightBrown("(" + UiUtils.getString(R.string.upgrade_max) + ")");

			subtitleLine = ((SpellItemConfig) config).getDescription(level);
		}
		else if (GlobalType.isBlessRange(itemId))
		{
			int level = data.getLevel();
			StringBuilder text = new StringBuilder();
			TechLevelEntry entry = BlessConfig.instance.getBless(level);
			// When no bless entry exists, extraLine keeps whatever super.parseName set.
			if (entry != null)
			{
				WarItemConfig.appendAbilityDescription(text, new Ability(Ability$Type.heroxp, entry.bonus), false);
				extraLine = text.toString();
			}
		}

		String extraText = getGemTimeText();
		if (extraText != null)
			subtitleLine += extraText;

		// The rank holds the id of the gem's hero. When it is nonzero, a line with the hero name
		// and description is placed before the existing extraLine, separated by a break.
		int heroId = data.getRank();
		if (heroId != 0)
		{
			WarriorConfig2 warriorConfig2 = (WarriorConfig2) WarConfigManager.instance.getEntry(heroId);
			String heroName = ItemConfigs.getHeroDescription(heroId);
			extraLine = UiUtils.formatResource(R.string.has_gem, UiUtils.wrapLightBrown(heroName)) + " : " + warriorConfig2.getDescription() + "<br/>" + extraLine;
		}
	}

	@Override
	protected void reset()
	{
		// Restores defaults before the view is reused: lime highlight, all four tags detached,
		// progress 1 and not equipped.
		super.reset();
		itemUI.getHighlightGroup().setColor(colorLime[0], colorLime[1], colorLime[2], colorLime[3]);
		itemUI.removeChild(repairNeedTag);
		itemUI.removeChild(equipedTag);
		itemUI.removeChild(gemIconTag);
		itemUI.removeChild(levelBadge);
		repairProgress = 1;
		equiped = false;
	}

	protected boolean isUpgradable()
	{
		int id = itemUI.getItemData().getId();
		// Determines whether applyConfig shows a level badge or dims the item.
		return GlobalType.isSkillIdRange(id) || GlobalType.isBlessRange(id);
	}

	protected String getGemTimeText()
	{
		StringBuilder text = new StringBuilder();
		if (itemData != null && GlobalType.isConfigKindA(itemData.getId()))
		{
			LifeRecord data = (LifeRecord) itemData;
			// lifetime left in seconds
			int lastTime = (int) (System.currentTimeMillis() / 1000L - DataManager.instance.getUserData().getResources().getLastUpdateTime());
			int duration = data.getLife() - lastTime;
			if (duration > 0)
			{
				text.append("<br/>");
				text.append(UiUtils.getString(R.string.time_left) + UiUtils.wrapLightBrown(UiUtils.formatDuration(R.string.promo_left_time, duration)));
			}
		}

		// Returns an empty string, never null, when no time line applies.
		return text.toString();
	}

	public boolean canRepair()
	{
		// Unlike the warn band in setRepairProgress, this includes a progress exactly equal to
		// equipFixWarnLife.
		return isRepairable() && repairProgress <= GameConfig.equipFixWarnLife;
	}

	public boolean isBroken()
	{
		return repairProgress <= 0;
	}

	public boolean isEquiped()
	{
		return equiped;
	}

	@Override
	public void onClick()
	{
		super.onClick();

		int itemId = itemData.getId();

		// Only views that are LayoutBounds send an event. A non-soldier unit that is neither being
		// equipped nor already equipped sends its id and rank; every other case sends an empty
		// event.
		if (itemUI instanceof LayoutBounds)
		{
			boolean isEquiping = HeroEquipItemUI.isEquipItem(itemUI);
			if (GlobalType.isNonSoldierUnitId(itemId) && !isEquiping && !isEquiped())
			{
				int rank = ((LifeRecord) itemData).getRank();
				EventManager.instance.enqueue(new HeroDataChangeEvent(itemId, rank));
			}
			else
			{
				EventManager.instance.enqueue(new HeroDataChangeEvent());
			}
		}
	}

	@Override
	protected int getSaleIconId()
	{
		// Zero means there is no override, so the superclass icon is used; only heroes whose
		// ability state is 13 get the nosale1 icon.
		int res = 0;
		int itemId = getItemConfigId();
		if (GlobalType.isHeroIdRange(itemId))
		{
			AbilityLevel abilityInfo = com.brarotra.fantasyland.battle.configs.GameConfig.INSTANCE.getAbilityLevel(itemId);
			if (abilityInfo != null && abilityInfo.getState() == 13)
			{
				res = R.array.altas9_nosale1;
			}
		}
		return res == 0 ? super.getSaleIconId() : res;
	}
}
