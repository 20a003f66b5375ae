/*
 * Posts dialog 372 through HandlerActivity on every click, whatever view was pressed.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class InactiveClickListener implements View.OnClickListener
{
    final GambleActivityInactiveView owner;

    InactiveClickListener(GambleActivityInactiveView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.postDialog(372);
    }
}
