/*
 * Click handler that accepts an arena group-war invitation stored in a letter's extra data. The
 * data is parsed as a long id and sent through ServerRequest.groupWarAccept with an
 * ArenaJoinCallback, but only when isAllTeamReady reports true; otherwise a resource toast is
 * shown.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ArenaJoinListener implements View.OnClickListener
{
    ArenaJoinListener(LetterDetailedActivity activity, Letter letter)
    {
        this.activity = activity;
        this.letter = letter;
    }

    final LetterDetailedActivity activity;
    private final Letter letter;

    @Override
    public void onClick(View v)
    {
        String extDataString = letter.getExtData();
        try
        {
            // A null value, as ArenaJoinCallback sets after a reply, makes the click do nothing.
            if (extDataString != null)
            {
                long extData = Long.parseLong(extDataString);
                if (DataManager.instance.getMultiPVPState().isAllTeamReady())
                    ServerRequest.groupWarAccept(extData, new ArenaJoinCallback(this, letter)).start();
                else
                    UiUtils.showResourceToast(R.string.mplayer_error_miss2, true);
            }
        }
        catch (Exception e)
        {
        }
    }
}
