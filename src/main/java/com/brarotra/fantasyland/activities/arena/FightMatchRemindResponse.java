/*
 * Server reply handler for the fight view's match request. On success it shows the match-reminder
 * toast and then asks the MultiPlayerFightView to refresh its buttons.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class FightMatchRemindResponse extends ResponseHandler
{
    final MultiPlayerFightView view;

    @Override
    public void onResponse(JSONObject response)
    {
        UiUtils.showTextToast(UiUtils.getString(R.string.mplayer_match_remind), true);
        view.updateButtons();
    }

    FightMatchRemindResponse(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
