/*
 * An image that, once started, loops forever along a path to an end point and back, while scaling
 * from 1.0 up to 1.2 and back, both about its center. startAnimation sets the image and installs
 * the repeating action. setFrame passes only changed frames on to the superclass.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.PathAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;

public class AllianceArrowAnimation extends UIImage
{
	// moves back and forth between the two points while pulsing, forever
	private static RepeatAction createArrowAction(float startX, float startY, float endX, float endY)
	{
		final float[] pivot = { 0.5f, 0.5f };
		// The path ends where it starts, so each repeat resumes at the start point without a jump.
		final float[] points = { startX, startY, endX, endY, startX, startY };
		PathAction pathAction = new PathAction();
		pathAction.setup(points, pivot);
		ScaleFramesAction scaleFrames = new ScaleFramesAction();
		scaleFrames.setup(new float[] { 1.0f, 1.2f, 1.0f }, pivot);
		ParallelAction parallelAction = new ParallelAction();
		parallelAction.addAction(pathAction);
		parallelAction.addAction(scaleFrames);
		RepeatAction repeatAction = new RepeatAction();
		repeatAction.init(parallelAction, -1);
		return repeatAction;
	}

	/**
	 * Last frame set through setFrame, so a repeated index is skipped.
	 */
	private int currentIndex = 0;

	public void startAnimation(int index, float startX, float startY, float endX, float endY, float duration)
	{
		setImage(index, duration);
		setAction(createArrowAction(startX, startY, endX, endY));
	}

	@Override
	public void setFrame(int index)
	{
		// Because currentIndex starts at 0, a first call with index 0 never reaches the
		// superclass.
		if (index != currentIndex)
		{
			currentIndex = index;
			super.setFrame(index);
		}
	}
}
