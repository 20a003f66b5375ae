package com.brarotra.fantasyland.items.buildings;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A full gold mine is tapped; DataManager.harvest sends building/harvest_at for the own
 * city, the server moves the mined gold into the city and the client's city holds it; a crystal
 * mine (the config's type 12) brings its crystal in the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class HarvestTest extends CityTestSupport {
	@Test
	public void tappedFullMineBringsItsGoldIn() throws Exception {
		// An hour mined: the config's max_produce_time.
		placeBuildings(0, building("m1", GlobalType.gold_mine, 0, 0, 1).put("p_type", 80).put("p_count", 30).put("p_time", 3600),
				building("m2", GlobalType.crystal_mine, 4, 0, 1).put("p_type", 81).put("p_count", 20).put("p_time", 3600));
		enterCity();
		// MineBuilding: past the production time the mine waits for its harvest.
		assertEquals(BuildingItem$Status.Harvest, item("m1").getStatus());

		onGameThread(() -> item("m1").onClick());

		JSONObject sent = awaitSent("building", "harvest_at");
		assertEquals("m1", sent.getString("building"));
		assertEquals(DataManager.instance.getCiKey(), sent.getString("tar_ci_k"));
		await(() -> DataManager.instance.getCurrentCity().getGold() == 30);
		assertEquals(0, server.getBuildings().getJSONObject(1).getInt("p_count"));
		// The mine on screen starts mining again.
		await(() -> item("m1").getStatus() == BuildingItem$Status.Producing);

		assertEquals(BuildingItem$Status.Harvest, item("m2").getStatus());
		onGameThread(() -> item("m2").onClick());
		await(() -> DataManager.instance.getCrystal() == 20);
		assertEquals(20, server.getItems().getCrystal());
	}

	/** A mine left for a month (its seconds past an int's milliseconds) waits for its harvest too. */
	@Test
	public void mineLeftForAMonthIsFull() throws Exception {
		placeBuildings(0, building("m1", GlobalType.gold_mine, 0, 0, 1).put("p_type", 80).put("p_count", 30).put("p_time", 30 * 24 * 3600));
		enterCity();
		assertEquals(BuildingItem$Status.Harvest, item("m1").getStatus());
	}

	/** The shooting range's finished rebirth of the archer, tapped, makes the four archers held reborn archers. */
	@Test
	public void tappedFinishedRebirthMakesRebornArchers() throws Exception {
		server.setHero(new JSONObject().put("so_lvls", new org.json.JSONArray().put(GlobalType.archer.getId()).put(2))
				.put("soldiers", new org.json.JSONArray().put(GlobalType.archer.getId()).put(4)));
		placeBuildings(0, building("r1", GlobalType.shooting, 0, 0, 1).put("level", 2).put("p_type", GlobalType.archer2.getId()).put("p_count", 1));
		enterCity();
		await(() -> item("r1").getStatus() == BuildingItem$Status.Harvest);

		onGameThread(() -> item("r1").onClick());

		assertEquals("r1", awaitSent("building", "harvest_at").getString("building"));
		await(() -> DataManager.instance.getArmyData().isSoldierTypeAvailable(GlobalType.archer));
		assertEquals(4, DataManager.instance.getArmyData().getTotalCount(GlobalType.archer2));
	}

	/** The tap on a building whose upgrade time is over (BuildingItem.sendHarvest) completes it. */
	@Test
	public void tappedUpgradedBuildingCompletesTheUpgrade() throws Exception {
		// The smithy's upgrade time has run out (UpgradeCompleteTask marks it Upgraded).
		placeBuildings(0, building("s1", GlobalType.smithy, 0, 0, BuildingItem$Status.Upgrading.ordinal()).put("timeLeft", 0));
		enterCity();
		await(() -> item("s1") != null && item("s1").getStatus() == BuildingItem$Status.Upgraded);

		onGameThread(() -> item("s1").onClick());

		assertEquals("s1", awaitSent("building", "c_upg").getString("building"));
		assertEquals(1, server.getBuildings().getJSONObject(1).getInt("level"));
		await(() -> DataManager.instance.getCurrentCity().findBuildingById("s1").getLevel() == 1);
	}
}
