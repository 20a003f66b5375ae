/*
 * Adapter that feeds a list of Ranking entries to ZombieRankItem rows; setRanks replaces the list,
 * and a null list shows as empty.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.Ranking;

import java.util.List;

class RankListAdapter extends BaseAdapter
{
    final ZombieWarActivity activity;
	private Context context;
	/**
	 * Raw list; getView casts each element to Ranking.
	 */
	private List ranks;

	public RankListAdapter(ZombieWarActivity zombieWarActivity, Context c)
	{
	    activity = zombieWarActivity;
		context = c;
	}

	public void setRanks(List r)
	{
		ranks = r;
	}

	@Override
	public int getCount()
	{
		return ranks != null ? ranks.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return (ranks != null && position >= 0 && position < ranks.size()) ? ranks.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Recycled rows are cast directly, so convertView must be a ZombieRankItem. A null list or
		// an out-of-range position clears the row with setData(null), so no old data stays
		// visible.
		ZombieRankItem view = (ZombieRankItem) convertView;
		if (view == null)
			view = new ZombieRankItem(context);

		if (ranks != null)
		{
			if (position >= 0 && position < ranks.size())
				view.setData((Ranking) ranks.get(position));
			else
				view.setData(null);
		}
		else
		{
			view.setData(null);
		}
		return view;
	}
}
