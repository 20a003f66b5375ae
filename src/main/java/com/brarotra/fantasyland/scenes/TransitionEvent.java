/*
 * Carries out a SceneTransition. A callback, if present, runs alone. Otherwise a target activity
 * is started through posted tasks before the scene switch, and with neither set the scene switch
 * is dispatched directly.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class TransitionEvent extends UICommandEvent
{
    final SceneTransition transition;

    TransitionEvent(SceneTransition trasition)
    {
        this.transition = trasition;
    }

    @Override
    public void run()
    {
        if (transition.callback != null)
        {
            transition.callback.run();
        }
        else if (transition.activityClass != null)
        {
            if (transition.intentExtra != null)
                HandlerActivity.putValue("intent_extra", transition.intentExtra);

            HandlerActivity.postTask(new TransitionStartTask(this));
        }
        else
            transition.dispatchSwitch();
    }
}
