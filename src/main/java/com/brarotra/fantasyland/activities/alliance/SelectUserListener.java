/*
 * Adds or removes the clicked cell's user in the share dialog's selected list, then refreshes the
 * counter and the confirm button. The clicked view must be a UserCellView, and a cell with no user
 * is ignored.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.UserAccount.DraftInfo;

class SelectUserListener implements View.OnClickListener
{
	final ShareProp dialog;
	
	SelectUserListener(ShareProp dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View iv)
	{
		final DraftInfo draftInfo = ((UserCellView)iv).getUser();
		if (draftInfo == null)
			return;
		
		if (dialog.selectedUsers.contains(draftInfo))
			dialog.selectedUsers.remove(draftInfo);
		else
			dialog.selectedUsers.add(draftInfo);
		dialog.refreshCounter();
	}
}
