/*
 * UI command event that rebuilds graphics after a surface loss: it tells the GL view the surface
 * is gone, reinitialises the device with the shared GL10 handle, then has the scene manager reload
 * its scene.
 */
package com.brarotra.fantasyland;

import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.scene.SceneManager;

class GameUpdateTask extends UICommandEvent {

    final MainActivity activity;

    GameUpdateTask(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.glView.onSurfaceLost();
        activity.glView.reinitDevice(GraphicsContext.INSTANCE.getGL10());
        SceneManager.instance.reloadScene();
    }
}
