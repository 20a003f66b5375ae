/*
 * Container that draws its children ordered by z and tracks which children belong to which 3D
 * object. addToGroup files each child under a Renderable3D key and attaches it, and clearGroup
 * detaches every child under one key, releasing those that are Releasable. Each draw re-sorts the
 * children list so higher z is drawn first, and contains tests from the end of the list backwards.
 * Every child must implement ZOrderable, because the sort casts each one.
 */
package com.brarotra.fantasyland.ui.building;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.resources.Releasable;
import com.brarotra.framework.ui.UiContainer;
import com.brarotra.framework.ui.UiElement;

public class ZOrderLayer extends UiContainer
{
    /**
     * Maps each Renderable3D to the elements added for it, so that one object's elements can be
     * cleared together.
     */
    private HashMap<Renderable3D, ArrayList<UiElement>> groups = new HashMap<Renderable3D, ArrayList<UiElement>>();

    // Insertion sort, highest z first.
    private void sortByZ()
    {
        if (children.size() < 2)
            return;

        for (int i = 1; i < children.size(); ++i)
        {
            // This cast throws if a child does not implement ZOrderable.
            ZOrderable child = (ZOrderable) children.get(i);
            float z = child.getZ();
            int j = i - 1;
            boolean inserted = false;
            for (; j >= 0; --j)
            {
                ZOrderable child1 = (ZOrderable) children.get(j);
                // The scan stops at the nearest earlier child with a strictly larger z, and the
                // child is placed right after it. For example, z values 5, 3, 4 become 5, 4, 3.
                if (z < child1.getZ())
                {
                    // When j + 1 equals i, the child is already in place and the list is left as
                    // it is.
                    if (i != j + 1)
                    {
                        children.remove(i);
                        children.add(j + 1, child);
                    }
                    inserted = true;
                    break;
                }
            }

            // No earlier child has a larger z, so this one moves to the front. For example, 2, 7
            // becomes 7, 2, and equal values such as 3, 3 also swap.
            if (!inserted)
            {
                children.remove(i);
                children.add(0, child);
            }
        }
    }

    /**
     * A tap hits the layer when it hits one of its elements, nearest (last drawn) first; a
     * building button's hit test acts on it.
     */
    @Override
    public boolean contains(float x, float y)
    {
        // A null children list starts the loop at -1, so the method returns false.
        for (int i = children == null ? -1 : children.size() - 1; i >= 0; --i)
        {
            if (((UiElement) children.get(i)).contains(x, y))
                return true;
        }
        return false;
    }

    @Override
    public void reset()
    {
        super.reset();
        // The group map is emptied after the base reset, so getGroup returns null for every key
        // afterwards.
        groups.clear();
    }

    public ArrayList<UiElement> getGroup(Renderable3D parent)
    {
        return groups.get(parent);
    }

    public void addToGroup(Renderable3D parent, ZOrderable child)
    {
        // The list for a parent is created the first time a child is added for it.
        ArrayList<UiElement> list = groups.get(parent);
        if (list == null)
        {
            list = new ArrayList<UiElement>();
            groups.put(parent, list);
        }

        // The same element goes into both the group list and the children list, and duplicates are
        // not checked.
        list.add((UiElement) child);
        addChild((UiElement) child);
    }

    public void clearGroup(Renderable3D parent)
    {
        ArrayList<UiElement> list = groups.get(parent);
        if (list != null)
        {
            for (UiElement child : list)
            {
                child.detach();
                if (child instanceof Releasable)
                {
                    ((Releasable) child).release();
                }
            }
            // The key is removed after its elements are processed, so a later getGroup for it
            // returns null.
            groups.remove(parent);
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        if (children == null)
            return;

        // Sorting on every draw means a z value changed since the last frame takes effect now.
        sortByZ();
        for (int i = 0; i < children.size(); ++i)
        {
            UiElement child = (UiElement) children.get(i);
            child.draw(gl, deltaTime);
        }
    }
}
