package com.brarotra.fantasyland.store;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.battle.configs.spellConfig.WeakSpellConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.SpellItemConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscCost;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.equip.FixEquipDialog;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the store's skill page a skill with no charge left takes the charge button; the fix
 * dialog (314) in mojo, confirmed, goes as shop/skill_ac (not the equipment's shop/equip_ac) and
 * the skill has its charge back.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSkillTabTest extends ItemSceneSupport {
	// A hero skill (the skill id range 400-499) recovering hp.
	private static final int SKILL = 433;

	@Test
	public void spentSkillIsChargedForMojo() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		items.setMojo(50);
		items.setFix(SKILL, 20, 3600);
		final long key = items.addSkill(SKILL, 0);
		items.setLife(key, 0);
		login();
		final StoreScene scene = openStore(R.id.skill_button);
		await(() -> scene.getManipulator().getSkillPanel() != null);
		final HeroStoreBase page = scene.getManipulator().getSkillPanel();
		// The spent skill touched in the backpack grid shows the charge button.
		tap((MyItemUIGroup) field(page, "inventoryList"), SKILL);
		releaseShown(page, (Button) field(page, "mainButton"));
		await(() -> ShadowDialog.getLatestDialog() instanceof FixEquipDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.cost_button2).performClick();
		confirmDialog();

		JSONObject sent = awaitSent("shop", "skill_ac");
		assertEquals(key, sent.getLong("key"));
		assertEquals(SKILL, sent.getInt("id"));
		assertEquals("mojo", sent.getString("type"));
		await(() -> DataManager.instance.getHeroData().getSkill(key).getLife() == 3600);
		assertEquals(30, items.getMojo());
	}
}
