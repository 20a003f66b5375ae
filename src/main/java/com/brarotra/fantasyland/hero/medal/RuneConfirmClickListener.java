/*
 * Runs when the rune dialog's confirm button is pressed and sends the server request that matches
 * the dialog's mode. It first checks that the player can afford the price. Mode 3 (enhance) also
 * checks the rune count cap and the hero title level. Mode 1 (upgrade) and the other modes (reset)
 * send the ids of runes in Lock state. Each request gets a callback that holds this listener, and
 * the callback reaches the dialog's state through it.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RuneData$UIState;
import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

class RuneConfirmClickListener implements View.OnClickListener {
    final RuneDialog owner;

    RuneConfirmClickListener(RuneDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        // The affordability check is skipped when refreshCostDisplay found no price and set
        // exhausted to true.
        if (!owner.exhausted && !owner.priceLayout.isAffordable())
            UiUtils.showTextToast(UiUtils.getString(R.string.not_enough_resource), true);
        else if (owner.mode == 3) {
            int count = owner.runeData.getRuneCount();
            if (count >= RuneConfig.instance.getMaxCount())
                UiUtils.showTextToast(UiUtils.getString(R.string.rune_enhance_max), true);
            else {
                // The required title level depends on how many runes already exist, so each
                // further enhancement can need a higher rank.
                int required = RuneConfig.instance.getLevel(owner.targetId, count);
                int current = DataManager.instance.getHeroTitle().getLevel();

                if (current < required) {
                    String title = UiUtils.wrapLightBrown(MedalResources.getRankName(required));
                    // The rank name uses required, but the level number shown in the toast is
                    // required + 1.
                    String level = UiUtils.wrapLightBrown(Integer.toString(required + 1));
                    UiUtils.showTextToast(UiUtils.toHtml(UiUtils.formatResource(R.string.rune_enh_disable, title, level)), true);
                }
                else
                    ServerRequest.runeEnhance(owner.targetId, new RuneEnhanceCallback(this)).start();
            }
        } else {
            // Each locked id is followed by a comma, so locked ids 5 and 9 give "5,9,". The string
            // stays empty when nothing is locked or the list is null.
            StringBuilder builder = new StringBuilder();

            LinkedList<RuneItem> list = owner.runeData.getRunes();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUiState() == RuneData$UIState.Lock) {
                        builder.append(list.get(i).getId());
                        builder.append(",");
                    }
                }
            }
            if (owner.mode == 1) {
                // No upgrade request is sent when allRunesReady reports true; a toast is shown
                // instead.
                if (owner.runeData.allRunesReady())
                    UiUtils.showResourceToast(R.string.rune_max, true);
                else
                    ServerRequest.upgradeRune(owner.targetId, builder.toString(), new RuneUpgradeCallback(this)).start();
            }
            else
                ServerRequest.runeRet(owner.targetId, builder.toString(), new RuneResultHandler(this)).start();
        }
    }
}
