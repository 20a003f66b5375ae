/*
 * Gem exchange screen split into an upper exchange area and a lower gem list, each drawn over its
 * own background. layout must run before draw, onTouch or onClick, because it creates the exchange
 * view, the gem group and the paged item group. Picking a gem in the list goes through
 * GemItemClickHandler to the exchange view. reset clears and reloads the list after an exchange.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.manipulation.TurntableOverlay;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.LayeredPanel;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventedRectangle;
import com.brarotra.framework.events.Event;

import javax.microedition.khronos.opengles.GL10;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage$PageButtonPosition;

public class GemComposePanel extends EventedRectangle
{
	private MyItemUIGroupWithPage itemGroup;
	private GemSelectionGroup gemGroup;
	/**
	 * Package-visible so GemItemClickHandler can pass the picked gem to it.
	 */
	GemExchangeView exchangeView;
	private LayeredPanel topBackground = new LayeredPanel(R.array.altas15_bk_bottom1);
	private LayeredPanel bottomBackground = new LayeredPanel(R.array.altas15_bk_bottom1);

	private void layoutExchange(float displayX, float displayY, float displayWidth, float displayHeight)
	{
		topBackground.setImage(R.array.altas15_bk_bottom2_9, displayWidth, displayHeight);
		topBackground.setCenter(displayWidth / 2f + displayX, displayHeight / 2f + displayY);
		
		exchangeView = new GemExchangeView(this);
		exchangeView.layout(displayX, displayY, displayWidth, displayHeight);
	}
	
	private void layoutGemGroup(float displayX, float displayY, float displayWidth, float displayHeight)
	{
		bottomBackground.setImage(R.array.altas15_bk_bottom2_9, displayWidth, displayHeight);
		bottomBackground.setCenter(displayWidth / 2f + displayX, displayHeight / 2f + displayY);
		
		// Each selection cell is 1.15 item sizes wide, and posX centres nine cells plus one extra
		// item size; e.g. an itemSize of 100 gives 115-wide cells and a 1135-wide block.
		float selectionWidth = (1f + 0.15f) * MyItemUI.itemSize;
		float posY = (displayHeight - selectionWidth) / 2f - 1.1f * TurntableOverlay.paddingY;
		float posX = (displayWidth - 9f * selectionWidth - MyItemUI.itemSize) / 2f;
		
		gemGroup = new GemSelectionGroup();
		gemGroup.layoutItems(displayX + posX, displayY + posY, 0.15f, 0.15f, 18);
		// Reads exchangeView, so layoutExchange must run first; the left slot's centre is passed
		// along with the click callback.
		gemGroup.setCallback(new GemItemClickHandler(this), exchangeView.getItemX(), exchangeView.getItemY());
		
		itemGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
		itemGroup.setLayout(displayX + posX, displayY + posY, TurntableOverlay.paddingY, MyItemUI.itemSize, 0, gemGroup);
	}
	
	@Override
	public void update(float p_fDeltaTime)
	{
	}

	public void onTouch(float x, float y)
	{
		itemGroup.onDrag(x, y);
	}

	@Override
	public void onEvent(Event event)
	{
	}

	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		topBackground.draw(gl, elapsedTime);
		bottomBackground.draw(gl, elapsedTime);
		
		exchangeView.draw(gl, elapsedTime);
		itemGroup.draw(gl, elapsedTime);
	}
	
	public void reset()
	{
		// gemGroup exists only after layout, so a reset before layout does nothing.
		if (gemGroup != null)
		{
			gemGroup.clearSelection();
			gemGroup.reload();
		}
	}

	public void layout(float screenTopOffset)
	{
		float x = 0.028f * WarManager.screenWidth;
		float y = screenTopOffset + TurntableOverlay.bigGap + 0.06f * WarManager.screenHeight + TurntableOverlay.margin;
		// Splits the height below y into two equal halves around one lineGap. E.g. screen 1000, y
		// 200, padding 20 and lineGap 20 give h 380, two areas 370 high, and a lower area starting
		// at 590.
		float h = (WarManager.screenHeight - y - HeroStoreBase.padding - TurntableOverlay.lineGap) / 2f;
		layoutExchange(x, y, WarManager.screenWidth - 2f * x, h - TurntableOverlay.lineGap / 2f);
		layoutGemGroup(x, y + h + TurntableOverlay.lineGap / 2f, WarManager.screenWidth - 2f * x, h - TurntableOverlay.lineGap / 2f);
	}

	public void onClick(float x, float y)
	{
		// The exchange buttons take the click first; only a miss is forwarded to the item list as
		// a release.
		if (!exchangeView.hitTest(x, y))
			itemGroup.onRelease(x, y);
	}
}
