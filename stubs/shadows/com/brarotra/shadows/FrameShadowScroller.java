/* Stand-in for the Android host's animation frames (a fault of Robolectric's, not the game): in Robolectric's paused
 * looper the clock stands still while the main looper runs what is due, so a Scroller's owner that posts its next step
 * at once (Gallery$FlingRunnable: computeScrollOffset, then post(this) while it is not done) never sees its scroll end
 * and the looper runs it for ever. On a device each step is a frame later: a step asked at the same clock time as the
 * one before counts as one frame (16 ms) later, so the scroll ends at its target after its duration in frames.
 * Registered for every run in robolectric.properties. */
package com.brarotra.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.animation.AnimationUtils;
import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Scroller.class)
public class FrameShadowScroller {
	private static final long FRAME_MILLIS = 16;
	@RealObject
	private Scroller realScroller;
	private long lastStep = -1;

	@Implementation
	protected boolean computeScrollOffset() {
		long now = AnimationUtils.currentAnimationTimeMillis();
		if (now == lastStep)
			ReflectionHelpers.setField(realScroller, "mStartTime", ReflectionHelpers.<Long>getField(realScroller, "mStartTime") - FRAME_MILLIS);
		lastStep = now;
		return reflector(ScrollerReflector.class, realScroller).computeScrollOffset();
	}

	@ForType(Scroller.class)
	interface ScrollerReflector {
		@Direct
		boolean computeScrollOffset();
	}
}
