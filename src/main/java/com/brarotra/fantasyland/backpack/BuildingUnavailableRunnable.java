/*
 * Shows the building-not-available string resource as a toast when run.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class BuildingUnavailableRunnable implements Runnable
{
    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.building_not_available, true);
    }
}
