/*
 * Compound view that inflates its own layout and shows one building type's icon, count and level
 * label.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

public class BuildingCountView extends RelativeLayout
{
	private ImageView icon;
	private TextView countText;
	private TextView levelText;

	/**
	 * Both constructors inflate the layout, so the child views exist for setBuildingInfo either
	 * way.
	 */
	public BuildingCountView(Context context)
	{
		super(context);
		initView(context);
	}

	public BuildingCountView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.building_count, this);

		icon = (ImageView)findViewById(R.id.icon);
		countText = (TextView)findViewById(R.id.count);
		levelText = (TextView)findViewById(R.id.level);
	}

	/**
	 * The label shows level + 1, so a level of 0 displays as 1. The icon comes from the item
	 * config looked up by typeId.
	 */
	public void setBuildingInfo(int typeId, int level, int count)
	{
		countText.setText(Integer.toString(count));
		levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1)));
		Bitmap bitmap = ItemConfigs.INSTANCE.getItemConfig(typeId).getBitmap();
		icon.setImageBitmap(bitmap);
	}
}
