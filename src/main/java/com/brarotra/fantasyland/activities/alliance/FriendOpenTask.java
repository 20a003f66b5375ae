/*
 * Runnable that opens the friend detail screen for one alliance member, using the key and name of
 * the DraftInfo it was built with; the MyAllianceControl reference is only stored.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.UserAccount;

class FriendOpenTask implements Runnable
{
    private final UserAccount.DraftInfo info;

    final MyAllianceControl outer;

    FriendOpenTask(MyAllianceControl myAllianceControl, UserAccount.DraftInfo info)
    {
        this.outer = myAllianceControl;
        this.info = info;
    }

    @Override
    public void run()
    {
        FriendsActivity.openFriendDetail(info.key, info.name);
    }
}
