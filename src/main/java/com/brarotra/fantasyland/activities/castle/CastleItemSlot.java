/*
 * Holds one castle item entry (its type, level index and count) and loads its texture lazily on
 * the first getBitmap call. The loader is chosen by the type's category, and the result is cached.
 */
package com.brarotra.fantasyland.activities.castle;

import android.graphics.Bitmap;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;

public class CastleItemSlot
{
    public GlobalType type;
    public int index;
    
    public int count;
    
    /**
     * Cached texture; null until getBitmap first runs and never reloaded afterwards, so changing
     * type or index later keeps the old image.
     */
    private Bitmap bitmap;
    
    boolean visible = true;
    
    public CastleItemSlot(GlobalType itemType, int quantity, int itemIndex)
    {
        type = itemType;
        count = quantity;
        index = itemIndex;
    }
    
    public Bitmap getBitmap()
    {
        if (bitmap == null)
        {
            switch (type.getCategory())
            {
            case soldier:
            case monster:
                // Soldier and monster textures depend on the level (index) as well as type, so it
                // must be set before the first call.
                bitmap = LocalAssetsManager.loadTexture(type, index);
                break;

            // Every other category takes the bitmap from the item's config entry.
            default:
                bitmap = ItemConfigs.INSTANCE.getConfigOf(type).getBitmap();
                break;
            }
        }
        
        return bitmap;
    }
    
    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }
}
