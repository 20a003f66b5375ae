/*
 * Lowers the owning DurationChooser's start minutes by its offset on each click. No limit is
 * applied here before the value is handed to setStartMinutes.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

class MinusClickListener implements android.view.View.OnClickListener
{
    final DurationChooser owner;

    MinusClickListener(DurationChooser owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.setStartMinutes(owner.startMinutes - owner.offsetMinutes);
    }
}
