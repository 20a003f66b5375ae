/*
 * Screen for the boss battle. It shows the called boss, that boss's reward items, and how many of
 * each of the two call scrolls the player holds. All values come from the shared ZombieWarState
 * singleton, and refreshBossInfo redraws the screen from it at the end of onCreate. Each call
 * button opens a confirmation dialog; confirming the first one runs requestCall(false), which asks
 * the server for a battle through BossInfoCallback. The fight button starts the battle through
 * BossWar.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class BossActivity extends BasicLayoutActivity
{
    private ImageView scroll1Icon;
    private ImageView scroll2Icon;
    private TextView scroll1Count;
    private TextView scroll2Count;

    private Button call1Button;
    private Button call2Button;
    private ImageButton fightButton;

    private TextView bossName;
    ImageView bossImage;
    private GridView rewardGrid;

    ZombieWarState bossState;
    BossCountdownTimer rewardAdapter;

    static GlobalType[] bossTypes = {GlobalType.dorck, GlobalType.medusa, GlobalType.rockman, GlobalType.blackdorck, GlobalType.darkrider, GlobalType.dololo};

    /**
     * Passes the scroll2 flag to the server's pick-battle request; the reply goes to
     * BossInfoCallback, which holds this activity.
     */
    void requestCall(boolean scroll2)
    {
        ServerRequest.pickBattle(scroll2, new BossInfoCallback(this)).start();
    }

    final void refreshBossInfo()
    {
        // bossLevel 0 means no boss has been called; any other value is used as the boss's
        // GlobalType id.
        if (bossState.bossLevel != 0)
        {
            GlobalType bossType = GlobalType.fromId(bossState.bossLevel);
            bossImage.setImageBitmap(LocalAssetsManager.loadTexture(bossType, 0));
            bossName.setText(ItemConfigs.INSTANCE.getDisplayName(bossType.getId()));

            // Rewards are looked up by the state's level with both other arguments -1. Only the
            // item ids are kept for the grid; a null result leaves the grid as it was.
            Reward[] rewards = AdventureLevelConfig.instance.getRewards(bossState.level, -1, -1);
            if (rewards != null)
            {
                int[] items = new int[rewards.length];
                for (int i = 0; i < items.length; ++i)
                    items[i] = rewards[i].id;
                rewardGrid.setVisibility(View.VISIBLE);
                RewardListAdapter rewardListAdapter = new RewardListAdapter(this, this, items);
                // One column per reward keeps every reward on a single row; for example, three
                // rewards give three columns.
                rewardGrid.setNumColumns(items.length);
                rewardGrid.setAdapter(rewardListAdapter);
            }
            // Clears the silhouette filter that an earlier no-boss refresh may have left on the
            // same image view.
            bossImage.setColorFilter(null);
            fightButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // resetBossInfo disables both call buttons, but the code after this branch re-enables
            // them from the scroll counts.
            resetBossInfo();
            // no boss called yet: show a dark silhouette
            bossImage.setImageBitmap(LocalAssetsManager.loadTexture(GlobalType.dorck, 0));
            bossImage.setColorFilter(UiUtils.getColor2(R.color.text_black), PorterDuff.Mode.SRC_IN);
        }

        int scroll1Num = ZombieWarState.getScroll1Count();
        int scroll2Num = ZombieWarState.getScroll2Count();
        scroll1Count.setText(String.valueOf(scroll1Num));
        scroll2Count.setText(String.valueOf(scroll2Num));

        // Runs after both branches, so it overrides resetBossInfo: each call button is enabled
        // only while its scroll count is not zero.
        call1Button.setEnabled(scroll1Num != 0);
        call2Button.setEnabled(scroll2Num != 0);
    }

    /**
     * Puts the screen in its no-boss state: both call buttons off, fight button gone, reward grid
     * invisible and "?" as the name.
     */
    final void resetBossInfo()
    {
        call1Button.setEnabled(false);
        call2Button.setEnabled(false);
        fightButton.setVisibility(View.GONE);
        rewardGrid.setVisibility(View.INVISIBLE);
        bossName.setText("?");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inflateContentById(R.layout.boss_war_view, R.string.boss_battle);

        scroll1Icon = (ImageView) findViewById(R.id.scroll1_image);
        scroll2Icon = (ImageView) findViewById(R.id.scroll2_image);

        scroll1Count = (TextView) findViewById(R.id.scroll1_count);
        scroll2Count = (TextView) findViewById(R.id.scroll2_count);

        bossImage = (ImageView) findViewById(R.id.boss_image);
        scroll1Icon.setImageBitmap(RewardItemLayout.getRewardBitmap(ZombieWarState.scroll1ItemId));
        scroll2Icon.setImageBitmap(RewardItemLayout.getRewardBitmap(ZombieWarState.scroll2ItemId));

        call1Button = (Button) findViewById(R.id.call1_button);
        call2Button = (Button) findViewById(R.id.call2_button);

        fightButton = (ImageButton) findViewById(R.id.fight_button);

        bossName = (TextView) findViewById(R.id.boss_name);
        rewardGrid = (GridView) findViewById(R.id.grid_view);
        // Shared singleton, so any change made through another holder of the instance shows at the
        // next refreshBossInfo.
        bossState = ZombieWarState.getInstance();

        fightButton.setOnClickListener(new BossFightClickListener(this));
        findViewById(R.id.info_button).setOnClickListener(new BossInfoClickListener(this));
        call1Button.setOnClickListener(new BossCallClickListener(this));
        // The two call buttons use different listeners: the second confirms through
        // BossRevealRunnable rather than requestCall(false).
        call2Button.setOnClickListener(new BossCallWarningClickListener(this));
        // Must come after every view and bossState are assigned, because refreshBossInfo reads all
        // of them.
        refreshBossInfo();
    }
}
