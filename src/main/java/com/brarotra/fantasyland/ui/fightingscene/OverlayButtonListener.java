/*
 * Release listener for the warrior-level button. It posts a BattleDialogRunnable to
 * HandlerActivity so that showBattleDialog runs there later, then pauses the battle through
 * onRetreat and refreshes the buttons.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class OverlayButtonListener implements DragCallback
{
    final BattleOverlay owner;

    OverlayButtonListener(BattleOverlay owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        HandlerActivity.postTask(new BattleDialogRunnable(this));

        owner.onRetreat();
        owner.buttonGroup.refresh();
    }
}
