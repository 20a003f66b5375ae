/*
 * Final step of the hand-over-leadership chain (ChangeLeaderConfirm, then ChangeLeaderRequest,
 * then this handler). On the server reply it runs the caller's optional callback, posts message
 * 10000 through HandlerActivity, and shows a success text naming the member who became leader.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

class ChangeLeaderCallback extends ResponseHandler
{
    private final Runnable callback;
    private final UserAccount.DraftInfo info;
    final ChangeLeaderRequest outer;

    ChangeLeaderCallback(ChangeLeaderRequest outer, Runnable callback, UserAccount.DraftInfo info)
    {
        this.outer = outer;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // The callback may be null; the message and the success text follow either way.
        if (callback != null)
        {
            callback.run();
        }

        Message message = new Message();
        message.what = 10000;
        HandlerActivity.sendMessage(message);

        ErrorDialogs.showText(UiUtils.formatResource(R.string.alli_lead_change_success, info.name));
    }
}
