/*
 * Moves one soldier of the board's slot from available to assigned, tells the slot's operator and
 * refreshes. When adding is not allowed it cancels any repeat and resets the buttons.
 */
package com.brarotra.fantasyland.dialog.alli;

class AddSoldierRunnable implements Runnable
{
    final SoldierBoardLayout layout;

    AddSoldierRunnable(SoldierBoardLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void run()
    {
        if (layout.canIncrease())
        {
            // canIncrease has already checked the operator's canApply for this same +1, and the
            // operator is told before the counts change.
            layout.slot.operator.applyChange(layout.slot.type, 1);
            --layout.slot.available;
            ++layout.slot.assigned;
            layout.refresh();
            layout.increaseButton.setEnabled(layout.canIncrease());
            layout.decreaseButton.setEnabled(true);
        }
        else
        {
            if (layout.repeatTimer != null)
            {
                layout.repeatTimer.cancel();
            }

            layout.increaseButton.setEnabled(false);
            layout.decreaseButton.setEnabled(layout.canDecrease());
        }
    }
}
