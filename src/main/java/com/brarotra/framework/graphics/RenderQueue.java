/*
 * Holds renderables in one bucket per Renderable.PRIORITY constant and draws the buckets in
 * ordinal order, so higher priorities are drawn later. Adds and removals are queued and applied
 * only at the start of drawAll, so calls made between frames take effect on the next draw.
 */
package com.brarotra.framework.graphics;

import com.brarotra.framework.util.ObjectList;

import java.lang.reflect.Array;

import javax.microedition.khronos.opengles.GL10;

final class RenderQueue
{
    private ObjectList renderablesToAdd = new ObjectList();
    private ObjectList renderablesToRemove = new ObjectList();
    /**
     * Sized from the enum so every ordinal has a bucket; the constructor fills each one.
     */
    private ObjectList[] priorityBuckets = (ObjectList[])Array.newInstance(ObjectList.class, Renderable.PRIORITY.values().length);

    public void enqueueAdd(Renderable layer)
    {
        if (layer != null)
        {
            if (!renderablesToAdd.contains(layer))
                renderablesToAdd.append(layer);
            // A later add cancels a pending removal, and enqueueRemove does the reverse, so the
            // last call before a flush decides.
            renderablesToRemove.remove(layer);
        }        
    }

    public void enqueueRemove(Renderable layer)
    {
        if (layer != null)
        {
            if (!renderablesToRemove.contains(layer))
                renderablesToRemove.append(layer);
            renderablesToAdd.remove(layer);
        }
    }

    public void drawAll(GL10 gl, float deltaTime)
    {
        flushQueues();
        int priority = Renderable.PRIORITY.values().length;
        for (int i = 0; i < priority; i++)
        {
            ObjectList renderables = priorityBuckets[i];
            int count = renderables.size();
            for (int j = 0; j < count; j++)
            {
                Object item = renderables.get(j);
                Renderable r = (Renderable)item;
                // Hidden renderables stay in their bucket and are only skipped.
                if (r.isVisible())
                    r.draw(gl, deltaTime);
            }
        }
    }
    
    public RenderQueue()
    {
        for (int i = 0; i < priorityBuckets.length; i++)
            priorityBuckets[i] = new ObjectList();
    }

    private void flushQueues()
    {
        if (!renderablesToAdd.isEmpty())
        {
            int count = renderablesToAdd.size();
            Renderable r;
            for (int i = 0; i < count; i++)
            {
                Object item = renderablesToAdd.get(i);
                r = (Renderable)item;
                if (r != null)
                {
                    // The bucket comes from getPriority() at flush time, so a renderable's
                    // priority must not change between adding and removing it, or removal searches
                    // the wrong bucket.
                    ObjectList renderables = priorityBuckets[r.getPriority().ordinal()];
                    if (!renderables.contains(item))
                        renderables.append(item);
                }
            }
            renderablesToAdd.clear();
        }

        // Adds are applied before removals, though the enqueue methods keep a renderable from
        // sitting in both lists.
        if (!renderablesToRemove.isEmpty())
        {
            int count = renderablesToRemove.size();
            Renderable r;
            for (int i = 0; i < count; i++)
            {
                Object item = renderablesToRemove.get(i);
                r = (Renderable)item;
                if (r != null)
                {
                    ObjectList renderables = priorityBuckets[r.getPriority().ordinal()]; 
                    renderables.remove(item);
                }
            }
            renderablesToRemove.clear();
        }
    }
}
