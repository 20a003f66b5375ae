package com.brarotra.fantasyland.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.battle.configs.spellConfig.WeakSpellConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.SpellItemConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscCost;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.hero.edit.HeroEquipGrid;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.ui.equip.EquipmentPanel;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A skill selected in the hero editor's skill tab is upgraded from its Upgrade button: the
 * skill upgrade dialog (379) shows the stones and material the next level costs, and its confirm
 * sends shop/up_skill; the skill then has its next level.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillUpgradeDialogTest extends ItemSceneSupport {
	// A hero skill (the skill id range 400-499) recovering hp, with three levels.
	private static final int SKILL = 433;

	/** Upgraded once, the skill's Upgrade button takes a finger's tap again in the same visit. */
	@Test
	public void confirmedSkillGetsItsNextLevel() throws Exception {
		SkillUpgradeDialog dialog = openDialog(12);
		dialog.findViewById(R.id.confirm_button).performClick();

		JSONObject body = awaitSent("shop", "up_skill");
		assertEquals(key, body.getLong("key"));
		assertEquals(SKILL, body.getInt("type"));
		await(() -> items.skillLevelOf(key) == 1);
		assertEquals(8, items.getStone());
		assertEquals(4, items.countOf(MATERIAL));
		await(() -> DataManager.instance.getHeroData().getSkill(key).getLevel() == 1);

		// Level 2: 8 stones and 4 of the material.
		await(() -> !dialog.isShowing());
		com.brarotra.fantasyland.TouchSupport.tap((com.brarotra.framework.ui.buttons.Button) field(grid, "unlockButton"));
		await(() -> ShadowDialog.getLatestDialog() instanceof SkillUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		await(() -> items.skillLevelOf(key) == 2);
		assertEquals(0, items.getStone());
		assertEquals(0, items.countOf(MATERIAL));
	}

	/** Short of the stones the next level costs, the dialog's confirm is off and sends nothing. */
	@Test
	public void tooFewStonesLeaveTheConfirmOff() throws Exception {
		SkillUpgradeDialog dialog = openDialog(3);
		assertFalse(dialog.findViewById(R.id.confirm_button).isEnabled());
		dialog.findViewById(R.id.confirm_button).performClick();
		settle();
		assertTrue(sent("shop", "up_skill").isEmpty());
		assertEquals(0, items.skillLevelOf(key));
	}

	private static final int MATERIAL = GlobalType.PropHeroItem5.getId();
	private long key;
	private HeroEquipGrid grid;

	/**
	 * A level-0 skill in the backpack, its next level costing 4 stones and 2 of the material (of
	 * 6; the game config's "heroSkill_l" "lvData"): the skill tapped in the hero editor's skill
	 * tab, then its Upgrade button. Gives the dialog.
	 */
	private SkillUpgradeDialog openDialog(int stones) throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		items.setStone(stones);
		items.addProp(MATERIAL, 6);
		key = items.addSkill(SKILL, 0);
		login();
		openHeroEditor(R.id.heroskill_button);
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemViewPanel") != null && ((EquipmentPanel) field(state, "itemViewPanel")).skillEditor != null);
		grid = ((EquipmentPanel) field(state, "itemViewPanel")).skillEditor;
		tap(grid, SKILL);
		await(() -> ((com.brarotra.framework.ui.buttons.ButtonGroup) field(grid, "buttonGroup")).getChildren().contains(field(grid, "unlockButton")));
		com.brarotra.fantasyland.TouchSupport.tap((com.brarotra.framework.ui.buttons.Button) field(grid, "unlockButton"));
		await(() -> ShadowDialog.getLatestDialog() instanceof SkillUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		return (SkillUpgradeDialog) ShadowDialog.getLatestDialog();
	}
}
