/*
 * Task that, when run, cancels the shared toast through UiUtils; it holds the ItemBackPackLayout
 * it was created for.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.UiUtils;

class BackPackRefreshRunnable implements Runnable
{
    final ItemBackPackLayout owner;

    BackPackRefreshRunnable(ItemBackPackLayout itemBackPackLayout)
    {
        owner = itemBackPackLayout;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
    }
}
