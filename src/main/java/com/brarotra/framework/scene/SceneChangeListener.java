/*
 * Receives the previous scene, the new scene and whether cleanup ran first.
 */
package com.brarotra.framework.scene;

public interface SceneChangeListener
{
    void onSceneChange(Scene previousScene, Scene currentScene, boolean cleansScene);
}
