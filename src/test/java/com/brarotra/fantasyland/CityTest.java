package com.brarotra.fantasyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.scene.SceneManager;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * After start-up and login, a house is placed in the planning scene (what
 * BuildingActivity.placeBuilding queues) and confirmed; BuildingItem.tryBuy sends building/c, the
 * server stores the house and the client's city holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest {
	private LocalGameServer server;
	private GLScreenView view;

	@Before
	public void setUp() throws Exception {
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		// After an earlier launch in this JVM GameManager is initialized and GLScreenView queues no
		// title scene: queue it as a first launch does.
		if (com.brarotra.fantasyland.game.GameManager.instance.isInitialized())
			EventManager.instance.enqueue(new SceneChangeEvent(com.brarotra.fantasyland.scenes.LoginScene.class));
		// MainActivity keeps sdkReady across tests in this JVM: start from a first launch.
		java.lang.reflect.Field ready = MainActivity.class.getDeclaredField("sdkReady");
		ready.setAccessible(true);
		ready.setBoolean(null, false);
		server = new LocalGameServer().start();
		// Gold for the house (the config's 100).
		server.getItems().setGold(1000);
	}

	@After
	public void tearDown() {
		if (view != null)
			view.release();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		server.stop();
	}

	private String body(String module, String action) {
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && action.equals(entry[1]))
				return entry[2];
		return null;
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}

	@Test
	public void buildNewHouseReachesServerAndCity() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> server.isLoggedIn() && DataManager.instance.isLoggedIn());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);

		// BuildingActivity.placeBuilding: find a free cell, switch to planning, show the ghost.
		PlayerData2 city = DataManager.instance.getCurrentCity();
		int half = city.getMapSize() / 2;
		IntRect rect = city.findPlacement(GlobalType.house, half - 1, -half);
		assertTrue(rect != null);
		EventManager.instance.enqueue(new SceneChangeEvent(CityPlanningScene.class));
		EventManager.instance.enqueueDelayed(new ShowItemEvent(GlobalType.house, rect), 0.1f);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityPlanningScene);
		// ShowItem follows the scene change by 0.1 s of game time.
		Thread.sleep(1000);
		// The confirm button (ConfirmListener) posts Confirm: BuildingPlacement calls tryBuy.
		EventManager.instance.post(EventType.Confirm);

		await(() -> body("building", "c") != null);
		JSONObject sent = new JSONObject(body("building", "c"));
		assertEquals(GlobalType.house.getId(), sent.getInt("type"));
		// The new player's castle and the house.
		assertEquals(2, server.getBuildings().length());
		assertEquals(GlobalType.house.getId(), server.getBuildings().getJSONObject(1).getInt("type"));
		// BuildingUpdateHandler stores the server's reply in the city.
		await(() -> DataManager.instance.getBuildingCount(GlobalType.house) == 1);
		// The new house stands idle: no time left, by the server's reply.
		assertTrue(Math.abs(DataManager.instance.getCurrentCity().findBuildingOfType(GlobalType.house).getTimeLeft()) < 60);
	}
}
