/*
 * Runnable that NodeMenu posts for NPC nodes left with no menu items; it shows the node_npc string
 * as a resource toast.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class NpcToastTask implements Runnable
{
    final NodeMenu menu;

    NpcToastTask(NodeMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.node_npc, true);
    }
}
