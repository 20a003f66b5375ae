/*
 * Starts the transition's activity from the currently active one, then posts TransitionEndTask so
 * the scene switch is enqueued by a later task rather than inside this one.
 */
package com.brarotra.fantasyland.scenes;

import android.content.Intent;

import com.brarotra.fantasyland.activities.HandlerActivity;

class TransitionStartTask implements Runnable
{
    final TransitionEvent event;

    TransitionStartTask(TransitionEvent event)
    {
        this.event = event;
    }

    @Override
    public void run()
    {
        HandlerActivity.startActivityNow(new Intent(HandlerActivity.getActiveActivity(), event.transition.activityClass));
        HandlerActivity.postTask(new TransitionEndTask(this));
    }

}
