/*
 * Runnable that attaches AdventureWar's NPC dialog view to the game's view layer, stretched to the
 * parent's full width and pinned to its bottom edge.
 */
package com.brarotra.fantasyland.war.battlemode;

import android.widget.RelativeLayout;

import com.brarotra.fantasyland.game.GameManager;

/**
 * Holds only the war whose adventureView it shows; the view is read when the task runs, not when
 * it is created.
 */
class AdventureAddViewTask implements Runnable {

    AdventureAddViewTask(AdventureWar war) {
        this.war = war;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        GameManager.instance.addView2(war.adventureView, layoutParams);
    }

    final AdventureWar war;
}
