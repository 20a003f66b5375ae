/*
 * Shared click handler for diff-list rows: it takes the row's right-hand item and forwards it to
 * the adapter's listener, ignoring null items and the AutoLock and CannotLock states. Nothing
 * happens when no listener is set.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland.data.RuneData$UIState;

class RuneRowClickListener implements View.OnClickListener
{

    final RuneDiffAdapter adapter;

    RuneRowClickListener(RuneDiffAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.listener != null)
        {
            // The cast holds because the adapter attaches this listener only to RuneItemRow views.
            RuneDiffControl.RuneItemRow row = (RuneDiffControl.RuneItemRow)v;
            RuneItem runeItem = row.getData();
            if (runeItem == null)
                return;
            if (runeItem.getUiState() == RuneData$UIState.AutoLock || runeItem.getUiState() == RuneData$UIState.CannotLock)
                return;

            adapter.listener.onRuneSelected(runeItem);
        }
    }
}
