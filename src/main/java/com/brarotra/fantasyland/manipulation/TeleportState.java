/*
 * Lets the player choose a teleport destination for an army. update places a marker on each
 * non-hidden node in the area around the army's target node, halves the battle scale and registers
 * for drawing. Drags pan the camera, and a tap on a marker sends that node's type id as the army's
 * target. onStart restores the scale and unregisters.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battleclassic.ArmyNode;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.RenderableBase;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

class TeleportState extends BaseHandler implements Renderable {
	final ManipulationState manipulator;
	private ArmyNode army;
	RenderableBase renderGroup = new RenderableBase();
	private TeleportMarker[] markers;

	TeleportState(ManipulationState handler) {
		super(handler);
		this.manipulator = handler;

	}

	@Override
	public void update() {
		// setArmy must be called before this state starts, because army is dereferenced here.
		// markers also stays null until this runs, and draw and onUnhandledTouch iterate it.
		Node[] allNodes = manipulator.battle.getAreaNodes(army.getTargetNode());
		List<TeleportMarker> list = new ArrayList<TeleportMarker>();
		for (Node node : allNodes) {
			if (!node.getConfig().isHidden()) {
				list.add(new TeleportMarker(this, node));
			}
		}
		
		markers = new TeleportMarker[list.size()];
		list.toArray(markers);
		manipulator.battle.setScale(0.5f);
		setVisible(true);
	}

	@Override
	public void onTouchMove(float x, float y, long timeDuration) {
		if (x != manipulator.lastX || y != manipulator.lastY) {
			// The camera moves opposite to the finger. For example, going from lastX 100 to x 110
			// translates the camera by -10.
			CameraManipulation.camera.translate(manipulator.lastX - x, manipulator.lastY - y);
		}
	}

	public void setArmy(ArmyNode army) {
		this.army = army;
	}

	@Override
	public void draw(GL10 gl, float elapsedTime) {
		for (TeleportMarker marker : markers) {
			// Sprites are queued into the depth-masked queue on each draw rather than drawn
			// directly.
			DepthMaskedRenderQueue.instance.add(marker.sprite);
		}
	}


	@Override
	public void setVisible(boolean visible) {
		renderGroup.setRegistered(this, visible);
	}

	@Override
	public void onStart() {
		manipulator.battle.setScale(1.0f);
		setVisible(false);
	}

	@Override
	protected void onUnhandledTouch(float x, float y) {
		float pointX = CameraManipulation.camera.pixelToWorldX(x);
		float pointY = CameraManipulation.camera.pixelToWorldY(y);

		for (TeleportMarker marker : markers) {
			if (marker.node.contains(pointX, pointY)) {
				AllianceBattleController.INSTANCE.getClient().sendTarget(army.getOwnerKey(), army.getOwnerIndex(), marker.node.getTypeId());
				// Stops at the first marker that contains the point, so one tap sends at most one
				// target.
				break;
			}
		}
	}

	@Override
	public boolean isVisible() {
		return renderGroup.isRegistered(this);
	}

	@Override
	public PRIORITY getPriority() {
		return renderGroup.getPriority();
	}
}
