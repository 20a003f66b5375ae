/*
 * Runs touch handling for the classic battle view. start installs and resets the shared camera,
 * builds the battle scene from the alliance controller's logic map and begins with the tap
 * listener. The tap and drag listeners then hand control to each other through setListener, while
 * a pinch listener zooms. Each update advances the camera. stop destroys the scene and nulls it,
 * so it must follow a start. Cancel and WarEnd events are handled here and all others are passed
 * to the base class.
 */
package com.brarotra.fantasyland.manipulation;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battleclassic.ClassicBattleScene;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.gesture.GestureController;
import com.brarotra.framework.graphics.GraphicsContext;

public class ManipulationController2 extends GestureController
{
    /**
     * Static, so every controller instance shares one pinch listener.
     */
    private static final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ZoomScaleListener();
    TapListener tapListener = new TapListener(this);
    DragListener dragListener = new DragListener(this);

    private ClassicBattleScene battle;

    public ManipulationController2()
    {
        subscribe(EventType.Cancel);
        subscribe(EventType.WarEnd);
    }

    @SuppressLint("NewApi")
    @Override
    public void start()
    {
        super.start();

        GraphicsContext.INSTANCE.setCamera(CameraManipulation.camera);
        CameraManipulation.camera.reset();

        // A fresh scene is built on each start; stop destroys it and sets the field back to null.
        battle = new ClassicBattleScene(AllianceBattleController.INSTANCE.getLogicMap());
        battle.setVisible(true);
        AllianceBattleController.INSTANCE.createMessageBoard();

        setListener(tapListener);
        GameManager.instance.setScaleGestureListener(scaleListener);
    }

    @Override
    protected void onUpdate(float dt)
    {
        super.onUpdate(dt);
        CameraManipulation.camera.update(dt);
    }

    @Override
    public void stop()
    {
        super.stop();

        // The camera is reset on stop as well as on start, so no pan or zoom carries over to the
        // next session.
        CameraManipulation.camera.reset();
        battle.destroy();
        battle = null;
        GameManager.instance.getActivity().attachScaleDetector(null);
    }

    @Override
    protected void handleEvent(Event event)
    {
        switch(event.getType())
        {
        case Cancel:
            AllianceBattleController.INSTANCE.quitBattle();
            break;
        case WarEnd:
            // Returning to the tap listener ends any drag in progress, and detaching the scale
            // detector stops pinch zoom while the controller keeps running.
            setListener(tapListener);
            GameManager.instance.getActivity().attachScaleDetector(null);
            break;
        default:
            super.handleEvent(event);
            break;
        }
    }
}
