/*
 * Base view for animated tutorial overlays. onDraw measures the seconds since the previous frame
 * and passes them to draw, which subclasses override.
 */
package com.brarotra.fantasyland.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.view.View;

public class TutorialView2 extends View {
	protected Matrix matrix = new Matrix();
	protected Paint paint = new Paint();

	protected long lastTime;

	public TutorialView2(Context context) {
		super(context);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}

	protected void draw(Canvas canvas, float deltaTime) {

	}

	@Override
	protected void onDraw(Canvas canvas) {
		long time = SystemClock.elapsedRealtime();
		if (lastTime == 0)
			lastTime = time;

		float deltaTime = (time - lastTime) * 0.001f;
		// The first frame gets a delta of zero, and gaps longer than 0.2 s are capped so a stall
		// does not make animations jump; 500 ms between frames counts as 0.2.
		if (deltaTime > 0.2f)
			deltaTime = 0.2f;
		lastTime = time;

		draw(canvas, deltaTime);
	}

}
