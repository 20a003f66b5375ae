/*
 * Item grid that picks one item per touch: when focus lands on a new item, a selectable one is
 * animated toward the configured offset and reported through the callback by
 * GemSynthSelectListener once the move ends, while an unselectable one reports null at once. The
 * grid stays locked while the move plays. setCallback must be called before any touch, since
 * focusAt invokes the callback.
 */
package com.brarotra.fantasyland.gem.combine;

import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIListGroup;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;

public class GemSynthItemSelector extends MyItemUIListGroup
{
    DragCallback callback;

    private float offsetX;
    private float offsetY;

    private MyItemUI selected;

    public GemSynthItemSelector(HeroItemHelper.HeroViewType type, int perRow)
    {
        super(type);
        gridColumns = perRow;
    }

    @Override
    public void refresh()
    {
        super.refresh();
        // Refreshing rebuilds the tiles, so the remembered selection is forgotten.
        selected = null;
    }

    public void setCallback(DragCallback callback, float offsetX, float offsetY)
    {
        this.callback = callback;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void clearSelection()
    {
        if (selected != null)
        {
            selected.setState(MyItemUI$UIState.idle);
            selected = null;
        }
    }

    @Override
    public void focusAt(float x, float y)
    {
        super.focusAt(x, y);
        if (focusedItem != null && focusedItem != selected)
        {
            if (isSelectable(focusedItem))
                selectItem(focusedItem);
            else
                callback.invoke(null);
            // Remembered even when not selectable, so touching the same item again does nothing.
            selected = focusedItem;
        }
        // Focus is cleared after every touch, so the base class never keeps a focused item between
        // touches.
        focusedItem = null;
    }

    protected void selectItem(MyItemUI focusedItem)
    {
        setSprite(focusedItem.getDragGroup().getSprite(), 0);
        MoveAction moveAction = focusedItem.createMoveAction(offsetX, offsetY);
        moveAction.setCallback(new GemSynthSelectListener(this, focusedItem));

        focusedItem.getDragGroup().setAction(moveAction);
        focusedItem.getDragGroup().startActions();
        setLocked(true);
    }

    protected boolean isSelectable(MyItemUI item)
    {
        // Empty tiles and near-max gems cannot be chosen.
        return item != null && !item.isEmpty() && !((LevelledItem) item.getItemData()).isNearMax();
    }
}
