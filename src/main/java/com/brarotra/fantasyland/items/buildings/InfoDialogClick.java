/*
 * Click callback that opens the help remove confirmation for one building item with a fixed text.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class InfoDialogClick implements DragCallback
{
    final BuildingStatusHandler owner;
    private final BuildingItem item;
    private final String text;
    InfoDialogClick(BuildingStatusHandler owner, BuildingItem item, String text)
    {
        this.owner = owner;
        this.item = item;
        this.text = text;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The dialog gets the active activity at click time, plus the item and text supplied at
        // construction.
        ErrorDialogs.showHelpRemoveConfirm(HandlerActivity.getActiveActivity(), item, text);
    }
}
