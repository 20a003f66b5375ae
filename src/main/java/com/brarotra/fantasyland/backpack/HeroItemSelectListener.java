/*
 * Passes selection events from the hero grid to HeroItemBackPackLayout.onItemSelected, casting
 * each event to MyItemUI; any other event type throws ClassCastException.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class HeroItemSelectListener implements DragCallback
{
    final HeroItemBackPackLayout layout;

    HeroItemSelectListener(HeroItemBackPackLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onEvent(UiEvent element)
    {
        final MyItemUI item = (MyItemUI) element;
        layout.onItemSelected(item);
    }
}
