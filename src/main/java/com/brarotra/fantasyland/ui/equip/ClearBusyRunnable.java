/*
 * Dialog cancel callback that only releases the DialogFlags busy lock.
 */
package com.brarotra.fantasyland.ui.equip;

class ClearBusyRunnable implements Runnable
{
    @Override
    public void run()
    {
        DialogFlags.busy = false;
    }
}
