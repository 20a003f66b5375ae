/*
 * Describes one queued transition: a target activity, a next scene class, an optional callback and
 * the intent extra captured when it was pushed. execute hands it to a TransitionEvent, which
 * decides which of these runs.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class SceneTransition
{
    private Class nextClass;

    Class activityClass;

    Runnable callback;

    String intentExtra;

    public SceneTransition(Class activityClass, Class nextClass, Runnable action)
    {
        // Defaults are stored as null so isEmpty and matches treat them as absent; dispatchSwitch
        // puts the default scene back.
        if (nextClass == BaseScene.defaultClass)
            nextClass = null;

        if (activityClass == BaseScene.mainActivityClass)
            activityClass = null;

        this.activityClass = activityClass;
        this.nextClass = nextClass;
        callback = action;
    }

    final synchronized void dispatchSwitch()
    {
        if (nextClass == null)
            nextClass = BaseScene.defaultClass;

        EventManager.instance.enqueue(new SceneChangeEvent(nextClass));
    }

    public void setIntentExtra(String text)
    {
        intentExtra = text;
    }

    public boolean isEmpty()
    {
        return activityClass == null && nextClass == null && callback == null;
    }

    public boolean matches(SceneTransition pending)
    {
        // Callbacks compare by reference, so two separate Runnable objects never match.
        return activityClass == pending.activityClass && nextClass == pending.nextClass && callback == pending.callback;
    }

    public void execute()
    {
        EventManager.instance.enqueue(new TransitionEvent(this));
    }
}
