/*
 * Uploads the captured account through DataManager, identified only by its key, when run from the
 * withdraw-help confirmation.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;

class WithdrawRunnable implements Runnable
{
    final WithdrawHelpListener owner;
    private final UserAccount account;
    WithdrawRunnable(WithdrawHelpListener owner, UserAccount account)
    {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void run()
    {
        DataManager.instance.uploadAccount(account.getKey());
    }
}
