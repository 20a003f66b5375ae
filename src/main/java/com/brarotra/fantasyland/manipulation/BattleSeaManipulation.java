/*
 * Drives camera and touch input for the alliance sea battle. It switches the active listener
 * between touch handlers (idle, drag, long-press, army setup) and three state objects (focus,
 * mini-map, force action) in response to subscribed events, and isInManipulation reports which
 * kind is active. Between start and stop it owns the SeaBattle and the state objects. onUpdate
 * applies inertial fling panning from velocities the drag handler records, and a short pauseTimer
 * set by pinch zoom holds off both fling and drag.
 */
package com.brarotra.fantasyland.manipulation;

import android.view.ScaleGestureDetector;

import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BossShipSelector;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate.FocusState;
import com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate.ForceActionState;
import com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate.SeaMiniMapState;
import com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate.TouchHintController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.FlaggedEvent;
import com.brarotra.framework.gesture.GestureController;
import com.brarotra.framework.ui.UiUtils;

public class BattleSeaManipulation extends GestureController {

    final ScaleGestureDetector.OnScaleGestureListener scaleListener;

    /**
     * Both are in screen-height units: minVelocity is the squared-speed cutoff below which an axis
     * stops, and maxVelocity is the deceleration applied per second during a fling.
     */
    private final float maxVelocity, minVelocity;

    TouchManipulation idleHandler;
    SeaSetupTouchHandler armyHandler;
    LongPressManipulation itemDropHandler;
    DragTouchHandler dragHandler;

    float velocityX, velocityY;
    boolean flinging = false;
    /**
     * Seconds left during which drag and fling are suppressed; ScaleListener2 sets it to 0.1 on
     * each scale step.
     */
    float pauseTimer = 0;
    AllianceBattleUI allianceUi;

    private FocusState defaultState;
    private SeaMiniMapState miniMapState;
    private ForceActionState setArmyState;
    private TouchHintController setArmyNotify;
    SeaBattle battleSea;

    public BattleSeaManipulation(AllianceBattleUI ui) {
        scaleListener = new ScaleListener2(this);
        minVelocity = UiUtils.scaleHeight(0.05f);
        maxVelocity = UiUtils.scaleHeight(5);
        idleHandler = new TouchManipulation(this);
        dragHandler = new DragTouchHandler(this);
        itemDropHandler = new LongPressManipulation(this);
        armyHandler = new SeaSetupTouchHandler(this);
        allianceUi = ui;
        subscribe(EventType.Cancel);
        subscribe(EventType.AlliUIRefresh);
        subscribe(EventType.WarEnd);
        subscribe(EventType.ShowItem);
        subscribe(EventType.LocatePlayer);
        subscribe(EventType.MiniMap);
        subscribe(EventType.GameBegin);
    }

    /**
     * true focuses on the own base and false on the enemy base; a VictoryEffectCallback with the
     * same flag becomes the focus finish listener.
     */
    private void centerCamera(boolean center) {
        BossShipSelector selector = center ? battleSea.getOwnBase() : battleSea.getEnemyBase();
        float x = selector.getX();
        float y = selector.getY();
        defaultState.setFinishListener(new VictoryEffectCallback(this, center));
        defaultState.focusOn(x, y);
    }

    /**
     * Cancel closes the mini-map if it is the active listener, and otherwise leaves the battle.
     */
    private void onCancel() {
        if (listener == miniMapState)
            miniMapState.hideMap();
        else
            AllianceBattleController.INSTANCE.quitBattle();
    }

    /**
     * Inside a state object only the force action state reacts: it drops back to idle, re-enables
     * the setup hint and refreshes the UI. Outside any state it ends the camera focus.
     */
    private void onLocatePlayer() {
        if (isInManipulation()) {
            if (listener == setArmyState) {
                returnToIdle();
                setArmyNotify.setEnabled(true);
                EventManager.instance.post(EventType.AlliUIRefresh);
            }
        }
        else {
            defaultState.finishFocus();
            checkArmyNotify();
        }
    }

    /**
     * Without a spawn tile the army must be placed first, so the force action state takes over;
     * otherwise the focus ends.
     */
    private void onGameBegin() {
        if (!battleSea.hasSpawnTile())
            setListener(setArmyState);
        else {
            checkArmyNotify();
            defaultState.finishFocus();
        }
    }

    /**
     * The hint is only enabled here, when the commander is not crashed and its node is marked; it
     * is never disabled here.
     */
    private void checkArmyNotify() {
        PlayerBattleUnit commander = battleSea.getCommander();
        if (!commander.isCrashed() && commander.getContext().getNode().isMarked())
            setArmyNotify.setEnabled(true);
    }

    /**
     * The sea battle and every state object are built here, so events, updates and stop all depend
     * on start having run first.
     */
    @Override
    public void start() {
        super.start();
        battleSea = new SeaBattle(AllianceBattleController.INSTANCE.getLogicMap());
        battleSea.setVisible(true);
        AllianceBattleController.INSTANCE.createMessageBoard();
        defaultState = new FocusState(this, battleSea);
        miniMapState = new SeaMiniMapState(this, battleSea, allianceUi);
        setArmyState = new ForceActionState(battleSea, allianceUi);
        setArmyNotify = new TouchHintController(allianceUi.getButtons().getLayoutButton(), R.string.alli_sea_setarmy_notify, 5);
        defaultState.snapToTarget();
    }

    @Override
    protected void onUpdate(float dt) {
        super.onUpdate(dt);
        CameraManipulation.camera.update(dt);
        if (pauseTimer > 0) {
            pauseTimer -= dt;
        }
        else if (flinging) {
            // slow the fling down until both axes come to rest
            float dX = 0;
            // Each axis slows by maxVelocity*dt per frame, and if that step would cross zero the
            // axis stops outright. With velocityX 3, maxVelocity 5 and dt 0.1, decelerate is -0.5,
            // velocityX becomes 2.5 and dX = -0.025 + 0.25 = 0.225.
            if (velocityX * velocityX > minVelocity) {
                float decelerate = (velocityX > 0 ? -1 : 1) * maxVelocity * dt;
                if (velocityX * (velocityX + decelerate) <= 0) {
                    velocityX = 0;
                }
                else {
                    velocityX += decelerate;
                    dX = 0.5f * decelerate * dt + velocityX * dt;
                }
            }

            float dY = 0;
            if (velocityY * velocityY > minVelocity) {
                float decelerate = (velocityY > 0 ? -1 : 1) * maxVelocity * dt;
                if (velocityY * (velocityY + decelerate) <= 0) {
                    velocityY = 0;
                }
                else {
                    velocityY += decelerate;
                    dY = 0.5f * decelerate * dt + velocityY * dt;
                }
            }

            // The fling ends once neither axis moved this frame, which includes both speeds
            // falling under the cutoff.
            if (dX == 0 && dY == 0)
                flinging = false;
            else {
                CameraManipulation.camera.translate(dX, dY);
            }
        }
        // The hint timer advances every frame, even while pauseTimer is running.
        setArmyNotify.update(dt);
    }

    @Override
    public void stop() {
        super.stop();
        CameraManipulation.camera.start();
        if (battleSea != null) {
            battleSea.destroy();
            battleSea = null;
        }
        // setArmyNotify is created in start, so stop expects start to have run.
        setArmyNotify.setEnabled(false);
        GameManager.instance.getActivity().attachScaleDetector(null);
    }

    @Override
    protected void handleEvent(Event event) {
        switch (event.getType()) {
            case GameBegin:
                onGameBegin();
                break;
            case Cancel:
                onCancel();
                break;
            case ShowItem:
                // An item selected from the UI is ignored while a state object owns input.
                if (!isInManipulation()) {
                    int number = ((ShowItemEvent) event).getItemId();
                    itemDropHandler.selectShip(battleSea.findUnitById(number));
                }
                break;
            case WarEnd:
                centerCamera(((FlaggedEvent) event).getFlag());
                break;
            case AlliUIRefresh:
                if (!isInManipulation())
                    setListener(idleHandler);
                break;
            case LocatePlayer:
                onLocatePlayer();
                break;
            case MiniMap:
                setListener(miniMapState);
                setArmyNotify.setPaused(true);
                break;
            default:
                super.handleEvent(event);
        }
    }

    /**
     * Only the three state objects count; any touch handler as listener gives false.
     */
    public boolean isInManipulation() {
        return listener == defaultState || listener == miniMapState || listener == setArmyState;
    }

    public void returnToIdle() {
        setListener(idleHandler);
        // Undoes the hint pause that was set when the mini-map opened.
        setArmyNotify.setPaused(false);
    }
}
