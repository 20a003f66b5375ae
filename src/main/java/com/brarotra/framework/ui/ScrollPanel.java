package com.brarotra.framework.ui;

import javax.microedition.khronos.opengles.GL10;

/**
 * A panel whose children scroll with it. Its position is the scroll: setPosition and moveTo jump
 * there, scroll moves the target the position eases to each frame. While shown it sits in the
 * render list.
 */
public class ScrollPanel extends UIContainer
{
	/**
	 * Easing rate: each frame covers deltaTime times this share of the distance left (at most
	 * all of it).
	 */
	private static final float EASE_RATE = 8;

	protected float positionX;
	protected float positionY;
	protected float targetX;
	protected float targetY;
	private boolean manipulating;

	/**
	 * Starts hidden, as a layer of the render queue: setVisible(true) puts it there.
	 */
	public ScrollPanel()
	{
		visible = false;
		addRenderPriority(PRIORITY.MIDDLE);
	}

	/**
	 * Jumps to the position, with no easing.
	 */
	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x, y);
		positionX = x;
		positionY = y;
		targetX = x;
		targetY = y;
	}

	/**
	 * Moves the target by the distance a drag or fling covered.
	 */
	public void scroll(float distance)
	{
		targetY += distance;
	}

	/**
	 * While a gesture holds the panel the position follows the target at once.
	 */
	public void onManipulationStart()
	{
		manipulating = true;
	}

	/**
	 * After the gesture the position eases to the target.
	 */
	public void onManipulationStop()
	{
		manipulating = false;
	}

	/**
	 * Per frame: brings the position toward the target.
	 */
	@Override
	public void update(float deltaTime, float parentX, float parentY)
	{
		if (manipulating)
		{
			positionX = targetX;
			positionY = targetY;
		}
		else
		{
			float step = Math.min(1, deltaTime * EASE_RATE);
			positionX += (targetX - positionX) * step;
			positionY += (targetY - positionY) * step;
		}
		posX = positionX;
		posY = positionY;
	}

	/**
	 * Showing puts the panel in the render list and enters and shows it; hiding takes it out,
	 * exits and hides it.
	 */
	@Override
	public void setVisible(boolean visible)
	{
		if (visible == isVisible())
			return;
		super.setVisible(visible);
		if (visible)
		{
			onEnter();
			onShow();
		}
		else
		{
			onExit();
			onHide();
		}
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		if (!isVisible())
			return;
		update(deltaTime, 0, 0);
		render(gl, deltaTime);
	}

	/**
	 * Draws the children; subclasses draw their own content first.
	 */
	@Override
	public void render(GL10 gl, float deltaTime)
	{
		drawChildren(gl, deltaTime);
	}
}
