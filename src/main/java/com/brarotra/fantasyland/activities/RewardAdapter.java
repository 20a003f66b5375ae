/*
 * Feeds a grid with one RewardItemView per reward group, pairing each group with the title at the
 * same index. Data arrives through setData; before that the count is zero.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.Reward;

class RewardAdapter extends BaseAdapter {
	private Reward[][] rewardGroups;
	private String[] titles;
	final NewPlayerPromotionActivity activity;
	
	RewardAdapter(NewPlayerPromotionActivity activity) {
		this.activity = activity;
	}
	
	public void setData(Reward[][] rewards, String[] rewardTitles) {
		rewardGroups = rewards;
		titles = rewardTitles;
	}

	@Override
	public int getCount() {
		return rewardGroups != null ? rewardGroups.length : 0;
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup group) {
		// A recycled view is reused and rebound; a new one gets the activity as both owner and
		// context. A titles array shorter than the groups gives null titles for the remaining
		// slots.
		RewardItemView itemView= (RewardItemView) convertView;
		if (convertView == null) {
			itemView = new RewardItemView(activity, activity);
		}
		
		String title = (titles != null && titles.length > index) ? titles[index] : null;
		itemView.bind(rewardGroups[index], title, index);
		return itemView;
	}
}
