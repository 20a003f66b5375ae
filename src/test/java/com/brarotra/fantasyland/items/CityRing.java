package com.brarotra.fantasyland.items;

import static org.junit.Assert.assertNotNull;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.manipulation.gesture.CityTapTest;
import com.brarotra.fantasyland.ui.RingMenuItem;
import com.brarotra.framework.ui.UiNode;

import java.util.List;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * For the screens reached from the city's ship and maze: what a tap on such an item does (TapGesture:
 * its default action dropped, the ring shown on it), and a tap on one of the ring's panes.
 */
public final class CityRing {
	private CityRing() {
	}

	/** Runs this between frames, as a tap's handling does, and waits for it. */
	private static void onGameThread(final Runnable action) throws Exception {
		final boolean[] done = new boolean[1];
		com.brarotra.framework.events.EventManager.instance.enqueue(new com.brarotra.framework.events.UICommandEvent() {
			@Override
			public void run() {
				try {
					action.run();
				}
				finally {
					done[0] = true;
				}
			}
		});
		await(() -> done[0]);
	}

	private static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		org.junit.Assert.assertTrue(condition.call());
	}

	/**
	 * Taps the city's item of this class and the ring pane whose command is named so (the pane's
	 * own command, e.g. MojoGambleRunnable), each by a touch on the game's view.
	 */
	public static void tap(final Class<? extends GameItem> type, final String command) throws Exception {
		CityTapTest.tap(CityTapTest.object(type));
		await(() -> CityTapTest.cityScreen().isPlacing() && ((UiNode) ReflectionHelpers.getField(CityTapTest.cityScreen(), "placementPanel")).getParent() != null);
		final RingMenuItem[] pane = new RingMenuItem[1];
		onGameThread(() -> {
			Object panel = ReflectionHelpers.getField(CityTapTest.cityScreen(), "placementPanel");
			List<RingMenuItem> items = ReflectionHelpers.getField(panel, "items");
			for (RingMenuItem ringItem : items) {
				Object listener = ReflectionHelpers.getField(ringItem, "releaseListener");
				if (command.equals(ReflectionHelpers.getField(listener, "event").getClass().getSimpleName()))
					pane[0] = ringItem;
			}
		});
		assertNotNull(command + " is in the ring", pane[0]);
		TouchSupport.tap(pane[0]);
	}

	// The activity under the one the game started, paused while that one is on screen.
	private static android.app.Activity under;

	/**
	 * The activity the game started (HandlerActivity.postStartActivityOfClass), brought up over the
	 * one on screen as a device does: that one pauses.
	 */
	public static <T extends android.app.Activity> ActivityController<T> awaitActivity(final Class<T> type) throws Exception {
		final org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null);
		android.content.Intent intent = app.getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		under = com.brarotra.fantasyland.activities.HandlerActivity.getActiveActivity();
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(under);
		return org.robolectric.Robolectric.buildActivity(type, intent).setup();
	}

	/** Once the started activity finishes, it goes and the one under it resumes. */
	public static void awaitClosed(final ActivityController<?> screen) throws Exception {
		await(() -> screen.get().isFinishing());
		screen.pause().stop().destroy();
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(under);
	}
}
