/*
 * Runs the gem combining screen: a left panel with the selected-gem slot and cost strip, and a
 * right panel with a paged grid of gems from a GemSynthItemSelector. layoutPanels builds every
 * panel and must run before draw or touch handling, since those fields are null until then.
 * Choosing a gem in the grid, or clearing it, updates both selectedItem and the slot, and the
 * combine button reads selectedItem when it fires. After a synthesis reply, resetCombiner and
 * selectItemById reload the grid and restore the selection.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.gem.combine.GemSynthItemSelector;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.manipulation.TurntableOverlay;
import com.brarotra.fantasyland.ui.LayeredPanel;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventedRectangle;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.ButtonGroup;

import javax.microedition.khronos.opengles.GL10;

public class GemCombineUI extends EventedRectangle
{
	private LayeredPanel topBackground = new LayeredPanel(R.array.altas15_bk_bottom1);
	private LayeredPanel bottomBackground = new LayeredPanel(R.array.altas15_bk_bottom1);
	private UIImage background;

	GemSynthItemSelector combiner;
	MyItemUI selectedItem;
	CombineSlot itemList;
	CombineCostPanel combinePanel;
	ButtonGroup buttonGroup;
	private MyItemUIGroupWithPage itemGroup;

	public GemCombineUI()
	{
	}

	private boolean isBusy()
	{
		// True while any combine-side button or paging button is held; taps and drags are ignored
		// during that time.
		return buttonGroup.isPressed() || itemGroup.isButtonPressed();
	}

	@Override
	public void update(float elapsedTime)
	{
	}

	public void handleTouch(float touchX, float touchY)
	{
		if (isBusy())
			return;

		itemGroup.onDrag(touchX, touchY);
	}

	public void setSelectedItem(MyItemUI item)
	{
		// A null or empty item clears the slot as well as the selection.
		if (item == null || item.isEmpty())
		{
			itemList.reset();
			selectedItem = null;
			return;
		}

		itemList.setSelectedItem(item);
		selectedItem = item;
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
			case SingleTap:
				PointEvent pointEvent = (PointEvent) event;
				handleTap(pointEvent.getX(), pointEvent.getY());
				break;
		}
	}

	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		topBackground.draw(gl, elapsedTime);
		background.draw(gl, elapsedTime);
		combinePanel.draw(gl, elapsedTime);

		bottomBackground.draw(gl, elapsedTime);
		itemList.draw(gl, elapsedTime);
		itemGroup.draw(gl, elapsedTime);
	}

	void selectItemById(int gemLevel)
	{
		MyItemUI selected = null;
		// The grid is searched only when the current city army still holds the gem; if it does
		// not, or no grid item matches, both this selection and the grid's own selection are
		// cleared.
		if (DataManager.instance.getPlayerData().getCurrentCityArmy().hasItem(gemLevel))
		{
			for (MyItemUI gem : combiner.getItems())
			{
				if (gem.getItemId() == gemLevel)
				{
					selected = gem;
					break;
				}
			}
		}

		setSelectedItem(selected);
		if (selected == null)
			combiner.clearSelection();
	}

	public void resetCombiner()
	{
		if (combiner != null)
			combiner.reload();
	}

	public void layoutPanels(float maxHeight)
	{
		// With a screen height of 1000, maxHeight 100 and bigGap plus margin 20, top is 180 and
		// height is 760, so both panels end at 940.
		float top = WarManager.screenHeight * 0.06f + maxHeight + TurntableOverlay.bigGap + TurntableOverlay.margin;
		float height = WarManager.screenHeight * 0.88f - maxHeight - TurntableOverlay.bigGap - TurntableOverlay.margin;

		float firstLeft = WarManager.screenWidth * 0.028f;
		float firstWidth = WarManager.screenWidth * 0.303f;

		float secondLeft = WarManager.screenWidth * 0.346f;
		float secondWidth = WarManager.screenWidth * 0.62600005f;

		layoutTopPanel(firstLeft, top, firstWidth, height);
		layoutBottomPanel(secondLeft, top, secondWidth, height);
	}

	private void layoutTopPanel(float left, float top, float width, float height)
	{
		topBackground.setTexture(R.array.altas15_bk_bottom2_9, width, height);
		topBackground.setPosition(left + width / 2, top + height / 2);

		background = TurntableOverlay.createGemPanel(left, top, width, height);

		// The button group is created before the cost panel because the cost panel's constructor
		// adds the combine button to it.
		buttonGroup = new ButtonGroup();
		combinePanel = new CombineCostPanel(this, width * 0.9f, height * 0.15f, left + width / 2, top + height * 0.9f);

		// The slot fills the panel from its top down to the top of the combine button.
		itemList = new CombineSlot(this, left, top, width, combinePanel.combineButton.getTop() - top);
	}

	private void layoutBottomPanel(float left, float top, float width, float height)
	{
		bottomBackground.setTexture(R.array.altas15_bk_bottom2_9, width, height);
		bottomBackground.setPosition(left + width / 2, top + height / 2);

		combiner = new GemSynthItemSelector(HeroViewType.Gem, 6);
		float columnWidth = TurntableOverlay.columnWidth(width, combiner.getGridColumns());
		combiner.layoutItems(left + TurntableOverlay.paddingX, top + TurntableOverlay.paddingX, columnWidth, columnWidth / 2.0f, 18);

		itemGroup = new MyItemUIGroupWithPage();
		itemGroup.setLayout(left + TurntableOverlay.paddingX, top + TurntableOverlay.paddingX, TurntableOverlay.paddingY,
				MyItemUI.itemSize, R.string.systext_gem, combiner);
		itemGroup.setPageChangeListener(new ClearSelectionListener(this));
		// Reads itemList, so the top panel must be laid out first, which is the order layoutPanels
		// uses.
		combiner.setCallback(new SelectItemListener(this), itemList.release(), itemList.resetCombiner());
	}

	public void handleTap(float tapX, float tapY)
	{
		if (isBusy())
			return;

		// A tap on a button goes to that button alone; otherwise the slot gets the first chance,
		// and the grid receives only taps the slot does not consume.
		if (buttonGroup.contains(tapX, tapY))
			return;

		if (itemList.handleTouch(tapX, tapY))
			return;

		itemGroup.onRelease(tapX, tapY);
	}
}
