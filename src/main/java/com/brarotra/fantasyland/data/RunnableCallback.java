/*
 * Adapts a plain Runnable to a server ResponseHandler. When the response arrives, the JSON is
 * ignored and the Runnable runs if one was given.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RunnableCallback extends ResponseHandler
{
    private final Runnable callback;
    final DataManager manager;

    RunnableCallback(DataManager outer, Runnable callback)
    {
        this.manager = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonData)
    {
        if (callback != null)
            callback.run();
    }
}
