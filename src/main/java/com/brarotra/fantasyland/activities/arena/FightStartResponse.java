/*
 * Reply handler for the account sync started by FightStartClickListener. On success it reaches the
 * fight view through that listener and refreshes its buttons.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FightStartResponse extends ResponseHandler
{
    final FightStartClickListener owner;

    @Override
    public void onResponse(JSONObject response)
    {
        owner.view.updateButtons();
    }

    FightStartResponse(FightStartClickListener fightStartClickListener)
    {
        owner = fightStartClickListener;
    }
}
