/*
 * Turns touch drags into turntable rotation and fling spins while the turntable reports it is
 * preparing. Each touch is converted to an angle around the screen centre. Moves rotate the wheel
 * by the change since the previous event and record timed samples. On release, the average angular
 * speed of the last few samples decides whether and how fast to spin. Single taps go to the
 * turntable's `onTouch`, and Cancel events go to its `onBack`.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.turnreward.TurntableBase;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.math.MathUtils;

import java.util.LinkedList;

public class TurntableFling extends InputComponent {
	protected TurntableBase turntable;
	/**
	 * Evaluated once at class load, so the screen size must already be set by then.
	 */
	private static final int centerX = WarManager.screenWidth / 2;
	private static final int centerY = WarManager.screenHeight / 2;
	
	protected float lastAngle = 0;
	
	private int maxSamples = 4;
	/**
	 * Oldest sample first; holds only AngleSample objects.
	 */
	private LinkedList samples = new LinkedList();

	public TurntableFling(TurntableBase turntableBase) {
		subscribe(EventType.SingleTap);
		subscribe(EventType.Cancel);
		turntable = turntableBase;
	}
	
	private void addSample(float angle, long time)
	{
		AngleSample sample = new AngleSample(angle, time);
		samples.add(sample);
		// Drops the oldest sample so the speed reflects only the last four readings.
		if (samples.size() > maxSamples)
			samples.removeFirst();
	}
	
	private float computeSpeed()
	{
		int size = samples.size();
		if (size < 2)
			return 0;
		
		float totalTime = 0;
		float totalSpeed = 0;
		
		for (int i = 0; i < size - 1; i++)
		{
			AngleSample sample1 = (AngleSample)samples.get(i);
			AngleSample sample2 = (AngleSample)samples.get(i + 1);
			
			// Timestamps are milliseconds; pairs 1 ms or less apart are skipped to avoid dividing
			// by a near-zero time.
			float time = (sample2.time - sample1.time) * 0.001f;
			if (time > 0.001f)
			{
				float angleChange = MathUtils.wrapRadians(sample2.angle - sample1.angle);
				totalSpeed += angleChange / time;
				// Counts usable intervals, not seconds, so the result is a mean of per-interval
				// speeds.
				totalTime++;					
			}
		}
		
		// Average angular speed in turns per second, scaled by 1 / 0.6
		if (totalTime > 0)
			totalSpeed /= MathUtils.TWO_PI * totalTime * 0.6f;
		// Example: three intervals at π rad/s give 3π / (2π·3·0.6) ≈ 0.83, which is just enough to
		// fling. The sign gives the direction.
		return totalSpeed;		
	}
	
	protected float angleAt(float sx, float sy)
	{
		// Angle of the vector from the screen centre to the touch, measured against the +x axis.
		return MathUtils.angleBetween(1, 0, sx - centerX, sy - centerY);
	}
	
	@Override
	public void start()
	{
		super.start();
		// Prevents samples from a previous gesture affecting the first fling.
		samples.clear();
	}
	
    @Override
    protected void onTouchDown(float x, float y, long touchTime)
    {
    	if (turntable.isPreparing())
    	{
    		// A new drag resets both the reference angle and the sample history.
    		lastAngle = angleAt(x, y);
    		samples.clear();
    		addSample(lastAngle, touchTime);
    	}
    }
    
    @Override
    protected void onTouchMove(float x, float y, long touchTime)
    {
    	if (turntable.isPreparing())
    	{
    		float angle = angleAt(x, y);
    		float delta = angle - lastAngle;
    		turntable.moveWheel(delta);
    		lastAngle = angle;  	
    		addSample(lastAngle, touchTime);
    	}
    }  
    
    @Override
    protected void handleEvent(Event event)
    {
    	switch (event.getType())
    	{
	    	case SingleTap:
	        {
	        	PointEvent pointEvent = (PointEvent)event;
	        	turntable.onTouch(pointEvent.getX(), pointEvent.getY());
	        	// Only taps are marked consumed; Cancel events are left unconsumed.
	        	event.setConsumed(true);
	        	break;
	        }
	    	case Cancel:
	    		turntable.onBack();
	    		break;
    	}
    }
    
    @Override
    protected void onTouchUp(float x, float y, long touchTime)
    {
    	if (turntable.isPreparing())
    	{
    		// The release point is the final sample, so the speed includes the last motion.
    		addSample(angleAt(x, y), touchTime);
    		float speed = computeSpeed();
    		boolean isClockwise = true;
    		if (speed < 0)
    		{
    			isClockwise = false;
    			speed = -speed;
    		}
    		final float minSpeed = 1;
    		final float maxSpeed = 5;
    		// Example: 0.9 is clamped up to 1, 7.2 down to 5, and −0.9 becomes −1. Speeds of 0.7
    		// or less start no spin and discard the history.
    		if (speed > 0.7f)
    		{
    			speed = speed > maxSpeed ? maxSpeed : (speed < minSpeed ? minSpeed : speed);
        		if (!isClockwise)
        			speed = -speed;        	
        		// The int cast truncates toward zero, so 3.8 becomes 3.
        		turntable.startSpin((int)speed);
    		}
    		else
    			samples.clear();
    	}
    }
}
