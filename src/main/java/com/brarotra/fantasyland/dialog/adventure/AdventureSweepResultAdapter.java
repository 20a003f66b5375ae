/*
 * Adapter that turns a list of AdventureSweepResultData into AdvResult rows for the sweep result
 * list, reusing a recycled row when one is passed in.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.dialog.adventure.AdventureSweepResultDialog.AdvResult;

import java.util.LinkedList;

class AdventureSweepResultAdapter extends BaseAdapter
{
	private LinkedList results;
	private Context context;

	public AdventureSweepResultAdapter(Context context, LinkedList results)
	{
		this.context = context;
		this.results = results;
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the list shows no rows.
		return results == null ? 0 : results.size();
	}

	@Override
	public Object getItem(int index)
	{
		return results == null || index < 0 || index >= results.size() ? null : results.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent)
	{
		// The cast relies on every view this adapter creates being an AdvResult.
		AdvResult adventureResult = (AdvResult) view;
		if (adventureResult == null)
			adventureResult = new AdvResult(context);

		// An out-of-range index leaves a recycled row showing its previous result.
		if (results != null && index >= 0 && index < results.size())
			adventureResult.setResult((AdventureSweepResultData) results.get(index));

		return adventureResult;
	}
}
