/*
 * Draws an arrow bitmap at a point, optionally turned half a turn, using the parent's matrix.
 * setArrow loads the bitmap and must run before draw, which reads it.
 */
package com.brarotra.fantasyland.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class ArrowView extends TutorialView2 {
	
	private Bitmap arrowBitmap;
	
	private boolean flipped = false;
	
	private float arrowX;
	private float arrowY;
	
	private Paint overPaint = new Paint();
	
	public ArrowView(Context context) {
		super(context);
		overPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
	}
	
	public void setArrow(float x, float y, float z, boolean flipped) {
		arrowX = x;
		arrowY = y;
		this.flipped = flipped;
		arrowBitmap = ResourceManager.instance.getBitmap(R.drawable.arrow);
	}
	
	@Override
	protected void draw(Canvas canvas, float z) {
		matrix.setTranslate(arrowX, arrowY);
		// preRotate after setTranslate turns the bitmap about its own top-left corner, so a
		// flipped arrow extends up and to the left of (arrowX, arrowY).
		matrix.preRotate(flipped ? 180 : 0);
		canvas.drawBitmap(arrowBitmap, matrix, overPaint);
	}
}
