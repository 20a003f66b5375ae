/*
 * Runnable posted by TurntableRewardPanel.trySpin when the inventory holds none of the panel's
 * item type x; it wraps that item's display name in light-brown markup, fills it into the
 * lottery_prop_notenough string, and shows the result as an HTML toast.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShowNotEnoughPropTip implements Runnable
{
    final TurntableRewardPanel tt;
    
    ShowNotEnoughPropTip(TurntableRewardPanel tt)
    {
        super();
        
        this.tt = tt;
    }

    @Override
    public void run()
    {
        final String name = UiUtils.wrapLightBrown(ItemConfigs.INSTANCE.getDisplayName(tt.x));
        final String format = UiUtils.formatResource(R.string.lottery_prop_notenough, name);
        UiUtils.showTextToastWithWidth(UiUtils.toHtml(format), true, 0.01f, false);
    }

}
