/*
 * Fight button handler for the boss screen; it starts the boss battle through BossWar.startBoss,
 * without reading the activity it holds.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.war.battlemode.BossWar;

class BossFightClickListener implements View.OnClickListener
{
    final BossActivity activity;

    BossFightClickListener(BossActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        BossWar.startBoss();
    }
}
