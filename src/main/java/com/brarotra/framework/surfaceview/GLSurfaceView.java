/*
 * Drives a Renderer from a dedicated thread whose state the view's callbacks change only under
 * that thread's monitor. surfaceCreated, surfaceChanged, surfaceDestroyed, pauseRendering, resume
 * and queueEvent set flags or queue work and call notifyAll. The loop in guardedRun wakes and
 * takes one action per pass, in this order: exit, run one queued event, release EGL, or draw a
 * frame. setEGLConfigChooser must precede setRenderer, and setRenderer must come before any other
 * call that reaches glThread.
 */
package com.brarotra.framework.surfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A SurfaceView drawn by a Renderer on its own thread. The thread sets up EGL once the surface
 * exists and the view is not paused, then draws continuously. Pausing releases the EGL surface
 * and context, and tells the renderer its surface is lost; resuming makes new ones and calls
 * onSurfaceCreated and onSurfaceChanged again.
 */
public class GLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Read only the first time the thread builds a context, to pick the config every later context
	 * and surface reuses.
	 */
	private ConfigChooser configChooser;
	private Renderer renderer;
	private GLThread glThread;

	public GLSurfaceView(Context context) {
		super(context);
		init();
	}

	public GLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getHolder().addCallback(this);
	}

	public void setEGLConfigChooser(ConfigChooser chooser) {
		// The chooser is locked once the thread exists, since the thread may already have read it.
		if (glThread != null) {
			throw new IllegalStateException("setRenderer has already been called for this instance.");
		}
		configChooser = chooser;
	}

	/**
	 * Starts the render thread; may be called only once.
	 */
	public void setRenderer(Renderer renderer) {
		if (glThread != null) {
			throw new IllegalStateException("setRenderer has already been called for this instance.");
		}
		if (configChooser == null) {
			configChooser = new DefaultConfigChooser();
		}
		this.renderer = renderer;
		glThread = new GLThread();
		glThread.start();
	}

	/**
	 * Runs the event on the render thread, before the next frame.
	 */
	public void queueEvent(Runnable event) {
		if (event == null) {
			throw new IllegalArgumentException("event must not be null");
		}
		// glThread is null until setRenderer runs, so queueing before then fails.
		glThread.queueEvent(event);
	}

	/**
	 * Stops drawing and releases the EGL surface and context until resume.
	 */
	public void pauseRendering() {
		glThread.setPaused(true);
	}

	public void resume() {
		glThread.setPaused(false);
	}

	/**
	 * Ends the render thread and waits for it; the view draws no more.
	 */
	public void release() {
		if (glThread != null) {
			glThread.requestExitAndWait();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		glThread.surfaceCreated();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The thread draws nothing until both sizes are positive.
		glThread.onWindowResize(width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Blocks until the thread has destroyed its EGL surface, so EGL no longer targets the
		// window when the holder tears it down.
		glThread.surfaceDestroyed();
	}

	@Override
	protected void onDetachedFromWindow() {
		release();
		super.onDetachedFromWindow();
	}

	/**
	 * RGB 565 with a 16-bit depth buffer, the first config that matches.
	 */
	private static class DefaultConfigChooser implements ConfigChooser {
		@Override
		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
			// The attribute list ends with EGL_NONE; alpha and stencil sizes are left to EGL.
			int[] spec = new int[] {
					EGL10.EGL_RED_SIZE, 5,
					EGL10.EGL_GREEN_SIZE, 6,
					EGL10.EGL_BLUE_SIZE, 5,
					EGL10.EGL_DEPTH_SIZE, 16,
					EGL10.EGL_NONE
			};
			EGLConfig[] configs = new EGLConfig[1];
			int[] count = new int[1];
			// At most one config is asked for, and count[0] reports how many were written.
			if (!egl.eglChooseConfig(display, spec, configs, 1, count) || count[0] <= 0) {
				throw new IllegalArgumentException("No EGL config matches the spec");
			}
			return configs[0];
		}
	}

	private class GLThread extends Thread {
		private final ArrayList<Runnable> events = new ArrayList<Runnable>();
		private boolean exitRequested;
		private boolean exited;
		private boolean paused;
		private boolean hasSurface;
		/**
		 * Starts true so the first frame reports the size through onSurfaceChanged.
		 */
		private boolean sizeChanged = true;
		private int width;
		private int height;

		private EGL10 egl;
		private EGLDisplay eglDisplay;
		private EGLConfig eglConfig;
		private EGLContext eglContext;
		/**
		 * Written by the render thread outside the lock, and read by surfaceDestroyed's wait loop
		 * on the UI thread.
		 */
		private volatile EGLSurface eglSurface;
		private GL10 gl;

		GLThread() {
			setName("GLThread " + getId());
		}

		@Override
		public void run() {
			try {
				guardedRun();
			} catch (InterruptedException e) {
				// Asked to end while waiting.
			} finally {
				// Runs however the loop ended. It sets exited last so that waiters in
				// requestExitAndWait and surfaceDestroyed wake only after EGL is torn down.
				destroySurface();
				destroyContext();
				synchronized (this) {
					exited = true;
					notifyAll();
				}
			}
		}

		private void guardedRun() throws InterruptedException {
			while (true) {
				Runnable event = null;
				boolean releaseContext = false;
				int w = 0;
				int h = 0;
				boolean changed = false;
				synchronized (this) {
					while (true) {
						if (exitRequested) {
							return;
						}
						// Queued events take priority over drawing and run even while paused or
						// without a surface, one per pass in arrival order.
						if (!events.isEmpty()) {
							event = events.remove(0);
							break;
						}
						// On the first pass after pausing or losing the window, this breaks out to
						// release EGL. Later passes sleep until a flag changes.
						if (paused || !hasSurface) {
							// Surface and context go with the pause or the lost window.
							if (eglSurface != null || eglContext != null) {
								releaseContext = true;
								break;
							}
							wait();
							continue;
						}
						if (width > 0 && height > 0) {
							w = width;
							h = height;
							// Taking and clearing the flag together means each size change
							// triggers onSurfaceChanged once.
							changed = sizeChanged;
							sizeChanged = false;
							break;
						}
						wait();
					}
				}

				if (event != null) {
					// The event runs outside the lock, so callers setting flags are not blocked
					// meanwhile.
					event.run();
					continue;
				}

				if (releaseContext) {
					destroySurface();
					synchronized (this) {
						// Waking waiters before the context is destroyed lets a blocked
						// surfaceDestroyed return as soon as the surface is gone.
						notifyAll();
					}
					destroyContext();
					renderer.onSurfaceLost();
					continue;
				}

				// Remembers that the context is new, so that onSurfaceCreated fires only after
				// createSurface has made it current.
				boolean created = false;
				if (eglContext == null) {
					createContext();
					created = true;
				}
				if (eglSurface == null) {
					if (!createSurface()) {
						synchronized (this) {
							// Try again once the window changes.
							hasSurface = false;
						}
						continue;
					}
					// A new surface always reports its size, for example after a resume with an
					// unchanged 1080 by 1920 window.
					changed = true;
				}
				if (created) {
					renderer.onSurfaceCreated(gl, eglConfig);
				}
				if (changed) {
					renderer.onSurfaceChanged(gl, w, h);
				}
				renderer.onDrawFrame(gl);

				// A swap failure other than a lost context is ignored, and the next pass simply
				// draws again.
				if (!egl.eglSwapBuffers(eglDisplay, eglSurface)) {
					if (egl.eglGetError() == EGL11.EGL_CONTEXT_LOST) {
						// The device dropped the context: make a new one on the next frame.
						destroySurface();
						destroyContext();
						renderer.onSurfaceLost();
						synchronized (this) {
							// The next pass finds eglContext and eglSurface null, rebuilds both,
							// and calls onSurfaceCreated and onSurfaceChanged.
							sizeChanged = true;
							notifyAll();
						}
					}
				}
			}
		}

		private void createContext() {
			// Display, initialization and config happen once per thread. Contexts made after a
			// pause or context loss reuse them.
			if (egl == null) {
				egl = (EGL10) EGLContext.getEGL();
				eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
				if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
					throw new RuntimeException("eglGetDisplay failed");
				}
				if (!egl.eglInitialize(eglDisplay, new int[2])) {
					throw new RuntimeException("eglInitialize failed");
				}
				eglConfig = configChooser.chooseConfig(egl, eglDisplay);
			}
			// No attribute list is passed, so EGL makes a context of its default client version,
			// OpenGL ES 1.
			eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, null);
			if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
				eglContext = null;
				throw new RuntimeException("eglCreateContext failed: " + egl.eglGetError());
			}
			gl = (GL10) eglContext.getGL();
		}

		private boolean createSurface() {
			eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, getHolder(), null);
			if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
				eglSurface = null;
				return false;
			}
			// If the context cannot be made current, the new surface is destroyed so that
			// eglSurface stays null and the next attempt starts clean.
			if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
				egl.eglDestroySurface(eglDisplay, eglSurface);
				eglSurface = null;
				return false;
			}
			return true;
		}

		private void destroySurface() {
			if (eglSurface != null) {
				// Unbinds the context first so the surface is not current while it is destroyed.
				egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
				egl.eglDestroySurface(eglDisplay, eglSurface);
				eglSurface = null;
			}
		}

		private void destroyContext() {
			if (eglContext != null) {
				egl.eglDestroyContext(eglDisplay, eglContext);
				eglContext = null;
				gl = null;
			}
		}

		synchronized void surfaceCreated() {
			hasSurface = true;
			sizeChanged = true;
			notifyAll();
		}

		synchronized void surfaceDestroyed() {
			hasSurface = false;
			notifyAll();
			// Returns at once when called on the render thread itself or after the thread has
			// ended, where no one would clear eglSurface.
			while (eglSurface != null && !exited && Thread.currentThread() != this && isAlive()) {
				try {
					wait();
				} catch (InterruptedException e) {
					// Keeps the interrupt status for the caller rather than swallowing it.
					Thread.currentThread().interrupt();
					return;
				}
			}
		}

		synchronized void onWindowResize(int w, int h) {
			width = w;
			height = h;
			sizeChanged = true;
			notifyAll();
		}

		synchronized void setPaused(boolean pause) {
			paused = pause;
			if (!pause) {
				// Resuming forces onSurfaceChanged after the rebuilt context, even if the window
				// size is the same.
				sizeChanged = true;
			}
			notifyAll();
		}

		synchronized void queueEvent(Runnable event) {
			events.add(event);
			notifyAll();
		}

		void requestExitAndWait() {
			synchronized (this) {
				exitRequested = true;
				notifyAll();
				// The same guards as surfaceDestroyed keep the render thread from waiting on its
				// own exit.
				while (!exited && Thread.currentThread() != this && isAlive()) {
					try {
						wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
		}
	}
}
