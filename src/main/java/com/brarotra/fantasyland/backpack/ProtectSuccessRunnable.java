package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiStrings;

/**
 * Formats the protect-success message with the item name and shows it as HTML.
 */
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
        String text = UiStrings.formatResource(R.string.alli_protect_success, itemName);
        UiUtils.showTextToast(UiStrings.toHtml(text),  true);
    }
}
