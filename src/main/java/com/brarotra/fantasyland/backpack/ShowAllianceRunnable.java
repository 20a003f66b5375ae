/*
 * Started by the give button: cancels the shared toast, counts the user's resources of the chosen
 * hero type and calls ShareProp.loadShareUsers with that count. It passes
 * PostAllianceRefreshRunnable as the follow-up that refreshes the backpack.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.alliance.ShareProp;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;

class ShowAllianceRunnable implements Runnable
{
    final GiveClickListener parent;
    private final int itemType;

    ShowAllianceRunnable(GiveClickListener giveClickListener, int id)
    {
        parent = giveClickListener;
        itemType = id;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
        final int count = DataManager.instance.getUserData().getResources().countByType(itemType);
        ShareProp.loadShareUsers(itemType, count, new PostAllianceRefreshRunnable(this));
    }
}
