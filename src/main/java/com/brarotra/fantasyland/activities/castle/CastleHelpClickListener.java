/*
 * Click handler that opens dialog 412 through the currently active activity, whichever view was
 * clicked.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class CastleHelpClickListener implements View.OnClickListener
{
    final CastleActivity activity;

    CastleHelpClickListener(CastleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.showActiveDialog(412);
    }
}
