/*
 * Draws a resource bar image that carries a number badge and an optional content image, and spawns
 * item fly effects that end at that content image. The static sizes and tint are shared by every
 * instance and by ProgressBarItem, which reuses layoutBadge. computeSizes must run before any bar
 * is built, because the constructor and layoutBadge read baseSize and the icon sizes, which
 * otherwise stay zero. The number glyphs come from CityScreen.numberAtlas, which is captured once
 * when this class initialises.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.items.ItemFlyEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.ui.BarGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

public class ResourceBarSprite extends UIImage {

    static int iconSize;
    static int halfIconSize;
    static int smallIconSize;
    static float baseSize;

    /**
     * Read once at class initialisation, so later changes to CityScreen.numberAtlas are not seen
     * here.
     */
    private static SpriteSheet resolver = CityScreen.numberAtlas;

    /**
     * Tint applied to every badge in layoutBadge; the default of 1, 1, 1 leaves the colours
     * unchanged.
     */
    static float tintR = 1;
    static float tintG = 1;
    static float tintB = 1;

    private BarGroup barGroup = new BarGroup(8);
    private UIImage contentGroup = new UIImage();

    private int itemType;
    private int itemLevel;

    public ResourceBarSprite(int textureResId, int maxNumber, int itemType, int itemLevel, float scale) {
        setImage(R.array.altas1_resbar_9, scale, baseSize);
        layoutBadge(barGroup, textureResId, contentGroup, maxNumber, this);
        this.itemType = itemType;
        this.itemLevel = itemLevel;
    }

    /**
     * The bar group is shifted by -0.2 of the host's size; for a 100 by 50 host, that gives
     * offsets of -20 and -10. The host must already have its image set, so that its width and
     * height are known.
     */
    static void layoutBadge(BarGroup barGroup, int textureResId, UIImage contentGroup, int maxNumber, UIImage resourceBarSprite) {
        // 资源标签布局
        barGroup.setOffsetX(resourceBarSprite.getWidth() * (-0.2f));
        barGroup.setOffsetY(resourceBarSprite.getHeight() * (-0.2f));

        LeftAlignedNumberText number = new LeftAlignedNumberText(textureResId);
        // Uses the shared icon sizes, so this needs computeSizes to have run first.
        number.initiate(resolver.getMesh(), iconSize, halfIconSize, smallIconSize);
        barGroup.add(number);
        barGroup.setColor(tintR, tintG, tintB, 1);
        resourceBarSprite.addChild(barGroup);

        // The content image is added only for a positive maxNumber, which is passed to setImage at
        // 1.2 times baseSize. It is offset by half the host's width and 5% of its height; for a
        // 100 by 50 host that is -50 and -2.5.
        if (maxNumber > 0) {
            contentGroup.setImage(maxNumber, baseSize * 1.2f);
            contentGroup.setOffset(-0.5f * resourceBarSprite.getWidth(), -0.05f * resourceBarSprite.getHeight());
            resourceBarSprite.addChild(contentGroup);
        }
    }

    /**
     * Casts truncate. For example, a baseSize of 100 with an aspect ratio of 1.5 gives a stored
     * baseSize of 90, a halfIconSize of 45, an iconSize of 67 (from 67.5) and a smallIconSize of
     * 54 (from 54.27).
     */
    public static void computeSizes(float baseSize) {
        ResourceBarSprite.baseSize = 0.9f * baseSize;
        halfIconSize = (int) (0.5f * ResourceBarSprite.baseSize);
        iconSize = (int) (resolver.getAspectRatio() * halfIconSize);
        smallIconSize = (int) (iconSize * 0.81f);
    }

    @Override
    public float getAlpha() {
        // contentGroup can be null if this is called from the superclass constructor, before the
        // field initialisers have run; in that case 1 is returned.
        return contentGroup != null ? contentGroup.getAlpha() : 1;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        super.setPosition(x, y, z);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        super.setColor(r, g, b, a);
        // Same null guard as getAlpha; once built, the content image stays fully opaque.
        if (contentGroup != null) {
            contentGroup.setAlpha(1);
        }
    }

    public void drawItem(float startX, float startY, int itemNum) {
        float endX, endY;
        // Without contentGroup, the effect ends at this sprite's own position.
        if (contentGroup != null) {
            endX = contentGroup.getX();
            endY = contentGroup.getY();

        } else {
            endX = getX();
            endY = getY();
        }

        ItemFlyEffect.spawn(startX, startY, itemNum, endX, endY, itemType, itemLevel);
    }

    public void setValue(int value) {
        barGroup.setValue(value);
    }

    public void setMaxValue(int maxValue) {
        barGroup.setMaxValue(maxValue);
    }

    public void reset() {
        barGroup.reset();
    }

}
