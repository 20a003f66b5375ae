/*
 * Describes one rectangle in a texture atlas: its pixel bounds, its atlas group and, once the
 * texture size is known, the UV corners used to sample it. A region built from a resource id reads
 * its bounds and optional nine-patch values from an int array resource and gets the texture size
 * from ResourceManager.
 */
package com.brarotra.framework.graphics.atlas;

import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class AtlasRegion
{
    // In UV coordinate
    private float[] uvs;
    private final IntRect bounds;
    private int id;
    private int group;
    private int textureWidth;
    private int textureHeight;
    /**
     * The values at positions 4 and 5 of a six-element resource array; null otherwise.
     */
    private int[] ninePatch;

    public AtlasRegion(int id, int group)
    {
        this.id = id;
        // data must not be null here; its length decides whether nine-patch values are present.
        int[] data = UiUtils.getIntArray(id);
        bounds = new IntRect(data);
        if (data.length == 6)
            ninePatch = new int[] { data[4], data[5] };
        this.group = group;
        // With group 0 or below, no texture size is looked up and uvs stays null, so the UV
        // getters need a positive group.
        if (this.group > 0)
        {
            Size size = ResourceManager.instance.getResourceSize(this.group);
            init(this.group, size.width, size.height);
        }
    }

    /**
     * Unlike the resource constructor, this one takes group before id.
     */
    public AtlasRegion(int group, int id, IntRect bounds, int textureWidth, int textureHeight)
    {
        this.id = id;
        this.bounds = bounds;
        init(group, textureWidth, textureHeight);
    }

    private void init(int group, int textureWidth, int textureHeight)
    {
        this.group = group;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;

        // Each edge moves half a texel inward so filtering does not pick up neighbouring regions;
        // with left 0, right 32 and a 256-wide texture, u1 is 0.5/256 and u2 is 31.5/256.
        float u1 = (bounds.left + 0.5f) / textureWidth;
        float v1 = (bounds.top + 0.5f) / textureHeight;
        float u2 = (bounds.getRight() - 0.5f) / textureWidth;
        float v2 = (bounds.getBottom() - 0.5f) / textureHeight;
        // The corner order is (u1,v1), (u1,v2), (u2,v1), (u2,v2), and the UV getters index into
        // it.
        uvs = new float[] { u1, v1, u1, v2, u2, v1, u2, v2 };
    }

    public int getId()
    {
        return id;
    }

    public int getGroup()
    {
        return group;
    }

    public float getLeftU()
    {
        return uvs[0];
    }

    public float getRightU()
    {
        return uvs[4];
    }

    public float getTopV()
    {
        return uvs[1];
    }

    public float getBottomV()
    {
        return uvs[3];
    }

    public int getX()
    {
        return bounds.left;
    }

    public int getY()
    {
        return bounds.top;
    }

    public int getEndY()
    {
        return bounds.getBottom();
    }

    public int getWidth()
    {
        return bounds.width;
    }

    public int getHeight()
    {
        return bounds.height;
    }

    public int getTextureWidth()
    {
        return textureWidth;
    }

    public int getTextureHeight()
    {
        return textureHeight;
    }

    public int[] getNinePatch()
    {
        return ninePatch;
    }
}
