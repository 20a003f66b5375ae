package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.math.MathUtils;

public class DragController extends CameraManipulation
{
	protected LongPressGesture helper = new LongPressGesture(this);

	protected final CityScreen view;
	/**
	 * What a press hands back to when it selects nothing or ends: tapping.
	 */
	protected TimedUpdate defaultManipulation;
	/**
	 * What a press hands over to once it moves past the tap slop: panning with a fling.
	 */
	protected TimedUpdate dragManipulation;
	private float lastX2;
	private float lastY2;

	public DragController(CityScene city, CityScreen view)
	{
		super(city);
		this.view = view;
		tapListener = new TapGesture(this);
		setListener(tapListener);
		defaultManipulation = tapListener;
		dragManipulation = flingListener;
	}

	/**
	 * As with a building manipulation, the outgoing one gets onStart, which undoes its setup, and
	 * the new one is entered through update.
	 */
	protected void setManipulation(TimedUpdate manipulation)
	{
		if (listener != null)
			listener.onStart();
		listener = manipulation;
		if (listener != null)
			manipulation.update();
	}

	@Override
	protected void onTouchDown(float x, float y, long time)
	{
		super.onTouchDown(x, y, time);
		// The tap-down point is kept here so later drag moves can be measured against where the
		// gesture began, not against the previous move.
		lastX2 = x;
		lastY2 = y;
	}

	@Override
	protected void onTouchMove(float x, float y, long time)
	{
		super.onTouchMove(x, y, time);

		// Dragging far enough from the tap-down point abandons the pending placement.
		if (view.isPlacing() && MathUtils.lengthSquared(x - lastX2, y - lastY2) > tapSlop)
			view.clearPlacement();
	}

	@Override
	protected void handleEvent(Event event)
	{
		switch (event.getType())
		{
		case Cancel:
			// Cancel in default mode leaves the city for the main menu; in any other mode it only
			// resets the mode to 0, so a second Cancel then exits.
			if (DataManager.instance.isDefaultMode())
				GameManager.instance.returnToMainMenu();
			else
				DataManager.instance.setMode(0);
			break;

		default:
			// All other events keep the inherited camera handling.
			super.handleEvent(event);
		}
	}
}
