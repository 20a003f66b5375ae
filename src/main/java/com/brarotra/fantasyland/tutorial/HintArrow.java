/*
 * Shows a highlight circle at a point and an arrow bitmap above it that bobs up and down. show
 * places both and can be called again to move them; the bitmap and its size are loaded only once.
 * draw does nothing until show has run. Each frame it moves the arrow's phase between 0 and 1 and
 * invalidates only the strip the arrow covered.
 */
package com.brarotra.fantasyland.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class HintArrow extends TutorialView2 {
	private HighlightCircle pulse;
	private Bitmap arrowBitmap;
	private float arrowWidth;
	private float arrowHeight;
	private float arrowX;
	private float startY;
	private float endY;
	private float phase;
	private float phaseSpeed;
	private float scale;

	public HintArrow(Context context) {
		super(context);
	}

	public void show(float pos_x, float pos_y, float radius) {
		if (pulse == null)
			pulse = new HighlightCircle(this);
		pulse.setPosition(pos_x, pos_y, radius);

		if (arrowBitmap == null) {
			arrowBitmap = ResourceManager.instance.getBitmap(R.drawable.hint_arrow);
			arrowHeight = UiUtils.scaleHeight(0.12f);
			scale = arrowHeight / arrowBitmap.getHeight();
			arrowWidth = scale * arrowBitmap.getWidth();
			phaseSpeed = 2.0f;
		}

		arrowX = pos_x - arrowWidth * 0.5f;
		// The arrow is placed above the circle's drawn radius, which is twice radius, and moves
		// between 1.3 and 0.9 arrow heights above that edge.
		startY = pos_y - radius * 2 - arrowHeight * 1.3f;
		endY = pos_y - radius * 2 - arrowHeight * 0.9f;
		this.invalidate();
	}

	@Override
	protected void draw(Canvas canvas, float deltaTime) {
		if (pulse == null)
			return;
		pulse.draw(canvas, deltaTime);

		float lastY = startY + (endY - startY) * phase;
		phase += phaseSpeed * deltaTime;
		// The phase bounces: at either end it is clamped and the speed flips, so at speed 2 each
		// sweep takes half a second.
		if (phase >= 1) {
			phase = 1;
			phaseSpeed = -phaseSpeed;
		} else if (phase <= 0) {
			phase = 0;
			phaseSpeed = -phaseSpeed;
		}

		float arrowY = startY + (endY - startY) * phase;
		matrix.setTranslate(arrowX, arrowY);
		matrix.preScale(scale, scale);
		canvas.drawBitmap(arrowBitmap, matrix, paint);

		int minY = (int) Math.min(lastY, arrowY) - 1;
		int maxY = (int) (Math.max(lastY, arrowY) + arrowHeight + 1);

		this.invalidate((int) (arrowX - 1), minY, (int) (arrowX + arrowWidth + 2), maxY);
	}
}
