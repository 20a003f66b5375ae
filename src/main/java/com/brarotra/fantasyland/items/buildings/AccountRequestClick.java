/*
 * Click callback that sends the conquerTa server request for the account key it was built with. It
 * passes the click event on to the reply handler, so reward effects can be placed where the user
 * tapped.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AccountRequestClick implements DragCallback
{
    final BuildingStatusHandler owner;
    private final UserAccount account;
    AccountRequestClick(BuildingStatusHandler owner, UserAccount account)
    {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The request is built and started here, and the reply arrives later in RewardResponse,
        // which reads the offsets of this same uiEvent.
        ServerRequest.conquerTa(HandlerActivity.getActiveActivity(), account.getKey(), new RewardResponse(this, uiEvent)).start();
    }
}
