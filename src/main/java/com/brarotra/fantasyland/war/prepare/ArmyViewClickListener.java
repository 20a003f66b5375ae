/*
 * Drag callback for the army-view button. On any event it stores the source layout under "lay" and
 * posts dialog 443 when one exists, then asks the TiantiPrepareWar two owners up to confirm the
 * layout.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.TiantiLayoutData;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ArmyViewClickListener implements DragCallback
{
    final ArmyViewPrepare owner;
    private final TiantiLayoutData layoutData;
    ArmyViewClickListener(ArmyViewPrepare owner, TiantiLayoutData layoutData)
    {
    	this.owner = owner;
        this.layoutData = layoutData;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        if (layoutData.sourceLayout != null)
        {
            HandlerActivity.putValue("lay", layoutData.sourceLayout);
			HandlerActivity.postDialog(443);
        }
        // Runs whether or not a source layout exists, so confirmation does not wait on the dialog.
        owner.owner.confirmLayout();
	}
}
