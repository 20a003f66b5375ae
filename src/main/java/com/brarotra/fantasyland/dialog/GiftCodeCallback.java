/*
 * Handles the gift code response by showing a toast built from the gift_package_upgrade format
 * with the channel gift name. It then dismisses the gift code dialog, which it reaches through the
 * submit listener. Only onResponse is overridden here.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class GiftCodeCallback extends ResponseHandler
{
    final GiftCodeSubmitListener listener;

    GiftCodeCallback(GiftCodeSubmitListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject o)
    {
        UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.gift_package_upgrade, com.brarotra.framework.ui.UiUtils.getString2(R.string.channel_gift)), true);
        listener.dialog.dismiss();
    }
}
