/*
 * Click handler on an alliance equipment cell that opens the friend detail screen for the member
 * in the captured DraftInfo, by key and name; the control reference is kept but not used here.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.UserAccount;

class UserEquipsFriendListener implements View.OnClickListener
{
    private final UserAccount.DraftInfo info;

    final UserAlliEquipsControl outer;

    UserEquipsFriendListener(UserAlliEquipsControl userAlliEquipsControl, UserAccount.DraftInfo info)
    {
        this.outer = userAlliEquipsControl;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        FriendsActivity.openFriendDetail(info.key, info.name);
    }

}
