/*
 * A horizontal row showing one ranked player as the gamble hero: level, highlighted name with
 * optional server, a rank line, a fixed image and the player's icon. setData fills it and does
 * nothing for null, leaving the earlier content in place.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class GambleHeroItem extends LinearLayout
{
	public GambleHeroItem(Context context)
	{
		super(context);
		initViews(context);
	}
	
	public GambleHeroItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.gamble_hero_item, this);
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.gamble_scorebar_bk);
	}
	
	/**
	 * Views are looked up on every call, not cached. Levels display one higher than stored, so
	 * level 9 shows as 10.
	 */
	public void setData(Ranking player)
	{
		if (player == null)
			return;
		
		TextView levelText = (TextView)findViewById(R.id.level);
		levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(player.level + 1)));
		
		TextView nameText = (TextView)findViewById(R.id.name);
		// The name line is HTML: label, a non-breaking space, the name in light yellow, then "
		// (server)" only when serverName is non-null.
		StringBuilder builder = new StringBuilder();
		builder.append(UiUtils.getString2(R.string.gamble_hero));
		builder.append("&nbsp;");
		builder.append(com.brarotra.fantasyland.ui.UiUtils.wrapLightYellow(player.name));
		if (player.serverName != null)
		{
			builder.append("&nbsp;");
			builder.append('(');
			builder.append(player.serverName);
			builder.append(')');
		}
		
		nameText.setText(UiUtils.toHtml(builder.toString()));

		TextView resultText = (TextView)findViewById(R.id.result_text);
		resultText.setText(UiUtils.formatResource(R.string.gamble_online_act_title, Integer.toString(player.rank)));

		((ImageView) findViewById(R.id.image_view)).setImageBitmap(ResourceManager.instance.getBitmap(Integer.valueOf(R.drawable.gamble_god)));

		ImageView icon = (ImageView)findViewById(R.id.icon);
		// The VIP flag is always false here, unlike GambleActivityInactiveView, which passes
		// ranking.isVip().
		UserIconHelper.setUserIcon(icon, player.iconIndex, false, false);
	}
}
