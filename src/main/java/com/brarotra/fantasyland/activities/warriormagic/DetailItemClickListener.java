/*
 * Click handler for one magic option in the detail dialog that makes it the dialog's single
 * highlighted selection.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

class DetailItemClickListener implements View.OnClickListener
{
    final WarriorMagicDetailDialog dialog;

    private final WarriorMagicDetailItemUI item;

    DetailItemClickListener(WarriorMagicDetailDialog dialog, WarriorMagicDetailItemUI item)
    {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // Only options marked chosen for the current warrior react. Clearing every highlight first
        // keeps at most one option lit.
        if (item.selected)
        {
            dialog.clearHighlights();
            dialog.selectedItem = item;
            dialog.selectedItem.setHighlighted(true);
        }
    }
}
