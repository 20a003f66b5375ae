/*
 * Manages a page of MyItemUI slots laid out as a grid. layoutItems creates the slots, refresh
 * (empty here) loads records through setItems, and draw renders the slots followed by up to two
 * drag sprites. Touch input runs focusAt, then onDrag, then endDrag: focus picks a slot, dragging
 * marks a nearby slot as switchTarget, and release either swaps the two through
 * HeroItemHelper.swapGems with animations or sends the item back. Global item positions map to
 * slots through itemsPerPage and pageIndex, with firstIndex as the array offset of the first slot.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MyItemUIGroup {
    /**
     * Off-screen x positions one item width beyond each screen edge, used when a record's slot is
     * not on the current page. Both are fixed when the class loads.
     */
    protected static final float leftOffset = -MyItemUI.itemSize;
    protected static final float rightOffset = WarManager.screenWidth + MyItemUI.itemSize;

    protected MyItemUI[] items;
    protected MyItemUI focusedItem;
    protected MyItemUI switchTarget;
    protected boolean locked;

    private DragCallback listener;
    /**
     * During a swap, index 0 holds the dragged item's sprite and index 1 holds the target's
     * sprite.
     */
    private Sprite2D[] sprites = new Sprite2D[2];

    protected int pageCount = 4;
    protected int pageIndex = 0;
    /**
     * These are defaults until layoutItems calls setItemsPerPage. gridColumns is the number of
     * slots in each grid row.
     */
    protected int itemsPerPage = 4 * 4;
    protected int gridColumns = 4 * 2;
    protected int firstIndex = 0;
    protected HeroViewType viewType;

    public MyItemUIGroup(HeroViewType viewType) {
        this.viewType = viewType;
    }

    // =================================================================================================================
    // Setters
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setFocus(MyItemUI item) {
        // always set item state even if it is already the same one. here we only want reset previous one.
        if (focusedItem != null && focusedItem != item) {
            focusedItem.setState(MyItemUI$UIState.idle);
        }
        focusedItem = item;
        if (focusedItem != null) {
            focusedItem.setState(MyItemUI$UIState.focus);
        }
    }

    /**
     * Clears every slot from firstIndex on, then puts each record in slot firstIndex + pos %
     * itemsPerPage: with 16 per page, a record at pos 21 lands in slot 5. Records with the same
     * remainder overwrite one another. The focus references are dropped without setting those
     * slots idle.
     */
    public void setItems(int firstIndex, List<Record> items) {
        if (this.items != null) {
            for (int i = firstIndex; i < this.items.length; i++) {
                this.items[i].setItemData((Record) null);
            }

            if (items != null) {
                for (Record item : items) {
                    this.items[firstIndex + (item.getPos() % itemsPerPage)].setItemData(item);
                }
            }
        }

        focusedItem = null;
        switchTarget = null;
    }

    /**
     * The first slot that contains the point gets focus, and a miss clears focus.
     */
    public void focusAt(float x, float y) {
        if (locked) {
            return;
        }

        if (items != null) {
            MyItemUI newFocus = null;
            for (int i = 0; i < items.length; i++) {
                if (items[i].contains(x, y)) {
                    newFocus = items[i];
                    break;
                }
            }
            setFocus(newFocus);
        }
    }

    public void setListener(DragCallback listener) {
        this.listener = listener;
    }

    public void setSprite(Sprite2D sprite, int index) {
        // Only two sprite slots exist, so any other index is ignored.
        if (index >= 2 || index < 0) {
            return;
        }

        this.sprites[index] = sprite;
    }

    public void setItemsPerPage(int itemsPerPage) {
        // itemsPerPage is a divisor in the page and slot arithmetic, so values below 1 are
        // refused.
        if (itemsPerPage < 1) {
            throw new IllegalArgumentException();
        }
        this.itemsPerPage = itemsPerPage;
        updatePageCount();
    }

    protected void updatePageCount() {
        Record[] items = HeroItemHelper.instance.getItemsByType(viewType);
        // Ceiling division with a minimum of one page. 17 items at 16 per page give 16/16 + 1 = 2
        // pages and 16 items give 1. No items give -1/16 = 0 under Java truncation, then 1.
        int pageCount = ((items == null ? 0 : items.length) - 1) / getItemsPerPage();
        pageCount += 1;
        setPageCount(Math.max(pageCount, 1));
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    // =================================================================================================================
    // Getters
    public MyItemUI findSameItem(MyItemUI itemUI) {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // Finds another filled slot with the same item key, skipping the slot passed in.
                if (items[i].isEmpty() || items[i].getItemKey() != itemUI.getItemKey() || items[i] == itemUI) {
                    continue;
                }
                return items[i];
            }
        }
        return null;
    }

    public MyItemUI getItemById(int itemId) {
        if (items != null) {
            for (int i = firstIndex; i < items.length; i++) {
                if (items[i].isEmpty() || items[i].getItemId() != itemId) {
                    continue;
                }
                return items[i];
            }
        }
        return null;
    }

    public MyItemUI findById(long id) {
        if (items != null) {
            for (int i = firstIndex; i < items.length; i++) {
                if (items[i].isEmpty() || items[i].getItemKey() != id) {
                    continue;
                }
                return items[i];
            }
        }
        return null;
    }

    public int getItemIndex(MyItemUI itemUI) {
        int index = indexOf(itemUI);
        if (index != -1) {
            // Turns an array index into a global position: slot 3 on page 2, at 16 per page with
            // firstIndex 0, gives 35.
            return index - firstIndex + itemsPerPage * pageIndex;
        }
        return -1;
    }

    public int indexOf(MyItemUI itemUI) {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] == itemUI) {
                    return i;
                }
            }
        }

        return -1;
    }

    public MyItemUI getItemAt(int index) {
        if (items == null) {
            return null;
        }

        MyItemUI item = null;
        // This local shadows the field. Here it is the global index of the page's first entry,
        // while this.firstIndex is the array offset. With 16 per page on page 1, index 20 maps to
        // slot 4 and index 5 returns null.
        int firstIndex = itemsPerPage * pageIndex;
        if (index >= firstIndex && index < firstIndex + itemsPerPage) {
            item = items[this.firstIndex + (index % itemsPerPage)];
        }
        return item;
    }

    /**
     * A record whose position is on the current page moves to its slot. Otherwise it goes
     * off-screen: left when index falls before the end of this page (earlier pages included),
     * right when it is past that point.
     */
    public Vector2 getTargetPosition(Record itemData, int index) {
        Vector2 position = null;
        if (itemData != null) {
            MyItemUI focusedItem = getItemAt(itemData.getPos());
            if (focusedItem != null) {
                position = new Vector2();
                position.x = focusedItem.getX();
                position.y = focusedItem.getY();
            }
        }
        if (position == null) {
            position = new Vector2();
            position.y = getCenter();
            if (index < itemsPerPage * (pageIndex + 1)) {
                position.x = leftOffset;
            } else {
                position.x = rightOffset;
            }
        }
        return position;
    }

    public MyItemUI getFocusedItem() {
        return focusedItem;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getGridColumns() {
        return gridColumns;
    }

    public float getCenter() {
        // The midpoint between the first slot's left edge and the last slot's right edge, or 0
        // before layout.
        return items != null ? (items[firstIndex].getLeft() + items[items.length - 1].getRight()) / 2 : 0;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public MyItemUI[] getItems() {
        return items;
    }

    public HeroViewType getViewType() {
        return viewType;
    }

    // =================================================================================================================
    // operations
    public void startSwap(MyItemUI from, MyItemUI to) {
        from.setState(MyItemUI$UIState.drift);
        to.setState(MyItemUI$UIState.drift);
        performSwap(from, to);
    }

    protected void performSwap(final MyItemUI from, final MyItemUI to) {
        // toIndex is read before swapGems changes any data. An empty target gets a placeholder
        // Record with key -1, id 0 and that position, so swapGems still has a destination.
        final int toIndex = getItemIndex(to);
        // The target's sprite is captured only when the target has content; for an empty target,
        // its view delegate is reset instead.
        if (!to.isEmpty()) {
            setSprite(to.getDragGroup().getSprite(), 1);
        } else {
            if (to.viewDelegate != null) {
                to.viewDelegate.reset();
            }
        }
        setSprite(from.getDragGroup().getSprite(), 0);

        Record toItemData = to.getItemData();
        if (toItemData == null) {
            toItemData = new Record();
            toItemData.setKeyIdPos(-1, 0, toIndex);
        }

        Record fromItemData = from.getItemData();
        HeroItemHelper.instance.swapGems(fromItemData, toItemData);

        // The target position is read after swapGems, from whatever position the dragged record
        // then holds. The target animates there carrying the dragged record, while the dragged
        // slot animates onto the target's spot.
        Vector2 targetPosition = getTargetPosition(fromItemData, fromItemData.getPos());
        to.animateTo(targetPosition.x, targetPosition.y, from.getItemData(), true);
        from.animateTo(to.getX(), to.getY(), to.getItemData(), false);
    }

    public void endDrag(float screenX, float screenY) {
        // Release either swaps with the marked target or sends the item back. Both references are
        // cleared afterward in every case.
        if (focusedItem != null) {
            if (switchTarget != null) {
                startSwap(focusedItem, switchTarget);
            } else {
                focusedItem.returnToOrigin();
            }
        }
        switchTarget = null;
        focusedItem = null;
    }

    public void onDrag(float screenX, float screenY) {
        if (focusedItem == null) {
            return;
        }

        focusedItem.onMove(screenX, screenY);
        // No slot is marked until onMove reports that a drag has started.
        if (!focusedItem.isDragging()) {
            return;
        }

        for (int i = 0; i < items.length; i++) {
            if (items[i] != focusedItem && items[i].isNear(focusedItem, screenX, screenY)) {
                // The first nearby slot wins. A different previous target is set idle before the
                // new one is marked switchAble.
                if (switchTarget != null && switchTarget != items[i]) {
                    switchTarget.setState(MyItemUI$UIState.idle);
                    switchTarget = null;
                }

                switchTarget = items[i];
                switchTarget.setState(MyItemUI$UIState.switchAble);
                return;
            }
        }

        // When no slot is near, the old target, if any, goes back to idle.
        if (switchTarget != null) {
            switchTarget.setState(MyItemUI$UIState.idle);
            switchTarget = null;
            return;
        }
    }

    public void resetDriftItems() {
        for (int i = 0; i < items.length; i++) {
            if (items[i].isFocused()) {
                items[i].setState(MyItemUI$UIState.idle);
            }
        }
    }

    public void onTap(float x, float y) {
        if (locked) {
            return;
        }

        // Unlike focusAt, every slot that contains the point fires the listener, not just the
        // first one.
        if (items != null && listener != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].contains(x, y)) {
                    listener.onEvent(items[i]);
                }
            }
        }
    }

    public boolean isPagingEnabled() {
        return false;
    }

    public void layoutItems(float left, float top, float offsetX, float offsetY, int itemsPerPage) {
        // setItemsPerPage runs first so that the page count and the array size both use the new
        // value.
        setItemsPerPage(itemsPerPage);
        items = new MyItemUI[firstIndex + itemsPerPage];
        MyItemUI item;
        // Slots below firstIndex are not created. Each slot sits at column (i - firstIndex) %
        // gridColumns and row (i - firstIndex) / gridColumns, spaced itemSize * (1 + offset). With
        // 8 columns, slot 10 is column 2, row 1. refresh then fills the new, empty slots.
        for (int i = firstIndex; i < items.length; i++) {
            float x = ((i - firstIndex) % gridColumns) * MyItemUI.itemSize * (1 + offsetX) + left;
            float y = ((i - firstIndex) / gridColumns) * MyItemUI.itemSize * (1 + offsetY) + top;
            item = createItem(null, x, y);
            items[i] = item;
        }
        refresh();
    }

    public void refreshItemWithId(int itemId) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].getItemId() == itemId) {
                items[i].refreshView();
            }
        }
    }

    public boolean nextPage() {
        // Focus is cleared before the page changes. The index stays within 0 to pageCount - 1, and
        // the return value tells whether it moved.
        if (pageIndex < pageCount - 1) {
            setFocus(null);
            pageIndex++;
            refresh();
            return true;
        }
        return false;
    }

    public boolean prevPage() {
        if (pageIndex > 0) {
            setFocus(null);
            pageIndex--;
            refresh();
            return true;
        }
        return false;
    }

    public void resetToFirstPage() {
        setFocus(null);
        pageIndex = 0;
        refresh();
    }

    public void clearSelection() {
        setFocus(null);
        switchTarget = null;
    }

    /**
     * Drops the slot views of the page; layoutItems builds them again.
     */
    public void recycle() {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                items[i].clearView();
            }
        }
        items = null;
        focusedItem = null;
        switchTarget = null;
        // Also clears both drag sprites, so draw renders nothing until the next layoutItems.
        setSprite(null, 0);
        setSprite(null, 1);
    }

    // =================================================================================================================
    // Rendering
    public void draw(GL10 gl, float deltaTime) {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                items[i].draw(gl, deltaTime);
            }
        }
        // The drag sprites are rendered after all the slots.
        for (int i = 0; i < sprites.length; i++) {
            if (sprites[i] != null) {
                sprites[i].render(deltaTime);
            }
        }
    }

    /**
     * Loads nothing here. Subclasses override it to fetch records and call setItems.
     */
    public void refresh() {
    }

    public void reload() {
        refresh();
    }

    protected MyItemUI createItem(Record item, float x, float y) {
        // layoutItems passes null, so new slots start empty until refresh.
        MyItemUI itemUI = new MyItemUI(item, this);
        itemUI.setPosition(x, y);
        return itemUI;
    }
}
