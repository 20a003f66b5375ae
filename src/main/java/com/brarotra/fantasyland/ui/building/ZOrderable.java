package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.ui.UiElement;

/**
 * An element that ZOrderLayer can sort by its getZ value.
 */
public interface ZOrderable extends UiElement
{
    public float getZ();
}
