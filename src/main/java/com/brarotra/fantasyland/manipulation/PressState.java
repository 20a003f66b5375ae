/*
 * Handles the state after a node is pressed: it shows a node menu bound to the target node, hides
 * the UI panel and listens for Cancel events. It leaves for the default handler on cancel, on a
 * long hold, or on a tap that does not hit a movable setup node. A move past the tap slop switches
 * to the pan handler. onStart reverses everything update set up.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland.war.alliance.battleclassic.NodeMenu;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.math.MathUtils;

class PressState extends BaseHandler implements EventHandler {
	final ManipulationState manipulator;
	private Node targetNode;
	private long pressTime;
	private float pressX;
	private float pressY;
	private NodeMenu menu;

	PressState(ManipulationState handler) {
		super(handler);
		menu = new NodeMenu(Node.SIZE * 2.5f);
		this.manipulator = handler;
	}

	@Override
	public void update() {
		// The menu is added only if binding succeeds, but onStart always restores the panel. The
		// press origin starts at the manipulator's last touch, so the slop and time checks work
		// before any new hold.
		if (menu.bindNode(targetNode)) {
			manipulator.ui.add(menu);
			manipulator.ui.setPanelVisible(false);
		}
		EventManager.instance.addListener(EventType.Cancel, this);
		pressTime = manipulator.lastTime;
		pressX = manipulator.lastX;
		pressY = manipulator.lastY;
	}

	@Override
	public void onTouchMove(float x, float y, long timeDuration) {
		// Holding too long returns to the default handler; moving past the slop starts panning
		if (timeDuration - pressTime > 600.0f) {
			// For example, a pressTime of 1000 and a timeDuration of 1700 give 700, which is over
			// 600 and returns to the default handler.
			manipulator.setListener(manipulator.defaultHandler);
		}
		if ((x != manipulator.lastX || y != manipulator.lastY)
				&& MathUtils.lengthSquared(x - pressX, y - pressY) > manipulator.tapSlop) {
			manipulator.setListener(manipulator.panHandler);
		}
	}

	public void setTargetNode(Node targetNode) {
		// The node is assigned before the listener switch, so anything the switch runs sees the
		// new target.
		this.targetNode = targetNode;
		manipulator.setListener(this);
	}

	@Override
	public void onEvent(Event event) {
		switch (event.getType()) {
		case Cancel:
			manipulator.setListener(manipulator.defaultHandler);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onStart() {
		menu.hide();
		// The Cancel listener is removed here to balance its registration in update.
		EventManager.instance.removeListener(EventType.Cancel, this);
		manipulator.ui.setPanelVisible(true);
	}

	@Override
	protected void onUnhandledTouch(float x, float y) {
		float pointX = CameraManipulation.camera.pixelToWorldX(x);
		float pointY = CameraManipulation.camera.pixelToWorldY(y);
		Node node = manipulator.battle.nodeAt(pointX, pointY);

		// Outside the setup phase, every tap falls through to the default handler.
		if (node != null && manipulator.battle.isSetupPhase()) {
			if (node.isEmptySlot()) {
				manipulator.showNodeName(node);
			}

			if (node.getConfig().isMovable()) {
				manipulator.zoomHandler.setTargetNode(node);
				return;
			}
		}
		
		manipulator.setListener(manipulator.defaultHandler);
	}

	@Override
	public void onTouchHold(float x, float y, long timeDuration) {
		pressX = x;
		pressY = y;
		pressTime = timeDuration;
	}
}
