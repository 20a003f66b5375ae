/*
 * Draws an ItemFlyEffect's tail and coin every frame, and adds its node only once progress has
 * reached 1 and the amount is positive.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class SceneRenderTask extends SimpleRenderable
{
    SceneRenderTask(ItemFlyEffect scene)
    {
        super();
        this.scene = scene;
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        scene.tail.render();
        scene.coin.render(deltaTime);

        if (scene.progress >= 1.f && scene.amount > 0)
            scene.node.draw(gl, deltaTime);
    }

    final ItemFlyEffect scene;
}
