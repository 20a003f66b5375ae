/*
 * Sends the account retrieval request behind the reset confirmation, using the stored user key and
 * name, and passes the reply to ResetResponseCallback, which wipes local data and restarts.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.server.ServerRequest;

class ResetConfirmListener implements View.OnClickListener
{
    final ResetClickListener resetListener;

    ResetConfirmListener(ResetClickListener resetListener)
    {
        this.resetListener = resetListener;
    }

    @Override
    public void onClick(View v)
    {
        ServerRequest.retrieveAccount(resetListener.activity, AccountManager.instance.getUserKey(),
                AccountManager.instance.getUserName(), new ResetResponseCallback(this)).start();
    }
}
