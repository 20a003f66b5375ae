/*
 * Shows a gem inlay screen over the turntable overlay, with a controls panel on the left and gem
 * pages on the right, sized as fractions of the screen. Presses go to the view on touch-down,
 * single taps release it, and Cancel returns to the game start. The view only exists once start
 * has run.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.gem.GemInlayUIView;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;

import javax.microedition.khronos.opengles.GL10;

public class GemInlayScene extends TurntableOverlay {
	private GemInlayUIView gemInlayView;

	public GemInlayScene() {
		subscribe(EventType.Cancel);
		subscribe(EventType.SingleTap);
	}

	@Override
	public void start() {
		super.start();
		gemInlayView = new GemInlayUIView();
		float w = 0.028f * screenWidth;
		float h = titleHeight + 0.06f * screenHeight;
		float width = 0.303f * screenWidth;
		float height = 0.88f * screenHeight - titleHeight;
		gemInlayView.initControls(w, h, width, height);

		// The gem pages begin at 34.6% width, just right of the controls panel, which ends at 2.8%
		// + 30.3% = 33.1%.
		w = 0.346f * screenWidth;
		h = titleHeight + 0.06f * screenHeight;
		width = 0.62600005f * screenWidth;
		height = 0.88f * screenHeight - titleHeight;
		gemInlayView.initGemPages(0.028f * screenWidth, 0.06f * screenHeight, w, h, width, height);
		gemInlayView.reset();
	}

	@Override
	public void onTouchDown(float x, float y, long time) {
		gemInlayView.onPress(x, y);
	}

	@Override
	public void onEvent(Event event) {
		switch (event.getType()) {
		case SingleTap:
			PointEvent pointEvent = (PointEvent) event;
			gemInlayView.onRelease(pointEvent.getX(), pointEvent.getY());
			break;
		case Cancel:
			GameManager.instance.onStart();
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(GL10 gl, float deltaTime) {
		super.draw(gl, deltaTime);
		gemInlayView.draw(gl, deltaTime);
	}

	@Override
	public void stop() {
		// The view is reset before the overlay stops, so reopening starts from a fresh state.
		gemInlayView.reset();
		super.stop();
	}
}
