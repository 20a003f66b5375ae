package com.brarotra.fantasyland.activities.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The smithy lists the footman's next level; its dialog's confirm pays and sends the upgrade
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

	/** The life that the research screen's card of its first soldier reads (the smithy's footman). */
	private int footmanCardLife() throws Exception {
		HandlerActivity.putValue("buildings", "s1");
		SoldierUpgradeActivity activity = Robolectric.buildActivity(SoldierUpgradeActivity.class).setup().get();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		BoardItem card = (BoardItem) ((GridItem) gallery.getAdapter().getView(0, null, gallery)).getItems()[0][0];
		String text = ((TextView) card.findViewById(R.id.description)).getText().toString();
		activity.finish();
		Matcher life = Pattern.compile(activity.getString(R.string.life) + ":(\\d+)").matcher(text);
		assertTrue(text, life.find());
		return Integer.parseInt(life.group(1));
	}

	/**
	 * The footman's upgrade made in the smithy is harvested there (building/harvest_at): his level
	 * rises, and the smithy's card of the footman reads more life than before.
	 */
	@Test
	public void harvestedUpgradeRaisesTheSoldiersStats() throws Exception {
		placeBuildings(0, building("s1", GlobalType.smithy, 0, 0, 1).put("p_type", GlobalType.footman.getId()).put("p_count", 1));
		enterCity();
		await(() -> item("s1").getStatus() == BuildingItem$Status.Harvest);
		int before = footmanCardLife();

		onGameThread(() -> item("s1").onClick());
		assertEquals("s1", awaitSent("building", "harvest_at").getString("building"));
		await(() -> DataManager.instance.getArmyData().getSoldierLevel(GlobalType.footman) == 1);
		int after = footmanCardLife();
		assertTrue(before + " -> " + after, after > before);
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
