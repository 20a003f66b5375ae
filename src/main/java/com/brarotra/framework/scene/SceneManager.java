/*
 * Singleton that switches the current scene. It exits the old scene, cleans up when required,
 * notifies its single listener, enters the new scene, and only then records it as current, so the
 * listener still sees the previous scene.
 */
package com.brarotra.framework.scene;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.resources2.Scheduler;
import com.brarotra.framework.ui.actions.ActionManager;

public class SceneManager
{
    private Scene currentScene;
    private SceneChangeListener listener;
    private Class sceneClass;

    private SceneManager()
    {

    }

    public final void cleanScene()
    {
        // CleanScene is dispatched synchronously through EventManager, bypassing its queues and
        // global delay; garbage collection is then requested.
        Scheduler.instance.update();
        ActionManager.INSTANCE.resetRepeats();
        EventManager.instance.dispatch(new Event(EventType.CleanScene));
        System.gc();
    }

    public void changeScene(Scene newScene)
    {
        if (currentScene != null)
        {
            currentScene.onExit();
        }
        if (newScene != null)
        {
            if (newScene.clearsScene())
            {
                cleanScene();
                if (listener != null)
                {
                    listener.onSceneChange(currentScene, newScene, true);
                }
            }
            else if (listener != null)
            {
                listener.onSceneChange(currentScene, newScene, false);
            }

            newScene.onEnter();
        }
        else
        {
            // A null target counts as a clearing change: cleanup runs and the listener is told
            // cleansScene is true, but nothing is entered.
            cleanScene();
            if (listener != null)
            {
                listener.onSceneChange(currentScene, newScene, true);
            }
        }
        currentScene = newScene; // set this scene to current scene
    }

    public void setListener(SceneChangeListener listener)
    {
        this.listener = listener;
    }

    public void setSceneClass(Class clss)
    {
        // Fallback class that SceneChangeEvent.applyScene uses when instantiating its own class
        // fails.
        sceneClass = clss;
    }

    public void reloadScene()
    {
        // Exits and re-enters the same instance, cleaning up first if that scene clears.
        changeScene(currentScene);
    }

    public static final SceneManager instance = new SceneManager();

    public Scene getCurrentScene()
    {
        return currentScene;
    }

    public Class getSceneClass()
    {
        return sceneClass;
    }
}
