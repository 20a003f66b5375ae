/*
 * Tutorial step that teaches casting a spell in a war scene by dragging its button toward a
 * target. start creates and registers its own highlight view and then polls: it fetches the spell
 * button through a UI command, and once the spell is ready it moves the finger guide onto the
 * button, pauses the war and shows the guide with the message. Until then the started flag makes
 * onTouch swallow every touch. After that, releasing a dragged button unpauses the war, finishes
 * the step and tells the manager to wait for the next step.
 */
package com.brarotra.fantasyland.tutorial;

import android.view.MotionEvent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.scenes.WarScene;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.fantasyland.ui.fightingscene.SpellButton;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.battlemode.FightingWar;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.DelayedTask;

public class WarFingerStep extends Step {
	float detectRadius = TEXT_SIZE * 1.6f;
	float fingerRadius = TEXT_SIZE * 3.0f;
	/**
	 * start sets this to true again; the polling task clears it once the spell is ready, which
	 * lets touches reach onTouch's switch.
	 */
	boolean started = true;
	DelayedTask handler = new DelayedTask(HandlerActivity.getHandler());

	float touchX;
	float touchY;
	float targetX;
	float targetY;
	WarManager warManager;
	FingerGuide fingerGuide;
	protected SpellButton fightingUnit;
	private FightingWar warUnit;

	public WarFingerStep(float touch_x, float touch_y, float target_x, float target_y, float delay, float posX, float posY, float messageWidth, float messageHeight,
			String message) {
		super(delay, posX, posY, messageWidth, messageHeight, message);
		touchX = touch_x;
		touchY = touch_y;
		targetX = target_x;
		targetY = target_y;
	}
	
	public static WarFingerStep create(TutorialStage s) {
		return new WarFingerStep(s.condition.hitX, s.condition.hitY, s.condition.targetX, s.condition.targetY, s.delay, s.messageX, s.messageY, s.messageWidth, s.messageHeight, s.text);
	}

	public boolean isNear(float x, float y) {
		// A touch counts as near only when a spell button is known, its spell is ready and the
		// point is within detectRadius of the touch point.
		return fightingUnit != null && fightingUnit.getSpell().isReady() && MathUtils.length(x - touchX, y - touchY) < detectRadius;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		int touchType = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Every touch is swallowed until the spell is ready
		if (started)
			return true;
		switch (touchType) {
			case MotionEvent.ACTION_DOWN:
				if (isNear(x, y)) {
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (fightingUnit != null && fightingUnit.getSpell().isReady()) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// A release while the button is dragging completes the step. Any other release
				// with a known button and guide is forwarded to the war's touch-up at the button's
				// world position.
				if (fightingUnit != null && fingerGuide != null) {
					if (fightingUnit.isDragging()) {
						warManager.setTutorialPaused(false);
						finished = true;
						TutorialManager.instance.setWaitingNext(true);
						return true;
					}
					warUnit.onTouchUp((int) fightingUnit.getWorldX(), (int) fightingUnit.getWorldY());
				}
				break;
		}
		return false;
	}

	@Override
	public void start() {
		// start does not call super.start; it builds its own TutorialView and registers it with
		// the manager as the highlight view.
		tutorialView = new TutorialView(HandlerActivity.getActiveActivity());
		TutorialManager.instance.setHighlightView(tutorialView);
		fingerGuide = new FingerGuide(tutorialView.getContext());
		// This first start uses the configured touch point; the guide is started again on the
		// button's real position once the spell is ready.
		fingerGuide.start(touchX, touchY, detectRadius, targetX, targetY, fingerRadius);
		started = true;
		warManager = ((WarScene) SceneManager.instance.getCurrentScene()).getWarManager();

		handler.schedule(new Runnable() {
			@Override
			public void run() {
				if (fightingUnit == null) {
					// The lookup runs as a UI command, so fightingUnit is filled in later and read
					// on a following tick.
					EventManager.instance.enqueue(new UICommandEvent() {

						@Override
						public void run() {
							fightingUnit = getUnit();
						}
					});
				} else if (fightingUnit.getSpell().isReady()) {
					started = false;
					touchX = fightingUnit.getWorldX();
					touchY = fightingUnit.getWorldY();
					warManager.setTutorialPaused(true);
					fingerGuide.start(touchX, touchY, detectRadius, targetX, targetY, fingerRadius);
					tutorialView.addView(fingerGuide);
					tutorialView.setup(left, top, width, height, getMessage(0));
					handler.cancel();
				}
			}
		}, 0, 300);
	}

	@Override
	public void stop() {
		super.stop();
		handler.cancel();
	}

	/**
	 * Caches the war listener as warUnit, which onTouch uses for touch-up, and returns its spell
	 * button; warManager must already be set by start.
	 */
	public SpellButton getUnit() {
		warUnit = (FightingWar) warManager.getWarListener();
		return warUnit.getFightingUIState();
	}
}
