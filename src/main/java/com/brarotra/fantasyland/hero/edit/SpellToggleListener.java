package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Flips a spell between active and disabled by moving its record in or out of the item slots.
 */
class SpellToggleListener implements DragCallback {

    final HeroEquipGrid owner;
    SpellToggleListener(HeroEquipGrid that) {
        owner = that;
    }

    @Override
    public void onEvent(UiEvent ev) {
        owner.buttonGroup.hide();
        boolean isDisable = owner.selectedItem.isSpellDisabled();
        Record record = owner.selectedItem.getItemData();

        if (isDisable) {
            // Disabled spell: passing null as the first argument puts it in the slots. The button
            // then offers the opposite action.
            HeroItemHelper.instance.updateItemSlots(null, record);
            HandlerActivity.postTask(new SpellEnableMessageRunnable(this, record));
            owner.toggleButton.setText(R.string.systext_disable);
        } else {
            // Enabled spell: it is taken out of the slots.
            HeroItemHelper.instance.updateItemSlots(record, null);
            HandlerActivity.postTask(new SpellDisableMessageRunnable(this, record));
            owner.toggleButton.setText(R.string.systext_active);
        }
        // Reloads after the slot change so the grid shows the new state.
        owner.reload();
    }
}
