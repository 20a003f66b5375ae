/*
 * Formats the unprotect success string with the item name, converts it through UiUtils.toHtml and
 * shows it as a toast; it mirrors ProtectSuccessRunnable.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class UnprotectSuccessRunnable implements Runnable
{
    final UnprotectDoneEvent parent;
    private final String itemName;

    UnprotectSuccessRunnable(UnprotectDoneEvent unprotectDoneEvent, String string)
    {
        parent = unprotectDoneEvent;
        itemName = string;
    }

    @Override
    public void run()
    {
        String text = UiUtils.formatResource(R.string.alli_unprotect_success, itemName);
        UiUtils.showTextToast(UiUtils.toHtml(text), true);
    }
}
