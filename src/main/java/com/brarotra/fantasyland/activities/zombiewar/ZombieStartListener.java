package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class ZombieStartListener implements View.OnClickListener
{
    final ZombieWarActivity activity;

    ZombieStartListener(ZombieWarActivity zombieWarActivity)
    {
        activity = zombieWarActivity;
    }

    @Override
    public void onClick(View v)
    {
        // Asks the server to refresh the zombie lineup; the callback reloads state.
        ServerRequest.refreshZombie(new ZombieStartCallback(this)).start();
    }
}
