/*
 * Any click finishes the new-player promotion activity, with no server call and no scene change.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

class NewPlayerCloseListener implements View.OnClickListener
{
    final NewPlayerPromotionActivity activity;

    NewPlayerCloseListener(NewPlayerPromotionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
