/*
 * Bar showing alliance coin, gold and crystal counts as three child sprites placed right to left
 * within a width of GraphicsContext.scaleWidth(0.45f). refreshResources reads each count from
 * DataManager and pushes it into its sprite. draw renders the children and then calls
 * Sprite2D.setDrawState(true).
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class ResourceBar extends PulseButton
{
	private ResourceBarSprite coinIcon;
	private ResourceBarSprite goldIcon;
	private ResourceBarSprite crystalIcon;
	
	public ResourceBar(float depth)
	{
		final int resourceRight = GraphicsContext.scaleWidth(0.45f);
		setSize(resourceRight, depth);
		final float coinWidth = 0.22f * resourceRight;
		final float goldWidth = 0.3f * resourceRight;
		final float crystalWidth = 0.3f * resourceRight;

		// For a width of 100, the widths are 22, 30 and 30. The coin sprite sits at 50 - 12.1 =
		// 37.9.
		final float coinRight = resourceRight * 0.5f - coinWidth * 0.55f;
		// Continuing that example, gold sits at 37.9 - 11 - 21 = 5.9, and crystal below at 5.9 -
		// 15 - 22.5 = -31.6.
		final float goldRight = coinRight - coinWidth * 0.5f - goldWidth * 0.7f;
		
		// The coin sprite passes 0 for the two extra array ids that the gold and crystal sprites
		// fill.
		coinIcon = new ResourceBarSprite(10, R.array.altas1_allicoin, 0, 0, coinWidth);
		goldIcon = new ResourceBarSprite(10, R.array.altas1_gold, R.array.altas2_seq6_coin, R.array.altas2_gold_tail, goldWidth);
		crystalIcon = new ResourceBarSprite(10, R.array.altas1_crystal, R.array.altas2_seq6_crystal_head, R.array.altas2_crystal_tail, crystalWidth);

		coinIcon.setPosition(coinRight, 0);
		goldIcon.setPosition(goldRight, 0);
		crystalIcon.setPosition(goldRight - goldWidth * 0.5f - crystalWidth * 0.75f, 0);
		
		addChild(coinIcon);
		addChild(goldIcon);
		addChild(crystalIcon);
	}
	

	private void setCoinValue(int value) 
	{
		coinIcon.setValue(value);
	}
	
	private void setGoldValue(int value) 
	{
		goldIcon.setValue(value);
	}

	private void setCrystalValue(int value) 
	{
		crystalIcon.setValue(value);
	}
	
    @Override
	public void draw(GL10 gl, float depth) 
    {
    	super.draw(gl, depth);
    	Sprite2D.setDrawState(true);
    }
    
    
	@Override
	public boolean contains(float x, float y) 
	{
		// Reporting no hit means touch tests never select this bar.
		return false;
	}

	public void refreshResources()
	{
    	setCoinValue(DataManager.instance.getAllianceCoin());
    	setGoldValue(DataManager.instance.getGold());
    	setCrystalValue(DataManager.instance.getCrystal());
	}
}
