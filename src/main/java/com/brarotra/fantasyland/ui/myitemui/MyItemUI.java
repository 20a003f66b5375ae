/*
 * Holds one Record for a slot in a MyItemUIGroup, picks a view delegate for it from the item id,
 * and runs the slot's tap, drag and drop states. setState strips the highlight, then enters idle,
 * focus, drag, switchAble or drift; idle, focus and drag fire their listener only on a real
 * change. While dragging, dragGroup follows the pointer and its sprite is lent to container layer
 * 0. returnToOrigin flies it home and FocusCallback refocuses it; animateTo flies it to a target
 * and locks the container, and DropCallback finishes the drop.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.gem.GemInlayItemUI;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.store.herostore.PropShopGrid;
import com.brarotra.fantasyland.store.herostore.ShopItemGrid;
import com.brarotra.fantasyland.ui.equip.GiftItemUI;
import com.brarotra.fantasyland.ui.equip.ItemDetailUI;
import com.brarotra.fantasyland.ui.equip.EquipItemInfo;
import com.brarotra.fantasyland.ui.equip.ItemBackgroundUI;
import com.brarotra.fantasyland.ui.equip.PatchItemUI;
import com.brarotra.fantasyland.ui.equip.PropItemUI;
import com.brarotra.fantasyland.ui.equip.ShopItemInfo;
import com.brarotra.fantasyland.ui.equip.StoreItemUI;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;

import javax.microedition.khronos.opengles.GL10;

public class MyItemUI extends UIImage {

	public static final String noItemText = UiUtils.getString(R.string.no_item);

	/**
	 * Default slot edge is 6.5% of screen width, so 65 on a 1000-wide screen; it is also the
	 * distance unit of isNear and isFarFrom.
	 */
	public static final float itemSize = WarManager.screenWidth * 0.065f;
	/**
	 * Static, so one flag gates contains for every slot; showHighlight and the pulse frame
	 * listener set it true.
	 */
	protected static boolean interactive = true;

	private UIImage highlightGroup = new UIImage();
	public UIImage contentGroup = new UIImage();
	/**
	 * Moved by onMove and by the fly animations; its sprite is lent to the container while
	 * dragging.
	 */
	protected UIImage dragGroup = new UIImage();

	/**
	 * Scales 1 to 1.15 to 1 over two 0.15 steps; set up in initialize.
	 */
	private ScaleFramesAction pulseAction = new ScaleFramesAction();
	protected Record itemData;
	protected MyItemUIBase viewDelegate;

	private MyItemUI$UIState state = MyItemUI$UIState.idle;

	private ItemMisc.HeroItemUIType uiType = ItemMisc.HeroItemUIType.noitem;

	/**
	 * Null with the size-only constructor; setState(focus) checks for that.
	 */
	public MyItemUIGroup container;
	public DragCallback dragListener;
	public DragCallback focusListener;
	public DragCallback idleListener;
	protected int noItemRes;
	protected int backgroundRes;
	private boolean visible = true;

	public MyItemUI(int backgrounRes, int noItemRes, float size) {
		this.backgroundRes = backgrounRes;
		this.noItemRes = noItemRes;
		initialize(null, size);
	}

	public MyItemUI(Record record, MyItemUIGroup container) {
		this.container = container;
		// Needs container set first, since it reads the view type, and must come before
		// initialize, which uses noItemRes.
		resolveBackground();
		initialize(record, itemSize);
	}

	/**
	 * 分配物品版
	 */
	private void resolveBackground() {
		// Prop and consume-prop views use itemback3; gems use itemback3 in the store and noitem1
		// elsewhere; all other views use itemback1.
		switch (container.getViewType()) {
		case Prop:
		case ConsumeProps:
			backgroundRes = R.array.altas9_itemback3;
			break;

		case Gem:
			if (GameManager.instance.isStore())
				backgroundRes = R.array.altas9_itemback3;
			else
				backgroundRes = R.array.altas9_noitem1;
			break;

		default:
			backgroundRes = R.array.altas9_itemback1;
			break;
		}
		noItemRes = R.array.altas9_noitem1;
	}

	public boolean isFocused() {
		return state == MyItemUI$UIState.focus;
	}

	public boolean isDrifting() {
		return state == MyItemUI$UIState.drift;
	}

	/**
	 * No-op unless dragging. Flies dragGroup to the container's target for the record's own pos.
	 * While drifting, the slot neither hit-tests nor draws content until FocusCallback focuses it.
	 */
	public void returnToOrigin() {
		if (isDragging()) {
			Vector2 orignPosition = container.getTargetPosition(itemData, itemData.getPos());
			final MoveAction moveAction = createMoveAction(orignPosition.x, orignPosition.y);
			// Lend the drag sprite to container layer 0 for the flight; FocusCallback clears it.
			container.setSprite(getDragGroup().getSprite(), 0);
			enterDrift();
			moveAction.setCallback(new FocusCallback(this));
			getDragGroup().runAction(moveAction);
			getDragGroup().startActions();
		}
	}

	public UIImage getHighlightGroup() {
		return highlightGroup;
	}

	public UIImage getDragGroup() {
		return dragGroup;
	}

	public ItemMisc.HeroItemUIType getUIType() {
		return uiType;
	}

	public String getItemTag() {
		return viewDelegate.titleLine;
	}

	public MyItemUIBase getView() {
		return viewDelegate;
	}

	public int getBackgroundRes() {
		return backgroundRes;
	}

	public MyItemUIGroup getContainer() {
		return container;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Empty slots never drag. The offset from posX/posY is scaled by 1.5 before it is compared to
	 * width or height, so with width 60 a drag starts at an x offset of 41 (61 > 60) but not at 40
	 * (60). Once dragging, only dragGroup moves.
	 */
	public void onMove(float screenX, float screenY) {
		if (isEmpty()) {
			return;
		}

		if (state != MyItemUI$UIState.drag) {
			int dx = (int) ((posX - screenX) * 1.5f);
			int dy = (int) ((posY - screenY) * 1.5f);
			if (dx > getWidth() || dx < -getWidth() || dy > getHeight() || dy < -getHeight()) {
				setState(MyItemUI$UIState.drag);
			}
		} else if (state == MyItemUI$UIState.drag)
			getDragGroup().setPosition(screenX, screenY);
	}

	@Override
	public void setPosition(float px, float py) {
		super.setPosition(px, py);
		contentGroup.setPosition(getX(), getY());
		dragGroup.setPosition(getX(), getY());
	}

	/**
	 * Flies dragGroup to the point. DropCallback then installs newData, ends in focus when
	 * needSwap is set or idle otherwise, and unlocks the container.
	 */
	protected void animateTo(float worldX, float worldY, Record newData, boolean needSwap) {
		final MoveAction moveAction = createMoveAction(worldX, worldY);
		moveAction.setCallback(new DropCallback(this, newData, needSwap));
		dragGroup.runAction(moveAction);
		dragGroup.startActions();
		container.setLocked(true); //动画是异步执行的，先把点击事件锁定
	}

	public void setUIType(ItemMisc.HeroItemUIType uiType) {
		this.uiType = uiType;
	}

	/**
	 * Null drops the delegate. Otherwise the old delegate is reset and the id ranges are checked
	 * in order, first match wins: battle entity or bless (shop info in ShopItemGrid, else equip
	 * info), early prop, prop, special-prop range, gift package, building.
	 */
	public void setItemData(Record record) {
		itemData = record;
		if (itemData == null)
			clearView();
		else {
			int itemId = itemData.getId();

			if (viewDelegate != null)
				viewDelegate.reset();
			if (GlobalType.isBattleEntityId(itemId) || GlobalType.isBlessRange(itemId))
				if (container instanceof ShopItemGrid)
					viewDelegate = new ShopItemInfo(this);
				else
					viewDelegate = new EquipItemInfo(this);
			else if (GlobalType.isEarlyPropRange(itemId))
				viewDelegate = new PatchItemUI(this);
			else if (GlobalType.isPropId(itemId)) {
				// Inside the prop branch a special id wins over the prop-shop container check.
				if (GlobalType.isSpecialPropId(itemId))
					viewDelegate = new ItemBackgroundUI(this);
				else if (PropShopGrid.class.isInstance(getContainer()))
					viewDelegate = new StoreItemUI(this);
				else
					viewDelegate = new PropItemUI(this);
			} else if (GlobalType.isSpecialPropRange(itemId))
				viewDelegate = new GemInlayItemUI(this);
			else if (GlobalType.isGiftPackageId(itemId))
				viewDelegate = new GiftItemUI(this);
			else if (GlobalType.isBuildingId(itemId))
				viewDelegate = new ItemDetailUI(this);

			if (null != viewDelegate)
				viewDelegate.refresh();
		}
	}

	/**
	 * All layers start as the empty image; the highlight is 1.3 times larger (52 for size 40) and
	 * tinted lime.
	 */
	protected void initialize(Record data, float size) {
		setImage(noItemRes, size);
		contentGroup.setImage(noItemRes, size);
		dragGroup.setImage(noItemRes, size);

		highlightGroup.setImage(R.array.altas9_button_selected, size * 1.3f);
		highlightGroup.setColor(MyItemUIBase.colorLime[0], MyItemUIBase.colorLime[1], MyItemUIBase.colorLime[2], 1);
		setItemData(data);

		pulseAction.setup(new float[] { 1, 1.15f, 1 }, new float[] { 0.15f, 0.15f }, new ResetDragFlagCallback(this));
	}

	/**
	 * The highlight is always removed first, and only focus, drag and switchAble add it back.
	 * Focusing while the container's paging is off also resets its drifting items.
	 */
	public void setState(MyItemUI$UIState state) {
		resetHighlight();
		switch (state) {
		case idle:
			enterIdle();
			break;

		case focus:
			if (container != null && !container.isPagingEnabled())
				container.resetDriftItems();
			enterFocus();
			break;

		case drag:
			enterDrag();
			break;

		case switchAble:
			enterSwitchable();
			break;

		case drift:
			enterDrift();
			break;
		}
	}

	public void setFocusListener(DragCallback focusListener) {
		this.focusListener = focusListener;
	}

	/**
	 * Content is drawn before the slot's own image and is skipped while the slot is empty or
	 * drifting.
	 */
	@Override
	public void draw(GL10 gl, float frameTime) {
		if (!isEmpty() && !isDrifting()) {
			contentGroup.draw(gl, frameTime);
		}
		super.draw(gl, frameTime);
	}

	protected boolean isSwappable(MyItemUI another) {
		return !isDrifting();
	}

	/**
	 * True when swappable and both offsets lie strictly inside 0.8 × itemSize; with itemSize 65
	 * the limit is 52, so 51.9 counts and 52 does not.
	 */
	public boolean isNear(MyItemUI another, float x, float y) {
		boolean result = false;

		if (isSwappable(another)) {
			float dx = getX() - x;
			float dy = getY() - y;
			if (dx < itemSize * 0.8f && dx > -itemSize * 0.8f)
				if (dy < itemSize * 0.8f && dy > -itemSize * 0.8f)
					result = true;
		}
		return result;
	}

	/**
	 * Looser than isNear: true once either axis offset exceeds a whole itemSize, for example 66
	 * against 65.
	 */
	public boolean isFarFrom(float x, float y) {
		float dx = Math.abs(x - getX());
		float dy = Math.abs(y - getY());
		if (dx > itemSize || dy > itemSize)
			return true;
		else
			return false;
	}

	/**
	 * Offsets are doubled before the half-size test, so a hit must lie within a quarter of width
	 * and height of posX/posY; width 60 accepts |posX − x| < 15. A drifting slot, or interactive
	 * set to false, never hits.
	 */
	public boolean contains(float x, float y) {
		boolean result = false;
		if (interactive && !isDrifting()) {
			float screenX = (posX - x) * 2;
			float screenY = (posY - y) * 2;
			if (-width / 2 < screenX && screenX < width / 2 && -height / 2 < screenY && screenY < height / 2)
				result = true;
		}
		return result;
	}

	/**
	 * Starts at dragGroup's current position, which matches the callers that run it on dragGroup;
	 * duration is 0.2.
	 */
	public MoveAction createMoveAction(float worldX, float worldY) {
		final MoveAction moveAction = new MoveAction();
		moveAction.setStart(getDragGroup().getX(), getDragGroup().getY());
		moveAction.setEnd(worldX, worldY);
		moveAction.setDuration(0.2f);
		return moveAction;
	}

	protected void resetLayout() {
		this.setImage(noItemRes);
		contentGroup.setScale(1);
		dragGroup.setScale(1);
		contentGroup.setImage(noItemRes);
		dragGroup.setImage(noItemRes);
	}

	public Record getItemData() {
		return itemData;
	}

	public boolean isEmpty() {
		return itemData == null ? true : false;
	}

	public boolean isDragging() {
		return state == MyItemUI$UIState.drag;
	}

	public int getItemId() {
		return itemData == null ? 0 : itemData.getId();
	}

	public long getItemKey() {
		return itemData == null ? 0 : itemData.getKey();
	}

	public UIImage getContentGroup() {
		return contentGroup;
	}

	public ItemMisc.HeroItemUIType getItemUIType() {
		return getUIType();
	}

	public void refreshView() {
		if (viewDelegate != null)
			viewDelegate.refresh();
	}

	/**
	 * Looks the record up again by key in the hero item store and reapplies it; a null result
	 * empties the slot.
	 */
	public void updateUIType() {
		if (itemData != null) {
			Record record = HeroItemHelper.instance.getItemStore().findEffectById(itemData.getKey());
			setItemData(record);
		}
	}

	public void clearView() {
		if (viewDelegate != null) {
			viewDelegate.reset();
			viewDelegate = null;
		}
	}

	protected void resetHighlight() {
		removeChild(highlightGroup);
		highlightGroup.clearChildren();
	}

	/**
	 * idleListener runs before the state changes, so it still sees the old state.
	 */
	protected void enterIdle() {
		if (state != MyItemUI$UIState.idle) {
			if (idleListener != null)
				idleListener.onDragEvent(this);
			state = MyItemUI$UIState.idle;
		}
	}

	public void showHighlight() {
		addChild(highlightGroup);
		interactive = true;
		highlightGroup.runAction(pulseAction);
		highlightGroup.startActions();
	}

	/**
	 * The delegate's onClick runs on every call, even when the slot is already focused;
	 * focusListener runs only on a real change. An empty slot instead posts a toast cancel and, in
	 * the EquipDecoArtf view, queues a HeroDataChangeEvent.
	 */
	protected void enterFocus() {
		showHighlight();
		if (viewDelegate != null)
			viewDelegate.onClick();
		else {
			HandlerActivity.postTask(new FocusToastCancelTask(this));
			if (container.getViewType() == HeroItemHelper.HeroViewType.EquipDecoArtf)
				EventManager.instance.enqueue(new HeroDataChangeEvent());
		}
		if (state != MyItemUI$UIState.focus) {
			state = MyItemUI$UIState.focus;
			if (focusListener != null)
				focusListener.onDragEvent(this);
		}
	}

	protected void enterSwitchable() {
		addChild(getHighlightGroup());
		state = MyItemUI$UIState.switchAble;
	}

	protected void enterDrift() {
		state = MyItemUI$UIState.drift;
	}

	/**
	 * Lends the drag sprite to container layer 0 on every call and fires dragListener only on
	 * entering drag. It then shows the highlight and posts a toast cancel.
	 */
	protected void enterDrag() {
		container.setSprite(getDragGroup().getSprite(), 0);
		if (state != MyItemUI$UIState.drag) {
			state = MyItemUI$UIState.drag;
			if (dragListener != null)
				dragListener.onDragEvent(this);
		}

		addChild(getHighlightGroup());
		HandlerActivity.postTask(new DragToastCancelTask(this));
	}

}
