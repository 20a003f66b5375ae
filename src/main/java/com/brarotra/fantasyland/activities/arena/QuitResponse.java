/*
 * Finishes a leader quit the server accepted. It moves the shared multi-PVP state to coolDown,
 * clears GroupLeaderView's friend flags, and posts message 0x2712 with arg1 0 through
 * HandlerActivity.
 */
package com.brarotra.fantasyland.activities.arena;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class QuitResponse extends ResponseHandler
{
    final QuitConfirmRunnable owner;

    @Override
    public void onResponse(JSONObject response)
    {
        // State and flags are reset before the message is posted, so whatever handles the message
        // sees the post-quit data.
        DataManager.instance.getMultiPvpState().setState(MultiPVPState$MultiState.coolDown);
        GroupLeaderView.clearFriendFlags();
        Message message = new Message();
        message.what = 0x2712;
        message.arg1 = 0;
        HandlerActivity.sendMessage(message);
    }

    QuitResponse(QuitConfirmRunnable quitConfirmRunnable)
    {
        owner = quitConfirmRunnable;
    }
}
