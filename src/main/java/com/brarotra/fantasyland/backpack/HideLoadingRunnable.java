/*
 * Cancels the shared toast when run; ProtectClickListener posts it before opening its protect or
 * unprotect prompt.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.UiUtils;

class HideLoadingRunnable implements Runnable
{
    final ProtectClickListener parent;

    HideLoadingRunnable(ProtectClickListener protectClickListener)
    {
        parent = protectClickListener;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
    }
}
