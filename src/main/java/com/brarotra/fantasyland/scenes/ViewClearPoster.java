/*
 * An event that, when run from the event queue, posts a ViewClearer to HandlerActivity to detach
 * its scene's view.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class ViewClearPoster extends UICommandEvent
{
    final ViewScene scene;

    ViewClearPoster(ViewScene scene)
    {
        super();
        this.scene = scene;
    }

    @Override
    public void run()
    {
        HandlerActivity.postTask(new ViewClearer(this));
    }
}
