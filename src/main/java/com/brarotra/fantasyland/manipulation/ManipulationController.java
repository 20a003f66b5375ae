/*
 * Hosts two gem panels and shows one at a time, with the primary flag choosing which one gets
 * taps, touches and drawing. Each panel is built lazily: the synthesis panel on start or a
 * GemSynth event, and the exchange panel on its first GemExchange event. Later events of the same
 * type reset the existing panel instead of rebuilding it. stop releases and drops both panels, so
 * the next start builds a new synthesis panel.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.gemcombine.GemCombineUI;
import com.brarotra.fantasyland.ui.gemcombine.GemComposePanel;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * Switches between the gem synthesis panel and the gem exchange panel.
 */
public class ManipulationController extends TurntableOverlay
{
    private GemCombineUI synthPanel;
    private GemComposePanel exchangePanel;

    // true while the synthesis panel is shown, false for the exchange panel
    private boolean primary = true;

    /**
     * These are the four event types onEvent handles; any other type falls to its default branch.
     */
    public ManipulationController()
    {
        super();
        subscribe(EventType.Cancel);
        subscribe(EventType.SingleTap);
        subscribe(EventType.GemSynth);
        subscribe(EventType.GemExchange);
    }

    private void forwardTap(float x, float y)
    {
        if (primary)
            synthPanel.handleTap(x, y);
        else
            exchangePanel.onClick(x, y);
    }

    @Override
    public void start()
    {
        super.start();
        // The panel is built only when absent, because stop nulls it. The exchange panel is not
        // built here; it waits for a GemExchange event. titleHeight comes from the base overlay.
        if (synthPanel == null)
        {
            synthPanel = new GemCombineUI();
            synthPanel.layoutPanels(titleHeight);
        }
    }

    @Override
    public void onTouchDown(float x, float y, long touchID)
    {
        if (primary)
            synthPanel.handleTouch(x, y);
        else
            exchangePanel.onTouch(x, y);
    }

    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
        case SingleTap:
            PointEvent pointEvent = (PointEvent)event;
            forwardTap(pointEvent.getX(), pointEvent.getY());
            break;

        case Cancel:
            GameManager.instance.onStart();
            break;

        // Switching back to synthesis keeps an existing panel but resets its combiner, so it
        // reopens empty without a new layout.
        case GemSynth:
            primary = true;
            if (synthPanel == null)
            {
                synthPanel = new GemCombineUI();
                synthPanel.layoutPanels(titleHeight);
            }
            else
                synthPanel.resetCombiner();
            break;

        case GemExchange:
            primary = false;
            if (exchangePanel == null)
            {
                exchangePanel = new GemComposePanel();
                exchangePanel.layout(titleHeight);
            }
            else
                exchangePanel.reset();
            break;

        default:
            break;
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        // The base overlay draws first, so the active panel paints on top of it. The null checks
        // skip drawing until a panel has been built.
        super.draw(gl, deltaTime);

        if (primary)
        {
            if (synthPanel != null)
                synthPanel.draw(gl, deltaTime);
        }
        else if (exchangePanel != null)
            exchangePanel.draw(gl, deltaTime);
    }

    @Override
    public void stop()
    {
        // Both panels are released before super.stop. The primary flag is not reset, so isPrimary
        // keeps its last value.
        if (synthPanel != null)
        {
            synthPanel.release();
            synthPanel = null;
        }

        if (exchangePanel != null)
        {
            exchangePanel.release();
            exchangePanel = null;
        }

        super.stop();
    }

    public boolean isPrimary()
    {
        return primary;
    }
}
