/*
 * Handles a successful fix-all reply: it shows a toast, updates the layout's slot visibility and
 * posts a general Refresh event.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class FixAllResponse extends ResponseHandler
{
    final FixAllClickListener listener;

    private final int mojoBefore;

    FixAllResponse(final FixAllClickListener listener, final int mojoBefore)
    {
        this.listener = listener;
        this.mojoBefore = mojoBefore;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        UiUtils.showResourceToast(R.string.hero_equip_fixall, true);

        listener.layout.updateItemSlotVisibility();
        EventManager.instance.post(EventType.Refresh);

        // Compares with the mojo read at click time; SpendMojo is posted only when the balance
        // changed, so a repair that cost nothing sends no spend event.
        int mojoAfter = DataManager.instance.getMojo();
        if (mojoAfter != mojoBefore)
            EventManager.instance.post(EventType.SpendMojo);
    }
}
