/*
 * Runnable that OverlayButtonListener posts to HandlerActivity; when it runs, it calls
 * showBattleDialog on the listener's owning overlay.
 */
package com.brarotra.fantasyland.ui.fightingscene;

class BattleDialogRunnable implements Runnable
{
    final OverlayButtonListener parent;
    BattleDialogRunnable(OverlayButtonListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        parent.owner.showBattleDialog();
    }
}
