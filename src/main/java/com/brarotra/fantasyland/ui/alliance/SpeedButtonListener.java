/*
 * Callback for the speed button: it advances the panel's speed step, swaps the button image to
 * match, and queues a SpeedUpEvent whose factor doubles with each step.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.events.SpeedUpEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SpeedButtonListener implements DragCallback
{
    final BattleReplayPanel panel;

    SpeedButtonListener(BattleReplayPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        // cycle through the speed steps 1..3
        panel.speedIndex += 1;
        // Subtracting 3 wraps step 4 back to 1, so steps repeat 1, 2, 3.
        if (panel.speedIndex > 3)
            panel.speedIndex -= 3;

        switch (panel.speedIndex)
        {
        case 1:
            panel.speedButton.setImage(R.array.altas6_replay_speedup1);
            break;
        case 2:
            panel.speedButton.setImage(R.array.altas6_replay_speedup2);
            break;
        case 3:
            // The top step shows the play image again.
            panel.speedButton.setImage(R.array.altas6_replay_play);
            break;
        default:
            break;
        }

        // The factor is 2 shifted left by step minus one: step 1 gives 2, step 2 gives 4, step 3
        // gives 8.
        EventManager.instance.enqueue(new SpeedUpEvent(2 << (panel.speedIndex - 1)));
        panel.buttonGroup.enableAll();
    }
}
