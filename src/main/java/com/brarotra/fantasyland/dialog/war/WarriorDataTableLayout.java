/*
 * Shows one warrior's stats as a vertical table inflated from a layout resource. Both constructors
 * inflate the layout and cache its text views, and setWarrior then fills them. setWarrior takes a
 * hero branch (medal row shown, data and magic rows hidden) or a regular-unit branch
 * (special-skill and magic rows shown only when there is content). The private helpers build HTML
 * strings for the skill and armor, each with an optional inline icon, and format the attack value;
 * expandScrollView optionally stretches the scroll area.
 */
package com.brarotra.fantasyland.dialog.war;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.castle.RestrainDialog;
import com.brarotra.fantasyland.activities.warriormagic.WarriorMagicConfig;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class WarriorDataTableLayout extends LinearLayout
{
	private TextView warriorNameText;
	private TextView attackText;
	private TextView attackValueText;
	private TextView attackRangeText;
	private TextView armorText;
	private TextView armorValueText;
	private TextView lifeText;
	private TextView medalLevelText;
	private TextView magicText;
	
	/**
	 * Pixel size of the icons appended to the skill and armor text; it is computed once per
	 * instance.
	 */
	private final int iconSize = UiUtils.toPixels(16.0F);

	public WarriorDataTableLayout(Context context)
	{
		super(context);
		initViews(context);
	}
	
	public WarriorDataTableLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Inflating with this view as the root attaches the layout's children directly here, so the
	 * findViewById calls below can find them; setWarrior depends on these fields being set.
	 */
	private void initViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.warriordata_table, this);
		setOrientation(VERTICAL);
		
		setClickable(false);
		
		warriorNameText = (TextView) findViewById(R.id.warrior_name);
		lifeText = (TextView) findViewById(R.id.life_text);
		attackText = (TextView) findViewById(R.id.attack_text);
		attackValueText = (TextView) findViewById(R.id.attackvalue_text);
		attackRangeText = (TextView) findViewById(R.id.attack_range_text);
		armorText = (TextView) findViewById(R.id.armor_text);
		armorValueText = (TextView) findViewById(R.id.armorvalue_text);
		medalLevelText = (TextView) findViewById(R.id.medal_level);
		magicText = (TextView) findViewById(R.id.magic_text);
	}
	
	public void expandScrollView()
	{
		// A height of 0 with weight 1 makes the scroll view take the remaining height of this
		// vertical layout instead of wrapping its content.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
		findViewById(R.id.scrollview).setLayoutParams(params);
	}

	/**
	 * Returns HTML text: the support skill name for priests and shamans, otherwise the attack type
	 * name followed by its icon tag.
	 */
	private String describeSkill(Warrior warrior)
	{
		String skill;
		GlobalType type = GlobalType.fromId(warrior.getConfigId());
		// Support units show their support skill instead of an attack type
		switch (type)
		{
		case priest:
		case priest2:
			skill = UiUtils.getString2(R.string.skill_addHp);
			break;
		case shaman:
		case shaman2:
			skill = UiUtils.getString2(R.string.skill_addSpeed);
			break;
		default:
			AttackType attackType = warrior.getAttackType();
			skill = UiUtils.getString2(WarriorDescriptions.instance.getAttackTypeName(attackType));
			int attackTypeImageId = RestrainDialog.getAttackImageRes(attackType);
			// A non-positive resource id means there is no icon, so only the name is shown.
			if (attackTypeImageId > 0)
				skill += com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(attackTypeImageId, iconSize);
			break;
		}
		return skill;
	}

	private String describeArmor(Warrior warrior)
	{
		ArmorType armorType = warrior.getArmorType();
		String armor = UiUtils.getString2(WarriorDescriptions.instance.getArmorTypeName(armorType));
		
		int armorImageId = RestrainDialog.getArmorImageRes(armorType);
		// As with the attack icon, the tag is appended only for a positive resource id.
		if (armorImageId > 0)
			armor += com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(armorImageId, iconSize);
		
		return armor;
	}
	
	private String formatAttackValue(Warrior warrior)
	{
		GlobalType type = GlobalType.fromId(warrior.getConfigId());
		// Shamans boost speed, so their value is shown as a percentage
		switch (type)
		{
		case shaman:
		case shaman2:
				// A max hit of 0.25 is shown as "25.0%".
				return String.format("%.1f%%", warrior.getMaxHit() * 100.0F);
		default:
			// One decimal place, so 12.34 is shown as "12.3".
			return String.format("%.1f", warrior.getMaxHit());
		}
	}
	
	/**
	 * Every row toggled here gets an explicit visibility in both branches, so reusing the view for
	 * a different warrior leaves no stale rows.
	 */
	public void setWarrior(Warrior warrior)
	{
		int typeId = warrior.getConfigId();
		GlobalType type = GlobalType.fromId(typeId);
		if (type.isHero())
		{
			warriorNameText.setText(ItemConfigs.INSTANCE.getDisplayName(typeId));
			findViewById(R.id.medal_row).setVisibility(View.VISIBLE);
			
			// Any warrior whose type is a hero must be an AbilityWarrior, or this cast throws.
			AbilityWarrior abilityWarrior = (AbilityWarrior) warrior;
			int level = GameConfig.INSTANCE.findLevel(abilityWarrior.getConfigId(), abilityWarrior.randomIdleTime());
			// -1 means no level was found; otherwise the level is shown one-based, so 0 is
			// displayed as "1".
			if (level != -1)
				medalLevelText.setText(UiUtils.formatResource(R.string.level_short, String.valueOf(level + 1)));
			else
				medalLevelText.setText(R.string.farlevel_warrior);
			
			findViewById(R.id.data_row).setVisibility(View.GONE);
			findViewById(R.id.magic_row).setVisibility(View.GONE);
		}
		else
		{
			findViewById(R.id.medal_row).setVisibility(View.GONE);
			
			int warriorLevel = warrior.getKindId();
			warriorNameText.setText(UiUtils.toHtml(ItemConfigs.getItemName(type, warriorLevel)));
			StringBuilder data = new StringBuilder();
			// Special skills are written into the builder, and an empty result hides the whole
			// row.
			WarriorDescriptions.instance.appendSpecialSkills(warrior, data, false, false);
			if (data.length() > 0)
			{
				findViewById(R.id.data_row).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.data_text)).setText(UiUtils.toHtml(data.toString()));
			}
			else
			{
				findViewById(R.id.data_row).setVisibility(View.GONE);
			}
			
			int magicId = warrior.getMagicType();
			int magicLevel = warrior.getMagicLevel();
			// A magic id of 0 means the unit has no magic; the magic level is shown one-based,
			// like the medal level.
			if (magicId != 0)
			{
				findViewById(R.id.magic_row).setVisibility(View.VISIBLE);
				magicText.setText(WarriorMagicConfig.getName(magicId) + " : " + UiUtils.formatResource(R.string.level_short, String.valueOf(magicLevel + 1)));
			}
			else
			{
				findViewById(R.id.magic_row).setVisibility(View.GONE);
			}
		}
		
		// Both branches reach here, so attack, armor, life and value fields are refreshed for
		// every warrior.
		attackText.setText(UiUtils.toHtml(describeSkill(warrior)));
		armorText.setText(UiUtils.toHtml(describeArmor(warrior)));
		
		// Max HP is truncated rather than rounded, so 120.7 is shown as "120".
		lifeText.setText(String.valueOf((int) warrior.getMaxHp()));
		attackValueText.setText(formatAttackValue(warrior));
		armorValueText.setText(String.format("%.1f", warrior.getArmor()));
		// The range is shown as rangeX plus one, printed as a float, so a rangeX of 2 is shown as
		// "3.0".
		attackRangeText.setText(String.valueOf(warrior.getConfig().rangeX + 1.0F));
	}
}
