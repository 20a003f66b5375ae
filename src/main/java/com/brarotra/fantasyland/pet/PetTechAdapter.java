/*
 * A list adapter that shows each TechEntry in a raw LinkedList as a PetUpgradeLayout$PetTechItem
 * row. It passes the same flag to every row to switch requirement coloring on or off.
 */
package com.brarotra.fantasyland.pet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.hero.TechEntry;

import java.util.LinkedList;

class PetTechAdapter extends BaseAdapter {
	private LinkedList items;
	private Context context;
	private boolean showRequirement;
	
	public PetTechAdapter(Context context, LinkedList items, boolean showRequirement) {
		this.context = context;
		this.items = items;
		this.showRequirement = showRequirement;
	}
	
	@Override
	public int getCount() {
		// A null list is treated as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null || position < 0 || position >= items.size() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are cast to tech item rows, since this adapter creates no other row type.
		PetUpgradeLayout$PetTechItem item = (PetUpgradeLayout$PetTechItem) convertView;
		if (item == null)
			item = new PetUpgradeLayout$PetTechItem(context);

		// An out-of-range position returns the row unbound, so the row keeps whatever a recycled
		// view last showed.
		if (items != null && position >= 0 && position < items.size()) {
			item.bind((TechEntry) items.get(position), showRequirement);
		}

		return item;
	}
}
