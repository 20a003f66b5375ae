/*
 * Animated menu background: each onDraw advances two small orbs circling fixed points in opposite
 * directions and plays bursts of lightning flashes from a bitmap. Frame time comes from
 * elapsedRealtime, and invalidating the orb region at the end of every draw keeps frames coming.
 */
package com.brarotra.fantasyland.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class MainMenuBkView extends View {

	private Paint paint;
	private float orbRadius = UiUtils.scaleHeight(0.01f);
	private float orbAngularSpeed = (float) Math.PI * 1.0f;
	private float orbCenterX = UiUtils.scaleWidth(0.522f);
	private float orbCenterY = UiUtils.scaleHeight(0.480f);
	private float orbOrbitRadius = UiUtils.scaleHeight(0.018f);
	private float orbAngle = 0.0f;
	private float orb2CenterX = UiUtils.scaleWidth(0.570f);
	private float orb2CenterY = UiUtils.scaleHeight(0.485f);
	/**
	 * The second orb circles at 70% of the first orbit radius and starts half a turn ahead.
	 */
	private float orb2OrbitRadius = orbOrbitRadius * 0.7f;
	private float orb2Angle = orbAngle + (float) Math.PI;
	private long lastFrameTime;
	
	private Bitmap lightingBitmap; 
	private Rect sourceRect;
	private Rect destRect;
	/**
	 * Starts at -3, so the first burst waits until the timer falls below -5, about 2 seconds
	 * later.
	 */
	private float flashTimer = -3.0f;
	private int flashFrames;
	
	public MainMenuBkView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initResources();
	}
	
	private void initResources()
	{
		paint = new Paint();
		paint.setColor(0xFF4E2E00);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		lightingBitmap = ResourceManager.decodeBitmapFromResource(getContext(), R.drawable.lighting);
		int left = UiUtils.scaleWidth(0.24875f);
		int top = UiUtils.scaleHeight(0.20625f);
		int width = UiUtils.scaleWidth(0.2425f);
		int height = UiUtils.scaleHeight(0.46875f);
		
		sourceRect = new Rect(0, 0, lightingBitmap.getWidth(), lightingBitmap.getHeight());
		destRect = new Rect(left, top, left + width, top + height);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		long timePoint = SystemClock.elapsedRealtime();
		if (lastFrameTime == 0) lastFrameTime = timePoint;
		// Seconds since the last frame, capped at 0.1 so a long stall does not make the animation
		// jump.
		float delta = (timePoint - lastFrameTime) * 0.001f;
		if (delta > 0.1f) delta = 0.1f;
		lastFrameTime = timePoint;
		
		// 闪电效果
		boolean showFlash = flashTimer > 0;
		flashTimer -= delta;
		if (showFlash && flashTimer <= 0)
		{
			showFlash = false;
			invalidate(destRect);
		}
		else if (!showFlash && flashTimer < -0.1f)
		{
			// Burst trace: once the timer drops below -5, flashFrames becomes 4 and a flash shows
			// for 0.1 s; each later time the timer passes -0.1 the count drops to 3, 2 and 1 with
			// a flash each, giving four flashes, and at 0 the view waits for the next -5.
			if (flashFrames > 0) flashFrames--;
			else if (flashTimer < -5.0f) flashFrames = 4;
			
			if (flashFrames > 0)
			{
				flashTimer = 0.1f;
				invalidate(destRect);
				showFlash = true;
			}
		}
		if (showFlash) canvas.drawBitmap(lightingBitmap, sourceRect, destRect, null);
		
		// The rate is pi rad/s times sin(angle/2)/2 plus 1, or plus 8 while the timer is above
		// -0.5; for example delta 0.016 at angle 0 gives about 0.05 rad.
		float speed = delta * orbAngularSpeed * ((float) Math.sin(orbAngle * 0.5f) * 0.5f + (flashTimer > -0.5f ? 8 : 1) * 1.0f);
		orbAngle += speed;
		orb2Angle += -speed;
		canvas.drawCircle(orbCenterX + orbOrbitRadius * (float) Math.cos(orbAngle), orbCenterY + orbOrbitRadius * (float) Math.sin(orbAngle), orbRadius, paint);
		canvas.drawCircle(orb2CenterX + orb2OrbitRadius * (float) Math.cos(orb2Angle), orb2CenterY + orb2OrbitRadius * (float) Math.sin(orb2Angle), orbRadius, paint);
		
		float offset = orbOrbitRadius + orbRadius + 1;
		// The rectangle reaches from the first orb's orbit to the second's, padded by orbit
		// radius, orb radius and 1 pixel, which covers both orbs because the second centre lies
		// right of and below the first.
		invalidate((int) (orbCenterX - offset), (int) (orbCenterY - offset), (int) (orb2CenterX + offset), (int) (orb2CenterY + offset));
	}
}
