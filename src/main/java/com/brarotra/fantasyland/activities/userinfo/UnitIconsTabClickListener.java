/*
 * A click makes the head-choose dialog show icon group 1; the player and special tabs pass 0 and
 * 2.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

class UnitIconsTabClickListener implements View.OnClickListener
{
    final HeadChooseDialog dialog;

    UnitIconsTabClickListener(HeadChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.showIconGroup(1);
    }
}
