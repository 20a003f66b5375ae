/*
 * Runs the quit step for the multi-player fight view. It sends the groupWarQw request, and
 * FightQuitResponse then sets coolDown and refreshes the view's buttons.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ServerRequest;

class FightQuitRunnable implements Runnable
{
    final MultiPlayerFightView view;

    @Override
    public void run()
    {
        FightQuitResponse fightQuitResponse = new FightQuitResponse(this);
        ServerRequest.groupWarQw(fightQuitResponse).start();
    }

    FightQuitRunnable(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
