/*
 * Routes single-touch input on the alliance battle board to the sibling states held by the shared
 * ManipulationState. A hold records the starting point and, during setup, can hand a siege unit to
 * the drag state. A move past the tap slop switches to panning. A tap either retargets the zoom
 * state on a node or, away from any node, queues a notice based on the battle's waiting and reborn
 * status.
 */
package com.brarotra.fantasyland.manipulation;

import android.annotation.SuppressLint;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battleclassic.ArmyNode;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.framework.math.MathUtils;

class BoardTouchState extends BaseHandler {
	final ManipulationState manipulator;
	private float touchX;
	private float touchY;
	
	BoardTouchState(ManipulationState handler) {
		super(handler);
		this.manipulator = handler;
	}

	@SuppressLint("NewApi")
	@Override
	public void update() {
		GameManager.instance.setScaleGestureListener(manipulator.scaleListener);
	}

	@Override
	public void onTouchMove(float x, float y, long timeDuration) {
		// Panning needs three things: a real change from the last point, no scale cooldown left,
		// and a squared distance from the hold point above tapSlop. For example, an offset of 3,4
		// gives 25, which pans only if tapSlop is below 25.
		if ((x != manipulator.lastX || y != manipulator.lastY) && manipulator.scaleCooldown <= 0.0f
				&& MathUtils.lengthSquared(x - touchX, y - touchY) > manipulator.tapSlop) {
			manipulator.setListener(manipulator.panHandler);
		}
	}

	@Override
	protected void onUnhandledTouch(float x, float y) {
		float pointX = CameraManipulation.camera.pixelToWorldX(x);
		float pointY = CameraManipulation.camera.pixelToWorldY(y);
		Node node = manipulator.battle.nodeAt(pointX, pointY);
		if (node != null) {
			// During setup, any tapped node is retargeted, and an empty slot also shows its name;
			// after setup, only movable nodes react.
			if (manipulator.battle.isSetupPhase()) {
				if (node.isEmptySlot()) {
					manipulator.showNodeName(node);
				}
				
				manipulator.zoomHandler.setTargetNode(node);
			} else if (node.getConfig().isMovable()) {
				manipulator.zoomHandler.setTargetNode(node);
			}
		} else {
			if (!AllianceBattleController.INSTANCE.getLogicMap().isWaiting()) {
				if (AllianceBattleController.INSTANCE.canReborn()) {					
					HandlerActivity.postTask(new SetArmyNoticeTask(this));
				}
			} else if (!AllianceBattleController.INSTANCE.isSeaBattle()) {
				HandlerActivity.postTask(new WaitingWarNoticeTask(this));
			}
		}
	}

	@Override
	public void onTouchHold(float x, float y, long timeDuration) {
		// The point is recorded before the setup-phase check, so the move slop is measured from
		// here in every phase.
		touchX = x;
		touchY = y;
		
		if (!manipulator.battle.isSetupPhase()) {
			return;
		}

		float pointX = CameraManipulation.camera.pixelToWorldX(x);
		float pointY = CameraManipulation.camera.pixelToWorldY(y);
		Node pointerNode = manipulator.battle.nodeAt(pointX, pointY);
		if (pointerNode != null) {
			ArmyNode armyNode = manipulator.battle.findSiegeUnitByGroup(pointerNode.getTypeId());
			if (armyNode != null) {
				manipulator.dragHandler.setBattle(armyNode);
				manipulator.setListener(manipulator.dragHandler);
			}
		}
	}
}
