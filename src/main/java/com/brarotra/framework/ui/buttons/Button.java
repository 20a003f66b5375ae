/*
 * An image button that adds TapDown, TapUp and CleanScene to its own EventRegistry but receives
 * them only after lock(). draw runs lock() once the button is visible with a sprite, and
 * CleanScene or detaching unlocks it. A TapDown on the button plays a press animation shared by
 * all buttons and consumes the event. A TapDown elsewhere, a TapUp, or moving off the button plays
 * the shared release animation. handleTap accepts a tap only while the button is enabled, Ready
 * and not yet tapped; markReady or markUnready rearms it.
 */
package com.brarotra.framework.ui.buttons;

import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiNode;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.ScalarAction;
import com.brarotra.framework.ui.actions.ScaleAction;

import javax.microedition.khronos.opengles.GL10;

public class Button extends UIImage implements EventHandler, ButtonLifecycle
{
	public enum Status
	{
		FadeIn,
		Ready,
		FadeOut,
		Unready
	}
	
	protected boolean tapped;
	
	protected Status status = Status.Unready;
	
	protected boolean sendEvent = true;
	protected boolean enabled = true;
	private boolean visible = true;
	private boolean animated = true;
	private float idleAlpha = 0.6f;
	protected DragCallback tapListener;
	protected DragCallback releaseListener;
	
	/**
	 * Shared by all buttons and retargeted on each press: scale goes from 1 to 0.95 and alpha from
	 * 1 to 0.6 together over 0.1 s; releaseAnimation reverses both over 0.05 s.
	 */
	private static final Action pressAnimation;
	static
	{
		ScaleAction scaleAction = new ScaleAction();
		scaleAction.setRange(1, 0.95f);
		scaleAction.setDuration(0.1f);
		
		ScalarAction alphaAction = new ScalarAction();
		alphaAction.setRange(1, 0.6f);
		alphaAction.setDuration(0.1f);
		
		ParallelAction action = new ParallelAction();
		action.addAction(scaleAction);
		action.addAction(alphaAction);
		pressAnimation = action;
	}
	private static final Action releaseAnimation;
	static
	{
		ScaleAction scaleAction = new ScaleAction();
		scaleAction.setRange(0.95f, 1.0f);
		scaleAction.setDuration(0.05f);
		
		ScalarAction alphaAction = new ScalarAction();
		alphaAction.setRange(0.6f, 1.0f);
		alphaAction.setDuration(0.05f);
		
		ParallelAction action = new ParallelAction();
		action.addAction(scaleAction);
		action.addAction(alphaAction);
		releaseAnimation = action;
	}
	
	/**
	 * Set even when animated is false, so endPress still clears pressedTarget.
	 */
	private boolean animating;

	/**
	 * The button the shared press animation is running on, or null when no press is on.
	 */
	private static Button pressedTarget;

	private EventRegistry eventDispatcher = new EventRegistry(this);
	private boolean locked;
	
	public Button()
	{
		registerEvent(EventType.TapDown);
		registerEvent(EventType.TapUp);
		registerEvent(EventType.CleanScene);
	}
	
	private void beginPress()
	{
		// A second TapDown during a press ends it rather than restarting it.
		if (animating)
		{
			endPress();
			return;
		}
		
		// Both shared animations must be idle, so a TapDown while any button's animation runs
		// starts no press.
		if (releaseAnimation.isStopped() && pressAnimation.isStopped())
		{
			if (animated)
			{
				// TapMove is only listened to during a press, so the press can be cancelled when
				// the touch leaves.
				eventDispatcher.register(EventType.TapMove);
				pressAnimation.setTarget(this);
				pressAnimation.run();
			}
			animating = true;
			pressedTarget = this;
		}
	}
	
	private void endPress()
	{
		// Without a press nothing plays, so a TapUp elsewhere leaves the button alone.
		if (animating)
		{
			if (animated)
			{
				eventDispatcher.unregister(EventType.TapMove);
				pressAnimation.stop();
				releaseAnimation.setTarget(this);
				releaseAnimation.run();
			}
			
			animating = false;
			if (pressedTarget == this)
				pressedTarget = null;
		}
	}
	
	protected void fireTap()
	{
		// Ends the press first so the release animation plays before listeners run.
		endPress();
		tapped = true;
		if (tapListener != null)
			tapListener.onCallback(this);
	}
	
	protected void fireRelease()
	{
		// Leaves the button Unready, so it takes no tap until markReady or enable.
		markUnready();
		if (releaseListener != null)
			releaseListener.onCallback(this);
	}
	
	@Override
	public void enable()
	{
		markReady();
	}
	
	@Override
	public void handleTap()
	{
		if (isTappable())
		{
			fireTap();
			if (sendEvent)
				EventManager.instance.post(EventType.Button); 
		}
	}
	
	@Override
	public void disable()
	{
		markUnready();
	}
	
	public final void registerEvent(EventType eventType)
	{
		eventDispatcher.add(eventType);
	}
	
	@Override
	public final void onEvent(Event event)
	{
		switch (event.getType())
		{
		case TapDown:
			if (enabled && !tapped)
			{
				PointEvent pointEvent = (PointEvent)event;
				if (super.contains(pointEvent.getX(), pointEvent.getY()))
				{
					beginPress();
					pointEvent.setConsumed(true);
					// Returning here skips onEventProcessed for a TapDown that hit the button.
					return;
				}
			}
			endPress();
			break;
		case TapMove:
			PointEvent pointEvent = (PointEvent)event;
			if (enabled && !super.contains(pointEvent.getX(), pointEvent.getY()))
				endPress();
			break;
		case TapUp:
			endPress();
			break;
		case CleanScene:
			// Stops all event delivery until the next visible draw locks again.
			unlock();
			break;
		}
		onEventProcessed(event);
	}
	
	protected void onEventProcessed(Event event)
	{
	}
	
	public void setTapListener(DragCallback callback)
	{
		tapListener = callback;
	}
	
	public void setReleaseListener(DragCallback callback)
	{
		releaseListener = callback;
	}
	
	public void setEnabled(boolean e)
	{
		enabled = e;
		// setVisible reads the new enabled value: enabled gives alpha 1, disabled gives idleAlpha,
		// which is 0.6 by default.
		setVisible(e);
		if (!e)
			resetState();
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * The button being pressed right now, whichever it is, since all buttons share one press
	 * animation; null when none is.
	 */
	public Button getPressedTarget()
	{
		return pressedTarget;
	}
	
	public void setAnimated(boolean a)
	{
		animated = a;
	}
	
	public void fadeTo(float alpha)
	{
		
		// Order matters because disabling applies the old idleAlpha first; for example,
		// fadeTo(0.3) ends disabled, visible and at alpha 0.3.
		setEnabled(false);
		setVisible(true);
		setIdleAlpha(alpha);
		setAlpha(alpha);
	}

	public void setIdleAlpha(float alpha)
	{
		idleAlpha = alpha;
	}
	
	public void show()
	{
		setEnabled(true);
		setAlpha(1);
	}
	
	public void hide()
	{
		// The button stays drawn at idleAlpha but ignores taps, since contains then returns false.
		setEnabled(false);
		setVisible(true);
	}

	@Override
	public void setVisible(boolean v)
	{
		visible = v;
		setAlpha(enabled ? 1 : idleAlpha);
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}
	
	@Override
	public boolean contains(float x, float y)
	{
		// A disabled button never reports a hit, so ButtonGroup passes over it.
		return enabled ? super.contains(x, y) : false;
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		if (visible)
		{
			// The first draw with a sprite starts event delivery; invisible buttons neither draw
			// nor lock.
			if (!locked && sprite != null)
				lock();

			super.draw(gl, deltaTime);
		}
	}

	@Override
	public void setParent(UiNode parent)
	{
		super.setParent(parent);
		if (parent == null)
			unlock();
	}

	public final void lock()
	{
		eventDispatcher.registerAll();
		locked = true;
	}

	public final void unlock()
	{
		eventDispatcher.unregisterAll();
		locked = false;
	}

	public boolean isTappable()
	{
		return enabled && !tapped && status.equals(Status.Ready);
	}
	
	public void markReady()
	{
		status = Status.Ready;
		tapped = false;
		// Scale 1 undoes any scale the press animation left.
		setScale(1);
	}

	public void markUnready()
	{
		status = Status.Unready;
		tapped = false;
		setScale(1);
	}
}
