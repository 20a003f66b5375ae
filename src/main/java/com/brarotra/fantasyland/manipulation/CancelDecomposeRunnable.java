/*
 * Cancel action for the decompose confirmation: walks the parent chain to the panel and re-enables
 * its buttons.
 */
package com.brarotra.fantasyland.manipulation;

class CancelDecomposeRunnable implements Runnable
{
    final ShowConfirmRunnable parent;

    CancelDecomposeRunnable(ShowConfirmRunnable caller)
    {
        parent = caller;
    }

    @Override
    public void run()
    {
        parent.parent.owner.buttonManager.enableAll();
    }
}
