/*
 * Handles a successful enhance response without reading the response body: it re-reads the
 * target's rune data from the rune manager. It posts SpendMojo when the price used that currency.
 * It then rebuilds the title, the preview list and the price, and toasts the name of the last rune
 * in the list.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class RuneEnhanceCallback extends ResponseHandler {
    final RuneConfirmClickListener owner;

    RuneEnhanceCallback(RuneConfirmClickListener click) {
        owner = click;
    }

    @Override
    public void onResponse(JSONObject response) {

        // The fresh data must be in place before updateTitle, setupEnhanceList and
        // refreshCostDisplay run, because all three read runeData.
        owner.owner.runeData = DataManager.instance.getRuneManager().findRune(owner.owner.targetId);
        if (owner.owner.priceLayout.usesMojoCurrency())
            EventManager.instance.post(EventType.SpendMojo);
        owner.owner.updateTitle();
        owner.owner.setupEnhanceList();
        owner.owner.refreshCostDisplay();
        // Reaching the cap shows the max toast, and the new-rune toast below still follows it.
        if (owner.owner.runeData.getRuneCount() >= RuneConfig.instance.getMaxCount()) {
            UiUtils.showTextToast(UiUtils.getString(R.string.rune_enhance_max), true);
        }

        // The last element of the refreshed list is reported as the newly added rune.
        RuneItem lastRune = (RuneItem) owner.owner.runeData.getRunes().getLast();
        UiUtils.showTextToast(UiUtils.formatResource(R.string.rune_new_item, ItemConfigs.INSTANCE.getDisplayName(lastRune.getId())), true);
    }
}
