/*
 * Confirm-button handler for the single plan shown by AllianceCountdownDialog; battle is entered
 * only after both of its checks pass.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

class PlanStartListener implements View.OnClickListener
{
	final AllianceCountdownDialog owner;
	private final AllianceBattlePlan plan;
	
	PlanStartListener(AllianceCountdownDialog owner, AllianceBattlePlan plan)
	{
		this.owner = owner;
		this.plan = plan;
	}
	
	@Override
	public void onClick(View v)
	{
		// A sea-mode plan requires the user to own sea ships. Without them a toast is shown and
		// the dialog stays open.
		if (plan.isSeaMode() && !DataManager.instance.getUserData().hasSeaShips())
		{
			com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.seawar_need_ship, true);
		}
		else
		{
			// If the altas12 drawable is unavailable, the miss_resource message naming the
			// alliance string is shown and the dialog closes without entering battle.
			if (!ResourceManager.instance.isResourceAvailable(R.drawable.altas12)) 
			{
				com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.miss_resource, UiUtils.getString2(R.string.alliance)), true);
				owner.dismiss();
				return;
			}
			
			// Battle entry happens before the sub-activity is finished and the dialog dismissed.
			AllianceBattleController.INSTANCE.enterBattle(plan);
			com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
			owner.dismiss();
		}
	}
}
