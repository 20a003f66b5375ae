/*
 * Click handler that shows a help dialog, with the notify string as title and the rune_help string
 * as body, both looked up through UiUtils at click time.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class HelpClickListener implements View.OnClickListener {
    final HeroMedalView view;

    HelpClickListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ErrorDialogs.showTitleAndText(UiUtils.getString(R.string.notify), UiUtils.getString(R.string.rune_help));
    }
}
