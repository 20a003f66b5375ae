/*
 * Handles the boss info reply: loads the sp_instance object into the activity's bossState, resets
 * the boss view, then starts the shuffle timer.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class BossInfoCallback extends ResponseHandler
{
    final BossActivity activity;

    BossInfoCallback(BossActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject json)
    {
        try
        {
            activity.bossState.loadFrom(json.getJSONObject("sp_instance"));
            activity.resetBossInfo();

            // The timer is created on the first reply and reused after that. A reply without
            // sp_instance throws before this point and is only logged.
            if (activity.rewardAdapter == null)
                activity.rewardAdapter = new BossCountdownTimer(activity);
            activity.rewardAdapter.start();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
