package com.brarotra.fantasyland.server;

/**
 * The background sync with the game server (SyncScheduler's periodic check), paused while the game is in the background, resumed
 * when it comes back, and switched off when the server ends the session (error 94).
 */
public class ServerSession {
	public static final ServerSession instance = new ServerSession();

	private static boolean active = true;
	private boolean running;

	private ServerSession() {
	}

	/**
	 * false stops the periodic check until the session is made active again; true lets the next
	 * resume start it.
	 */
	public static void setActive(boolean isActive) {
		active = isActive;
		if (!isActive)
			instance.pause();
	}

	public synchronized void pause() {
		if (running) {
			SyncScheduler.INSTANCE.cancel();
			running = false;
		}
	}

	public synchronized void resume() {
		if (active && !running) {
			SyncScheduler.INSTANCE.scheduleCheck();
			running = true;
		}
	}
}
