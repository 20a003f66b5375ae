/*
 * UI command that spawns a flying item effect for each reward in the dialog's reward array. The
 * array is read as id/count pairs, and ids that GlobalType does not recognise are skipped.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.ItemFlyEffect;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;

class RewardSpawnEvent extends UICommandEvent
{
	final WarResultDialog dialog;
	
	RewardSpawnEvent(WarResultDialog dlg)
	{
		dialog = dlg;
	}
	
	@Override
	public void run()
	{
        // i steps over ids only, so i + 1 is the matching count. An odd-length array would read
        // one past the end.
        for (int i = 0; i < dialog.rewards.length; i += 2)
        {
        	GlobalType type = GlobalType.fromId(dialog.rewards[i]);
        	if (type == null)
        		continue;
        	
        	// The value after the unit height grows with i. For the first pair (i = 0) it is
        	// scaleHeight(0.1f), and for the second (i = 2) it is three times that. The width term
        	// is scaleWidth(0.1f) multiplied by a random factor between 0.5 and 1.2.
        	ItemFlyEffect.spawnForType(type, dialog.rewards[i + 1], UiUtils.scaleWidth(0.1f) * MathUtils.randomFloatRange(0.5f, 1.2f), UiUtils.getUnitHeight(), GraphicsContext.scaleHeight(0.1f) + GraphicsContext.scaleHeight(0.1f) * i, 0);
        }
	}
}
