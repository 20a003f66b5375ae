/*
 * The ship the player commands. On top of BattleUnit it owns a BattleSeaController that plans a
 * route from touches, a TargetIndicator drawn when the ship leaves the view, and a UnitSkeleton
 * drawn over the ship. Touches enter through moveTo, and sendMoveOrder turns the planned route
 * into server orders, then clears it. Because releaseAll is overridden, setTarget and march, which
 * call it through the superclass, also clear target2 and post WarriorDeadAlive.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.BattleSeaController;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.ShipRouteLayer;
import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.text.SpriteSheet;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class PlayerBattleUnit extends BattleUnit {
	public static final SpriteSheet numberAtlas = new SpriteSheet(R.array.altas12_number, 15);

	private BattleSeaController route;
	private UnitSkeleton skeleton;

	private SeaNode target2;

	private TargetIndicator indicator;

	public PlayerBattleUnit(SeaBattle battle) {
		super(battle);
		route = new BattleSeaController(battle);
		indicator = new TargetIndicator(this);
	}

	private void clearTarget() {
		if (target2 != null)
			target2 = null;
	}

	public void moveTo(float x, float y) {
		route.onTouch(x, y);
	}
	
	@Override
	public void setTarget(SeaNode node) {
		super.setTarget(node);
		clearTarget();

		if (NodeTypes.isPassable(node.getConfig().type))
			EventManager.instance.enqueue(new ShowItemEvent(node.getNodeId()));
	}

	@Override
	public void march(ShipRouteLayer map, int index) {
		super.march(map, index);
		clearTarget();
	}
	
	@Override
	public void bindContext(MapUnit entity) {
		super.bindContext(entity);
		skeleton = new UnitSkeleton(this);
	}

	public boolean isOutsideMap() {
		// The off-view test uses a margin of a quarter of the width.
		return !CameraManipulation.camera.isInView(getX(), getY(), width / 4);
	}
	
	public boolean isTargetingId(int id) {
		// While patrolling, an id counts if it belongs to a neighbour of the current node; while
		// attacking on a route, only the link's two end nodes count.
		if (isPatrolling()) {
			if (target != null) {
				for (SeaNode neighor : target.getNeighbors()) {
					if (neighor.getNodeId() == id)
						return true;
				}
			}
		}
		else if (isAttacking() && routeLayer != null) {
			LinkConfig linkConfig = routeLayer.getPathConfig();
			return linkConfig.leftNode.id == id || linkConfig.rightNode.id == id;
		}

		return false;
	}

	@Override
	public void releaseAll() {
		super.releaseAll();
		clearTarget();
		EventManager.instance.post(EventType.WarriorDeadAlive);
	}

	@Override
	public boolean containsPoint(float x, float y) {
		// The hit box is width wide, centred on x, and runs from half a height below to 1.2
		// heights above; with height 100, y offsets from -50 to 120 hit.
		if (Math.abs(x - position.x) < 0.5f * width) {
			float y2 = y - position.y;
			return y2 > -0.5f * height && y2 < 1.2f * height;
		}
		return false;
	}

	public void drawIndicator(GL10 gl, float elapsed) {
		if (isOutsideMap())
			indicator.draw(gl, elapsed);
	}
	
	public void drawSkeleton(GL10 gl, float elapsed) {
		// The hand skeleton is anchored half a height below the ship.
		skeleton.getSkeleton().setPosition(getX(), getY() - height * 0.5f);
		skeleton.render(gl, elapsed);
	}
	
	public void refreshRoute() {
		route.reset();
		route.bind(this);
	}

	public void drawRoute(GL10 gl, float elapsed) {
		route.draw(gl, elapsed);
	}

	public void sendMoveOrder( ){
		List<NodeConfig> marchRoute = route.getRoute();
		// An empty route sends nothing but is still reset; a one-node route goes out as a single
		// target.
		if (!marchRoute.isEmpty()) {
			if (marchRoute.size() == 1)
				AllianceBattleController.INSTANCE.sendUnitTarget(getOwnerId(), marchRoute.get(0).id);
			else {
				// A patrolling unit drops its own node from the front, e.g. route 5,7,9 while at
				// node 5 sends 7,9.
				if (isPatrolling() && marchRoute.get(0).id == getCurrentTarget().getNodeId())
					marchRoute.remove(0);

				int[] targets = new int[marchRoute.size()];
				for (int i = 0; i < targets.length; ++i)
					targets[i] = marchRoute.get(i).id;
				AllianceBattleController.INSTANCE.sendUnitTargets(getOwnerId(), targets);
			}
		}
		route.reset();
	}

	public UnitSkeleton getSkeleton() {
		return skeleton;
	}

	public TargetIndicator getIndicator() {
		return indicator;
	}
}
