/*
 * Flips the scene's slide state on each release and restyles the slide button to match.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.ndk.graphics.SpriteRects;

class SlideButtonListener implements DragCallback {

    final BaseFightingScene owner;

    SlideButtonListener(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        // Open dims the slide button to 0.3 and un-mirrors it; closed restores full colour and the
        // mirrored look set in initSlideButton.
        owner.slideOpen = !owner.slideOpen;
        if (!owner.slideOpen) {
            owner.slideButton.getSprite().setColor(1f);
            owner.slideButton.getSprite().setMappingType(SpriteRects.INVERSE_X);
        } else {
            owner.slideButton.getSprite().setColor(0.3f);
            owner.slideButton.getSprite().setMappingType(SpriteRects.NO_INVERSE);
        }

        // The level and screenshot buttons share one spot, so exactly one shows: screenshot when
        // open, level when closed.
        owner.setButtonVisible(owner.warriorLevelButton, !owner.slideOpen);
        owner.setButtonVisible(owner.screenshotButton, owner.slideOpen);
    }
}
