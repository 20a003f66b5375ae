/*
 * Drives touch input for the classic alliance battle. It owns the battle scene and camera, keeps
 * one handler object per interaction mode, and switches the active listener on game events and
 * handler decisions. Handlers share its velocity, inertia and scaleCooldown fields: PanHandler
 * sets velocity and inertia, ScaleListener sets the cooldown, and onUpdate uses both each frame to
 * glide the camera. start builds the scene that event handling relies on, and stop destroys it.
 */
package com.brarotra.fantasyland.manipulation;

import android.view.ScaleGestureDetector;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.events.UnitTransferEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.alliance.AllianceBattleUI;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.report.BuffDescriptions;
import com.brarotra.fantasyland.war.alliance.battleclassic.ArmyNode;
import com.brarotra.fantasyland.war.alliance.battleclassic.BattleUnitView;
import com.brarotra.fantasyland.war.alliance.battleclassic.ClassicBattleScene;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate.TouchHintController;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.gesture.GestureController;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.UiUtils;

import java.util.List;

public class ManipulationState extends GestureController
{
	ClassicBattleScene battle;
	boolean inertia;
	private TouchHintController actionState;
	
	float velocityX;
	float velocityY;
	/**
	 * Time left, in onUpdate's dt units, during which panning and inertia are suppressed after a
	 * pinch; ScaleListener sets it to 0.1.
	 */
	float scaleCooldown;
	
	final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
	
	private final float minVelocity = UiUtils.scaleHeight(0.05f);
	private final float maxDeceleration = UiUtils.scaleHeight(5.0f);
	AllianceBattleUI ui;
	
	BoardTouchState defaultHandler = new BoardTouchState(this);
	PanHandler panHandler = new PanHandler(this);
	PressState zoomHandler = new PressState(this);
	/**
	 * Stays null unless the constructor got a transferable list; start and the AlliUIRefresh case
	 * both depend on that.
	 */
	BoardsState listHandler;
	DragHandler dragHandler = new DragHandler(this);
	
	private TeleportState moveHandler = new TeleportState(this);

	public ManipulationState(AllianceBattleUI gameUI, List<Integer> transferable) {
		this.ui = gameUI;
		subscribe(EventType.Cancel);
		subscribe(EventType.AlliUIRefresh);
		subscribe(EventType.WarEnd);
		subscribe(EventType.Transfer);
		subscribe(EventType.Transfered); 
		subscribe(EventType.SubMapWin);
		if (transferable != null)
			listHandler = new BoardsState(this, transferable);
	}
	
	void showNodeName(Node node) {
		String text = BuffDescriptions.describeBuff(node.getBuffType(), node.getBuffRate());
		// The toast is posted as a task rather than shown directly here.
		HandlerActivity.postTask(new MessageTask(this, text));
	}
	
	private void resetBattle() {
		AllianceBattleController.INSTANCE.quitBattle();
	}
	
	@Override
	public void start() {
		super.start();
		GraphicsContext.INSTANCE.setCamera(CameraManipulation.camera);
		CameraManipulation.camera.reset();

		battle = new ClassicBattleScene(AllianceBattleController.INSTANCE.getLogicMap());
		battle.setVisible(true);
		AllianceBattleController.INSTANCE.createMessageBoard();
		// Begin in the board-list handler when transfer targets were given, otherwise in the
		// default board handler.
		if (listHandler != null)
			setListener(listHandler);
		else
			setListener(defaultHandler);
	}
	
	@Override
	protected void onUpdate(float dt) {
		super.onUpdate(dt);
		
		CameraManipulation.camera.update(dt);
		
		if (scaleCooldown > 0) {
			scaleCooldown -= dt;
		}
		else if (inertia) {
			// Decelerate the camera pan after the finger is lifted
			float moveX = 0;
			float moveY = 0;
			int dirX = velocityX > 0 ? -1 : 1;
			// Example with maxDeceleration 50 and dt 0.1: velocityX 10 gives deltaV -5, leaving
			// velocity 5 and moveX 5*0.1 + 0.5*(-5)*0.1 = 0.25. velocityX 3 gives 3*(3-5) < 0, so
			// the velocity is set to zero instead of reversing.
			if (velocityX * velocityX > minVelocity) {
				float deltaV = maxDeceleration * dirX * dt;
				if (velocityX * (velocityX + deltaV) <= 0) {
					velocityX = 0;
				}
				else {
					velocityX += deltaV;
					moveX = velocityX * dt + 0.5f * deltaV * dt;
				}
			}
			
			int dirY = velocityY > 0 ? -1 : 1;
			if (velocityY * velocityY > minVelocity) {
				float deltaV = maxDeceleration * dirY * dt;
				if (velocityY * (velocityY + deltaV) <= 0) {
					velocityY = 0;
				}
				else {
					velocityY += deltaV;
					moveY = velocityY * dt + 0.5f * deltaV * dt;
				}
			}
			
			// Inertia ends once neither axis moved this frame.
			if (moveX == 0 && moveY == 0) {
				inertia = false;
			}
			else {
				CameraManipulation.camera.translate(moveX, moveY);
			}
		}
		
		if (actionState != null) {
			actionState.update(dt);
		}
	}
	
	@Override
	public void stop() {
		super.stop();
		CameraManipulation.camera.reset();
		// battle is set to null after destroy, so a later stop leaves it alone.
		if (battle != null) {
			battle.destroy();
			battle = null;
		}
		if (actionState != null) {
			actionState.setEnabled(false);
		}
		GameManager.instance.getActivity().attachScaleDetector(null);
	}
	
	@Override
	protected void handleEvent(Event event) {
		switch(event.getType()) {
		case Cancel:
			resetBattle();
			break;
		case WarEnd:
			setListener(defaultHandler);
			GameManager.instance.getActivity().attachScaleDetector(null);
			break;
		case AlliUIRefresh:
			// An open board list keeps the list handler through UI refreshes; otherwise the
			// default handler is restored.
			if (listener != listHandler)
				setListener(defaultHandler);
			break;
		case Transfer:
			UnitTransferEvent transfer = (UnitTransferEvent)event;
			// The unit is looked up in the current scene, and a player-owned one is treated as an
			// ArmyNode for the teleport handler.
			BattleUnitView transferer = battle.findActiveUnit(transfer.getUnitName(), transfer.getIndex());
			if (transferer.isOwnedByPlayer()) {
				moveHandler.setArmy((ArmyNode)transferer);
				setListener(moveHandler);
			}
			break;
		case Transfered:
			setListener(defaultHandler);
			break;
		case SubMapWin:
			if (battle != null) {
				battle.detach();
				// ResetTask later restarts this state, rebuilding the scene.
				battle.startEndScreen(true, new ResetTask(this));
			}
			break;
		default:
			super.handleEvent(event);
			break;
		}
	}
}
