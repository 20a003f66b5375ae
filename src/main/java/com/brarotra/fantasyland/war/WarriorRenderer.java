/*
 * Draws the status bar of each warrior in the manager's shared list, reading the package-visible
 * field directly and skipping null entries; WarriorManager queues it from drawEffects.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class WarriorRenderer extends SimpleRenderable
{
    final WarriorManager manager;
    
    WarriorRenderer(WarriorManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void draw(GL10 gl, float timePassedInSecond)
    {
        for (int i = 0; i < manager.warriors.size(); i ++)
        {
            RenderableWarrior warrior = (RenderableWarrior) manager.warriors.get(i);
            if (warrior != null)
            {
                warrior.renderStatusBar(gl, timePassedInSecond);
            }
        }
    }
}
