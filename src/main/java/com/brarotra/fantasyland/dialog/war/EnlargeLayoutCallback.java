package com.brarotra.fantasyland.dialog.war;

import org.json.JSONObject;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

/**
 * Reply to the request for one more formation slot. The new count is the one the server sends,
 * or the old count plus one, and the formation grid is rebuilt with it.
 */
class EnlargeLayoutCallback extends ResponseHandler
{
    final AddFormationTask task;
    private final int originalCount;

    EnlargeLayoutCallback(AddFormationTask task, int originalCount)
    {
        this.task = task;
        this.originalCount = originalCount;
    }

    @Override
    public void onResponse(JSONObject rawParams)
    {
        int count = rawParams != null ? rawParams.optInt("max_layout_count", originalCount + 1) : originalCount + 1;
        DataManager.instance.getOwnData().setMaxLayoutCount(count);
        task.clickListener.dialog.rebuildGrid();
    }
}
