/*
 * Runs as a queued UI command that removes the selected item from the grid two owners up from its
 * SellResponse and refreshes the grid. It then clears the selection before updating the buttons,
 * so they see no selection.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.UICommandEvent;

class ClearItemTask extends UICommandEvent
{
    final SellResponse editor;

    ClearItemTask(SellResponse editor)
    {
        this.editor = editor;
    }

    @Override
    public void run()
    {
        editor.owner.owner.removeItem((MyItemUI) editor.owner.owner.selectedItem);

        editor.owner.owner.refresh();

        editor.owner.owner.selectedItem = null;
        editor.owner.owner.updateButtons();
    }
}
