/*
 * Click handler that switches the arena activity to the fight button's tab, gives its lower panel
 * the rounded background, shows the player's own entry and redraws the fight view.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland_cn.uc.R;

class ArenaSelectListener implements View.OnClickListener {

    final ArenaActivity activity;

    ArenaSelectListener(ArenaActivity arenaActivity) {
        activity = arenaActivity;
    }

    @Override
    public void onClick(View v) {
        activity.setTabIndex(activity.fightButton.getIndex());
        activity.downLayout.setBackgroundResource(R.drawable.bk_round);
        activity.selfItem.setVisibility(View.VISIBLE);
        activity.refreshFightView();
    }
}
