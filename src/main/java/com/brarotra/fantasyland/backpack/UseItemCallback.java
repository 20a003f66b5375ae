/*
 * Reply handler for using a backpack item: on success it opens a chest when action is 1 and
 * otherwise opens rewards, both through ItemActionHelper with the done event, then queues the
 * reward sound.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

import org.json.JSONObject;

class UseItemCallback extends ResponseHandler
{
    private final int action;
    private final MyItemUI item;
    private final UICommandEvent doneEvent;

    UseItemCallback(int action, MyItemUI item, UICommandEvent doneEvent)
    {
        this.action = action;
        this.item = item;
        this.doneEvent = doneEvent;
    }

    @Override
    public void onResponse(final JSONObject response)
    {
        if (action == 1)
            ItemActionHelper.openChestFromJson(response, item, doneEvent);
        else
            ItemActionHelper.openRewardsFromJson(response, item, doneEvent);

        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.reward));
    }

    @Override
    public void handleError(final JSONObject data)
    {
        // On error, the done event is queued and DialogFlags.busy is cleared before the inherited
        // error handling, so the caller's completion still runs and grid taps are accepted again.
        EventManager.instance.enqueue(doneEvent);
        DialogFlags.busy = false;
        super.handleError(data);
    }
}
