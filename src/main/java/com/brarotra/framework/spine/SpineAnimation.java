/*
 * Plays one Animation on a skeleton, keeping its own time, play state, direction and one frame
 * index per timeline. advanceAndApply moves time forward or backward, wraps or stops at the ends,
 * then poses the skeleton through applyTimelines; advance calls it with full weight and looping.
 * step is a separate path that applies the timelines with a weight falling from 1 to 0 over the
 * run. Frame indices are passed into each timeline and stored back, so resetFrameIndices must run
 * whenever time jumps, as restart and loop wrap-around do.
 */
package com.brarotra.framework.spine;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.data.timeline.Animation;
import com.brarotra.framework.spine.data.timeline.Timeline;

public class SpineAnimation
{
	public enum PlayState
	{
		kStop,
		kPause,
		kPlay,
	}

	private Animation animation;

	private Skeleton skeleton;

	private float time;
	private PlayState state = PlayState.kStop;

	private boolean looping;
	private boolean reverse;

	/**
	 * Frame cursor per timeline, handed to each timeline's apply call and replaced with the value
	 * it returns.
	 */
	private int[] frameIndices;

	public SpineAnimation(Animation animation, Skeleton skeleton)
	{
		super();
		this.animation = animation;
		this.skeleton = skeleton;
		this.frameIndices = new int[this.animation.timelines.length];
	}

	/**
	 * Poses the skeleton for the current time of this animation.
	 */
	private void applyTimelines(float time, float alpha, boolean loop)
	{
		// Every apply starts by switching off restricted bones and refilling the draw list.
		skeleton.disableRestrictedBones();
		skeleton.rebuildUpdateList();

		Timeline[] timelines = animation.timelines;
		if (alpha == 1)
		{
			// Full weight: reset to setup pose, mark animated bones dirty, then apply each
			// timeline in looping form at the stored time and direction.
			skeleton.setToSetupPose();
			skeleton.markAnimatedBonesDirty(this.animation);
			for (int i = 0; i < timelines.length; i++)
				frameIndices[i] = timelines[i].applyLooping(skeleton, frameIndices[i], this.time, alpha, this.reverse);
		}
		else
		{
			// Partial weight: while looping, timelines are applied over the current pose;
			// otherwise the skeleton is reset to setup pose first.
			if (loop)
				skeleton.markAnimatedBonesDirty(this.animation);
			else
				skeleton.setToSetupPose();

			for (int i = 0; i < timelines.length; i++)
				frameIndices[i] = timelines[i].apply(skeleton, frameIndices[i], this.time, alpha);
		}

		skeleton.updateWorldTransforms();
	}

	//////////////////////////////////////////////////////////////////////////////////////
	// Animation control
	//////////////////////////////////////////////////////////////////////////////////////
	public void stop()
	{
		state = PlayState.kStop;
	}

	public void restart(boolean isRandom)
	{
		resetFrameIndices();
		if (isRandom)
			time = MathUtils.randomFloat(1.0f) * animation.duration;
		else
			time = reverse ? animation.duration : 0.0f;
	}

	public boolean step(float delta)
	{
		boolean isFinished = false;
		if (state == PlayState.kPlay)
		{
			time += delta;
			if (time >= animation.duration)
			{
				time = animation.duration;
				state = PlayState.kStop;
			}
			
			// Weight falls linearly over the run: at 1.5 s of a 2 s animation it is 0.25.
			float alpha = (animation.duration - time) / animation.duration;
			Timeline[] timelines = animation.timelines;
			for (int i = 0; i < timelines.length; i++)
				frameIndices[i] = timelines[i].applyLooping(skeleton, frameIndices[i], time, alpha, false);
			skeleton.updateWorldTransforms();
		}

		isFinished = (state == PlayState.kPlay);
		return isFinished;
	}

	public boolean advanceAndApply(float delta, float alpha, boolean loop)
	{
		if (state == PlayState.kPlay)
		{
			if (reverse)
			{
				time -= delta;
				if (time <= 0.0f)
				{
					if (looping)
					{
						// Wrap-around keeps the overshoot: time -0.2 in a 2 s loop becomes 1.8.
						time += animation.duration;
						resetFrameIndices();
					}
					else
					{
						time = 0.0f;
						state = PlayState.kStop;
					}
				}
			}
			else
			{
				time += delta;
				if (time >= animation.duration)
				{
					if (looping)
					{
						// Likewise forward: time 2.3 in a 2 s loop becomes 0.3.
						time -= animation.duration;
						resetFrameIndices();
					}
					else
					{
						time = animation.duration;
						state = PlayState.kStop;
					}
				}
			}
			applyTimelines(time, alpha, loop);
		}
		else
		{
			// When not playing, the pose is still reapplied on each call, from the stored time.
			applyTimelines(0, alpha, loop);
		}

		return state == PlayState.kPlay;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	// Setters and getters
	//////////////////////////////////////////////////////////////////////////////////////
	public void play()
	{
		state = PlayState.kPlay;
	}

	public void setLooping(boolean looping)
	{
		this.looping = looping;
	}

	public boolean advance(float delta)
	{
		return advanceAndApply(delta, 1, true);
	}

	public void resetFrameIndices()
	{
		// Reversed playback starts each cursor at the timeline's frame count, forward playback at
		// 0.
		for (int i = 0; i < frameIndices.length; i++)
			frameIndices[i] = reverse ? animation.timelines[i].getFrameCount() : 0;
	}

	public void setReverse(boolean reverse)
	{
		// The frame cursors follow the new direction only at the next restart or wrap-around; time
		// runs the new way from the next advance.
		this.reverse = reverse;
	}

	public boolean isPlaying()
	{
		return state == PlayState.kPlay;
	}

	public boolean isStopped()
	{
		return state == PlayState.kStop;
	}

	public float getTime()
	{
		return time;
	}

	public float getDuration()
	{
		return animation.duration;
	}
}
