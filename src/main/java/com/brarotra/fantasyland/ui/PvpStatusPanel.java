/*
 * Mirrors the multiplayer PvP state from DataManager on a progress button: a countdown while
 * waiting, a start image while fighting, and nothing when idle or cooling down. refresh compares
 * the live state with the cached one and rebuilds the child panels through updateState when the
 * state has changed; otherwise, while waiting, it only resyncs the countdown. Child panels are
 * created lazily, placed from the button size and ProgressPanel's scale, and removed and disposed
 * when their state ends. setSize reruns updateState so the panels match the new size.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;

public class PvpStatusPanel extends ProgressPanel
{
    /**
     * Starts as null and is set only by updateState, so it holds the state that the current
     * children were built for.
     */
    private MultiPVPState$MultiState state;

    private CountdownPanel waitingPanel;
    private UIImage fightingPanel;

    private void showWaiting(int seconds)
    {
        if (waitingPanel == null)
        {
            waitingPanel = new CountdownPanel();
            // Each digit is a quarter of the panel height, and its width follows the number
            // atlas's aspect ratio: a height of 80 gives digits 20 high, which are 12 wide at a
            // ratio of 0.6.
            int digitHeight = (int) (height / 4);
            int digitWidth = (int) (CityScreen.numberAtlas.getAspectRatio() * digitHeight);
            waitingPanel.showCharacter(CityScreen.numberAtlas.getMesh(), digitWidth, digitHeight, digitWidth, ';');

            waitingPanel.setActive(false);
            addChild(waitingPanel);
        }

        layoutPanels();
        // Layout runs before the reset even when the panel already exists, so a resize also moves
        // it.
        waitingPanel.resetTo(seconds);
    }

    private void showFighting()
    {
        if (fightingPanel == null)
        {
            fightingPanel = new UIImage();
            addChild(fightingPanel);
        }

        fightingPanel.setImage(R.array.altas1_pvp_begin, height / 2);
        layoutPanels();
    }

    private void layoutPanels()
    {
        // With width 100, height 80 and the default scale of 0.4, the image sits at (40, 16) and
        // the countdown at (0, about 10.7).
        if (fightingPanel != null)
            fightingPanel.setPosition(width * scale, height * scale / 2);
        if (waitingPanel != null)
            waitingPanel.setPosition(0, height * scale / 3);
    }

    private void removeFighting()
    {
        if (fightingPanel != null)
        {
            removeChild(fightingPanel);
            fightingPanel.dispose();
            fightingPanel = null;
        }
    }

    private void removeWaiting()
    {
        if (waitingPanel != null)
        {
            waitingPanel.setCallback((DragCallback) null);
            removeChild(waitingPanel);
            waitingPanel.dispose();
            waitingPanel = null;
        }
    }

    private void updateState()
    {
        MultiPVPState mps = DataManager.instance.getMultiPvpState();
        if (mps == null)
        {
            return;
        }

        state = mps.getState();
        switch (state)
        {
        case idle:
        case coolDown:
        {
            removeWaiting();
            removeFighting();
            break;
        }

        case Waiting:
        {
            removeFighting();
            showWaiting(mps.getWaitingSeconds());
            break;
        }

        case Fighting:
        {
            removeWaiting();
            showFighting();
            break;
        }
        }
    }

    @Override
    public void refresh()
    {
        MultiPVPState mps = DataManager.instance.getMultiPvpState();
        if (mps == null)
        {
            return;
        }

        if (mps.getState() != state)
        {
            updateState();
            return;
        }

        if (state == MultiPVPState$MultiState.Waiting)
        {
            if (waitingPanel != null)
            {
                waitingPanel.skipNextTick();
                waitingPanel.setValue(mps.getWaitingSeconds());
            }
        }
    }

    @Override
    public void dispose()
    {
        removeWaiting();
        removeFighting();
        super.dispose();
    }

    @Override
    public void setSize(float width, float height)
    {
        super.setSize(width, height);
        updateState();
    }
}
