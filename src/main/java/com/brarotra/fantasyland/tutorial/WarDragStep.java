/*
 * Tutorial step that asks the player to drag from a touch point toward a target in the war
 * tutorial scene, with a FingerGuide showing the motion. onTouch claims a down near the touch
 * point and, once the fighting unit is known, every move. On release it ends the unit's drag and
 * marks the step finished when endDrag succeeds. The unit is looked up on the first move, and a
 * retry task gives up after a few seconds.
 */
package com.brarotra.fantasyland.tutorial;

import android.view.MotionEvent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.WarTutorialScene;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.fantasyland.ui.fightingscene.FightingButton;
import com.brarotra.fantasyland.war.battlemode.FightingWar;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.DelayedTask;

public class WarDragStep extends Step {
	float elapsed = 0;
	/**
	 * Both radii scale with the shared text size; detectRadius also sets the guide ring's radius.
	 */
	private float detectRadius = TEXT_SIZE * 1.6f;
	private float fingerRadius = TEXT_SIZE * 2.2f;
	DelayedTask handler;

	private float touchX;
	private float touchY;
	private float targetX;
	private float targetY;
	FightingWar warUnit;
	FightingButton fightingUnit;
	private FingerGuide fingerGuide;

	public WarDragStep(float touch_x, float touch_y, float target_x, float target_y, float delay, float posX, float posY, float messageWidth, float messageHeight,
			String message) {
		super(delay, posX, posY, messageWidth, messageHeight, message);
		touchX = touch_x;
		touchY = touch_y;
		targetX = target_x;
		targetY = target_y;
	}

	public static WarDragStep create(TutorialStage s) {
		return new WarDragStep(s.condition.hitX, s.condition.hitY, s.condition.targetX, s.condition.targetY, s.delay, s.messageX, s.messageY, s.messageWidth, s.messageHeight, s.text);
	}

	/**
	 * True when the point lies strictly within detectRadius of the touch point.
	 */
	public boolean isNear(float x, float y) {
		return MathUtils.length(x - touchX, y - touchY) < detectRadius;
	}

	/**
	 * Tries a direct lookup first. If that fails and no retry task exists, it starts one that
	 * retries on each run; on the sixth failed retry it stops the tutorial, dismisses all dialogs
	 * and posts a dialog.
	 */
	private void findUnit() {
		if (warUnit == null) {
			refreshUnit();
			// The handler field is not set back to null here, so this step creates at most one
			// retry task.
			if (warUnit == null && handler == null) {
				// From here on, elapsed counts failed retries rather than time.
				elapsed = 0;
				handler = new DelayedTask(HandlerActivity.getHandler());
				handler.schedule(new Runnable() {
					@Override
					public void run() {
						refreshUnit();
						if (warUnit != null) {
							fightingUnit = warUnit.getBattleView();
							handler.cancel();
						} else {
							elapsed++;
							if (elapsed > 5) {
								handler.cancel();
								TutorialManager.instance.stop();
								ManagedDialog.dismissAll();
								HandlerActivity.postDialog(272);
							}
						}
					}
				}, 0, 1000);
			}
		}
		if (warUnit != null) {
			fightingUnit = warUnit.getBattleView();
		}
	}

	final void refreshUnit() {
		// The game state is cast to FightingWar only in a WarTutorialScene; in any other scene
		// warUnit keeps its previous value.
		if (SceneManager.instance.getCurrentScene() instanceof WarTutorialScene)
			warUnit = ((FightingWar) GameManager.instance.getState());
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		int touchType = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (touchType) {
			case MotionEvent.ACTION_DOWN:
				if (isNear(x, y))
					return true;
				break;
			case MotionEvent.ACTION_MOVE:
				if (fightingUnit == null)
					findUnit();
				if (fightingUnit != null)
					return true;
				break;
			case MotionEvent.ACTION_UP:
				if (fightingUnit != null) {
					// An active, busy unit is in the middle of a drag, so finished takes endDrag's
					// result. Otherwise the unit is moved to -1, -1 before the touch-up. Either
					// way the reference is cleared, so the next move looks the unit up again.
					if (fightingUnit.isStateActive() && fightingUnit.isBusy()) {
						if (fightingUnit.endDrag())
							finished = true;
						else
							finished = false;
						warUnit.onTouchUp(0.0f, 0.0f);
						fightingUnit = null;
						return true;
					} else {
						fightingUnit.onMove(-1, -1);
						fightingUnit = null;
						warUnit.onTouchUp(0.0f, 0.0f);
						return true;
					}
				}
				break;
		}
		return false;
	}

	@Override
	public void start() {
		super.start();
		// FingerGuide.start must run before the view is added, since the guide's draw uses the
		// ring and bitmap that start creates.
		fingerGuide = new FingerGuide(tutorialView.getContext());
		fingerGuide.start(touchX, touchY, detectRadius, targetX, targetY, fingerRadius);
		tutorialView.addView(fingerGuide);
		tutorialView.setup(left, top, width, height, getMessage(0));
	}

	@Override
	public void stop() {
		super.stop();
		if (handler != null)
			handler.cancel();
	}
}
