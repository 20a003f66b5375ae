/*
 * Camera manipulation for the given city that, once the base start has run, sets the camera zoom
 * to the value held by DataManager.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityScene;

public class InventoryManipulationPanel extends CameraManipulation {

    public InventoryManipulationPanel(CityScene city) {
        super(city);
    }

    @Override
    public void start() {
        super.start();
        camera.setZoom(DataManager.instance.getZoom());
    }
}
