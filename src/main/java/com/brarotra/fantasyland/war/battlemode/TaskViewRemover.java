/*
 * A posted runnable that detaches the owner's tutorial view and then nulls the field, so later
 * removeTaskView calls post nothing.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.game.GameManager;

class TaskViewRemover implements Runnable
{
    final AdminWarHandler owner;
    TaskViewRemover(AdminWarHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        GameManager.instance.removeView2(owner.taskView);
        owner.taskView = null;
    }
}
