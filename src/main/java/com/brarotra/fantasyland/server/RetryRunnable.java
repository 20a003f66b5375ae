/*
 * Yes action of the retry dialog: it hands the handler's own request to requeue, which starts a
 * fresh copy.
 */
package com.brarotra.fantasyland.server;

class RetryRunnable implements Runnable
{
    final ResponseHandler handler;

    RetryRunnable(ResponseHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        handler.requeue(this.handler.request);
    }
}
