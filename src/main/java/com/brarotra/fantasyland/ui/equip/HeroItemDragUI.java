/*
 * Hero item grid in which a dragged item that hovers over a page button turns the page. onDrag
 * checks whether the pointer is over the previous or next button and calls finishDrag. The first
 * call starts dragTimer at 0, draw adds frame time to it, and a call once it has reached 1 turns
 * the page and hands the drag to the item's view on the new page, or to a rebuilt tile. Leaving
 * both buttons or ending the drag resets the timer to -1 and unselects both buttons. All of this
 * is skipped until setItemGroup supplies the paged group.
 */
package com.brarotra.fantasyland.ui.equip;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.edit.HeroEquipItemUI;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;

public class HeroItemDragUI extends HeroItemSwapUI {
    /**
     * Paged group whose buttons drive page turning; while it is null, onDrag and endDrag skip the
     * page logic.
     */
    private MyItemUIGroupWithPage itemGroup;
    /**
     * Frame time summed while the pointer hovers a page button; -1 means no hover is in progress.
     */
    private float dragTimer;
    private boolean candidatesFound = false;
    /** Screen density in whole steps of the 160 dpi baseline, at least 1; 3 on a 480 dpi screen. */
    protected final int screenDensity = Math.max(1, Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    /** Gap between neighbouring slots, in pixels. */
    protected int itemSpacing;

    public HeroItemDragUI(HeroItemHelper.HeroViewType viewType, int index) {
        super(viewType);
        firstIndex = index;
        dragTimer = -1;
    }

    // Starts the hover timer on the first call; once it reaches 1 the page is turned
    private void finishDrag(boolean isNext) {
        if (dragTimer < 0) {
            dragTimer = 0;
        } else if (dragTimer >= 1) {
            // The record and both positions are read before the page turns so the drag can be
            // rebuilt at the same place afterwards.
            Record data = focusedItem.getItemData();
            float x = focusedItem.getDragGroup().getX();
            float y = focusedItem.getDragGroup().getY();
            float originX = focusedItem.getX();
            float originY = focusedItem.getY();
            if (isNext) {
                itemGroup.turnToLastPage();
            } else {
                itemGroup.turnToPreviousPage();
            }
            // If the dragged record is shown on the new page, that view takes over the drag;
            // otherwise a new tile is built at the old slot with its drag group at the old pointer
            // spot.
            MyItemUI newItem = findById(data.getKey());
            if (newItem != null) {
                focusedItem = newItem;
                focusedItem.setState(MyItemUI$UIState.drag);
            } else {
                focusedItem = new LayoutBounds(data, this);
                focusedItem.moveTo(originX, originY);
                focusedItem.getDragGroup().moveTo(x, y);
            }
            // Reset so a full new hover is needed before another turn.
            dragTimer = -1;
        }
    }

    private void cancelDrag() {
        dragTimer = -1;
        itemGroup.getPrevButton().setSelected(false);
        itemGroup.getNextButton().setSelected(false);
    }

    @Override
    public void refresh() {
        List<Record> records = HeroItemHelper.instance.listItems(pageIndex, itemsPerPage, viewType);
        // Only a null result counts as no candidates; an empty list still sets the flag.
        candidatesFound = records != null;
        setItems(firstIndex, records);
    }

    public void setItemGroup(MyItemUIGroupWithPage group) {
        itemGroup = group;
    }

    @Override
    public void draw(GL10 gl, float dt) {
        super.draw(gl, dt);
        if (dragTimer >= 0) {
            // Counted only while hovering; at a dt of 0.016 per frame, about 63 frames pass before
            // the threshold of 1.
            dragTimer += dt;
        }
    }

    public void removeItem(MyItemUI itemUI) {
        // The id is taken before the record is cleared and is used afterwards for the hero-data
        // check.
        int itemId = itemUI.getItemId();
        itemUI.setItemData(null);
        itemUI.getContentGroup().moveTo(itemUI.getX(), itemUI.getY());
        itemUI.setState(MyItemUI$UIState.idle);
        setSprite(null, 0);
        focusedItem = null;
        // Only ids in the non-soldier unit range raise a HeroDataChangeEvent.
        if (GlobalType.isNonSoldierUnitId(itemId)) {
            EventManager.instance.enqueue(new HeroDataChangeEvent());
        }
    }

    @Override
    public void endDrag(float x, float y) {
        super.endDrag(x, y);
        if (itemGroup != null) {
            cancelDrag();
        }
    }

    public void showEquipHint(MyItemUI itemUI) {
        itemUI.updateUIType();
        String info = UiUtils.getString2(R.string.after_fix_equip);
        LayoutBounds boundsUI = (LayoutBounds) itemUI;
        // The altar hint is added only in store mode and only while the item is below max level.
        info = GameManager.instance.isStore() && !boundsUI.isMaxLevel()
                ? info + "," + UiUtils.getString2(R.string.equip_it_altar)
                : info;
        HandlerActivity.postTask(new ToastRunnable(this, info));
        if (GlobalType.isNonSoldierUnitId(itemUI.getItemId())) {
            EventManager.instance.enqueue(new HeroDataChangeEvent());
        }
    }

    @Override
    public void onDrag(float x, float y) {
        super.onDrag(x, y);
        // Page turning applies only to an item that is being dragged and is not an equip item.
        if (focusedItem != null && focusedItem.isDragging() && !HeroEquipItemUI.isEquipItem(focusedItem)) {
            if (itemGroup != null) {
                // finishDrag runs on every move over a button; the first call starts the timer and
                // a later call made after it reaches 1 turns the page.
                if (itemGroup.getPrevButton().contains(x, y)) {
                    finishDrag(false);
                    itemGroup.getPrevButton().setSelected(true);
                } else if (itemGroup.getNextButton().contains(x, y)) {
                    finishDrag(true);
                    itemGroup.getNextButton().setSelected(true);
                } else {
                    // Moving off both buttons resets the hover so the wait starts over.
                    cancelDrag();
                }
            }
        }
    }

    /**
     * Sets the slot gap for the screen density; subclasses pick their own rule.
     */
    protected void updateSpacing() {
        // The default rule uses the density step itself as the pixel gap.
        setItemSpacing(screenDensity);
    }

    protected void setItemSpacing(int spacing) {
        itemSpacing = spacing;
    }

    public boolean hasCandidates() {
        return candidatesFound;
    }
}
