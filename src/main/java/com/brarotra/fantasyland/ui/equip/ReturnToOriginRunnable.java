/*
 * Cancel action for the sell-style confirmation. It moves the item view back to its starting
 * place, then clears DialogFlags.busy.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

class ReturnToOriginRunnable implements Runnable
{
    private final MyItemUI item;

    ReturnToOriginRunnable(MyItemUI item)
    {
        this.item = item;
    }

    @Override
    public void run()
    {
        item.returnToOrigin();
        DialogFlags.busy = false;
    }
}
