/*
 * Renders a fixed set of bold system captions into a 512 by 512 texture through
 * TextureAtlasPacker. The constructor builds one TextItem per string resource, all at size 32 and
 * white except the level caption. It gives each item the bold default typeface and hands the list
 * to the packer. createTexture only asks the packer to upload, then reports the fixed size.
 */
package com.brarotra.fantasyland.ui.atlas;

import android.graphics.Typeface;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.TextureLoader;
import com.brarotra.framework.ui.textatlas.TextItem;
import com.brarotra.framework.ui.textatlas.TextureAtlasPacker;

public class SystemTextAtlas implements TextureSource
{
    /**
     * Built once in the constructor, and createTexture relies on it being non-null.
     */
    private TextureAtlasPacker atlas;

    public SystemTextAtlas()
    {
        if (atlas == null)
        {
            int textSize = 32;
            // Typeface.create derives the bold style of the default family.
            Typeface fontFace = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

            // Items reach the packer in this order, and each names a string resource rather than
            // literal text.
            TextItem[] items = new TextItem[]
            {
                    new TextItem(R.string.systext_level, textSize, 0xFFF4C503),
                    new TextItem(R.string.systext_ability, textSize, 0xFFFFFFFF),

                    new TextItem(R.string.systext_buy, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_charge, textSize, 0xFFFFFFFF),

                    new TextItem(R.string.systext_equipment, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_fix, textSize, 0xFFFFFFFF),

                    new TextItem(R.string.systext_inventory, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_sell, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_shop, textSize, 0xFFFFFFFF),

                    new TextItem(R.string.systext_patch, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_prop, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_use, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_give, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_disable, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_active, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_continue_use, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_combine, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_decompose, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.gem_exchange, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_gem, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_jewelon, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_jeweloff, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.altas3_building_update, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_equip_upgrade, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_equip_return, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_protect, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.systext_cancel_protect, textSize, 0xFFFFFFFF),
                    new TextItem(R.string.reborn, textSize, 0xFFFFFFFF),
            };
            // The typeface is set before the packer is built, so the packer receives items that
            // already carry it.
            for (TextItem item : items)
                item.setTypeface(fontFace);
            // 536870912 is the id this atlas is registered under in UiTextureLoader, and 512 by
            // 512 is the texture size.
            atlas = new TextureAtlasPacker(items, 536870912, 512, 512);
        }
    }

    @Override
    public int createTexture()
    {
        atlas.upload();
        // Must match the 512 by 512 given to the packer.
        return TextureLoader.packDimensions(512, 512);
    }
}
