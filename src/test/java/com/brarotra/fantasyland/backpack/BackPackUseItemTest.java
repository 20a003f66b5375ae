package com.brarotra.fantasyland.backpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.configs.items.PropItemConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Items of the backpack are used through ItemActionHelper from the prop page of the hero
 * editor (ItemBackPackLayout of props, its use button; the city menu's BackPackScene shows
 * HeroItemBackPackLayout, which has only give, protect and reborn): a prop is used (prop/use takes
 * one of it, and the "used" notice shows), a building goes to the planning scene to be placed.
 */
@RunWith(RobolectricTestRunner.class)
public class BackPackUseItemTest extends ItemSceneSupport {
	private static final int GOLD_ADD = GlobalType.PropGoldAdd.getId();

	private static int heldCount(int id) {
		Record[] all = DataManager.instance.getHeroData().getEffects();
		for (int i = 0; all != null && i < all.length; i++)
			if (all[i].getId() == id)
				return ((CountedRecord) all[i]).getCount();
		return 0;
	}

	/** The prop page of the hero editor, its backpack layout (ItemBackPackLayout of props). */
	private ItemBackPackLayout openPropPage() throws Exception {
		openHeroEditor(R.id.prop_button);
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "propGroup") != null);
		return (ItemBackPackLayout) ((MyItemUIGroupWithPage) field(state, "propGroup")).getItemGroup();
	}

	/** Taps the item of this id and presses the use button the selection shows. */
	private void use(final ItemBackPackLayout layout, final int id) throws Exception {
		tap(layout, id);
		releaseShown(layout, layout.getSecondButton());
	}

	@Test
	public void propIsUsedFromTheBackpack() throws Exception {
		final long key = items.addProp(GOLD_ADD, 2);
		login();
		ItemBackPackLayout layout = openPropPage();

		use(layout, GOLD_ADD);
		JSONObject sent = awaitSent("prop", "use");
		assertEquals(key, sent.getLong("key"));
		assertEquals(1, sent.getInt("count"));
		assertEquals(1, items.countOf(GOLD_ADD));
		await(() -> heldCount(GOLD_ADD) == 1);
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(sent("prop", "use").size() == 1);
	}

	/** A building of the backpack (a tech lab, which the city may still have) goes to the planning scene to be placed. */
	@Test
	public void buildingItemOpensThePlanningScene() throws Exception {
		items.addProp(GlobalType.tech_lab.getId(), 1);
		server.getCity().put("size", 40);
		login();
		ItemBackPackLayout layout = openPropPage();

		use(layout, GlobalType.tech_lab.getId());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityPlanningScene);
		assertTrue(sent("prop", "use").isEmpty());
	}
}
