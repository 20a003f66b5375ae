/*
 * Runs after the title view has laid out, raising the title bar's minimum width while the title
 * wraps onto more than one line, up to the limit set by maxWaits.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.controls.MyTextView;
import com.brarotra.framework.ui.UiUtils;

class TitleWidthAdjuster implements Runnable
{
    final BaseDialog dialog;
    private final MyTextView titleView;
    private int maxWaits;
    private int lineWaits;

    TitleWidthAdjuster(BaseDialog dialog, MyTextView titleView)
    {
        this.dialog = dialog;
        this.titleView = titleView;
        maxWaits = 2;
    }

    private int nextWidth()
    {
        // Capped at maxWaits, so the widest value is scaleWidth(0.45 + 2 × 0.15) =
        // scaleWidth(0.75).
        if (lineWaits < maxWaits)
        {
            lineWaits++;
        }

        return UiUtils.scaleWidth(0.45f + lineWaits * 0.15f);
    }

    // widens the title bar step by step while the title still wraps
    @Override
    public void run()
    {
        if (this.titleView.getLineCount() <= 1 || lineWaits >= maxWaits)
        {
            return;
        }

        // With maxWaits at 2, the first run on a wrapped title moves lineWaits from 0 to 1 here
        // and from 1 to 2 in nextWidth, giving scaleWidth(0.75). Later runs return early.
        lineWaits++;
        int prevWidth = dialog.topsView.getWidth();

        int minWidth = nextWidth();
        if (minWidth < prevWidth)
        {
            minWidth = nextWidth();
        }

        dialog.topsView.setMinimumWidth(minWidth);
        this.titleView.requestLayout();
    }
}
