/*
 * Draws an animated guide for a drag gesture: a spinning highlight ring at the start point and a
 * finger bitmap that slides from the ring's centre toward a target point, rotated to face that
 * direction. start must run before the view draws, because draw uses the ring and the bitmap that
 * start creates. Each draw advances the animation clock by the frame's delta time and invalidates
 * only the area the finger crossed.
 */
package com.brarotra.fantasyland.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.resources.ResourceManager;

public class FingerGuide extends TutorialView2 {

	private HighlightCircle ring;
	private Bitmap fingerBitmap;
	private float radius;
	private float halfWidth;
	private float halfHeight;
	private float scale;
	private float rotation;
	private float elapsed;
	private float targetX;
	private float targetY;
	private Vector2 fingerPos = new Vector2();
	private Vector2 startPos = new Vector2();

	private Paint overPaint = new Paint();

	public FingerGuide(Context context) {
		super(context);
		overPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
	}

	/**
	 * Linear interpolation from the ring centre to the target. elapsed is clamped to 0..1, so
	 * while it runs from 1 to 2 the finger rests on the target; elapsed 0.25 puts it a quarter of
	 * the way along.
	 */
	private void updateFingerPos(Vector2 vector) {
		float ratio = Math.max(0, Math.min(1, elapsed));
		vector.x = ring.getPosX() * (1 - ratio) + ratio * targetX;
		vector.y = ring.getPosY() * (1 - ratio) + ratio * targetY;
	}

	public void start(float x, float y, float circleRadius, float target_x, float target_y, float finger_radius) {
		ring = new HighlightCircle(this);
		ring.setPosition(x, y, circleRadius);
		fingerBitmap = ResourceManager.instance.getBitmap(R.drawable.finger);
		halfWidth = fingerBitmap.getWidth() * 0.5f;
		halfHeight = fingerBitmap.getHeight() * 0.5f;
		// Angle between the +x axis and the ring-to-target vector, negated and then converted to
		// degrees for Matrix.preRotate.
		rotation = -MathUtils.angleBetween(1, 0, target_x - ring.getPosX(), target_y - ring.getPosY());
		rotation = MathUtils.toDegrees(rotation);
		// Makes the bitmap's width equal to finger_radius on screen.
		scale = finger_radius / fingerBitmap.getWidth();
		radius = finger_radius * 0.5f;
		targetX = target_x;
		targetY = target_y;

		this.invalidate();
	}

	@Override
	protected void draw(Canvas canvas, float deltaTime) {
		ring.draw(canvas, deltaTime);

		updateFingerPos(startPos);
		float r = radius * 2.5f;

		// Finger
		elapsed += 0.8f * deltaTime;
		// At 0.8 per second, elapsed reaches 2 after 2.5 s: 1.25 s moving to the target, 1.25 s
		// holding there, then a jump back to the ring.
		if (elapsed > 2.0f)
			elapsed = 0;

		updateFingerPos(fingerPos);

		// Because the calls pre-concatenate, a bitmap point is rotated about the unscaled bitmap
		// centre first, then scaled, then translated so the scaled centre lands on fingerPos.
		matrix.setTranslate(fingerPos.x - halfWidth * scale, fingerPos.y - halfHeight * scale);
		matrix.preScale(scale, scale);
		matrix.preRotate(rotation, halfWidth, halfHeight);
		canvas.drawBitmap(fingerBitmap, matrix, overPaint);

		float minX = Math.min(startPos.x, fingerPos.x);
		float maxX = Math.max(startPos.x, fingerPos.x);
		float minY = Math.min(startPos.y, fingerPos.y);
		float maxY = Math.max(startPos.y, fingerPos.y);
		// The dirty rectangle covers both the position before this frame's advance (startPos) and
		// the new one, padded by r, which is 1.25 times finger_radius.
		invalidate((int) (minX - r), (int) (minY - r), (int) (maxX + r), (int) (maxY + r));

	}
}
