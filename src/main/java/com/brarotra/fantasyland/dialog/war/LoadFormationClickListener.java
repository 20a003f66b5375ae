/*
 * Save-mode click on a slot. It stores the slot index, the dialog's saved layout and a
 * LoadFormationTask under "ind", "lay" and "a", the keys FormationDetailDialog.onStart reads, then
 * posts dialog 376.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class LoadFormationClickListener implements View.OnClickListener
{
    final FormationChooseDialog dialog;

    private final int index;

    LoadFormationClickListener(FormationChooseDialog dialog, int index)
    {
        this.dialog = dialog;

        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.putValue("ind", index);
        HandlerActivity.putValue("lay", dialog.savedLayout);
        HandlerActivity.putValue("a", new LoadFormationTask(this));

        HandlerActivity.postDialog(376);
    }
}
