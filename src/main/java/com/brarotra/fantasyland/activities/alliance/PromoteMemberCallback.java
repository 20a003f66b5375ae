/*
 * Reply handler for promoting a member: the reply body is not read, and its only effect is running
 * the caller's callback when that callback is not null.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PromoteMemberCallback extends ResponseHandler
{
    private final Runnable callback;
    final PromoteMemberRequest outer;

    PromoteMemberCallback(PromoteMemberRequest outer, Runnable callback)
    {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        if (callback != null)
        {
            callback.run();
        }
    }
}
