/*
 * Give button handler for the hero backpack: when the selected item's id is in the hero range, it
 * posts ShowAllianceRunnable with that id to load alliance users to share with.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GiveClickListener implements DragCallback
{
    final HeroItemBackPackLayout layout;

    GiveClickListener(HeroItemBackPackLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onEvent(UiEvent element)
    {
        if (layout.selectedItem != null)
        {
            final int id = layout.selectedItem.getItemId();
            if (GlobalType.isHeroIdRange(id))
            {
                HandlerActivity.postTask(new ShowAllianceRunnable(this, id));
            }
            // Buttons are re-enabled whenever an item is selected, even when the id is outside the
            // hero range and nothing is posted.
            layout.buttonGroup.enableAll();
        }
    }
}
