/*
 * Runnable that passes its message through UiUtils.toHtml and shows it as a text toast; NodeTypes
 * posts it through HandlerActivity.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.ui.UiUtils;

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
        UiUtils.showTextToast(UiUtils.toHtml(message), true);
    }
}
