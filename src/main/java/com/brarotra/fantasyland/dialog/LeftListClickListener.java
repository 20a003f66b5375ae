/*
 * Handles a tab click in AssistorDialog: marks the tab selected, records its position as
 * selectedIndex, and then rebuilds the task list, which reads that index.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.AdapterView;

class LeftListClickListener implements AdapterView.OnItemClickListener
{
    final AssistorDialog dialog;
    LeftListClickListener(AssistorDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        dialog.leftAdapter.select(view, position);
        dialog.selectedIndex = position;
        dialog.refreshTaskList();
    }
}
