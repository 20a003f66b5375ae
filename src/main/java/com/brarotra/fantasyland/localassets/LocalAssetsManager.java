package com.brarotra.fantasyland.localassets;

import android.content.Context;
import android.graphics.Bitmap;

import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Icons of units that have no drawable of their own: the unit's skeleton, dressed for the given
 * level word (upgrade level in the low half, stars in the high half), is rendered once into a
 * bitmap and kept until the next config is loaded.
 */
public class LocalAssetsManager
{
    private static final Map<String, Bitmap> textures = new HashMap<String, Bitmap>();

    /**
     * Called after a config has been loaded: the icons rendered from the previous config are
     * dropped, so each one is rendered again from the new unit data when next asked for.
     */
    public void loadAssets(Context context)
    {
        synchronized (textures)
        {
            textures.clear();
        }
    }

    /**
     * The unit facing right at the given level, cropped to its visible pixels.
     */
    public static Bitmap loadTexture(GlobalType type, int level)
    {
        String key = type.getId() + ":" + level;
        synchronized (textures)
        {
            Bitmap bitmap = textures.get(key);
            if (bitmap == null)
            {
                Skeleton skeleton = WarriorFactory.createSpine(type, true, level);
                bitmap = SkeletonRenderer.render(skeleton, null, true);
                textures.put(key, bitmap);
            }
            return bitmap;
        }
    }
}
