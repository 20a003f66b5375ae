/*
 * Grid adapter that makes one RewardForLoginItem cell per reward bitmap and marks each cell by
 * comparing its position with the current day. setRewards replaces the data but does not notify
 * the grid, so the caller must call notifyDataSetChanged, as LoginRewardDialog.populate does.
 */
package com.brarotra.fantasyland.activities.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class RewardAdapter extends BaseAdapter
{
    public RewardAdapter(Context context)
    {
        this.context = context;
    }

    private Context context;

    private Bitmap[] bitmaps;
    private int currentDay;

    public void setRewards(Bitmap[] bitmaps, int currentDay)
    {
        this.bitmaps = bitmaps;
        this.currentDay = currentDay;
    }

    @Override
    public int getCount()
    {
        // The grid shows zero cells until setRewards is called with a non-null array.
        return bitmaps != null ? bitmaps.length : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled views are reused. The cast relies on the grid holding only cells that this
        // adapter created.
        RewardForLoginItem item = (RewardForLoginItem) convertView;
        if (item == null)
            item = new RewardForLoginItem(context);

        item.setReward(position, bitmaps[position]);
        // With currentDay 2, positions 0 and 1 get state 0, position 2 gets state 1, and positions
        // 3 onward get state 2.
        if (position < currentDay)
            item.setItemTaken(0);
        else if (currentDay < position)
            item.setItemTaken(2);
        else
            item.setItemTaken(1);

        return item;
    }
}
