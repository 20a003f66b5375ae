/*
 * ChangeScene event holding either a scene instance or a scene class to instantiate later.
 * applyScene resolves the scene and passes it to SceneManager.changeScene.
 */
package com.brarotra.framework.events;

import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneManager;

public class SceneChangeEvent extends Event
{
    private Class sceneClass;
    private Scene scene;

    public SceneChangeEvent(Scene scene)
    {
        super(EventType.ChangeScene);
        this.scene = scene;
        // Marks ChangeScene events still waiting in either queue as consumed, so earlier pending
        // requests are skipped in favour of this one.
        EventManager.instance.consumeEvents(EventType.ChangeScene);
    }

    public SceneChangeEvent(Class sceneClass)
    {
        super(EventType.ChangeScene);
        this.sceneClass = sceneClass;
        EventManager.instance.consumeEvents(EventType.ChangeScene);
    }

    public void applyScene()
    {
        if (scene == null && sceneClass != null)
        {
            try
            {
                // On IllegalAccessException the scene stays null, and changeScene(null) then
                // cleans up with nothing to enter. On InstantiationException the class stored in
                // SceneManager is tried instead.
                scene = (Scene)sceneClass.newInstance();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
                sceneClass = SceneManager.instance.getSceneClass();
                applyScene();
                return;
            }
        }
        SceneManager.instance.changeScene(scene);
    }
}
