/*
 * Click handler for one plan row in AllianceCountdownDialog's list. It enters that plan's battle
 * at once, with none of the sea-ship or resource checks PlanStartListener makes, then finishes the
 * sub-activity and dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;

class PlanClickListener implements View.OnClickListener
{
	final AllianceCountdownDialog owner;
	private final AllianceBattlePlan plan;
	
	PlanClickListener(AllianceCountdownDialog owner, AllianceBattlePlan plan)
	{
		this.owner = owner;
		this.plan = plan;
	}
	
	@Override
	public void onClick(View v)
	{
		AllianceBattleController.INSTANCE.enterBattle(plan);
		UiUtils.finishSubActivity();
		owner.dismiss();
	}
}
