/*
 * Builds the alliance battle overlay in three stages. The constructor picks widgets from the plan
 * mode and the map mode, and it records which event types to listen for. onEnter creates the
 * countdown panel, adds and lays out the widgets, posts the open task and registers for events;
 * onExit disposes, detaches, unregisters and posts the close task, so the two must come in pairs.
 * Events reach onEvent, which refreshes the matching widget or posts a task through
 * HandlerActivity. Drawing is deferred: draw only queues the renderer, which later calls
 * drawInFront.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.chat.ChatPanel;
import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.events.BattleStatisticEvent;
import com.brarotra.fantasyland.events.RefreshShipInfoEvent;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.ui.CountdownPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.AllianceMapStars;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.ui.UIContainer;
import com.brarotra.framework.ui.UiNode;

import javax.microedition.khronos.opengles.GL10;

public class AllianceBattleUI extends UIContainer implements EventHandler {

    /**
     * Created anew in each onEnter and disposed in onExit, so it is null until the first enter.
     */
    protected CountdownPanel mapView;
    AllianceMapStars mapStars;
    /**
     * Handed to the front render queue on every draw and routed back to drawInFront.
     */
    private Renderable renderer = new AllianceBattleRenderer(this);
    private EventRegistry eventRegistry = new EventRegistry(this);
    /**
     * Moves the countdown panel down by 0.7 of a node size in onEnter.
     */
    final boolean adventureMode;
    boolean pvpMode;
    ChatPanel chatPanel;

    private RebornUI rebornUI;
    private AllianceButtons buttons;
    private AllianceArmyBars resourceUI;
    private AllianceIconButton iconButton;

    private AllianceVsPanel vsPanel;
    /**
     * Sea ship config id; 0 means no ship is known yet, and the first RefreshShipInfo event then
     * supplies it.
     */
    private int configId;

    public AllianceBattleUI(AllianceBattlePlan.Mode mode, MapConfig.Mode battle) {
        adventureMode = mode == AllianceBattlePlan.Mode.adventure;
        pvpMode = mode == AllianceBattlePlan.Mode.pvp;
        // Worked cases: pvp on a Resource map gives PVPResource, pvp on any other map gives
        // PVPKiller, and a non-pvp Sea map gives Sea. Every other combination leaves rebornUI
        // null.
        if (pvpMode || battle == MapConfig.Mode.Sea) {
            rebornUI = new RebornUI(pvpMode ? ((battle == MapConfig.Mode.Resource) ? RebornUI.RebornType.PVPResource : RebornUI.RebornType.PVPKiller) : RebornUI.RebornType.Sea);
            subscribe(EventType.RefreshReborn);
        }
        // Every branch assigns buttons, so onEvent and resetBattleView use it without a null
        // check.
        switch (battle) {
        case Resource:
        case Killer:
            resourceUI = new AllianceArmyBars();
            subscribe(EventType.RefreshRes);
            buttons = new AllianceButtonsPanel(CityScreen.getPanelWidth());
            break;
        case Sea:
            // Sea has no resource bars, but RefreshRes still drives the vs panel's scores.
            subscribe(EventType.RefreshRes);
            buttons = new AllianceWarButtons(CityScreen.getPanelWidth());
            iconButton = new AllianceIconButton(0);
            vsPanel = new AllianceVsPanel();
            configId = DataManager.instance.getPlayer().getSeaShipId();
            // With no ship yet, the icon level waits for the RefreshShipInfo handler.
            if (configId != 0) {
                refreshAllianceConfig();
            }
            subscribe(EventType.RefreshShipInfo);
            break;
        default:
            buttons = new AllianceButtons(CityScreen.getPanelWidth());
            break;
        }

        subscribe(EventType.AlliUIRefresh);
        subscribe(EventType.WarEnd);
        subscribe(EventType.WarriorDeadAlive);
        subscribe(EventType.GotScore);
        subscribe(EventType.SwitchChat);
        subscribe(EventType.StatusChanged);
        subscribe(EventType.RefreshBattleStatistic);
        addRenderPriority(PRIORITY.HIGH);
    }

    /**
     * Skipped while mapStars is unset; otherwise the refresh runs later as a posted task.
     */
    private void updateMapStars() {
        if (mapStars != null) {
            HandlerActivity.postTask(new AllianceMapRefreshTask(this));
        }
    }

    /**
     * An unknown config id leaves the icon's level unchanged. This is only reached when the Sea
     * branch has created iconButton.
     */
    private void refreshAllianceConfig() {
        ShipInfo config = ShipConfig.instance.getShip(configId);
        if (config != null) {
            iconButton.setLevel(config.population);
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();

        mapView = new CountdownPanel();
        // With a node size of 100, glyphs get a height of 30 and the font height is 36.
        int premitiveHeight = (int) (Node.SIZE * 0.3f);
        int fontHeight = (int) (premitiveHeight * 1.2f);
        mapView.showCharacter(CityScreen.numberAtlas1.getMesh(), premitiveHeight, fontHeight, premitiveHeight, ';');
        mapView.showLabel(R.array.altas12_watch, mapView.getHeight() * 1.5f);
        mapView.setPosition(0, adventureMode ? Node.SIZE * 0.7f : 0);
        add(mapView);

        add(buttons);

        if (iconButton != null) {
            add(iconButton);
            // Puts the icon's center 0.54 of its width in from the right edge. For example, a
            // width of 100 on an 800-wide viewport gives a center at 746 and a right edge at 796.
            iconButton.setCenter(GraphicsContext.getViewportWidth() - iconButton.getWidth() * 0.54f, iconButton.getHeight());
        }

        if (vsPanel != null) {
            add(vsPanel);
            vsPanel.setCenter(GraphicsContext.getViewportWidth() / 2, vsPanel.getHeight() * 0.54f);
        }

        // Bars start below the countdown label plus half a font height.
        float barStart = mapView.getLabelHeight() + fontHeight * 0.5f;
        if (resourceUI != null) {
            int averagePoint = 0;
            MapConfig mapConfig = AllianceBattleController.INSTANCE.getMapConfig();
            int labelHead, labelEnd;
            // Resource labels are the default and killer mode swaps them. averagePoint stays 0
            // when there is no map config or no data for the mode.
            labelHead = R.array.altas12_self_res;
            labelEnd = R.array.altas12_target_res;
            if (mapConfig != null) {
                if (mapConfig.isResourceMode()) {
                    if (mapConfig.resourceModeData != null) {
                        averagePoint = mapConfig.resourceModeData.resource;
                    }
                } else if (mapConfig.isKillerMode()) {
                    labelHead = R.array.altas12_killer0;
                    labelEnd = R.array.altas12_killer1;
                    if (mapConfig.killModeData != null) {
                        averagePoint = mapConfig.killModeData.resource;
                    }
                }
            }
            resourceUI.attach(this, barStart, labelHead, labelEnd, averagePoint);
            // The reborn bars are then placed from the resource bars' width instead of the label
            // offset.
            barStart = resourceUI.getBarWidth();
        }

        if (rebornUI != null) {
            rebornUI.setup(this, barStart);
        }

        // Chat starts at the top unless the icon button takes space, in which case 1.3 of its
        // height is reserved.
        float chatTop = 0;
        if (iconButton != null) {
            chatTop = iconButton.getHeight() * 1.3f;
        }
        HandlerActivity.postTask(new AllianceOpenTask(this, (int) (chatTop)));
        // Brings every widget up to date before events start arriving.
        resetBattleView();

        startEvents();
        setVisible(true);
    }

    @Override
    public void onExit() {
        super.onExit();

        if (mapView != null) {
            mapView.dispose();
        }

        if (resourceUI != null) {
            resourceUI.release();
        }

        if (rebornUI != null) {
            rebornUI.clearBars();
        }

        // Detaches the widgets so the next onEnter can add them again.
        releaseState();
        stopEvents();
        setVisible(false);

        HandlerActivity.postTask(new AllianceCloseTask(this));
    }

    public void subscribe(EventType event) {
        eventRegistry.add(event);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
        // A new score only matters for the map stars.
        case GotScore:
            updateMapStars();
            break;
        case WarriorDeadAlive:
            buttons.updateLayoutButton();
            break;
        case WarEnd:
            buttons.disableButtons();
            break;
        case AlliUIRefresh:
            resetBattleView();
            break;
        case SwitchChat:
            if (chatPanel != null) {
                // Switching happens in a posted task, and only once a chat panel exists.
                HandlerActivity.postTask(new ChatRefreshTask(this));
            }
            break;
        case RefreshRes:
            if (resourceUI != null) {
                resourceUI.refresh();
            }
            if (vsPanel != null) {
                vsPanel.refreshScores();
            }
            break;
        case RefreshReborn:
            if (rebornUI != null) {
                rebornUI.refresh();
            }
            break;
        case StatusChanged:
            // Statuses other than waiting, countDown and running leave the panel as it is, and so
            // does a missing logic map.
            LogicMap map = AllianceBattleController.INSTANCE.getLogicMap();
            if (map != null) {
                switch (map.getStatus()) {
                case waiting:
                    mapView.resetTo((int) map.getTimeLeft());
                    break;
                case countDown:
                    showCountdown(mapView);
                    break;
                case running:
                    // Once running, the panel shows progress with a threshold of 60 and is added
                    // again, because it can be absent after an exit.
                    mapView.resetTo((int) map.getProgress());
                    mapView.setThreshold(60);
                    add(mapView);
                    break;
                }
            }
            break;
        case RefreshShipInfo:
            if (iconButton != null) {
                // The cast relies on RefreshShipInfo events always carrying a
                // RefreshShipInfoEvent.
                RefreshShipInfoEvent refreshShipEvent = (RefreshShipInfoEvent) event;
                // Only the first event sets the config id; later ones update just the ship count.
                if (configId == 0) {
                    configId = refreshShipEvent.getShipLevel();
                    refreshAllianceConfig();
                }
                iconButton.setIndex(refreshShipEvent.getShipCount());
            }
            break;
        case RefreshBattleStatistic:
            // Passes the event's three statistics unchanged to the button panel.
            BattleStatisticEvent statEvent = (BattleStatisticEvent) event;
            buttons.updateStatus(statEvent.statistic1, statEvent.statistic2, statEvent.statistic3);
            break;
        }
    }

    @Override
    public void draw(GL10 gl, float delta) {
        // actual drawing is deferred to the front render queue
        FrontRenderQueue.instance.add(renderer);
    }

    // What the renderer draws in the front render queue's pass.
    void drawInFront(GL10 gl, float delta) {
        // Runs the container's own drawing, which draws the children, during the queue's pass.
        super.draw(gl, delta);
    }

    public void startEvents() {
        // Registers every event type that subscribe collected in the constructor.
        eventRegistry.registerAll();
    }

    public void setInteractive(boolean interactive) {
        // Applied later as a posted task rather than immediately.
        HandlerActivity.postTask(new AllianceChatVisibilityTask(this, interactive));
    }

    public void stopEvents() {
        eventRegistry.unregisterAll();
    }

    protected void resetBattleView() {
        // Refreshes everything that may have changed while the UI was not listening.
        buttons.refreshButtons();
        updateMapStars();
        if (resourceUI != null) {
            resourceUI.refresh();
        }
        if (rebornUI != null) {
            rebornUI.refresh();
        }
        // In Sea mode, asking the battle data to post its battle event lets the icon button
        // receive current ship info.
        if (iconButton != null) {
            AllianceBattleData data = AllianceBattleController.INSTANCE.getBattleData();
            if (data != null) {
                data.postBattleEvent(true);
            }
        }
        if (vsPanel != null) {
            vsPanel.refreshScores();
        }
    }

    public AllianceButtons getButtons() {
        return buttons;
    }

    /**
     * Offers a touch to the shown widgets, topmost first, as the fighting UI does with its
     * buttons; true when one of them takes it, so the map does not act on it.
     */
    public boolean handleTouch(float x, float y) {
        // Goes from the last child to the first, so the most recently added widget is tested
        // first. This only tests for a hit and does not pass the touch on.
        for (int i = getChildCount() - 1; i >= 0; --i) {
            UiNode child = (UiNode) getChildren().get(i);
            if (child.isVisible() && child.contains(x, y))
                return true;
        }
        return false;
    }

    /**
     * Shows or hides the button panel, which stays hidden while a ring menu is up.
     */
    public void setPanelVisible(boolean visible) {
        buttons.setVisible(visible);
    }

    /**
     * Detaches the widgets onEnter added, so the next enter adds them afresh.
     */
    private void releaseState() {
        clearChildren();
    }

    /**
     * In the last seconds before the start the panel counts the time left down to zero.
     */
    private void showCountdown(CountdownPanel panel) {
        // Only called from the StatusChanged case, after the logic map was found non-null.
        panel.resetTo((int) AllianceBattleController.INSTANCE.getLogicMap().getTimeLeft());
    }

}
