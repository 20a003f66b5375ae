/*
 * Replay control whose press, while the war is still preparing, starts the camera and the fight,
 * advances the playback bar frame and hides the level, screenshot, share and army-view buttons. If
 * the replay used a custom configuration, a warning toast task is posted. Once the fight is
 * running, presses fall through to ReplayButton's own frame handling.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.ui.buttons.ButtonGroup;

class PlaybackStartAction extends ReplayButton {
    public PlaybackStartAction(ReplayOverlay owner, WarManager warManager, ButtonGroup group, float size, float x, float y) {
        super(warManager, group, size, x, y);
        this.owner = owner;
    }

    final ReplayOverlay owner;

    @Override
    protected void advanceFrame() {
        if (owner.warManager.isPreparing()) {
            CameraManipulation.camera.start();
            owner.warManager.startFighting(null, null);
            // Indexed by the overlay's state plus one, so state must stay below the last index of
            // replayFrames.
            owner.playbackBar.setFrame(replayFrames[owner.state + 1]);
            owner.setButtonVisible(owner.warriorLevelButton, false);
            owner.setButtonVisible(owner.screenshotButton, false);
            owner.setButtonVisible(owner.shareButton, false);
            owner.setButtonVisible(owner.armyViewButton, false);

            if (owner.replayManager.getReplayData().isCustomConfig())
                HandlerActivity.postTask(new ShowPlaybackDiffWarn(this));
        } else
            super.advanceFrame();
    }
}
