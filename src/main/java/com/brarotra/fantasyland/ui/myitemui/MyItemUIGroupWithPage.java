/*
 * Wraps a MyItemUIGroup with previous/next buttons, a page counter and an optional page indicator,
 * and passes touch input to the grid. setLayout has to run before draw or any input, since it
 * stores the geometry and grid and then builds the buttons, counter and indicator. Drag, hover and
 * release reach the grid only while it is unlocked; a press is passed on unless it hits the button
 * group. The three turn methods also require DialogFlags.busy to be false and, when a turn takes
 * effect, update the counter, reset drifting items and call pageChangeListener with null.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class MyItemUIGroupWithPage {

	protected MyItemUIGroup itemGroup;

	protected ToggleIconButton prevButton, nextButton;
	/**
	 * Made only for a non-zero resId in setLayout; attachPageControl drops it.
	 */
	protected Sprite2D pageIndicator;

	protected ButtonGroup buttonGroup = new ButtonGroup();
	protected UIGroup pageTextView;
	protected CenterAlignedNumberText pageTextGraphic;

	protected DragCallback pageChangeListener;

	protected float originX, originY, cellSize, buttonSize;

	private MyItemUIGroupWithPage$PageButtonPosition buttonPosition;

	public MyItemUIGroupWithPage() {
		this(MyItemUIGroupWithPage$PageButtonPosition.Bottom);
	}

	public MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition pagePosition) {
		buttonPosition = pagePosition;
	}

	private void createPageIndicator(int resId) {
		// Centred on originX, one cellSize across, at originY minus 1.1 cellSize.
		if (resId != 0)
			pageIndicator = UiUtils.createDrawable(originX, originY - cellSize * 1.1f, cellSize, resId);
	}

	/**
	 * Counter layout is fixed here from the page count at creation: created with 3 and ':' at 1
	 * below 10 pages, or with 5 and ':' at 2 from 10 pages up. With cellSize 50 the glyph is 28 by
	 * 35 and the last font argument is 22.
	 */
	private void createPageText(float x, float y) {
		if (itemGroup.getPageCount() >= 10) {
			pageTextGraphic = new CenterAlignedNumberText(5);
			pageTextGraphic.setSeparator(':', 2);
		} else {
			pageTextGraphic = new CenterAlignedNumberText(3);
			pageTextGraphic.setSeparator(':', 1);
		}
		float fontSize = cellSize * 0.7f;
		int width = (int) (fontSize * .8f);
		int height = (int) fontSize;
		pageTextGraphic.setFont(CityScreen.numberAtlas.getMesh(), width, height, width * 4 / 5);

		pageTextView = new UIGroup();
		pageTextView.setNumberText(pageTextGraphic);
		pageTextView.setColor(UiUtils.colorWhite[0], UiUtils.colorWhite[1], UiUtils.colorWhite[2], 1);
		pageTextView.setPosition(x, y);
	}

	private void createButtons() {
		// First comes from getFirstIndex and last is the array's final element, so the grid's
		// items must already be positioned.
		MyItemUI firstItem = itemGroup.getItems()[itemGroup.getFirstIndex()];
		MyItemUI lastItem = itemGroup.getItems()[itemGroup.getItems().length - 1];

		PageResetListener resetListener = new PageResetListener(this);
		PageRefreshListener refreshListener = new PageRefreshListener(this);
		if (buttonPosition == MyItemUIGroupWithPage$PageButtonPosition.Right) {
			prevButton = new ToggleIconButton(buttonSize, R.array.altas9_btn_up, R.array.altas9_btn_up_light, SpriteRects.NO_INVERSE,
					resetListener);
			nextButton = new ToggleIconButton(buttonSize, R.array.altas9_btn_down, R.array.altas9_btn_down_light, SpriteRects.NO_INVERSE,
					refreshListener);
			// Right: the arrows stack past the last item, centred between the first item's top and
			// the last item's bottom; with tops 100 and 300 and height 60, y is 230 and the
			// buttons sit at 191 and 269.
			float x = lastItem.getLeft() + lastItem.getWidth() * 0.6f;
			float y = (firstItem.getTop() + lastItem.getTop() + lastItem.getHeight()) / 2;
			float pad = lastItem.getHeight() * 0.65f;
			prevButton.setPosition(x, y - pad);
			nextButton.setPosition(x, y + pad);

			createPageText(x, y);
		} else if (buttonPosition == MyItemUIGroupWithPage$PageButtonPosition.BottomLeft) {
			prevButton = new ToggleIconButton(buttonSize, R.array.altas9_btn_arrow, R.array.altas9_btn_arrow_light, SpriteRects.INVERSE_X,
					resetListener);
			nextButton = new ToggleIconButton(buttonSize, R.array.altas9_btn_arrow, R.array.altas9_btn_arrow_light, SpriteRects.NO_INVERSE,
					refreshListener);
			// BottomLeft centres on the first item's x plus 1.5 widths; as in the default case,
			// the arrows sit one item width either side of the counter, 1.15 item heights beyond
			// the last item's y.
			float x = firstItem.getX() + firstItem.getWidth() * 1.5f;
			float y = lastItem.getY() + lastItem.getHeight() * 1.15f;
			prevButton.setPosition(x - firstItem.getWidth(), y);
			nextButton.setPosition(x + firstItem.getWidth(), y);

			createPageText(x, y);
		} else {
			prevButton = new ToggleIconButton(buttonSize, R.array.altas9_btn_arrow, R.array.altas9_btn_arrow_light, SpriteRects.INVERSE_X,
					resetListener);
			nextButton = new ToggleIconButton(buttonSize, R.array.altas9_btn_arrow, R.array.altas9_btn_arrow_light, SpriteRects.NO_INVERSE,
					refreshListener);
			// Bottom centres on the midpoint between the first item's right and the last item's
			// left.
			float x = (firstItem.getRight() + lastItem.getLeft()) / 2;
			float y = lastItem.getY() + lastItem.getHeight() * 1.15f;
			prevButton.setPosition(x - firstItem.getWidth(), y);
			nextButton.setPosition(x + firstItem.getWidth(), y);

			createPageText(x, y);
		}

		buttonGroup.add(prevButton);
		buttonGroup.add(nextButton);
	}

	private void onPageTurned() {
		refreshPageText();
		itemGroup.resetDriftItems();
		if (pageChangeListener != null)
			pageChangeListener.onDragEvent(null);
	}

	private void updatePageText() {
		float value = UiUtils.computeFractionValue(itemGroup.getPageIndex(), itemGroup.getPageCount());
		pageTextGraphic.setValue((double) value);
	}

	public void refresh() {
		if (itemGroup != null)
			itemGroup.reload();
	}

	/**
	 * Drops the focus and goes back to the first page, so a reopened panel starts with no leftover
	 * state.
	 */
	public void clear() {
		if (itemGroup != null) {
			// Skips the busy and lock checks that the turn methods apply.
			itemGroup.resetToFirstPage();
			onPageTurned();
		}
	}

	public void onDrag(float screenX, float screenY) {
		if (!itemGroup.isLocked())
			itemGroup.onDrag(screenX, screenY);
	}

	/**
	 * Order matters: createButtons needs itemGroup, and updatePageText needs the counter that
	 * createButtons makes.
	 */
	public void setLayout(float originX, float originY, float cellSize, float buttonSize, int resId, MyItemUIGroup itemGroup) {
		this.originX = originX;
		this.originY = originY;
		this.cellSize = cellSize;
		this.buttonSize = buttonSize;
		this.itemGroup = itemGroup;

		createButtons();
		createPageIndicator(resId);
		updatePageText();
	}

	/**
	 * Call after setLayout, since it uses the stored origin; being in buttonGroup, taps on it are
	 * not passed to the grid.
	 */
	public void attachPageControl(TextButton ctl) {
		pageIndicator = null;
		ctl.setPosition(originX, originY - ctl.getHeight() * 1.1f);
		buttonGroup.add(ctl);
	}

	public void setPageChangeListener(DragCallback pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	/**
	 * Needs setLayout first, because pageTextGraphic is created only there; the buttons get frame
	 * time 0.
	 */
	public void draw(GL10 gl, float frameTime) {
		itemGroup.draw(gl, frameTime);
		buttonGroup.draw(gl, 0);
		pageTextGraphic.draw();
		if (pageIndicator != null)
			pageIndicator.update(frameTime);
	}

	/**
	 * 回到首页
	 */
	public void turnToNextPage() {
		// Unlike the other turns, onPageTurned always runs once the guards pass.
		if (!DialogFlags.busy && itemGroup != null && !itemGroup.isLocked()) {
			itemGroup.resetToFirstPage();
			onPageTurned();
		}
	}

	public void onRelease(float screenX, float screenY) {
		if (!itemGroup.isLocked())
			itemGroup.focusAt(screenX, screenY);
	}

	/**
	 * 向上滚动
	 */
	public void turnToPreviousPage() {
		if (!DialogFlags.busy && itemGroup != null && !itemGroup.isLocked()) {
			// onPageTurned runs only when prevPage returns true, so a failed turn notifies nobody.
			if (itemGroup.prevPage())
				onPageTurned();
		}
	}

	public void onHover(float x, float y) {
		if (!itemGroup.isLocked())
			itemGroup.endDrag(x, y);
	}

	/**
	 * Moves forward one page through nextPage; the counter and listener update only when it
	 * returns true.
	 */
	public void turnToLastPage() {
		if (!DialogFlags.busy && itemGroup != null && !itemGroup.isLocked()) {
			if (itemGroup.nextPage())
				onPageTurned();
		}
	}

	/**
	 * Not gated by the grid lock, unlike the other input paths.
	 */
	public void onPress(float screenX, float screenY) {
		if (!buttonGroup.contains(screenX, screenY))
			itemGroup.onTap(screenX, screenY);
	}

	protected void refreshPageText() {
		updatePageText();
	}

	public MyItemUIGroup getItemGroup() {
		return itemGroup;
	}

	/**
	 * True while the focused item of the grid is being dragged.
	 */
	public boolean isDragging() {
		MyItemUI item = itemGroup != null ? itemGroup.getFocusedItem() : null;
		return item != null && item.isDragging();
	}

	public boolean isButtonPressed() {
		return buttonGroup.isPressed();
	}

	public ToggleIconButton getPrevButton() {
		return prevButton;
	}

	public ToggleIconButton getNextButton() {
		return nextButton;
	}

	public ButtonGroup getButtonGroup() {
		return buttonGroup;
	}

}
