/*
 * Item click handler for the check-in gallery. It finds the tapped day's CheckinDay and shows that
 * day's reward ids, formatted compactly, as an HTML toast.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.CheckinDay;
import com.brarotra.framework.ui.UiUtils;

class CheckinItemClickListener implements AdapterView.OnItemClickListener
{
	final CheckinPanel panel;
	
	CheckinItemClickListener(CheckinPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		GridItem item = (GridItem) view;
		if (item != null)
		{
			// The casts expect the gallery view to be a GridItem whose item is a
			// CheckInRewardGalleryItem.
			CheckInRewardGalleryItem itemView = (CheckInRewardGalleryItem) item.getItemFromPosition();
			if (itemView != null)
			{
				CheckinDay day = itemView.getData();
				// Days with no data or no reward ids show no toast.
				if (day != null && day.rewardIds != null)
					com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.toHtml(Reward.formatRewardsCompact(Reward.fromIntArray(day.rewardIds))), true);
			}
		}
	}
}
