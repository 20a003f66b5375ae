package com.brarotra.fantasyland;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.ButtonLifecycle;

import java.util.List;

/**
 * A tap on a GL button where it shows (found by its picture, as the player sees it): a finger's
 * touch on the game's view there, which the game's own SingleTap handling passes to the button's
 * group (its pulse, then its release listener).
 */
public final class TouchSupport {
	private TouchSupport() {
	}

	/** The shown node of this picture (an R.array atlas id) under this one, or null. */
	public static UiNode find(UiNode root, int imageId) {
		if (root == null || !root.isVisible())
			return null;
		if (root.getImageId() == imageId && root.getWidth() > 0)
			return root;
		List<?> children = root.getChildren();
		for (int i = 0; children != null && i < children.size(); i++) {
			UiNode found = find((UiNode) children.get(i), imageId);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * The text a number text lays out (the stand-in keeps what it was given): its number, with its
	 * float parser's separator and fraction digits.
	 */
	public static String text(com.brarotra.ndk.graphics.NumberText text) {
		int handle = org.robolectric.util.ReflectionHelpers.getField(text, "nativePtr");
		double number = (Double) com.brarotra.shadows.NativeHeap.get(handle, "number");
		Object[] parser = (Object[]) com.brarotra.shadows.NativeHeap.get(handle, "setFloatParser");
		return parser == null ? String.valueOf((long) number)
				: String.format(java.util.Locale.ROOT, "%." + parser[1] + "f", number).replace('.', (Character) parser[0]);
	}

	private static StringBuilder pictures(UiNode root, StringBuilder all) {
		if (root == null)
			return all.append(" nothing");
		all.append(' ').append(root.getImageId()).append(root.isVisible() ? "" : "(hidden)");
		List<?> children = root.getChildren();
		for (int i = 0; children != null && i < children.size(); i++)
			pictures((UiNode) children.get(i), all);
		return all;
	}

	/** Taps the node of this picture under this one. */
	public static void tap(UiNode root, int imageId) throws Exception {
		final UiNode[] node = new UiNode[1];
		try {
			await(() -> (node[0] = find(root, imageId)) != null);
		}
		catch (AssertionError e) {
			throw new AssertionError("no picture " + imageId + " in" + pictures(root, new StringBuilder()));
		}
		tap(node[0]);
	}

	/**
	 * Taps the node once it has stopped moving (buttons slide in, a step each frame), by a touch on
	 * the game's view at a point of it on the screen that no sibling tried before it covers.
	 */
	public static void tap(UiNode node) throws Exception {
		awaitStill(node);
		if (!(node.getParent() instanceof ButtonGroup) && node instanceof ButtonLifecycle) {
			// A button in no group (the HUD's avatar): the city's hit test taps it only at night
			// (UserBoard.contains), so its own tap, as a view's performClick.
			onGameThread(() -> ((ButtonLifecycle) node).handleTap());
			return;
		}
		// A group takes no tap until the last one's listener has enabled it again.
		if (node.getParent() instanceof ButtonGroup)
			await(() -> !((ButtonGroup) node.getParent()).isPressed());
		// Read on the game's thread, which changes a group's children.
		final List<Object> siblings = new java.util.ArrayList<Object>();
		if (node.getParent() instanceof ButtonGroup)
			onGameThread(() -> siblings.addAll(node.getParent().getChildren()));
		for (int i = 0; i <= 8; i++)
			for (int j = 0; j <= 8; j++) {
				float x = node.getLeft() + node.getWidth() * (4 + (i % 2 == 0 ? i : -i - 1) / 2 + 0.5f) / 9.5f;
				float y = node.getTop() + node.getHeight() * (4 + (j % 2 == 0 ? j : -j - 1) / 2 + 0.5f) / 9.5f;
				boolean free = x >= 0 && y >= 0 && x < GraphicsContext.getViewportWidth() && y < GraphicsContext.getViewportHeight();
				for (int k = 0; free && k < siblings.size() && siblings.get(k) != node; k++)
					free = !((UiNode) siblings.get(k)).contains(x, y);
				if (free) {
					touch(x, y);
					return;
				}
			}
		// No point of it is on the screen or free of the buttons tried before it (a button off the
		// screen): what the group's hit on it does, the others disabled and its tap.
		onGameThread(() -> {
			if (node.getParent() instanceof ButtonGroup)
				((ButtonGroup) node.getParent()).disableOthers((ButtonLifecycle) node);
			((ButtonLifecycle) node).handleTap();
		});
	}

	/** Waits until the node has stopped moving (buttons slide in, a step each frame). */
	public static void awaitStill(UiNode node) throws Exception {
		assertNotNull(node);
		final float[] last = { Float.NaN, Float.NaN };
		await(() -> {
			float x = node.getWorldX(), y = node.getWorldY();
			boolean still = x == last[0] && y == last[1];
			last[0] = x;
			last[1] = y;
			// Still over 100 ms and over the game's frames in them: a loaded machine may draw none.
			Thread.sleep(100);
			onGameThread(() -> { });
			onGameThread(() -> { });
			return still;
		});
	}

	/**
	 * A finger's tap on the game's view at this screen point (down, up 50 ms later), and the game's
	 * frames that handle it.
	 */
	public static void touch(float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		toView(GameManager.instance.getActivity().findViewById(R.id.mainview), MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0),
				MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The touch's samples are read a frame after they come (TouchDispatcher's two buffers), and
		// the taps they make are queued events.
		for (int i = 0; i < 4; i++)
			onGameThread(() -> { });
	}

	/**
	 * Hands the finger's events to the game's view between its frames, on its GL thread. Given from
	 * the test's thread, a sample could be lost: TouchDispatcher writes it into the buffer it picked
	 * while the GL thread swaps and clears its two buffers each frame, and the view drops every
	 * touch while it takes its surface back (GLScreenViewBase.onSurfaceChanged, which a resume of
	 * the game's activity runs again while the screen it left may already show).
	 */
	public static void toView(final View view, final MotionEvent... events) throws Exception {
		final boolean[] done = new boolean[1];
		((com.brarotra.framework.surfaceview.GLSurfaceView) view).queueEvent(() -> {
			for (MotionEvent event : events)
				view.dispatchTouchEvent(event);
			done[0] = true;
		});
		await(() -> done[0]);
	}

	private static void onGameThread(final Runnable action) throws Exception {
		final boolean[] done = new boolean[1];
		EventManager.instance.enqueue(new UICommandEvent() {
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
		assertTrue(condition.call());
	}
}
