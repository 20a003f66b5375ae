package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

/**
 * On a reply it runs the caller's success callback, if one was given. The reply content is not
 * read.
 */
class BlessUpResponseHandler extends ResponseHandler
{
    final BlessUpClickListener parent;
    private final Runnable onSuccess;

    BlessUpResponseHandler(BlessUpClickListener p, Runnable s)
    {
        parent = p;
        onSuccess = s;
    }

    @Override
    public void onResponse(JSONObject resp)
    {
        if (onSuccess != null)
            onSuccess.run();
    }
}
