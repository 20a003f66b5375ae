package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Shows a toast with the stone drawable and the produce_info text, formatted with the stone
 * resource name and the count "1".
 */
class ShowStoneProduceInfo implements Runnable {
    final BuildingItem building;

    ShowStoneProduceInfo(BuildingItem parent) {
        building = parent;
    }

    @Override
    public void run() {
        ItemToastView.showToast(new TooltipInfo(R.drawable.stone,
                UiUtils.formatResource(R.string.produce_info, UiUtils.getString2(R.string.stone), Integer.toString(1))));
    }
}
