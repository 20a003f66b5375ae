/*
 * Click handler for the skill tab: shows the skill content in the shared StoreLayout, then hides
 * its bottom panel.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class SkillTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	SkillTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		layout.showTabContent(Tab.SkillTab);
		layout.bottomPanel.setVisibility(View.GONE);
	}
}
