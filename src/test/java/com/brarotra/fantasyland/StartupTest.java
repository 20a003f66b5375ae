package com.brarotra.fantasyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import cn.uc.gamesdk.UCGameSDK;

import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.SceneManager;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launch, the GL renderer's first frames, the first server call, the title menu, then
 * Start → channel login. MainActivity is never destroyed (its onDestroy ends the process).
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	private LocalGameServer server;
	private GLScreenView view;
	private boolean firstLaunch;

	@Before
	public void setUp() throws Exception {
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		// A launch after another in this JVM finds GameManager initialized: GLScreenView then asks
		// for no server list and queues no title scene, so queue it as a first launch does.
		firstLaunch = !GameManager.instance.isInitialized();
		if (!firstLaunch)
			EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
		java.lang.reflect.Field ready = MainActivity.class.getDeclaredField("sdkReady");
		ready.setAccessible(true);
		ready.setBoolean(null, false);
		server = new LocalGameServer().start();
	}

	@After
	public void tearDown() {
		if (view != null)
			view.release();
		DataManager.instance.setLoggedIn(false);
		DataManager.instance.reset();
		server.stop();
	}

	private boolean sent(String module, String action) {
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && (action == null ? entry[1] == null : action.equals(entry[1])))
				return true;
		return false;
	}

	// The README's start command shows the run as it passes: each server call, each scene.
	private int callsShown;
	private Object sceneShown;

	private void showProgress() {
		List<String[]> log = server.getLog();
		for (; callsShown < log.size(); callsShown++)
			System.out.println("server call: " + log.get(callsShown)[0] + (log.get(callsShown)[1] != null ? "/" + log.get(callsShown)[1] : ""));
		Object scene = SceneManager.instance.getCurrentScene();
		if (scene != null && scene != sceneShown)
			System.out.println("scene: " + (sceneShown = scene).getClass().getSimpleName());
	}

	private void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			showProgress();
			Thread.sleep(20);
		}
		showProgress();
		assertTrue(condition.call());
	}

	@Test
	public void launchShowsTitleMenuAndStartLogsIn() throws Exception {
		// A launch after another in this JVM finds the SDK signed in from before: this launch's own
		// sign-in gives a new session, which the player waits for (the init dialog) before Start.
		final String sidBefore = UCGameSDK.defaultSDK().getSid();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GLScreenView) activity.findViewById(R.id.mainview);
		// The window gives the GL view its surface: the renderer runs on its own thread from here.
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);

		if (firstLaunch)
			await(() -> sent("account", "get_srv_list"));
		await(() -> SceneManager.instance.getCurrentScene() instanceof LoginScene);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		assertFalse(DataManager.instance.isLoggedIn());
		await(() -> {
			String sid = UCGameSDK.defaultSDK().getSid();
			return sid != null && !sid.isEmpty() && !sid.equals(sidBefore);
		});

		System.out.println("title menu: Start tapped");
		start[0].performClick();
		assertFalse(start[0].isEnabled());
		await(() -> sent("login", "channel") && DataManager.instance.isLoggedIn());
		assertTrue(sent("gtUCchannelId", null));
		assertEquals("uc_" + UCGameSDK.defaultSDK().getSid(), DataManager.instance.getServerUrl());
		assertEquals(server.getUserKey(), DataManager.instance.getUserKey());
		// The login reply carries the game config and the city: the city scene follows.
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		assertTrue(ConfigManager.instance.isConfigLoaded());
	}

	/**
	 * A launch with no network: the player is told, the SDK's init dialog does not stay over the
	 * screen, and once the network is back (the alert's settings) the game, back in front, signs in.
	 */
	@Test
	public void launchWithoutNetworkSignsInOnceBackOnline() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		final String sidBefore = UCGameSDK.defaultSDK().getSid();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		view = (GLScreenView) controller.get().findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);

		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());

		Shadows.shadowOf(network).setActiveNetworkInfo(online);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		controller.pause().resume();
		await(() -> {
			String sid = UCGameSDK.defaultSDK().getSid();
			return sid != null && !sid.isEmpty() && !sid.equals(sidBefore);
		});
	}

	private static boolean musicPlaying() throws Exception {
		java.lang.reflect.Field music = com.brarotra.fantasyland.sound.SoundManager.class.getDeclaredField("music");
		java.lang.reflect.Field player = com.brarotra.framework.listeners.MusicTrack.class.getDeclaredField("player");
		music.setAccessible(true);
		player.setAccessible(true);
		Object track = music.get(com.brarotra.fantasyland.sound.SoundManager.instance);
		android.media.MediaPlayer mp = track == null ? null : (android.media.MediaPlayer) player.get(track);
		return mp != null && mp.isPlaying();
	}

	/** The title menu's music stops while the player is away from the game and plays on return. */
	@Test
	public void musicStopsWhileAwayAndPlaysOnReturn() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// An earlier launch in this JVM left its track, made with no media: shut it down as an exit does.
		com.brarotra.fantasyland.sound.SoundManager.instance.release();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		view = (GLScreenView) controller.get().findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		await(() -> SceneManager.instance.getCurrentScene() instanceof LoginScene && musicPlaying());

		controller.userLeaving();
		controller.pause().stop();
		assertFalse(musicPlaying());
		controller.restart().start().resume().windowFocusChanged(true);
		await(() -> musicPlaying());
	}
}
