/*
 * Shows the inactive gamble event panel: a fixed rule text plus the icon, name, alliance and
 * server of the ranking entry GambleConfig holds, with "----" placeholders when it holds none.
 * refresh runs at construction and can be called again after GambleConfig changes.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class GambleActivityInactiveView extends LinearLayout {

	private TextView username;
	private TextView allianceInfo;
	private ImageView icon;
	private TextView serverList;

	public GambleActivityInactiveView(Context context) {
		super(context);
		initViews(context);
	}

	public GambleActivityInactiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.gamble_act_inactive, this);
		icon = (ImageView) findViewById(R.id.icon);
		
		username = (TextView) findViewById(R.id.username);
		allianceInfo = (TextView) findViewById(R.id.alliaInfo);
		serverList = (TextView) findViewById(R.id.serverList);

		TextView item1 = (TextView) findViewById(R.id.item1);
		// The rule string is rendered as HTML.
		item1.setText(UiUtils.toHtml(UiUtils.getString2(R.string.gamble_activity_rule)));
		findViewById(R.id.item0).setOnClickListener(new InactiveClickListener(this));
		refresh();
	}

	public void refresh() {
		Ranking ranking = GambleConfig.instance.getRanking();
		// With no ranking, icon index -1 and no VIP mark are passed and every text is reset, so a
		// refresh after the ranking disappears clears the old values.
		if (ranking != null) {
			UserIconHelper.setUserIcon(icon, ranking.iconIndex, false, ranking.isVip());
			username.setText(ranking.name);
			allianceInfo.setText(ranking.allianceName);
			serverList.setText(ranking.serverName);
		}
		else {
			UserIconHelper.setUserIcon(icon, -1, false, false);
			username.setText("----");
			allianceInfo.setText("----");
			serverList.setText("----");
		}
	}
}
