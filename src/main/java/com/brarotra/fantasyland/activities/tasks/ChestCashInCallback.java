/*
 * Handles the server response after a chest is cashed in. It reaches the scores view through its
 * runnable and that runnable's listener, then redraws the view so the chest states and positions
 * are rebuilt.
 */
package com.brarotra.fantasyland.activities.tasks;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChestCashInCallback extends ResponseHandler
{
    final ChestCashInRunnable task;

    ChestCashInCallback(ChestCashInRunnable chestCashInTask)
    {
        this.task = chestCashInTask;
    }

    /**
     * Ignores the response body. refresh rebuilds every chest, arrow and label from current task
     * progress, and requestLayout makes onMeasure run again to place the new views.
     */
    @Override
    public void onResponse(JSONObject jsonObject)
    {
        this.task.listener.scoresView.refresh();
        this.task.listener.scoresView.requestLayout();
    }
}
