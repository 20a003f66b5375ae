/*
 * Hero item group that animates a swap when the target is an equip slot. startSwap marks both
 * tiles as drifting, then sends equip targets to swapItems and all other targets to the inherited
 * performSwap. swapItems moves the source's drag group toward the target and locks the group;
 * SwapFinishListener finishes the swap when the move ends. createItem builds LayoutBounds tiles,
 * and canPlaceAt decides whether a tile may be placed.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.edit.HeroEquipItemUI;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;

public class HeroItemSwapUI extends MyItemUIGroup {
    public HeroItemSwapUI(HeroItemHelper.HeroViewType viewType) {
        super(viewType);
    }

    protected LayoutBounds createItemUI(Record data, float x, float y) {
        LayoutBounds itemUI = new LayoutBounds(data, this);
        itemUI.setPosition(x, y);
        return itemUI;
    }

    protected void swapItems(LayoutBounds from, LayoutBounds to) {
        from.setState(MyItemUI$UIState.drift);
        to.setState(MyItemUI$UIState.drift);
        // When the target already holds an item, the matching tile found by findSameItem leaves
        // editing mode.
        if (!to.isEmpty()) {
            LayoutBounds next = (LayoutBounds) findSameItem(to);
            if (next != null) {
                next.setEditing(false);
            }
        }
        // Sprite layer 0 shows the dragged sprite during the move; SwapFinishListener clears
        // layers 0 and 1.
        setSprite(from.getDragGroup().getSprite(), 0);
        from.addChild(from.getHighlightGroup());
        MoveAction action = from.createMoveAction(to.getX(), to.getY());
        action.setCallback(new SwapFinishListener(this, from, to));
        from.getDragGroup().runAction(action);
        from.getDragGroup().startActions();
        // The group stays locked until SwapFinishListener unlocks it at the end of the move.
        setLocked(true);
    }

    @Override
    public void startSwap(MyItemUI from, MyItemUI to) {
        from.setState(MyItemUI$UIState.drift);
        to.setState(MyItemUI$UIState.drift);
        if (HeroEquipItemUI.isEquipItem(to)) {
            swapItems((LayoutBounds) from, (LayoutBounds) to);
        } else {
            performSwap(from, to);
        }
    }

    @Override
    protected MyItemUI createItem(Record data, float x, float y) {
        return createItemUI(data, x, y);
    }

	public boolean canPlaceAt(LayoutBounds itemUI) {
        // Empty, max-level and full tiles are rejected before any id check.
        if (itemUI.isEmpty() || itemUI.isMaxLevel() || itemUI.isFull()) {
            return false;
        }
        int itemId = itemUI.getItemId();
        // Skill, pet and map object ids may appear only once among the equip slots; any equip slot
        // already holding the same id rejects the tile.
        if (GlobalType.isSkillIdRange(itemId) || GlobalType.isPetIdRange(itemId) || GlobalType.isMapObjectRange(itemId)) {
            for (int i = 0; i < items.length; i++) {
                if (HeroEquipItemUI.isEquipItem(items[i]) && items[i].getItemId() == itemId) {
                    return false;
                }
            }
        }
        return true;
    }
}
