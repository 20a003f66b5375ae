/*
 * Confirmation callback that removes whichever segment is selected on the parent state at the
 * moment it runs.
 */
package com.brarotra.fantasyland.war.deployment;

class RemoveSegmentTask implements Runnable
{
    final DefenceEditState parent;

    RemoveSegmentTask(DefenceEditState iState)
    {
        parent = iState;
    }

    @Override
    public void run()
    {
        parent.removeSegmentAt(parent.selectedIndex);
    }
}
