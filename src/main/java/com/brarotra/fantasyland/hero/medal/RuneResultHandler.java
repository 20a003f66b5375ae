package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

/**
 * Handles the server reply to a rune confirm action.
 */
class RuneResultHandler extends com.brarotra.fantasyland.server.ResponseHandler
{
    final RuneConfirmClickListener owner;

    RuneResultHandler(RuneConfirmClickListener runeconfirmclicklistener)
    {
        super();
        owner = runeconfirmclicklistener;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        // The SpendMojo event is posted only when the price was paid in mojo.
        if (owner.owner.priceLayout.usesMojoCurrency())
        {
            EventManager.instance.post(EventType.SpendMojo);
        }
        owner.owner.reloadRuneData();
        EventManager.instance.enqueue(new HeroDataChangeEvent());
        JSONObject jsonobject1;
        // The old/new comparison dialog opens only when r_result is present and its id matches the
        // target rune; otherwise only the refresh runs.
        if (jsonobject.has("r_result") && null != (jsonobject1 = jsonobject.optJSONObject("r_result")) && jsonobject1.optInt("id") == owner.owner.targetId)
        {
            RuneData old_rune = new RuneData(owner.owner.targetId);
            old_rune.loadFromJson(jsonobject1.optJSONArray("old"));
            RuneData new_rune = new RuneData(owner.owner.targetId);
            new_rune.loadFromJson(jsonobject1.optJSONArray("new"));
            HandlerActivity.putValue("old", old_rune);
            HandlerActivity.putValue("new", new_rune);
            HandlerActivity.putValue("type", Integer.valueOf(owner.owner.mode));
            HandlerActivity.postDialog(410);
        }
        // The dialog is refreshed whether or not a result was shown.
        owner.owner.setupResetList(false);
        owner.owner.updateTitle();
    }
}
