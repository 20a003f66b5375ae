/*
 * Reset-button handler that builds the confirmation text from GameConfig's reset cost and return
 * rate, and shows it with a ResetMedalRequest to run on confirmation.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ResetMedalClickListener implements View.OnClickListener {
    final HeroMedalView view;

    ResetMedalClickListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The cost is shown as a single mojo reward of medalResetCost, using the same compact
        // formatting as other reward lists.
        String returnText = UiUtils.wrapLightBrown(Reward.formatRewardsCompact(new Reward[]{ new Reward(GlobalType.mojo.getId(), GameConfig.medalResetCost)}));
        // medalResetReturn is a fraction turned into a whole percent and truncated by the int
        // cast; for example, 0.755 becomes 75%.
        int returnRate = (int) (GameConfig.medalResetReturn * 100);
        String rateText = UiUtils.wrapLightBrown(new StringBuilder(String.valueOf(returnRate)).append("%").toString());
        ErrorDialogs.showTextWithCallback(UiUtils.formatResource(R.string.hero_medal_reset, returnText, rateText), new ResetMedalRequest(this));
    }
}
