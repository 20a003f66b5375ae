/*
 * City screen variant for a scripted intro. onEnter hides the HUD, builds a looping skeleton
 * animation and a full-width bottom bar, and starts the camera's first clip. It then enqueues
 * IntroDelayTask, which creates the ChatPanel showing the messages and a button labelled
 * buttonText that runs onButtonClick. Each draw queues IntroRenderer on the front render queue and
 * updates the camera. onExit posts removal of the chat panel.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.animation.SkeletonData3;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.game.CameraRouting;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class IntroScreen extends CityScreen
{
	private IntroRenderer renderer = new IntroRenderer(this);

	CameraRouting camera;
	String[] messages;
	String buttonText;
	Runnable onButtonClick;

	public IntroScreen(CameraRouting camera, String[] messages, String buttonText, Runnable onButtonClick)
	{
		this.camera = camera;
		this.messages = messages;
		this.buttonText = buttonText;
		this.onButtonClick = onButtonClick;
	}

	@Override
	public void onEnter()
	{
		super.onEnter();

		hud.setVisible(false);
		// barHeight and padding are set here, before the delayed task builds ChatPanel, which
		// reads both of them.
		barHeight = UiUtils.toPixels(50);

		spineScene = SpineCache.shared.createSpine(SkeletonData3.introSkeleton, false, true);
		padding = GraphicsContext.scaleHeight(0.3f);
		// For example, if scaleHeight(0.3f) gives 216, padding*0.15 is 32.4 and truncates to 32,
		// so on a 720-high viewport the skeleton sits at x 108, y 688.
		int spineY = GraphicsContext.getViewportHeight() - (int)(padding * 0.15f);
		spineScene.setPosition(padding * 0.5f, spineY);
		animation = spineScene.getDefaultAnimation();
		animation.setLooping(true);
		animation.play();

		background = new Sprite2D();
		background.setTexture(R.array.altas1_white);
		background.setColor(0.28627452f, 0.15686275f, 0.14509805f);
		background.setSize(GraphicsContext.getViewportWidth(), barHeight);
		// Centres the full-width bar at half the viewport width, half a bar above the bottom edge;
		// with 1280x720 and barHeight 100 that is (640, 670).
		background.setPosition(GraphicsContext.getViewportWidth() - background.getWidth()/2.0f, GraphicsContext.getViewportHeight() - barHeight/2);

		camera.startFirstClip();
		EventManager.instance.enqueueDelayed(new IntroDelayTask(this), 0.01f);

	}

	@Override
	public void onExit()
	{
		super.onExit();

		HandlerActivity.postTask(new IntroChatDisposeTask(this));
	}

	/**
	 * Refresh is a no-op on this screen.
	 */
	@Override
	public void refresh() {}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		super.draw(gl, deltaTime);

		// Re-queued on every draw, so the intro layer keeps being drawn for as long as the screen
		// is drawn.
		FrontRenderQueue.instance.add(renderer);
		camera.update(deltaTime);
	}

	Skeleton spineScene;
	SpineAnimation animation;
	Sprite2D background;
	ChatPanel chatPanel2;
	int padding;
	int barHeight;
}
