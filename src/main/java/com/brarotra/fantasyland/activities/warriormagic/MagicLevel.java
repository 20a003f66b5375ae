/*
 * One level of a magic type, holding that type and the resource bundle that lists the level's
 * costs or effects.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;

public class MagicLevel
{
    public int magicType;
    public ItemResourceBundle effects;

    public MagicLevel(int magicType, ItemResourceBundle effects)
    {
        this.magicType = magicType;
        this.effects = effects;
    }
}
