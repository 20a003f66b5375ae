/*
 * Handles the reply to a request for a top champion player's army. When the reply has a
 * "battleLay" object, it opens a layout-preparation scene of the ChampionTopPlayer type that
 * returns to ChampionActivity, and closes the current sub-activity.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONObject;

class ChampionTopPlayerCallback extends ResponseHandler
{
    ChampionTopPlayerCallback(TopPlayerClickListener parent)
    {
        this.parent = parent;
    }

    final TopPlayerClickListener parent;

    @Override
    public void onResponse(JSONObject object)
    {
        // Without "battleLay" nothing happens, and the sub-activity stays open.
        if (object.has("battleLay"))
        {
            BattleLayout layout = new BattleLayout();
            layout.fromJson(object.optJSONObject("battleLay"));

            PrepareLayoutData data = new PrepareLayoutData(PrepareLayoutData$LayoutType.ChampionTopPlayer, layout);
            EventManager.instance.enqueue(new SceneChangeEvent(new PrepareLayoutScene(data, ChampionActivity.class, null)));
            UiUtils.finishSubActivity();
        }
    }
}
