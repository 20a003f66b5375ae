/*
 * A click makes the head-choose dialog show icon group 0; the unit and special tabs pass 1 and 2.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

class PlayerIconsTabClickListener implements View.OnClickListener
{
    final HeadChooseDialog dialog;

    PlayerIconsTabClickListener(HeadChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.showIconGroup(0);
    }
}
