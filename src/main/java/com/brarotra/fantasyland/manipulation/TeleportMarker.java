/*
 * Builds one teleport destination sprite for a node. The sprite is a cyan ScrollingLayer scaled to
 * 0.4 of Node.SIZE, placed at the node, and tilted. Each marker also raises the owning
 * TeleportState's render group to HIGH priority.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.items.ScrollingLayer;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.Renderable;

class TeleportMarker {
	final TeleportState owner;
	Node node;
	ScrollingLayer sprite;

	TeleportMarker(TeleportState owner, Node node) {
		this.owner = owner;
		this.node = node;
		
		sprite = new ScrollingLayer();
		sprite.init(R.raw.teleportation, R.drawable.teleportation, -0.7f, 0.0f);
		sprite.setColor(0.0f, 1.0f, 1.0f, 1.0f);
		sprite.setScale(Node.SIZE * 0.4f);
		sprite.setPosition(node.getX(), node.getY(), 0.0f);
		// 5/6 pi radians around the x axis
		sprite.setRotation(2.6179938f, 1.0f, 0.0f, 0.0f);
		
		owner.renderGroup.setPriority(Renderable.PRIORITY.HIGH);
	}
}
