/*
 * Carries out the reset once the server answers: it clears all local storage, logs the account out
 * and restarts the game. Storage is cleared first, so the restart runs with nothing saved locally.
 */
package com.brarotra.fantasyland.activities.userinfo;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ResetResponseCallback extends ResponseHandler
{
    final ResetConfirmListener confirmListener;

    ResetResponseCallback(ResetConfirmListener confirmListener)
    {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(JSONObject jobj)
    {
        LocalStorageManager.INSTANCE.clearAll();
        AccountManager.instance.logout();
        DataManager.instance.restartGame();
    }
}
