/*
 * A Runnable used as the yes action of the warning dialog. When run, it sends changeHeroCha if the
 * choose state is reChoose and changeHero otherwise, each carrying the panel's hero type. Each
 * request has a callback that routes the reply back to panel.handleChooseResult through the
 * package-visible panel field.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.scenes.HeroChooseData;
import com.brarotra.fantasyland.server.ServerRequest;

class RechooseRequestTask implements Runnable
{
    final HeroRechoosePanel panel;
    private final HeroChooseData chooseState;

    RechooseRequestTask(HeroRechoosePanel panel, HeroChooseData chooseState)
    {
        this.panel = panel;
        this.chooseState = chooseState;
    }

    @Override
    public void run()
    {
        if (chooseState.isReChoose())
            ServerRequest.changeHeroCha(HandlerActivity.getActiveActivity(), panel.heroType, new ChooseSuccessCallback(this)).start();
        else
            ServerRequest.changeHero(HandlerActivity.getActiveActivity(), panel.heroType, new ChooseFailureCallback(this)).start();
    }
}
