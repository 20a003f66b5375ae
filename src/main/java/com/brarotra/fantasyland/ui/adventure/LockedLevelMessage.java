/*
 * Shows the locked-level toast for a SingleHeroLevelButton, with a star count supplied by the
 * caller.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class LockedLevelMessage implements Runnable
{
    private final int level;
    final SingleHeroLevelButton owner;

    LockedLevelMessage(SingleHeroLevelButton owner, int level)
    {
        this.owner = owner;
        // SingleHeroLevelButton passes the starForbid value it just compared against the player's
        // stars.
        this.level = level;
    }

    @Override
    public void run()
    {
        // The value shown is the stored star requirement.
        UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.adventure_levelforbit, level + ""), false);
    }
}
