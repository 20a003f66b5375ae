/*
 * Click handler for the leader view's quit control. It shows a confirmation with the mplayer_quit
 * text and passes QuitConfirmRunnable as the confirm action.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class QuitClickListener implements android.view.View.OnClickListener
{
    final GroupLeaderView view;

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.showResConfirm(R.string.mplayer_quit, new QuitConfirmRunnable(this));
    }

    QuitClickListener(GroupLeaderView groupLeaderView)
    {
        view = groupLeaderView;
    }
}
