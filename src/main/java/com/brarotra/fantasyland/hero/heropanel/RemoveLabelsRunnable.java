/*
 * Posted by HeroInfoPanel.removeLabels when the panel is released; it takes the rank and alliance
 * TextViews out of the GameManager views on the HandlerActivity task queue.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.game.GameManager;

class RemoveLabelsRunnable implements Runnable
{
    final HeroInfoPanel panel;

    RemoveLabelsRunnable(HeroInfoPanel owner)
    {
        panel = owner;
    }

    public void run()
    {
        GameManager.instance.removeView2(panel.levelLabel);
        GameManager.instance.removeView2(panel.allianceLabel);
    }
}
