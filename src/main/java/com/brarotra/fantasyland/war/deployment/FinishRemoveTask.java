/*
 * Carries the removal outcome worked out in removeSegmentAt, so that DefenceEditState.finishRemove
 * can run later as the callback of a layout preparation.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;

class FinishRemoveTask implements Runnable
{
    final DefenceEditState parent;
    private final boolean lastSegment;
    private final BattleSegmentLayout banSegmentLayout;

    FinishRemoveTask(DefenceEditState iState, boolean iLastSegment, BattleSegmentLayout iBanSegmentLayout)
    {
        parent = iState;
        lastSegment = iLastSegment;
        banSegmentLayout = iBanSegmentLayout;
    }

    @Override
    public void run()
    {
        // lastSegment was decided when the segment was removed, not when this runs.
        parent.finishRemove(lastSegment, banSegmentLayout);
    }
}
