/*
 * Handles a click on a warrior cell in the grid: stores that cell's item as the activity's
 * selection and redraws the detail panel.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

class GridItemClickListener implements View.OnClickListener
{
    final WarriorMagicActivity activity;

    GridItemClickListener(WarriorMagicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view must be a WarriorMagicGridUI, or the cast fails.
        activity.selectedItem = ((WarriorMagicGridUI) v).item;
        activity.refreshDetail();
    }
}
