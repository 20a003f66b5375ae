/*
 * Zooms the shared camera with a pinch, but only while the war is preparing and only for pinches
 * wider than minSpan; every event is reported as handled.
 */
package com.brarotra.fantasyland.war.layout2;

import android.view.ScaleGestureDetector;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.framework.ui.UiUtils;

class WarScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	final BaseWarScene scene;
	float minSpan = UiUtils.scaleHeight(0.2f);

	WarScaleListener(BaseWarScene scene)
	{
		this.scene = scene;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		if (!scene.warManager.isPreparing())
		{
			return true;
		}
		float span = detector.getCurrentSpan();
		if (span > minSpan)
		{
			float factor = detector.getScaleFactor();
			synchronized (scene.warManager)
			{
				// The camera zooms by the inverse of the factor, so spreading the fingers by 1.25
				// calls zoom(0.8). The lock on warManager serializes this with other code that
				// holds the same monitor.
				CameraManipulation.camera.zoom(1f/factor);
			}
		}
		return true;
	}
}
