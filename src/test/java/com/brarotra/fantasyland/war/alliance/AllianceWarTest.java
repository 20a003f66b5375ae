package com.brarotra.fantasyland.war.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.alli.SeaWarDialog;
import com.brarotra.fantasyland.dialog.alli.ShipSoldierDialog;
import com.brarotra.fantasyland.dialog.alli.SoldierBoardLayout;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.AllianceMapPanel;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.manipulation.My2DCamera;
import com.brarotra.fantasyland.manipulation.gesture.CityTapTest;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.war.prepare.LayoutScreen;
import com.brarotra.fantasyland_cn.uc.R;

import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A war plan (alliance, group or sea war) that the stand-in sends a member, entered
 * the player's way (the war building's button and the countdown dialog, the dock's sea-war dialog),
 * joins over HTTP, opens the realtime link to the battle server it names and shows AlliMapScene
 * with the battle's state, up to the battle's end and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceWarTest extends AllianceBattleTestSupport {

	/** A member who comes in after the hour of the war declared on South is told by 365 to join it. */
	@Test
	public void memberComingAfterTheWarsHourIsToldToJoin() throws Exception {
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South"));
		final long start = System.currentTimeMillis() + 8000;
		server.getAlliances().declareWar(8, start);
		server.getCity().put("size", 40);
		server.getBuildings().put(building("c1", GlobalType.alli_cage, 0, 0, 0));
		// The war's hour comes, then the member logs in.
		await(() -> System.currentTimeMillis() > start);
		member(null);
		final com.brarotra.fantasyland.ui.building.BuildingButton[] war = new com.brarotra.fantasyland.ui.building.BuildingButton[1];
		await(() -> (war[0] = ((com.brarotra.fantasyland.scenes.CityScene) com.brarotra.framework.scene.SceneManager.instance.getCurrentScene()).getView().findBuildingSprite(item("c1"))) != null);
		onGameThread(() -> { });
		await(() -> com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.isIdle());
		onGameThread(() -> { });
		AllianceMapPanel.touch(war[0].getCenterX(), war[0].getCenterY());
		android.widget.TextView text = (android.widget.TextView) shown(com.brarotra.fantasyland.dialog.alli.AllianceCountdownDialog.class).findViewById(R.id.other_info);
		assertEquals("The war with South has started. Join it now!", text.getText().toString());
	}

	/**
	 * The member enters the war the alliance declared on South (alli_war/declare's plan) from
	 * the war building's button (alliance/join_w), deploys
	 * through the map's layout button (AllianceWarJoinListener opens PrepareLayoutScene with
	 * AllianceJoinWar, whose confirm sends the layout over the realtime link and goes back to the
	 * map), where the server puts the unit at the own castle; the unit dragged on the map marches
	 * (ArmyNode.onDragEnd), and a march that takes the rival's castle ends the battle and the
	 * result shows (363).
	 */
	@Test
	public void memberDeploysAndTakesRivalCastle() throws Exception {
		// The city's army: a hero and ten footmen.
		server.setHero(new JSONObject().put("type", 150).put("soldiers", new JSONArray().put(150).put(1).put(100).put(10)));
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South"));
		server.getAlliances().declareWar(8, System.currentTimeMillis());
		enter(null);
		JSONObject join = sent("alliance", "join_w").get(0);
		assertEquals(8, join.getLong("key"));
		assertEquals(1, join.getInt("mi"));
		assertEquals(8, controller.getBattleData().getAllianceId());
		// The rival side is the plan's rival alliance.
		assertEquals("South", controller.getBattleData().getSecondUnit().getArmyName());

		LayoutScreen.deploy();
		final String self = DataManager.instance.getUserKey();
		await(() -> controller.getLogicMap().findUnit(self, 0) != null);
		assertEquals("3", server.getBattleServer().getOrders().get(0)[1]);

		// The unit is dragged from the own castle (node 1) to node 2, then on to the rival's castle (4).
		await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.manipulation.ManipulationState);
		AllianceMapPanel.drag(1, 2);
		await(() -> controller.getLogicMap().findUnit(self, 0).getNode() != null && controller.getLogicMap().findUnit(self, 0).getNode().getId() == 2);
		AllianceMapPanel.drag(2, 4);
		// The map shows its result panel 2 s after the end effect (showPanel(2000)): the test's
		// paused main looper is moved on in steps until it is shown.
		await(() -> {
			org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
			return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.war.result.AllianceResultDialog
					&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
		});
		assertEquals(com.brarotra.fantasyland.war.alliance.engine.LogicMap.Status.win, controller.getLogicMap().getStatus());
	}

	/**
	 * On a resource map (its "resourceModeData" target 100) the battle's bars (NumberLabel) show
	 * each side's resources and, after ':', the target, when the resources are refreshed.
	 */
	@Test
	public void resourceBattleBarsShowTheTarget() throws Exception {
		server.getBattleServer().getMap(1).put("resourceModeData", new JSONObject().put("res", 100));
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South"));
		server.getAlliances().declareWar(8, System.currentTimeMillis());
		enter(null);
		// What a resource update from the battle server posts.
		onGameThread(() -> com.brarotra.framework.events.EventManager.instance.post(com.brarotra.framework.events.EventType.RefreshRes));
		Object bar = ReflectionHelpers.getField(ReflectionHelpers.getField(AllianceMapPanel.of(GameManager.instance.getState()), "resourceUI"), "topBar");
		com.brarotra.framework.ui.NumberLabel slots = ReflectionHelpers.getField(bar, "slots");
		await(() -> "0:100".equals(TouchSupport.text(slots.getNumberText())));
	}

	/** The member enters the war before its start; a frame held up past the start still starts the battle. */
	@Test
	public void battleStartsAfterAFrameHeldPastItsStart() throws Exception {
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South"));
		server.getAlliances().declareWar(8, System.currentTimeMillis() + 20000);
		enter(null);
		onGameThread(() -> {
			try {
				Thread.sleep(Math.max(0, (long) controller.getLogicMap().getTimeLeft() * 1000) + 1500);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> controller.getLogicMap().isRunning());
	}

	private static java.util.List<SoldierBoardLayout> rows(android.view.View view) {
		java.util.List<SoldierBoardLayout> rows = new java.util.ArrayList<SoldierBoardLayout>();
		if (view instanceof SoldierBoardLayout)
			rows.add((SoldierBoardLayout) view);
		else if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				rows.addAll(rows(((android.view.ViewGroup) view).getChildAt(i)));
		return rows;
	}

	/**
	 * A tap on the dock opens its ring, whose sea-war pane is tapped through the ring's button
	 * group (TouchSupport: the city's SingleTap does not reach the ring's buttons yet): the sea-war dialog (423).
	 */
	private SeaWarDialog seaWarDialog() throws Exception {
		CityTapTest.tap(CityTapTest.object(com.brarotra.fantasyland.items.buildings.AllianceDock.class));
		// The ring shows a moment after the camera starts turning to the dock (CityScreen.beginPlacing) and
		// follows the dock while the camera moves: its pane is tapped once the ring is on the screen and stays.
		await(() -> {
			com.brarotra.framework.ui.UiNode ring = org.robolectric.util.ReflectionHelpers.getField(CityTapTest.cityScreen(), "placementPanel");
			return ring != null && org.robolectric.util.ReflectionHelpers.getField(ring, "currentItem") instanceof com.brarotra.fantasyland.items.buildings.AllianceDock
					&& ring.isVisible() && ring.getParent() == CityTapTest.cityScreen() && !com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.isMoving();
		});
		TouchSupport.tap(CityTapTest.cityScreen(), R.array.altas3_building_seawar);
		return shown(SeaWarDialog.class);
	}

	/**
	 * The city signed up for the sea war whose start has just passed: at the next reply (here the login) the
	 * stand-in has moved the war to its battle, with its plan against South, a stage that ends as long after the start
	 * as the signing lasted (15 s); 423 offers the battle, which its button enters on the war's sea map.
	 */
	@Test
	public void signedUpSeaWarComesToItsBattleAtItsStart() throws Exception {
		server.getBattleServer().putMap(new JSONObject("{\"id\":9,\"v\":1,\"seaModeData\":{\"totalH\":100,\"apUnit\":1,\"tile\":\"{\\\"width\\\":8,\\\"height\\\":5}\"},"
				+ "\"n\":[{\"id\":1,\"ty\":\"SC\",\"x\":100,\"y\":200},{\"id\":2,\"ty\":\"N\",\"x\":300,\"y\":200},"
				+ "{\"id\":3,\"ty\":\"TC\",\"x\":500,\"y\":200}],\"c\":[{\"lid\":1,\"rid\":2,\"d\":10},{\"lid\":2,\"rid\":3,\"d\":10}]}"));
		server.addCity(false);
		server.addCity(true);
		server.getCity().put("sea", new JSONObject().put("dock", 1).put("cmp_join", true).put("ship", new JSONArray()
				.put(new JSONObject().put("type", GlobalType.ship1.getId()).put("key", "s1").put("status", 1))));
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South"));
		server.getAlliances().setSeaWar(1, 15, 9);
		final long start = System.currentTimeMillis() + 15000;
		await(() -> System.currentTimeMillis() > start);
		member(null);
		assertTrue(DataManager.instance.getSeaData().getRemainingTime() > 0);
		android.widget.Button join = (android.widget.Button) seaWarDialog().findViewById(R.id.confirm_button);
		assertEquals(android.view.View.VISIBLE, join.getVisibility());
		assertEquals(com.brarotra.framework.ui.UiUtils.getString2(R.string.mplayer_join), join.getText().toString());
		join.performClick();
		awaitBattle();
		assertEquals("South", controller.getPlan().getDisplayName());
		assertEquals(com.brarotra.fantasyland.war.alliance.configs.MapConfig.Mode.Sea, controller.getMapConfig().getMode());
	}

	/**
	 * The city signed up for the sea war against South; past its battle stage (as long as the signing, 15 s) the
	 * next reply (here the login) finds the war over: 423 names the next war's battle and offers no join.
	 */
	@Test
	public void signedUpSeaWarIsOverAfterItsBattleStage() throws Exception {
		server.addCity(false);
		server.addCity(true);
		server.getCity().put("sea", new JSONObject().put("dock", 1).put("cmp_join", true).put("ship", new JSONArray()
				.put(new JSONObject().put("type", GlobalType.ship1.getId()).put("key", "s1").put("status", 1))));
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South"));
		server.getAlliances().setSeaWar(1, 15, 9);
		final long end = System.currentTimeMillis() + 30000;
		await(() -> System.currentTimeMillis() > end);
		member(null);
		SeaWarDialog dialog = seaWarDialog();
		String text = ((android.widget.TextView) dialog.findViewById(R.id.info)).getText().toString();
		assertTrue(text, text.startsWith("The next sea battle starts on "));
		assertEquals(android.view.View.GONE, dialog.findViewById(R.id.confirm_button).getVisibility());
	}

	/**
	 * 423 offers the signed-up city Quit while the war signs up (15 s); pressed just after the start, before any
	 * reply, the quit (alliance/j_sea) is refused as the game's "already in a war" (58), whose dialog leaves the city.
	 */
	@Test
	public void quitJustAfterTheSeaWarsStartIsRefused() throws Exception {
		server.addCity(false);
		server.addCity(true);
		server.getCity().put("sea", new JSONObject().put("dock", 1).put("cmp_join", true).put("ship", new JSONArray()
				.put(new JSONObject().put("type", GlobalType.ship1.getId()).put("key", "s1").put("status", 1))));
		server.getAlliances().setSeaWar(1, 15, 9);
		final long start = System.currentTimeMillis() + 15000;
		member(null);
		SeaWarDialog dialog = seaWarDialog();
		await(() -> System.currentTimeMillis() > start);
		dialog.findViewById(R.id.confirm_button).performClick();
		shown(com.brarotra.fantasyland.dialog.MessageDialog.class).getLeftTextButton().performClick();
		assertEquals(false, awaitSent("alliance", "j_sea").getBoolean("status"));
		await(() -> com.brarotra.framework.ui.UiUtils.getString2(R.string.alliance_already_fight).equals(String.valueOf(((android.widget.TextView)
				shown(com.brarotra.fantasyland.dialog.MessageDialog.class).findViewById(R.id.message)).getText())));
		shown(com.brarotra.fantasyland.dialog.MessageDialog.class).getBackButton().performClick();
		onGameThread(() -> { });
		assertTrue(com.brarotra.framework.scene.SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.CityScene);
	}

	/**
	 * 423 offers the city not signed up Submit while the war signs up (15 s); pressed just after the start, before
	 * any reply, the join (alliance/j_sea) is refused as the game's "cannot go to war now" (57), whose dialog leaves the
	 * city (not the unknown error's, which resets to the title screen).
	 */
	@Test
	public void joinJustAfterTheSeaWarsStartIsRefused() throws Exception {
		server.addCity(false);
		server.addCity(true);
		server.getCity().put("sea", new JSONObject().put("dock", 1).put("ship", new JSONArray()
				.put(new JSONObject().put("type", GlobalType.ship1.getId()).put("key", "s1").put("status", 1))));
		server.getAlliances().setSeaWar(1, 15, 9);
		final long start = System.currentTimeMillis() + 15000;
		member(null);
		SeaWarDialog dialog = seaWarDialog();
		await(() -> System.currentTimeMillis() > start);
		dialog.findViewById(R.id.confirm_button).performClick();
		assertEquals(true, awaitSent("alliance", "j_sea").getBoolean("status"));
		com.brarotra.fantasyland.dialog.MessageDialog refused = shown(com.brarotra.fantasyland.dialog.MessageDialog.class);
		assertEquals(com.brarotra.framework.ui.UiUtils.getString2(R.string.alliance_cannot_fight), ((android.widget.TextView) refused.findViewById(R.id.message)).getText().toString());
		refused.getBackButton().performClick();
		onGameThread(() -> { });
		assertTrue(com.brarotra.framework.scene.SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.CityScene);
	}

	/**
	 * A member whose hero has ten footmen, whose third city's dock has a ship, and whose alliance joined the ready sea
	 * war (plan 55 against "rival" on the sea map 9, its "seaModeData" making it a sea map, its "tile" open sea): the dock
	 * ring's sea-war pane (SeaWarRunnable) opens the sea-war dialog (423), whose join button enters the battle.
	 */
	private void readySeaWar() throws Exception {
		server.setHero(new JSONObject().put("type", 150).put("soldiers", new JSONArray().put(150).put(1).put(100).put(10)));
		server.getBattleServer().putMap(new JSONObject("{\"id\":9,\"v\":1,\"seaModeData\":{\"totalH\":100,\"apUnit\":1,\"tile\":\"{\\\"width\\\":8,\\\"height\\\":5}\"},"
				+ "\"n\":[{\"id\":1,\"ty\":\"SC\",\"x\":100,\"y\":200},{\"id\":2,\"ty\":\"N\",\"x\":300,\"y\":200},"
				+ "{\"id\":3,\"ty\":\"TC\",\"x\":500,\"y\":200}],\"c\":[{\"lid\":1,\"rid\":2,\"d\":10},{\"lid\":2,\"rid\":3,\"d\":10}]}"));
		server.addCity(false);
		server.addCity(true);
		server.getAlliances().setSeaWar(3, 0);
		server.getCity().put("sea", new JSONObject().put("dock", 1).put("status", 3).put("cmp_join", true).put("ship", new JSONArray()
				.put(new JSONObject().put("type", GlobalType.ship1.getId()).put("key", "s1").put("status", 1))));
		member("{\"key\":55,\"mi\":9,\"mo\":0,\"map\":2,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
	}

	@Test
	public void seaWarEntersSeaMap() throws Exception {
		readySeaWar();
		android.view.View join = seaWarDialog().findViewById(R.id.confirm_button);
		assertEquals(android.view.View.VISIBLE, join.getVisibility());
		join.performClick();
		awaitBattle();
		assertEquals(9, sent("alliance", "join_w").get(0).getInt("mi"));
		assertEquals(com.brarotra.fantasyland.war.alliance.configs.MapConfig.Mode.Sea, controller.getMapConfig().getMode());
		assertTrue(com.brarotra.fantasyland.game.GameManager.instance.getState() instanceof com.brarotra.fantasyland.manipulation.BattleSeaManipulation);
		// The rival's ship holds its castle.
		assertEquals(com.brarotra.fantasyland.items.GlobalType.ship1.getId(), controller.getLogicMap().findUnit("rival", 0).getTypeId());

		sailToRivalBase();
		assertEquals(com.brarotra.fantasyland.war.alliance.engine.LogicMap.Status.win, controller.getLogicMap().getStatus());
		assertEquals(null, controller.getLogicMap().findUnit("base", 1));
	}

	/** A sea map whose land layer holds no tile (all cells 0) is entered like the open sea. */
	@Test
	public void seaMapWithEmptyLandLayerIsEntered() throws Exception {
		readySeaWar();
		server.getBattleServer().getMap(9).getJSONObject("seaModeData").put("tile", new JSONObject().put("width", 8).put("height", 5)
				.put("land", new JSONArray(new int[40])).put("sets", new JSONArray().put(new JSONArray().put(1).put(64).put(64).put("altas17_sea"))).toString());
		seaWarDialog().findViewById(R.id.confirm_button).performClick();
		awaitBattle();
		await(() -> com.brarotra.fantasyland.game.GameManager.instance.getState() instanceof com.brarotra.fantasyland.manipulation.BattleSeaManipulation);
	}

	/**
	 * On the sea map, the ring on the own castle: its supply button opens the ship's soldiers (422), where a
	 * footman of the main city (the one soldier it has) goes aboard; the ship then sails from the castle, up to the
	 * battle's result (363).
	 */
	private void sailToRivalBase() throws Exception {
		TouchSupport.tap(AllianceMapPanel.of(GameManager.instance.getState()), R.array.altas3_supply);
		ShipSoldierDialog load = shown(ShipSoldierDialog.class);
		ListView board = (ListView) load.findViewById(R.id.army_board);
		for (int i = 0; i < board.getAdapter().getCount(); i++)
			for (SoldierBoardLayout row : rows(board.getAdapter().getView(i, null, board)))
				if (row.findViewById(R.id.rightButton).isEnabled())
					row.findViewById(R.id.rightButton).performClick();
		load.findViewById(R.id.confirm_button).performClick();
		final String self = DataManager.instance.getUserKey();
		await(() -> controller.getLogicMap().findUnit(self, 0) != null);
		assertEquals(GlobalType.ship1.getId(), controller.getLogicMap().findUnit(self, 0).getTypeId());
		assertEquals("[100,1]", new JSONObject(server.getBattleServer().getOrders().get(0)[2]).getJSONObject("ship").getJSONArray("army").toString());
		// The ship dragged from the castle towards the rival's sails on to the next node.
		com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle sea = ReflectionHelpers.getField(GameManager.instance.getState(), "battleSea");
		My2DCamera camera = CameraManipulation.camera;
		// The ship is the player's commander; the drag waits until the supply state (ForceActionState)
		// has handed the map back to its touch handler.
		await(() -> sea.getCommander() != null);
		onGameThread(() -> { });
		await(() -> !((com.brarotra.fantasyland.manipulation.BattleSeaManipulation) GameManager.instance.getState()).isInManipulation());
		AllianceMapPanel.swipe(camera.worldToPixelX(sea.getUnits()[0].getX()), camera.worldToPixelY(sea.getUnits()[0].getY()), camera.worldToPixelX(sea.getUnits()[2].getX()), camera.worldToPixelY(sea.getUnits()[2].getY()));
		// There, next to the rival's castle, it fights the rival's base (its flagship), which sinks:
		// the sea war is won and its result shows (363).
		await(() -> {
			org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
			return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.war.result.AllianceResultDialog
					&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
		});
	}

	/**
	 * The sea war won and its result closed: its plan is over since the battle's end, so back in the city 423
	 * tells the war's end and offers no join into the ended battle.
	 */
	@Test
	public void wonSeaWarIsNotJoinedAgain() throws Exception {
		readySeaWar();
		seaWarDialog().findViewById(R.id.confirm_button).performClick();
		awaitBattle();
		sailToRivalBase();
		((com.brarotra.fantasyland.dialog.BaseDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getBackButton().performClick();
		await(() -> com.brarotra.framework.scene.SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.CityScene);
		SeaWarDialog dialog = seaWarDialog();
		assertEquals(com.brarotra.framework.ui.UiUtils.getString2(R.string.war_end), ((android.widget.TextView) dialog.findViewById(R.id.info)).getText().toString());
		assertEquals(android.view.View.GONE, dialog.findViewById(R.id.confirm_button).getVisibility());
	}
}
