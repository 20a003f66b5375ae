/*
 * Builds and runs the battle panel: hero spell bars, the cancel, replay, skip and angel buttons,
 * and a host toggle. Construction registers for war-end, single-tap and warrior dead/alive events,
 * and onEvent either tears the panel down or adds and removes spell bars as heroes change. Touch
 * input goes through tryStartDrag, moveDrag, castAt and releaseDrag, which share the
 * draggingButton field so that at most one spell button drags at a time. dispose clears every
 * child and unregisters the events.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.warriors.Spell;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.WarriorDeadAliveEvent;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.war.HeroWarrior;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIContainer;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.ui.buttons.ToggleButton;

public final class FightingUI extends UIContainer implements EventHandler
{
    public enum FightUIType
    {
        /**
         * 教学关
         */
        Teach,

        /**
         * 一个英雄
         */
        SingleHero,

        /**
         * 两个英雄
         */
        DoubleHero,
    }

    /**
     * Left-hand x of the cancel button. In the two-hero layout it is also the base for the spell
     * bar x.
     */
    private static final float cancelX = WarManager.panelPadding * 0.6f;
    /**
     * Start value for cursorX, so right-side buttons are placed leftward from here.
     */
    private static final float rightEdge = WarManager.screenWidth - WarManager.panelPadding * 0.7f;
    WarManager warManager;
    private boolean autoPlay;
    ButtonGroup buttons = new ButtonGroup();
    /**
     * The spell button being dragged, or null when no drag is active. Only beginDrag sets it and
     * only releaseDrag clears it.
     */
    private SpellButton draggingButton;
    private FightUIType type;
    private EventRegistry eventRegistry = new EventRegistry(this);
    SpellBarUI[] spellBars = new SpellBarUI[2];
    /**
     * x slot for the next right-side button. It moves left by one panelPadding when the angel
     * button is added.
     */
    private float cursorX;

    ToggleButton hostToggle;

    private float spellBarScale;
    private float spellBarX;
    private boolean skipWar;

    public FightingUI(WarManager war, FightUIType type)
    {
        // Skipping is offered once the player's level reaches GameConfig.skipWarLevel.
        this(war, type, DataManager.instance.getPlayer().getLevel() >= GameConfig.skipWarLevel);
    }

    public FightingUI(WarManager warManager, FightUIType type, boolean skipWar)
    {
        this.skipWar = skipWar;
        this.warManager = warManager;
        this.type = type;
        setPosition(0, WarManager.panelTop);

        // All three event types must be added before registerAll, or onEvent would not receive
        // them.
        eventRegistry.add(EventType.WarEnd);
        eventRegistry.add(EventType.SingleTap);
        eventRegistry.add(EventType.WarriorDeadAlive);
        eventRegistry.registerAll();

        // Must be set before initButtons, because addReplayButton reads cursorX.
        cursorX = rightEdge;

        // Two heroes get smaller bars (0.85 of panelPadding) so both fit side by side. Otherwise
        // the bars use 1.1.
        if (type == FightUIType.DoubleHero)
            spellBarScale = 0.85f;
        else
            spellBarScale = 1.1f;
        initButtons();
        // Bars are centred for one hero. For two heroes they start near the cancel button: with
        // panelPadding P, x = 0.6P + 3.2P = 3.8P.
        switch (type)
        {
        case Teach:
        case SingleHero:
            spellBarX = WarManager.screenWidth * 0.5f;
            break;
        case DoubleHero:
            spellBarX = cancelX + WarManager.panelPadding * 3.2f;
            break;
        }
    }

    /**
     * Adds the button both as a child and to the group, so it is drawn and also hit-tested by
     * buttons.contains. It is returned so callers can chain setHitScale.
     */
    private PulseButton addPulseButton(float x, float y, float shortSize, ButtonGroup buttonGroup, int imageId, DragCallback listener)
    {
        PulseButton pulseButton = new PulseButton();
        addChild(pulseButton);
        buttonGroup.add(pulseButton);
        pulseButton.setTexture(imageId, shortSize);
        pulseButton.setPosition(x, y);
        pulseButton.setReleaseListener(listener);
        return pulseButton;
    }

    /**
     * Applies the current auto-play state, so a bar added mid-fight matches the bars already
     * shown.
     */
    private void attachSpellBar(SpellBarUI spellBar, HeroWarrior warrior)
    {
        addChild(spellBar);
        spellBar.setAutoPlay(autoPlay);
    }

    /**
     * A null warrior removes every bar. Otherwise only the bars of that warrior are removed. The
     * array slots are cleared after removal.
     */
    private void removeSpellBars(HeroWarrior warrior)
    {
        if (warrior == null)
        {
            for (int i = 0; i < spellBars.length; i++)
                if (spellBars[i] != null)
                {
                    removeChild(spellBars[i]);
                    spellBars[i].dispose();
                    spellBars[i] = null;
                }
        }
        else
        {
            for (int i = 0; i < spellBars.length; i++)
                if (spellBars[i] != null && spellBars[i].getManager() == warrior)
                {
                    removeChild(spellBars[i]);
                    spellBars[i].dispose();
                    spellBars[i] = null;
                }
        }
    }

    /**
     * Fills slot 0 first and slot 1 after that. Example: if the first bar is 100 wide, the second
     * starts at spellBarX + 117.
     */
    private void addSpellBar(HeroWarrior warrior)
    {
        if (spellBars[0] == null)
        {
            spellBars[0] = new SpellBarUI(warrior, WarManager.panelPadding * spellBarScale);
            spellBars[0].setPosition(spellBarX, 0);
            attachSpellBar(spellBars[0], warrior);
        }
        else
        {
            // the second bar sits to the right of the first one
            spellBars[1] = new SpellBarUI(warrior, WarManager.panelPadding * spellBarScale);
            spellBars[1].setPosition(spellBarX + spellBars[0].getWidth() * 1.17f, 0);
            attachSpellBar(spellBars[1], warrior);
        }

        // The host toggle is created at most once, and only outside the tutorial for a warrior
        // whose spells are set.
        if (type != FightUIType.Teach && warrior.getSpells() != null)
            addHostToggle();
    }

    /**
     * The value is stored for bars created later and also pushed to every existing bar.
     */
    void setAutoPlay(boolean auto)
    {
        autoPlay = auto;
        for (int i = 0; i < spellBars.length; i++)
            if (spellBars[i] != null)
                spellBars[i].setAutoPlay(autoPlay);
    }

    /**
     * The tutorial gets no cancel or replay buttons. The cancel hit area is enlarged 1.5 times.
     */
    private void initButtons()
    {
        if (type != FightUIType.Teach)
        {
            addPulseButton(cancelX, 0, WarManager.panelPadding, buttons, R.array.altas1_cancel_button, new CancelButtonListener(this)).setHitScale(1.5f);
            addReplayButton();
        }

        buttons.enableAll();
    }

    /**
     * Removes every child, empties the button group, then disposes both spell bars and clears
     * their slots.
     */
    private void resetUi()
    {
        clearChildren();
        buttons.clearChildren();
        removeSpellBars(null);
    }

    private void addHostToggle()
    {
        if (hostToggle == null)
        {
            hostToggle = new ToggleButton(R.array.altas6_btn_host, R.array.altas6_btn_host_on);
            hostToggle.setSize(WarManager.panelPadding);
            // Placed 0.7 of its own width from the left, offset by -0.55 screenHeight from the
            // panel origin.
            hostToggle.setPosition(hostToggle.getWidth() * 0.7f, -WarManager.screenHeight * 0.55f);
            hostToggle.setReleaseListener(new HostToggleListener(this));
            hostToggle.setHitScale(1.5f);
            addChild(hostToggle);
        }
    }

    /**
     * Example with cursorX = R and panelPadding P: with skip, replay sits at R - 1.2P and skip at
     * R. Without skip, replay sits at R and the angel button at R - P, sized 0.8P.
     */
    private void addReplayButton()
    {
        // with a skip button the replay button moves one slot to the left
        float replayX = skipWar ? cursorX - WarManager.panelPadding * 1.2f : cursorX;
        float skipX = cursorX;
        ReplayButton replayButton = new ReplayButton(warManager, buttons, replayX, 0, WarManager.panelPadding);
        addChild(replayButton);
        buttons.add(replayButton);

        // Skip and angel are exclusive. The angel button appears only without skip, outside task
        // fights, and while the angel is available.
        if (skipWar)
        {
            addPulseButton(skipX, 0, WarManager.panelPadding, buttons, R.array.altas6_replay_skip, new SkipWarListener(this));
        }
        else if (!FightingScene.isTaskFight() && DataManager.instance.getPlayer().isAngelAvailable())
        {
            cursorX -= WarManager.panelPadding;
            addPulseButton(cursorX, 0, WarManager.panelPadding * 0.8f, buttons, R.array.altas1_angel, new ResetLayoutListener(this)).setHitScale(1.5f);
        }
    }

    @Override
    public void dispose()
    {
        // Unregistering after the reset stops further events from reaching the torn-down
        // container.
        resetUi();
        eventRegistry.unregisterAll();
    }

    public void beginDrag(SpellButton button, float x, float y)
    {
        // Ends any earlier drag first, so only one button is ever in drag state.
        releaseDrag();
        draggingButton = button;
        draggingButton.startDrag(x, y);
    }

    @Override
    public void onEvent(Event event)
    {
        // SingleTap is routed through contains, whose host-toggle branch reacts to the tap.
        switch (event.getType())
        {
        case WarEnd:
            resetUi();
            break;
        case SingleTap:
            PointEvent pointEvent = (PointEvent) event;
            contains(pointEvent.getX(), pointEvent.getY());
            break;
        case WarriorDeadAlive:
            WarriorDeadAliveEvent warriorEvent = (WarriorDeadAliveEvent) event;
            // Only events whose isDead() is true go on. isAlive() then chooses between removing
            // and adding that hero's bars.
            if (!warriorEvent.isDead())
                break;

            HeroWarrior warrior = (HeroWarrior) warriorEvent.getWarrior();
            if (warriorEvent.isAlive())
                removeSpellBars(warrior);
            else
                addSpellBar(warrior);
            break;
        default:
            break;
        }
    }

    /**
     * Scans the bars' buttons in slot order. The first button hit ends any current drag and starts
     * a new one only when the spell reports isReady() and not isEnabled(). Any hit returns true,
     * even when no drag started, so the touch counts as handled.
     */
    public boolean tryStartDrag(float x, float y)
    {
        if (spellBars == null)
            return false;

        for (SpellBarUI spellBar : spellBars)
        {
            if (spellBar == null)
                continue;

            SpellButton[] spellButtons = spellBar.getSpellButtons();
            if (spellButtons == null)
                continue;

            for (SpellButton spellButton : spellButtons)
            {
                if (!spellButton.contains(x, y))
                    continue;

                releaseDrag();
                Spell spell = spellButton.getSpell();
                if (spell.isReady() && !spell.isEnabled())
                    beginDrag(spellButton, x, y);
                return true;
            }
        }

        return false;
    }

    /**
     * A hit on any spell bar returns true at once. The host toggle is checked before the button
     * group and is also triggered here, so this is not a pure hit test.
     */
    @Override
    public boolean contains(float x, float y)
    {
        boolean result = false;
        if (spellBars != null)
        {
            for (int i = 0; i < spellBars.length; i++)
            {
                if (spellBars[i] != null && spellBars[i].contains(x, y))
                    return true;
            }
        }

        if (hostToggle != null && hostToggle.contains(x, y))
        {
            hostToggle.handleTap();
            result = true;
        }
        else if (buttons.contains(x, y))
            result = true;

        return result;
    }

    /**
     * Returns whether an active drag took the move.
     */
    public boolean moveDrag(float x, float y)
    {
        if (draggingButton != null)
        {
            draggingButton.drag(x, y);
            return true;
        }

        return false;
    }

    /**
     * Casts at the release point, then ends the drag. The result is false whether or not a cast
     * happened.
     */
    public boolean castAt(float x, float y)
    {
        if (draggingButton != null)
        {
            draggingButton.cast(x, y);
            releaseDrag();
        }
        return false;
    }

    /**
     * Returns null when slot 0 is empty or its bar has no buttons.
     */
    public SpellButton getFirstSpellButton()
    {
        if (spellBars[0] != null)
        {
            SpellButton[] spellButtons = spellBars[0].getSpellButtons();
            if (spellButtons != null && spellButtons.length > 0)
                return spellButtons[0];
        }

        return null;
    }

    /**
     * Safe to call repeatedly: endDrag runs only when a drag exists, and the field is cleared
     * after it.
     */
    public void releaseDrag()
    {
        if (draggingButton != null)
        {
            draggingButton.endDrag();
            draggingButton = null;
        }
    }
}
