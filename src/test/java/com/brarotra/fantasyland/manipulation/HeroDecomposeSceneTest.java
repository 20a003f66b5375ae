package com.brarotra.fantasyland.manipulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.herodecompose.DecomposeResultDialog;
import com.brarotra.fantasyland.herodecompose.DecomposeWarnDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An equipment picked in the decompose scene is shown in the furnace with what it gives;
 * confirmed in the warning, hero/decomposes breaks it into materials, shown in the result.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroDecomposeSceneTest extends ItemSceneSupport {
	private static final int SWORD = 1001;
	private static final int BARE_SWORD = 1004;
	private static final int MATERIAL = GlobalType.PropHeroItem1.getId();

	private static int heldCount(int id) {
		CountedRecord prop = DataManager.instance.getHeroData().getPropById(id);
		return prop == null ? 0 : prop.getCount();
	}

	private static boolean holdsEquip(long key) {
		LifeRecord[] equips = DataManager.instance.getHeroData().getEquipDecoNoOrderItems();
		for (int i = 0; equips != null && i < equips.length; i++)
			if (equips[i].getKey() == key)
				return true;
		return false;
	}

	/** The sword picked into the furnace and the decompose confirmed in the warning. */
	private DecomposePanel decomposeSword(final int sword) throws Exception {
		// The alchemy lab's ring: its detail pane (ScenePortalBuilding.openBuildingDetail) opens the furnace.
		placeBuilding("a1", GlobalType.alchemy_lab);
		login();
		tapRing("a1", R.array.altas3_building_update);
		await(() -> GameManager.instance.getState() instanceof DecomposePanel);
		final DecomposePanel panel = (DecomposePanel) GameManager.instance.getState();
		await(() -> panel.composer != null);
		// A tap on the sword in the inventory flies it into the furnace (DecomposeLayer.focusAt).
		tap(panel.composer, sword);
		await(() -> panel.heroDecompose.hasSelection());
		onGameThread(() -> {
			try {
				release((Button) field(panel, "decomposeButton"));
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		assertEquals(sword == SWORD ? Integer.valueOf(3) : null, panel.heroDecompose.getRewardCounts().get(MATERIAL));
		await(() -> ShadowDialog.getLatestDialog() instanceof DecomposeWarnDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
		return panel;
	}

	@Test
	public void pickedEquipmentIsBrokenIntoMaterials() throws Exception {
		// The sword breaks into 3 of the material (the game config's "heroEquip_l" "mtrl").
		final long sword = items.addEquip(SWORD);
		decomposeSword(SWORD);

		JSONObject body = awaitSent("hero", "decomposes");
		assertEquals(sword, body.getJSONArray("equips").getLong(0));
		assertEquals(0, body.getJSONArray("skills").length());
		await(() -> heldCount(MATERIAL) == 3);
		assertFalse(holdsEquip(sword));
		await(() -> ShadowDialog.getLatestDialog() instanceof DecomposeResultDialog && ShadowDialog.getLatestDialog().isShowing());
	}

	/** Refused by the server (a sword with no "mtrl" breaks into nothing): the furnace empties again. */
	@Test
	public void refusedDecomposeClearsTheFurnace() throws Exception {
		final long sword = items.addEquip(BARE_SWORD);
		final DecomposePanel panel = decomposeSword(BARE_SWORD);

		awaitSent("hero", "decomposes");
		await(() -> !panel.heroDecompose.hasSelection());
		assertTrue(panel.heroDecompose.getRewardCounts().isEmpty());
		assertTrue(holdsEquip(sword));
		assertEquals(0, heldCount(MATERIAL));
	}
}
