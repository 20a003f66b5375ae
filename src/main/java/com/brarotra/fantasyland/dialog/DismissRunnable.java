/*
 * Runnable that dismisses the ProductTimeDialog passed to its constructor.
 */
package com.brarotra.fantasyland.dialog;

class DismissRunnable implements Runnable
{
    final ProductTimeDialog owner;
    DismissRunnable(ProductTimeDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.dismiss();
    }
}
