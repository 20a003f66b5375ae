/*
 * Wraps an atlas region used as a glyph grid, takes its column and row counts from the region and
 * builds a native TextBuilder mesh for it.
 */
package com.brarotra.framework.graphics.text;

import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.ndk.graphics.TextBuilder;

public class SpriteSheet
{
    private final int id;
    private final int cellSize;
    private final int columns;
    private final int rows;
    private final TextBuilder mesh;

    public SpriteSheet(int id, int cellSize)
    {
        this.id = id;
        this.cellSize = cellSize;
        // The region must already be in AtlasManager, because its size is read at once.
        AtlasRegion region = AtlasManager.getInstance().getRegion(id);
        // Integer division drops any partial cell; a 256-wide region with cellSize 16 gives 16
        // columns.
        columns = region.getWidth() / cellSize;
        rows = region.getHeight();
        mesh = new TextBuilder(id, columns, rows, region.getX(), region.getY() - rows * 3);
    }

    public float getAspectRatio()
    {
        return (float) columns / (float) rows;
    }

    public TextBuilder getMesh()
    {
        return mesh;
    }

    public int getId()
    {
        return id;
    }

    public int getColumns()
    {
        return columns;
    }

    public int getRows()
    {
        return rows;
    }
}
