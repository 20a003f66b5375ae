/*
 * Grid button callback for unequipping: it always hides the button group, but posts the
 * confirmation only when GlobalType.isConfigKindA accepts the selected item's id; otherwise
 * nothing else happens.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class UnequipListener implements DragCallback {
      final HeroEquipGrid owner;
      UnequipListener(HeroEquipGrid that) { owner = that; }

    @Override
    public void onEvent(UiEvent ev) {
        owner.buttonGroup.hide();
        int itemId = owner.selectedItem.getItemId();
        if (GlobalType.isConfigKindA(itemId)) {
            HandlerActivity.postTask(new UnequipConfirmRunnable(this, itemId));
        }
    }
  }
