/*
 * Holds one hero parsed from server JSON: its id, experience, primary and secondary HeroLevelData
 * blocks, and up to two skills in fixed slots. parse is the only place the fields are filled.
 * applyTechs and getTechValue read only the primary block's tech list, and getSkillPairs flattens
 * the skill slots back into id and level order.
 */
package com.brarotra.fantasyland.data.hero;

import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HeroData {

	private int heroId;

	private int experience;

	private HeroLevelData primary;

	private HeroLevelData secondary;

	private SkillEntry[] skills = new SkillEntry[2];

	/**
	 * Returns null for a null object. Absent keys give 0 for id and xp, null level blocks and
	 * empty skill slots.
	 */
	public static HeroData parse(JSONObject jsonObject) {
		if (jsonObject == null)
			return null;

		HeroData heroData = new HeroData();

		heroData.heroId = jsonObject.optInt("id");
		heroData.experience = jsonObject.optInt("xp");

		heroData.primary = HeroLevelData.parse(jsonObject.optJSONObject("n0"));
		heroData.secondary = HeroLevelData.parse(jsonObject.optJSONObject("n1"));

		if (jsonObject.has("skills")) {
			// Stored as flat (id, level) pairs
			int[] skills = JsonUtils.toIntArray(jsonObject.optJSONArray("skills"));
			if (skills != null) {
				// Pairs beyond two and a trailing odd element are dropped. For [5,3,8,1,9], the
				// length is 5 and 5 / 2 = 2, so the slots hold (5,3) and (8,1) and the 9 is
				// ignored.
				int skillCount = Math.min(2, skills.length / 2);
				for (int i = 0; i < skillCount; ++i) {
					SkillEntry entry = new SkillEntry();
					entry.skillId = skills[i * 2];
					entry.skillLevel = skills[i * 2 + 1];
					heroData.skills[i] = entry;
				}
			}
		}

		return heroData;
	}

	public SkillEntry getSkill(int index) {
		// An index outside 0 to 1 returns null instead of throwing, and an in-range slot may also
		// be null.
		return (index >= 0 && index < 2) ? skills[index] : null;
	}

	/**
	 * Adds every primary tech value to the bonuses, keyed through GlobalType.fromId. It does
	 * nothing when there is no primary block or tech list.
	 */
	public void applyTechs(TechBonuses armyBonuses) {
		if (primary == null || primary.techs == null)
			return;

		for (TechEntry techEntry : primary.techs)
			armyBonuses.addValue(GlobalType.fromId(techEntry.techId), techEntry.techValue);
	}

	/**
	 * Skips empty slots and negative levels. For example, slots (5,3) and (8,-1) give [5,3].
	 */
	public Integer[] getSkillPairs() {
		final List<Integer> skillPairs = new ArrayList<>();
		for (int i = 0; i < 2; ++i)
			if (skills[i] != null && skills[i].skillLevel >= 0) {
				skillPairs.add(skills[i].skillId);
				skillPairs.add(skills[i].skillLevel);
			}
		Integer[] output = new Integer[skillPairs.size()];
		skillPairs.toArray(output);
		return output;
	}

	public int getId() {
		return heroId;
	}

	/**
	 * Returns the first slot whose id matches, or null.
	 */
	public SkillEntry findSkill(int skillId) {
		for (int i = 0; i < 2; ++i)
			if (skills[i] != null && skills[i].skillId == skillId)
				return skills[i];
		return null;
	}

	/**
	 * Returns the first matching primary tech value, or 0 when there is no match, no primary block
	 * or no tech list.
	 */
	public float getTechValue(int techId) {
		if (primary == null || primary.techs == null)
			return 0;

		for (TechEntry techEntry : primary.techs)
			if (techEntry.techId == techId)
				return techEntry.techValue;
		return 0;
	}

	public int getExperience() {
		return experience;
	}

	public int getPrimaryLevel() {
		return primary != null ? primary.level : 0;
	}

	public int getSecondaryLevel() {
		return secondary != null ? secondary.xp : 0;
	}

	public int getPrimaryExperience() {
		return primary != null ? primary.xp : 0;
	}

	public HeroLevelData getPrimary() {
		return primary;
	}

	public HeroLevelData getSecondary() {
		return secondary;
	}
}
