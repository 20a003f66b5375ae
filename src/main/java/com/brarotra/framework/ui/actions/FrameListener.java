/*
 * Callback told which frame index just finished and on which target.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.ui.UiEvent;

public interface FrameListener
{
    void onFrame(UiEvent target, int frame);
}
