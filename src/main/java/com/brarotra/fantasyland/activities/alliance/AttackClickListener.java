/*
 * Handles the attack button of AllianceDetailDialog by starting a war declaration against the
 * alliance shown there.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class AttackClickListener implements View.OnClickListener
{
	final AllianceDetailDialog dialog;
	
	AttackClickListener(AllianceDetailDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		AllianceWarActivity.declareWar(dialog.allianceInfo, -1L);
	}
}
