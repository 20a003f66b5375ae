/*
 * One reward cell for BossActivity: inflates rewards_panel_item into this LinearLayout, hides its
 * text, and shows only the reward picture chosen by setReward.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland_cn.uc.R;

class RewardItemView extends LinearLayout
{
    private ImageView rewardImage;
    final BossActivity activity;

    public RewardItemView(BossActivity boss, Context context)
    {
        super(context);
        activity = boss;
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.rewards_panel_item, this);

        // The text view is hidden once, at inflate time, so every cell shows an icon only.
        View textView = findViewById(R.id.rewardText);
        textView.setVisibility(View.GONE);
        rewardImage = (ImageView) findViewById(R.id.rewardImage);
    }

    public void setReward(int id)
    {
        // Gets the bitmap for the reward id from RewardItemLayout, replacing any image from an
        // earlier binding of a recycled cell.
        rewardImage.setImageBitmap(RewardItemLayout.getRewardBitmap(id));
    }
}
