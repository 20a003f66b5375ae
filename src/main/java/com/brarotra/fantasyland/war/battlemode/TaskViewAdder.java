/*
 * A posted runnable that attaches the owner's tutorial view to the game layout, full width and
 * anchored to its parent's bottom. It reads owner.taskView when it runs, not when it is created.
 */
package com.brarotra.fantasyland.war.battlemode;

import android.widget.RelativeLayout;

import com.brarotra.fantasyland.game.GameManager;

class TaskViewAdder implements Runnable
{
    final AdminWarHandler owner;
    TaskViewAdder(AdminWarHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        RelativeLayout.LayoutParams taskViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        taskViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        GameManager.instance.addView2(owner.taskView, taskViewParams);
    }
}
