/*
 * Shows one ranking entry as a clickable horizontal row: user icon, display name, rank line, level
 * and alliance name. setData fills the row from a Ranking and hides the whole row when given null.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.configs.ChampionStatus;
import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ChampionHeroItem extends LinearLayout
{
    private ImageView iconView;
    private TextView levelText;
    private TextView usernameText;
    private TextView allianceText;
    private TextView infoText;

    public ChampionHeroItem(Context context)
    {
        super(context);
        init(context);
    }

    public ChampionHeroItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.champion_hero_item, this);

        setOrientation(HORIZONTAL);
        // Orientation and background are set in code after inflation and apply to this row itself,
        // which is the root the layout is inflated into.
        setBackgroundResource(R.drawable.button_board);

        iconView = (ImageView) findViewById(R.id.icon);
        levelText= (TextView) findViewById(R.id.level);
        usernameText = (TextView) findViewById(R.id.username);
        allianceText = (TextView) findViewById(R.id.name);
        infoText = (TextView) findViewById(R.id.info);
    }

    /**
     * The rank text uses the cross-server format only when settings exist and crossServer is set;
     * null settings fall back to the local format. Level is shown one higher than stored, so 0
     * displays as 1.
     */
    public void setData(Ranking ranking)
    {
        if (ranking != null)
        {
            UserIconHelper.setUserIcon(iconView, ranking.iconIndex, false, ranking.isVip());
            usernameText.setText(ranking.getDisplayName());
            ChampionStatus settings = ChampionConfig.instance.getSettings();
            if (settings != null && settings.crossServer)
                infoText.setText(UiUtils.formatResource(R.string.champion_cos_top_title, Integer.toString(ranking.rank)));
            else
                infoText.setText(UiUtils.formatResource(R.string.champion_top_title, Integer.toString(ranking.rank)));
            levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(ranking.level + 1)));
            allianceText.setText(ranking.allianceName);
            // Each call sets a new listener bound to this ranking, replacing the previous one, and
            // makes the row visible again after an earlier null call hid it.
            setOnClickListener(new ChampionHeroFriendClickListener(this, ranking));
            setVisibility(View.VISIBLE);
        }
        else
            setVisibility(View.GONE);

    }
}
