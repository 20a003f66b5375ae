/*
 * Activity that takes the display name of the alliance warehouse item as its title and puts a
 * single AllianceResourceControl in its content host.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class AllianceContributionActivity extends BasicLayoutActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateContentWithTitle(R.layout.alliance_contribution_view, ItemConfigs.getItemDisplayName(GlobalType.alli_warehouse.getId()));
		RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.contentHost);
		contentLayout.addView(new AllianceResourceControl(this));
	}
}
