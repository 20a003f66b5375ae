/*
 * Handles the apply button of AllianceDetailDialog by checking the limits again before sending an
 * application request, and shows a toast when a limit is hit.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ApplyClickListener implements View.OnClickListener
{
	final AllianceDetailDialog dialog;
	
	ApplyClickListener(AllianceDetailDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		int maxMemberCount = AllianceConfig.INSTANCE.getPopulationCount(dialog.allianceInfo.popuLevel);
		// Checks again that the alliance has room: currentNumber must be strictly below the
		// population count for its popuLevel.
		if (dialog.allianceInfo.currentNumber < maxMemberCount)
		{
			// Also checks again that the application count is below GameConfig.applyAlliMax, since
			// it can change while the dialog is open.
			if (DataManager.instance.getApplyCount() < GameConfig.applyAlliMax)
			{
				ServerRequest.allianceReq(dialog.allianceInfo.key, new ApplyCallback(this)).start();
			}
			else
			{
				// The toast states the configured maximum, so the player sees the limit they
				// reached.
				com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.apply_alli_max, Integer.toString(GameConfig.applyAlliMax)), true);
			}
		}
		else
		{
			com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.error_alliance_full, true);
		}
	}
}
