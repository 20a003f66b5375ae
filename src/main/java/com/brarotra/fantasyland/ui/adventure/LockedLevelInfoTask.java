/*
 * Shows the locked-level toast for an AdventureLevelItem, with a star count derived from that
 * item's level key.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class LockedLevelInfoTask implements Runnable
{
    final AdventureLevelItem owner;

    LockedLevelInfoTask(AdventureLevelItem owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Uses the same masked key as the lock check in AdventureLevelItem.configure, then
        // displays one more than the returned count.
        int starPass = AdventureLevelConfig.instance.getLevelStars(owner.level.packedKey & ~0xffff);
        UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.adventure_levelforbit, (starPass + 1) + ""), false);
    }
}
