/*
 * Response handler used when leaving the hero view: it ignores the server's JSON reply and calls
 * the game manager's onStart.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class GameExitCallback extends ResponseHandler
{
    final HeroViewManipulator owner;
    
    GameExitCallback(HeroViewManipulator owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(JSONObject response)
    {
        GameManager.instance.onStart();
    }
}
