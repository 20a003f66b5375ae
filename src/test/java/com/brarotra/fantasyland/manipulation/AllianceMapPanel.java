package com.brarotra.fantasyland.manipulation;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * For the alliance battle tests: the battle map's panel, which the map's touch handler offers
 * every touch first, so a test can touch where its buttons are; and a finger's drag on the map.
 */
public final class AllianceMapPanel {
	private AllianceMapPanel() {
	}

	public static AllianceBattleUI of(Object state) {
		return state instanceof BattleSeaManipulation ? ((BattleSeaManipulation) state).allianceUi : ((ManipulationState) state).ui;
	}

	/** A finger's tap on the game's view at this screen point. */
	public static void touch(float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		com.brarotra.fantasyland.TouchSupport.toView(HandlerActivity.getActiveActivity().findViewById(R.id.mainview),
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0), MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * A finger's drag on the battle map from the node the player's unit holds to another node, in
	 * the screen points where the map's camera shows them.
	 */
	public static void drag(int from, int to) throws Exception {
		ManipulationState state = (ManipulationState) GameManager.instance.getState();
		// The game's thread sets the state before its start builds the battle scene.
		for (long end = System.currentTimeMillis() + 60000; state.battle == null && System.currentTimeMillis() < end; state = (ManipulationState) GameManager.instance.getState()) {
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		Node start = state.battle.nodeByIndex(from), end = state.battle.nodeByIndex(to);
		My2DCamera camera = CameraManipulation.camera;
		float x0 = camera.pixelToWorldX(0), y0 = camera.pixelToWorldY(0);
		float sx = camera.pixelToWorldX(1) - x0, sy = camera.pixelToWorldY(1) - y0;
		float ax = (start.getCenterX() - x0) / sx, ay = (start.getCenterY() - y0) / sy;
		float bx = (end.getCenterX() - x0) / sx, by = (end.getCenterY() - y0) / sy;
		swipe(ax, ay, bx, by);
	}

	/** A finger's drag on the game's view from one screen point to another. */
	public static void swipe(float ax, float ay, float bx, float by) throws Exception {
		long now = SystemClock.uptimeMillis();
		MotionEvent[] events = new MotionEvent[12];
		events[0] = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ax, ay, 0);
		for (int i = 1; i <= 10; i++)
			events[i] = MotionEvent.obtain(now, now + 50 * i, MotionEvent.ACTION_MOVE, ax + (bx - ax) * i / 10, ay + (by - ay) * i / 10, 0);
		events[11] = MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, bx, by, 0);
		com.brarotra.fantasyland.TouchSupport.toView(HandlerActivity.getActiveActivity().findViewById(R.id.mainview), events);
	}
}
