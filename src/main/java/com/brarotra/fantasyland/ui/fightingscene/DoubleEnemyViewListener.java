/*
 * Release handler that builds a double-enemy war view from the replay overlay's current replay
 * data and two battle layouts, then enqueues a scene change to it. The view scene is created with
 * the class of the active activity.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class DoubleEnemyViewListener implements DragCallback {
    final ReplayOverlay owner;
    private final BattleLayout layout;
    private final BattleLayout enemyLayout;

    /**
     * layout becomes mainLayout and enemyLayout becomes altLayout in the scene data; neither is
     * checked for null here.
     */
    DoubleEnemyViewListener(ReplayOverlay owner, BattleLayout layout, BattleLayout enemyLayout) {
        this.owner = owner;
        this.layout = layout;
        this.enemyLayout = enemyLayout;
    }

    @Override
    public void onEvent(UiEvent event) {
        WarSceneData data = new WarSceneData();
        data.viewType = WarViewScene$WarViewType.DoubleEnemyView;
        data.replayData = owner.replayManager.getReplayData();
        data.mainLayout = layout;
        data.altLayout = enemyLayout;
        // The flag is set false, so the view is not told to use mainLayout.
        data.useMainLayout = false;

        WarViewScene viewScene = new WarViewScene(HandlerActivity.getActiveActivity().getClass(), null);
        viewScene.setViewInfo(data);
        // The change is enqueued on the event manager rather than applied inside this handler.
        EventManager.instance.enqueue(new SceneChangeEvent(viewScene));
    }
}
