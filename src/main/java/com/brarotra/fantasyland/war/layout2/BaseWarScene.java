/*
 * Runs a touch-driven battle scene over a camera: the constructor binds the scene to a WarManager
 * and subscribes to war-end, cancel and confirm events, and start builds the battle through
 * abstract hooks whose order subclasses rely on. Drags pan the camera or nudge it near screen
 * edges, depending on what the subclass's isInBounds answers. A pinch-zoom listener is installed
 * only while the war is preparing. Hint text is shown and cleared through tasks posted to
 * HandlerActivity, which read and write the public hintView and hintText fields.
 */
package com.brarotra.fantasyland.war.layout2;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarriorManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.Vector2;

public abstract class BaseWarScene extends CameraManipulation
{
	public WarManager warManager;
	public WarriorManager warContext;
	protected float lastX, lastY;
	protected boolean outOfBounds;
	public TextView hintView;
	public String hintText;

	/**
	 * Maps a grid cell to world coordinates: each axis is cell index times tileWidth, offset by
	 * borderMargin on X and gridTop on Z. For example, cell (2, 3) gives (2*tileWidth +
	 * borderMargin, 3*tileWidth + gridTop).
	 */
	public static Vector2 gridToWorld(int gridX, int gridZ)
	{
		Vector2 result = new Vector2();
		result.set(gridX * WarManager.tileWidth + WarManager.borderMargin, gridZ * WarManager.tileWidth + WarManager.gridTop);
		return result;
	}

	/**
	 * Returns a new vector, so the shared camera converts a copy and the caller's floats stay
	 * untouched.
	 */
	public static Vector2 screenToWorld(float x, float y)
	{
		Vector2 result = new Vector2();
		result.set(x, y);
		camera.convertToWorld(result);
		return result;
	}

	/**
	 * Registers this scene as the war listener before any subscription, so events arrive only
	 * after the war side knows its listener.
	 */
	public BaseWarScene(WarManager warManager)
	{
		this.warManager = warManager;
		this.warManager.setWarListener(this);
		warContext = warManager.getItemManager();

		subscribe(EventType.WarEnd);
		subscribe(EventType.Cancel);
		subscribe(EventType.Confirm);
	}

	@SuppressLint("NewApi")
	@Override
	public void start()
	{
		// Hooks run in a fixed order: prepareBattle, then the resource preload, then
		// createOverlay, then setupArmies. In the replay scene, prepareBattle is where army
		// resources are added to ResourcePreloader before the preload runs.
		super.start();
		prepareBattle();
		try
		{
			ResourcePreloader.preloadWithProgress();
		} catch (Exception e)
		{
			// A failed preload is only printed, and scene setup carries on.
			e.printStackTrace();
		}
		createOverlay();
		setupArmies();

		if (warManager.isPreparing())
		{
			// Pinch zoom is wired only if the war is preparing at start; WarScaleListener also
			// checks isPreparing on every scale.
			GameManager.instance.setScaleGestureListener(scaleListener);
		}
		warManager.bindWarriorsToHealth();
	}

	public abstract void onTouch(float x, float y);

	@Override
	protected void onTouchDown(float x, float y, long timestamp)
	{
		onTouch(x, y);
		lastX = x;
		lastY = y;
	}

	@Override
	public void stop()
	{
		super.stop();
		HandlerActivity.postTask(new ClearHintTask(this));

		SoundManager.instance.releaseTracks();
		// The cast gives the null a type, so the call binds to the ScaleGestureDetector parameter
		// and removes the pinch detector.
		GameManager.instance.getActivity().attachScaleDetector((ScaleGestureDetector) null);
	}

	/**
	 * Field initializers run in textual order, so margin must stay declared before maxX and maxY,
	 * which subtract it from the viewport size.
	 */
	private final float margin = GraphicsContext.scaleHeight(0.2f);
	private final float maxX = GraphicsContext.getViewportWidth() - margin;
	private final float maxY = GraphicsContext.getViewportHeight() - margin;

	@Override
	protected void onTouchMove(float x, float y, long timestamp)
	{
		// A move event with no change in position is ignored, so lastX and lastY stay as they are.
		if (x == lastX && y == lastY)
		{
			return;
		}

		// When isInBounds is true, the drag delta is ignored and the camera is nudged only by how
		// far the previous touch lies past a margin. For example, lastX = margin - 5 gives bounceX
		// = -5. Otherwise the camera pans by the previous point minus the new one.
		outOfBounds = isInBounds(x, y);
		if (outOfBounds)
		{
			// move the camera only when the last touch is close to a screen edge
			float bounceX = 0;
			float bounceY = 0;
			if (lastX < margin)
			{
				bounceX = lastX - margin;
			}
			else if (lastX > maxX)
			{
				bounceX = lastX - maxX;
			}
			if (lastY < margin)
			{
				bounceY = lastY - margin;
			}
			else if (lastY > maxY)
			{
				bounceY = lastY - maxY;
			}
			if (bounceX != 0 || bounceY != 0)
			{
				camera.translate(bounceX, bounceY);
			}
		}
		else
		{
			// Subtracting the new point from the old one moves the camera against the finger, so
			// the scene follows the drag.
			camera.translate(lastX - x, lastY - y);
		}

		lastX = x;
		lastY = y;
	}

	public abstract boolean isInBounds(float x, float y);

	public abstract void onTouchUp(float x, float y);

	/**
	 * Lets the subclass react to the release, then records the position the same way the down
	 * handler does.
	 */
	@Override
	protected void onTouchUp(float x, float y, long timestamp)
	{
		onTouchUp(x, y);
		lastX = x;
		lastY = y;
	}

	protected abstract void prepareBattle();

	protected abstract void setupArmies();

	protected abstract void createOverlay();

	public abstract void onFinish();

	protected void startTracking()
	{
		SoundManager.instance.loadTracks();
	}

	protected void showHint()
	{
		if (hintText != null)
		{
			HandlerActivity.postTask(new ShowHintTask(this));
		}
	}

	/**
	 * This initializer runs before the constructor body, while warManager is still null; the
	 * listener only reads it when a scale event arrives.
	 */
	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new WarScaleListener(this);

	public WarManager getWarManager()
	{
		return warManager;
	}
}
