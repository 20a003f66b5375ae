/*
 * Keeps one tab of a fixed array checked: the constructor numbers each tab, links it back to the
 * selector, and installs a listener that routes performed clicks into selectTab.
 */
package com.brarotra.fantasyland.controls;

public class ToggleTabSelector
{
	private MyToggleTab[] tabs;
	boolean dirty;
	private MyToggleTab selectedTab;

	public ToggleTabSelector(MyToggleTab[] tabs)
	{
		this.tabs = tabs;

		int index = 0;
		for (MyToggleTab tab : tabs)
		{
			tab.index = index;
			tab.tabGroup = this;
			tab.setOnPerformClickListener(new ToggleTabSelectListener(this));
			index++;
		}
	}

	final void selectTab(MyToggleTab tab)
	{
		for (MyToggleTab eachTab : tabs)
		{
			if (eachTab == tab)
			{
				selectedTab = tab;
				tab.setCheckState(true);
			}
			else
				eachTab.setCheckState(false);
		}
	}

	/**
	 * Runs only while dirty and reads measured icon sizes, so it belongs after layout. Example: a
	 * 40 by 50 icon gives 36 and 18, each with a floor of 16, and every tab gets the largest
	 * values found.
	 */
	public void updateTextSizes()
	{
		if (!dirty)
			return;

		float maxTextSize = 16.0f;
		float maxDescSize = 16.0f;

		for (MyToggleTab tab : tabs)
		{
			float textSize = tab.iconView.getMeasuredWidth() * 0.9f;
			if (textSize > maxTextSize)
				maxTextSize = textSize;

			float descSize = tab.iconView.getMeasuredHeight() * 0.36f;
			if (descSize > maxDescSize)
				maxDescSize = descSize;
		}

		for (MyToggleTab tab : tabs)
			tab.fitTextSize(maxTextSize, maxDescSize);

		dirty = false;
	}

	public MyToggleTab getSelectedTab()
	{
		return selectedTab;
	}
}
