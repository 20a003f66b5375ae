package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.ui.UIUtils;
import com.brarotra.framework.ui.UIStrings;

/**
 * Runnable that shows a text toast when the posted task runs.
 */
class ToastAction implements Runnable
{
    private final String message;

    ToastAction(String message)
    {
        this.message = message;
    }

    @Override
    public void run()
    {
        UIUtils.showTextToast(UIStrings.prepareText(message), true);
    }
}
