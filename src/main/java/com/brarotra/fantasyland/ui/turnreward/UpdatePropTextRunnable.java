/*
 * Runnable that fills the turntable's info text with what a spin requires: a fixed string for
 * mojo, otherwise two HTML lines, the single required item of type x and the count held in the
 * inventory, each drawn as an inline image tag 20 units across converted to pixels.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class UpdatePropTextRunnable implements Runnable
{
    final TurntableRewardPanel tt;
    
    UpdatePropTextRunnable(TurntableRewardPanel tt)
    {
        super();
        
        this.tt = tt;
    }

    @Override
    public void run()
    {
        tt.createInfoText();
        if (tt.x == GlobalType.mojo.getId())
        {
            tt.infoText.setText(UiUtils.getString(R.string.turntable_mojo));
        }
        else
        {
            int drawSize = UiUtils.toPixels(20);
            String propertyStr = UiUtils.formatResource(R.string.prop_required, 
                    UiUtils.toImageTag(tt.x, drawSize) + "X1");
            // Counted when the task runs, so the line matches the inventory at that moment; three
            // held items yield the image tag followed by X3.
            int count = DataManager.instance.getInventory().countByType(tt.x);
            String yourPropertyStr = UiUtils.formatResource(R.string.your_property,
                    UiUtils.toImageTag(tt.x, drawSize) + "X" + count);
            tt.infoText.setText(UiUtils.toHtml(propertyStr + "<br/>" + yourPropertyStr));
        }
    }

}
