/*
 * Shows an order failure dialog whose text is the order_fail resource filled with the string for
 * the given message resource; OrderSubmitThread posts it rather than showing it from its own
 * thread.
 */
package com.brarotra.fantasyland.payments.one9pay;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ErrorRunnable implements Runnable
{
    final OrderSubmitThread task;
    private final int messageRes;

    ErrorRunnable(OrderSubmitThread t, int i)
    {
        task = t;
        messageRes = i;
    }

    @Override
    public void run()
    {
        ErrorDialogs.showText(UiUtils.formatResource(R.string.order_fail, UiUtils.getString2(messageRes)));
    }
}
