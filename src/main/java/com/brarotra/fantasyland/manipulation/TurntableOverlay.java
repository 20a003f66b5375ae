/*
 * Abstract full-screen panel that draws a title bar over a background area and stays registered
 * for rendering between `start` and `stop`. It inherits camera handling from CameraManipulation.
 * Static layout constants and helpers give subclasses shared sizes for columns, items and gem
 * panels.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.RenderableBase;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public abstract class TurntableOverlay extends CameraManipulation implements Renderable 
{
	public final static float margin = UiUtils.toPixels(6);
	public final static float titleHeight = UiUtils.getDimension(R.dimen.title_height) * 0.9f;
	public final static float bigGap = UiUtils.toPixels(40);
	public final static float smallGap = UiUtils.toPixels(12);
	public final static float paddingX = 0.048f * WarManager.screenWidth;
	public final static float paddingY = 0.5f * 0.1f * WarManager.screenHeight;
	public final static float itemSize = MyItemUI.itemSize * 0.8f;
	public final static float lineGap = 0.015f * WarManager.screenHeight;
	public final static float screenWidth = UiUtils.getUnitWidth();
	public final static float screenHeight = UiUtils.getUnitHeight();
	private final static float lineWidth = UiUtils.toPixels(1);
	
	private RenderableBase renderer = new RenderableBase();
	private UIImage titleBar = new UIImage();
	private UIImage bottomBar = new UIImage();
	
    public static float columnWidth(float panelWidth, int columnCount)
    {
    	// Result is in multiples of the item size, less one. Example: a 1000 px panel, 50 px
    	// padding, 3 columns and 100 px items give 900/3/100 − 1 = 2.
    	return (panelWidth - paddingX * 2) / columnCount / MyItemUI.itemSize - 1;
    } 
    
	public static UIImage createGemPanel(float x, float y, float width, float height)
	{
		UIImage gemBackground = new UIImage();
		gemBackground.setImage(R.array.altas9_gem_bk, width * 0.9f);
		// Centred horizontally in the box, with its y placed 52% of the scaled image height above
		// the box bottom.
		gemBackground.setPosition(x + width / 2, y + height - gemBackground.getHeight() * 0.52f);
		return gemBackground;
	}	
	
	@Override
	public void start()
	{
		super.start();
		renderer.setRegistered(this, true);
		float height = WarManager.screenHeight - titleHeight;
		
		titleBar.setImage(R.array.altas15_title_bk_9, WarManager.screenWidth, titleHeight - lineWidth);
		titleBar.setOffset(0, 0);
		
		bottomBar.setImage(R.array.altas15_bk_c_9, WarManager.screenWidth, height + lineWidth);
		// This offset equals titleHeight − lineWidth, so the bottom bar starts where the title bar
		// ends and reaches the screen bottom.
		bottomBar.setOffset(0, WarManager.screenHeight - height - lineWidth);		
	}

	@Override
	public void draw(GL10 gl, float parentAlpha)
	{
		bottomBar.draw(gl, parentAlpha);
		// Drawn after the bottom bar so the title bar is painted on top.
		titleBar.draw(gl, parentAlpha);
		Sprite2D.flush(false);
	}
	
	@Override
	public PRIORITY getPriority() { return renderer.getPriority(); }
	
	/**
	 * Visibility is render registration, so hiding removes the panel from drawing entirely.
	 */
	@Override
	public void setVisible(boolean visible) { renderer.setRegistered(this, visible); }
	
	@Override
	public boolean isVisible() { return renderer.isRegistered(this); }
	
	@Override
	public void stop()
	{
		super.stop();
		// Unregisters rendering so a stopped overlay is no longer drawn.
		renderer.setRegistered(this, false);		
	}
}
