/*
 * Shared scheduler that ticks a list of Schedulable objects. add, remove and destroy only queue
 * changes, which flushQueues applies at the start of each update method, so they may be called
 * from inside a tick while the list is walked. Ids are assigned and freed at request time, not at
 * flush, and freed ids go to a sorted pool for reuse. Every public method is synchronized.
 */
package com.brarotra.framework.resources2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TreeSet;

public final class Scheduler
{
    public static final Scheduler instance = new Scheduler();

    private Scheduler()
    {

    }

    private int nextId = 1;
    private LinkedList addQueue = new LinkedList();
    private LinkedList removeQueue = new LinkedList();
    private LinkedList destroyQueue = new LinkedList();
    private TreeSet freeIds = new TreeSet();
    private ArrayList activeObjects = new ArrayList();

    // Applies pending additions, removals without release, and removals with release
    private void flushQueues()
    {
        while (!addQueue.isEmpty())
        {
            Schedulable e = (Schedulable) addQueue.poll();
            if (!activeObjects.contains(e))
            {
                activeObjects.add(e);
            }
        }

        // destroyQueue is filled by remove() and only drops the entry; removeQueue, filled by
        // destroy(), also releases it.
        while (!destroyQueue.isEmpty())
        {
            Schedulable e = (Schedulable) destroyQueue.poll();
            activeObjects.remove(e);
        }

        while (!removeQueue.isEmpty())
        {
            Schedulable e = (Schedulable) removeQueue.poll();
            activeObjects.remove(e);
            e.release();
        }
    }

    private void releaseId(Schedulable e)
    {
        int id = e.getSchedulerId();
        if (id != -1)
        {
            freeIds.add(id);
            e.setSchedulerId(-1);
        }
    }

    public synchronized void update()
    {
        flushQueues();
        // An entry whose isActive is false is passed to destroy, which only queues it, so the list
        // is not changed during this loop.
        for (int i = 0; i < activeObjects.size(); i++)
        {
            Schedulable e = (Schedulable) activeObjects.get(i);
            if (!e.isActive())
            {
                destroy(e);
            }
        }
        flushQueues();
    }

    public synchronized void update(float dt)
    {
        flushQueues();
        for (int i = 0; i < activeObjects.size(); i++)
        {
            Schedulable e = (Schedulable) activeObjects.get(i);
            // Skips objects that remove or destroy has already stripped of an id but that stay in
            // the list until the next flush.
            if (e.getSchedulerId() != -1)
            {
                e.update(dt);
            }
        }
    }

    public synchronized void add(Schedulable e)
    {
        if (e == null)
        {
            return;
        }

        destroyQueue.remove(e);
        removeQueue.remove(e);

        // Already in the list, for example after a remove or destroy whose queue entry was just
        // cancelled above: it stays and only needs a fresh id.
        if (activeObjects.contains(e))
        {
            if (e.getSchedulerId() == -1)
            {
                e.setSchedulerId(allocateId());
            }
            return;
        }

        if (addQueue.contains(e))
        {
            return;
        }

        e.setSchedulerId(allocateId());
        addQueue.add(e);
    }

    // Reuses the smallest freed id before handing out a new one
    public synchronized int allocateId()
    {
        int id;
        if (freeIds.size() > 0)
        {
            id = ((Integer) freeIds.first()).intValue();
            // After ids 1, 2 and 3 are handed out and 2 and 3 are freed, calls return 2, then 3,
            // then 4.
            freeIds.remove(Integer.valueOf(id));
        }
        else
        {
            id = nextId;
            nextId++;
        }
        return id;
    }

    public synchronized void remove(Schedulable e)
    {
        if (e == null)
        {
            return;
        }

        addQueue.remove(e);
        removeQueue.remove(e);

        if (activeObjects.contains(e))
        {
            if (!destroyQueue.contains(e))
            {
                destroyQueue.add(e);
            }
        }

        // The id is freed even when the object only sat in addQueue, so it is dropped without ever
        // being updated or released.
        releaseId(e);
    }

    public synchronized void destroy(Schedulable e)
    {
        if (e == null)
        {
            return;
        }

        addQueue.remove(e);
        destroyQueue.remove(e);

        if (activeObjects.contains(e))
        {
            if (!removeQueue.contains(e))
            {
                removeQueue.add(e);
            }
        } else
        {
            e.release();
        }
        releaseId(e);
    }
}
