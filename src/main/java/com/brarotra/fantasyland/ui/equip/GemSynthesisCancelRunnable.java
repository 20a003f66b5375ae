/*
 * Cancel callback for the gem synthesis prompt; it only clears DialogFlags.busy and holds its
 * parent runnable.
 */
package com.brarotra.fantasyland.ui.equip;

class GemSynthesisCancelRunnable implements Runnable
{
    final GemSynthesisRunnable outer;

    GemSynthesisCancelRunnable(GemSynthesisRunnable parent)
    {
        outer = parent;
    }

    @Override
    public void run()
    {
        DialogFlags.busy = false;
    }
}
