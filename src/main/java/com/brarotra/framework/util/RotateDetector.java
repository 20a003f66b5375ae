/*
 * Turns a two-finger touch stream into small per-move rotation steps for a RotateListener.
 * Pointers are tracked by id, and each ACTION_MOVE with both fingers down measures how far the
 * line between the two fingers turned since the previous move. The first such move after any down
 * or up only sets the baseline and reports 0. Later moves report the bounded change through
 * onRotate, and onRotateEnd fires once when a down or up event ends an active two-finger phase.
 */
package com.brarotra.framework.util;

import android.view.MotionEvent;

import com.brarotra.framework.math.MathUtils;

public class RotateDetector
{
	private RotateListener listener;
	
	/**
	 * Angle change in radians since the last move, reset to 0 at each down.
	 */
	private float rotation;
	
	/**
	 * True only after a two-finger move has set the baseline; switching back to false triggers
	 * onRotateEnd.
	 */
	private boolean multiTouch;
	
	private int firstPointerId;
	
	private float firstX, firstY;
	
	private int secondPointerId;
	
	private float prevSecondX, prevSecondY;
	
	public RotateDetector(RotateListener listener)
	{
		this.listener= listener;
		// -1 marks a pointer slot as empty.
		firstPointerId = -1;
		secondPointerId = -1;
	}
	
	/**
	 * Each atan2 gives the direction from the second point of a pair to the first, and the result
	 * is the first direction minus the second: vectors (1,0) then (0,1) give 0 - π/2 = -π/2 before
	 * wrapping.
	 */
	private float angleBetween(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		float angle1 = (float) Math.atan2((y1 - y2), (x1 - x2));
		float angle2 = (float) Math.atan2((y3 - y4), (x3 - x4));
		
		return MathUtils.wrapRadians(angle1 - angle2);
	}
	
	private void setMultiTouch(boolean multiTouch)
	{
		if (this.multiTouch != multiTouch)
		{
			this.multiTouch = multiTouch;
			if (!multiTouch)
			{
				if (listener != null)
					listener.onRotateEnd(this);
			}
		}
	}
	
	public float getRotation()
	{
		return rotation;
	}
	
	public boolean onTouchEvent(MotionEvent event) 
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			{
				firstX = event.getX();
				firstY = event.getY();
				firstPointerId = event.getPointerId(0);
				rotation = 0.0f;
				setMultiTouch(false);
				break;
			}
				
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				// These positions are overwritten at the first two-finger move, which only sets
				// the baseline.
				prevSecondX = event.getX();
				prevSecondY = event.getY();
				int index = event.getActionIndex();
				secondPointerId = event.getPointerId(index);
				rotation = 0.0f;
				setMultiTouch(false);
				break;
			}
			
			case MotionEvent.ACTION_UP:
			{
				firstPointerId = -1;
				setMultiTouch(false);
				break;
			}
		
			case MotionEvent.ACTION_POINTER_UP:
			{
				// When the first finger lifts, the one still down becomes the first.
				if (event.getPointerId(event.getActionIndex()) == firstPointerId)
					firstPointerId = secondPointerId;
				secondPointerId = -1;
				setMultiTouch(false);
				break;

			}

			case MotionEvent.ACTION_MOVE:
			{
				if (firstPointerId != -1 && secondPointerId != -1)
				{
					int index = event.findPointerIndex(firstPointerId);
					float nextFirstX = event.getX(index);
					float nextFirstY = event.getY(index);
					
					index = event.findPointerIndex(secondPointerId);
					float nextSecondX = event.getX(index);
					float nextSecondY = event.getY(index);
				
					// The first two-finger move reports 0 because the stored positions may not
					// belong to this pair yet.
					if (!multiTouch)
					{
						rotation = 0.0f;
						setMultiTouch(true);
					}
					else
					{
						// Old direction minus new direction, then passed through MathUtils.clamp
						// with bounds -0.2 and 0.2 radians.
						rotation = angleBetween(prevSecondX, prevSecondY, firstX, firstY, nextSecondX, nextSecondY, nextFirstX, nextFirstY);
						rotation = MathUtils.clamp(rotation, -0.2f, 0.2f);
					}
					
					if (listener != null)
						listener.onRotate(this);
					
					// Current positions become the baseline for the next move's delta.
					prevSecondX = nextSecondX;
					prevSecondY = nextSecondY;
					firstX = nextFirstX;
					firstY = nextFirstY;
				}
				else if (firstPointerId != -1)
				{
					// With only one finger down, just its position is kept current and nothing is
					// reported.
					int index = event.findPointerIndex(firstPointerId);
					firstX = event.getX(index);
					firstY = event.getY(index);
				}
				else if (secondPointerId != -1)
				{
					int index = event.findPointerIndex(secondPointerId);
					prevSecondX = event.getX(index);
					prevSecondY = event.getY(index);
				}
				
				break;
			}
		}
		// Every event is reported as handled.
		return true;
 	}
}
