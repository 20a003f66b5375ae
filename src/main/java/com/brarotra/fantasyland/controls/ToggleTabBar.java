/*
 * Collects toggle tabs, sets their visibility and click listeners as they are added, and keeps the
 * first visible tab as the fallback. layoutTabs groups them and gives every tab the same layout
 * weight.
 */
package com.brarotra.fantasyland.controls;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ToggleTabBar
{
	private List tabs = new ArrayList();
	private MyToggleTab checkedTab;

	/**
	 * Counts tabs added as visible, while tabCount counts every added tab; both feed the weight in
	 * layoutTabs.
	 */
	private int checkedCount;
	private int tabCount;

	public MyToggleTab getCheckedTab()
	{
		return checkedTab;
	}

	public MyToggleTab addTabById(Activity activity, int id, View.OnClickListener listener, boolean visible)
	{
		MyToggleTab tab = (MyToggleTab) activity.findViewById(id);
		return addTab(tab, listener, visible);
	}

	public MyToggleTab addTabById(ViewGroup parent, int id, View.OnClickListener listener, boolean visible)
	{
		MyToggleTab tab = (MyToggleTab) parent.findViewById(id);
		return addTab(tab, listener, visible);
	}

	public MyToggleTab addTab(MyToggleTab tab, View.OnClickListener listener, boolean visible)
	{
		if (listener != null)
			tab.setOnClickListener(listener);
		tabs.add(tab);

		tab.setVisibility(visible ? View.VISIBLE : View.GONE);
		tabCount++;
		if (visible)
		{
			checkedCount++;
			// Only the first visible tab is kept, and clicks do not change checkedTab.
			if (checkedTab == null)
				checkedTab = tab;
		}

		return tab;
	}

	public MyToggleTab addTab(MyToggleTab tab, boolean visible)
	{
		return addTab(tab, null, visible);
	}

	/**
	 * An index out of range or a hidden tab falls back to clicking the first visible tab; when
	 * there is none, nothing happens.
	 */
	public void clickTab(int index)
	{
		if (tabs != null && index >= 0 && index < tabs.size())
		{
			MyToggleTab tab = (MyToggleTab) tabs.get(index);
			int visibility = tab.getVisibility();
			if (visibility == View.VISIBLE)
			{
				tab.performClick();
				return;
			}
		}

		if (checkedTab != null)
			checkedTab.performClick();
	}

	public MyToggleTab[] layoutTabs()
	{
		MyToggleTab[] result = new MyToggleTab[tabs.size()];
		tabs.toArray(result);
		MyToggleTab.createGroup(result);

		// Example: 5 tabs with 3 visible give (9 - 5) / (9 - 3) = 0.67; when all tabs are visible
		// the weight is 1.
		float weight = (9.0f - tabCount) / (9 - checkedCount);

		for (MyToggleTab tab : result)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
			layoutParams.weight = weight;
			tab.requestLayout();
		}

		return result;
	}
}
