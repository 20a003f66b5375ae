/*
 * Server callback for adding a player to the blacklist. On success it hides the view given at
 * construction and shows a message built from the nickname in dark purple and the social and
 * blacklist tab names. Errors go to ResponseHandler's inherited handling.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

class BlacklistAddCallback extends ResponseHandler
{
    BlacklistAddCallback(BlacklistAddTask task, View v, String nickname)
    {
        this.task = task;
        view = v;
        this.nickname = nickname;
    }

    final BlacklistAddTask task;
    private final View view;
    private final String nickname;

    @Override
    public void onResponse(JSONObject response)
    {
        view.setVisibility(View.GONE);
        ErrorDialogs.showText(UiUtils.formatResource(R.string.friend_add_blacklist_success, com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(nickname), UiUtils.getString2(R.string.tab_social), UiUtils.getString2(R.string.tab_blacklist)));
    }
}
