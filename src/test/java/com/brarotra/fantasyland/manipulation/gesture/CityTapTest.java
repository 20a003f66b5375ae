package com.brarotra.fantasyland.manipulation.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.MonumentActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.Maze;
import com.brarotra.fantasyland.items.Monument;
import com.brarotra.fantasyland.items.buildings.AllianceDock;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.ObjectList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Entries reached by a tap on the city (GL view touch → TapGesture → ItemPicker's ray test): the
 * maze opens its ring (the adventure panes), whose special pane builds the zombie war dialog 455
 * (the zombie war's entry, drawing the placeholder skeletons), and the monument opens its screen; in the
 * third city, the built dock opens its ring (the sea war's entry). Two fingers turn the city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTapTest extends CityTestSupport {

	/** The city's object of this class (the maze, the monument ...). */
	public static GameItem object(Class<?> type) {
		ObjectList objects = ReflectionHelpers.getField(GameManager.instance.getItemManager(), "objects");
		for (int i = 0; i < objects.size(); i++)
			if (type.isInstance(objects.get(i)))
				return (GameItem) objects.get(i);
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * A finger's tap on the game's view where the camera shows the item, once the camera has
	 * settled: the city's load puts it over the castle by an event (OnLoadedEvent) queued behind
	 * the scene change, and a ring's focus glides for 3 s. The maze and the monument lie beyond the
	 * map's edges, off the opening view, so the finger first drags the city until the item is in
	 * the middle of the screen.
	 */
	public static void tap(GameItem item) throws Exception {
		onGameThread(() -> { }); // runs after the events queued before it
		await(() -> CameraManipulation.camera.isIdle());
		View view = HandlerActivity.getActiveActivity().findViewById(R.id.mainview);
		// The game's screen: the size its GL surface was given.
		float w = GraphicsContext.getViewportWidth(), h = GraphicsContext.getViewportHeight();
		Vector3 point = CameraManipulation.camera.worldToScreen(item.getPosition());
		for (int i = 0; i < 30 && (Math.abs(point.x - w / 2) > w / 4 || Math.abs(point.y - h / 2) > h / 4); i++) {
			float dx = w / 2 - point.x, dy = h / 2 - point.y, scale = Math.min(1, 300 / (float) Math.hypot(dx, dy));
			drag(view, w / 2 - dx * scale / 2, h / 2 - dy * scale / 2, dx * scale, dy * scale);
			point = CameraManipulation.camera.worldToScreen(item.getPosition());
		}
		long now = SystemClock.uptimeMillis();
		TouchSupport.toView(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0), MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
	}

	/** A slow finger's drag (no fling after it), waiting until the camera has followed it. */
	private static void drag(View view, float x, float y, float dx, float dy) throws Exception {
		final Vector3 before = new Vector3(CameraManipulation.camera.getCenter());
		int steps = (int) Math.ceil(Math.hypot(dx, dy) / 20);
		long now = SystemClock.uptimeMillis();
		MotionEvent[] events = new MotionEvent[steps + 2];
		events[0] = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		for (int i = 1; i <= steps; i++)
			events[i] = MotionEvent.obtain(now, now + 200 * i, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, 0);
		events[steps + 1] = MotionEvent.obtain(now, now + 200 * steps + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0);
		TouchSupport.toView(view, events);
		final Vector3 last = new Vector3(before);
		await(() -> {
			Vector3 center = CameraManipulation.camera.getCenter();
			boolean still = center.x == last.x && center.z == last.z && (center.x != before.x || center.z != before.z);
			last.set(center);
			Thread.sleep(100);
			return still;
		});
	}

	public static CityScreen cityScreen() {
		return ((com.brarotra.fantasyland.scenes.CityScene) SceneManager.instance.getCurrentScene()).getView();
	}

	@Test
	public void tapsOpenTheMazeRingAndTheMonument() throws Exception {
		enterCity();
		tap(object(Maze.class));
		await(() -> cityScreen().isPlacing() && ReflectionHelpers.getField(ReflectionHelpers.getField(cityScreen(), "placementPanel"), "currentItem") instanceof Maze);

		// The ring's special pane: the zombie war (dialog 455), its entry.
		await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(cityScreen(), "placementPanel"), "specialPane") != null
				&& ((com.brarotra.framework.ui.UiNode) ReflectionHelpers.getField(cityScreen(), "placementPanel")).getParent() != null);
		com.brarotra.fantasyland.TouchSupport.tap((com.brarotra.framework.ui.UiNode) ReflectionHelpers.getField(ReflectionHelpers.getField(cityScreen(), "placementPanel"), "specialPane"));
		final ShadowActivity main = Shadow.extract(HandlerActivity.getActiveActivity());
		await(() -> main.getDialogById(455) instanceof com.brarotra.fantasyland.activities.zombiewar.ZombieWarDialog && main.getDialogById(455).isShowing());
		main.getDialogById(455).dismiss();

		tap(object(Monument.class));
		await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(MonumentActivity.class.getName(),
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	/** Fingers' event on an 800x480 view, their pointer ids from this one up. */
	private static MotionEvent fingers(int action, int firstId, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = firstId + i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void twoFingersTurnTheCityAfterTheFirstIsLiftedAndPutBack() throws Exception {
		enterCity();
		View view = HandlerActivity.getActiveActivity().findViewById(R.id.mainview);
		Vector3 eye = CameraManipulation.camera.getEye(), center = CameraManipulation.camera.getCenter();
		final double before = Math.atan2(eye.x - center.x, eye.z - center.z);
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// Both fingers down, the first lifted (the second stays and moves), then put back.
		TouchSupport.toView(view, fingers(MotionEvent.ACTION_DOWN, 0, 300, 240), fingers(MotionEvent.ACTION_POINTER_DOWN | second, 0, 300, 240, 500, 240),
				fingers(MotionEvent.ACTION_POINTER_UP, 0, 300, 240, 500, 240), fingers(MotionEvent.ACTION_MOVE, 1, 500, 240),
				fingers(MotionEvent.ACTION_POINTER_DOWN, 0, 300, 240, 500, 240));
		// Both turn about the middle, 0.08 rad a move.
		for (int i = 1; i <= 8; i++) {
			float dx = (float) (100 * Math.cos(0.08 * i)), dy = (float) (100 * Math.sin(0.08 * i));
			TouchSupport.toView(view, fingers(MotionEvent.ACTION_MOVE, 0, 400 - dx, 240 - dy, 400 + dx, 240 + dy));
		}
		TouchSupport.toView(view, fingers(MotionEvent.ACTION_POINTER_UP, 0, 300, 240, 500, 240), fingers(MotionEvent.ACTION_UP, 1, 500, 240));
		onGameThread(() -> { });
		await(() -> CameraManipulation.camera.isIdle());
		eye = CameraManipulation.camera.getEye();
		center = CameraManipulation.camera.getCenter();
		assertTrue(Math.abs(Math.atan2(eye.x - center.x, eye.z - center.z) - before) > 0.05);
	}

	@Test
	public void aTapOnTheThirdCitysBuiltDockOpensItsRing() throws Exception {
		server.addCity(false);
		server.addCity(true);
		server.getCity().put("sea", new org.json.JSONObject().put("dock", 1));
		enterCity();
		tap(object(AllianceDock.class));
		await(() -> cityScreen().isPlacing() && ReflectionHelpers.getField(ReflectionHelpers.getField(cityScreen(), "placementPanel"), "currentItem") instanceof AllianceDock);
	}
}
