/*
 * Shows a timed text hint beside a button together with a spine effect at the button's world
 * position. setEnabled starts both and arms a countdown of holdDuration seconds. update counts it
 * down to hide the toast and keeps the effect on the button under the current camera pan and zoom.
 * setPaused tears the hint down or rebuilds it, showing the toast again only if time remains.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.alliance.battlesea.TimedSpineEffect;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaRouteSegmentFactory;
import com.brarotra.framework.ui.buttons.PulseButton;

public class TouchHintController
{
	private PulseButton button;
	private int toastTextId;
	private float holdDuration;
	private boolean enabled;
	private float remainingTime;
	private boolean paused;
	private TimedSpineEffect hintEffect;

	public TouchHintController(PulseButton button, int toastTextId, float holdDuration)
	{
		this.button = button;
		this.toastTextId = toastTextId;
		this.holdDuration = holdDuration;
	}

	private void showHint()
	{
		// The toast's left edge lines up with the button, and its top is one button height from
		// the button's top.
		Toast2.showToast((int) button.getLeft(), (int) (button.getTop() - button.getHeight()), toastTextId);
	}

	private void createEffect()
	{
		// An existing effect is kept, so enabling or resuming twice never stacks a second effect.
		if (hintEffect == null)
			hintEffect = SeaRouteSegmentFactory.createTimedEffect(CameraManipulation.camera.pixelToWorldX(button.getX()),
					CameraManipulation.camera.pixelToWorldY(button.getY()), 1.0f, -1f);
	}

	private void clearHint()
	{
		Toast2.hideToast();

		if (hintEffect != null)
		{
			hintEffect.finish();
			hintEffect = null;
		}
	}

	public void update(float deltaTime)
	{
		if (enabled && !paused)
		{
			if (remainingTime > 0.0f)
			{
				// Only the toast expires, e.g. with holdDuration 3 and 0.5 second frames it hides
				// on the sixth update, while the effect stays until the hint is cleared.
				remainingTime -= deltaTime;
				if (remainingTime <= 0.0f)
					Toast2.hideToast();
			}

			// The effect lives in world space, so it is repositioned and rescaled every frame to
			// stay on the screen-space button as the camera moves or zooms.
			if (hintEffect != null)
			{
				float worldX = CameraManipulation.camera.pixelToWorldX(button.getX());
				float worldY = CameraManipulation.camera.pixelToWorldY(button.getY());
				hintEffect.getSkeleton().setScale(CameraManipulation.camera.getZoom());
				hintEffect.getSkeleton().setPosition(worldX, worldY);
			}
		}
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		if (enabled)
		{
			showHint();
			createEffect();
			// Each enable restarts the full countdown, even if a previous one was still running.
			remainingTime = holdDuration;
			paused = false;
		}
		else
		{
			clearHint();
			// Disabling also marks the hint paused, so a later setPaused(true) is a no-op and
			// setPaused(false) does nothing while disabled.
			paused = true;
		}
	}

	public void setPaused(boolean paused)
	{
		// Unchanged state returns early, so repeated calls don't post extra toasts or clear the
		// hint again.
		if (this.paused == paused)
			return;

		this.paused = paused;
		if (paused)
			clearHint();
		else if (enabled)
		{
			// The toast returns only if the countdown had time left, while the effect is rebuilt
			// either way.
			if (remainingTime > 0.0f)
				showHint();
			createEffect();
		}
	}
}
