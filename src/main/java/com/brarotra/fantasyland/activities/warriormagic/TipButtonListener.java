/*
 * Handles the info button by showing a two-part message box. Its title and text come from the
 * notify and warrior magic tip strings.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class TipButtonListener implements View.OnClickListener
{
    final WarriorMagicActivity activity;

    TipButtonListener(WarriorMagicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.showTwoResMessages(R.string.notify, R.string.warrior_magic_tip);
    }
}
