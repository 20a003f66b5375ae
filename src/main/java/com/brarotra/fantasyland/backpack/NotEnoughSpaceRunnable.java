/*
 * Shows the not-enough-space string resource as a toast when run.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class NotEnoughSpaceRunnable implements Runnable
{
    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.not_enough_space, true);
    }
}
