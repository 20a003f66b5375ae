/*
 * Small panel with a player's icon, win count and rank, filled by setData from a PlayerInfo.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.gamble.PlayerInfo;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;

public class GamblePlayerBasicInfo extends LinearLayout {

    private TextView winText;

    private TextView rankingText;

    private ImageView iconView;

    public GamblePlayerBasicInfo(Context context) {
        super(context);
        initViews();
    }

    public GamblePlayerBasicInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gamble_act_player, this);

        setBackgroundResource(R.drawable.trans_black);

        winText = (TextView) findViewById(R.id.win);
        rankingText = (TextView) findViewById(R.id.ranking);
        iconView = (ImageView) findViewById(R.id.icon_from);
    }

    /**
     * A null PlayerInfo shows "--" for both numbers but leaves the icon as it was. A rank of 0 or
     * less also shows "--" instead of a number.
     */
    public void setData(PlayerInfo playerInfo) {
        if (playerInfo != null) {
            // A positive vip value turns on the icon helper's last flag; zero or negative leaves
            // it off.
            UserIconHelper.setUserIcon(iconView, playerInfo.icon, false, playerInfo.vip > 0);

            winText.setText(Integer.toString(playerInfo.wins));
            if (playerInfo.rank > 0) {
                rankingText.setText(Integer.toString(playerInfo.rank));
            }
            else {
                rankingText.setText("--");
            }
        }
        else {
            winText.setText("--");
            rankingText.setText("--");
        }
    }
}
