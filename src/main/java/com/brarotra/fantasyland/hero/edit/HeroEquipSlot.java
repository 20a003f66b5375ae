/*
 * Equipment slot drawn with GL10: while it holds no item it draws a placeholder icon for its item
 * type, and otherwise it uses the inherited item drawing. The icon image is chosen once, in the
 * constructor, from the static iconMap, and setPosition keeps the icon aligned with the slot.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.ui.equip.HeroItemSwapUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class HeroEquipSlot extends HeroEquipItemUI {
    /**
     * Maps each equipment UI type to an array resource for its placeholder icon; types absent
     * here, such as skill, get no icon image.
     */
    public static HashMap iconMap = new HashMap();

    static {
        iconMap.put(ItemMisc.HeroItemUIType.cloth, R.array.altas9_icon_cloth);
        iconMap.put(ItemMisc.HeroItemUIType.pants, R.array.altas9_icon_pans);
        iconMap.put(ItemMisc.HeroItemUIType.shoe, R.array.altas9_icon_shoes);
        iconMap.put(ItemMisc.HeroItemUIType.weapon, R.array.altas9_icon_weapon);
        iconMap.put(ItemMisc.HeroItemUIType.helmet, R.array.altas9_icon_helmet);
        iconMap.put(ItemMisc.HeroItemUIType.decorate, R.array.altas9_icon_ring);
        iconMap.put(ItemMisc.HeroItemUIType.artifact, R.array.altas9_icon_artf);
    }

    private UIImage iconSprite = new UIImage();

    public HeroEquipSlot(Record itemData, HeroItemSwapUI handler, ItemMisc.HeroItemUIType itemType) {
        super(itemData, handler, itemType);

        // The icon is sized itemSize by itemSize; the lookup is cast to Integer because the map is
        // raw.
        if (iconMap.containsKey(itemType))
            iconSprite.setImage((Integer) iconMap.get(itemType), itemSize, itemSize);
    }

    @Override
    public void setPosition(float xOffset, float yOffset) {
        // The superclass positions the slot first, so getX and getY already return the new
        // position.
        super.setPosition(xOffset, yOffset);
        iconSprite.setPosition(getX(), getY());
    }

    // /////////////////////////////////////////////////////////
    // Draw
    // /////////////////////////////////////////////////////////

    @Override
    public void draw(GL10 gl, float elapsedTime) {
        if (isEmpty())
            iconSprite.draw(gl, elapsedTime);
        else
            super.draw(gl, elapsedTime);
    }
}
