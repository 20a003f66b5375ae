/*
 * Shows the outcome of an adventure battle: win or loss, rating or score, normal and extra reward
 * lists, and replay and revive buttons. populate reads the battle results that HandlerActivity
 * holds under string keys, using take-style calls, and fills every view. It ends in showResult,
 * which records the level rating and queues the result sound while a war is still being fought.
 * The replay and revive listeners in this package read replay and soldiers directly.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.adventure.RatingControl;
import com.brarotra.fantasyland.backpack.ItemActionHelper;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class AdventureRewardDialog extends PerformanceDialog
{
    protected WarReplayData replay;
    protected FightingInfoData$FightingType fightType;
	protected RatingControl ratingControl;
	protected TextView scoreText;
	protected TextView item2;
    
	protected RewardItemLayout normalRewardList;
	protected RewardItemLayout patchRewardList;
    
    /**
     * Soldier ids left after WarResultDialog2.filterRewards. They are handed to the revive flow,
     * and null hides the revive button.
     */
    Integer[] soldiers;
    
	public AdventureRewardDialog(HandlerActivity activity)
	{
		super(activity, R.layout.adventure_reward_view);
		ratingControl = (RatingControl) findViewById(R.id.ratingControl);
		scoreText = (TextView) findViewById(R.id.scoreText);
		item2 = (TextView) findViewById(R.id.item2);
		normalRewardList = (RewardItemLayout) findViewById(R.id.norRewardList);
		patchRewardList = (RewardItemLayout) findViewById(R.id.patchRewardList);
        setOnCancelListener(new AdventureRewardCancelListener(this));
        setRightButton(R.drawable.button_replay, R.drawable.round_gold, new AdventureReplayClickListener(this));
        setLeftButton(R.drawable.button_revive, R.drawable.round_gold, new AdventureReviveClickListener(this));
        // scoreView comes from the base class and may be absent. Tapping one of its items
        // dismisses this dialog.
        if (scoreView != null)
        	scoreView.setOnItemClicked(new AdventureRewardDismissRunnable(this));
	}

    public void populate()
    {
    	boolean win = HandlerActivity.takeBoolean("win", false);
    	soldiers = (Integer[]) HandlerActivity.takeValue("soldiers_d");
    	soldiers = WarResultDialog2.filterRewards(soldiers);
    	// Revive is offered only when filtered soldiers remain.
    	setLeftButtonVisible(soldiers != null);
    	
        boolean xp = HandlerActivity.takeBoolean("xp", false);
        int[] rewardIds = HandlerActivity.takeIntArray("rew");
        // A missing or empty reward array hides the whole panel instead of showing an empty list.
        if (rewardIds != null && rewardIds.length > 0)
        {
        	findViewById(R.id.norRewardPanel).setVisibility(View.VISIBLE);
        	normalRewardList.setMaxRowSlots(4);
            normalRewardList.setShowZero(true);
            normalRewardList.setShowPositive(true);
        	// The xp flag marks this list's experience as doubled.
        	normalRewardList.setDoubelExp(xp);
            normalRewardList.setRewards(rewardIds);
        }
        else
        	findViewById(R.id.norRewardPanel).setVisibility(View.GONE);
        
        // The "rob_rew" rewards fill the second panel. That panel hides values and never gets the
        // double-experience flag.
        rewardIds = HandlerActivity.takeIntArray("rob_rew");
        if (rewardIds != null && rewardIds.length > 0)
        {
        	findViewById(R.id.patchRewardPanel).setVisibility(View.VISIBLE);
        	patchRewardList.setMaxRowSlots(4);
        	patchRewardList.setShowZero(true);
        	patchRewardList.setHideValue(true);
        	patchRewardList.setShowPositive(true);
            patchRewardList.setRewards(rewardIds);
        }
        else
        	findViewById(R.id.patchRewardPanel).setVisibility(View.GONE);
        
        // item2 is shown only while ItemActionHelper reports equipment as full.
        item2.setVisibility(ItemActionHelper.isEquipFull() ? View.VISIBLE : View.GONE);
        
        showResult(win);
        
        // The score view is shown only after a loss.
        setScoreVisible(!win);
    }
    
	protected void showResult(boolean win)
	{
        // Replay data also sets fightType; without it, fightType is cleared.
        replay = (WarReplayData) HandlerActivity.takeValue("play_b");
        // The replay button is flagged visible only when replay data was handed over.
        setRightButtonVisibleFlag(replay != null);
        fightType = replay != null ? replay.fightType : null;
        
        setResult(win);
        
    	// Boss fights show a fixed end text in place of the rating. They skip the score, the
    	// rating record and the result sound.
    	if (fightType == FightingInfoData$FightingType.Boss)
    	{
            ratingControl.setVisibility(View.GONE);
        	scoreText.setVisibility(View.VISIBLE);
        	scoreText.setText(R.string.war_end);
    	}
    	else
    	{
            ratingControl.setVisibility(View.VISIBLE);
        	scoreText.setVisibility(View.VISIBLE);
        	int rating = HandlerActivity.takeInt("rat", 0);
        	ratingControl.setRating(rating);
        	int score = HandlerActivity.takeInt("score", 0);
			// A negative score stands for a try count: -3 is shown as try count 3, while 120 is
			// shown as score 120.
			if (score >= 0)
			{
		        scoreText.setText(UiUtils.formatResource(R.string.adventure_win_score, score + ""));
			}
			else
			{
				score = -score;
		        scoreText.setText(UiUtils.formatResource(R.string.adventure_win_trycount, score + ""));
			}
			
	        // A live flag other than -1 replaces the score text set just above with the
	        // banner-left text.
	        int liveFlag = HandlerActivity.takeInt("live_flag", -1);
	        if (liveFlag != -1)
    	        scoreText.setText(UiUtils.formatResource(R.string.banner_left, Integer.toString(liveFlag)));

    		// The rating is recorded against the level id, which is 0 when none was passed.
    		int id = HandlerActivity.takeInt("id", 0);
    		AdventureLevelConfig.instance.recordRating(id, rating);

            // Music is paused and the result sound task is queued only while a war is still in
            // progress.
            if (GameManager.instance.isWarFighting())
    		{
    			SoundManager.instance.pauseMusic();
    			EventManager.instance.enqueue(new PlayResultSoundTask(this, win));
    		}
    	}
	}
}
