/*
 * Holds the entities and overlays that fell into one screen band this frame. It merges them by
 * depth into the renderer's shared draw queue, draws that queue, and then empties everything so
 * the next frame bucketizes from scratch. Overlays are re-sorted only on frames where the owner
 * has requested a sort.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.battlesea.c.MapEntity;
import com.brarotra.framework.util.ObjectList;

import javax.microedition.khronos.opengles.GL10;

class DepthBucket
{
    final DepthSortedRenderer owner;

    public ObjectList entities;
    public ObjectList overlays;

    DepthBucket(DepthSortedRenderer r)
    {
        owner = r;
        entities = new ObjectList(64);
        overlays = new ObjectList(32);
    }

    public void render(GL10 gl, float deltaTime)
    {
        if (owner.sortRequested) {
            overlays.sort(DepthSortedRenderer.depthComparator);
        }

        // merge overlays and entities by depth into the shared draw queue
        int numOver = overlays.size();
        int numEnt = entities.size();
        int o = 0, e = 0;
        // Two-pointer merge: when depths are equal the entity goes first, and whatever is left in
        // either list is appended afterwards.
        while (o < numOver && e < numEnt)
        {
            if (((MapEntity)overlays.get(o)).getDepth() < ((MapEntity)entities.get(e)).getDepth())
            {
                owner.drawQueue.append((MapEntity)overlays.get(o));
                o++;
            }
            else
            {
                owner.drawQueue.append((MapEntity)entities.get(e));
                e++;
            }
        }
        while (o < numOver) {
            owner.drawQueue.append((MapEntity)overlays.get(o));
            o++;
        }
        while (e < numEnt) {
            owner.drawQueue.append((MapEntity)entities.get(e));
            e++;
        }
        for (int i = 0; i <owner.drawQueue.size(); i++)
        {
            ((MapEntity)owner.drawQueue.get(i)).draw(gl, deltaTime);
        }
        // The queue is shared by all buckets, so it has to be empty before the next bucket appends
        // to it.
        owner.drawQueue.clear();

        entities.clear();
        overlays.clear();
    }
}
