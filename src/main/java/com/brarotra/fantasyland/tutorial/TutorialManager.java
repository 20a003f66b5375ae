/*
 * Runs the tutorial as a singleton state machine over Status. start posts a ResetTask. begin then
 * builds the overlay, loads steps from the tutorialConfig string and schedules the first one. Each
 * StepStartTask takes the next step from pendingSteps, and touches are routed to currentStep. A
 * finished step goes through nextStep to either another delayed start or finish. The pause setters
 * hide the current step and change status, and StepStartTask keeps rescheduling until status is
 * Running again. Finishing stops everything and queues the confirm dialog through ShowDialogTask.
 */
package com.brarotra.fantasyland.tutorial;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.ga.AnalyticsHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.fantasyland.ui.OverlayWindow;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.clock.TouchDispatcher;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.network.ResourceDownloadManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;

import java.util.LinkedList;

public class TutorialManager {

	public static enum Status {
		Running,
		WaitingServer,
		PausedSystem,
		WaitingNext,
		Stopped
	}
	
	public static final TutorialManager instance = new TutorialManager();
	
	private Status status = Status.Stopped;
	
	DelayedTask handler = new DelayedTask(HandlerActivity.getHandler());
	
	@SuppressWarnings("rawtypes")
	LinkedList pendingSteps;
	Step currentStep;
	
	private OverlayWindow overlay;
	
	int stepIndex;
	
	private TutorialStage[] configs;
	
	private boolean skipped = false;
	
	private TutorialManager() {
	}

	@SuppressWarnings("unchecked")
	final long scheduleStep() {
		// Needs a non-empty pendingSteps. The delay is half a second per unit of the next step's
		// duration, plus 100 ms; a duration of 2 waits 1100 ms.
		long delay = getStepDuration((Step) pendingSteps.peek()) + 100;
		handler.postDelayed(new StepStartTask(this), delay);
		return delay;
	}
	
	private static long getStepDuration(Step step) {
		return (long) (1000.0f / 2.0f * step.getDuration());
	}

	final void resume() {
		if (pendingSteps != null && currentStep != null) {
			// If the last step finished while paused, resuming ends the tutorial instead of
			// showing the step.
			if (currentStep.isFinished() && pendingSteps.isEmpty()) {
				stop();
				return;
			}
			else
				currentStep.show();
		}
		status = Status.Running;
	}
	
	@SuppressWarnings("unchecked")
	private void loadSteps() {

		// The parsed config list is cached, so later restarts reuse it.
		if (configs == null)
		{
			String configData = UiUtils.getString(R.string.tutorialConfig);
			configs = TutorialStage.parseList(configData);
		}
		
		currentStep = null;
		pendingSteps = new LinkedList();

		int index = 0;
		for (TutorialStage config : configs) {
			switch (config.condition.type) {
			case MaskClick:
			case FixedMaskClick:
				pendingSteps.add(StepMaskClick.create(config, index));
				break;
			case DragBuilding:
				pendingSteps.add(UnitMaskClick.create(config));
				break;
			case Click:
				// Click entries add no step but still advance index, keeping it equal to the
				// config position that StepMaskClick.create expects.
				break;
			case DragSoldier:
				pendingSteps.add(WarDragStep.create(config));
				break;
			case DragSkill:
				pendingSteps.add(WarFingerStep.create(config));
				break;
			case FingerShow:
				pendingSteps.add(TimedStep.create(config));
				break;
			case BarrackClick:
				pendingSteps.add(BuildingMaskClick.create(GlobalType.barrack, config));
				break;
			case LastStep:
				pendingSteps.add(DelayedStep.create(config));
				break;
			}
			
			index++;
		}
		
		stepIndex = 0;
	}
	
	public void setHighlightView(View view) {
		if (overlay != null)
			overlay.show(view);
	}
	
	/**
	 * This only pause tutorial system. For waiting on the server, see {@link #setServerPaused}
	 */
	public void setSystemPaused(boolean pause) {
		if (isStopped())
			return;
		
		// Until begin has loaded steps there is nothing to pause.
		if (pendingSteps == null)
			return;

		TouchDispatcher.INSTANCE.clearBuffers();
		if (pause) {
			if (currentStep != null)
				currentStep.hide();
			status = Status.PausedSystem;
		}
		else
			resume();
	}
	
	public boolean isSystemPaused() {
		return status.equals(Status.PausedSystem);
	}
	
	public boolean onKeyEvent(KeyEvent event) {
		// While running, every key-up is consumed, and back also posts dialog 271 and a
		// PauseServerTask. Key-downs, and events in any other state, return false.
		if (status.equals(Status.Running)) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					HandlerActivity.postDialog(271);
					HandlerActivity.postTask(new PauseServerTask(this));
					break;

				default:
					break;
				}
				return true;
			}
		}
		return false;
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		if (status.equals(Status.Running)) {
			if (currentStep != null) {
				// A step returning true (a hit on its target) makes this return false. Touches the
				// step does not claim, and any touch after it has finished, return true.
				if (!currentStep.isFinished() && currentStep.onTouch(event)) {
					if (currentStep.isFinished())
						nextStep();
					return false;
				}
				return true;
			}
			else if (overlay != null) {
				// In prepare stage, swallow all touch events
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Pauses the tutorial steps while waiting for the server.
	 */
	public void setServerPaused(boolean pause) {
		if (isStopped())
			return;
		
		TouchDispatcher.INSTANCE.clearBuffers();
		if (pause)
		{
			if (currentStep != null)
				currentStep.hide();
			status = Status.WaitingServer;
		}
		else if (!status.equals(Status.WaitingNext))
			resume();
	}

	public boolean isRunning() {
		return status.equals(Status.Running);
	}

	public void setWaitingNext(boolean pause) {
		if (isStopped())
			return;
		
		if (pendingSteps == null)
			return;

		if (pause)
		{
			status = Status.WaitingNext;
			HandlerActivity.postTask(new TutorialFinishTask(this));
		}
		else if (!status.equals(Status.WaitingServer))
			HandlerActivity.postTask(new TutorialNextTask(this));
	}

	public boolean isStopped() {
		return status.equals(Status.Stopped);
	}
	
	public void start()
	{
		status = Status.Running;
		skipped = false;
		HandlerActivity.postTask(new ResetTask(this));
		ConfigManager.instance.setGametipIndex(0);
	}
	
	public void begin() {
		handler.cancel();
		if (currentStep != null)
		{
			currentStep.stop();
			currentStep = null;
		}
		// A new overlay is created on each begin, and setHighlightView shows each step's view in
		// it.
		overlay = new OverlayWindow(HandlerActivity.getActiveActivity());
		
		loadSteps();
		scheduleStep();
		
		CameraManipulation.camera.moveTo(DataManager.instance.getCameraTarget(), true);
	}

	public boolean isActive() {
		// This is false after ResetTask sets -1, until loadSteps sets 0 again.
		return stepIndex >= 0;
	}
	
	public void stop() {
		// Calling stop again does nothing, because status is already Stopped.
		if (!isStopped())
		{
			status = Status.Stopped;
			
			handler.cancel();
			
			if (overlay != null)
			{
				overlay.clear();
				overlay = null;
			}
			
			if (currentStep != null) {
				currentStep.stop();
				currentStep = null;
			}
			
			pendingSteps = null;
		}
	}
	
	public void skip() {
		if (isStopped())
			return;
		
		ManagedDialog.dismissAll();
		com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
		
		// A tutorial marked skipped ends through the server request, whose reply calls finish.
		// Otherwise it is stopped locally and the game moves to the hero choice scene.
		if (isSkipped())
			requestFinish();
		else {
			stop();
			EventManager.instance.enqueue(new SceneChangeEvent(new HeroChooseScene(false)));
		}
		
		AnalyticsHelper.sendEvent("tutorial", "step" + stepIndex, "skip", 0l);
	}
	
	public void requestFinish() {
		ServerRequest.tutorialFinish(HandlerActivity.getActiveActivity(), new FinishCallback(this)).start();
	}

	public void finish() {
		stop();
		// stop runs first, so when the dialog task runs 100 ms later, no step or overlay remains.
		instance.scheduleFinish();
		ResourceDownloadManager.getInstance().startDownloads();
		AnalyticsHelper.sendEvent("tutorial", "tutorial", "finish", 0l);
	}
	
	public void scheduleFinish() {
		HandlerActivity.postTaskDelayed(new ShowDialogTask(this), 100l);
	}

	public void logCancel() {
		AnalyticsHelper.sendEvent("tutorial", "step" + stepIndex, "cancel", 0l);
	}

	public int getStepIndex() {
		return stepIndex;
	}

	public void nextStep() {
		currentStep.stop();
		if (pendingSteps.isEmpty())
			finish();
		else {
			scheduleStep();
		}
		// The post-increment logs the old index, then advances it: finishing step 3 logs "step3",
		// and the next StepStartTask logs "step4".
		AnalyticsHelper.sendEvent("tutorial", "step" + (stepIndex++), "finish", 0l);
	}
	
	public void markSkipped() {
		skipped = true;
	}
	
	public boolean isSkipped() {
		return skipped;
	}
}
