/*
 * Formats the protect success string with the item name, converts it through UiUtils.toHtml, and
 * shows the result as a toast after the refresh from ProtectDoneEvent.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ProtectSuccessRunnable implements Runnable
{
    final ProtectDoneEvent parent;
    private final String itemName;

    ProtectSuccessRunnable(ProtectDoneEvent protectDoneEvent, String string)
    {
        parent = protectDoneEvent;
        itemName = string;
    }

    @Override
    public void run()
    {
        String text = UiUtils.formatResource(R.string.alli_protect_success, itemName);
        UiUtils.showTextToast(UiUtils.toHtml(text),  true);
    }
}
