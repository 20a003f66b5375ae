/*
 * Click callback that selects the account with the name it was built with.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class UserSelectClick implements DragCallback
{
    final BuildingStatusHandler owner;
    private final String name;
    UserSelectClick(BuildingStatusHandler owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The name comes from construction, and false is passed as the second argument.
        DataManager.instance.selectAccount(name, false);
    }
}
