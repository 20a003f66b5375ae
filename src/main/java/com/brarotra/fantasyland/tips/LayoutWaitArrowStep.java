/*
 * Arrow step that points at the fighting HUD's confirm button while a layout scene is showing.
 * refreshHint finds the button only when the target scene is on screen over the main activity with
 * no dialog open, the layout type matches if one was given, and the clear button is selected.
 * matches uses that lookup to accept message 11006, and updateTarget caches the found button and
 * focuses on it until reset drops the cache.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.scenes.WarScene;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.PulseButton;

/**
 * Points at a button of the layout preparation scene
 */
public class LayoutWaitArrowStep extends ArrowStep {

    private final Class targetClass;
    private final PrepareLayoutData$LayoutType layoutType;

    private PulseButton cachedButton;

    public LayoutWaitArrowStep(Class targetClass, PrepareLayoutData$LayoutType layoutType) {
        this.targetClass = targetClass;
        this.layoutType = layoutType;
    }

    /**
     * Returns null whenever any condition fails, so callers treat null as "no target yet" rather
     * than as an error.
     */
    private PulseButton refreshHint() {
        if (TipManager.isActivityShowing(targetClass)) {
            WarScene warScene = (WarScene) SceneManager.instance.getCurrentScene();
            // A null layoutType skips this check and accepts any layout on the scene.
            if (layoutType != null && !((PrepareLayoutScene) warScene).getLayoutData().layoutType.equals(layoutType))
                return null;

            BaseFightingScene fightingScene = warScene.getWarManager().getFightingHud();
            if (fightingScene != null && fightingScene.isClearButtonSelected())
                return fightingScene.getConfirmButton();
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    @Override
    public boolean matches(Message msg) {
        boolean match = false;
        switch (msg.what) {
            case 11006:
                // Any other message code never matches this step, whatever the screen shows.
                match = refreshHint() != null;
                break;
        }
        return match;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the cache makes the next updateTarget look the button up again instead of
        // reusing a stale view.
        cachedButton = null;
    }

    @Override
    public boolean updateTarget() {
        boolean result = false;
        // Looks the button up only while nothing is cached; once found, later calls focus on it
        // without rechecking the scene or the HUD state.
        if (cachedButton == null)
            cachedButton = refreshHint();
        if (cachedButton != null) {
            focusOn(cachedButton);
            result = true;
        }
        return result;
    }
}
