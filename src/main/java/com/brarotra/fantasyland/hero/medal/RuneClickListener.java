/*
 * Click handler for a rune control on HeroMedalView that looks the rune up by its id in the rune
 * manager. A rune the hero does not yet have can be enabled once the hero title level is high
 * enough, with RuneEnableRequest sending the request on confirmation; otherwise a toast names the
 * rank needed. An owned rune becomes the view's selection in view.state. If findUpgradingRune then
 * returns data for it, the old and new data are handed to dialog 410; otherwise the view's rune
 * dialog opens.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class RuneClickListener implements View.OnClickListener {
    final HeroMedalView view;

    RuneClickListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a RuneControl; a control without data is ignored.
        RuneControl runeControl = (RuneControl)v;
        if (runeControl == null || runeControl.getData() == null)
            return;

        // This is the control's rune id, used for every lookup below and later stored in
        // view.state.
        int state = runeControl.getData().id;
        RuneData data = DataManager.instance.getRuneManager().findRune(state);
        if (data == null) {
            // Rune not enabled
            int level = DataManager.instance.getHeroTitle().getLevel();
            int enableLevel = RuneConfig.instance.getFirstLevel(state);
            // Enabling needs a hero title level of at least the rune's first level; when
            // getFirstTech returns null, nothing is shown at all.
            if (level >= enableLevel) {
                // Can be enabled
                int[] enableCost = RuneConfig.instance.getFirstTech(state);
                if (enableCost != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(UiUtils.formatResource(R.string.rune_enable_cost,
                            UiUtils.wrapBrown2(RuneConfig.instance.getRune(state).name),
                            Reward.formatRewardsCompact(Reward.fromIntArray(enableCost))));
                    builder.append("<br/>");
                    // A confirm dialog carrying a RuneEnableRequest is shown only when all the
                    // listed resources are held; otherwise a plain text reports the shortfall.
                    if (DataManager.instance.hasResources(enableCost))
                        ErrorDialogs.showTextWithCallback(UiUtils.toHtml(builder.append(UiUtils.getString(R.string.rune_enable_enough_res)).toString()), new RuneEnableRequest(this, state));
                    else
                        ErrorDialogs.showText(UiUtils.toHtml(builder.append(UiUtils.getString(R.string.not_enough_resource)).toString()));
                }
            }
            else {
                // Not able to be enabled
                String needString = UiUtils.wrapLightBrown(MedalResources.getRankName(enableLevel));
                // The toast shows the required rank name and enableLevel + 1 in light brown.
                UiUtils.showTextToast(UiUtils.toHtml(UiUtils.formatResource(R.string.rune_disable, needString, UiUtils.wrapLightBrown(Integer.toString(enableLevel + 1)))), true);
            }
        }
        else {
            // Rune enabled
            view.state = state;
            view.populateRunes();
            view.updateButtons();

            RuneData newRuneData = DataManager.instance.getRuneManager().findUpgradingRune(view.state);
            if (newRuneData != null) {
                // These keys match the ones RuneResultDialog.onStart takes; type 1 selects its
                // upgrade layout, and error true shows the upgrade error text.
                HandlerActivity.putValue("old", data);
                HandlerActivity.putValue("new", newRuneData);
                HandlerActivity.putValue("type", 1);
                HandlerActivity.putValue("error", true);
                HandlerActivity.postDialog(410);
            }
            else
                view.showRuneDialog(view.state);
        }
    }
}
