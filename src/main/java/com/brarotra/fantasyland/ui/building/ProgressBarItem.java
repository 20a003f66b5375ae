/*
 * A resource-bar image whose badge shows a current and maximum value. The badge is laid out by
 * ResourceBarSprite.layoutBadge from a ResourceBar and an optional content image. Fly effects
 * spawned by drawItem end at that content image and carry the stored offsets.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.items.ItemFlyEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.ResourceBar;
import com.brarotra.framework.ui.UIImage;

public class ProgressBarItem extends UIImage {

    private UIImage contentGroup = new UIImage();
    private ResourceBar resBar = new ResourceBar(8);

    private int offsetX;
    private int offsetY;

    public ProgressBarItem(int textureResId, int maxNumber, int offsetX, int offsetY, float scale) {
        // Reads the static ResourceBarSprite.baseSize, so ResourceBarSprite.computeSizes must have
        // run first, or the size is zero.
        setImage(R.array.altas1_resbar_9, scale, ResourceBarSprite.baseSize);
        ResourceBarSprite.layoutBadge(resBar, textureResId, contentGroup, maxNumber, this);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        super.setColor(r, g, b, a);
        contentGroup.setAlpha(1);
    }

    public void drawItem(float x, float y, int itemNum) {
        ItemFlyEffect.spawn(x, y, itemNum, contentGroup.getX(), contentGroup.getY(), offsetX, offsetY);
    }

    public void setValue(int currentValue, int maxValue) {
        // Forwards both values to the ResourceBar, which holds the displayed state.
        resBar.setValue(currentValue, maxValue);
    }

    public void reset() {
        resBar.reset();
    }

}
