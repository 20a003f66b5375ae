/*
 * Shows a grid of production entries for a gold or crystal mine. The constructor creates the grid
 * and adapter once, and each setBuilding call picks the resource from the building type, sets the
 * title and loads that resource's product config into the adapter.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.GridView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ProductTimeDialog extends BaseDialog
{
	private ProductAdapter adapter;
	private GridView gridView;
	BuildingItem building;

	public ProductTimeDialog(HandlerActivity activity)
	{
		super(activity, R.layout.product_time_view);
		gridView = (GridView) getContentView();
		adapter = new ProductAdapter(this, activity);
		setWidthRatioFixedHeight(0.75f);
	}

	public void setBuilding(BuildingItem building)
	{
		// A null building queues a dismiss task and returns, so the previously stored building is
		// kept.
		if (building == null)
		{
			HandlerActivity.postTask(new DismissRunnable(this));
			return;
		}

		this.building = building;
		GlobalType globalType;
		int iconId;
		switch (building.getType())
		{
		case gold_mine:
			globalType = GlobalType.gold;
			iconId = R.drawable.bag_gold;
			break;
		case crystal_mine:
			globalType = GlobalType.crystal;
			iconId = R.drawable.bag_crystal;
			break;
		// Other building types return after the building is stored, leaving the title and grid as
		// they were.
		default:
			return;
		}

		// The title uses the first entry of the resource's name string array.
		String title = UiUtils.getStringArray(ItemConfigs.INSTANCE.getConfigOf(globalType).nameResId)[0];
		setTitleText((CharSequence) UiUtils.formatResource(R.string.produce, title), iconId);
		ProductConfig productConfig = building.getData().findProductConfig(globalType);
		adapter.setProduct(productConfig);
		gridView.setAdapter(adapter);
	}
}
