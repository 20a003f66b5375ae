/*
 * Shows a segment title as a toast with the eye icon; DefenceEditState posts it outside the
 * defence set view instead of asking to remove the segment.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland_cn.uc.R;

class ShowHintTask implements Runnable
{
    final DefenceEditState parent;
    private final String hintText;

    ShowHintTask(DefenceEditState iState, String iHintText)
    {
        parent = iState;
        hintText = iHintText;
    }

    @Override
    public void run()
    {
        TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.eye, hintText);
        ItemToastView.showToast(tooltipInfo);
    }
}
