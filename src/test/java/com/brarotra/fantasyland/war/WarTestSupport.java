package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.View;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.buttons.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The war tests run in the GL scenes: the game is launched and logged in to the local server (as
 * CityTest does), with the config and the player the server holds, and the city scene is up before a test starts. Their dialogs (331, 339) are
 * filled in onPrepareDialog, as on a device.
 */
public abstract class WarTestSupport {
	protected static final int HERO = 150;
	protected LocalGameServer server;
	protected MainActivity activity;
	private GLScreenView view;

	@Before
	public void launchAndLogIn() throws Exception {
		com.brarotra.fantasyland.items.buildings.CityTestSupport.clearDialogs();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		// The scene and state an earlier test left (still listening and drawn) are left as a scene change does.
		GameManager.instance.setState(null);
		SceneManager.instance.changeScene(null);
		// Nor is a fight's way back (a fight left running returns to its adventure scene).
		com.brarotra.fantasyland.scenes.BaseScene.clearTransitions();
		// After an earlier launch in this JVM GameManager is initialized and GLScreenView queues no
		// title scene: queue it as a first launch does.
		if (GameManager.instance.isInitialized())
			EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
		java.lang.reflect.Field ready = MainActivity.class.getDeclaredField("sdkReady");
		ready.setAccessible(true);
		ready.setBoolean(null, false);
		server = new LocalGameServer().start();
		// The player's army on the server: a hero and ten footmen.
		server.setHero(new JSONObject().put("type", HERO).put("soldiers", new JSONArray().put(HERO).put(1).put(100).put(10)));
		setUpPlayer();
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

	/** Sets up the player on the server before the game logs in. */
	protected void setUpPlayer() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
		try {
			// The replies to the test's last requests are handled first: one handled after the reset below would
			// bring back this player, keyed for this server, into the next test's login.
			long end = System.currentTimeMillis() + 5000;
			while (server != null && !server.isIdle() && System.currentTimeMillis() < end)
				Thread.sleep(20);
			for (int i = 0; i < 10; i++) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(20);
			}
			if (view != null) {
				try {
					// A game left paused under another screen (the test's last) draws no frame to run it on.
					if (activity.isResumed())
						onGlThread(() -> { });
				}
				catch (AssertionError e) {
					// the GL thread of a failed test is gone
				}
				view.release();
			}
			// A fight left running is left as a scene change leaves it, with no way back queued.
			GameManager.instance.setState(null);
			SceneManager.instance.changeScene(null);
			com.brarotra.fantasyland.scenes.BaseScene.clearTransitions();
			DataManager.instance.setLoggedIn(false);
			DataManager.instance.reset();
		}
		finally {
			if (server != null)
				server.stop();
		}
	}

	/** Runs this on the GL thread, between frames, as the game's own UI commands run. */
	protected static void onGlThread(final Runnable command) throws Exception {
		final boolean[] done = new boolean[1];
		EventManager.instance.enqueue(new UICommandEvent() {
			@Override
			public void run() {
				try {
					command.run();
				}
				finally {
					done[0] = true;
				}
			}
		});
		await(() -> done[0]);
	}

	/** A field of the game's own objects that the test has no other way to reach. */
	protected static Object field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(owner);
				}
		throw new NoSuchFieldException(name);
	}

	/** What a tap on this GL button does: its tap listener, or else its release listener. */
	protected static void press(Button button) throws Exception {
		DragCallback listener = (DragCallback) field(button, "tapListener");
		if (listener == null)
			listener = (DragCallback) field(button, "releaseListener");
		listener.onCallback(button);
	}

	protected static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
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
