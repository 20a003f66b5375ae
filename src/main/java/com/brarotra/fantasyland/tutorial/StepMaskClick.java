/*
 * Highlights a circular target with a HintArrow mask. The step completes when the player taps
 * inside the target while the last message is shown. Normal steps keep the fixed target from the
 * config. Other types build an ArrowStep, which update polls to move the target, switch it on or
 * off and choose the message. Touches inside the circle are reported to TutorialManager as hits.
 */
package com.brarotra.fantasyland.tutorial;

import android.view.MotionEvent;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.WarTutorialScene;
import com.brarotra.fantasyland.tips.ArrowStep;
import com.brarotra.fantasyland.tips.BuildingInstanceArrowStep;
import com.brarotra.fantasyland.tips.BuildingTabArrowStep;
import com.brarotra.fantasyland.tips.BuildingTypeArrowStep;
import com.brarotra.fantasyland.tips.ItemWorkingUIArrowStep;
import com.brarotra.fantasyland.tips.LayoutWaitArrowStep;
import com.brarotra.fantasyland.tips.MainCityUIArrowStep;
import com.brarotra.fantasyland.tips.MessageDialogConfirmStep;
import com.brarotra.fantasyland.tips.ProduceArrowStep;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;

public class StepMaskClick extends Step {
	
	public static enum Type {
		Normal,
		BuilidingButton,
		BarracksBoard,
		Recruit,
		FootmanBoard,
		Speedup,
		DialogConfirm,
		Harvest,
		TaskButton,
		WarConfirm
	}

	// mask
	protected float maskX = 300.0f;
	protected float maskY = 200.0f;
	
	protected float radius;
	
	private TapDetector touchGesture = new TapDetector();
	
	private HintArrow mask;
	
	private int lastIndex;
	
	private boolean active;
	
	private ArrowStep arrow;
	
	public StepMaskClick(float x, float y, float duration, float radius, float messageX, float messageY, float messageWidth, float messageHeight, String text) {
		this(Type.Normal, x, y, duration, radius, messageX, messageY, messageWidth, messageHeight, text);
	}
	
	public StepMaskClick(Type type, float x, float y, float duration, float radius, float messageX, float messageY, float messageWidth, float messageHeight, String text) {
		super(duration, messageX, messageY, messageWidth, messageHeight, text);
		// The config size is in units of TEXT_SIZE, so a size of 2 gives a radius of twice
		// TEXT_SIZE in pixels.
		this.radius = radius * TEXT_SIZE;
		
		this.maskX = x;
		this.maskY = y;
		
		switch (type) {
		case Normal:
			// Only Normal starts active; the other types stay inactive until their arrow's
			// updateTarget returns true.
			active = true;
			break;
		case BuilidingButton:
			arrow = new MainCityUIArrowStep(MainCityUIArrowStep.Type.building);
			break;
		case BarracksBoard:
			arrow = new BuildingTabArrowStep(GlobalType.barrack);
			break;
		case Recruit:
			arrow = new ItemWorkingUIArrowStep(ItemWorkingUIArrowStep.Type.produce, GlobalType.barrack, 0);
			break;
		case FootmanBoard:
			arrow = new ProduceArrowStep(GlobalType.footman, 1);
			break;
		case Speedup:
			arrow = new BuildingTypeArrowStep(CityBuildingScene.class, GlobalType.barrack);
			break;
		case DialogConfirm:
			arrow = new MessageDialogConfirmStep(MessageDialogConfirmStep.Type.confirm, MainActivity.class, R.string.confirm_to_speedup);
			break;
		case Harvest:
			arrow = new BuildingInstanceArrowStep(CityBuildingScene.class, GlobalType.footman, false);
			break;
		case TaskButton:
			arrow = new MainCityUIArrowStep(MainCityUIArrowStep.Type.mainTask);
			break;
		case WarConfirm:
			arrow = new LayoutWaitArrowStep(WarTutorialScene.class, null);
			break;
		}
	}
	
	/**
	 * index is the config's position in the whole stage list, Click entries included. For example,
	 * index 3 gives Recruit, while indexes 2, 9 and 11 or more fall back to Normal.
	 */
	public static StepMaskClick create(TutorialStage config, int index) {
		Type type = Type.Normal;
		switch (index) {
		case 0:
			type = Type.BuilidingButton;
			break;
		case 1:
			type = Type.BarracksBoard;
			break;
		case 3:
			type = Type.Recruit;
			break;
		case 4:
			type = Type.FootmanBoard;
			break;
		case 5:
			type = Type.Speedup;
			break;
		case 6:
			type = Type.DialogConfirm;
			break;
		case 7:
			type = Type.Harvest;
			break;
		case 8:
			type = Type.TaskButton;
			break;
		case 10:
			type = Type.WarConfirm;
			break;
		default:
			break;
		}
		
		return new StepMaskClick(type, config.condition.hitX, config.condition.hitY, config.delay, config.size,
				config.messageX, config.messageY, config.messageWidth, config.messageHeight, config.text);
	}
	
	private boolean isLastStep() {
		// With three messages, a tap finishes the step only once message 2 is shown. With no
		// messages the bound is -1, so any accepted tap finishes it.
		return lastIndex >= getMessageCount() - 1;
	}
	
	@Override
	public void update(long time) {
		int currentIndex = 0;
		if (arrow != null) {
			active = arrow.updateTarget();
			currentIndex = arrow.getState();
			maskX = arrow.getTargetX();
			maskY = arrow.getTargetY();
		}
			
		if (active) {
			mask.show(maskX, maskY, radius);
			
			// lastIndex starts at 0, matching the message start shows, so the text changes only
			// when the arrow's state moves. Without an arrow the index stays 0 for good.
			if (lastIndex != currentIndex) {
				// update tip
				tutorialView.setMessage(getMessage(currentIndex));
				lastIndex = currentIndex;
			}
		}
	}
	
	public boolean containsPoint(float x, float y) {
		return active && MathUtils.length(x - maskX, y - maskY) < radius;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		boolean toSwallow = true;
		final int action = event.getAction();
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		
		// getAction is not masked, so secondary-pointer actions fall to the default branch and are
		// never hits.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (containsPoint(x, y)) {
				// Only downs inside the circle are passed to the TapDetector.
				touchGesture.check(x, y, action);
			}
			else
				toSwallow = false;
			break;
		case MotionEvent.ACTION_UP:
			// An up counts only if it is inside the circle and the TapDetector accepts it. It is
			// then reported as a hit, but it sets finished only on the last message.
			if (containsPoint(x, y) && touchGesture.check(x, y, action)) {
				if (isLastStep())
					finished = true;
			}
			else
				toSwallow = false;
			break;
		default:
			toSwallow = false;
			break;
		}
		
		return toSwallow;
	}

	@Override
	public void start() {
		// super.start creates tutorialView, which the mask and setup below need, so it must run
		// first.
		super.start();
		
		mask = new HintArrow(tutorialView.getContext());
		tutorialView.addView(mask);
		tutorialView.setup(left, top, width, height, getMessage(0));
	}
}
