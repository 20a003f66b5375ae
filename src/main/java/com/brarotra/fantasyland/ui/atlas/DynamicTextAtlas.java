/*
 * Caches short strings as cells of one width by height texture that is redrawn from scratch.
 * getOrAddEntry makes a TextEntry for unseen text and places it in the next slot. When the atlas
 * is full it first evicts the oldest entry, then evicts any entry in the same row that the new one
 * overlaps, and unloads the current texture. createTexture draws every live entry onto a
 * transparent bitmap and uploads it. entries, recentKeys and positions always gain and lose the
 * same keys together.
 */
package com.brarotra.fantasyland.ui.atlas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import com.brarotra.framework.graphics.TextureLoader;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.ndk.graphics.TextureManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class DynamicTextAtlas implements TextureSource
{
    final int width;
    final int height;
    /**
     * Shared with every TextEntry, which sets its own text size before measuring or drawing.
     */
    Paint paint;

    private final int defaultTextSize = 14;
    private final int padding = 6;
    private final int cellWidth = 84;
    private final int cellHeight = 16;

    private final int maxEntries;
    private Map entries = new HashMap();
    /**
     * Keys in insertion order. A cache hit does not move a key, so the oldest insertion is evicted
     * first.
     */
    private List recentKeys = new LinkedList();
    /**
     * For each key, holds {x, y, cell width} as placed.
     */
    private Map positions = new HashMap();
    private int colWidth;
    private int nextX;
    private int nextY;

    private int textureId;

    public DynamicTextAtlas(int textureId, int width, int height)
    {
        this.width = width;
        this.height = height;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);

        this.textureId = textureId;
        ResourceManager.instance.cacheSize(textureId, new Size(width, height));

        int nCol = width / cellWidth;
        int nRow = height / cellHeight;
        // A 512 by 512 atlas gives 6 columns of 84 and 32 rows of 16, so 192 entries.
        maxEntries = nCol * nRow;
    }

    private void releaseTexture()
    {
        TextureManager.INSTANCE.unloadTexture(textureId);
    }

    private void evictOverlapping(int x, int y, int w)
    {
        Iterator it = recentKeys.iterator();
        while (it.hasNext())
        {
            String key = (String)it.next();
            int[] pos = (int[])positions.get(key);
            // Because nextY moves in whole cellHeight steps, cells overlap only at equal y. The x
            // test checks whether the two half-open spans intersect.
            if (pos[1] == y && pos[0] < x + w && x < pos[0] + pos[2])
            {
                it.remove();
                entries.remove(key);
                positions.remove(key);
            }
        }
    }

    @Override
    public int createTexture()
    {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x00000000);

        if (!entries.isEmpty())
        {
            Iterator it = entries.values().iterator();
            while(it.hasNext())
            {
                TextEntry atlasEntry = (TextEntry)it.next();
                atlasEntry.draw(canvas);
            }
        }

        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // texImage2D has already copied the pixels into GL, so the bitmap can be recycled.
        bitmap.recycle();
        return TextureLoader.packDimensions(width, height);
    }

    public TextEntry getOrAddEntry(String text, boolean countryExclusive)
    {
        TextEntry entry = null;
        // Null text yields null, and an existing entry is returned unchanged.
        if (text != null)
        {
            entry = (TextEntry)entries.get(text);
            if (entry == null)
            {
                // evict the oldest entry once the atlas is full
                if (recentKeys.size() >= maxEntries)
                {
                    String oldText = (String)recentKeys.remove(0);
                    entries.remove(oldText);
                    positions.remove(oldText);
                }

                // A new entry takes the next slot; older entries it would overlap are evicted first.
                entry = new TextEntry(this, text, nextX, nextY, countryExclusive);
                // Country-exclusive text is never shrunk, so it can claim more than 84 px.
                int cellW = entry.getCellWidth();
                evictOverlapping(nextX, nextY, cellW);
                positions.put(text, new int[] { nextX, nextY, cellW });
                entries.put(text, entry);
                recentKeys.add(text);

                nextY += cellHeight;
                colWidth = Math.max(colWidth, cellW);
                // Fills columns top to bottom, then advances by the column's widest entry and wraps
                // back to the left edge when the next column would overflow.
                if ((nextY + cellHeight) > height)
                {
                    nextX += colWidth;
                    nextY = 0;
                    // The check uses the finished column's width. With 84 px columns nextX runs 0,
                    // 84 … 420, then 504 + 84 > 512 wraps it to 0.
                    if ((nextX + colWidth) > width)
                        nextX = 0;
                    colWidth = 0;
                }

                // The uploaded image lacks the new entry, so the texture under textureId is
                // unloaded.
                releaseTexture();
            }
        }
        return entry;
    }

    public int getTextureId()
    {
        return textureId;
    }
}
