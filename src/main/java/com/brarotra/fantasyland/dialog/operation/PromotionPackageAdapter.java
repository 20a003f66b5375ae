/*
 * List adapter over a promotion package array. Each package is shown in a PromotionPackageItem
 * with its discount display turned on.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.operation.PromotionPackage;
import com.brarotra.fantasyland.store.controls.PromotionPackageItem;

class PromotionPackageAdapter extends BaseAdapter
{
	final PromotionPanel panel;
	
	private Context context;
	private PromotionPackage[] packages;
	
	public PromotionPackageAdapter(PromotionPanel panel, Context context, PromotionPackage[] packages)
	{
		this.panel = panel;
		this.context = context;
		this.packages = packages;
	}
	
	@Override
	public int getCount()
	{
		// A null array counts as empty.
		return packages == null ? 0 : packages.length;
	}

	@Override
	public Object getItem(int position)
	{
		// Positions out of range return null instead of throwing.
		return (packages == null || position < 0 || position >= packages.length) ? null : packages[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Recycled views are reused as they are; only new items get setShowDiscount(true) set.
		PromotionPackageItem item = (PromotionPackageItem) convertView;
		if (convertView == null)
		{
			item = new PromotionPackageItem(context);
			item.setShowDiscount(true);
		}
		// Positions out of range return the view without binding it again.
		if (packages != null && position >= 0 && position < packages.length)
			item.bind(packages[position], position);
		return item;
	}
}
