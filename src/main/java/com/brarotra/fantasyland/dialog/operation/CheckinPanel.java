/*
 * Panel that shows an activity's description and its check-in days in a gallery. A
 * CheckinRewardGridAdapter groups the days four to a page, and the gallery opens on the page that
 * holds the first unclaimed day. Tapping a day shows its rewards.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.widget.Gallery;
import android.widget.TextView;

import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class CheckinPanel extends ActivityPanelView
{
	private Gallery gallery;

	public CheckinPanel(Context context, OnlineActivity activity)
	{
		super(context, R.layout.checkin_act_view, activity);
		gallery = (Gallery)findViewById(R.id.gallery);
	}
	
	@Override
	public void bindActivity(OnlineActivity activity)
	{
		if (activity != null)
		{
			((TextView)findViewById(R.id.description)).setText(UiUtils.toHtml(activity.getDescription()));
			
			CheckinRewardGridAdapter adapter = new CheckinRewardGridAdapter(getContext());
			adapter.setItems(activity.getCheckinDays());
			gallery.setAdapter(adapter);
			// each gallery page holds 4 days
			gallery.setSelection(activity.getFirstUnclaimedDay() / 4);
			// A new listener is set on every bind and replaces the earlier one.
			gallery.setOnItemClickListener(new CheckinItemClickListener(CheckinPanel.this));
		}
	}
}
