/*
 * Removes the map's left-count label from the game's second view layer and clears the reference,
 * so the next update task builds a new label; does nothing if no label exists.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.game.GameManager;

class ClearLeftCountRunnable implements Runnable
{
    final AdventureMapView mapView;

    ClearLeftCountRunnable(AdventureMapView adventureMapView)
    {
        this.mapView = adventureMapView;
    }

    @Override
    public void run()
    {
        if (mapView.leftCountView != null)
        {
            GameManager.instance.removeView2(mapView.leftCountView);
            mapView.leftCountView = null;
        }
    }
}
