/*
 * Moves one soldier of the board's slot from assigned back to available, tells the slot's operator
 * and refreshes. When nothing is assigned it cancels any repeat and resets the buttons.
 */
package com.brarotra.fantasyland.dialog.alli;

class RemoveSoldierRunnable implements Runnable
{
    final SoldierBoardLayout layout;
    RemoveSoldierRunnable(SoldierBoardLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void run()
    {
        if (layout.canDecrease())
        {
            // Unlike adding, no canApply check is made for -1; canDecrease looks only at the
            // slot's assigned count.
            layout.slot.operator.applyChange(layout.slot.type, -1);
            ++layout.slot.available;
            --layout.slot.assigned;

            layout.refresh();
            layout.increaseButton.setEnabled(true);
            layout.decreaseButton.setEnabled(layout.canDecrease());
        }
        else
        {
            if (layout.repeatTimer != null)
            {
                layout.repeatTimer.cancel();
            }

            layout.increaseButton.setEnabled(layout.canIncrease());
            layout.decreaseButton.setEnabled(false);
        }
    }
}
