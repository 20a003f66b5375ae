/*
 * Click handler that asks for confirmation before blacklisting a letter's sender. It shows a text
 * dialog naming userName in dark purple and gives the dialog a BlacklistAddTask, so the server
 * request goes out only if the dialog runs that task.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BlacklistConfirmListener implements View.OnClickListener
{
    BlacklistConfirmListener(LetterDetailedActivity activity, String name, String nikename, View view)
    {
        this.activity = activity;
        userName = name;
        nickname = nikename;
        this.view = view;
    }

    final LetterDetailedActivity activity;
    private final String userName;
    private final String nickname;
    private final View view;

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.showTextWithCallback(UiUtils.formatResource(R.string.friend_add_blacklist, com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(userName)), new BlacklistAddTask(this, nickname, view, userName));
    }
}
