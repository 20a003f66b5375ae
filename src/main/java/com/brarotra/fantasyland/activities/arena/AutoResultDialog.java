/*
 * Shows the outcome of a batch of automatic arena fights. onStart reads the result array and
 * finish state stored under re and fini, sums rewards and soldier losses across all fights into
 * SparseIntArrays, and shows the totals in a reward panel and a lost-soldier gallery, with one row
 * per fight in a list backed by AutoResultAdapter. The stop button is visible only when the batch
 * ended in the LackSoldier state.
 */
package com.brarotra.fantasyland.activities.arena;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.war.conquer.WarriorGalleryItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class AutoResultDialog extends BaseDialog {
    /**
     * Field initializers run after the BaseDialog constructor returns, so these lookups rely on
     * that constructor having set up the auto_arena_view layout.
     */
    private ListView list = (ListView) findViewById(R.id.list);
    private RewardItemLayout rewardsPanel = (RewardItemLayout) findViewById(R.id.rewards_panel);
    private AutoResultAdapter adapter;

    public AutoResultDialog(HandlerActivity owner) {
        super(owner, R.layout.auto_arena_view);
        adapter = new AutoResultAdapter(this, getContext());
        list.setAdapter(adapter);
        setWidthRatioFixedHeight(0.6F);
        setOnCancelListener(new AutoResultCancelListener(this));
    }

    /**
     * Sums counts per reward id; SparseIntArray.get yields 0 for an id not yet seen, so two
     * rewards with id 5 and counts 3 and 4 total 7.
     */
    private void addFightRewards(SparseIntArray result, Reward[] arenaAutoResult) {
        if (arenaAutoResult == null)
            return;
        for (Reward reward : arenaAutoResult) {
            int id = reward.id;
            int count = reward.count;
            result.put(id, result.get(reward.id) + count);
        }
    }

    // dead holds pairs of soldier type id and count
    private void addDeadCounts(SparseIntArray result, Integer[] deadResult) {
        if (deadResult == null)
            return;
        // Integer division drops an unpaired trailing entry; the array 1, 10, 2, 5, 1, 3 gives
        // type 1 with 13 and type 2 with 5.
        int count = deadResult.length / 2;
        for (int i = 0; i < count; ++i) {
            int type = deadResult[i * 2];
            result.put(type, deadResult[i * 2 + 1] + result.get(type));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        ArenaActivity.ArenaState state = (ArenaActivity.ArenaState) getSerializable("fini");
        ArenaAutoResult[] dataResults = (ArenaAutoResult[]) getSerializable("re");
        findViewById(R.id.auto_arena_stop).setVisibility(state == ArenaActivity.ArenaState.LackSoldier ? View.VISIBLE : View.GONE);

        // Reset before the loop so the flag from an earlier start of this dialog does not linger;
        // any single double-exp fight turns it back on.
        rewardsPanel.setDoubelExp(false);
        SparseIntArray rewardsMap = new SparseIntArray();
        SparseIntArray deadMap = new SparseIntArray();
        for (ArenaAutoResult result : dataResults) {
            addFightRewards(rewardsMap, result.fightRewards);
            addDeadCounts(deadMap, result.dead);
            if (result.isDoubleExp)
                rewardsPanel.setDoubelExp(true);
        }

        WarriorGalleryItem lost = (WarriorGalleryItem) findViewById(R.id.soldier_lost);
        if (deadMap.size() > 0) {
            CastleItemSlot[] slots = new CastleItemSlot[deadMap.size()];
            ArmyData data = DataManager.instance.getArmyData();
            // SparseIntArray keeps keys sorted, so slots appear in ascending soldier type id, each
            // paired with the current soldier level from ArmyData.
            for (int i = 0; i < slots.length; ++i) {
                GlobalType type = GlobalType.fromId(deadMap.keyAt(i));
                slots[i] = new CastleItemSlot(type, deadMap.valueAt(i), data.getSoldierLevel(type));
            }
            lost.setWarriors(slots, true, true);
            lost.setVisibility(View.VISIBLE);
        } else {
            lost.setVisibility(View.GONE);
        }

        // Rewards are likewise ordered by ascending id, and an empty map gives an empty array.
        Reward[] rewards = new Reward[rewardsMap.size()];
        for (int i = 0; i < rewards.length; ++i)
            rewards[i] = new Reward(rewardsMap.keyAt(i), rewardsMap.valueAt(i));
        rewardsPanel.setRewards(rewards);
        adapter.setResults(dataResults);
        adapter.notifyDataSetChanged();
    }
}
