/*
 * List-mode version of the slot group. Records from HeroItemHelper.listItems fill the slots in
 * list order from slot 0, ignoring their stored positions, and dragging is switched off.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.framework.math.Vector2;

import java.util.List;

public class MyItemUIListGroup extends MyItemUIGroup {
    public MyItemUIListGroup(HeroViewType viewType) {
        super(viewType);
    }

    @Override
    public Vector2 getTargetPosition(Record itemData, int index) {
        Vector2 position = new Vector2();
        boolean foundEmpty = false;
        boolean beyondAll = false;
        // Scanning from slot 0, returns the first empty slot or the slot holding this record's id.
        // Failing both, the position goes off-screen at centre height: right when at least one
        // filled slot was passed, so left only when there are no slots at all.
        for (int i = 0; i < items.length; i++) {
            if(items[i].isEmpty()) {
                foundEmpty = true;
                position.x = items[i].getX();
                position.y = items[i].getY();
                break;
            }
            MyItemUI itemUI = items[i];
            if (itemUI.getItemId() == itemData.getId()) {
                position.x = itemUI.getX();
                position.y = itemUI.getY();
                foundEmpty = true;
                break;
            }

            beyondAll = true;
        }

        if (!foundEmpty) {
            position.x = beyondAll ? rightOffset : leftOffset;
            position.y = getCenter();
        }

        return position;
    }

    @Override
    public void onDrag(float screenX, float screenY) {
        // Skip when dragging inside list mode
    }

    @Override
    public void refresh() {
        int pageIndex = getPageIndex();
        // pageIndex and itemsPerPage select the page. firstIndex is always 0 here.
        List<Record> list = HeroItemHelper.instance.listItems(pageIndex, itemsPerPage, viewType);
        setItems(0, list);
    }

    @Override
    public void setItems(int firstIndex, List<Record> items) {
        // The firstIndex argument is unused. Records fill slots 0, 1, 2 and so on in order, and
        // the remaining slots are cleared, so the list must not be longer than the slot array.
        if (this.items != null) {
            int i = 0;
            if (items != null) {
                for (; i < items.size(); i++) {
                    this.items[i].setItemData(items.get(i));
                }
            }

            for (; i < this.items.length; i++) {
                this.items[i].setItemData((Record) null);
            }
        }
        focusedItem = null;
        switchTarget = null;
    }
}
