/*
 * Turns the server's reply to an arena fight request into a fight. It builds a battle layout from
 * the reply, queues a change to a fighting scene that returns to the arena, and closes the dialog
 * and activity that started the request. On an error it closes only the dialog and leaves the rest
 * to the base handler.
 */
package com.brarotra.fantasyland.activities.arena;

import android.app.Dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONObject;

class ArenaFightCallback extends ResponseHandler
{

    ArenaFightCallback(ArenaFightStartClickListener parent, HandlerActivity activity, Dialog dialog)
    {
        this.parent = parent;
        this.activity = activity;
        this.dialog = dialog;
    }

    final ArenaFightStartClickListener parent;
    private final HandlerActivity activity;
    private final Dialog dialog;

    @Override
    public void onResponse(JSONObject object)
    {
        // The layout is read from the reply's "lay" object; optJSONObject gives null when that key
        // is absent.
        BattleLayout layout = new BattleLayout();
        layout.fromJson(object.optJSONObject("lay"));

        FightingInfoData fightingData = new FightingInfoData();
        fightingData.setArena(layout);

        // ArenaActivity is passed as the class to come back to after the fight.
        FightingScene fightingScene = new FightingScene(fightingData, ArenaActivity.class, null);
        // The scene change is queued before the dialog and activity are closed, so the next scene
        // is already pending when the arena screen goes away.
        EventManager.instance.enqueue(new SceneChangeEvent(fightingScene));
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void handleError(JSONObject error)
    {
        // The dialog is dismissed before the base error handling runs, so any error display it
        // shows is not left behind an open dialog.
        dialog.dismiss();
        super.handleError(error);
    }
}
