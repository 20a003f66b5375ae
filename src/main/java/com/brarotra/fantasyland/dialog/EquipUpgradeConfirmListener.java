/*
 * Confirms an equipment upgrade: it first submits any pending deco-item selection, then either
 * sends the upgrade request when the player can afford the price or hands the price to the mojo
 * spending flow, and closes the dialog in both cases.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;

class EquipUpgradeConfirmListener implements View.OnClickListener {

    final EquipUpgradeDialog dialog;
    private final int price;
    private final Runnable successCallback;

    EquipUpgradeConfirmListener(EquipUpgradeDialog dialog, int price, Runnable successCallback) {
        this.dialog = dialog;
        this.price = price;
        this.successCallback = successCallback;
    }

    @Override
    public void onClick(View view) {
        UiUtils.cancelSharedToast();
        if (HeroItemHelper.instance.hasDecoItems()) {
            HeroItemHelper.instance.submitSelection(null);
        }

        // price is the upgrade price computed in EquipUpgradeDialog.onStart, not the full value of
        // the target item.
        if (DataManager.instance.canAfford(price)) {
            ServerRequest.upEquipShop(dialog.priceKey, dialog.itemType, HeroItemHelper.instance.getDataSource().getKey(),
                    new EquipUpgradeCallback(this, successCallback)).start();
        } else {
            PurchaseHelper.spendMojo(price, null, null);
        }

        dialog.dismiss();
    }
}
