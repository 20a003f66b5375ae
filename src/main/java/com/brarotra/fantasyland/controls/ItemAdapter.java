/*
 * Lists TooltipInfo entries, showing each one in an ItemToastView created without the outer
 * background, so that only the name carries the frame. Recycled views are rebound with setData,
 * and the count is zero until items are set.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ItemAdapter extends BaseAdapter
{
    protected TooltipInfo[] items;
    
    protected Context context;
    
    public ItemAdapter(Context context)
    {
        this.context = context;
    }
    
    public void setItems(TooltipInfo[] items)
    {
        this.items = items;
    }

	@Override
	public int getCount()
    {
		return items == null ? 0 : items.length;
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
		// A recycled view must be an ItemToastView, or this cast throws. New views are built on
		// the active activity, not on this adapter's context.
		ItemToastView contentView = (ItemToastView) convertView;
        if (convertView == null)
            contentView = ItemToastView.createView(false);

        contentView.setData(items[position]);
		return contentView;
	}
}
