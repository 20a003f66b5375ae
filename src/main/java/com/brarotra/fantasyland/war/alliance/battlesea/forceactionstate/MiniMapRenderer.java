/*
 * Draws the minimap each frame from the front render queue: the scroll skeleton always advances
 * and draws, while contents, view rectangle and close button appear only when the map is visible
 * and its open animation has stopped. After a hide, once the reversed animation stops, it returns
 * the parent state to idle and hides itself.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

class MiniMapRenderer extends SimpleRenderable
{
	final SeaMiniMap miniMap;

	MiniMapRenderer(SeaMiniMap map)
	{
		miniMap = map;
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		miniMap.mapAnimation.advance(deltaTime);
		miniMap.mapSkeleton.setColorAll(0.8f);
		miniMap.mapSkeleton.draw(gl, deltaTime);
		if (miniMap.visible)
		{
			if (miniMap.mapAnimation.isStopped())
			{
				miniMap.clockImage.render(deltaTime);
				miniMap.drawMapContents(gl, deltaTime);

				// The view rectangle is centered on the camera's current center, so it follows
				// camera moves made by dragging the map.
				miniMap.viewRect.setPosition(miniMap.toMapX(miniMap.camera.getCenterX()), miniMap.toMapY(miniMap.camera.getCenterY()));
				miniMap.viewRect.render(deltaTime);

				// The close button follows the skeleton's close_button bone each frame, so it sits
				// on the scroll wherever the animation leaves it.
				miniMap.closeButton.setX(miniMap.closeButtonBone.worldX);
				miniMap.closeButton.setY(miniMap.closeButtonBone.worldY);
				miniMap.closeButton.draw(gl, deltaTime);
			}
		}
		else
		{
			if (miniMap.mapAnimation.isStopped())
			{
				miniMap.parentState.returnToIdle();
				setVisible(false);
			}
		}

		Sprite2D.flush(true);
	}
}
