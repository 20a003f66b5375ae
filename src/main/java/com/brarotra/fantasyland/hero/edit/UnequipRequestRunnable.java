/*
 * Sends the return-equipment request once the dialog is confirmed; the selected item's key is read
 * from the grid when this runs, and the reply goes to UnequipResponseHandler.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class UnequipRequestRunnable implements Runnable {
      final UnequipConfirmRunnable parent;
      private final int itemId;

      UnequipRequestRunnable(UnequipConfirmRunnable that, int itemId) {
          parent = that;
          this.itemId = itemId;
      }

    @Override
    public void run() {
        ServerRequest.retEquip(parent.parent.owner.selectedItem.getItemKey(), itemId,
                HeroItemHelper.instance.getDataSource().getKey(), new UnequipResponseHandler(this)).start();
    }
  }
