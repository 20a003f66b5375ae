/*
 * Row view for one zombie-war ranking entry, showing the rank, the player name, and a score drawn
 * as a bone icon followed by "x" and the number. Both constructors call init, which inflates the
 * layout, finds the three text views and attaches a click listener built from the row. setData
 * later fills the row or hides it.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ZombieRankItem extends LinearLayout
{
    private TextView rankText;
    private TextView nameText;
    private TextView scoreText;

    /**
     * Icon height in pixels, for 30 density-independent units.
     */
    private final int iconSize = UiUtils.toPixels(30.0f);
    /**
     * Entry last passed to setData; it may be null, in which case the row is hidden.
     */
    Ranking ranking;

    public ZombieRankItem(Context context)
    {
        super(context);
        init(context);
    }

    public ZombieRankItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(R.layout.zombie_rank_item, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.button_rect);

        rankText = (TextView) findViewById(R.id.item2);
        nameText = (TextView) findViewById(R.id.item3);
        scoreText = (TextView) findViewById(R.id.item4);

        setOnClickListener(new RankItemClickListener(this));
    }

    public void setData(Ranking ranking)
    {
        this.ranking = ranking;
        // A null ranking hides the row with GONE, so it takes no space in the list.
        if (ranking != null)
        {
            setVisibility(View.VISIBLE);
            rankText.setText(Integer.toString(ranking.rank));
            nameText.setText(ranking.name);
            // Score HTML is an image tag for the bone item at iconSize, then "x" and the score;
            // for example, a score of 120 shows the icon then "x120".
            String scoreString = new StringBuilder(String.valueOf(com.brarotra.fantasyland.ui.UiUtils.toImageTag(GlobalType.bone.getId(), iconSize))).append("x").append(ranking.score).toString();
            scoreText.setText(UiUtils.toHtml(scoreString));
        }
        else
            setVisibility(View.GONE);
    }
}
