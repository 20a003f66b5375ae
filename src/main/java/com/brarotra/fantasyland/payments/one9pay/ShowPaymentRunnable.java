/*
 * Opens the 19pay payment screen for the task's payment once ChannelFetchTask has stored the
 * fetched cards.
 */
package com.brarotra.fantasyland.payments.one9pay;

class ShowPaymentRunnable implements Runnable
{
    final ChannelFetchTask task;

    ShowPaymentRunnable(ChannelFetchTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.payment.showPaymentActivity();
    }
}
