package com.brarotra.fantasyland.backpack;

import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland.server.LocalItemRoutes;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game launched and logged in against the local server (as CityTest does), for the
 * item screens: the store, the backpack and the gem screens are scenes entered from the city.
 */
public abstract class ItemSceneSupport {
	protected LocalGameServer server;
	protected LocalItemRoutes items;
	protected MainActivity activity;
	private GLScreenView view;

	@Before
	public void startServer() throws Exception {
		// No dialog an earlier test left open holds up this one's.
		com.brarotra.fantasyland.items.buildings.CityTestSupport.clearDialogs();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		DialogFlags.busy = false;
		if (com.brarotra.fantasyland.game.GameManager.instance.isInitialized())
			EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
		java.lang.reflect.Field ready = MainActivity.class.getDeclaredField("sdkReady");
		ready.setAccessible(true);
		ready.setBoolean(null, false);
		server = new LocalGameServer().start();
		items = server.getItems();
	}

	@After
	public void stopServer() throws Exception {
		// The dialogs still showing are closed, as the player would: none stays current for the next test.
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				dialog.dismiss();
		ShadowLooper.idleMainLooper();
		if (view != null) {
			// Leave the screen while the game still runs: a Restart of a later launch reloads the
			// current scene, and the hero decompose screen entered again without its test's
			// skeleton stopped that launch's GL thread.
			EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
			for (long end = System.currentTimeMillis() + 10000; !(SceneManager.instance.getCurrentScene() instanceof LoginScene)
					&& System.currentTimeMillis() < end;)
				settle();
			// A GL thread that does not stop (a frame that never ends) must not hold up the rest.
			Thread release = new Thread(view::release);
			release.setDaemon(true);
			release.start();
			release.join(10000);
		}
		// The screen's state must not outlive the test: the next launch would draw it. Nor its
		// listeners (its stop() may fail half-built): a gem screen's Cancel listener went on
		// taking a later fight's Cancel (back to the city) before the fight's own.
		java.lang.reflect.Field state = com.brarotra.fantasyland.game.GameManager.class.getDeclaredField("state");
		state.setAccessible(true);
		Object screen = state.get(com.brarotra.fantasyland.game.GameManager.instance);
		if (screen instanceof com.brarotra.framework.gesture.InputComponent) {
			((com.brarotra.framework.gesture.InputComponent) screen).unregisterEvents();
			com.brarotra.framework.clock.TouchDispatcher.INSTANCE.removeSampleListener((com.brarotra.framework.gesture.InputComponent) screen);
		}
		state.set(com.brarotra.fantasyland.game.GameManager.instance, null);
		DialogFlags.busy = false;
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		server.stop();
	}

	/** Launch, Start, login: the city scene with the player's state from the login reply. */
	protected void login() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> server.isLoggedIn() && DataManager.instance.isLoggedIn());
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/** Taps the city HUD's button (TownPanel's field of this name) as a finger lifted from it does. */
	protected void tapHud(final String button) throws Exception {
		final Object view = field(SceneManager.instance.getCurrentScene(), "view");
		final Object panel = ((com.brarotra.fantasyland.ui.building.MainMenuLayout) view).getButtonPanel();
		onGameThread(() -> {
			try {
				release((com.brarotra.framework.ui.buttons.Button) field(panel, button));
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The hero editor, opened by the HUD's hero button, on the tab of this button (0: the first). */
	protected com.brarotra.fantasyland.scenes.HeroEditScene openHeroEditor(int tabButton) throws Exception {
		tapHud("heroButton");
		await(() -> SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.HeroEditScene
				&& activity.findViewById(R.id.heroequip_button) != null);
		settle();
		if (tabButton != 0)
			activity.findViewById(tabButton).performClick();
		settle();
		return (com.brarotra.fantasyland.scenes.HeroEditScene) SceneManager.instance.getCurrentScene();
	}

	/** The store, opened by the HUD's shop button, on the tab of this button (0: the first). */
	protected com.brarotra.fantasyland.scenes.StoreScene openStore(int tabButton) throws Exception {
		tapHud("shopButton");
		await(() -> SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.StoreScene
				&& ((com.brarotra.fantasyland.scenes.StoreScene) SceneManager.instance.getCurrentScene()).getLayout() != null);
		settle();
		if (tabButton != 0)
			activity.findViewById(tabButton).performClick();
		settle();
		return (com.brarotra.fantasyland.scenes.StoreScene) SceneManager.instance.getCurrentScene();
	}

	/** The activity of this class the game started last, built from its intent. */
	protected static <T extends android.app.Activity> T started(Class<T> type) throws Exception {
		final android.content.Intent[] intent = new android.content.Intent[1];
		await(() -> intent[0] != null && type.getName().equals(intent[0].getComponent().getClassName())
				|| (intent[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
						.getNextStartedActivity()) != null && type.getName().equals(intent[0].getComponent().getClassName()));
		return Robolectric.buildActivity(type, intent[0]).setup().get();
	}

	/** Puts an idle building of this type in the server's city (40 cells), for the next login. */
	protected void placeBuilding(String key, com.brarotra.fantasyland.items.GlobalType type) throws Exception {
		server.getCity().put("size", 40);
		server.getBuildings().put(new JSONObject().put("key", key).put("type", type.getId())
				.put("leftGrid", 4 * server.getBuildings().length()).put("topGrid", 2).put("status", 0).put("level", 1));
	}

	/** Taps the city's building of this key as a finger does (BuildingItem.onTouchAction). */
	protected void tapBuilding(final String key) throws Exception {
		await(() -> com.brarotra.fantasyland.game.GameManager.instance.findBuilding(key) != null);
		onGameThread(() -> com.brarotra.fantasyland.game.GameManager.instance.findBuilding(key).onTouchAction());
	}

	/**
	 * Opens the ring of the city's building of this key (what a long press does,
	 * CityScreen.beginMoveBuilding) and taps its pane of this picture by a finger on the game view.
	 */
	protected void tapRing(final String key, int picture) throws Exception {
		await(() -> com.brarotra.fantasyland.game.GameManager.instance.findBuilding(key) != null);
		final com.brarotra.fantasyland.items.buildings.BuildingItem building = com.brarotra.fantasyland.game.GameManager.instance.findBuilding(key);
		onGameThread(() -> building.getUiManager().beginMoveBuilding(building));
		com.brarotra.fantasyland.TouchSupport.tap(building.getUiManager().getBuildingMenu(), picture);
	}

	/** Enters the scene as the game does (SceneChangeEvent) and lets its posted view build. */
	protected void enter(final Scene scene) throws Exception {
		EventManager.instance.enqueue(new SceneChangeEvent(scene));
		await(() -> SceneManager.instance.getCurrentScene() == scene);
		settle();
	}

	/** A finger on the game's view (TouchSupport.toView), handled by the next frames. */
	protected void touch(int action, float x, float y) throws Exception {
		long now = android.os.SystemClock.uptimeMillis();
		com.brarotra.fantasyland.TouchSupport.toView(activity.findViewById(R.id.mainview), MotionEvent.obtain(now, now, action, x, y, 0));
		settle();
		// Its sample is read a frame after it comes, and the game handles it before the next
		// (a loaded machine may draw no frame while settle waits).
		for (int i = 0; i < 3; i++)
			onGameThread(() -> { });
	}

	/** A finger's tap (down and up on the game's view) on the grid's item of this id, once shown. */
	protected void tap(final MyItemUIGroup grid, final int id) throws Exception {
		final MyItemUI[] item = new MyItemUI[1];
		await(() -> {
			for (MyItemUI each : grid.getItems() == null ? new MyItemUI[0] : grid.getItems())
				if (each != null && !each.isEmpty() && each.getItemId() == id)
					item[0] = each;
			return item[0] != null;
		});
		// Where it stands once its page has slid in.
		com.brarotra.fantasyland.TouchSupport.awaitStill(item[0]);
		touch(MotionEvent.ACTION_DOWN, item[0].getCenterX(), item[0].getCenterY());
		touch(MotionEvent.ACTION_UP, item[0].getCenterX(), item[0].getCenterY());
	}

	/** A finger's tap on the item of this id in the grid the screen holds, once built and shown. */
	protected void tap(final Callable<Object> grid, final int id) throws Exception {
		await(() -> grid.call() != null);
		tap((MyItemUIGroup) grid.call(), id);
	}

	/** Runs the step on the game (GL) thread, where taps and replies are handled, and waits. */
	protected void onGameThread(final Runnable step) throws Exception {
		final boolean[] done = new boolean[1];
		final RuntimeException[] failure = new RuntimeException[1];
		EventManager.instance.enqueue(new UICommandEvent() {
			@Override
			public void run() {
				try {
					step.run();
				}
				catch (RuntimeException e) {
					failure[0] = e;
				}
				done[0] = true;
			}
		});
		await(() -> done[0]);
		if (failure[0] != null)
			throw failure[0];
	}

	/** The field of a screen part that keeps it to itself (the GL panels hold their parts so). */
	protected static Object field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			}
			catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** What a GL button does when the finger lifts from it: its release listener runs. */
	protected static void release(com.brarotra.framework.ui.buttons.Button button) throws Exception {
		((com.brarotra.framework.ui.DragCallback) field(button, "releaseListener")).onCallback(button);
	}

	/** Once the screen part shows the button (in its "buttonGroup"), what a finger lifted from it does. */
	protected void releaseShown(final Object owner, final com.brarotra.framework.ui.buttons.Button button) throws Exception {
		await(() -> ((com.brarotra.framework.ui.buttons.ButtonGroup) field(owner, "buttonGroup")).getChildren().contains(button));
		onGameThread(() -> {
			try {
				release(button);
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	private static android.app.Dialog confirmed;

	/** Waits for a confirm dialog not pressed before and presses its yes button. */
	protected static void confirmDialog() throws Exception {
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog() != confirmed);
		confirmed = ShadowDialog.getLatestDialog();
		((MessageDialog) confirmed).getLeftTextButton().performClick();
		settle();
	}

	protected static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}

	protected static void settle() throws Exception {
		for (int i = 0; i < 15; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}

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
}
