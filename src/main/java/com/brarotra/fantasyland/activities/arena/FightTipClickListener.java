/*
 * Click handler that shows the multi-player help as a titled dialog. The title comes from a string
 * resource and the body from UiUtils.getMplayerTipMessage.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class FightTipClickListener implements android.view.View.OnClickListener
{
    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        String title = UiUtils.getString(R.string.mplayer_tip_title);
        String message = UiUtils.getMplayerTipMessage();
        ErrorDialogs.showTitleAndText(title, message);
    }

    FightTipClickListener(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
