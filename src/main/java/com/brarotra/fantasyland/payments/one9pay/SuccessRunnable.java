/*
 * Shows the order success message and then runs a PaymentFinishTask once the message has been
 * shown.
 */
package com.brarotra.fantasyland.payments.one9pay;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class SuccessRunnable implements Runnable
{
    final OrderSubmitThread task;

    SuccessRunnable(OrderSubmitThread t)
    {
        task = t;
    }

    @Override
    public void run()
    {
        ErrorDialogs.showMessageAndRun(R.string.order_successfully, new PaymentFinishTask(this));
    }
}
