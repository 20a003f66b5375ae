/*
 * Base HUD overlay for a battle scene. It is a UIContainer holding one staticButtons image whose
 * children are the buttons, while buttonGroup tracks which of those buttons answer taps. reset
 * registers for SingleTap events and rebuilds the container, and subclasses add their own buttons
 * after calling it; release clears the children and unregisters the events. onEvent sends each tap
 * to handleTouch, which lets buttonGroup take taps that land on a button and passes the rest on to
 * the WarManager's listener. The warrior-level button works through OverlayButtonListener, which
 * queues the tech dialog and then pauses the war.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.dialog.tech.TechBundles;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIContainer;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;

public abstract class BattleOverlay extends UIContainer implements EventHandler
{
    /**
     * Anchors taken from screen size and panel padding. leftButtonX sits 0.65 paddings from the
     * right edge and rightButtonX 1.9 paddings from it, so rightButtonX is the smaller x; for
     * example, width 800 and padding 100 give 735 and 610.
     */
    public static final float leftButtonX = WarManager.screenWidth - WarManager.panelPadding * 0.65f;
    public static final float rightButtonX = WarManager.screenWidth - WarManager.panelPadding * 1.9f;
    public static final float buttonY = WarManager.screenHeight - WarManager.panelPadding * 0.6f;

    protected final UIImage staticButtons = new UIImage();
    public ButtonGroup buttonGroup = new ButtonGroup();

    protected WarManager warManager;

    /**
     * Registry bound to this handler; reset adds SingleTap and registers, and release unregisters
     * everything it holds.
     */
    protected com.brarotra.framework.base.EventRegistry eventListener = new com.brarotra.framework.base.EventRegistry(this);

    public PulseButton warriorLevelButton;

    public BattleOverlay(WarManager warManager)
    {
        addRenderPriority(Renderable.PRIORITY.HIGH_XX);
        this.warManager = warManager;
    }

    @Override
    public void release()
    {
        // After this the overlay has no children and gets no tap events until reset runs again.
        clearChildren();
        eventListener.unregisterAll();
    }

    /**
     * Each button made here is both drawn, as a child of staticButtons, and tappable, as a member
     * of buttonGroup. The 2.0 scale is a default that every caller shown here replaces with 0.8.
     */
    protected PulseButton createButton(float x, float y, float size, int resourceId, DragCallback listener)
    {
        PulseButton button = new PulseButton();
        button.setTexture(resourceId, size);
        button.setPosition(x, y);
        button.setReleaseListener(listener);
        button.setScale(2.0f);
        staticButtons.addChild(button);
        buttonGroup.add(button);

        return button;
    }

    public void addWarriorLevelButton(float x, float y)
    {
        warriorLevelButton = createButton(x, y,
                WarManager.panelPadding * 0.65f, R.array.altas6_ui_warriorlv, new OverlayButtonListener(this));
        // Replaces the 2.0 scale that createButton set.
        warriorLevelButton.setScale(0.8f);
    }

    @Override
    public void onEvent(Event e)
    {
        switch (e.getType())
        {
        case SingleTap:
            PointEvent event = (PointEvent) e;
            handleTouch(event.getX(), event.getY());
            break;
        }
    }

    /**
     * Enabling restores full colour and puts the button back in buttonGroup. Disabling only greys
     * it to half brightness and drops it from the group, so the button stays drawn but no longer
     * takes taps.
     */
    protected void setButtonEnabled(Button button, boolean enabled)
    {
        if (enabled)
        {
            button.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            button.enable();
            buttonGroup.add(button);
        }
        else
        {
            button.setColor(0.5f, 0.5f, 0.5f, 1.0f);
            buttonGroup.remove(button);
        }
    }

    /**
     * Showing adds the button to both the drawn children and the tap group; hiding removes it from
     * both.
     */
    public void setButtonVisible(Button button, boolean show)
    {
        if(show)
        {
            staticButtons.addChild(button);
            buttonGroup.add(button);
            if(button != null)
                button.enable();
        }
        else
        {
            staticButtons.removeChild(button);
            buttonGroup.remove(button);
        }
    }

    // Taps not taken by a button are passed on to the battle scene.
    protected boolean handleTouch(float x, float y)
    {
        boolean handled = buttonGroup.contains(x, y);
        if (!handled)
        {
            if (warManager.isInteractive())
                warManager.getWarListener().onTouch(x, y);
            // handled ends up true on both paths, so the tap counts as consumed even when the
            // scene is not interactive and nothing is forwarded.
            handled = true;
        }

        return handled;
    }

    public void reset()
    {
        // Registration happens on every reset, and release is the matching unregister.
        eventListener.add(EventType.SingleTap);
        eventListener.registerAll();

        // Children and both button collections are cleared first. staticButtons is then placed at
        // the horizontal centre of the panel top and added again, so repeated resets do not stack
        // old buttons.
        clearChildren();
        buttonGroup.clearChildren();
        staticButtons.clearChildren();

        staticButtons.setPosition(WarManager.screenWidth / 2, WarManager.panelTop);
        addChild(staticButtons);

        buttonGroup.refresh();
    }

    protected void onRetreat()
    {
        // OverlayButtonListener calls this right after it queues the battle dialog.
        warManager.startPause(0);
    }

    protected void showBattleDialog()
    {
        // Sends the first slot of each army to TechBundles, left army first; ReplayOverlay
        // overrides this to read the armies from the replay playback instead.
        BattleManager battleManager = warManager.getBattleManager();
        Army leftArmy = battleManager.getLeftArmy();
        Army rightArmy = battleManager.getRightArmy();
        TechBundles.sendTechs(leftArmy.getSlot(0), rightArmy.getSlot(0));
    }
}
