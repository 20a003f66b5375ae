/*
 * Shows the playback controls for an alliance battle replay. These are a speed button, a restart
 * button, a cancel button, an optional kills/assists/deaths panel for the player, and a countdown
 * bar that follows the battle status. All buttons share one ButtonGroup, which is drawn as a child
 * and also serves as the hit area for swallowing taps. Events reach onEvent only between onEnter
 * and onExit, because the EventRegistry is registered and unregistered there. Drawing is routed
 * through PanelRenderable so the panel paints in the front render queue.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.BattleStatistic;
import com.brarotra.fantasyland.data.alliance.BattleStatisticsList;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.ui.CountdownPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.fightingscene.ReplayOverlay;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.ui.UiPanel;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.ui.DragCallback;

import javax.microedition.khronos.opengles.GL10;

public class BattleReplayPanel extends UiPanel implements EventHandler
{
    /**
     * Created in onEnter and disposed in onExit; the StatusChanged handling dereferences it, so it
     * must exist before events are registered.
     */
    private CountdownPanel progressBar;
    private AllianceThreeLabelButton infoPanel;
    private Renderable renderable = new PanelRenderable(this);

    /**
     * Speed step read and advanced by SpeedButtonListener; starting at 3 means the first press
     * wraps it to 1.
     */
    int speedIndex = 3;

    ButtonGroup buttonGroup = new ButtonGroup();

    PulseButton speedButton;
    private EventRegistry eventRelay = new EventRegistry(this);

    public BattleReplayPanel()
    {
        // All three buttons sit on one bottom row: y is the screen height less 0.6 of a button
        // size, and x comes from the overlay's offset table in the order speed, restart, cancel.
        speedButton = createButton(ReplayOverlay.buttonOffsets[0], WarManager.screenHeight - ReplayOverlay.buttonSize * 0.6F,
                ReplayOverlay.buttonSize, R.array.altas6_replay_play, new SpeedButtonListener(this));
        createButton(ReplayOverlay.buttonOffsets[1], WarManager.screenHeight - ReplayOverlay.buttonSize * 0.6F,
                ReplayOverlay.buttonSize, R.array.altas6_replay_restart, new RestartButtonListener(this));
        createButton(ReplayOverlay.buttonOffsets[2], WarManager.screenHeight - ReplayOverlay.buttonSize * 0.6F,
                ReplayOverlay.buttonSize, R.array.altas6_replay_stop, new CancelButtonListener(this));

        // The controller's client is cast to the replay controller type; a null client or a
        // statistics list without entries leaves infoPanel unset.
        com.brarotra.fantasyland.war.alliance.replay.AllianceBattleController client = (com.brarotra.fantasyland.war.alliance.replay.AllianceBattleController) AllianceBattleController.INSTANCE.getClient();
        if (client != null)
        {
            BattleStatisticsList statistics = client.getAllianceData();
            if (statistics != null && statistics.hasEntries())
                setupInfoPanel(statistics);
        }

        subscribe(EventType.SingleTap);
        subscribe(EventType.StatusChanged);
        subscribe(EventType.WarEnd);
        addRenderPriority(Renderable.PRIORITY.HIGH);
    }

    /**
     * Every button goes into buttonGroup, so it shares the group's drawing, tap hit test and
     * enableAll.
     */
    private PulseButton createButton(float x, float y, float size, int resId, DragCallback callback)
    {
        PulseButton pulseButton = new PulseButton();
        pulseButton.setImage(resId, size);
        pulseButton.setPosition(x, y);
        pulseButton.setReleaseListener(callback);
        buttonGroup.add(pulseButton);
        return pulseButton;
    }

    private void setupInfoPanel(BattleStatisticsList statistics)
    {
        infoPanel = new AllianceThreeLabelButton(R.color.text_cyan, R.color.text_dark_green, R.color.text_pink, 4);
        // If the player's own entry is not found, the labels stay unset but the panel is still
        // placed and clickable.
        BattleStatistic statistic = statistics.find(DataManager.instance.getPlayerKey(), 0);
        if (statistic != null)
            infoPanel.layoutLabels(statistic.assists, statistic.kills, statistic.deaths);
        infoPanel.setReleaseListener(new StatsClickListener(this, statistics));
        // Placed near the far corner of the unit area, pulled back by 0.6 of its own width and 0.8
        // of its own height.
        float x = UiUtils.getUnitWidth() - infoPanel.getWidth() * 0.6F;
        float y = UiUtils.getUnitHeight() - infoPanel.getHeight() * 0.8F;
        infoPanel.setPosition(x, y);

        buttonGroup.add(infoPanel);
    }

    @Override
    public void onEnter()
    {
        super.onEnter();

        progressBar = new CountdownPanel();
        // Digit size follows the map node size, truncated to int: with Node.SIZE of 100 the digits
        // are 30 wide and 36 high.
        int charWidth = (int) (Node.SIZE * 0.3F);
        int charHeight = (int) (charWidth * 1.2F);
        progressBar.showCharacter(CityScreen.numberAtlas1.getMesh(), charWidth, charHeight, charWidth, ';');
        progressBar.showLabel(R.array.altas12_watch, progressBar.getHeight() * 1.5F);
        progressBar.setPosition(0, 0);
        addChild(progressBar);

        addChild(buttonGroup);

        // Registering events only after progressBar exists keeps the StatusChanged handler from
        // reaching a null bar.
        startPlayback();
        setVisible(true);
        speedButton.handleTap();
    }

    @Override
    public void onExit()
    {
        super.onExit();
        // The bar is rebuilt on the next onEnter; stopPlayback then unregisters events so no
        // status change reaches the disposed bar.
        progressBar.dispose();
        clearChildren();
        stopPlayback();
        setVisible(false);
    }

    public void subscribe(EventType eventType)
    {
        eventRelay.add(eventType);
    }

    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
        case SingleTap:
            // A tap inside any grouped button is marked consumed; taps elsewhere are left
            // untouched.
            PointEvent pointEvent = (PointEvent) event;
            if (buttonGroup.contains(pointEvent.getX(), pointEvent.getY()))
                pointEvent.setConsumed(true);
            break;
        case StatusChanged:
            // The status comes from the controller's logic map, not the event; without a map the
            // event is ignored.
            LogicMap logicMap = AllianceBattleController.INSTANCE.getLogicMap();
            if (logicMap == null)
                break;

            switch (logicMap.getStatus())
            {
            case waiting:
                progressBar.resetTo((int) logicMap.getTimeLeft());
                break;
            case countDown:
                // The bar is hidden during the countdown and added back once the status is
                // running.
                removeChild(progressBar);
                break;
            case running:
                progressBar.resetTo((int) logicMap.getProgress());
                progressBar.setThreshold(60);
                addChild(progressBar);
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }
    }

    /**
     * Each call only queues the shared PanelRenderable; the children are painted later, when the
     * queue draws it and it calls drawInFront.
     */
    @Override
    public void draw(GL10 gl, float alpha)
    {
        // actual drawing is deferred to the front render queue
        FrontRenderQueue.instance.add(renderable);
    }

    // What the renderable draws in the front render queue's pass.
    void drawInFront(GL10 gl, float alpha)
    {
        // Calls UiPanel's draw directly; calling this class's draw would just queue the renderable
        // again.
        super.draw(gl, alpha);
    }

    public void startPlayback()
    {
        eventRelay.registerAll();
    }

    public void stopPlayback()
    {
        eventRelay.unregisterAll();
    }
}
