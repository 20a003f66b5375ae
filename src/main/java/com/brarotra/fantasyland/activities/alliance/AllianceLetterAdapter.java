/*
 * Adapts a raw LinkedList of Letter objects to a list view, with one AllianceLetterItem per row.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.noti.Letter;

import java.util.LinkedList;

public class AllianceLetterAdapter extends BaseAdapter {

	private Context context;
	private LinkedList letters;
	
	public AllianceLetterAdapter(Context context, LinkedList letters) {
		this.context = context;
		this.letters = letters;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return letters == null ? 0 : letters.size();
	}

	@Override
	public Object getItem(int index) {
		return letters == null || index >= letters.size() ? null : letters.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// Recycled rows are reused, so convertView must be an AllianceLetterItem or null.
		AllianceLetterItem item = (AllianceLetterItem) convertView;
		if (item == null)
			item = new AllianceLetterItem(context);
		// For an index past the end, a recycled row keeps showing the letter it held before.
		if (letters != null && index < letters.size())
			item.setData((Letter) letters.get(index));
		return item;
	}
}
