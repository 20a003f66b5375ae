/*
 * First step of handing leadership to a member: it shows a yes/no question naming that member, and
 * only the yes action, a ChangeLeaderRequest, goes on to contact the server.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ChangeLeaderConfirm implements Runnable
{
    private final UserAccount.DraftInfo info;
    private final Runnable callback;

    ChangeLeaderConfirm(UserAccount.DraftInfo info, Runnable callback)
    {
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        String message = com.brarotra.framework.ui.UiUtils.formatResource(R.string.alli_lead_change_confirm, UiUtils.wrapBrown2(info.name));
        // info and callback are passed on unchanged so the request and its reply handler see the
        // same member and callback.
        ErrorDialogs.showYesNoDialog(message, null, new ChangeLeaderRequest(this, info, callback), null);
    }
}
