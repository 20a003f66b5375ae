/*
 * Click handler that opens dialog 409 with type 3 for the selected rune, unless that rune is not
 * owned or its count has reached RuneConfig's maximum.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class RuneEnhanceOpenListener implements View.OnClickListener {
    final HeroMedalView view;

    RuneEnhanceOpenListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when view.state matches no rune in the rune manager.
        RuneData data = DataManager.instance.getRuneManager().findRune(view.state);
        if (data == null)
            return;
        // At the maximum count, only the rune_enhance_max toast is shown.
        if (data.getRuneCount() >= RuneConfig.instance.getMaxCount())
            UiUtils.showTextToast(UiUtils.getString(R.string.rune_enhance_max), true);
        else {
            HandlerActivity.putValue("target", view.state);
            HandlerActivity.putValue("type", 3);
            HandlerActivity.postDialog(409);
        }
    }
}
