/*
 * Arrow step that points at the popup button of a city building of a given type, found in the
 * current CityScene while the given scene class is showing. The first time a button is found,
 * updateTarget moves the camera to that building. After that, each start and update keeps the
 * arrow on the cached button until reset clears it. The step reports itself as blocking.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.framework.scene.SceneManager;

public class BuildingInstanceArrowStep extends ArrowStep {

    private final Class sceneClass;
    private final GlobalType type;
    private final boolean includeUnbuilt;
    private BuildingButton target;

    public BuildingInstanceArrowStep(Class sceneClass, GlobalType type, boolean includeUnbuilt) {
        this.sceneClass = sceneClass;
        this.type = type;
        this.includeUnbuilt = includeUnbuilt;
    }

    private BuildingButton refreshHint() {
        if (TipManager.isActivityShowing(sceneClass)) {
            CityScene scene = (CityScene) SceneManager.instance.getCurrentScene();
            // includeUnbuilt is passed to the lookup as its flag; no building found means no hint.
            // matches calls this, and so openPopup, for every message it is asked about.
            BuildingItem item = scene.getBuildings().findBuildingByTypeAndFlag(type, includeUnbuilt);
            if (item != null)
                return item.openPopup();
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long elapsedMillis) {
        updateTarget();
        super.update(elapsedMillis);
    }

    @Override
    public boolean matches(Message msg) {
        return refreshHint() != null;
    }

    @Override
    public void reset() {
        super.reset();
        target = null;
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public boolean updateTarget() {
        // The camera moves only when the target is first found, so it happens once per reset
        // rather than on every update.
        if (target == null) {
            target = refreshHint();
            if (target != null) {
                GameItem item = target.getItem();
                // Moves the camera to the building's x and z coordinates taken from the button's
                // item.
                CameraManipulation.camera.moveTo(item.getX(), item.getZ(), false);
            }
        }
        if (target != null) {
            focusOn(target);
            return true;
        }
        return false;
    }
}
