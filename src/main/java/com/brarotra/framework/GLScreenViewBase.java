/*
 * Base GL surface view that acts as its own renderer and drives the per-frame loop.
 * onSurfaceChanged sets up the graphics context, screen size, viewport and atlases, then clears
 * the initializing flag that blocks touch and key input until then. Each onDrawFrame clamps the
 * frame delta, runs input, events and actions, then runs subclass and scheduler updates unless
 * paused, then clears, renders and draws. onSurfaceLost sets deviceLost so that the next
 * onSurfaceChanged rebuilds native state through reinitDevice instead of only changing the
 * viewport. lastFrameTime is static and shared by every instance.
 */
package com.brarotra.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brarotra.framework.clock.TouchDispatcher;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.resources2.Scheduler;
import com.brarotra.framework.surfaceview.GLSurfaceView;
import com.brarotra.framework.surfaceview.Renderer;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.actions.ActionManager;
import com.brarotra.ndk.JNILibrary;
import com.brarotra.ndk.graphics.NumberText;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLScreenViewBase extends GLSurfaceView implements Renderer {
	protected abstract Class getArrayClass();

	protected abstract Class getDrawableClass();

	// Initialization progress under control
	protected boolean initializing = true;
	protected float initProgress;

	public float getInitProgress() {
		return initProgress;
	}

	/**
	 * Bits passed to glClear in clearFrame; subclasses can change the mask or override clearFrame.
	 */
	protected int clearMask = GL10.GL_COLOR_BUFFER_BIT
			| GL10.GL_DEPTH_BUFFER_BIT;

	// Limit time
	protected void setFixedTimeFrame(float maxTime) {
		maxFrameTime = maxTime;
	}

	/**
	 * Zero means no frame has been timed yet, so the first onDrawFrame only records the time and
	 * draws nothing.
	 */
	public static long lastFrameTime = 0;
	/**
	 * Clamp bounds for the frame delta in seconds; setFixedTimeFrame changes only the upper one.
	 */
	private float minFrameTime = 0.01f;
	private float maxFrameTime = 0.05f;

	// FPS
	private boolean showFps;
	private NumberText fpsCounter;
	private long lastFpsTime = System.currentTimeMillis();
	private int initialFps = 16;
	/**
	 * Milliseconds per frame, seeded from the integer 16, so the counter starts near 1000 / 16 =
	 * 62 fps.
	 */
	private float smoothedFrameTime = initialFps;
	private int fps;

	private boolean deviceLost; // Suspended or standby

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Key codes are handed to TouchDispatcher as pointer ids once setup is done; the event is
		// reported as consumed either way.
		if (!initializing) {
			TouchDispatcher.INSTANCE.addPointerId(keyCode);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!initializing) {
			onTouch(event);
		}
		return true;
	}

	protected void onTouch(MotionEvent event) {
		TouchDispatcher.INSTANCE.onMotionEvent(event);
	}

	protected void onUpdate(float time) {

	}

	protected void onViewportSize(int width, int height) {
	}

	protected void onViewportChanged(int width, int height) {

	}

	protected void onFrameEnd() {

	}

	public void setFrameListener(NumberText numberText, boolean showFPS) {
		fpsCounter = numberText;
		this.showFps = showFPS;
	}

	protected void setupEglConfig() {
		setEGLConfigChooser(new EglConfigChooser(this));
	}

	public final void reinitDevice(GL10 gl) {
		// Does nothing unless the surface was lost; clearing the flag afterwards makes the next
		// onSurfaceChanged use changeViewport again.
		if (deviceLost) {
			GraphicsContext.INSTANCE.initGL(gl);
			JNILibrary.deviceReset(UiUtils.getUnitWidth(),
					UiUtils.getUnitHeight(),
					GraphicsContext.INSTANCE.getViewportX(),
					GraphicsContext.INSTANCE.getViewportY(),
					GraphicsContext.INSTANCE.getViewportWidthValue(),
					GraphicsContext.INSTANCE.getViewportHeightValue());
			deviceLost = false;
		}
	}

	protected void updateFrame(float time) {
		TouchDispatcher.INSTANCE.dispatch();
		EventManager.instance.update(time);
		ActionManager.INSTANCE.update(time);
	}

	protected boolean isPaused() {
		return false;
	}

	protected void clearFrame(GL10 gl10, float timeDelta) {
		gl10.glClear(clearMask);
	}

	protected void drawScene(GL10 gl10, float timeDelta) {
		Sprite2D.flush(true);
	}

	@Override
	public void onDrawFrame(GL10 gl10) {
		long currentTime = System.currentTimeMillis();
		if (lastFrameTime == 0) {
			lastFrameTime = currentTime;
			return;
		}

		// Example: a 120 ms gap gives 0.12 s, cut to 0.05; a 4 ms gap gives 0.004 s, raised to
		// 0.01.
		float timeDelta = currentTime - lastFrameTime;
		timeDelta = timeDelta * 0.001f;
		if (timeDelta > maxFrameTime) {
			timeDelta = maxFrameTime;
		}

		if (timeDelta < minFrameTime) {
			timeDelta = minFrameTime;
		}

		lastFrameTime = currentTime;

		// Input, events and actions advance even while paused; only onUpdate and Scheduler stop,
		// and rendering then receives a zero delta.
		updateFrame(timeDelta);

		if (isPaused()) {
			timeDelta = 0.0f;
		} else {
			onUpdate(timeDelta);
			Scheduler.instance.update(timeDelta);
		}

		clearFrame(gl10, timeDelta);
		GraphicsContext.INSTANCE.render(gl10, timeDelta);
		drawScene(gl10, timeDelta);

		if (showFps) {
			drawFps(gl10);
		}
	}

	@Override
	public void onSurfaceLost() {
		deviceLost = true;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		initProgress = 0;
		initializing = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		initProgress = 0;
		initializing = true;
		GraphicsContext.INSTANCE.setGL(gl);

		// Swap the sides when the surface orientation does not match the UI orientation
		int screenWidth;
		int screenHeight;
		if (UiUtils.isLandscape() ^ width < height) {
			screenWidth = height;
			screenHeight = width;
		} else {
			screenWidth = width;
			screenHeight = height;
		}
		onViewportSize(screenWidth, screenHeight);
		GraphicsContext.INSTANCE.applyClearColor();
		GraphicsContext.INSTANCE.setScreenSize(screenWidth, screenHeight);
		int viewportWidth = GraphicsContext.getViewportWidth();
		int viewportHeight = GraphicsContext.getViewportHeight();

		// After a lost surface the full native reset runs, which also re-inits GL; otherwise only
		// the native viewport is updated.
		if (deviceLost) {
			reinitDevice(gl);
		} else {
			JNILibrary.changeViewport(screenWidth,
					screenHeight,
					GraphicsContext.INSTANCE.getViewportX(),
					GraphicsContext.INSTANCE.getViewportY(), viewportWidth,
					viewportHeight);
		}

		// Atlases are loaded from the subclass's class on every surface change, not only the
		// first.
		AtlasManager.getInstance().load(getArrayClass());

		onFrameEnd();
		onViewportChanged(viewportWidth, viewportHeight);

		EventManager.instance.setDelay(0.001f);

		// Restarting the clock here keeps the time spent in setup out of the first frame's delta.
		lastFrameTime = System.currentTimeMillis();

		initProgress = 1.0f;
		// From here on, touch and key events are forwarded.
		initializing = false;
	}

	public GLScreenViewBase(Context context) {
		super(context);
		initView();
	}

	public GLScreenViewBase(Context context, AttributeSet attrbutes) {
		super(context, attrbutes);
		initView();
	}

	public GLScreenViewBase(Context context, AttributeSet attrbutes, int defStyles) {
		super(context, attrbutes);
		initView();
	}

	private void initView() {
		setupEglConfig();

		setRenderer(this);

		// The view takes focus so key events reach onKeyUp.
		requestFocus();
		setFocusableInTouchMode(true);
	}

	public void forwardSize(int width, int height) {
		if (fpsCounter != null) {
			fpsCounter.setSize(width, height);
		}
	}

	public void drawFps(GL10 gl) {
		long currentTime = System.currentTimeMillis();
		// Moving average weighting the old value 10 to 1. Example: a smoothed time of 16 and a 27
		// ms gap give (160 + 27) / 11 = 17, so 58 fps.
		smoothedFrameTime = (smoothedFrameTime * 10 + (currentTime - lastFpsTime)) / 11.0f;
		lastFpsTime = currentTime;
		fps = (int) (1000 / smoothedFrameTime);
		// setFrameListener must have supplied a non-null NumberText whenever showFPS was set to
		// true.
		fpsCounter.setNumber(fps);
		fpsCounter.render();
	}
}
