package com.brarotra.fantasyland.items.buildings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.dialog.BuildingUpgradeDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityMovingScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A house in the city, opened by its ring (what a press on it does through
 * LongPressGesture → CityScreen.beginMoveBuilding) and driven by the ring's buttons.
 * The "more land" dialog is opened by the button of the HUD's build screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CityUpgradeTest extends CityTestSupport {
	private static final int IDLE = 0;
	private static final int UPGRADING = 3;
	/** Whether an upgrading house waits for alliance help (BuildingState.requiresHelp). */
	private boolean helpWanted;

	/** A 2x2 house (three levels, 200 gold to reach the second in the server's config) in the city. */
	private void enterCityWithHouse(int gold, int status, JSONObject... others) throws Exception {
		JSONObject house = building("h1", GlobalType.house, 0, 0, status);
		if (status == UPGRADING)
			house.put("timeLeft", 600).put("req_help", helpWanted);
		placeBuildings(gold, house);
		placeBuildings(gold, others);
		enterCity();
	}

	private static void tapRing(int picture) throws Exception {
		tapRing("h1", picture);
	}

	/** Opens the building's ring (what a press on it does) and taps its button of this picture. */
	private static void tapRing(String key, int picture) throws Exception {
		onGameThread(() -> item(key).getUiManager().beginMoveBuilding(item(key)));
		com.brarotra.fantasyland.TouchSupport.tap(item(key).getUiManager().getBuildingMenu(), picture);
	}

	private static Dialog awaitDialog(final Class<?> type) throws Exception {
		await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/** The client's stored state of the building (what the next city scene is made from). */
	private static BuildingState city(String key) {
		return com.brarotra.fantasyland.data.DataManager.instance.getCurrentCity().findBuildingById(key);
	}

	private JSONObject serverBuilding(String key) throws Exception {
		JSONArray buildings = server.getBuildings();
		for (int i = 0; i < buildings.length(); i++)
			if (key.equals(buildings.getJSONObject(i).optString("key")))
				return buildings.getJSONObject(i);
		return null;
	}

	@Test
	public void upgradeFromRingStartsTimerOnServerAndCity() throws Exception {
		enterCityWithHouse(230, IDLE);
		tapRing(R.array.altas3_building_update);
		// Dialog 344 shows the next level's price; its confirm goes through PurchaseHelper.
		Dialog dialog = awaitDialog(BuildingUpgradeDialog.class);
		View confirm = dialog.findViewById(R.id.right_bottom_button);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		confirm.performClick();

		assertEquals("h1", awaitSent("building", "upgrade").getString("building"));
		assertEquals(UPGRADING, serverBuilding("h1").getInt("status"));
		// The reply reaches the city's data and the house on screen (its ring and timer).
		await(() -> city("h1").getStatus() == BuildingItem$Status.Upgrading && item("h1").getStatus() == BuildingItem$Status.Upgrading);
		BuildingState data = city("h1");
		assertTrue(data.getTimeLeft() > 500 && data.getTimeLeft() <= 600);
		assertEquals(0, data.getLevel());
		// The 200 gold are paid: a second 200-gold upgrade is out of reach.
		assertEquals(30, server.getItems().getGold());
		await(() -> com.brarotra.fantasyland.data.DataManager.instance.getCurrentCity().getGold() == 30);
	}

	@Test
	public void upgradeWithoutGoldSendsNothing() throws Exception {
		// 100 gold for a 200-gold upgrade and no mojo to make up for it: the mojo store is offered.
		enterCityWithHouse(100, IDLE);
		tapRing(R.array.altas3_building_update);
		awaitDialog(BuildingUpgradeDialog.class).findViewById(R.id.right_bottom_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(sent("building", "upgrade").isEmpty());
		assertEquals(IDLE, serverBuilding("h1").getInt("status"));
	}

	@Test
	public void upgradeShortOfGoldIsPaidInMojo() throws Exception {
		// 100 gold for a 200-gold upgrade: dialog 301 asks the whole price in mojo (200 at the config's gold_rate 1).
		server.getItems().setMojo(300);
		enterCityWithHouse(100, IDLE);
		tapRing(R.array.altas3_building_update);
		awaitDialog(BuildingUpgradeDialog.class).findViewById(R.id.right_bottom_button).performClick();
		awaitDialog(MessageDialog.class).findViewById(R.id.leftButton).performClick();

		awaitSent("building", "upgrade");
		assertEquals(UPGRADING, serverBuilding("h1").getInt("status"));
		assertEquals(100, server.getItems().getMojo());
		assertEquals(100, server.getItems().getGold());
	}

	@Test
	public void cancelFromRingStopsUpgrade() throws Exception {
		enterCityWithHouse(1000, UPGRADING);
		tapRing(R.array.altas3_cancel);
		// confirm_cancel: yes sends building/cancel.
		Dialog dialog = awaitDialog(MessageDialog.class);
		dialog.findViewById(R.id.leftButton).performClick();

		assertEquals("h1", awaitSent("building", "cancel").getString("building"));
		assertEquals(IDLE, serverBuilding("h1").getInt("status"));
		await(() -> city("h1").getStatus() == BuildingItem$Status.Idle && item("h1").getStatus() == BuildingItem$Status.Idle);
	}

	@Test
	public void speedUpFromRingFinishesWithFunnelsThenMojo() throws Exception {
		server.getItems().setMojo(100);
		// One time funnel (22030, 30 minutes in the server's config) and a second upgrading house.
		server.getItems().addProp(GlobalType.PropTimeFunnel.getId(), 1);
		enterCityWithHouse(1000, UPGRADING, building("h2", GlobalType.house, 4, 0, UPGRADING).put("timeLeft", 600));
		// The funnel pays the 600 s left: its confirm asks for 1 and building/speedup is paid with funnels.
		tapRing("h1", R.array.altas3_building_speedup);
		Dialog dialog = awaitDialog(MessageDialog.class);
		assertTrue(((android.widget.TextView) dialog.findViewById(R.id.message)).getText().toString().contains("1 Time funnel"));
		dialog.findViewById(R.id.leftButton).performClick();

		assertEquals("0", awaitSent("building", "speedup").getString("u_mo"));
		await(() -> city("h1").getStatus() == BuildingItem$Status.Idle && city("h1").getLevel() == 1);
		assertEquals(0, server.getItems().countOf(GlobalType.PropTimeFunnel.getId()));
		await(() -> com.brarotra.fantasyland.data.DataManager.instance.getProps().countByType(GlobalType.PropTimeFunnel.getId()) == 0);
		assertEquals(100, server.getItems().getMojo());

		// No funnels left: a mojo a minute (the config's build_time_per_count), the 600 s cost 10,
		// confirmed in dialog 302 and paid with mojo.
		tapRing("h2", R.array.altas3_building_speedup);
		await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();

		await(() -> sent("building", "speedup").size() == 2);
		JSONObject sent = sent("building", "speedup").get(1);
		assertEquals("h2", sent.getString("building"));
		assertEquals("1", sent.getString("u_mo"));
		await(() -> city("h2").getStatus() == BuildingItem$Status.Idle && city("h2").getLevel() == 1);
		assertEquals(90, server.getItems().getMojo());
	}

	@Test
	public void moveFromRingSendsNewPlace() throws Exception {
		enterCityWithHouse(1000, IDLE);
		tapRing(R.array.altas3_building_move);
		// CityMovingScene (its CityPanel) opens and takes the house up to drag it (b_k).
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityMovingScene && pendingBuilding() != null);
		// Dropped on free cells, then the panel's confirm (CityCancelHandler) posts Cancel.
		onGameThread(() -> {
			pendingBuilding().placeAt(10, 12);
			EventManager.instance.post(EventType.Cancel);
		});

		JSONObject move = awaitSent("building", "move").getJSONArray("move").getJSONObject(0);
		assertEquals("h1", move.getString("key"));
		assertEquals(10, move.getInt("leftGrid"));
		assertEquals(12, serverBuilding("h1").getInt("topGrid"));
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene && item("h1") != null);
	}

	/** The building the moving scene's CollapseManipulator holds up. */
	private static BuildingItem pendingBuilding() {
		Object manipulator = com.brarotra.fantasyland.game.GameManager.instance.getState();
		if (!(manipulator instanceof com.brarotra.fantasyland.manipulation.gesture.CollapseManipulator))
			return null;
		return org.robolectric.util.ReflectionHelpers.getField(manipulator, "pendingBuilding");
	}

	@Test
	public void sellFromRingRemovesHouse() throws Exception {
		enterCityWithHouse(1000, IDLE);
		tapRing(R.array.altas3_building_sell);
		// confirm_to_sell (dialog 303): yes sells through building/r, and the house goes.
		awaitDialog(MessageDialog.class).findViewById(R.id.leftButton).performClick();

		assertEquals("h1", awaitSent("building", "r").getString("building"));
		assertTrue(sent("building", "harvest_at").isEmpty());
		assertEquals(null, serverBuilding("h1"));
		await(() -> item("h1") == null && city("h1") == null);
	}

	@Test
	public void moreLandWithMojoMakesCityBigger() throws Exception {
		server.getItems().setMojo(100);
		enterCityWithHouse(1000, IDLE);
		// Two mojo enlargements priced 5 and 10, each 4 cells wider (the config's enlarge_city_mojo).
		// The build screen's "more land" (MoreLandClickListener) opens dialog 436.
		openBuildScreen().getMoreLandButton().performClick();
		Dialog dialog = awaitDialog(com.brarotra.fantasyland.dialog.EnlargeCityDialog.class);
		dialog.findViewById(R.id.rightConfirm).performClick();
		awaitDialog(MessageDialog.class).findViewById(R.id.leftButton).performClick();

		// The confirm (302, the first price) sends the number of mojo enlargements made so far.
		assertEquals(0, awaitSent("city", "en_size2").getInt("count"));
		// The reply's city is 44 cells wide, the first price paid; the city scene is made again for it.
		await(() -> com.brarotra.fantasyland.data.DataManager.instance.getCurrentCity().getMapSize() == 44);
		assertEquals(95, com.brarotra.fantasyland.data.DataManager.instance.getMojo());
		assertEquals(1, com.brarotra.fantasyland.data.DataManager.instance.getCity().getResources().getSizeMj());
		awaitCityMadeAgain();
	}

	/**
	 * The reply's callback (BuildingActivity.finishBuildingScene) queues the city scene and its reset on the
	 * game's thread: both are awaited, or they are left queued and run before the next test's login.
	 */
	private static void awaitCityMadeAgain() throws Exception {
		await(() -> com.brarotra.fantasyland.game.GameManager.instance.getItemManager() != null
				&& (Integer) org.robolectric.util.ReflectionHelpers.getField(com.brarotra.fantasyland.game.GameManager.instance.getItemManager(), "gridSize") == 44 && item("h1") != null);
		onGameThread(() -> { });
	}

	@Test
	public void moreLandWithGoldAtCityLevelMakesCityBigger() throws Exception {
		enterCityWithHouse(1000, IDLE);
		// One step of land (the config's enlargeCosts): 300 gold, from the first city level; 4 cells wider.
		openBuildScreen().getMoreLandButton().performClick();
		Dialog dialog = awaitDialog(com.brarotra.fantasyland.dialog.EnlargeCityDialog.class);
		dialog.findViewById(R.id.leftConfirm).performClick();
		awaitDialog(MessageDialog.class).findViewById(R.id.leftButton).performClick();

		awaitSent("city", "en_size");
		await(() -> com.brarotra.fantasyland.data.DataManager.instance.getCurrentCity().getMapSize() == 44);
		assertEquals(700, com.brarotra.fantasyland.data.DataManager.instance.getGold());
		assertEquals(0, com.brarotra.fantasyland.data.DataManager.instance.getCity().getResources().getSizeMj());
		awaitCityMadeAgain();
	}

	@Test
	public void allianceHelpSpriteAsksForHelp() throws Exception {
		helpWanted = true;
		enterCityWithHouse(1000, UPGRADING);
		// BuildingItem.trySpeedUp put the alliance speed-up sprite (SpeedUpListener) over the house: a tap on it.
		final com.brarotra.fantasyland.ui.building.BuildingButton[] popup = new com.brarotra.fantasyland.ui.building.BuildingButton[1];
		onGameThread(() -> popup[0] = item("h1").openPopup());
		com.brarotra.fantasyland.TouchSupport.tap(popup[0]);

		awaitSent("building", "req_help");
		assertFalse(serverBuilding("h1").getBoolean("req_help"));
		await(() -> !city("h1").requiresHelp);
	}
}
