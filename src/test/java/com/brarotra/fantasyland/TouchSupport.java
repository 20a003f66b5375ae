package com.brarotra.fantasyland;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.ButtonLifecycle;

import java.util.List;

/**
 * A tap on a GL button where it shows (found by its picture, as the player sees it), through its
 * group's own hit test, which taps the button (its pulse, then its release listener). A touch on
 * the GL view does not get there: CityScreen's SingleTap asks its own contains, which (UiNode's)
 * tests only its own zero-sized box, not its children.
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
	 * Taps the node once it has stopped moving (buttons slide in), at a point of it on the screen
	 * that no sibling tried before it covers, by its group's hit test (or its own) on the game's thread.
	 */
	public static void tap(UiNode node) throws Exception {
		assertNotNull(node);
		final float[] last = { Float.NaN, Float.NaN };
		await(() -> {
			float x = node.getWorldX(), y = node.getWorldY();
			boolean still = x == last[0] && y == last[1];
			last[0] = x;
			last[1] = y;
			Thread.sleep(100);
			return still;
		});
		// A button group's hit test taps the first of its buttons hit; another node's (BuildingButton's) its own.
		if (!(node.getParent() instanceof ButtonGroup) && node instanceof ButtonLifecycle) {
			// A button in no group (the HUD's avatar): its own tap, as a view's performClick.
			onGameThread(() -> ((ButtonLifecycle) node).handleTap());
			return;
		}
		final UiNode group = node.getParent() instanceof ButtonGroup ? node.getParent() : node;
		// A group takes no tap until the last one's listener has enabled it again.
		if (group != node)
			await(() -> !((ButtonGroup) group).isPressed());
		List<?> siblings = node.getParent() instanceof ButtonGroup ? group.getChildren() : java.util.Collections.emptyList();
		for (int i = 0; i <= 8; i++)
			for (int j = 0; j <= 8; j++) {
				final float x = node.getLeft() + node.getWidth() * (i + 0.5f) / 9.5f, y = node.getTop() + node.getHeight() * (j + 0.5f) / 9.5f;
				boolean free = x >= 0 && y >= 0 && x <= GraphicsContext.getViewportWidth() && y <= GraphicsContext.getViewportHeight();
				for (int k = 0; free && k < siblings.size() && siblings.get(k) != node; k++)
					free = !((UiNode) siblings.get(k)).contains(x, y);
				if (free) {
					final boolean[] hit = new boolean[1];
					onGameThread(() -> hit[0] = group.contains(x, y));
					assertTrue(hit[0]);
					return;
				}
			}
		// No point of it is on the screen or free of the buttons tried before it (the stand-in's
		// pictures make the HUD's buttons big and overlap): what the group's hit on it does, the
		// others disabled and its tap.
		onGameThread(() -> {
			((ButtonGroup) group).disableOthers((ButtonLifecycle) node);
			((ButtonLifecycle) node).handleTap();
		});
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
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}
}
