/*
 * Server response handler that restarts the game through the game manager's start hook once a
 * response arrives, ignoring the response body and the stored owner.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ExitOnResponse extends ResponseHandler
{
    final HeroStoreController owner;

    ExitOnResponse(HeroStoreController owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject dataObject)
    {
        GameManager.instance.onStart();
    }
}
