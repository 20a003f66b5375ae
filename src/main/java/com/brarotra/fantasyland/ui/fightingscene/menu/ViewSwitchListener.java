/*
 * Release handler for a slide button. It writes its index into the scene's AlliViewBattleData,
 * then queues a change to a new WarViewScene built with that data and AlliMapScene.class.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.AlliViewBattleData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ViewSwitchListener implements DragCallback {
    final ViewSwitchMenu owner;
    private final int viewType;

    ViewSwitchListener(ViewSwitchMenu viewSwitchMenu, int index) {
        owner = viewSwitchMenu;
        viewType = index;
    }

    @Override
    public void onEvent(UiEvent event) {
        // Requires the scene data to be an AlliViewBattleData, which is changed in place and
        // passed to the new scene.
        AlliViewBattleData data = (AlliViewBattleData) owner.battleInfo.getScene();
        data.battleIndex = viewType;
        WarViewScene scene = new WarViewScene(null, AlliMapScene.class);
        scene.setViewInfo(data);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
    }

}
