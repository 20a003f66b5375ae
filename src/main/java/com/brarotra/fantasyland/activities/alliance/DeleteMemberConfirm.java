/*
 * First step of removing a member: it shows a yes/no dialog naming the member, and only the yes
 * action creates a DeleteMemberRequest, which sends the request and later runs the given callback
 * through DeleteMemberCallback.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class DeleteMemberConfirm implements Runnable
{
    private final UserAccount.DraftInfo info;
    private final Runnable callback;

    DeleteMemberConfirm(UserAccount.DraftInfo info, Runnable callback)
    {
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        String message = com.brarotra.framework.ui.UiUtils.formatResource(R.string.alliance_remove_confirm, UiUtils.wrapBrown2(info.name));
        ErrorDialogs.showYesNoDialog(message, null, new DeleteMemberRequest(this, info, callback), null);
    }
}
