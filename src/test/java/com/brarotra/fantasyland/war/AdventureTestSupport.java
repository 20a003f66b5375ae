package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.brarotra.fantasyland.activities.adventure.LevelControl;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.activities.adventure.SelectLevelActivity;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland.ui.adventure.AdventureMapView;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiNode;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The adventure maps as the adventure ring's panes open them (AdventureScene2.openAdventure), and a
 * level started the player's way: on the single-hero map its group's button opens SelectLevelActivity,
 * whose level grid takes the tap on the level's cell; on the other maps the level's item is tapped.
 */
public abstract class AdventureTestSupport extends WarTestSupport {
	// SelectLevelActivity, open over the game.
	private ActivityController<SelectLevelActivity> levelGrid;

	/** The single-hero level of this key, tapped in the level grid, started: the grid closes. */
	protected void startFromLevelGrid(int level) throws Exception {
		tapInLevelGrid(level);
		leaveLevelGrid();
	}

	/** The single-hero level of this key, tapped in SelectLevelActivity's grid (LevelItemClickListener). */
	protected void tapInLevelGrid(int level) throws Exception {
		Gallery gallery = (Gallery) openLevelGrid().findViewById(R.id.gallery);
		GridItem page = (GridItem) gallery.getChildAt(0);
		for (int row = 0; row < page.getItems().length; row++)
			for (int column = 0; column < page.getItems()[row].length; column++)
				if (page.getItems()[row][column] != null && ((LevelControl) page.getItems()[row][column]).getData() != null
						&& ((LevelControl) page.getItems()[row][column]).getData().packedKey == level) {
					// A finger on the cell: down and up over it, in the gallery (its item click).
					float x = page.getLeft() + (column + 0.5f) * page.getWidth() / page.getItems()[row].length;
					float y = page.getTop() + (row + 0.5f) * page.getHeight() / page.getItems().length;
					long now = SystemClock.uptimeMillis();
					gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
					gallery.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
				}
	}

	/** SelectLevelActivity as the single-hero map's group button opens it, over the game, its level grid shown. */
	protected SelectLevelActivity openLevelGrid() throws Exception {
		onGlThread(() -> AdventureScene2.openAdventure(AdventureMode.SingleHero));
		await(() -> SceneManager.instance.getCurrentScene() instanceof AdventureScene2 && field(SceneManager.instance.getCurrentScene(), "panel") != null);
		onGlThread(() -> {
			try {
				for (Object child : ((UiNode) field(SceneManager.instance.getCurrentScene(), "panel")).getChildren())
					if (child.getClass().getSimpleName().equals("SingleHeroLevelButton"))
						((UiElement) child).onTouch(((UiElement) child).getCenterX(), ((UiElement) child).getCenterY());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SelectLevelActivity.class.getName(), started.getComponent().getClassName());
		// It opens over the game, which pauses, and closes when the level starts.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		levelGrid = Robolectric.buildActivity(SelectLevelActivity.class, started).setup();
		SelectLevelActivity select = levelGrid.get();
		Gallery gallery = (Gallery) select.findViewById(R.id.gallery);
		await(() -> gallery.getChildCount() > 0 && gallery.getChildAt(0).getWidth() > 0);
		return select;
	}

	/** Once the level grid closes (a level started), the game comes back. */
	protected void leaveLevelGrid() throws Exception {
		await(() -> levelGrid.get().isFinishing());
		levelGrid.pause().stop().destroy();
		levelGrid = null;
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
	}

	/** A level grid still open at the end is left with the back key. */
	@After
	public void closeLevelGrid() throws Exception {
		if (levelGrid != null) {
			levelGrid.get().onBackPressed();
			leaveLevelGrid();
		}
	}

	/** The map of this mode (double hero, protect flag) opened; its level of this key touched. */
	protected void startFromMap(AdventureMode mode, int level, String map) throws Exception {
		openMap(mode, map);
		touchLevel(level, map);
	}

	/** The map of this mode (double hero, protect flag), as the adventure ring's pane opens it. */
	protected void openMap(AdventureMode mode, String map) throws Exception {
		onGlThread(() -> AdventureScene2.openAdventure(mode));
		await(() -> {
			try {
				return field(SceneManager.instance.getCurrentScene(), map) != null;
			}
			catch (NoSuchFieldException e) {
				return false; // the city still
			}
		});
	}

	/** A finger on the open map's level of this key: on its picture, above the item's centre and beside it. */
	protected void touchLevel(int level, String map) throws Exception {
		final AdventureMapView view = (AdventureMapView) field(SceneManager.instance.getCurrentScene(), map);
		final float[] at = new float[2];
		onGlThread(() -> {
			try {
				for (Object child : view.getChildren())
					if (child.getClass().getSimpleName().equals("AdventureLevelItem") && ((MileStone) field(child, "level")).packedKey == level) {
						at[0] = ((UiElement) child).getWorldX() + 8;
						at[1] = ((UiElement) child).getWorldY() - 20;
					}
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		com.brarotra.fantasyland.TouchSupport.touch(at[0], at[1]);
	}
}
