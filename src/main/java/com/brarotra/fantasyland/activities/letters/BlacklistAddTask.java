/*
 * Runnable handed to the blacklist confirmation dialog. When run, it sends the add-blacklist
 * request for userName using the confirming listener's activity, with a BlacklistAddCallback that
 * carries the view and nickname for the success step.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class BlacklistAddTask implements Runnable
{
    BlacklistAddTask(BlacklistConfirmListener listener, String name, View v, String nikename)
    {
        this.listener = listener;
        userName = name;
        view = v;
        nickname = nikename;
    }

    final BlacklistConfirmListener listener;
    private final String userName;
    private final View view;
    private final String nickname;

    @Override
    public void run()
    {
        ServerRequest.addBlacklist(listener.activity, userName, new BlacklistAddCallback(this, view, nickname)).start();
    }
}
