/*
 * Keeps one static stack of pending scene transitions shared by every scene, and guards scene
 * entry and exit. On entry a scene pushes a transition to its own activity and fallback scene.
 * runNextTransition later pops the newest entry and executes it, or switches to the default scene
 * when the stack is empty. The enter and exit hooks register and unregister the scene's events.
 */
package com.brarotra.fantasyland.scenes;

import android.os.Message;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.IntentParams;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.base.EventReceiver;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.scene.Scene;

import java.util.LinkedList;

public abstract class BaseScene extends EventReceiver implements Scene
{
    static final Class mainActivityClass = MainActivity.class;

    static final Class defaultClass = CityBuildingScene.class;

    private final Class activityClass;

    private final Class fallbackClass;

    // Most recent transition first; runNextTransition takes from the front
    private static LinkedList pendingTransitions = new LinkedList();

    private boolean active;

    public BaseScene(Class activityClass, Class fallbackClass)
    {
        this.activityClass = activityClass;
        this.fallbackClass = fallbackClass;
    }

    public static void push(Class activityClass, Class nextClass)
    {
        pushTransition(activityClass, nextClass, null);
    }

    private static synchronized void pushTransition(Class activityClass, Class nextClass, Runnable action)
    {
        IntentParams params = IntentParams.fromIntentExtraOld();
        String s = null;
        if (params != null)
            s = params.toJson();

        SceneTransition lastPending;
        // The constructor stores the main activity and default scene as null, so
        // push(MainActivity.class, CityBuildingScene.class) with no action gives an empty
        // transition that is dropped; an empty stack leads to the same default scene anyway.
        SceneTransition pending = new SceneTransition(activityClass, nextClass, action);
        pending.setIntentExtra(s);
        if (!pending.isEmpty())
            if (!pendingTransitions.isEmpty())
            {
                lastPending = (SceneTransition)pendingTransitions.getFirst();
                // A repeat of the newest entry only refreshes that entry's intent extra, so the
                // same push twice in a row leaves one entry.
                if (pending.matches(lastPending))
                    lastPending.setIntentExtra(s);
                else
                    pendingTransitions.addFirst(pending);
            }
            else
                pendingTransitions.addFirst(pending);
    }

    public static void pushAction(Runnable action)
    {
        pushTransition(null, null, action);
    }

    public static synchronized void clearTransitions()
    {
        pendingTransitions.clear();
    }

    public static void runNextTransition()
    {
        SceneTransition pending;
        if (pendingTransitions.isEmpty())
            EventManager.instance.enqueue(new SceneChangeEvent(defaultClass));
        else
        {
            pending = (SceneTransition)pendingTransitions.removeFirst();
            pending.execute();
        }
    }

    @Override
    public boolean clearsScene()
    {
        return true;
    }

    protected void onEnter2()
    {
        // Subclasses overriding this must call super, or the scene's events are never registered.
        registerEvents();
    }

    @Override
    public void onEvent(Event event)
    {
    }

    protected void onExit2()
    {
        unregisterEvents();
    }

    @Override
    public String getName()
    {
        return getClass().getSimpleName();
    }

    @Override
    public final void onEnter()
    {
        // Repeated onEnter calls with no onExit between them do nothing, so no second transition
        // is pushed and events are not registered twice.
        if (!active)
        {
            // Queues this scene's activity and fallback for a later runNextTransition; with both
            // null, nothing is queued.
            push(activityClass, fallbackClass);
            onEnter2();
            active = true;

            // Tell the activity which scene class is now active
            Message message = new Message();
            message.what = 11000;
            message.obj = getClass();
            HandlerActivity.sendMessage(message);
        }
    }

    @Override
    public final void onExit()
    {
        if (active)
        {
            active = false;
            onExit2();
            GameManager.instance.setState((InputComponent)null);
        }
    }

}
