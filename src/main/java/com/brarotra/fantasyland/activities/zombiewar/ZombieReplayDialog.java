/*
 * Result dialog for a zombie war replay, built on WarResultDialog2: populate() marks the result as
 * a win every time, reads the kill and soldier arrays and the replay data from serialized extras,
 * and fills both warrior galleries and the reward panel.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog2;
import com.brarotra.fantasyland_cn.uc.R;

public class ZombieReplayDialog extends WarResultDialog2
{
    boolean loaded;
    
    public ZombieReplayDialog(HandlerActivity activity)
    {
        super(activity);
        setRightButton(R.drawable.button_replay, R.drawable.round_gold, new ReturnToSceneClickListener(this));
        setOnDismissListener(new ExitDismissListener(this));
    }

    @Override
    protected void populate()
    {
        setResult(true);
        kills = (Integer[]) getSerializable("kil");
        // The "kil" array goes to the enemy gallery (left false) and "soldiers_d" to the player's
        // gallery (left true), through the showWarriors override below.
        showWarriors(toWarriors(kills), false);
        soldiers = (Integer[]) getSerializable("soldiers_d");
        showWarriors(toWarriors(soldiers), true);
        replay = (WarReplayData) getSerializable("play_b");
        
        View rewardLayout = findViewById(R.id.war_reward);
        // The layout may lack the reward panel; the reward is shown only when war_reward is found.
        if(rewardLayout != null)
            showReward(rewardLayout, (RewardItemLayout)findViewById(R.id.war_reward_item));
        
        loaded = true;
        
        findViewById(R.id.rob_reward).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showWarriors(CastleItemSlot[] itemSlots, boolean left)
    {
        (left ? selfGallery : enemyGallery).setWarriors(itemSlots, left, false);
    }

}
