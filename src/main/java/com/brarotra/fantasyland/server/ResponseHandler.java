/*
 * Base class for per-request response handling. processResponse is the entry point: it records
 * server time, then applies the response at once or defers it through ResponseEventTask.
 * handleResponse feeds the data to DataManager and posts ResponseRunnable, which calls onResponse
 * on success or handleError on failure. handleError maps server error codes to dialogs, retries or
 * arena updates and sets errorHandled, which ResponseRunnable reads afterwards.
 */
package com.brarotra.fantasyland.server;

import android.annotation.SuppressLint;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ga.AnalyticsHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the locale-less SimpleDateFormat built for error 73.
 */
@SuppressLint("SimpleDateFormat")
public abstract class ResponseHandler
{
    /**
     * The request this handler serves, read by processResponse, cancel and RetryRunnable. It stays
     * null until assigned outside this class.
     */
    ServerRequest request;
    /**
     * Set by handleError on every path, including codes that show no dialog. ResponseRunnable
     * checks it to decide how to pause the tutorial.
     */
    boolean errorHandled;

    /**
     * Runs on whichever thread processResponse or ResponseEventTask calls it from. The follow-up
     * work is posted through HandlerActivity.postTask on both outcomes.
     */
    final void handleResponse(HandlerActivity activity, JSONObject rawParams)
    {
        try
        {
            DataManager.instance.applyResponse(rawParams);
        }
        catch (RuntimeException e)
        {
            // If the data cannot be applied, ResponseRunnable is never posted. The handler instead
            // gets a generic unknown error, and the failure is sent to analytics.
            HandlerActivity.postTask(new ErrorRetryRunnable(this));
            e.printStackTrace();
            AnalyticsHelper.sendEvent("data_excep", e.getMessage(), e.toString(), 0L);
            return;
        }

        HandlerActivity.postTask(new ResponseRunnable(this, rawParams));
    }

    void processResponse(JSONObject rawParams)
    {
        request.cancelled = true;

        HandlerActivity activity = HandlerActivity.getActiveActivity();

        // s_st carries server time. When present, it becomes GameManager's native id before the
        // response is applied.
        if (rawParams.has("s_st"))
        {
            long serverTime = rawParams.optLong("s_st");
            GameManager.instance.setNativeId(serverTime);
        }

        // Outside a game activity, the response is applied at once on this thread. Inside one, it
        // waits in the EventManager queue as a ResponseEventTask.
        if (!GameManager.instance.isActivityCurrent())
        {
            handleResponse(activity, rawParams);
        }
        else
        {
            EventManager.instance.enqueue(new ResponseEventTask(this, activity, rawParams));
        }
    }

    /**
     * Retries by starting a copy rather than the original request; the copy is flagged finished
     * before start.
     */
    protected void requeue(ServerRequest request)
    {
        ServerRequest copy = request.copy();
        copy.finished = true;
        copy.start();
    }

    public abstract void onResponse(JSONObject rawParams);

    /**
     * Detaches this handler from its request. It does nothing if no request was ever assigned.
     */
    public final void cancel()
    {
        if (request != null)
            request.clearCallback(this);
    }

    public void handleError(JSONObject rawParams)
    {
        String content = null;
        int errorCode = JsonUtils.getError(rawParams);
        switch (errorCode)
        {
        // Codes 5, 12 and 100 offer a retry. The message comes from resultMessage and falls back
        // to the server's error text when that returns null. Yes requeues the request; no reloads
        // game data.
        case 5:
        case 12:
        case 100: // error, retry
        {
            String msg = ServerRequest.resultMessage(errorCode);
            if (msg == null)
            {
                msg = JsonUtils.getErrorInfo(rawParams);
            }
            ErrorDialogs.showYesNoDialog(msg, UiUtils.getString2(R.string.want_to_retry),
                    new RetryRunnable(this), new DataReloadRunnable(this));
            break;
        }
        case 6:
        {
            // Maintenance wait in whole minutes, at least 5. A missing timeLeft uses 599 seconds,
            // giving 599/60 + 1 = 10; timeLeft 120 gives 3, which is raised to 5.
            int minutes = Math.max(5, rawParams.optInt("timeLeft", 599) / 60 + 1);
            String title;
            String message;
            try
            {
                title = com.brarotra.fantasyland.ui.UiUtils.getLocalizedText(rawParams.getJSONObject("title"));
                message = UiUtils.fillArg0(
                        com.brarotra.fantasyland.ui.UiUtils.getLocalizedText(rawParams.getJSONObject("content")),
                        Integer.toString(minutes));
            }
            catch (Exception e)
            {
                // If the server's localized title or content is absent or malformed, a built-in
                // title and message are used with the same minute count.
                title = ServerRequest.resultMessage(errorCode);
                message = UiUtils.formatResource(R.string.error_maintenance_time, Integer.toString(minutes));
            }
            ErrorDialogs.showDialogWithCallback(title, message, new DataReloadOnConfirmRunnable(this));
            break;
        }
        case 11:
        {
            // The download link prefers c_d_url, with the game_link string passed as the fallback.
            String url = JsonUtils.optStringOrNull(rawParams, "c_d_url", UiUtils.getString2(R.string.game_link));
            try
            {
                JSONObject notice = rawParams.optJSONObject("c_u_notice");
                content = com.brarotra.fantasyland.ui.UiUtils.getLocalizedText(notice);
            }
            catch (JSONException e)
            {
            }
            HandlerActivity.putValue("c_d_url", url);
            // A missing or unreadable notice leaves content null, and then no content value is
            // stored before the dialog is posted.
            if (content != null)
                HandlerActivity.putValue("content", content);
            HandlerActivity.postDialog(errorCode);
            break;
        }
        case 20:
        {
            // Tax wait in minutes is tax_tl/60 + 1: 3600 seconds gives 61, and a missing value
            // gives 1. A negative value such as -120 gives -1, which is clamped to 1.
            int timeLeft = rawParams.optInt("tax_tl", 1) / 60 + 1;
            if (timeLeft < 1)
                timeLeft = 1;
            HandlerActivity.putValue("tax_tl", timeLeft);
            HandlerActivity.postDialog(errorCode);
            break;
        }
        case 43:
        {
            // The key is null when con_j_k is missing, and is stored as null.
            String key = rawParams.optString("con_j_k", null);
            HandlerActivity.putValue("con_j_k", key);
            HandlerActivity.postDialog(errorCode);
            break;
        }
        // Codes 47 and 48 update the arena list instead of showing a dialog.
        case 47:
            ArenaActivity.removeArenas(rawParams);
            break;
        case 48:
            ArenaActivity.loadArenas(rawParams, true);
            break;
        case 67:
            // Missing gold or crystal amounts are stored as 0.
            HandlerActivity.putValue("gold", rawParams.optInt("gold", 0));
            HandlerActivity.putValue("crystal", rawParams.optInt("crystal", 0));
            HandlerActivity.postDialog(errorCode);
            break;
        case 70:
            HandlerActivity.putValue("c_d_url", rawParams.optString("c_d_url", null));
            HandlerActivity.postDialog(errorCode);
            break;
        case 73:
        {
            // The ban ends pvp_ban_remain seconds from now and starts pvp_ban_acc seconds before
            // its end; both default to 600. With remain 600 and acc 1800, it ran from 20 minutes
            // ago to 10 minutes ahead. Both times show as H:mm on a 24-hour clock.
            long banEndTime = System.currentTimeMillis()
                    + rawParams.optLong("pvp_ban_remain", 600) * 1000;
            long banStartTime = banEndTime - rawParams.optLong("pvp_ban_acc", 600) * 1000;
            SimpleDateFormat dateFormat = new SimpleDateFormat("H:mm");

            HandlerActivity.putValue("title", UiUtils.formatResource(R.string.error_pvp_disable, dateFormat.format(banStartTime),
                    dateFormat.format(banEndTime)));
            HandlerActivity.postDialog(errorCode);
            break;
        }
        case 77:
        {
            // optInt without a default yields 0 when count is missing.
            int banDays = rawParams.optInt("count");
            HandlerActivity.putValue("title", UiUtils.formatResource(R.string.error_disable_mojo,
                    com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(Integer.toString(banDays))));
            HandlerActivity.postDialog(errorCode);
            break;
        }
        case 89:
        {
            // A missing timeLeft yields 0, which formatMinutesRounded then formats.
            int minutes = rawParams.optInt("timeLeft");
            HandlerActivity.putValue("content", UiUtils.formatResource(R.string.error_find_pass_forbit,
                    com.brarotra.fantasyland.ui.UiUtils.formatMinutesRounded(minutes)));
            HandlerActivity.postDialog(errorCode);
            break;
        }
        case 102:
        {
            String downloadUrl = rawParams.optString("c_d_url", null);
            int type = rawParams.optInt("type", 0);
            try
            {
                JSONObject notice = rawParams.optJSONObject("c_u_notice");
                content = com.brarotra.fantasyland.ui.UiUtils.getLocalizedText(notice);
            }
            catch (Exception e)
            {
            }
            // Unlike code 11, the dialog is posted only when a localized notice was read.
            // Otherwise nothing is shown, yet errorHandled still becomes true.
            if (content != null)
            {
                HandlerActivity.putValue("c_d_url", downloadUrl);
                HandlerActivity.putValue("content", content);
                HandlerActivity.putValue("type", type);
                HandlerActivity.postDialog(errorCode);
            }
            break;
        }
        default:
            // Any other code posts the dialog registered for it, with no extra values stored.
            HandlerActivity.postDialog(errorCode);
            break;
        }
        errorHandled = true;
    }
}
