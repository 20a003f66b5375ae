/*
 * Sends the repair purchase chosen in the confirm dialog. purchaseType carries the item id, itemId
 * the item key, and resourceKey the currency name, "gold" or "mojo".
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

class PurchaseRunnable implements Runnable
{
    private final int purchaseType;
    private final long itemId;
    private final String resourceKey;
    private final ResponseHandler response;

    PurchaseRunnable(int purchaseType, long uniqueId, String resourceName, ResponseHandler response)
    {
        this.purchaseType = purchaseType;
        itemId = uniqueId;
        resourceKey = resourceName;
        this.response = response;
    }

    @Override
    public void run()
    {
        // Type 0 is the whole-inventory case from FixGoldRunnable and FixMojoRunnable: the player
        // token is used and the request starts at once.
        if (purchaseType == 0)
        {
            String token = DataManager.instance.getToken();
            ServerRequest.equipAccessory(HandlerActivity.getActiveActivity(), itemId, purchaseType, resourceKey, token, response).start();
        } else
        {
            // Single items use the hero data-source key; isNonSoldierUnitId picks equipAccessory,
            // and otherwise skillAccessory is used.
            String token = HeroItemHelper.instance.getDataSource().getKey();
            ServerRequest request;
            if (GlobalType.isNonSoldierUnitId(purchaseType))
                request = ServerRequest.equipAccessory(HandlerActivity.getActiveActivity(), itemId, purchaseType, resourceKey, token, response);
            else
                request = ServerRequest.skillAccessory(HandlerActivity.getActiveActivity(), itemId, purchaseType, resourceKey, token, response);
            // With deco items the selection is submitted first and PurchaseCallback starts the
            // request on its reply, so the purchase is sent only after the selection has been
            // answered.
            if (HeroItemHelper.instance.hasDecoItems())
                HeroItemHelper.instance.submitSelection(new PurchaseCallback(this, request));
            else
                request.start();
        }
    }
}
