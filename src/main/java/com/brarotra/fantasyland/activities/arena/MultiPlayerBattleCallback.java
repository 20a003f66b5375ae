/*
 * Handles the reply to a multiplayer battle request. It builds a layout from "battleLay" when the
 * reply has one, wraps it with the battle id in MultiplayerLayoutData, opens a layout-preparation
 * scene that returns to ArenaActivity, and closes the sub-activity.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.MultiplayerLayoutData;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONObject;

class MultiPlayerBattleCallback extends ResponseHandler
{
    /**
     * Battle id given at construction and passed on unchanged to the layout data.
     */
    private final int battleId;

    MultiPlayerBattleCallback(MultiPlayerFightView view, int battleId)
    {
        this.view = view;
        this.battleId = battleId;
    }

    final MultiPlayerFightView view;

    @Override
    public void onResponse(JSONObject response)
    {
        // The layout stays null when the reply has no "battleLay", and the scene still opens with
        // that null layout.
        BattleLayout layout = null;

        if (response.has("battleLay"))
        {
            layout = new BattleLayout();
            layout.fromJson(response.optJSONObject("battleLay"));
        }

        MultiplayerLayoutData data = new MultiplayerLayoutData(battleId, layout);
        EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(data, ArenaActivity.class, null)));
        UiUtils.finishSubActivity();
    }
}
