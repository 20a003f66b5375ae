package com.brarotra.fantasyland.activities.upgrade;

import static org.junit.Assert.assertEquals;

import android.widget.Gallery;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J18: the smithy lists the footman's next level; its dialog's confirm pays and sends the upgrade
 * through DataManager.upgradeBuilding (building/produce in the smithy), and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SoldierUpgradeActivityTest extends CityTestSupport {
	@Test
	public void confirmedUpgradeIsMadeInTheSmithy() throws Exception {
		placeBuildings(1000, building("s1", GlobalType.smithy, 0, 0, 0));
		enterCity();
		HandlerActivity.putValue("buildings", "s1");
		SoldierUpgradeActivity activity = Robolectric.buildActivity(SoldierUpgradeActivity.class).setup().get();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		GridItem page = (GridItem) gallery.getAdapter().getView(0, null, gallery);
		((BoardItem) page.getItems()[0][0]).fireClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof SoldierUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();

		JSONObject sent = awaitSent("building", "produce");
		assertEquals("s1", sent.getString("key"));
		assertEquals(GlobalType.footman.getId(), sent.getInt("p_type"));
		assertEquals(1, sent.getInt("p_count"));
		await(() -> activity.isFinishing());
		// The building in the city shows its production.
		await(() -> item("s1").getStatus() == BuildingItem$Status.Producing);
		assertEquals(1, server.getBuildings().getJSONObject(1).getInt("status"));
		// The smithy's price for the footman's upgrade (its product's 50 gold in the config).
		assertEquals(950, server.getItems().getGold());
	}

	/**
	 * The shooting range at its third level offers the archer of level 3 his reborn form (its
	 * level's product 202): confirmed, it is made there for the product's 100 gold.
	 */
	@Test
	public void archerIsRebornInTheShootingRange() throws Exception {
		server.setHero(new JSONObject().put("so_lvls", new org.json.JSONArray().put(GlobalType.archer.getId()).put(2)));
		placeBuildings(1000, building("r1", GlobalType.shooting, 0, 0, 0).put("level", 2));
		enterCity();
		HandlerActivity.putValue("buildings", "r1");
		SoldierUpgradeActivity activity = Robolectric.buildActivity(SoldierUpgradeActivity.class).setup().get();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		((BoardItem) ((GridItem) gallery.getAdapter().getView(0, null, gallery)).getItems()[0][0]).fireClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof SoldierUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();

		assertEquals(GlobalType.archer2.getId(), awaitSent("building", "produce").getInt("p_type"));
		await(() -> item("r1").getStatus() == BuildingItem$Status.Producing);
		assertEquals(900, server.getItems().getGold());
	}
}
