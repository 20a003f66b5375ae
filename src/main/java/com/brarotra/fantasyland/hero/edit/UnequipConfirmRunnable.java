/*
 * Asks the player to confirm returning an item: it clears any shared toast and builds the
 * confirmation text with the item's display name wrapped in light brown. It then shows a dialog
 * whose callback sends the request through UnequipRequestRunnable, carrying the same item id.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class UnequipConfirmRunnable implements Runnable {
      final UnequipListener parent;
      private final int itemId;

      UnequipConfirmRunnable(UnequipListener that, int itemId) {
          parent = that;
          this.itemId = itemId;
      }

    @Override
    public void run() {
        UiUtils.cancelSharedToast();
        String message = com.brarotra.framework.ui.UiUtils.formatResource(R.string.alli_equip_return_confirm,
                UiUtils.wrapLightBrown(ItemConfigs.getItemDisplayName(itemId)));
        ErrorDialogs.showTextWithCallback(message, new UnequipRequestRunnable(this, itemId));
    }
  }
