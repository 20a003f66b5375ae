/*
 * List adapter for the one-key recruit screen. The constructor scans a fixed list of eight
 * production building types and builds one RecruitItem for each type with at least one idle
 * building. getView binds each item to a reused or newly built RecruitItemView, which is given the
 * adapter.
 */
package com.brarotra.fantasyland.activities.produce;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecruitListAdapter extends BaseAdapter {
    private static GlobalType[] PRODUCT_BUILDINGS = new GlobalType[] {
            GlobalType.barrack,
            GlobalType.range,
            GlobalType.library,
            GlobalType.stable,
            GlobalType.magic_temple,
            GlobalType.mech_lab,
            GlobalType.magic_forest,
            GlobalType.black_hall};
    private List items;
    Context context;
    /**
     * OneKeyRecruitActivity passes its shared RecruitStateTracker here.
     */
    RecruitListener listener;

    public RecruitListAdapter(Context context, RecruitListener listener) {
        this.context = context;
        this.items = new ArrayList();
        this.listener = listener;
        loadProducts();
    }

    /**
     * Products come from each building type's max upgrade, not its current level. counts[0] counts
     * idle buildings; when both the max upgrade and an idle building's current products list
     * exactly two entries, the last entry is counted too.
     */
    private void loadProducts() {
        for (GlobalType buildingType : PRODUCT_BUILDINGS) {
            Collection buildings = DataManager.instance.getBuildings(buildingType);
            if (buildings != null && !buildings.isEmpty()) {
                UpgradeConfig.ProductConfig[] configs = ItemConfigs.INSTANCE.getConfigOf(buildingType).getMaxUpgrade().products;
                int length = configs.length;
                GlobalType[] types = new GlobalType[length];
                int[] counts = new int[length];

                for (int i = 0; i < length; ++i) {
                    types[i] = configs[i].type;
                    counts[i] = 0;
                }
                for (BuildingState building : (Collection<BuildingState>) buildings) {
                    if (building.isIdle()) {
                        ++counts[0];
                        if (length == building.getProductConfigs().length && length == 2) {
                            ++counts[counts.length - 1];
                        }
                    }
                }
                // Types with no idle building get no row. totalCount is idle buildings times
                // GameConfig.vipMaxProduct, e.g. 3 idle barracks give three times that cap;
                // typeCounts start at zero.
                if (counts[0] > 0) {
                    RecruitItem recruitItem = new RecruitItem();
                    recruitItem.type = buildingType;
                    recruitItem.counts = counts;
                    recruitItem.types = types;
                    recruitItem.typeCounts = new int[types.length];
                    for (int i = 0; i < types.length; ++i) {
                        recruitItem.typeCounts[i] = 0;
                    }
                    recruitItem.totalCount = counts[0] * GameConfig.vipMaxProduct;
                    items.add(recruitItem);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for an out-of-range index instead of throwing.
        if (items == null) {
            return null;
        }

        if (i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row view when one is given, otherwise builds one, then binds the
        // row's item.
        RecruitItemView itemView = (RecruitItemView) view;
        if (itemView == null) {
            itemView = new RecruitItemView(this);
        }
        itemView.bind((RecruitItem) getItem(i));
        return itemView;
    }
}
