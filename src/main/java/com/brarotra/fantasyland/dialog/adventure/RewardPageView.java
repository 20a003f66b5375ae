/*
 * One reward preview page: a vertical layout with up to two icons, a description and a grid of
 * reward images. setData loads each icon through ResourceManager when its id is positive and sets
 * the text. It then gives the grid a new RewardImageAdapter over the page's reward ids.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

class RewardPageView extends LinearLayout
{
	private GridView rewardGrid;
	private ImageView icon0;
	private ImageView icon1;
	private TextView descriptionView;

	public RewardPageView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.adven_prot_reward, this);
		setOrientation(LinearLayout.VERTICAL);

		icon0 = (ImageView) findViewById(R.id.item0);
		icon1 = (ImageView) findViewById(R.id.item1);
		descriptionView = (TextView) findViewById(R.id.des);
		rewardGrid = (GridView) findViewById(R.id.grid_view);
	}

	public void setData(RewardPageData data)
	{
		// Null data leaves the page showing whatever it showed before.
		if (data != null)
		{
			// An id of 0 or below hides the icon, so a page with icon0Id 0 shows only the second
			// icon.
			if (data.icon0Id > 0)
			{
				icon0.setImageBitmap(ResourceManager.instance.getBitmap(data.icon0Id));
				icon0.setVisibility(View.VISIBLE);
			}
			else
			{
				icon0.setVisibility(View.GONE);
			}
			if (data.icon1Id > 0)
			{
				icon1.setImageBitmap(ResourceManager.instance.getBitmap(data.icon1Id));
				icon1.setVisibility(View.VISIBLE);
			}
			else
			{
				icon1.setVisibility(View.GONE);
			}
			descriptionView.setText(data.description);
			// A new adapter on each call replaces the grid's contents with this page's rewards.
			RewardImageAdapter adapter = new RewardImageAdapter(getContext(), data.rewardIds);
			rewardGrid.setAdapter(adapter);
		}
	}
}
