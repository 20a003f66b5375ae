/*
 * Keeps the running cost of the one-key recruit selection and mirrors it in the activity's
 * counters. Both arrays use index 0 gold, 1 crystal, 2 population, 3 bone; limits hold what the
 * player has plus the population cap, currentTotals what the selection spends, with population
 * starting at the current population. onCostAdded and onCostRemoved adjust the totals and redraw;
 * onCountChanged records per-type amounts in the activity's selectedCounts, which collectCost
 * prices separately from the totals.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;

import java.util.Set;

class RecruitStateTracker implements RecruitListener {
    final OneKeyRecruitActivity activity;
    private int[] currentTotals;
    private int[] limits;

    RecruitStateTracker(OneKeyRecruitActivity oneKeyRecruitActivity) {
        this.activity = oneKeyRecruitActivity;

        currentTotals = new int[4];
        currentTotals[2] = DataManager.instance.getPopulation();

        limits = new int[4];
        limits[0] = DataManager.instance.getGold();
        limits[1] = DataManager.instance.getCrystal();
        limits[2] = DataManager.instance.getMaxPopulation();
        limits[3] = DataManager.instance.getBone();
    }

    /**
     * Resources show what remains; a shortfall shows its size in dark red, e.g. 100 gold against a
     * cost of 130 shows a red 30. Population shows used/max, all in red once used exceeds max.
     */
    private void refreshCounters() {
        int gold = limits[0] - currentTotals[0];
        if (gold >= 0) {
            this.activity.goldText.setText(Integer.toString(gold));
        } else {
            this.activity.goldText.setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapDarkRed(Integer.toString(-gold))));
        }
        int crystal = limits[1] - currentTotals[1];
        if (crystal >= 0) {
            this.activity.crystalText.setText(Integer.toString(crystal));
        } else {
            this.activity.crystalText.setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapDarkRed(Integer.toString(-crystal))));
        }
        int population = limits[2] - currentTotals[2];
        if (population >= 0) {
            this.activity.populationText.setText(String.format("%d/%d", currentTotals[2], limits[2]));
        } else {
            this.activity.populationText.setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapDarkRed(String.format("%d/%d", currentTotals[2], limits[2]))));
        }
        int bone = limits[3] - currentTotals[3];
        if (bone >= 0) {
            this.activity.boneText.setText(Integer.toString(bone));
        } else {
            this.activity.boneText.setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapDarkRed(Integer.toString(-bone))));
        }
    }

    /**
     * Recomputes the whole cost from selectedCounts, skipping types whose count is not positive;
     * e.g. 2 units costing 50 gold and 3 population each add 100 gold and 6 population.
     */
    public ItemResourceBundle collectCost() {
        Set keys = this.activity.selectedCounts.keySet();
        ItemResourceBundle total = new ItemResourceBundle();
        for (Object key : keys) {
            GlobalType type = (GlobalType) key;

            Integer each = (Integer) this.activity.selectedCounts.get(type);
            if (each > 0) {
                ItemResourceBundle curr = ItemConfigs.INSTANCE.getConfigOf(type).createStats();
                total.gold += curr.gold * each.intValue();
                total.crystal += curr.crystal * each.intValue();
                total.bone += curr.bone * each.intValue();

                total.population += curr.population * each.intValue();
            }
        }
        return total;
    }

    public void onCostAdded(ItemResourceBundle costResource) {
        this.currentTotals[0] += costResource.gold;
        this.currentTotals[1] += costResource.crystal;
        this.currentTotals[2] += costResource.population;
        this.currentTotals[3] += costResource.bone;
        refreshCounters();
    }

    public void onCountChanged(GlobalType type, int delta) {
        Integer current = (Integer) this.activity.selectedCounts.get(type);
        // A type with no entry yet is stored as 1 whatever delta is; otherwise delta is added to
        // its count.
        Integer next = current != null ? current + delta : 1;
        this.activity.selectedCounts.put(type, next);
    }

    /**
     * Checks the population cap only: e.g. 45 used, 50 max, adding 6 gives 51 and returns false.
     */
    public boolean canAfford(int population) {
        return currentTotals[2] + population <= limits[2];
    }

    public void onCostRemoved(ItemResourceBundle costResource) {
        this.currentTotals[0] -= costResource.gold;
        this.currentTotals[1] -= costResource.crystal;
        this.currentTotals[2] -= costResource.population;
        this.currentTotals[3] -= costResource.bone;
        refreshCounters();
    }
}
