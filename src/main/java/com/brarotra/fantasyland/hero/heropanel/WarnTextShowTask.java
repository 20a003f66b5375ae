/*
 * Replaces the panel's warning text view: any existing view is removed first so two never overlap,
 * then a new centered view is created, sized and placed over the panel background, and filled with
 * warnMessage.
 */
package com.brarotra.fantasyland.hero.heropanel;

import android.view.Gravity;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class WarnTextShowTask implements Runnable
{
    final HeroRechoosePanel panel;

    WarnTextShowTask(HeroRechoosePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void run()
    {
        if (panel.warnText != null)
            GameManager.instance.removeView2(panel.warnText);

        // The width is 96% of the panel; a 500-pixel panel gives 480.
        int width = (int)(panel.getWidth() * 0.96f);
        panel.warnText = UiUtils.createAlignedTextView(R.style.TextBlackX, true);
        panel.warnText.setWidth(width);

        // The view sits at the background's left edge, lowered by 4% of the background height from
        // its top.
        com.brarotra.framework.ui.UiUtils.setLeftTopMargin(panel.warnText, (int) panel.background.getLeft(), (int)(panel.background.getTop() + panel.background.getHeight() * 0.04f));
        panel.warnText.setText(panel.warnMessage);
        panel.warnText.setGravity(Gravity.CENTER);
    }
}
