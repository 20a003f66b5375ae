/*
 * Task that shows the help harvested message.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class HarvestHelpRun implements Runnable
{
    final HarvestHelpClick owner;
    HarvestHelpRun(HarvestHelpClick owner)  {this.owner = owner;}

    @Override
    public void run()
    {
        // Uses showMessage with a string resource id.
        ErrorDialogs.showMessage(R.string.help_harvested);
    }
}
