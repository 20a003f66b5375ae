/*
 * Installed on each tab by ToggleTabSelector so that a performed click selects that tab in the
 * selector.
 */
package com.brarotra.fantasyland.controls;

class ToggleTabSelectListener implements ToggleTabListener
{
	final ToggleTabSelector selector;

	ToggleTabSelectListener(ToggleTabSelector selector)
	{
		this.selector = selector;
	}

	@Override
	public void onTabSelected(MyToggleTab tab)
	{
		selector.selectTab(tab);
	}
}
