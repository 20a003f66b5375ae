/*
 * Turns any release of the map's cancel button into a Cancel event posted through the shared event
 * manager, whatever the UI event carries.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CancelButtonListener implements DragCallback
{
    final AdventureMapView mapView;

    CancelButtonListener(AdventureMapView adventureMapView)
    {
        mapView = adventureMapView;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        EventManager.instance.post(EventType.Cancel);
    }
}
