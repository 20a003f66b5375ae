/*
 * Draws the off-screen indicator each time it is queued: it advances the click animation, aims the
 * arrow bone from the fixed screen anchor toward the unit's pixel position, stretches it with the
 * distance, picks the item icon from the unit's status, then updates and draws the shared
 * skeleton.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class ArrowRenderable extends SimpleRenderable {
	final TargetIndicator owner;

	ArrowRenderable(TargetIndicator owner) {
		this.owner = owner;
	}

	@Override
	public void draw(GL10 gl, float elapsed) {
		owner.clickAnimation.advance(elapsed);

		float dx = CameraManipulation.camera.worldToPixelX(owner.owner.getX()) - TargetIndicator.SIZE_X;
		float dy = CameraManipulation.camera.worldToPixelY(owner.owner.getY()) - TargetIndicator.SIZE_Y;
		float angle = (float)Math.atan(dy / dx);

		// atan only covers half the circle; flip the arrow when the unit lies on the right
		if (dx >= 0) {
			angle += (float) Math.PI;
		}
		// The length is |dx|+|dy|, e.g. dx=-300 and dy=100 give 400, which clampScale turns into a
		// bounded stretch.
		owner.arrowSlot.scaleX = owner.clampScale(Math.abs(dx) + Math.abs(dy));
		owner.arrowSlot.rotation = angle;
		
		UnitData.Status status = owner.owner.getContext().getStatus();
		// The icon attachment is 1 while Defending, 0 when Crashed and 2 for any other status.
		switch (status) {
		case Defending:
			owner.itemSlot.setAttachmentIndex(1);
			break;
		case Crashed:
			owner.itemSlot.setAttachmentIndex(0);
			break;
		default:
			owner.itemSlot.setAttachmentIndex(2);
			break;
		}

		owner.skeleton.updateWorldTransforms();
		owner.skeleton.draw(gl, elapsed);
	}

}
