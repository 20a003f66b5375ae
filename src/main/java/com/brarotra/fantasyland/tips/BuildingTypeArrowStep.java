/*
 * Arrow step that points at the popup button of a city building of a given type, looked up in the
 * current CityScene while the given scene class is showing. On the first successful lookup the
 * camera moves to that building. start and update then keep the arrow on the cached button until
 * reset clears it, and the step reports itself as blocking.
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

public class BuildingTypeArrowStep extends ArrowStep {

    private final Class sceneClass;
    private final GlobalType type;
    private BuildingButton target;

    public BuildingTypeArrowStep(Class sceneClass, GlobalType type) {
        this.sceneClass = sceneClass;
        this.type = type;
    }

    private BuildingButton refreshHint() {
        if (TipManager.isActivityShowing(sceneClass)) {
            CityScene scene = (CityScene) SceneManager.instance.getCurrentScene();
            // No unbuilt flag is passed here; a missing building gives a null hint, so matches
            // fails and updateTarget returns false.
            BuildingItem item = scene.getBuildings().findBuildingByType(type);
            return item == null ? null : item.openPopup();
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
        // The camera moves only once, when the cached target is first filled; later updates just
        // refocus on the same button.
        if (target == null) {
            target = refreshHint();
            if (target != null) {
                GameItem item = target.getItem();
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
