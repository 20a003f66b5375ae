/*
 * Item list group that tells its owning store whenever a touch focuses an item, so the store's
 * buttons follow the focus. Ending a drag only clears the switch target and focus.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIListGroup;

public class HeroStoreGroup extends MyItemUIListGroup {

    private HeroStoreBase store;

    public HeroStoreGroup(HeroStoreBase store, HeroViewType viewType) {
        super(viewType);
        this.store = store;
    }

    @Override
    public void focusAt(float x, float y) {
        super.focusAt(x, y);
        if (focusedItem != null)
            store.selectItem(focusedItem);
    }

    @Override
    public void endDrag(float x, float y) {
        switchTarget = null;
        focusedItem = null;
    }

}
