/*
 * Runnable that shows the alli_waiting_war string as a toast at width 0.5; TouchManipulation posts
 * it when a commander exists outside a sea battle.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShowWaitingWarNotify implements Runnable
{
    final TouchManipulation owner;

    ShowWaitingWarNotify(TouchManipulation owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.getString(R.string.alli_waiting_war), true, 0.5f, false);
    }
}
