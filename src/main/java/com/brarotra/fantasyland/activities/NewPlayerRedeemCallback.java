/*
 * On a redeem reply, shows redeem_success formatted with redeemFrom and redeemTo as decimal
 * strings (100 and 150 become "100" and "150"), then calls refreshRedeem on the activity.
 */
package com.brarotra.fantasyland.activities;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class NewPlayerRedeemCallback extends ResponseHandler
{
    final NewPlayerBuyClickListener parent;

    NewPlayerRedeemCallback(NewPlayerBuyClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject json)
    {
        ErrorDialogs.showText(UiUtils.formatResource(R.string.redeem_success, Integer.toString(parent.activity.redeemFrom), Integer.toString(parent.activity.redeemTo)));
        parent.activity.refreshRedeem();
    }
}
