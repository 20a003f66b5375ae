/*
 * Shows the player's resource counters as one screen-width row of bars, with the mojo and coupon
 * bars on a second line above and a pulsing add button attached to the mojo bar. The constructor
 * sizes every bar from a share of the screen width and places each one relative to its neighbour.
 * beginPress copies the current amounts from DataManager into the bars and endPress resets them.
 * showGain sends a gained amount to the matching bar. Enabling, refreshing, release listening and
 * hit testing all go to the add button alone.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class ResourceBarPanel extends Button
{
	private ResourceBarSprite boneBar;
	private ResourceBarSprite stoneBar;
	private ResourceBarSprite goldBar;
	private ResourceBarSprite crystalBar;
	private ProgressBarItem populationBar;
	private ResourceBarSprite mojoBar;
	private PulseButton addButton;
	private ResourceBarSprite couponBar;
	
	public ResourceBarPanel()
	{
		int barLength = GraphicsContext.scaleWidth(0.62f);
		setSize(barLength, barLength * 0.058f);
		ResourceBarSprite.computeSizes(getHeight());
		
		float stoneSize = barLength * 0.13f;
		float boneSize = barLength * 0.13f;
		float goldSize = barLength * 0.18f;
		float crystalSize = barLength * 0.18f;
		float popullationSize = barLength * 0.2f;
		// With barLength 1000: population size 200, this value 505 - 110 = 395, crystal 395 - 100
		// - 126 = 169, gold 169 - 90 - 126 = -47.
		float popullationY = barLength * 0.505f - popullationSize * 0.55f;
		
		// Each bar is placed to the left of the previous one
		float crystalY = popullationY - popullationSize * 0.5f - crystalSize * 0.7f;
		float goldY = crystalY - crystalSize * 0.5f - goldSize * 0.7f;		
		float stoneY = goldY - goldSize * 0.5f - stoneSize * 0.75f;
		float boneY = stoneY - stoneSize * 0.5f - boneSize * 0.75f;
	
		
		// The bone bar is created only if the save has bone at construction time; otherwise
		// boneBar stays null, which is why the bone methods below check it.
		if (DataManager.instance.hasBone())
		{
			boneBar = new ResourceBarSprite(8, R.array.altas1_bone, R.array.altas2_seq4_bone, R.array.altas2_bone_tail, boneSize);
			boneBar.setPosition(boneY, 0);
			addChild(boneBar);			
		}
		
		stoneBar = new ResourceBarSprite(8, R.array.altas1_stone, R.array.altas2_seq4_stone, R.array.altas2_stone_tail, stoneSize);
		stoneBar.setPosition(stoneY, 0);
		addChild(stoneBar);		
		
		goldBar = new ResourceBarSprite(8, R.array.altas1_gold, R.array.altas2_seq6_coin, R.array.altas2_gold_tail, goldSize);
		goldBar.setPosition(goldY, 0);
		
		crystalBar = new ResourceBarSprite(8, R.array.altas1_crystal, R.array.altas2_seq6_crystal_head, R.array.altas2_crystal_tail, crystalSize);
		crystalBar.setPosition(crystalY, 0);
		
		populationBar = new ProgressBarItem(16, R.array.altas1_population, R.array.altas2_seq4_army_head, R.array.altas2_army_tail, popullationSize);
		populationBar.setPosition(popullationY, 0);
		
		float mojoSize = barLength * 0.24f;
		float mojoX = barLength * 0.505f - mojoSize * 0.62f;
		float mojoY = ResourceBarSprite.baseSize * 1.3f;
		mojoBar = new ResourceBarSprite(8, R.array.altas1_mojo, R.array.altas2_seq4_mojo_head, R.array.altas2_mojo_tail, mojoSize);
		mojoBar.setScale(1.1f);
		mojoBar.setPosition(mojoX, mojoY);
		
		addButton = new PulseButton();
		// The button is sized to 85% of the mojo bar's height and, as the mojo bar's child, is
		// drawn and positioned with it.
		addButton.setTexture(R.array.altas1_mojo_add, mojoBar.getHeight() * 0.85f);
		// Touches register over an area 1.5 times the button's drawn size.
		addButton.setHitScale(1.5f);
		addButton.setOffsetX(mojoBar.getWidth() * 0.46f);
		mojoBar.addChild(addButton);
		
		couponBar = new ResourceBarSprite(8, R.array.altas1_coupon, R.array.altas2_seq4_mojo_head, R.array.altas2_mojo_tail, barLength * 0.18f);
		couponBar.setScale(1.1f);
		// Sits 1.15 mojo widths to the left of the mojo bar, on the same line.
		couponBar.setPosition(mojoX - mojoSize * 1.15f, mojoY);
		
		addChild(goldBar);
		addChild(crystalBar);
		addChild(populationBar);
		addChild(mojoBar);
		addChild(couponBar);
		setAnimated(false);
	}

	@Override
	public void enable()
	{
		// Only the add button is enabled; the bars themselves take no input.
		addButton.enable();
	}

	@Override
	public void disable()
	{
		addButton.disable();
	}

	@Override
	public void refresh()
	{
		addButton.refresh();
	}

	
	public void updatePopulation()
	{
		int maxPopulation = DataManager.instance.getMaxPopulation();
		populationBar.setValue(DataManager.instance.getPopulation(), maxPopulation);
	}
	
	@Override
	public float getBottom()
	{
		// The gold bar's bottom stands for the whole panel's bottom.
		return goldBar.getBottom();
	}

	/**
	 * The width of one bar of the row, as the gold bar gives the row's bottom; the screen sizes its
	 * buttons from it.
	 */
	public float getContentWidth()
	{
		return goldBar.getWidth();
	}
	
	public void showGain(GlobalType globalType, float x, float y, int value)
	{
		if (globalType == null)
			return;
		
		// Bone gains are dropped, and population plus any type not listed here fall to the
		// population bar.
		switch (globalType)
		{
		case gold:
			goldBar.drawItem(x, y, value);
			return;
		case crystal:
			crystalBar.drawItem(x, y, value);
			return;
		case mojo:
			mojoBar.drawItem(x, y, value);
			return;
		case stone:
			stoneBar.drawItem(x, y, value);
			return;
		case coupon:
			couponBar.drawItem(x, y, value);
			return;
		case bone:
			return;
		default:
			populationBar.drawItem(x, y, value);
		}	
	}
	
	@Override
	public void setReleaseListener(DragCallback listener)
	{
		// A release on the add button fires this listener.
		addButton.setReleaseListener(listener);
	}
	
	@Override
	public void draw(GL10 gl, float parentAlpha)
	{
		super.draw(gl, parentAlpha);
		// Runs after the inherited draw, once the panel and its children have been drawn.
		Sprite2D.flush(true);
	}
	
	public void setStoneCount(int value)
	{
		if (stoneBar != null)
			stoneBar.setMaxValue(value);
	}
	
	@Override
	public boolean contains(float x, float y)
	{
		// Hit testing covers only the add button, so presses on the bars pass through the panel.
		return addButton.contains(x, y);
	}
	
	public void setBoneCount(int value)
	{
		if (boneBar != null)
			boneBar.setMaxValue(value);
	}
	
	public void setGoldCount(int value)
	{
		goldBar.setMaxValue(value);
	}
	
	public void setCrystalCount(int value)
	{
		crystalBar.setMaxValue(value);
	}
	
	public void setCouponCount(int value)
	{
		couponBar.setMaxValue(value);
	}
	
	public void setMojoCount(int value)
	{
		mojoBar.setMaxValue(value);
	}
	
	/**
	 * Pulls every amount from DataManager at once; the bone and stone setters skip a bar that was
	 * never created.
	 */
	public void beginPress()
	{
		setBoneCount(DataManager.instance.getBone());
		setStoneCount(DataManager.instance.getStone());
		setGoldCount(DataManager.instance.getGold());
		setCrystalCount(DataManager.instance.getCrystal());
		setCouponCount(DataManager.instance.getCoupon());
		setMojoCount(DataManager.instance.getMojo());
		updatePopulation();
	}
	
	/**
	 * Resets every bar that exists, undoing the values set in beginPress.
	 */
	public void endPress()
	{
		if (stoneBar != null)
			stoneBar.reset();
		if (boneBar != null)
			boneBar.reset();
		goldBar.reset();
		crystalBar.reset();
		populationBar.reset();
		mojoBar.reset();
		couponBar.reset();
	}
}
