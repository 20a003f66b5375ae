/*
 * Lists building types with their levels and counts in a grid, built from the three int arrays
 * taken from the launch data.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.os.Bundle;
import android.widget.GridView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland_cn.uc.R;

public class CollapseActivity extends BasicLayoutActivity
{
	/**
	 * Package-visible so CollapseItemClickListener can read type ids and levels by position.
	 */
	CollapseAdapter adapter;
	private GridView gridView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		inflateContentById(R.layout.collapse_view, R.string.structure2);

		int[] typeIds = takeIntArray("type");
		int[] levels = takeIntArray("level");
		int[] counts = takeIntArray("count");
		// When no type array is present, all three arrays are replaced with empty ones so the grid
		// shows nothing. Otherwise levels and counts are used as taken.
		if (typeIds == null)
		{
			typeIds = new int[0];
			levels = new int[0];
			counts = new int[0];
		}

		adapter = new CollapseAdapter(this);
		adapter.setData(typeIds, levels, counts);

		gridView = (GridView)findViewById(R.id.grid_view);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CollapseItemClickListener(this));
	}
}
