/*
 * Server response handler for a rune confirm action on the screen reached through owner.owner. It
 * posts a mojo spend when the price uses that currency, reloads rune data and enqueues a hero
 * change; when the response carries a rune result for the current target it stores the old and new
 * rune data and the mode, then posts dialog 410. The reset list and title are rebuilt after that.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class RuneResultHandler extends com.brarotra.fantasyland.server.ResponseHandler
{
    final RuneConfirmClickListener owner;

    RuneResultHandler(RuneConfirmClickListener runeconfirmclicklistener)
    {
        super();
        owner = runeconfirmclicklistener;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        if (owner.owner.priceLayout.usesMojoCurrency())
        {
            EventManager.instance.post(EventType.SpendMojo);
        }
        owner.owner.reloadRuneData();
        EventManager.instance.enqueue(new HeroDataChangeEvent());
        JSONObject runeResult;
        // All three checks must pass; a missing, null or other-id result skips the dialog, but the
        // list and title still refresh.
        if (response.has("r_result") && null != (runeResult = response.optJSONObject("r_result")) && runeResult.optInt("id") == owner.owner.targetId)
        {
            RuneData oldRune = new RuneData(owner.owner.targetId);
            oldRune.loadFromJson(runeResult.optJSONArray("old"));
            RuneData newRune = new RuneData(owner.owner.targetId);
            newRune.loadFromJson(runeResult.optJSONArray("new"));
            HandlerActivity.putValue("old", oldRune);
            HandlerActivity.putValue("new", newRune);
            HandlerActivity.putValue("type", Integer.valueOf(owner.owner.mode));
            HandlerActivity.postDialog(410);
        }
        owner.owner.setupResetList(false);
        owner.owner.updateTitle();
    }
}
