package com.brarotra.fantasyland.items.buildings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.chestreward.ChestActionDialog;
import com.brarotra.fantasyland.dialog.CityResTransferDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The special buildings' ring buttons (BuildingActionPanel's produce → openActivity, check →
 * onTouchAction): the store (LotteryBuilding) opens dialog 306, the portal (RotatingBuilding)
 * dialog 335, and the stone mine, the church and the tree show what they give.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialBuildingsTest extends CityTestSupport {

	/** The managed dialog of this id, once showing (a waiting dialog may show over it). */
	private static Dialog awaitDialog(final int id, final Class<?> type) throws Exception {
		final ShadowActivity activity = Shadow.extract(HandlerActivity.getActiveActivity());
		await(() -> type.isInstance(activity.getDialogById(id)) && activity.getDialogById(id).isShowing());
		return activity.getDialogById(id);
	}

	@Test
	public void specialBuildingsOpenTheirScreens() throws Exception {
		placeBuildings(1000, building("s1", GlobalType.store, 0, 0, 0), building("p1", GlobalType.portal, 4, 0, 0),
				building("m1", GlobalType.stone_mine, 8, 0, 0), building("c1", GlobalType.church, 0, 4, 0),
				building("t1", GlobalType.tree, 4, 4, 0));
		enterCity();

		// The stone mine, the church and the tree show what they give (ShowStoneProduceInfo, BuildingInfoToast).
		for (String key : new String[] { "m1", "c1", "t1" }) {
			ShadowToast.reset();
			tapRing(key, "checkButton");
			await(() -> ShadowToast.getLatestToast() != null);
		}
		// The store's helper chest: the new player's empty slots, still filling.
		tapRing("s1", "checkButton");
		Dialog chest = awaitDialog(306, ChestActionDialog.class);
		await(() -> ((android.widget.GridView) chest.findViewById(R.id.grid_view)).getAdapter().getCount() == 4);
		assertEquals(View.VISIBLE, chest.findViewById(R.id.grid_view).getVisibility());
		assertEquals(View.GONE, chest.findViewById(R.id.wait_layout).getVisibility());
		chest.dismiss();
		tapRing("p1", "produceButton");
		awaitDialog(335, CityResTransferDialog.class).dismiss();
	}

	/**
	 * The store's free lottery: a store whose lottery is ready (status Harvest) shows its sprite, whose tap
	 * (building/r_burn) draws the wheel for nothing (its first reward, 100 gold) and takes the store away.
	 */
	@Test
	public void storesFreeLotteryIsDrawn() throws Exception {
		placeBuildings(1000, building("s1", GlobalType.store, 0, 0, 2));
		enterCity();
		final com.brarotra.fantasyland.ui.building.BuildingButton[] sprite = new com.brarotra.fantasyland.ui.building.BuildingButton[1];
		await(() -> (sprite[0] = item("s1").getUiManager().findBuildingSprite(item("s1"))) != null);
		com.brarotra.fantasyland.TouchSupport.tap(sprite[0]);
		assertEquals("s1", awaitSent("building", "r_burn").getString("key"));
		await(() -> item("s1") == null);
		// The castle is left.
		assertEquals(1, server.getBuildings().length());
		assertEquals(1100, server.getItems().getGold());
		await(() -> DataManager.instance.getGold() == 1100);
	}
}
