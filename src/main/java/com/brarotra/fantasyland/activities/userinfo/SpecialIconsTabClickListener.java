/*
 * A click makes the head-choose dialog show icon group 2; the player and unit tabs pass 0 and 1.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

class SpecialIconsTabClickListener implements View.OnClickListener
{
    final HeadChooseDialog dialog;

    SpecialIconsTabClickListener(HeadChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.showIconGroup(2);
    }
}
