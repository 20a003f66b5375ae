/*
 * Moves the shared CameraManipulation camera toward a target point while registered as a listener
 * state of BattleSeaManipulation. focusOn stores a point and registers this state, onStart snaps
 * the camera onto that point and then retargets to the commander or own hero, and update builds an
 * eased move from the current camera center to the target. onUpdate copies the animated widget's
 * position into the camera each tick. When the move would be short, or when the ease reports
 * completion through ForwardingListener to the default ResetFocusListener, the manager returns to
 * idle.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.manipulation.BattleSeaManipulation;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.manipulation.My2DCamera;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.actions.EaseAction;
import com.brarotra.framework.ui.actions.MoveAction;

public class FocusState extends TimedUpdate
{
	/**
	 * World distance the camera covers per second at zoom 1; update divides it by the zoom, so the
	 * same distance takes longer when zoomed in further.
	 */
	private static final float focusThreshold = 64.0f * MapConfig.seaScale * 20.0f;
	private float targetX;
	private float targetY;
	private UiElement focusWidget;
	private EaseAction easeAction;
	DragCallback finishListener;
	private DragCallback resetListener = new ResetFocusListener(this);
	BattleSeaManipulation manager;
	private My2DCamera camera;
	private SeaBattle battle;

	/**
	 * Installs the shared camera as the graphics camera, bounds it to the battle's world size and
	 * limits zoom to 1.2 to 1.7, starting at 1.7.
	 */
	public FocusState(BattleSeaManipulation manager, SeaBattle battle)
	{
		this.manager = manager;
		this.battle = battle;

		GraphicsContext.INSTANCE.setCamera(CameraManipulation.camera);
		CameraManipulation.camera.start();

		camera = CameraManipulation.camera;
		camera.setBounds(0, 0, battle.getConfig().getWidth(), battle.getConfig().getHeight());
		camera.setMaxZoom(1.7f);
		camera.setMinZoom(1.2f);
		camera.setZoom(1.7f);
	}

	/**
	 * Prefers the commander's position and falls back to the own hero; there is no null check on
	 * the hero, so one must exist when no commander does.
	 */
	private void updateTarget()
	{
		PlayerBattleUnit commander = battle.getCommander();
		if (commander != null)
		{
			targetX = commander.getX();
			targetY = commander.getY();
		}
		else
		{
			SeaNode hero = battle.getOwnHero();
			targetX = hero.getX();
			targetY = hero.getY();
		}
	}

	@Override
	public void update()
	{
		// Time to move the camera to the target, scaled by the current zoom
		float time = MathUtils.length(targetX - camera.getCenterX(), targetY - camera.getCenterY()) / (focusThreshold / camera.getZoom());
		// A move under half a second is skipped entirely, e.g. a distance of a quarter of
		// focusThreshold at zoom 1.7 gives 0.425 and the manager goes idle at once.
		if (time < 0.5f)
		{
			manager.returnToIdle();
			return;
		}

		MoveAction moveAction = new MoveAction();
		moveAction.setStart(camera.getCenterX(), camera.getCenterY());
		moveAction.setEnd(targetX, targetY);
		// Long moves are capped at 1.3 seconds, so any distance beyond 1.3 times the zoom-scaled
		// threshold still arrives in that time.
		moveAction.setDuration(time > 1.3f ? 1.3f : time);

		// The widget and ease are created lazily on the first update that gets past the early
		// return and are reused for later moves.
		if (easeAction == null)
		{
			focusWidget = new UiElement();
			easeAction = new EaseAction(EaseAction.EaseType.FastToSlow, 1.3f);
		}

		// onStart clears finishListener, so a listener given through setFinishListener only
		// survives if set after onStart; otherwise the reset listener is used.
		if (finishListener == null)
			finishListener = resetListener;

		easeAction.setAction(moveAction);
		// ForwardingListener reads finishListener when the event fires, not now, so a later
		// setFinishListener still takes effect for this move.
		easeAction.set(focusWidget, new ForwardingListener(this));
		easeAction.run();
		// The widget starts at the current camera center, so onUpdate, which copies the widget
		// back into the camera, begins from where the camera already is.
		focusWidget.setPosition(camera.getCenterX(), camera.getCenterY());
	}

	@Override
	public void onUpdate(float deltaTime)
	{
		// Relies on focusWidget, which only exists once update has built a move.
		camera.setCenter(focusWidget.getX(), focusWidget.getY());
	}

	public void setFinishListener(DragCallback finishListener)
	{
		this.finishListener = finishListener;
	}

	@Override
	public void onStart()
	{
		// The camera is placed on the previously stored target before updateTarget replaces it, so
		// a point given to focusOn becomes the start of the move.
		camera.setCenter(targetX, targetY);
		updateTarget();

		if (easeAction != null)
			easeAction.stop();

		// Clearing here makes update fall back to the reset listener unless a new one is set after
		// this call.
		finishListener = null;
	}

	public void focusOn(float x, float y)
	{
		this.targetX = x;
		this.targetY = y;
		// Registering with the manager is what hands control to this state; the stored point is
		// used by onStart as shown above.
		manager.setListener(this);
	}

	/**
	 * Jumps straight to the commander or hero with no animation and without involving the manager.
	 */
	public void snapToTarget()
	{
		updateTarget();
		camera.setCenter(targetX, targetY);
	}

	public void finishFocus()
	{
		updateTarget();
		// When animateTo returns true the manager goes idle immediately; otherwise this state is
		// registered to run its own eased move.
		if (camera.animateTo(targetX, targetY, -64.0f * MapConfig.seaScale * 2.0f))
			manager.returnToIdle();
		else
			manager.setListener(this);
	}
}
