/*
 * Shows the double-hero locked-level toast text when run; the stored owner is not read.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class DoubleHeroLockedMessage implements Runnable
{
    final DoubleHeroLevelButton owner;

    DoubleHeroLockedMessage(DoubleHeroLevelButton owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.getString(R.string.adventure_levelforbit2), false);
    }
}
