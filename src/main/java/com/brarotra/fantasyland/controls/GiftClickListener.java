/*
 * Reports a click on a gift entry to the owning GiftScoresView's select listener, passing the
 * entry at the index fixed at construction. It then asks the view to lay itself out again.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class GiftClickListener implements View.OnClickListener
{
    final GiftScoresView owner;

    GiftClickListener(GiftScoresView owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        // The select listener is optional, and the relayout below still runs when none is set.
        if (owner.selectListener != null)
            owner.selectListener.onEntrySelected(owner.scores.entries[index]);

        owner.requestLayout();
    }

    private final int index;
}
