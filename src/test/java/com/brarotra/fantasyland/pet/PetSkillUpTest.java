package com.brarotra.fantasyland.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.LevelTableConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.WeakSpellConfig;
import com.brarotra.fantasyland.configs.war.SpellItemConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscCost;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PetSkillUpDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroConfigs;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.PetUpgradeScene;
import com.brarotra.fantasyland.ui.HeroSlot;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J30: a pet skill tapped in the pet screen opens its upgrade dialog (442); confirmed, it goes one
 * level up (pet/skill_up) for the gold its next level costs, and its slot shows the new level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class PetSkillUpTest extends ItemSceneSupport {
	// A recovery skill of the pet (the dialog's type 433: hp and hp per second per level).
	private static final int SKILL = 433;
	private static final int OTHER = 434;

	@After
	public void clearPetConfig() throws Exception {
		GameConfig.petSkillLevels = null;
		// The table is read once from the game config; the next test's config is read anew.
		java.lang.reflect.Field levels = LevelTableConfig.class.getDeclaredField("levels");
		levels.setAccessible(true);
		levels.set(LevelTableConfig.instance, null);
	}

	/** The war config with the skills' three levels ("heroSkill_l"), each level costing gold. */
	private static void loadSkills(int... skills) throws Exception {
		JSONArray levels = new JSONArray();
		for (int i = 0; i < 3; i++)
			levels.put(new JSONObject().put("v", new JSONObject().put("hp", 100 * (i + 1)).put("hpSec", 10 * (i + 1)))
					.put("stone", 0).put("mtrl", 0).put("gold", 50 * (i + 1)));
		// As the war config's loader takes a "heroSkill_l" entry (WarBattleConfig.onSpellLoaded).
		HeroConfigs.load();
		for (int skill : skills) {
			JSONObject spell = new JSONObject().put("t", skill).put("spt", "hpForWeak").put("lvData", levels);
			ItemMiscCost cost = ItemMiscManager.instance.addCostItem(spell, levels, skill);
			new SpellItemConfig(spell, WeakSpellConfig.parseAll(skill, 5, levels), cost);
		}
		// The pet level each skill level needs ("pet_skill_lvs"): 1, 1, 5; the other skill's
		// second level needs 5.
		GameConfig.petSkillLevels = "[{\"id\":" + SKILL + ",\"lv\":[1,1,5]},{\"id\":" + OTHER + ",\"lv\":[1,5,5]}]";
	}

	@Test
	public void confirmedSkillGoesOneLevelUp() throws Exception {
		items.setPet(new JSONObject().put("id", GlobalType.pet_orc_1.getId()).put("xp", 0)
				.put("n0", new JSONObject().put("level", 1).put("xp", 0))
				.put("skills", new JSONArray().put(SKILL).put(0)), new JSONArray());
		items.setPetSkillCosts(SKILL, 50, 100, 150);
		items.setGold(300);
		final HeroSlot slot = open()[0];
		assertEquals(SKILL, slot.getItem().skillId);
		tap(slot).getRightButton().performClick();

		JSONObject body = awaitSent("pet", "skill_up");
		assertEquals(SKILL, body.getInt("type"));
		assertEquals(1, body.getInt("level"));
		await(() -> DataManager.instance.getPlayer().getPet().findSkill(SKILL).skillLevel == 1);
		assertEquals(200, items.getGold());
		await(() -> slot.getItem().skillLevel == 1);
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * A skill not yet enabled (level -1) is enabled at level 0 for its first level's cost; a skill
	 * whose next level needs a higher pet level offers no confirm.
	 */
	@Test
	public void disabledSkillIsEnabledAndPetLevelBlocksTheNext() throws Exception {
		items.setPet(new JSONObject().put("id", GlobalType.pet_orc_1.getId()).put("xp", 0)
				.put("n0", new JSONObject().put("level", 1).put("xp", 0))
				.put("skills", new JSONArray().put(SKILL).put(-1).put(OTHER).put(0)), new JSONArray());
		items.setPetSkillCosts(SKILL, 50, 100, 150);
		items.setPetSkillCosts(OTHER, 50, 100, 150);
		items.setGold(300);
		final HeroSlot[] slots = open();

		PetSkillUpDialog dialog = tap(slots[1]);
		assertEquals(View.GONE, dialog.getRightButton().getVisibility());
		assertTrue(((TextView) dialog.findViewById(R.id.info)).getText().toString().endsWith("5"));
		dialog.cancel();
		settle();

		tap(slots[0]).getRightButton().performClick();
		assertEquals(0, awaitSent("pet", "skill_up").getInt("level"));
		await(() -> slots[0].getItem().skillLevel == 0);
		assertEquals(250, items.getGold());
		assertEquals(1, sent("pet", "skill_up").size());
	}

	/** Logs in, enters the pet screen; gives the slots of its pet panel. */
	private HeroSlot[] open() throws Exception {
		login();
		loadSkills(SKILL, OTHER);
		HeroConfigs.standInSkeleton(GlobalType.pet_orc_1, new String[0], "animation", "wait", "win", "play");
		enter(new PetUpgradeScene());
		return (HeroSlot[]) field(field(GameManager.instance.getState(), "panelView"), "slots");
	}

	/** The finger on the slot of the pet panel: gives the upgrade dialog it opens. */
	private static PetSkillUpDialog tap(HeroSlot slot) throws Exception {
		EventManager.instance.enqueue(new PointEvent(EventType.SingleTap, slot.getWorldX(), slot.getWorldY()));
		await(() -> ShadowDialog.getLatestDialog() instanceof PetSkillUpDialog && ShadowDialog.getLatestDialog().isShowing());
		return (PetSkillUpDialog) ShadowDialog.getLatestDialog();
	}
}
