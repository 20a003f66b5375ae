/*
 * Handles a tap on a share dialog user cell. It flips the item's selectable flag, repaints the
 * cell through showSelection, then forwards the tap to the item's name click listener if one is
 * set.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ToggleCellListener implements View.OnClickListener
{
	final UserCellView cell;
	ToggleCellListener(UserCellView cell)
	{
		this.cell = cell;
	}
	
	@Override
	public void onClick(View v)
	{
		if (cell.item.selectable)
		{
			// While the flag is set, the tap is refused with a toast once selectedUsers holds
			// propCount users or more; with propCount 2 and 2 selected, left is 0.
			final int left = cell.dialog.propCount - cell.dialog.selectedUsers.size();
			if (left < 1)
			{
				UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.toHtml(com.brarotra.framework.ui.UiUtils.formatResource(R.string.alli_nomore_equip, UiUtils.wrapDarkRed(ItemConfigs.getItemDisplayName(cell.dialog.propType)))), true);
				return;
			}
		}
		
		cell.item.selectable = !cell.item.selectable;
		cell.showSelection(cell.item.selectable);
		
		// v is the cell this listener is attached to, so a forwarded listener can cast it back to
		// UserCellView.
		if (cell.item.nameClickListener != null)
			cell.item.nameClickListener.onClick(v);
	}
}
