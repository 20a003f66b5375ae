/*
 * Exchange area of the gem screen: the left slot holds the chosen gem, the right slot holds a
 * candidate to exchange it for, and arrow buttons step through the candidates. layout builds the
 * two candidate id tables and the widgets, and must come before any other call. setGemId fills the
 * slots, and the arrows move currentIndex through runtimeIds. confirmExchange computes the costs
 * and starts the chain from dialog to server that ends in ExchangeEventRunnable.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.HeroItemCache;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.TurntableOverlay;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.ToggleIconButton;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

class GemExchangeView
{
	private float rightX;
	private float leftX;
	private MyItemUI leftItem;
	private MyItemUI rightItem;
	private ToggleIconButton leftArrow;
	private ToggleIconButton rightArrow;
	private TextButton exchangeButton;
	final GemComposePanel panel;
	ButtonGroup buttonGroup;
	
	private UIImage exchangeLabel;
	
	/**
	 * Built in layout by adding 3, or 4, to each id from the Gem view, so both tables have the
	 * same length and order.
	 */
	private int[] typeThreeIds;
	private int[] typeFourIds;
	
	/**
	 * Table matching the current gem's type; it stays null until findPairedGem first picks one,
	 * and the arrows do nothing while it is null.
	 */
	private int[] runtimeIds;
	private int currentGemId;
	/**
	 * Index in runtimeIds of the gem shown in the right slot; layout starts it at -1.
	 */
	private int currentIndex;
	
	private float rowY;
	
	private int findPairedGem()
	{
		// The id modulo 100 picks the table: 1203 gives 3 and selects typeThreeIds, while any
		// remainder other than 3 or 4 returns -1 with no pairing.
		int gemType = currentGemId % 100;
		if (3 == gemType)
			runtimeIds = typeThreeIds;
		else if (4 == gemType)
			runtimeIds = typeFourIds;
		else
			return -1;
		
		// the first entry pairs with the second, every other entry with the first
		int index = 0;
		currentIndex = 0;
		// Example: with the table {103, 203}, gem 103 pairs with 203 at index 1, while gem 203
		// pairs with 103 at index 0.
		if (currentGemId == runtimeIds[index])
		{
			index = 1;
			currentIndex = 1;
		}
		
		return runtimeIds[index];
	}
	
	private void createButtons()
	{
		leftArrow = new ToggleIconButton(MyItemUI.itemSize, R.array.altas9_gem_btn, R.array.altas9_btn_arrow_light, SpriteRects.INVERSE_X, new GemPrevHandler(this));
		buttonGroup.addButton(leftArrow);
		
		rightArrow = new ToggleIconButton(MyItemUI.itemSize, R.array.altas9_gem_btn, R.array.altas9_btn_arrow_light, SpriteRects.NO_INVERSE, new GemNextHandler(this));
		buttonGroup.addButton(rightArrow);
		
		exchangeButton = new TextButton(R.string.gem_exchange, TurntableOverlay.itemSize);
		buttonGroup.addButton(exchangeButton);
		exchangeButton.setReleaseListener(new GemExchangeConfirmHandler(this));
		
		leftArrow.setCenter(rightX - MyItemUI.itemSize, rowY);
		rightArrow.setCenter(rightX + MyItemUI.itemSize, rowY);
		exchangeButton.setCenter((leftX + rightX) / 2f, rowY + MyItemUI.itemSize);
		
		// Stays disabled until setGemId finds a pair.
		exchangeButton.setEnabled(false);
		
		exchangeLabel = new UIImage();
		exchangeLabel.setImage(R.array.altas9_exchange, MyItemUI.itemSize);
		exchangeLabel.setCenter((leftX + rightX) / 2f, rowY);
	}
	
	final void selectPrevious()
	{
		if (runtimeIds == null)
			return;
		
		int index = currentIndex - 1;
		// Clamped at 0. If the entry one step back is the left slot's gem, it skips one more, and
		// at index 0 it leaves the right slot unchanged. E.g. with {103, 203, 303}, gem 203 and
		// index 2, it steps to index 0.
		if (index < 0) index = 0;
		
		if (runtimeIds[index] == currentGemId)
		{
			if (index == 0)
				return;
			
			--index;
			currentIndex = index;
		}
		else
			currentIndex = index;
		
		LevelledItem levelledItem = new LevelledItem();
		levelledItem.setKeyIdPos(0, runtimeIds[currentIndex], 0);
		rightItem.setItemData(levelledItem);
	}
	
	final void confirmExchange()
	{
		int fromId = leftItem.getItemData().getId();
		int toId = rightItem.getItemData().getId();
		if (fromId == toId)
			return;
		
		String message = UiUtils.formatResource(R.string.gem_exchange_confirm, ItemConfigs.getHeroDescription(fromId), ItemConfigs.getHeroDescription(toId));
		// Mojo is the target's item value times the exchange price, rounded half up by adding 0.5
		// before truncating: 12.4 becomes 12 and 12.5 becomes 13.
		int mojoCost = (int) (ItemMiscManager.instance.getItemValue(toId) * GameConfig.gemExchangePrice + 0.5f);
		// A target whose id leaves remainder 3 costs gemExchangeStone4; any other target costs
		// gemExchangeStone5.
		int stoneCost = (toId % 100 == 3) ? GameConfig.gemExchangeStone4 : GameConfig.gemExchangeStone5;
		String cost = Reward.formatRewardsCompact(new Reward[] {
				new Reward(GlobalType.mojo.getId(), mojoCost),
				new Reward(GlobalType.stone.getId(), stoneCost)
		});
		cost = UiUtils.formatResource(R.string.cost, cost);
		
		// The computed costs and ids travel with ExchangeConfirmRunnable, so the amounts spent are
		// the ones shown in the dialog.
		ErrorDialogs.showConfirmWithCallback(UiUtils.toHtml(message), UiUtils.toHtml(cost), new ExchangeConfirmRunnable(this, stoneCost, mojoCost, fromId, toId));
	}
	
	final void selectNext()
	{
		if (runtimeIds == null)
			return;
		
		int index = currentIndex + 1;
		// Mirror of selectPrevious: clamped to the last index, it skips the left slot's gem once,
		// and returns without change when that gem is the last entry.
		if (index >= runtimeIds.length)
			index = runtimeIds.length - 1;
		
		if (runtimeIds[index] == currentGemId)
		{
			if (index == runtimeIds.length - 1)
				return;
			
			++index;
			currentIndex = index;
		}
		else
			currentIndex = index;
		
		LevelledItem levelledItem = new LevelledItem();
		levelledItem.setKeyIdPos(0, runtimeIds[currentIndex], 0);
		rightItem.setItemData(levelledItem);
	}
	public float getItemX()
	{
		return leftItem.getCenterX();
	}
	GemExchangeView(GemComposePanel panel)
	{
		this.panel = panel;
		buttonGroup = new ButtonGroup();
	}
	
	public void layout(float displayX, float displayY, float displayWidth, float displayHeight)
	{
		// A fresh layout forgets any earlier gem; the slots stay empty until setGemId is called.
		currentGemId = 0;
		currentIndex = -1;
		Integer[] gemIds = HeroItemCache.instance.getIdsForView(HeroViewType.Gem);
		typeThreeIds = new int[gemIds.length];
		typeFourIds = new int[gemIds.length];
		for (int index = 0; index < gemIds.length; ++index)
		{
			typeThreeIds[index] = gemIds[index] + 3;
			typeFourIds[index] = gemIds[index] + 4;
		}
		
		// Slots are 1.3 item sizes wide and sit two slot widths either side of the area's centre.
		// rowY puts the row 20% down the free height, e.g. height 500 with 130-wide slots gives
		// displayY + 139.
		float itemWidth = 1.3f * MyItemUI.itemSize;
		float posX = displayWidth / 2f + displayX;
		rowY = (displayHeight - itemWidth) * 0.2f + displayY + itemWidth / 2f;
		
		leftX = posX - 2f * itemWidth;
		leftItem = new MyItemUI(R.array.altas9_gemcompose1, R.array.altas9_gemcompose1, itemWidth);
		leftItem.setCenter(leftX, rowY);
		
		rightX = posX + 2f * itemWidth;
		rightItem = new MyItemUI(R.array.altas9_gemcompose1, R.array.altas9_gemcompose1, itemWidth);
		rightItem.setCenter(rightX, rowY);
		
		// Uses leftX, rightX and rowY, so it runs only after they are set.
		createButtons();
	}

	/**
	 * Zero clears both slots and disables the exchange button. A gem with no pair fills only the
	 * left slot, clears the right slot and disables the button.
	 */
	public void setGemId(int itemId)
	{
		currentGemId = itemId;
		if (currentGemId == 0)
		{
			leftItem.setItemData((Record)null);
			rightItem.setItemData((Record)null);
			exchangeButton.setEnabled(false);
		}
		else
		{
			LevelledItem levelledItem = new LevelledItem();
			levelledItem.setKeyIdPos(0, currentGemId, 0);
			leftItem.setItemData(levelledItem);
			
			int pairedId = findPairedGem();
			if (pairedId != -1)
			{
				levelledItem = new LevelledItem();
				levelledItem.setKeyIdPos(0, pairedId, 0);
				exchangeButton.setEnabled(true);
				rightItem.setItemData(levelledItem);
			}
			else
			{
				rightItem.setItemData((Record)null);
				exchangeButton.setEnabled(false);
			}
		}
	}

	public void draw(GL10 gl, float elapsedTime)
	{
		leftItem.draw(gl, elapsedTime);
		buttonGroup.draw(gl, elapsedTime);
		rightItem.draw(gl, elapsedTime);
		exchangeLabel.draw(gl, elapsedTime);
	}

	public boolean hitTest(float x, float y)
	{
		// Only the button group counts as a hit, not the item slots.
		return buttonGroup.contains(x, y);
	}

	public float getItemY()
	{
		return leftItem.getCenterY();
	}
}
