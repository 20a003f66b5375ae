package com.brarotra.framework.ui;

import com.brarotra.framework.ui.actions.Action;
import com.brarotra.ndk.graphics.NumberText;

import javax.microedition.khronos.opengles.GL10;

/**
 * A UI node showing a native number text at its position, above its children's images.
 */
public class UIGroup extends UiElement
{
	protected NumberText numberText;
	protected double number;
	protected Action pendingAction;

	public void setNumberText(NumberText numberText)
	{
		this.numberText = numberText;
		if (numberText != null)
		{
			numberText.setNumber(number);
			numberText.setColor(red, green, blue, alpha);
		}
	}

	public NumberText getNumberText()
	{
		return numberText;
	}

	public void setText(NumberText numberText)
	{
		setNumberText(numberText);
	}

	public NumberText getText()
	{
		return numberText;
	}

	public void setContent(NumberText numberText)
	{
		setNumberText(numberText);
	}

	public void setNumber(double number)
	{
		this.number = number;
		if (numberText != null)
			numberText.setNumber(number);
	}

	/**
	 * Makes the action the only one attached and holds it until onArrive runs it, so a number
	 * carried by a flying item shows once the item is there.
	 */
	public void play(Action action)
	{
		stopActions();
		if (actions != null)
			actions.clear();
		addAction(action);
		pendingAction = action;
	}

	/**
	 * Runs the action that play holds, once.
	 */
	public void onArrive()
	{
		if (pendingAction != null)
		{
			pendingAction.run();
			pendingAction = null;
		}
	}

	@Override
	public void setValue(float value)
	{
		setNumber(value);
	}

	@Override
	public void setColor(float red, float green, float blue, float alpha)
	{
		super.setColor(red, green, blue, alpha);
		if (numberText != null)
			numberText.setColor(red, green, blue, alpha);
	}

	public void setColor(float[] color)
	{
		setColor(color[0], color[1], color[2], color.length > 3 ? color[3] : alpha);
	}

	@Override
	public float getWidth()
	{
		return numberText == null ? super.getWidth() : numberText.getWidth() * scale;
	}

	@Override
	public void drawContent(GL10 gl, float deltaTime)
	{
		if (numberText == null)
			return;
		numberText.setPosition(getWorldX() + offsetX, getWorldY() + offsetY);
		numberText.setScale(scale);
		numberText.render();
	}
}
