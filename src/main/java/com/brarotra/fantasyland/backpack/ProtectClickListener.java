/*
 * Protect button handler for the hero backpack. For a selected item in the early prop range, it
 * hides the shared toast and then takes one of three paths: a max-reached toast, a protect prompt
 * or an unprotect prompt. Confirming a prompt runs SendProtectRunnable or SendUnprotectRunnable.
 * Their server replies lead through the done events to a refresh and a success toast.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ProtectClickListener implements DragCallback
{
    final HeroItemBackPackLayout layout;

    ProtectClickListener(HeroItemBackPackLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onEvent(UiEvent element)
    {
        if (layout.selectedItem != null)
        {
            final int itemId = layout.selectedItem.getItemId();
            if (GlobalType.isEarlyPropRange(itemId))
            {
                HandlerActivity.postTask(new HideLoadingRunnable(this));

                // Items in this range must carry a CountedRecord; other data fails the cast, and
                // null data fails at getTimeLeft.
                final CountedRecord item = (CountedRecord) layout.selectedItem.getItemData();
                // No time left means the item is not protected yet, so the protect path is taken.
                final boolean locked = item.getTimeLeft() <= 0;
                final String itemName = UiUtils.wrapEarth(ItemConfigs.getPatchName(itemId));
                if (locked)
                {
                    final int max = DataManager.instance.getUserData().getResources().countPropsWithValue();
                    // The count from countPropsWithValue is compared with alliPatchProtectMax; at
                    // or above the cap, only a toast is shown and no request is offered.
                    if (max >= GameConfig.alliPatchProtectMax)
                    {
                        HandlerActivity.postTask(new ProtectMaxRunnable(this));
                    }
                    else
                    {
                        // Format arguments in order: protect cost, day count, then the wrapped
                        // item name.
                        final String warning = UiUtils.formatResource(R.string.alli_protect_remind, Integer.toString(GameConfig.alliPatchProtectCost), Integer.toString(GameConfig.alliPatchProtectDay), itemName);
                        ErrorDialogs.showTextWithCallback(warning, new SendProtectRunnable(this, item, itemName));
                    }
                }
                else
                {
                    final String warning = UiUtils.formatResource(R.string.alli_unprotect_remind, itemName);
                    ErrorDialogs.showTextWithCallback(warning, new SendUnprotectRunnable(this, item, itemName));
                }
            }
            
            // Buttons are re-enabled for any selected item, whether or not a prompt was opened.
            layout.buttonGroup.enableAll();
        }
    }
}
