/*
 * Handler for a successful medal reset response: it reports the returned resources, sends the
 * mojo-spend and hero-data-change events, and refreshes the medal view's title.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.fantasyland.ui.UiUtils;

import org.json.JSONObject;

class ResetMedalCallback extends ResponseHandler {
    final ResetMedalRequest resetRequest;

    ResetMedalCallback(ResetMedalRequest resetRequest) {
        this.resetRequest = resetRequest;
    }

    @Override
    public void onResponse(JSONObject rootObject) {
        // Returned resources are parsed from the response's "rew" field and listed in compact form
        // inside the resource_return text.
        Reward[] resources = Reward.parseRewardsField(rootObject, "rew");
        ErrorDialogs.showTitleAndText(UiUtils.getString(R.string.medal_reset_success), UiUtils.formatResource(R.string.resource_return, Reward.formatRewardsCompact(resources)));
        // Both events are sent before updateTitle, which is reached through the request, its click
        // listener, and that listener's view.
        EventManager.instance.post(EventType.SpendMojo);
        EventManager.instance.enqueue(new HeroDataChangeEvent());
        resetRequest.resetListener.view.updateTitle();
    }
}
