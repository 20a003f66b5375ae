package com.brarotra.fantasyland.items.buildings;

import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.View;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.scene.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * For the city tests that start from a building: the game launched and logged in against the
 * local server (as CityTest does), the server's game config and a city holding the buildings
 * the test put on the server.
 */
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class CityTestSupport {
	protected LocalGameServer server;
	private GLScreenView view;

	@Before
	public void startCity() throws Exception {
		clearHandlerValues();
		clearDialogs();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		// A scene an earlier test left current (e.g. HeroDecomposeScene) would be entered again on
		// the new surface (reloadScene) before the title, and its state drawn: at a first launch
		// there are none.
		if (SceneManager.instance.getCurrentScene() != null)
			SceneManager.instance.changeScene(null);
		GameManager.instance.setState(null);
		// Nor is its way back (a saved layout returns to the city it left), as WarTestSupport clears it.
		com.brarotra.fantasyland.scenes.BaseScene.clearTransitions();
		if (GameManager.instance.isInitialized())
			EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
		java.lang.reflect.Field ready = MainActivity.class.getDeclaredField("sdkReady");
		ready.setAccessible(true);
		ready.setBoolean(null, false);
		server = new LocalGameServer().start();
	}

	@After
	public void stopCity() throws Exception {
		// The replies to the test's last requests are handled first (as WarTestSupport.tearDown): one handled after
		// the reset below brought this player back, keyed for this server, and the next test's first requests went
		// out under the old key (the stand-in's "undecodable request body").
		long end = System.currentTimeMillis() + 5000;
		while (!server.isIdle() && System.currentTimeMillis() < end)
			Thread.sleep(20);
		for (int i = 0; i < 10; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		if (view != null) {
			// A GL thread that does not stop (a frame that never ends) must not hold up the rest.
			Thread release = new Thread(view::release);
			release.setDaemon(true);
			release.start();
			release.join(10000);
		}
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		server.stop();
		clearHandlerValues();
	}

	/**
	 * HandlerActivity's values stay until taken, and peeked ones (a purchase's "mojo") never are:
	 * one-key recruit read a speed-up's price as its "mojo" after it.
	 */
	private static void clearHandlerValues() throws Exception {
		java.lang.reflect.Field values = com.brarotra.fantasyland.activities.HandlerActivity.class.getDeclaredField("pendingValues");
		values.setAccessible(true);
		((java.util.Map<?, ?>) values.get(null)).clear();
	}

	/**
	 * Dialogs left open by earlier tests in this JVM belong to their finished activities: new ones
	 * would wait behind them in ManagedDialog's queue, and leaving a scene dismisses them all.
	 */
	public static void clearDialogs() throws Exception {
		for (String name : new String[] { "openDialogs", "pendingQueue" }) {
			java.lang.reflect.Field field = com.brarotra.fantasyland.dialog.ManagedDialog.class.getDeclaredField(name);
			field.setAccessible(true);
			((java.util.Collection<?>) field.get(null)).clear();
		}
		// The dialog an earlier test left current (never stopped) would count as open.
		java.lang.reflect.Field current = com.brarotra.fantasyland.dialog.ManagedDialog.class.getDeclaredField("current");
		current.setAccessible(true);
		current.set(null, null);
	}

	/** Launches, logs in and waits for the city scene. */
	protected void enterCity() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		// The surface is the view's own size (a landscape 800x480 screen, by the @Config above).
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, view.getWidth(), view.getHeight());
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> server.isLoggedIn() && DataManager.instance.isLoggedIn());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		// The load queues the camera's reset over the castle (OnLoadedEvent) behind the scene
		// change: what a finger aims at is where the camera settles after it.
		onGameThread(() -> { });
		await(() -> CameraManipulation.camera.isIdle());
	}

	/** Taps the HUD's build button and shows the screen it starts (BuildingActivity). */
	protected static com.brarotra.fantasyland.activities.buildings.BuildingActivity openBuildScreen() throws Exception {
		com.brarotra.fantasyland.ui.building.CityButtonPanel panel = ((com.brarotra.fantasyland.ui.building.MainMenuLayout) ((com.brarotra.fantasyland.scenes.CityScene) SceneManager.instance.getCurrentScene()).getView()).getButtonPanel();
		com.brarotra.fantasyland.TouchSupport.tap(panel.buttons, R.array.altas1_build_button);
		org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		com.brarotra.fantasyland.activities.buildings.BuildingActivity screen = Robolectric.buildActivity(com.brarotra.fantasyland.activities.buildings.BuildingActivity.class, app.getNextStartedActivity()).setup().visible().get();
		return screen;
	}

	/**
	 * Puts these buildings (BuildingState JSON, each at its own cells) and this much gold in the
	 * server's city; the client gets them with its login (call before enterCity).
	 */
	protected void placeBuildings(int gold, JSONObject... buildings) throws Exception {
		server.getItems().setGold(gold);
		for (JSONObject building : buildings)
			server.addBuilding(building);
	}

	/**
	 * The city with an idle barrack "b1" making footmen and a house "h1" for 20 population (the
	 * server's config), the other buildings given and this much gold.
	 */
	protected void barrackAndHouse(int gold, JSONObject... others) throws Exception {
		placeBuildings(gold, building("b1", GlobalType.barrack, 0, 0, 0), building("h1", GlobalType.house, 4, 0, 0));
		placeBuildings(gold, others);
		enterCity();
	}

	protected static JSONObject building(String key, GlobalType type, int left, int top, int status) throws Exception {
		return new JSONObject().put("key", key).put("type", type.getId()).put("leftGrid", left).put("topGrid", top)
				.put("status", status).put("level", 0);
	}

	protected static BuildingItem item(String key) {
		return GameManager.instance.findBuilding(key);
	}

	/**
	 * Opens the building's ring (what a press on it does, CityScreen.beginMoveBuilding) and taps
	 * the ring button held in the panel's field of this name, by a touch on the game's view.
	 */
	protected static void tapRing(final String key, final String button) throws Exception {
		final com.brarotra.fantasyland.ui.RingMenuItem[] target = new com.brarotra.fantasyland.ui.RingMenuItem[1];
		onGameThread(() -> {
			com.brarotra.fantasyland.ui.building.BuildingActionPanel panel = item(key).getUiManager().getBuildingMenu();
			item(key).getUiManager().beginMoveBuilding(item(key));
			target[0] = ReflectionHelpers.getField(panel, button);
			assertTrue(button + " is in the ring", ReflectionHelpers.<java.util.List<?>>getField(panel, "items").contains(target[0]));
		});
		await(() -> target[0].getParent() != null && target[0].getParent().getParent() != null && target[0].getParent().getParent().getParent() != null);
		com.brarotra.fantasyland.TouchSupport.tap(target[0]);
	}

	/** Runs the action on the game's thread, as a tap there does, and waits for it. */
	protected static void onGameThread(final Runnable action) throws Exception {
		final boolean[] done = new boolean[1];
		EventManager.instance.enqueue(new UICommandEvent() {
			@Override
			public void run() {
				action.run();
				done[0] = true;
			}
		});
		await(() -> done[0]);
	}

	/** The bodies of every logged module/action request, in order. */
	protected List<JSONObject> sent(String module, String action) throws Exception {
		List<JSONObject> bodies = new ArrayList<JSONObject>();
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && action.equals(entry[1]))
				bodies.add(new JSONObject(entry[2]));
		return bodies;
	}

	protected JSONObject awaitSent(final String module, final String action) throws Exception {
		await(() -> !sent(module, action).isEmpty());
		return sent(module, action).get(0);
	}

	protected static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}
}
