/*
 * Removes the panel's current warning view through GameManager.removeView2 without clearing the
 * warnText field.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.game.GameManager;

class WarnTextHideTask implements Runnable
{
    final HeroRechoosePanel panel;

    WarnTextHideTask(HeroRechoosePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void run()
    {
        GameManager.instance.removeView2(panel.warnText);
    }
}
