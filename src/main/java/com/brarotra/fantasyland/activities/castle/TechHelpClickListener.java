/*
 * Click handler that opens dialog 357 through the currently active activity, whichever view was
 * clicked.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class TechHelpClickListener implements View.OnClickListener
{
    final CastleTechInfo info;

    TechHelpClickListener(CastleTechInfo info)
    {
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.showActiveDialog(357);
    }
}
