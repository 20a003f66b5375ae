/*
 * Implements a toggle button that owns a group of ProgressPanel child buttons and slides each one
 * into place with a MoveAction animation. The constructor sizes the panel from its texture and
 * derives the child cell size from that. It installs a release listener that marks the panel
 * ready, then empties the group through beginPress. The add helpers each create a child through
 * createButton, which puts it in the group, then animate it to a spot taken from their own
 * counter. draw and contains pass work on to the children only while buttonsShown is true.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.ToggleButton;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class AnimatedButtonPanel extends ToggleButton
{
	public ButtonGroup buttons = new ButtonGroup();
	public boolean buttonsShown = true;
	
	protected int rowCount;
	protected int columnCount;
	protected int rowIndex;
	
	protected float buttonWidth;
	protected float buttonHeight;
	
	public AnimatedButtonPanel(int textId, int hidingButtonId, float size)
	{
		super(textId, hidingButtonId);
		
		setTexture(textId, size);
		// Child cells are 20% larger than this button, so a 100-unit-wide texture gives a 120-unit
		// cell for the layouts below.
		buttonWidth = getWidth() * 1.2f;
		buttonHeight = getHeight() * 1.2f;
		setPulseScale(1.1f);

		setPulseDuration(0.3f);
		setReleaseListener(new ButtonCallback(this));
		
		// rowIndex starts at -1, so the first column button lands one cell before the half-height
		// start.
		beginPress();
	}
	
	@Override
	public void handleTap()
	{
		super.handleTap();
		
		// After the inherited tap, every child is re-enabled and refreshed.
		buttons.enableAll();
		
		@SuppressWarnings("unchecked")
		ArrayList<UiElement> current = (ArrayList<UiElement>) buttons.getChildren();
		for (UiElement element : current)
			element.refresh();
	}
	
	@Override
	public void refresh()
	{
		// The lock is taken before the inherited refresh and is only undone in release, after the
		// inherited release has run.
		lock();
		super.refresh();
	}
	
	@Override
	public void release()
	{
		super.release();
		unlock();
	}
	
	protected ProgressPanel addSlideButton(float height, int textId, DragCallback callback)
	{
		ProgressPanel button = createButton(height, textId, callback);
		// The counter goes up before x is computed, so with a 120-unit cell the first slide button
		// starts at 60 + 120 = 180.
		columnCount++;
		
		float x = 0.5f * buttonWidth + columnCount * buttonWidth;
		// It ends at a negative x, 65% of its own width left of zero.
		float endX = -0.65f * button.getWidth();
		float startY = GraphicsContext.getViewportHeight() - 0.45f * getHeight();
		
		MoveAction.runOn(button, x, startY, endX, startY, 0.3f);
		return button;
	}

	protected void setupButton(ProgressPanel panel, float height, int textId, DragCallback callback)
	{
		// The height argument is used as the texture size ratio.
		float heightRatio = height;
		panel.setTexture(textId, heightRatio);
		
		panel.setReleaseListener(callback);
		panel.setPulseScale(1.2f);
	}

	protected void slideIn(Button button, float x, float endY)
	{
		// Moves from (x, endY) to a y 65% of the button's height past the viewport height, over
		// 0.3.
		MoveAction.runOn(button, x, endY, x, GraphicsContext.getViewportHeight() + 0.65f * button.getHeight(), 0.3f);
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		// Children draw first, so this button is drawn over them.
		if (buttonsShown)
			buttons.draw(gl, deltaTime);
		super.draw(gl, deltaTime);
	}
	
	protected ProgressPanel addRowButton(float width, int textId, DragCallback callback)
	{
		ProgressPanel button = createButton(width, textId, callback);
		float x = getButtonSpacing();
		float startY = GraphicsContext.scaleHeight(0.5f);
		// Each row button sits one cell further from the start; with a 60-unit cell the third call
		// lands at startY + 120.
		float y = startY + rowCount * buttonHeight;
		rowCount++;
		slideIn(button, x, y);
		return button;
	}
	
	@Override
	public boolean contains(float x, float y)
	{
		boolean handledByButtons = false;
		
		// While buttonsShown is false, no touch is taken, not even one on this button.
		if (buttonsShown)
		{
			// A hit on this button runs handleTap and stops there, so the children are not tested.
			if (super.contains(x, y))
			{
				handleTap();
				return true;
			}
			
			handledByButtons = buttons.contains(x, y);
		}
		return handledByButtons;
	}

	protected ProgressPanel addColumnButton(float width, int textId, DragCallback callback)
	{
		ProgressPanel button = createButton(width, textId, callback);
		
		float startY = GraphicsContext.scaleHeight(0.5f);
		// The first call uses rowIndex -1, so that button lands at startY minus one cell.
		float y = startY + rowIndex * buttonHeight;
		rowIndex++;

		// Slides from half a cell inside the right edge to half a cell beyond it.
		float startX = GraphicsContext.getViewportWidth() - 0.5f * buttonWidth;
		float endX = GraphicsContext.getViewportWidth() + 0.5f * buttonWidth;
		MoveAction.runOn(button, startX, y, endX, y, 0.3f);
		
		return button;
	}
	
	protected ProgressPanel createButton(float width, int textId, DragCallback callback)
	{
		ProgressPanel button = new ProgressPanel();
		setupButton(button, width, textId, callback);
		// Membership in the group is what gets the child drawn, hit-tested and cleared by
		// beginPress.
		buttons.addChild(button);
		return button;
	}

	public float getButtonSpacing()
	{
		return getWidth() * 0.5f;
	}
	
	protected void beginPress()
	{
		buttons.clearChildren();
		rowCount = 0;
		columnCount = 0;
		rowIndex = -1;
	}
}
