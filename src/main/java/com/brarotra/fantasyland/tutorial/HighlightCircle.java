/*
 * A spinning circle bitmap drawn with its owner view's shared matrix and paint, which also
 * invalidates the owner around it. setPosition must be called before draw, since setPosition loads
 * the bitmap and computes the scale that draw uses.
 */
package com.brarotra.fantasyland.tutorial;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

class HighlightCircle {
	private Bitmap circleBitmap;
	private float centerX;
	private float centerY;
	private float scale;
	private float angle;
	private float posX;
	private float posY;
	private float radius;

	final TutorialView2 owner;

	HighlightCircle(TutorialView2 view) {
		owner = view;
	}

	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}

	public void setPosition(float pos_x, float pos_y, float val) {
		if (circleBitmap == null) {
			circleBitmap = ResourceManager.instance.getBitmap(R.drawable.circle);
		}
		centerX = circleBitmap.getWidth() * 0.5f;
		centerY = circleBitmap.getHeight() * 0.5f;
		posX = pos_x;
		posY = pos_y;
		// The drawn radius is twice the given value, and scale stretches the bitmap's width across
		// that diameter; val 20 gives radius 40 and an 80-pixel-wide circle.
		radius = val * 2.0f;
		scale = radius * 2 / circleBitmap.getWidth();
	}

	public void draw(Canvas canvas, float deltaTime) {
		owner.matrix.setTranslate(posX - radius, posY - radius);
		owner.matrix.preScale(scale, scale);
		angle += deltaTime * 800;
		owner.matrix.preRotate(angle, centerX, centerY);
		canvas.drawBitmap(circleBitmap, owner.matrix, owner.paint);

		float r = 1.4f * radius;
		owner.invalidate((int) (posX - r), (int) (posY - r), (int) (posX + r), (int) (posY + r));
	}
}
