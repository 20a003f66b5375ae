/*
 * Screen-space pointer toward the player's ship. The click skeleton sits at a fixed anchor
 * (SIZE_X, SIZE_Y), and draw only queues ArrowRenderable on FrontRenderQueue, which later aims and
 * stretches the arrow bone. hitTest checks taps against the anchor.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UiUtils;

import javax.microedition.khronos.opengles.GL10;

public class TargetIndicator { 
	static final float SIZE_X = UiUtils.scaleWidth(0.5f);
	static final float SIZE_Y = UiUtils.scaleHeight(0.18f);

	private boolean visible;

	Skeleton skeleton;
	SpineAnimation clickAnimation;
	Bone arrowSlot;
	Bone itemSlot;

	private Renderable renderable;
	PlayerBattleUnit owner;

	public TargetIndicator(PlayerBattleUnit unit) {
		renderable = new ArrowRenderable(this);
		owner = unit;
		skeleton = SpineCache.shared.createSpine(SkeletonData2.hintArrowClickAnim, false, true);
		skeleton.setPosition(SIZE_X, SIZE_Y);
		clickAnimation = skeleton.createAnimation("click");
		arrowSlot = skeleton.findBoneByName("arrow");
		itemSlot = skeleton.findBoneByName("item");
		visible = true;
	}

	float clampScale(float scale) {
		// The pixel distance is divided by the unit width, halved and kept within 0.6 to 1.3; with
		// unit width 100, a distance of 200 gives 1.0, 50 gives 0.6 and 400 gives 1.3.
		scale = scale / UiUtils.getUnitWidth() * 0.5f;
		if (scale <= 0.6f)
			scale = 0.6f;
		else if (scale > 1.3f)
			scale = 1.3f;
		return scale;
	}

	public void draw(GL10 gl, float elapsed) {
		if (visible)
			FrontRenderQueue.instance.add(renderable);
	}

	public void setVisible(boolean value) {
		visible = value;
	}

	public boolean hitTest(float x, float y) {
		boolean hit = Math.abs(SIZE_X - x) < 96 && Math.abs(SIZE_Y - y) < 96;
		// The hit box reaches 96 pixels each way from the anchor. The click animation restarts
		// only once it has stopped, so repeated taps don't restart it mid-play.
		if (hit && clickAnimation.isStopped()) {
			clickAnimation.restart(false);
			clickAnimation.play();
		}
		return hit;
	}
}
