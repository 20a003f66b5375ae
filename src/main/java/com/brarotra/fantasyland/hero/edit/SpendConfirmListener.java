/*
 * Button callback on the equip grid: it hides the button group and starts the dismantle flow for
 * the selected item, passing SpendRefreshRunnable to run afterwards.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SpendConfirmListener implements DragCallback {

    final HeroEquipGrid owner;
    SpendConfirmListener(HeroEquipGrid that) {
        owner = that;
    }

    @Override
    public void onEvent(UiEvent ev) {
        owner.buttonGroup.hide();
        DialogFlags.startItemDismantle(owner.selectedItem, new SpendRefreshRunnable(this));
    }
}
