/*
 * Crops a progress bar's fill image to a fraction of its full size. The constructor records the
 * full size and the atlas texture coordinates. animate shrinks the sprite along one axis, cuts the
 * texture coordinates by the same share so the image is trimmed rather than squeezed, and pins the
 * sprite to the owner's edge it grows from. applyType only re-pins, and ProcessUI calls it every
 * frame so the fill follows the bar.
 */
package com.brarotra.fantasyland.ui.processui;

import com.brarotra.fantasyland.ui.processui.ProcessUI.ProcessType;
import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.ndk.graphics.Sprite2D;

public class ProcessSprite
{
    public float x;
    public float y;

    public Sprite2D sprite;

    /**
     * uMin and vMin hold the region's left and right U, uMax and vMax its top and bottom V, and
     * setTexCoords takes them in that same order.
     */
    public float uMin;
    public float vMin;
    public float uMax;
    public float vMax;

    public UiElement owner;

    public ProcessSprite(int imageId, float ux, float uy, UiElement owner)
    {
        // x and y keep the full size truncated to whole units and are what animate scales; setSize
        // below gets the untruncated size.
        this.x = (int)ux;
        this.y =  (int)uy;

        sprite = new Sprite2D();
        sprite.setTexture(imageId);
        sprite.setSize(ux, uy);
        AtlasRegion region = AtlasManager.getInstance().getRegion(imageId);

        if (region != null)
        {
            uMin  = region.getLeftU();
            vMin = region.getRightU();
            uMax  = region.getTopV();
            vMax = region.getBottomV();
        }
        else
        {
            // Without an atlas region the full 0 to 1 range is used on both axes.
            uMin  = 0;
            vMin = 1;
            uMax  = 0;
            vMax = 1;
        }

        this.owner = owner;
    }

    public void animate(float ratio, ProcessType processType)
    {
        switch (processType)
        {
        case Right:
        {
            float newX = x * ratio;
            // The right edge stays put: with ratio 0.25 and U from 0 to 1, the U start moves to
            // 0.75, so only the right quarter of the image shows in a sprite a quarter as wide,
            // pinned to the owner's right edge.
            float newUmin = uMin + (vMin - uMin) * (1 - ratio);
            sprite.setTexCoords(newUmin, uMax, vMin, vMax);
            sprite.setSize(newX, y);
            sprite.setRight(owner.getRight());
            sprite.setCenterY(owner.getCenterY());
            break;
        }
        case Left:
        {
            float newX = x * ratio;
            // Mirror of Right: ratio 0.25 moves the U end to 0.25, and the sprite is pinned to the
            // owner's left edge.
            float newVmin = uMin + (vMin - uMin) * ratio;
            sprite.setTexCoords(uMin, uMax, newVmin, vMax);
            sprite.setSize(newX, y);
            sprite.setLeft(owner.getLeft());
            sprite.setCenterY(owner.getCenterY());
            break;
        }
        case Up:
        {
            float newY = y * ratio;
            // Up keeps the top edge and the start of the V range; Down keeps the bottom edge and
            // the end of the V range.
            float newVmax = uMax + (vMax - uMax) * ratio;
            sprite.setTexCoords(uMin, uMax, vMin, newVmax);
            sprite.setSize(x, newY);
            sprite.setCenterX(owner.getCenterX());
            sprite.setTop(owner.getTop());
            break;
        }
        case Down:
        {
            float newY = y * ratio;
            float newUmax = uMax + (vMax - uMax) * (1 - ratio);
            sprite.setTexCoords(uMin, newUmax, vMin, vMax);
            sprite.setSize(x, newY);
            sprite.setCenterX(owner.getCenterX());
            sprite.setBottom(owner.getBottom());
            break;
        }
        }
    }

    public void applyType(ProcessType processType)
    {
        switch (processType)
        {
        case Right:
            sprite.setRight(owner.getRight());
            sprite.setCenterY(owner.getCenterY());
            break;
        case Left:
            sprite.setLeft(owner.getLeft());
            sprite.setCenterY(owner.getCenterY());
            break;
        case Up:
            sprite.setCenterX(owner.getCenterX());
            sprite.setTop(owner.getTop());
            break;
        case Down:
            sprite.setCenterX(owner.getCenterX());
            sprite.setBottom(owner.getBottom());
            break;
        }
    }
}
