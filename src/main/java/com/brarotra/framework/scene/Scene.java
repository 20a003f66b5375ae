/*
 * Scene contract; clearsScene decides whether SceneManager cleans up before entering the scene.
 */
package com.brarotra.framework.scene;

public interface Scene
{
    String getName();
    void onEnter();
    void onExit();
    boolean clearsScene();
}
