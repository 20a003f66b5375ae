/*
 * Panel that shows an activity's new-player boxes in a grid backed by PromoBoxGridSource.
 * bindActivity fills the grid starting at index 0. It returns early when the activity or its box
 * list is null, leaving whatever the grid showed before.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland_cn.uc.R;

public class PromoGiftPackageView extends ActivityPanelView
{
	private GridItem promoBoxes;

	public PromoGiftPackageView(Context context, OnlineActivity activity)
	{
		super(context, R.layout.new_comer_promo_gift_package_view, activity);
		promoBoxes = (GridItem) findViewById(R.id.promo_boxes);
		promoBoxes.setSource(new PromoBoxGridSource(this));
	}

	@Override
	public void bindActivity(OnlineActivity activity)
	{
		if (activity == null || activity.getNewPlayerBoxes() == null)
		{
			return;
		}

		promoBoxes.fillItems(activity.getNewPlayerBoxes(), 0);
	}
}
