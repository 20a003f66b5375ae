/*
 * Final, posted stage of a response. It calls the handler's onResponse or handleError according to
 * JsonUtils.isSuccess and adjusts the tutorial's pause state. It then applies the extras any
 * response may carry, sync time and notifications, and signals SyncData when a game activity is
 * current.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ga.AnalyticsHelper;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONArray;
import org.json.JSONObject;

class ResponseRunnable implements Runnable
{
    final ResponseHandler handler;
    private final JSONObject rawParams;

    ResponseRunnable(ResponseHandler handler, JSONObject rawParams)
    {
        this.handler = handler;
        this.rawParams = rawParams;
    }

    @Override
    public void run()
    {
        if (JsonUtils.isSuccess(rawParams))
        {
            handler.onResponse(rawParams);
            TutorialManager.instance.setServerPaused(false);
        }
        else
        {
            handler.handleError(rawParams);
            // This applies only while the tutorial runs. An error the handler dealt with pauses
            // the tutorial and is reported with the current step index. An error left unhandled
            // just lifts the server pause.
            if (!TutorialManager.instance.isStopped())
            {
                if (handler.errorHandled)
                {
                    TutorialManager.instance.setSystemPaused(true);
                    AnalyticsHelper.sendEvent("tutorial", "con_error", "step" + TutorialManager.instance.getStepIndex(), 0L);
                }
                else
                {
                    TutorialManager.instance.setServerPaused(false);
                }
            }
        }

        // The sync timestamp is stored only once data has loaded, whether or not the request
        // succeeded.
        if (rawParams.has("sync_s") && DataManager.instance.isLoaded())
        {
            long sync_s = rawParams.optLong("sync_s");
            AccountManager.instance.setLastTime(sync_s);
        }

        if (rawParams.has("notis"))
        {
            JSONArray notiArray = rawParams.optJSONArray("notis");
            DataManager.instance.applyNotifications(notiArray);
        }

        if (GameManager.instance.isActivityCurrent())
        {
            EventManager.instance.post(EventType.SyncData);
        }
    }
}
