/*
 * Main zombie-war screen. It shows a warrior list and refresh counter drawn from the shared
 * ZombieWarState, plus a daily or weekly ranking list. onCreate wires the buttons and draws the
 * warrior list. It then links the two ranking toggles and clicks "today" so the first ranking
 * loads. Ranking replies come through RankingCallback into showRanking. clearRankCache drops the
 * two TimedCache entries for the day and week rankings.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class ZombieWarActivity extends HandlerActivity
{
    private TextView leftCountText;

    private ZombieWarriorAdapter warriorAdapter;
    private ListView warriorList;
    private ListView rankList;
    private TextView noWarriorText;
    private TextView selfRankText;
    private View randomButton;

    ZombieWarState state;

    public static void clearRankCache()
    {
        TimedCache.INSTANCE.remove("zombie_rank_today");
        TimedCache.INSTANCE.remove("zombie_rank_week");
    }

    /**
     * type is handed to RankingCallback together with the activity; the server request itself
     * takes only the callback.
     */
    void requestZombieWar(int type)
    {
        ServerRequest.zombieRanks(new RankingCallback(this, type)).start();
    }

    void showRanking(LinkedList<Ranking> rankings)
    {
        RankListAdapter adapter = new RankListAdapter(this, this);
        int size;
        // Needs at least one entry, because the last one is the player's own ranking and the rest
        // fill the list. For example, 11 entries give 10 list rows plus the self line.
        if (rankings != null && (size = rankings.size()) > 0)
        {
            // the last entry is the player's own ranking
            adapter.setRanks(rankings.subList(0, size - 1) );
            Ranking rank = rankings.get(size - 1);
            Reward reward = new Reward(GlobalType.bone, rank.score);
            // A rank below 1 is shown as "---"; the player's score is formatted as a compact bone
            // reward.
            selfRankText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.self_rank, rank.rank < 1 ? "---" : Integer.toString(rank.rank), Reward.formatRewardsCompact(new Reward[]{reward}))));
        }
        else
            selfRankText.setText(null);
        rankList.setAdapter(adapter);
    }

    final void refreshWarriorList()
    {
        // A finished war shows the done text and disables both buttons, whatever soldiers the
        // state still holds.
        if (!state.finished)
        {
            leftCountText.setText(UiUtils.formatResource(R.string.random_count, String.valueOf(state.refreshCount)));
            // type id / count pairs
            int[] soldiers = state.soldiers;
            if (soldiers.length > 0)
            {
                noWarriorText.setVisibility(View.GONE);
                warriorList.setVisibility(View.VISIBLE);
                // Turns the flat array into pairs. For example, {3, 10, 7, 4} gives type 3 x 10
                // and type 7 x 4. A trailing odd element is dropped by the integer division.
                WarriorCount[] warriorCounts = new WarriorCount[state.soldiers.length / 2];
                for (int i = 0; i < warriorCounts.length; ++i)
                    warriorCounts[i] = new WarriorCount(GlobalType.fromId(soldiers[i * 2]), soldiers[i * 2 + 1]);

                // The items are set with a null click listener, and notifyDataSetChanged makes the
                // list redraw with them.
                warriorAdapter.setWarriors(warriorCounts, null);
                warriorAdapter.notifyDataSetChanged();
                findViewById(R.id.confirm_button).setEnabled(true);
            }
            else
            {
                noWarriorText.setVisibility(View.VISIBLE);
                warriorList.setVisibility(View.GONE);
                findViewById(R.id.confirm_button).setEnabled(false);
            }
            // Refresh stays enabled while refreshCount is not zero.
            randomButton.setEnabled(state.refreshCount != 0);
        }
        else
        {
            leftCountText.setText(R.string.zombie_done);
            randomButton.setEnabled(false);
            findViewById(R.id.confirm_button).setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zombie_war_view);

        leftCountText = (TextView) findViewById(R.id.left_count);

        warriorList = (ListView) findViewById(R.id.warrior_list);
        noWarriorText = (TextView) findViewById(R.id.no_warrior_text);
        selfRankText = (TextView) findViewById(R.id.ranking_self);

        warriorAdapter = new ZombieWarriorAdapter(this);
        warriorList.setAdapter(warriorAdapter);

        rankList = (ListView) findViewById(R.id.ranklistview);
        findViewById(R.id.confirm_button).setOnClickListener(new ZombieWarInfoListener(this));
        // The confirm button gets ZombieWarInfoListener and the random button ZombieStartListener;
        // randomButton, looked up below, is this same view.
        findViewById(R.id.random_button).setOnClickListener(new ZombieStartListener(this));
        findViewById(R.id.info_button).setOnClickListener(new ZombieTipListener(this));
        findViewById(R.id.back_button).setOnClickListener(new CloseListener(this));
        randomButton = findViewById(R.id.random_button);

        state = ZombieWarState.getInstance();
        // state must be assigned before this call, because refreshWarriorList reads it.
        refreshWarriorList();

        MyToggleTextButton todayButton = (MyToggleTextButton) findViewById(R.id.item0);
        todayButton.setOnClickListener(new TodayRankClickListener(this));
        MyToggleTextButton weekButton = (MyToggleTextButton) findViewById(R.id.item1);
        weekButton.setOnClickListener(new WeekRankClickListener(this));

        // Links the two toggles as one group before the click below.
        MyToggleTextButton.linkGroup(new MyToggleTextButton[]{todayButton, weekButton});
        // Simulates a tap on "today" so its listener runs as soon as the screen opens.
        todayButton.performClick();
    }
}
