/*
 * Handles the promotion's buy button by comparing the player's mojo with the activity's redeemFrom
 * amount, then either offering the mojo store or sending a redeem request answered by
 * NewPlayerRedeemCallback.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

class NewPlayerBuyClickListener implements View.OnClickListener
{
    final NewPlayerPromotionActivity activity;

    NewPlayerBuyClickListener(NewPlayerPromotionActivity activity)
    {
        this.activity = activity;
    }

    // Without enough mojo the player is offered the store; otherwise the redeem request is sent.
    @Override
    public void onClick(View v)
    {
        // The comparison is strict, so mojo equal to redeemFrom, for example 100 and 100, is
        // enough to redeem.
        if (DataManager.instance.getMojo() < activity.redeemFrom)
            ErrorDialogs.createResNotifyDialog(R.string.confirm_to_buy_mojo, new NewPlayerBuyConfirmRunnable(this)).show();
        else
            ServerRequest.redeemMojo(new NewPlayerRedeemCallback(this)).start();
    }
}
