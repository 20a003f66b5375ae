/*
 * On a successful quit reply, posts message 0x2712 with arg1 0 through HandlerActivity. This is
 * the same code, 10002 in decimal, that the leader's quit path posts.
 */
package com.brarotra.fantasyland.activities.arena;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class MemberQuitResponse extends ResponseHandler
{
    final MemberQuitConfirmRunnable owner;

    @Override
    public void onResponse(JSONObject response)
    {
        Message message = new Message();
        message.what = 0x2712;
        message.arg1 = 0;
        HandlerActivity.sendMessage(message);
    }

    MemberQuitResponse(MemberQuitConfirmRunnable memberQuitConfirmRunnable)
    {
        owner = memberQuitConfirmRunnable;
    }
}
