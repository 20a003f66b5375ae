/*
 * Posted to the activity handler when the selected record has a nonzero rank; shows the notify
 * dialog with the sell_equip_error text.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class SellErrorTask implements Runnable
{
    final SellClickCallback owner;

    SellErrorTask(final SellClickCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        ErrorDialogs.showTwoResMessages(R.string.notify, R.string.sell_equip_error);
    }
}
