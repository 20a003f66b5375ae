/*
 * Handles taps on the online activity list. The adapter marks the tapped row as selected, and the
 * tapped item becomes the dialog's selectedActivity. A non-null item is then shown using the
 * list's context.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.data.operation.OnlineActivity;

class ItemClickListener implements AdapterView.OnItemClickListener
{
    final OnlineActivityDialog owner;
    ItemClickListener(OnlineActivityDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Highlight the selected item
        owner.listAdapter.select(view, position);

        owner.selectedActivity = (OnlineActivity)owner.listAdapter.getItem(position);
        if (owner.selectedActivity != null)
        {
            owner.showActivity(parent.getContext(), owner.selectedActivity);
        }
    }
}
