/*
 * Click handler that ignores the clicked view and posts dialog id 399 through HandlerActivity.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class MultiPlayerFightClickListener implements View.OnClickListener
{
    MultiPlayerFightClickListener(MultiPlayerFightView view)
    {
        this.view = view;
    }

    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        HandlerActivity.postDialog(399);
    }
}
