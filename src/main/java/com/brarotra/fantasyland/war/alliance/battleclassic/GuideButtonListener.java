/*
 * Release handler for GuideButton; onEvent is empty, so releasing the button does nothing.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GuideButtonListener implements DragCallback
{
    final GuideButton owner;

    GuideButtonListener(GuideButton _owner)
    {
        owner = _owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
    }

}
