/*
 * Draws LoginScene each frame: the sky and two drifting cloud sprites without depth writes, then
 * the rotating meshes and water, the optional soldier with its shadow, and the trees. It ends with
 * a one-time request to show the main menu. All animation state lives in LoginScene fields, which
 * this renderer reads and changes directly.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.Sprite3D;

import javax.microedition.khronos.opengles.GL10;

class LoginRenderer extends SimpleRenderable
{
	final LoginScene scene;

	LoginRenderer(LoginScene scene) {
		this.scene = scene;
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		// Depth writes are off so the flat background layers never hide the 3D meshes drawn after
		// them.
		gl.glDepthMask(false);
		scene.skySprite.draw();

		// Example: at speed 0.05 of the width, starting from -0.1 width, the cloud passes the 1.1
		// width limit after 24 units of deltaTime, then restarts off-screen left with a new Y and
		// speed.
		scene.cloudOneX += scene.cloudOneSpeed * deltaTime;
		scene.cloudLayerOne.setPosition(scene.cloudOneX, scene.cloudOneY);
		scene.cloudLayerOne.draw();
		if (scene.cloudOneX > UiUtils.scaleWidth(1.1f))
		{
			scene.cloudOneX = UiUtils.scaleWidth(MathUtils.randomFloatRange(-0.4f, -0.1f));
			scene.cloudOneY = scene.randomStartY();
			scene.cloudOneSpeed = scene.randomSpeed();
		}

		scene.cloudTwoX += scene.cloudTwoSpeed * deltaTime;
		scene.cloudLayerTwo.setPosition(scene.cloudTwoX, scene.cloudTwoY);
		scene.cloudLayerTwo.draw();
		if (scene.cloudTwoX > UiUtils.scaleWidth(1.1f))
		{
			scene.cloudTwoX = UiUtils.scaleWidth(MathUtils.randomFloatRange(-0.4f, -0.1f));
			scene.cloudTwoY = scene.randomStartY();
			scene.cloudTwoSpeed = scene.randomSpeed();
		}

		gl.glDepthMask(true);

		// The angle is static, so the spin carries on across re-entries; it falls by 0.8 per unit
		// of deltaTime and is never wrapped.
		LoginScene.rotationAngle += -0.8f * deltaTime;
		gl.glPushMatrix();
		gl.glRotatef(LoginScene.rotationAngle, 0, 0, 1.0f);
		scene.buildingMesh.render();
		scene.shipMesh.render();
		scene.terrainMesh.render();
		scene.waterItem.draw(gl, deltaTime);
		gl.glPopMatrix();

		// The soldier and its shadow exist only when the device supported matrix palette in
		// onEnter2.
		if (scene.soldierAnimator != null) {
			gl.glDepthMask(false);
			scene.shadowSprite.draw(deltaTime);
			Sprite3D.flush(true);
			gl.glDepthMask(true);

			scene.soldierAnimator.render(deltaTime);

		}

		// Trees get their own push with the same angle, so they stay aligned with the other meshes
		// while being drawn after the soldier.
		gl.glPushMatrix();
		gl.glRotatef(LoginScene.rotationAngle, 0, 0, 1.0f);
		scene.treeMesh.render();
		gl.glPopMatrix();

		// Clearing depth here means anything drawn later in the frame is not depth-tested against
		// the scene geometry.
		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
		// menuRequested stops a new task from being posted every frame while the first is pending;
		// onEnter2 resets it.
		if (!scene.menuRequested && scene.mainMenu == null)
		{
			scene.menuRequested = true;
			HandlerActivity.postTask(new ShowMainMenuTask(this));
			LocalStorageManager.saveAll();
		}
	}
}
