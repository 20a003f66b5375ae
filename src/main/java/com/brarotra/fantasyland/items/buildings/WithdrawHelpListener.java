/*
 * On any UI event, shows a confirmation dialog for withdrawing help and passes it a
 * WithdrawRunnable bound to the given account.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class WithdrawHelpListener implements DragCallback
{
    final BuildingStatusHandler owner;
    private final UserAccount account;
    WithdrawHelpListener(BuildingStatusHandler owner, UserAccount account)
    {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        // The withdrawal is not started here; it is handed to the dialog as a WithdrawRunnable.
        ErrorDialogs.showResConfirm(R.string.confirm_to_withdraw_help, new WithdrawRunnable(this, account));
    }
}
