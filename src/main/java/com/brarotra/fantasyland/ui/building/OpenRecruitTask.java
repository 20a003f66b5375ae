/*
 * UI command that, when the panel has a building, posts a request through HandlerActivity to start
 * OneKeyRecruitActivity. The building itself is not passed along, and the panel is not hidden.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.produce.OneKeyRecruitActivity;
import com.brarotra.framework.events.UICommandEvent;

class OpenRecruitTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    OpenRecruitTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
            HandlerActivity.postStartActivityOfClass(OneKeyRecruitActivity.class);
    }
}
