package com.brarotra.fantasyland.manipulation.gesture;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.MonumentActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.Maze;
import com.brarotra.fantasyland.items.Monument;
import com.brarotra.fantasyland.items.buildings.AllianceDock;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.ObjectList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * J21/J32 entries by a tap on the city (GL view touch → TapGesture → ItemPicker's ray test): the
 * maze opens its ring (the adventure panes), whose special pane builds the zombie war dialog 455
 * (J71's entry, drawing the placeholder skeletons), and the monument opens its screen; in the
 * third city, the built dock opens its ring (J52's entry).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class CityTapTest extends CityTestSupport {

	/** The city's object of this class (the maze, the monument ...). */
	public static GameItem object(Class<?> type) {
		ObjectList objects = ReflectionHelpers.getField(GameManager.instance.getItemManager(), "objects");
		for (int i = 0; i < objects.size(); i++)
			if (type.isInstance(objects.get(i)))
				return (GameItem) objects.get(i);
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** A finger's tap on the game's view where the camera shows the item. */
	public static void tap(GameItem item) throws Exception {
		Vector3 point = CameraManipulation.camera.worldToScreen(item.getPosition());
		View view = HandlerActivity.getActiveActivity().findViewById(R.id.mainview);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
	}

	public static CityScreen cityScreen() {
		return ((com.brarotra.fantasyland.scenes.CityScene) SceneManager.instance.getCurrentScene()).getView();
	}

	@Test
	public void tapsOpenTheMazeRingAndTheMonument() throws Exception {
		enterCity();
		tap(object(Maze.class));
		await(() -> cityScreen().isPlacing() && ReflectionHelpers.getField(ReflectionHelpers.getField(cityScreen(), "placementPanel"), "currentItem") instanceof Maze);

		// The ring's special pane: the zombie war (dialog 455), J71's entry.
		await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(cityScreen(), "placementPanel"), "specialPane") != null);
		Object pane = ReflectionHelpers.getField(ReflectionHelpers.getField(cityScreen(), "placementPanel"), "specialPane");
		onGameThread(() -> ReflectionHelpers.callInstanceMethod(com.brarotra.framework.ui.buttons.Button.class, pane, "fireRelease"));
		final ShadowActivity main = Shadow.extract(HandlerActivity.getActiveActivity());
		await(() -> main.getDialogById(455) instanceof com.brarotra.fantasyland.activities.zombiewar.ZombieWarDialog && main.getDialogById(455).isShowing());
		main.getDialogById(455).dismiss();

		tap(object(Monument.class));
		await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(MonumentActivity.class.getName(),
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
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
