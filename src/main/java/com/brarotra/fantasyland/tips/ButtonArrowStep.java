/*
 * Arrow step that points at the confirm button of a building placement while the city planning
 * scene is showing. matches reacts only to messages with code 11004, and the button, once found,
 * is cached until reset.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.gesture.BuildingPlacement;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.ui.buttons.PulseButton;

class ButtonArrowStep extends ArrowStep {

    private PulseButton button;

    private PulseButton refreshHint() {
        if (TipManager.isActivityShowing(CityPlanningScene.class)) {
            InputComponent state = GameManager.instance.getState();
            // The game's current input state must be a BuildingPlacement; any other state, or a
            // null one, gives no hint.
            if (state instanceof BuildingPlacement)
                return ((BuildingPlacement) state).getConfirmButton();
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
        // Every other message code returns false, even when the confirm button is available.
        switch (msg.what) {
            case 11004:
                return refreshHint() != null;
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        button = null;
    }

    @Override
    public boolean updateTarget() {
        if (button == null)
            button = refreshHint();
        if (button != null) {
            focusOn(button);
            return true;
        }
        return false;
    }
}
