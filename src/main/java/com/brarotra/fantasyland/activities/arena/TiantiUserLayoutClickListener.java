/*
 * Click handler that shows an opponent's tianti layout. It stores the layout under "lay" and posts
 * dialog id 443.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class TiantiUserLayoutClickListener implements View.OnClickListener
{
    TiantiUserLayoutClickListener(TiantiUserView view)
    {
        this.view = view;
    }

    final TiantiUserView view;

    @Override
    public void onClick(View v)
    {
        // Nothing is shown when the opponent or their layout is not loaded.
        if (view.data == null || view.data.layout == null)
            return;
        // The layout must be stored before the dialog is posted, so that the dialog can read it.
        HandlerActivity.putValue("lay", view.data.layout);
        HandlerActivity.postDialog(443);
    }
}
