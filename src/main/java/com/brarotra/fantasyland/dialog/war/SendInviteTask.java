/*
 * Confirmation callback that saves the dialog's battle, with the picked friend's key already set,
 * through DataManager and then dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.war;

import com.brarotra.fantasyland.data.DataManager;

class SendInviteTask implements Runnable
{
    final InviteFriendDialog dialog;

    SendInviteTask(InviteFriendDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        DataManager.instance.saveBattle(dialog.battle);
        dialog.dismiss();
    }
}
