package com.brarotra.fantasyland.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PetSkillUpDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.PetUpgradeScene;
import com.brarotra.fantasyland.ui.HeroSlot;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A pet skill tapped in the pet screen opens its upgrade dialog (442); confirmed, it goes one
 * level up (pet/skill_up) for the gold its next level costs, and its slot shows the new level.
 */
@RunWith(RobolectricTestRunner.class)
public class PetSkillUpTest extends ItemSceneSupport {
	// Recovery skills of the pet, whose levels cost gold; the second's level 2 needs pet level 5
	// (the game config's "heroSkill_l" and "pet_skill_lvs").
	private static final int SKILL = 443;
	private static final int OTHER = 444;

	@Test
	public void confirmedSkillGoesOneLevelUp() throws Exception {
		items.setPet(new JSONObject().put("id", GlobalType.pet_orc_1.getId()).put("xp", 0)
				.put("n0", new JSONObject().put("level", 1).put("xp", 0))
				.put("skills", new JSONArray().put(SKILL).put(0)), new JSONArray());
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
		items.setGold(300);
		final HeroSlot[] slots = open();

		PetSkillUpDialog dialog = tap(slots[1]);
		assertEquals(View.GONE, dialog.getRightButton().getVisibility());
		// The next level asks for a pet of level 5.
		assertEquals(com.brarotra.framework.ui.UiUtils.formatResource(R.string.pet_lv_required,
				com.brarotra.fantasyland.war.WarPetManager.getPetName(GlobalType.pet_orc_1.getId()), "5"),
				((TextView) dialog.findViewById(R.id.info)).getText().toString());
		dialog.cancel();
		settle();

		tap(slots[0]).getRightButton().performClick();
		assertEquals(0, awaitSent("pet", "skill_up").getInt("level"));
		await(() -> DataManager.instance.getPlayer().getPet().findSkill(SKILL).skillLevel == 0);
		assertEquals(250, items.getGold());
		assertEquals(1, sent("pet", "skill_up").size());
	}

	/** Logs in, taps the pet house in the city; gives the slots of the pet screen's panel. */
	private HeroSlot[] open() throws Exception {
		placeBuilding("p1", GlobalType.pet_house);
		login();
		tapBuilding("p1");
		await(() -> SceneManager.instance.getCurrentScene() instanceof PetUpgradeScene && field(GameManager.instance.getState(), "panelView") != null);
		return (HeroSlot[]) field(field(GameManager.instance.getState(), "panelView"), "slots");
	}

	/** The finger on the slot of the pet panel: gives the upgrade dialog it opens. */
	private static PetSkillUpDialog tap(HeroSlot slot) throws Exception {
		EventManager.instance.enqueue(new PointEvent(EventType.SingleTap, slot.getWorldX(), slot.getWorldY()));
		await(() -> ShadowDialog.getLatestDialog() instanceof PetSkillUpDialog && ShadowDialog.getLatestDialog().isShowing());
		return (PetSkillUpDialog) ShadowDialog.getLatestDialog();
	}
}
