/*
 * Adapter over a fixed int array of reward ids, building RewardItemView cells for BossActivity; a
 * null array gives zero items.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class RewardListAdapter extends BaseAdapter
{
    final BossActivity activity;
    private Context context;
    private int[] rewardIds;

    public RewardListAdapter(BossActivity activity, Context c, int[] rids)
    {
        this.activity = activity;
        context = c;
        rewardIds = rids;
    }

    @Override
    public int getCount()
    {
        return rewardIds == null ? 0 : rewardIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the id boxed as an Integer, or null when the array is null or the position is
        // out of range.
        return (rewardIds != null && position >= 0 && position < rewardIds.length) ? rewardIds[position] : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is cast directly, so it must be a RewardItemView.
        RewardItemView view = (RewardItemView) convertView;
        if (view == null)
            view = new RewardItemView(activity, context);

        // For an out-of-range position setReward is skipped, so a recycled cell keeps the image it
        // had before.
        if (rewardIds != null && position >= 0 && position < rewardIds.length)
            view.setReward(rewardIds[position]);
        return view;
    }
}
