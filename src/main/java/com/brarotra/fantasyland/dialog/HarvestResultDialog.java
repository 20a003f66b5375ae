/*
 * Shows the outcome of a harvest in a dialog. showHarvest hands a server JSON object to
 * buildItems, which turns its flat harvest and upd arrays into tooltip rows for the list adapter.
 * In the same pass it totals gold, crystal, mojo, stone and a population-weighted p amount into
 * the rewards list. Harvested items are merged by id and listed before upgrades. The dismiss
 * listener is given this dialog, so it can reach those totals when the dialog closes.
 */
package com.brarotra.fantasyland.dialog;

import android.graphics.Bitmap;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.controls.ItemAdapter;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONObject;

public class HarvestResultDialog extends BaseDialog {

    /**
     * Holds only the non-zero currency totals from the latest buildItems call, in the fixed order
     * gold, crystal, mojo, stone, p.
     */
    ArrayList<RewardEntry> rewards = new ArrayList<RewardEntry>();
    private ListView listView;
    private ItemAdapter adapter;

    public HarvestResultDialog(HandlerActivity handlerActivity) {
        super(handlerActivity, R.layout.harvest_result);

        setTitle2(R.string.harvest_state);
        // The harvest_result layout's root must be a ListView, or this cast fails during
        // construction.
        listView = (ListView) getContentView();
        adapter = new ItemAdapter(getContext());
        listView.setAdapter(adapter);

        setOnDismissListener(new RewardDismissListener(this));
        setFixedWidth(200);
    }

    /**
     * Drops totals of zero or less, so a currency the harvest never touched gets no entry.
     */
    private void addReward(RewardEntry reward) {
        if (reward.count > 0)
            rewards.add(reward);
    }

    private TooltipInfo[] buildItems(JSONObject jsonPrep) {
        int[] harvest = JsonUtils.optIntArray(jsonPrep, "harvest");
        int[] upd = JsonUtils.optIntArray(jsonPrep, "upd");

        TreeMap<Integer, RewardEntry> rewardMap = new TreeMap<Integer, RewardEntry>();
        if (harvest != null) {
            // Entries come as id, count pairs, and halving the length skips a trailing unpaired
            // value. Repeated ids are summed: [7,2,7,3] gives one entry for id 7 with count 5. The
            // TreeMap keeps rows in ascending id order.
            for (int i = 0; i < harvest.length / 2; i++) {
                int id = harvest[i * 2];
                int count = harvest[i * 2 + 1];
                if (rewardMap.containsKey(id)) {
                    RewardEntry entry = rewardMap.get(id);
                    entry.count += count;
                } else {
                    RewardEntry entry = new RewardEntry(id, count);
                    rewardMap.put(id, entry);
                }
            }
        }

        TreeSet<GridPosition> updSet = new TreeSet<GridPosition>();
        if (upd != null) {
            // Upgrades are id, level pairs stored with the id as row and the level as column. The
            // TreeSet orders them and keeps one of any pairs its ordering treats as equal.
            for (int i = 0; i < upd.length / 2; i++) {
                int id = upd[i * 2];
                int level = upd[i * 2 + 1];
                updSet.add(new GridPosition(id, level));
            }
        }

        ArrayList<TooltipInfo> infos = new ArrayList<TooltipInfo>();
        // One accumulator per currency. Each harvested entry below adds to exactly one of them.
        RewardEntry goldEntry = new RewardEntry(GlobalType.gold);
        RewardEntry crystalEntry = new RewardEntry(GlobalType.crystal);
        RewardEntry mojoEntry = new RewardEntry(GlobalType.mojo);
        RewardEntry stoneEntry = new RewardEntry(GlobalType.stone);
        RewardEntry propEntry = new RewardEntry(GlobalType.p);

        // Normal rewards
        for (RewardEntry entry : rewardMap.values()) {
            // A config is needed for every harvested id, because its bitmap and type are used
            // without a null check.
            ItemConfig config = ItemConfigs.INSTANCE.getItemConfig(entry.typeId);
            Bitmap bitmap = config.getBitmap();
            infos.add(new TooltipInfo(bitmap, Integer.toString(entry.count)));

            switch (config.type) {
                case gold:
                    goldEntry.count += entry.count;
                    break;

                case crystal:
                    crystalEntry.count += entry.count;
                    break;

                case mojo:
                    mojoEntry.count += entry.count;
                    break;

                case stone:
                    stoneEntry.count += entry.count;
                    break;

                // For example, an item with count 3 whose stats give population 2 adds 6 to p.
                default:
                    // Other items add to p, weighted by their stats
                    propEntry.count += entry.count * config.createStats().population;
                    break;
            }
        }

        // Upgrades
        for (GridPosition grid : updSet) {
            Bitmap bitmap = ItemConfigs.INSTANCE.getItemConfig(grid.row).getBitmap();
            GlobalType globalType = GlobalType.fromId(grid.row);
            StringBuilder built = new StringBuilder();
            // An upgraded soldier shows a level label built from the unit count of its base type,
            // then an arrow, then its own display name. Anything else shows level n to n+1, so
            // level 4 reads as the level_short text for 4, an arrow, then the text for 5. The
            // arrow is the HTML right-arrow entity.
            if (globalType != null && globalType.isUpgradedSoldier()) {
                built.append(UiUtils.formatResource(R.string.level_short, Integer.toString(WarConfigManager.instance.getUnitCount(globalType.getBase().getId()))));
                built.append("&rarr;");
                built.append(ItemConfigs.INSTANCE.getDisplayName(grid.row));
            } else {
                built.append(UiUtils.formatResource(R.string.level_short, Integer.toString(grid.column)))
                        .append("&rarr;")
                        .append(UiUtils.formatResource(R.string.level_short, Integer.toString(grid.column + 1)));
            }
            infos.add(new TooltipInfo(bitmap, built.toString()));
        }

        TooltipInfo[] tooltips = new TooltipInfo[infos.size()];
        infos.toArray(tooltips);

        // The totals are cleared before refilling, so repeated showHarvest calls do not stack
        // them.
        rewards.clear();
        addReward(goldEntry);
        addReward(crystalEntry);
        addReward(mojoEntry);
        addReward(stoneEntry);
        addReward(propEntry);

        return tooltips;
    }

    public void showHarvest(JSONObject jsonPrep) {
        // A null payload leaves the items and totals from any earlier call unchanged.
        if (jsonPrep == null)
            return;

        adapter.setItems(buildItems(jsonPrep));
        // Needed so the ListView redraws with the newly set rows.
        adapter.notifyDataSetChanged();
    }
}
