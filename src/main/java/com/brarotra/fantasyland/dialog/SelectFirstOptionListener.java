/*
 * Makes a click switch the owning ArmyDetailDialog to its first segment, index 0.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class SelectFirstOptionListener implements View.OnClickListener
{
    final ArmyDetailDialog parent;

    SelectFirstOptionListener(ArmyDetailDialog parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v)
    {
        parent.showSegment(0);
    }

}
