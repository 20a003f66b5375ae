package com.brarotra.fantasyland.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland.ui.building.TownPanel;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.fantasyland.dialog.ConfirmDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.heropanel.HeroRechoosePanel;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * A new player's tutorial from Start, played (its first step, the HUD's build button), or
 * skipped: the back key's dialog 271 skips it to the hero choice, the chosen hero finishes it
 * (account/tut_f), its end dialog 269 shows and leaves the player in the city.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialEndTest extends com.brarotra.fantasyland.account.AccountTestSupport {
	/** Presses this button of the newest shown message dialog that is not the one given. */
	public static MessageDialog pressDialog(final android.app.Dialog after, boolean left) throws Exception {
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog() != after
				&& ShadowDialog.getLatestDialog().isShowing());
		MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
		(left ? dialog.getLeftTextButton() : dialog.getRightTextButton()).performClick();
		return dialog;
	}

	@Test
	public void skippedTutorialEndsInTheCity() throws Exception {
		server.getCity().put("tut_f", false);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GLScreenView view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		try {
			playTutorial(activity);
		}
		finally {
			view.release();
		}
	}

	/**
	 * A finger's tap on this screen as the player makes it: the tutorial's mask sees it first. It is
	 * given while the game's thread is held between two frames: a sample written while that thread
	 * swaps its touch buffers, or takes its surface back after a resume, is lost.
	 */
	private static void finger(android.app.Activity screen, float x, float y) throws Exception {
		long now = android.os.SystemClock.uptimeMillis();
		hold();
		try {
			screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
			screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		}
		finally {
			release();
		}
		for (int i = 0; i < 4; i++)
			onGameThread(() -> { });
	}

	/** Waits for this while the game's clock moves on (the steps start after their delays). */
	private static void later(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		await(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return condition.call();
		});
	}

	/**
	 * A new player's tutorial played from Start: the intro's "Start tutorial" leads to the
	 * city, whose first step masks the HUD's build button; the player's tap there (seen by the
	 * tutorial first, then by the game) opens the building screen; the masked barrack tile, then
	 * the placement's tick, build the barrack (the only one a new player may have, so no second
	 * placement is offered); the masked barrack and its Produce button, the footman's slot and the
	 * confirm button train a footman; the producing barrack's speed-up bubble asks to spend the
	 * time funnel, and the finger on the dialog's confirm, through the mask, spends it; the
	 * footmen ready, the masked barrack is harvested; the battle guide (dialog 269) opens the hero
	 * choice, where the first hero is chosen; in the war tutorial the footmen and the hero are
	 * dragged onto the field, the tick begins the battle, the hero's spell, once ready (the battle
	 * waits), is dragged onto the enemy; the win (battle/win of the tutorial's task), the result's
	 * back and the tutorial's end (dialog 269) lead to the city.
	 */
	@Test
	public void playedTutorialTrainsAFootman() throws Exception {
		server.newPlayer();
		// Enough for the barrack (100 gold in the server's config) and the footman.
		server.getItems().setGold(500);
		// A time funnel, which the speed-up step offers on the producing barrack.
		server.getItems().addProp(GlobalType.PropTimeFunnel.getId(), 1);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GLScreenView view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		try {
			final View[] start = new View[1];
			await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
			start[0].performClick();
			final android.widget.Button[] intro = new android.widget.Button[1];
			await(() -> (intro[0] = button(activity.getWindow().getDecorView(), "Start tutorial")) != null);
			intro[0].performClick();
			// The first step starts after its delay, its mask on the build button once that has slid in.
			later(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene && TutorialManager.instance.isRunning());
			final PulseButton build = ((TownPanel) ((MainMenuLayout) ((CityBuildingScene) SceneManager.instance.getCurrentScene()).getView()).getButtonPanel()).getBuildButton();
			later(() -> shows(activity, "Tap Build to raise your first building."));
			TouchSupport.awaitStill(build);
			// A tap beside the mask is swallowed; the one on it opens the building screen.
			finger(activity, 400, 200);
			assertEquals(0, TutorialManager.instance.getStepIndex());
			finger(activity, build.getCenterX(), build.getCenterY());
			org.robolectric.android.controller.ActivityController<BuildingActivity> screen = open(BuildingActivity.class);
			final BuildingActivity building = screen.get();
			assertEquals(1, TutorialManager.instance.getStepIndex());
			// Step 1: the mask on the barrack's tile once the gallery's opening fling has settled.
			final android.widget.Gallery gallery = (android.widget.Gallery) building.findViewById(R.id.gallery);
			final com.brarotra.fantasyland.controls.BoardItem[] barrack = new com.brarotra.fantasyland.controls.BoardItem[1];
			later(() -> gallery.getSelectedItemPosition() == building.getTypeIndex(GlobalType.barrack)
					&& (barrack[0] = building.findBoardItem(GlobalType.barrack)) != null && barrack[0].isShown());
			tapOn(building, barrack[0]);
			later(() -> building.isFinishing());
			close(screen);
			later(() -> SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.CityPlanningScene);
			assertEquals(2, TutorialManager.instance.getStepIndex());
			// Step 2: the mask on the placement's confirm button; the tap there builds the barrack.
			later(() -> shows(activity, "Tap the tick to build the barrack here."));
			final PulseButton tick = ((com.brarotra.fantasyland.manipulation.gesture.BuildingPlacement) GameManager.instance.getState()).getConfirmButton();
			TouchSupport.awaitStill(tick);
			finger(activity, tick.getWorldX(), tick.getWorldY());
			assertEquals(GlobalType.barrack.getId(), awaitSent("building", "c").getInt("type"));
			later(() -> TutorialManager.instance.getStepIndex() == 3);
			// Step 3: the mask on the new barrack in the city, then on its menu's produce button.
			later(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene && shows(activity, "Tap the barrack."));
			final com.brarotra.fantasyland.items.buildings.BuildingItem barrackItem = ((CityBuildingScene) SceneManager.instance.getCurrentScene())
					.getBuildings().getBuildingsOfType(GlobalType.barrack).get(0);
			await(() -> com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.isIdle());
			com.brarotra.framework.math.Vector3 at = com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.worldToScreen(barrackItem.getPosition());
			finger(activity, at.x, at.y);
			later(() -> shows(activity, "Tap Produce to recruit soldiers."));
			final PulseButton produce = barrackItem.getUiManager().getBuildingMenu().getProduceButton();
			TouchSupport.awaitStill(produce);
			finger(activity, produce.getCenterX(), produce.getCenterY());
			org.robolectric.android.controller.ActivityController<com.brarotra.fantasyland.activities.produce.ProduceActivity> producing = open(com.brarotra.fantasyland.activities.produce.ProduceActivity.class);
			later(() -> TutorialManager.instance.getStepIndex() == 4);
			// Step 4: the mask on the footman's first slot, then on the confirm button.
			final com.brarotra.fantasyland.activities.produce.ProduceActivity recruit = producing.get();
			later(() -> shows(activity, "Choose the footman."));
			tapOn(recruit, recruit.getSlot(0));
			later(() -> shows(activity, "Tap OK to train him."));
			tapOn(recruit, recruit.getConfirmView());
			assertEquals(GlobalType.footman.getId(), awaitSent("building", "produce").getInt("p_type"));
			later(() -> recruit.isFinishing());
			close(producing);
			later(() -> TutorialManager.instance.getStepIndex() == 5);
			// Step 5: the producing barrack offers its speed-up (the time funnel's bubble), masked.
			later(() -> shows(activity, "Tap the barrack to speed the training up.") && barrackItem.getUiManager().findBuildingSprite(barrackItem) != null);
			final com.brarotra.fantasyland.ui.building.BuildingButton bubble = barrackItem.getUiManager().findBuildingSprite(barrackItem);
			await(() -> com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.isIdle());
			TouchSupport.awaitStill(bubble);
			// The bubble where it shows: at some of the angles the intro's turning camera leaves, the
			// castle stands behind the barrack and its icon is drawn over the bubble's middle.
			final float[] seen = { Float.NaN, Float.NaN };
			onGameThread(() -> uncovered(bubble, seen));
			assertTrue("the bubble shows in the mask", !Float.isNaN(seen[0]));
			finger(activity, seen[0], seen[1]);
			// Its tap asks to spend the funnel (step 6): the finger on the dialog's confirm, through the mask.
			later(() -> TutorialManager.instance.getStepIndex() == 6 && ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
			final MessageDialog speedUp = (MessageDialog) ShadowDialog.getLatestDialog();
			later(() -> speedUp.getLeftTextButton().getHeight() > 0);
			fingerOnTop(activity, speedUp.getLeftTextButton());
			awaitSent("building", "speedup");
			later(() -> TutorialManager.instance.getStepIndex() == 7);
			// Step 7: the footmen are ready; the masked barrack, in view of the castle, is harvested.
			later(() -> shows(activity, "The footmen are ready: tap the barrack to call them."));
			await(() -> com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.isIdle());
			at = com.brarotra.fantasyland.manipulation.gesture.CameraManipulation.camera.worldToScreen(barrackItem.getPosition());
			finger(activity, at.x, at.y);
			awaitSent("building", "harvest_at");
			// The battle guide (dialog 269): its confirm opens the hero choice.
			later(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
			final ConfirmDialog guide = (ConfirmDialog) ShadowDialog.getLatestDialog();
			later(() -> guide.getRightButton().getHeight() > 0);
			fingerOnTop(activity, guide.getRightButton());
			later(() -> SceneManager.instance.getCurrentScene() instanceof HeroChooseScene && GameManager.instance.getState() != null);
			// The first hero, chosen: its confirm asks once more, and yes chooses him (army/ch_hero).
			final HeroRechoosePanel first = ((HeroRechoosePanel[]) ReflectionHelpers.getField(GameManager.instance.getState(), "heroPanels"))[0];
			finger(activity, (first.getLeft() + first.getRight()) / 2, (first.getTop() + first.getBottom()) / 2);
			final PulseButton choose = ReflectionHelpers.getField(first, "confirmButton");
			later(() -> choose.isEnabled());
			finger(activity, choose.getCenterX(), choose.getCenterY());
			later(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
			final MessageDialog sure = (MessageDialog) ShadowDialog.getLatestDialog();
			later(() -> sure.getLeftTextButton().getHeight() > 0);
			fingerOnTop(activity, sure.getLeftTextButton());
			assertEquals(150, awaitSent("army", "ch_hero").getInt("type"));
			// The war tutorial: its armies from the tutorial's battle task, its first step the footmen's drag.
			later(() -> SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.WarTutorialScene);
			later(() -> shows(activity, "Drag your footmen onto the field."));
			assertEquals(8, TutorialManager.instance.getStepIndex());
			// The drags, the tick and the battle, in step with the clock the tutorial's steps wait on.
			hold();
			try {
				drag(activity, 119, 418, 250, 250);
				frames(() -> TutorialManager.instance.getStepIndex() == 9 && shows(activity, "Well done. Now drag your hero onto the field."));
				drag(activity, 20, 408, 200, 330);
				frames(() -> TutorialManager.instance.getStepIndex() == 10);
				// Step 10: the tick begins the battle; step 11: the hero's spell, once ready, is dragged onto the enemy.
				final com.brarotra.fantasyland.war.WarManager war = ((com.brarotra.fantasyland.scenes.WarScene) SceneManager.instance.getCurrentScene()).getWarManager();
				final PulseButton go = war.getFightingHud().getConfirmButton();
				frames(() -> go.getParent() != null && shows(activity, "Tap the tick to begin the battle."));
				long now = android.os.SystemClock.uptimeMillis();
				activity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, go.getCenterX(), go.getCenterY(), 0));
				activity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, go.getCenterX(), go.getCenterY(), 0));
				frames(() -> shows(activity, "Your hero's spell is ready: drag it onto the enemy."));
				assertTrue(war.isTutorialPaused());
				final com.brarotra.fantasyland.ui.fightingscene.SpellButton spell = ((com.brarotra.fantasyland.war.battlemode.FightingWar) war.getWarListener()).getFightingUIState();
				drag(activity, spell.getWorldX(), spell.getWorldY(), 400, 240);
				assertEquals(12, TutorialManager.instance.getStepIndex());
				frames(() -> !sent("battle", "win").isEmpty());
			}
			finally {
				release();
			}
			assertEquals(37, awaitSent("battle", "win").getInt("id"));
			// The result's back, then the tutorial's end (dialog 269), whose confirm leads to the city.
			// The tutorial's last words show over the result (touches wait for them), then it ends.
			later(() -> ShadowDialog.getLatestDialog() instanceof com.brarotra.fantasyland.dialog.war.result.WarResultDialog2 && ShadowDialog.getLatestDialog().isShowing()
					&& TutorialManager.instance.isStopped());
			final android.app.Dialog result = ShadowDialog.getLatestDialog();
			fingerOnTop(activity, result.findViewById(R.id.back_button));
			// The end comes in its turn, which may have been before the result's, under it.
			final ConfirmDialog[] end = new ConfirmDialog[1];
			later(() -> !result.isShowing() && (end[0] = shownConfirm()) != null && end[0].getRightButton().getHeight() > 0);
			fingerOnTop(activity, end[0].getRightButton());
			later(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
			assertTrue(server.getCity().getBoolean("tut_f"));
		}
		finally {
			// The tutorial's overlay goes with it, within this test.
			TutorialManager.instance.stop();
			ShadowLooper.idleMainLooper();
			view.release();
		}
	}

	/**
	 * A point of this city icon, in the tutorial's mask, that no icon drawn after it (over it)
	 * covers, even at the top of its pulse: its middle if it can be.
	 */
	private static void uncovered(BuildingButton icon, float[] point) {
		java.util.List<?> drawn = icon.getParent().getChildren();
		for (float[] at : new float[][] { { 0, 0 }, { 0, 0.25f }, { -0.25f, 0.25f }, { 0.25f, 0.25f }, { -0.25f, 0 }, { 0.25f, 0 }, { 0, -0.25f } }) {
			float x = icon.getCenterX() + at[0] * icon.getWidth(), y = icon.getCenterY() + at[1] * icon.getHeight();
			boolean covered = !((StepMaskClick) TutorialManager.instance.currentStep).containsPoint(x, y);
			for (Object over : drawn.subList(drawn.indexOf(icon) + 1, drawn.size()))
				covered |= over instanceof BuildingButton && Math.abs(((BuildingButton) over).getCenterX() - x) * 2 < ((BuildingButton) over).getWidth() * 1.25f
						&& Math.abs(((BuildingButton) over).getCenterY() - y) * 2 < ((BuildingButton) over).getHeight() * 1.25f;
			if (!covered) {
				point[0] = x;
				point[1] = y;
				return;
			}
		}
	}

	private static ConfirmDialog shownConfirm() {
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof ConfirmDialog && dialog.isShowing())
				return (ConfirmDialog) dialog;
		return null;
	}

	/** A finger's drag on this screen, moved in steps, a frame of the held game after each. */
	private static void drag(android.app.Activity screen, float fromX, float fromY, float toX, float toY) throws Exception {
		long now = android.os.SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		frame();
		// The finger's first move is a small one: a spell's drag begins where the finger first moves.
		screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 15, android.view.MotionEvent.ACTION_MOVE, fromX + 2, fromY + 2, 0));
		frame();
		for (int step = 1; step <= 10; step++) {
			screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30 * step, android.view.MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
			frame();
		}
		screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, toX, toY, 0));
		frame();
	}

	// The game's thread, held between two frames (its clock is the main looper's, which moves only when a test idles it).
	private static final java.util.concurrent.Semaphore held = new java.util.concurrent.Semaphore(0);
	private static final java.util.concurrent.Semaphore go = new java.util.concurrent.Semaphore(0);

	private static volatile boolean holding;

	/** Holds the game's thread at its next frame. */
	private static void hold() throws Exception {
		held.drainPermits();
		go.drainPermits();
		holding = true;
		holdNext();
		assertTrue(held.tryAcquire(60, TimeUnit.SECONDS));
	}

	private static void holdNext() {
		com.brarotra.framework.events.EventManager.instance.enqueue(new com.brarotra.framework.events.UICommandEvent() {
			@Override
			public void run() {
				if (!holding)
					return;
				held.release();
				try {
					go.tryAcquire(60, TimeUnit.SECONDS);
				}
				catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
	}

	/** The main looper's clock moves on 100 ms, then the held game draws one frame. */
	private static void frame() throws Exception {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		holdNext();
		go.release();
		assertTrue(held.tryAcquire(60, TimeUnit.SECONDS));
	}

	/** Frames of the held game until this holds. */
	private static void frames(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 600 && !condition.call(); i++)
			frame();
		assertTrue(condition.call());
	}

	/** Lets the game run on by itself again. */
	private static void release() {
		holding = false;
		go.release(2);
	}

	/** A finger's tap on the middle of this view, on the window in front (the tutorial's overlay, when it shows). */
	private static void fingerOnTop(android.app.Activity screen, View target) throws Exception {
		int[] of = new int[2];
		target.getLocationOnScreen(of);
		android.view.WindowManager windows = (android.view.WindowManager) screen.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
		java.util.List<View> roots = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews();
		View top = roots.get(roots.size() - 1);
		float x = of[0] + target.getWidth() / 2f, y = of[1] + target.getHeight() / 2f;
		long now = android.os.SystemClock.uptimeMillis();
		top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		top.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A finger's tap on the middle of this view of a screen over the game (whose thread waits meanwhile). */
	private static void tapOn(android.app.Activity screen, View target) throws Exception {
		int[] of = new int[2];
		target.getLocationInWindow(of);
		float x = of[0] + target.getWidth() / 2f, y = of[1] + target.getHeight() / 2f;
		long now = android.os.SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Whether a window of the game (the tutorial's overlay among them) shows this text. */
	private static boolean shows(android.app.Activity screen, String text) {
		android.view.WindowManager windows = (android.view.WindowManager) screen.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
		for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews())
			if (root.isShown() && texts(root).contains(text))
				return true;
		return false;
	}

	private static android.widget.Button button(View view, String text) {
		if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText()) && view.isShown())
			return (android.widget.Button) view;
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			android.widget.Button found = button(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	private void playTutorial(final MainActivity activity) throws Exception {
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> TutorialManager.instance.isRunning());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Dialog 271's skip, then "skip anyway": the hero choice.
		MessageDialog quit = pressDialog(null, false);
		pressDialog(quit, true);
		await(() -> SceneManager.instance.getCurrentScene() instanceof HeroChooseScene && GameManager.instance.getState() != null);
		final HeroRechoosePanel panel = ((HeroRechoosePanel[]) ReflectionHelpers.getField(GameManager.instance.getState(), "heroPanels"))[0];
		onGameThread(() -> ReflectionHelpers.callInstanceMethod(panel, "showWarnDialog"));
		pressDialog(quit, true);

		awaitSent("account", "tut_f");
		assertTrue(server.getCity().getBoolean("tut_f"));
		// The reply to tut_f may be handled after the request is seen, and only then is dialog 269
		// posted (100 ms later): the clock moves on while waiting for it.
		await(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing();
		});
		final ConfirmDialog end = (ConfirmDialog) ShadowDialog.getLatestDialog();
		end.getRightButton().performClick();
		await(() -> !end.isShowing() && SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}
}
