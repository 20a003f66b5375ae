package com.brarotra.fantasyland.war.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;
import com.brarotra.fantasyland.ui.alliance.AllianceButtons;
import com.brarotra.fantasyland.war.prepare.AllianceJoinWar;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.rtclient.Connection;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J51, J38, J52: a war plan (alliance, group or sea war) entered through
 * AllianceBattleController.enterBattle joins over HTTP, opens the realtime link to the battle
 * server it names and shows AlliMapScene with the battle's state.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceWarJobsTest extends CityTestSupport {
	private final AllianceBattleController controller = AllianceBattleController.INSTANCE;
	private Connection connection;

	@After
	public void leaveBattle() throws Exception {
		// Quitting the battle (QuitBattleRunnable): the link closes and the game leaves the map
		// scene, whose exit lets go of the battle's map; then no battle is left.
		if (SceneManager.instance.getCurrentScene() instanceof AlliMapScene) {
			onGameThread(() -> controller.quitBattle());
			await(() -> !(SceneManager.instance.getCurrentScene() instanceof AlliMapScene));
		}
		onGameThread(() -> controller.startBattle(null, null));
		// MapConfig keeps the maps of this battle in memory, but each test has its own files: the
		// next test on the same map would name the kept version and get no map from the server.
		com.brarotra.fantasyland.war.alliance.configs.MapConfig.clearCache();
		if (connection != null) {
			await(() -> !connection.isConnected() && !alive(connection, "sendThread") && !alive(connection, "receiveThread"));
			connection = null;
		}
	}

	private static boolean alive(Connection connection, String name) throws Exception {
		Field field = Connection.class.getDeclaredField(name);
		field.setAccessible(true);
		Thread thread = (Thread) field.get(connection);
		return thread != null && thread.isAlive();
	}

	/**
	 * A member whose login carries this war plan (the stand-in's "alli_b"); the client's plan entered
	 * on the UI thread, as the countdown dialog's PlanStartListener and the dock's
	 * BattlePlanStartRunnable do, and the battle's state awaited.
	 */
	private void enter(String plan) throws Exception {
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North"), 3);
		server.getAlliances().addWarPlan(new JSONObject(plan));
		enterCity();
		AllianceBattlePlan battlePlan = DataManager.instance.getBattlePlan();
		controller.enterBattle(battlePlan);
		await(() -> SceneManager.instance.getCurrentScene() instanceof AlliMapScene);
		await(() -> controller.getBattleData() != null);
		connection = ((RemoteServerImpl) controller.getClient()).connection;
		// The game goes on running frames in the battle.
		onGameThread(() -> { });
	}

	@Test
	public void allianceWarDeploysInLiveBattle() throws Exception {
		enter("{\"key\":42,\"mi\":1,\"mo\":0,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
		JSONObject join = sent("alliance", "join_w").get(0);
		assertEquals(42, join.getLong("key"));
		assertEquals(1, join.getInt("mi"));
		assertEquals(42, controller.getBattleData().getAllianceId());

		// A member's deploy (AllianceJoinWar.onFinish): the server places the unit at the own
		// castle and tells the client, which puts it on the map.
		final String self = DataManager.instance.getUserKey();
		onGameThread(() -> controller.getClient().sendLayoutWithAutoFight(new BattleLayout(), 0, false));
		await(() -> controller.getLogicMap().findUnit(self, 0) != null);
		assertEquals("3", server.getBattleServer().getOrders().get(0)[1]);
	}

	/** J51 end: a march that takes the rival's castle ends the battle and shows the result (363). */
	@Test
	public void marchOnRivalCastleShowsResult() throws Exception {
		enter("{\"key\":44,\"mi\":6,\"mo\":0,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
		final String self = DataManager.instance.getUserKey();
		onGameThread(() -> controller.getClient().sendLayoutWithAutoFight(new BattleLayout(), 0, false));
		await(() -> controller.getLogicMap().findUnit(self, 0) != null);
		// The rival's castle is node 4 of the server's small map.
		onGameThread(() -> controller.sendUnitTargets(0, new int[] { 4 }));
		// The map shows its result panel 2 s after the end effect (showPanel(2000)): the test's
		// paused main looper is moved on in steps until it is shown.
		await(() -> {
			org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
			return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.war.result.AllianceResultDialog
					&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
		});
		assertEquals(com.brarotra.fantasyland.war.alliance.engine.LogicMap.Status.win, controller.getLogicMap().getStatus());
	}

	@Test
	public void groupWarJoinsThroughGroupWarServer() throws Exception {
		// The team's battle, opened on the server when the group formed (group_war/lay).
		server.getBattleServer().openBattle(77, 3, 100, "rival");
		enter("{\"key\":77,\"mi\":3,\"mo\":2,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
		assertEquals(77, sent("group_war", "join_w").get(0).getLong("key"));
		assertTrue(sent("alliance", "join_w").isEmpty());
		assertEquals(77, controller.getBattleData().getAllianceId());
	}

	@Test
	public void seaWarEntersSeaMap() throws Exception {
		// The sea map of the dock's sea war (its "seaModeData" makes it a sea map; "tile" is its
		// tile map, here open sea).
		server.getBattleServer().putMap(new JSONObject("{\"id\":9,\"v\":1,\"seaModeData\":{\"totalH\":100,\"apUnit\":1,\"tile\":\"{\\\"width\\\":8,\\\"height\\\":5}\"},"
				+ "\"n\":[{\"id\":1,\"ty\":\"SC\",\"x\":100,\"y\":200},{\"id\":2,\"ty\":\"N\",\"x\":300,\"y\":200},"
				+ "{\"id\":3,\"ty\":\"TC\",\"x\":500,\"y\":200}],\"c\":[{\"lid\":1,\"rid\":2,\"d\":10},{\"lid\":2,\"rid\":3,\"d\":10}]}"));
		enter("{\"key\":55,\"mi\":9,\"mo\":0,\"map\":2,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
		assertEquals(9, sent("alliance", "join_w").get(0).getInt("mi"));
		assertEquals(com.brarotra.fantasyland.war.alliance.configs.MapConfig.Mode.Sea, controller.getMapConfig().getMode());
		assertTrue(com.brarotra.fantasyland.game.GameManager.instance.getState() instanceof com.brarotra.fantasyland.manipulation.BattleSeaManipulation);
		// The rival's ship holds its castle.
		assertEquals(com.brarotra.fantasyland.items.GlobalType.ship1.getId(), controller.getLogicMap().findUnit("rival", 0).getTypeId());
	}

	/**
	 * J51 deploy: the map's layout button (AllianceWarJoinListener) opens the alliance layout
	 * (PrepareLayoutScene, AllianceJoinWar); a member's confirm sends the layout over the realtime
	 * link and goes back to the map, where the server puts the unit.
	 */
	@Test
	public void memberDeploysThroughLayoutScreen() throws Exception {
		enter("{\"key\":43,\"mi\":1,\"mo\":0,\"status\":0,\"timeLeft\":0,\"tar_n\":\"rival\"}");
		Field panel = AlliMapScene.class.getDeclaredField("panel");
		panel.setAccessible(true);
		final AllianceButtons buttons = ((AllianceBattleUI) panel.get(SceneManager.instance.getCurrentScene())).getButtons();
		final com.brarotra.framework.ui.buttons.Button layout = org.robolectric.util.ReflectionHelpers.getField(buttons, "layoutButton");
		army();
		onGameThread(() -> {
			try {
				java.lang.reflect.Method release = com.brarotra.framework.ui.buttons.Button.class.getDeclaredMethod("fireRelease");
				release.setAccessible(true);
				release.invoke(layout);
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		await(() -> GameManager.instance.getState() instanceof AllianceJoinWar);
		onGameThread(() -> ((AllianceJoinWar) GameManager.instance.getState()).onFinish());
		await(() -> SceneManager.instance.getCurrentScene() instanceof AlliMapScene);
		final String self = DataManager.instance.getUserKey();
		await(() -> controller.getLogicMap().findUnit(self, 0) != null);
	}

	/** The city's army, a hero and ten footmen, from the stand-in with the next sync. */
	private void army() throws Exception {
		server.setHero(new JSONObject().put("type", 150).put("soldiers", new JSONArray().put(150).put(1).put(100).put(10)));
		com.brarotra.fantasyland.server.ServerRequest.syncAccount(null, new com.brarotra.fantasyland.server.ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> DataManager.instance.getArmyData().getHeroType() != null && DataManager.instance.getArmyData().getHeroType().getId() == 150);
	}
}
