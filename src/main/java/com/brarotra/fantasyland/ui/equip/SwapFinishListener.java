/*
 * Runs when the swap move ends. It snaps the drag group back and clears both sprite layers. It
 * then moves the source's record into the target and updates the hero item slots with the old
 * target record and the moved one. Finally it refocuses the target, unlocks the group and sets the
 * source to idle.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;

class SwapFinishListener implements DragCallback {
    private final HeroItemSwapUI swapUI;
    private final LayoutBounds to;
    private final LayoutBounds from;

    SwapFinishListener(HeroItemSwapUI heroItemSwapUI, LayoutBounds from, LayoutBounds to) {
        this.swapUI = heroItemSwapUI;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onEvent(UiEvent e) {
        from.getDragGroup().moveTo(from.getX(), from.getY());
        swapUI.setSprite(null, 0);
        swapUI.setSprite(null, 1);
        // Both records are read before the target is overwritten, so the slot update still
        // receives the old target record.
        Record data2 = to.getItemData();
        Record data1 = from.getItemData();
        to.setItemData(data1);
        from.setEditing(true);
        HeroItemHelper.instance.updateItemSlots(data2, data1);
        to.setVisible(false);
        swapUI.setFocus(to);
        to.setVisible(true);
        swapUI.setLocked(false);
        from.setState(MyItemUI$UIState.idle);
    }
}
