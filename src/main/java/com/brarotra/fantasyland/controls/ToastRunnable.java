/*
 * Task posted by ToastEvent that shows its stored tooltip entry through ItemToastView.showToast
 * when it runs.
 */
package com.brarotra.fantasyland.controls;

class ToastRunnable implements Runnable
{
    final ToastEvent owner;
    private final TooltipInfo item;

    ToastRunnable(ToastEvent owner, TooltipInfo item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run()
    {
        ItemToastView.showToast(item);
    }
}
