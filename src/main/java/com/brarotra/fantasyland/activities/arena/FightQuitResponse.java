/*
 * Completion handler for the quit request sent by FightQuitRunnable; it reaches the fight view
 * through that runnable.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FightQuitResponse extends ResponseHandler
{
    final FightQuitRunnable owner;

    @Override
    public void onResponse(JSONObject response)
    {
        // The shared multi-PVP state is set to coolDown before the buttons are refreshed, so the
        // refresh runs after the quit is recorded.
        DataManager.instance.getMultiPvpState().setState(MultiPVPState$MultiState.coolDown);
        owner.view.updateButtons();
    }

    FightQuitResponse(FightQuitRunnable fightQuitRunnable)
    {
        owner = fightQuitRunnable;
    }
}
