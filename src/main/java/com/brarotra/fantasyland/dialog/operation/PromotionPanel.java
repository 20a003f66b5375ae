/*
 * Panel that shows an activity's description and, when DataManager reports promotions, a list of
 * its promotion packages. Otherwise the list is hidden.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PromotionPanel extends ActivityPanelView
{
	public PromotionPanel(Context context, OnlineActivity activity)
	{
		super(context, R.layout.promo_view, activity);
	}
	
	@Override
	public void bindActivity(OnlineActivity activity)
	{
		if (activity != null)
		{
			ListView list = (ListView)findViewById(R.id.list);
			TextView description = (TextView)findViewById(R.id.description);
			description.setText(UiUtils.toHtml(activity.getDescription()));
			
			// get promotion packages
			if (DataManager.instance.hasPromotions())
			{
				list.setVisibility(View.VISIBLE);
				list.setAdapter(new PromotionPackageAdapter(PromotionPanel.this, getContext(), DataManager.instance.getPromotionPackages()));
			}
			else
			{
				list.setVisibility(View.GONE);
			}
		}
	}
}
