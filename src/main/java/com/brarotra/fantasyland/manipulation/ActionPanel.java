/*
 * Shows the current city's pet hero in a HeroPanel on top of the turntable overlay, and calls the
 * game manager's onStart when a Cancel event arrives. The panel is built in start only when the
 * city has a pet and is destroyed in stop, so draw and stop both check it for null.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.hero.HeroData;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.HeroPanel;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;

import javax.microedition.khronos.opengles.GL10;

public class ActionPanel extends TurntableOverlay
{
    /**
     * Static finals are computed once, when the class loads, so later viewport changes do not move
     * the panel.
     */
    public static final float screenMargin = GraphicsContext.getViewportWidth() * 0.3f;
    public static final float topOffset = titleHeight + 0.06f * WarManager.screenHeight;
    public static final float itemWidth = 0.028f * WarManager.screenWidth;
    public static final float bottomY = WarManager.screenHeight - topOffset - HeroStoreBase.padding - lineGap / 2.0f;

    private HeroPanel panelView;

    public ActionPanel()

    {
        super();
        // Only Cancel is subscribed, and handleEvent's default branch ignores other event types.
        subscribe(EventType.Cancel);
    }

    @Override
    public void start()
    {
        super.start();
        HeroData heroData = DataManager.instance.getGameData().getCurrentCity().getPet();
        if (heroData != null)
            panelView = new HeroPanel(heroData, itemWidth, topOffset, screenMargin, bottomY);
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        super.draw(gl, elapsedTime);

        if (panelView != null)
            panelView.draw(gl, elapsedTime);

        // Effects are rendered after the panel so they appear above it.
        EffectManager.INSTANCE.renderAll(gl, elapsedTime);
    }

    @Override
    public void stop()
    {
        if (panelView != null)
        {
            panelView.destroy();
            // Clearing the field stops draw from using the destroyed panel if the overlay is drawn
            // again before the next start.
            panelView = null;
        }
        super.stop();
    }

    @Override
    public void handleEvent(Event e)
    {
        switch (e.getType())
        {
        case Cancel:
            GameManager.instance.onStart();
            break;
        default:
            break;
        }
    }
}
