/*
 * Shows a minutes-and-seconds countdown that follows a 3D scene node on screen and fades according
 * to CityScreen.normalizedDistance. start binds the node, a Counter and a completion callback,
 * then subscribes to SecondTick events. Each tick re-reads the counter; at zero the label runs the
 * callback and releases itself. Detaching, meaning a null parent, unsubscribes the label and drops
 * all three references, and the tick handler checks for that before doing anything.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.game.Counter;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.resources.Releasable;
import com.brarotra.framework.ui.UIContainer;
import com.brarotra.framework.ui.UIControl;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

import javax.microedition.khronos.opengles.GL10;

public class CountdownLabel extends UIControl implements ZOrderable, EventHandler, Releasable
{	
	private int seconds;
	private LeftAlignedNumberText timerText = new LeftAlignedNumberText(8);
	private final int iconSize = GraphicsContext.scaleHeight(0.028f);
	private final int spacing = (int)(iconSize / CityScreen.numberAtlas.getAspectRatio());
	private final int gap = (int)(iconSize * 0.9f);
	private float yOffset = -spacing;
	private float offsetX;
	private int barWidth;
	private boolean visible = true;
	
	private Renderable3D sceneNode;
	private Counter levelData;
	private float scale;
	private Runnable onFinished;
	
	public CountdownLabel()
	{
		timerText.initiate(CityScreen.numberAtlas1.getMesh(), iconSize, spacing, gap);
		timerText.setFloatParser(';', 2);
	}
	
	private void updateTime(int seconds)
	{
		if (seconds < 0)
			seconds = 0;
		this.seconds = seconds;		
		// Minutes go in the integer part and the leftover seconds in the hundredths, so 125 s
		// gives 2 + 5/100 = 2.05.
		float totalMinutes = seconds % 60 / 100.0f + seconds / 60;
		timerText.setNumber((double) totalMinutes);
		// Half of (minute digits + 3) glyph gaps; updateLayout subtracts it from posX so the
		// number sits centred on the label.
		barWidth = (MathUtils.countDigits(seconds / 60) + 3) * gap / 2;
	}
	
	private void updateLayout()
	{			
		// The projected z becomes scale, which getZ reports for z-ordering against other labels.
		Vector3 offset = CameraManipulation.camera.worldToScreen(sceneNode.getPosition());
		setPosition(offset.x + offsetX, offset.y + yOffset);
		scale = offset.z;
		timerText.setPosition(posX - barWidth, posY);
		
		// The fade is boosted by 1.2 and then capped at 1: a distance of 0.1 gives 1.08, capped to
		// 1, and a distance of 0.5 gives 0.6.
		float alpha = (1.0f - CityScreen.normalizedDistance(posX, posY)) * 1.2f;
		alpha = alpha > 1 ? 1 : alpha;
		timerText.setColor(alpha, alpha, alpha, alpha);
		super.setColor(alpha, alpha, alpha, alpha);
	}
	
	@Override
	public void release() {
		detach();
	}
	
	public void start(Renderable3D sceneNode, Counter counter, Runnable onFinished) 
	{
		this.sceneNode = sceneNode;
		this.levelData = counter;
		this.onFinished = onFinished;
		// The fields must be assigned before subscribing and laying out, because the tick handler
		// and updateLayout read them.
		EventManager.instance.addListener(EventType.SecondTick, this);
		updateTime(this.levelData.getCount());
		updateLayout();
	}
	
	@Override
	public void onEvent(Event event) 
	{
		if (sceneNode == null)
			return;
		
		switch (event.getType())
		{
		case SecondTick:
			updateTime(levelData.getCount());
			// Zero, including a negative count clamped to zero, ends the countdown; otherwise the
			// clamped value is written back to the counter.
			if (seconds <= 0)
			{
				onFinished.run();
				release();
			}
			else
				levelData.setCount(seconds);
			break;
		}
	}
	
	@Override
	public void setParent(com.brarotra.framework.ui.UiNode parent) {
		super.setParent(parent);
		// A null parent means the label is detached, so it unsubscribes and clears its references;
		// later ticks then stop at the sceneNode guard.
		if (parent == null)
		{
			EventManager.instance.removeListener(EventType.SecondTick, this);	
			sceneNode = null;
			levelData = null;
			onFinished = null;
		}
	}
	
	@Override
	public void draw(GL10 Gl, float Delta)
	{
		// Screen position and fade are recomputed only while the camera is moving.
		if (CameraManipulation.camera.isMoving())
			updateLayout();
		
		if (visible)
		{
			drawContent(Gl, Delta);
			timerText.render();
		}
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public float getZ() {
		return scale;
	}

	public float getSpacing()
	{
		return spacing;
	}
	
	@Override
	protected void finalize()
	{
		release();
	}
}
