/*
 * Fight button action that sends an attack order for targetShip, with a destination node and a
 * route fraction, then hides the panel.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class ShipFightTask extends UICommandEvent {
	final ShipActionPanel panel;
		
	ShipFightTask(ShipActionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		if (panel.selectedShip != null && panel.targetShip != null) {
    		float targetHealth = panel.selectedShip.getHealth();
    		// The selected unit's fraction is flipped for backward units so both units are
    		// compared in one direction.
    		if (!panel.selectedShip.isForward())
    			targetHealth = 1 - targetHealth;
    		int retreatNode = panel.selectedShip.getRouteLayer().getStartNode().getNodeId();
    		int destination = panel.selectedShip.getRouteLayer().getEndNode().getNodeId();
    		// A patrolling target heading anywhere but the start node gets the start node as
    		// destination and the flipped fraction.
    		if (panel.targetShip.isPatrolling()) {
    			if (panel.targetShip.getTargetNode() != retreatNode)
    				destination = retreatNode;
    			
    			if (panel.targetShip.getTargetNode() != retreatNode)
    				targetHealth = 1 - targetHealth;
    		} 
    		else {
    			float health = panel.targetShip.getHealth();
        		if (!panel.targetShip.isForward())
        			health = 1 - health;
        		
        		// Example: selected 0.3 forward and target 0.2 forward; 0.2 is lower, so 0.7 is
        		// sent with the start node as destination.
        		if (health < targetHealth) {
	    			targetHealth = 1 - targetHealth;
	    			destination = retreatNode;
	    		}
        	}
    		
        	AllianceBattleController.INSTANCE.sendUnitAttack(panel.targetShip.getRow(), destination, targetHealth);
        }
		
		panel.onHide();
	}
}
