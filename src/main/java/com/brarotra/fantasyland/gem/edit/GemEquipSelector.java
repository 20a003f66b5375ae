/*
 * A six-column grid of hero item slots filled from the unordered equip and decoration view, where
 * a touch turns the focused slot into a selection. Choosing an empty slot reports to the drag
 * callback at once. Choosing a filled slot plays a move animation toward the point given to
 * setDragTarget, and the view stays locked until GemInlayDropCallback reports and unlocks it.
 * setDragTarget must run before any touch, because both paths dereference dragCallback.
 */
package com.brarotra.fantasyland.gem.edit;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.ui.equip.HeroItemDragUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.actions.MoveAction;

import java.util.List;

public class GemEquipSelector extends HeroItemDragUI
{
    /**
     * Package-private so GemInlayDropCallback can reach it through its owner once the animation
     * ends.
     */
    DragCallback dragCallback;
    /**
     * Last slot chosen. It is compared by reference so a repeat tap on the same filled slot is
     * ignored, and refresh and clearSelection reset it.
     */
    private MyItemUI selectedItem;
    private float dragX;
    private float dragY;

    public GemEquipSelector()
    {
        super(HeroViewType.EquipDecoNoOrder, 0);
        gridColumns = 6;
    }

    private void selectItem(MyItemUI item)
    {
        if (item.isEmpty())
        {
            // An empty slot needs no animation, so the callback runs now. There is no repeat check
            // on this path, so tapping the same empty slot twice reports twice.
            dragCallback.onActionDone(item);
            selectedItem = item;
            setFocus(item);
        }
        else
        {
            if (selectedItem == item)
                return;

            selectedItem = item;

            // The slot's drag-group sprite is handed to this view for the move;
            // GemInlayDropCallback later passes null to clear it.
            setSprite(item.getDragGroup().getSprite(), 0);
            MoveAction action = item.createMoveAction(dragX, dragY);
            action.setCallback(new GemInlayDropCallback(this, item));
            item.getDragGroup().addAction(action);
            item.getDragGroup().startActions();

            setLocked(true);
        }
    }

    @Override
    public void refresh()
    {
        super.refresh();
        selectedItem = null;
    }

    @Override
    public void setItems(int startIndex, List items)
    {
        if (this.items != null)
        {
            // Slots from startIndex onward are cleared, and incoming records are written into
            // them starting at startIndex.
            for (int i = startIndex; i < this.items.length; i++)
            {
                this.items[i].setItemData(null);
            }
            if (items != null)
            {
                int count = startIndex;
                for (Record item : (List<Record>) items)
                {
                    // More records than slots would overflow the array; callers must pass at most
                    // items.length - startIndex.
                    this.items[count++].setItemData(item);
                }
            }
        }

        // Slot contents have just changed, so the focus and switch target from the old contents
        // are dropped.
        focusedItem = null;
        switchTarget = null;
    }

    @Override
    public void clearSelection()
    {
        super.clearSelection();
        selectedItem = null;
    }

    public void setDragTarget(DragCallback dragCallback, float dragX, float dragY)
    {
        this.dragCallback = dragCallback;
        this.dragX = dragX;
        this.dragY = dragY;
    }

    @Override
    public void focusAt(float touchedX, float touchedY)
    {
        super.focusAt(touchedX, touchedY);
        if (focusedItem != null)
        {
            // focusedItem is cleared after selecting so the next touch starts with no focus.
            selectItem(focusedItem);
            focusedItem = null;
        }
    }
}
