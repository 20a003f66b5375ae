/*
 * Pulse button whose frame switches between normalRes and selectedRes through setSelected, with a
 * hit area larger than its image.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.buttons.PulseButton;

public class ToggleIconButton extends  PulseButton {
    private int normalRes;
    private int selectedRes;

    public ToggleIconButton(float size, int normalRes, int selectedRes, int mappingType, DragCallback listener) {
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        setImage(normalRes, size);
        setPulseScale(1.5f);
        setReleaseListener(listener);
        getSprite().setMappingType(mappingType);
    }

    public void setSelected(boolean flag) {
        setFrame(flag ? selectedRes : normalRes);
    }

    @Override
    public boolean contains(float x, float y) {
        // Treats getX and getY as the centre. Doubling the offsets and comparing them with 1.3
        // times the size accepts touches within 0.65 of the width or height: a button 100 wide
        // hits up to 65 either side, edges excluded.
        float width = 1.3f * getWidth();
        float height = 1.3f * getHeight();
        float screenDeltaX = 2 * (getX() - x);
        float screenDeltaY = 2 * (getY() - y);
        return -width < screenDeltaX && screenDeltaX < width && -height < screenDeltaY && screenDeltaY < height;
    }
}
