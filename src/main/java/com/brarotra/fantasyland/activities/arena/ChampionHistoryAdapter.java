/*
 * List adapter over the rankings fetched for ChampionHistoryDialog; each row is a ChampionHeroItem
 * filled from the Ranking at its position. A null list gives zero rows, and an index past the end
 * gives a null item instead of throwing.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.Ranking;

import java.util.LinkedList;

class ChampionHistoryAdapter extends BaseAdapter
{
	final ChampionHistoryDialog dialog;
	private Context context;
	private LinkedList heroes;
	
	public ChampionHistoryAdapter(ChampionHistoryDialog championHistoryDialog, Context c, LinkedList rankings)
	{
		dialog = championHistoryDialog;
		context = c;
		heroes = rankings;
	}
	
	@Override
	public int getCount()
	{
		return heroes == null ? 0 : heroes.size();
	}

	@Override
	public Object getItem(int index)
	{
		return heroes == null || index >= heroes.size() ? null : heroes.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		// The position itself serves as the row id.
		return index;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// A recycled row is reused as a ChampionHeroItem; a new one is built only when the list
		// passes no view to convert.
		ChampionHeroItem item = (ChampionHeroItem)view;
		if (item == null)
			item = new ChampionHeroItem(context);
		if (heroes != null && position < heroes.size())
			item.setData((Ranking)heroes.get(position));
		return item;
	}
}
