/*
 * Handles the share dialog's confirm button. With at least one user selected, it builds a message
 * naming the item, the chosen users and the use limit, then asks for confirmation with
 * ShareConfirmRunnable as the callback. With nobody selected, it only closes the dialog.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ConfirmShareListener implements View.OnClickListener
{
	final ShareProp dialog;
	ConfirmShareListener(ShareProp dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		if (dialog.selectedUsers.size() > 0)
		{
			// Each name is followed by an HTML non-breaking space, so users A and B give
			// "A&nbsp;B&nbsp;".
			StringBuilder string = new StringBuilder();
			for (DraftInfo info : dialog.selectedUsers)
				string.append(info.name).append("&nbsp;");
			String message = UiUtils.formatResource(R.string.alliance_share_prop_msg,
					com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(ItemConfigs.getItemDisplayName(dialog.propType)),
					string.toString(),
					Integer.toString(GameConfig.alliEquipUseMax))
					+ UiUtils.formatResource(R.string.alli_equip_use_duration, Integer.toString(GameConfig.alliEquipUseMax));
			
			ErrorDialogs.showConfirmWithCallback(UiUtils.getString2(R.string.notify), message, new ShareConfirmRunnable(this));
		}
		else
		{
			dialog.dismiss();
		}
	}
}
