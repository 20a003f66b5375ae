/*
 * Adapter that shows the reward preview dialog's items as RewardPageView pages, reading the
 * dialog's list on every call.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class RewardPageAdapter extends BaseAdapter
{
	private Context context;
	final AdventureRewardPreviewDialog dialog;

	public RewardPageAdapter(AdventureRewardPreviewDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public int getCount() {
		return dialog.items == null ? 0 : dialog.items.size();
	}

	@Override
	public Object getItem(int index) {
		return dialog.items == null || index < 0 || index >= dialog.items.size() ? null : dialog.items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent)
	{
		RewardPageView pageView = (RewardPageView) view;
		if (pageView == null)
			pageView = new RewardPageView(context);

		// Each entry is cast to RewardPageData, so the list must hold only that type.
		if (dialog.items != null && index >= 0 && index < dialog.items.size())
			pageView.setData((RewardPageData) dialog.items.get(index));

		return pageView;
	}
}
