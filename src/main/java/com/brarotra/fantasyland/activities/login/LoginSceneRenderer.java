/*
 * Renderable that LoginScene queues each frame; drawing it draws the scene's skeleton with the
 * same GL handle and time.
 */
package com.brarotra.fantasyland.activities.login;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class LoginSceneRenderer extends SimpleRenderable
{
    LoginSceneRenderer(LoginScene loginScene)
    {
        this.scene = loginScene;
    }

    final LoginScene scene;

    @Override
    public void draw(GL10 gl, float time)
    {
        scene.spine.draw(gl, time);
    }
}
