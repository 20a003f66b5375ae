/*
 * Shows the single-hero adventure map as a horizontally scrolling panel. The background is cut
 * from two texture segments, and animated decorations, level buttons and a cancel button are
 * placed on top of it. Each update clamps the scroll target, then picks the texture strips that
 * cover the screen; render draws those strips before the children. Tap events are registered only
 * while the panel is shown. A tap that lands on the map saves the scroll position, which the
 * constructor restores the next time the panel is built.
 */
package com.brarotra.fantasyland.ui.adventure;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.ScrollPanel;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.SequentialSprite;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.SpriteRects;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class AdventureMapPanel extends ScrollPanel implements EventHandler {
	private final int segmentWidth = 1024;
	private final int segmentHeight = 512;
	private final int screenWidth = UiUtils.getUnitWidth();
	private final int screenHeight = UiUtils.getUnitHeight();
	private Sprite2D leftSprite = new Sprite2D();
	private Sprite2D rightSprite = new Sprite2D();
	private EventRegistry eventHandler = new EventRegistry(this);

	private int[] bgTextureIds = { R.drawable.m0, R.drawable.m1 };

	/**
	 * Coordinates are in background texture pixels and are converted to screen units by toPixelX
	 * and toPixelY; the element entry is picked from column 3 onward.
	 */
	private int[][] decorLayouts = {
	// x, y, angle, element index (negative flips horizontally)
			{ 280, 285, 0, 2 }, { 425, 434, 0, -2 },
			{ 420, 286, 0, 2 }, { 1288, 380, 0, 2 },
			{ 1570, 340, 0, 1 }, { 1710, 345, 0, 1 } };

	private int[] elementAnimIds = { R.array.altas2_seq9_fire,
			R.array.altas2_seq9_water };

	/**
	 * The element index is 1-based and its sign marks a horizontal flip: -2 gives a flipped image
	 * using elementAnimIds[1]. Animated sprites loop from a random start frame, so copies of the
	 * same element do not play in step.
	 */
	private UIImage createElement(float scale, int index, float x, float y,
			float angle, boolean animated) {
		boolean flipped = index < 0;
		if (flipped)
			index = -index;
		index -= 1;
		int animId = elementAnimIds[index];

		Sprite2D sprite;
		if (animated) {
			SequentialSprite sequentialSprite = new SequentialSprite();
			sequentialSprite.setLooping(true);
			sequentialSprite.setPaused(false);
			sequentialSprite.setFrameInterval(0.07f);
			sequentialSprite.setFrameIndex(MathUtils.randomInt(9));
			sprite = sequentialSprite;
		} else {
			sprite = new Sprite2D();
		}
		UIImage image = new UIImage();
		image.setSprite(sprite);
		image.setImage(animId, scale);
		image.setPositionAndAngle(x, y, angle);
		if (flipped)
			image.getSprite().setRects(SpriteRects.INVERSE_X);
		addChild(image);
		return image;
	}

	/**
	 * This is texture pixels per screen unit. With a screen height of 480, scale is 512/480, about
	 * 1.067, and scaledStripWidth is the number of texture pixels spanning the screen width.
	 */
	private final float scale = segmentHeight / (float) UiUtils.getUnitHeight();
	private final int scaledStripWidth = (int) (UiUtils.getUnitWidth() * scale);

	/**
	 * Dividing by scale converts a texture-pixel coordinate into screen units; for example, 1024
	 * at scale 2 gives 512.
	 */
	private float toPixelX(float x) {
		return x / scale;
	}

	private float toPixelY(float y) {
		return y / scale;
	}

	private void addDecorations() {
		float imgScale = UiUtils.getUnitHeight() / 420f;
		for (int i = 0; i < decorLayouts.length; ++i) {
			int[] layout = decorLayouts[i];
			int index = layout[MathUtils.randomInt(layout.length - 3) + 3];
			createElement(imgScale, index, toPixelX(layout[0]),
					toPixelY(layout[1]), MathUtils.toRadians(layout[2]), true);
		}
	}

	private PulseButton cancelButton;

	public AdventureMapPanel() {
		// Restores the scroll position that onEvent stores under "pos", or 0 when none has been
		// saved.
		moveTo(HandlerActivity.takeFloat("pos", 0), 0);

		addDecorations();

		// Each button gets the highest reached level, and uses the milestone's count and bonus as
		// its texture-pixel position.
		int highestMilestone = DataManager.instance.getAdventureData()
				.getInsLv(AdventureMode.SingleHero);
		ArrayList<Integer> ids = AdventureLevelConfig.instance
				.getLevels(AdventureMode.SingleHero);
		for (int i = 0; i < ids.size(); ++i) {
			MileStone milestone = AdventureLevelConfig.instance
					.getLevel(ids.get(i));
			if (milestone == null)
				continue;

			SingleHeroLevelButton button = new SingleHeroLevelButton();
			button.setLevel(milestone, highestMilestone,
					toPixelX(milestone.count), toPixelY(milestone.bonus));
			addChild(button);
		}

		// The cancel button is not added as a child, so onEvent hit-tests it first and render
		// draws it after everything else.
		cancelButton = new PulseButton();
		cancelButton.setImage(R.array.altas1_cancel_button, com.brarotra.fantasyland.ui.UiUtils.fontSize);
		cancelButton.moveTo(screenWidth - 0.55f * cancelButton.getWidth(),
				0.55f * cancelButton.getHeight());
		cancelButton.setReleaseListener(new CancelClickListener(this));

		eventHandler.add(EventType.SingleTap);
	}

	private final int maxOffset = 0;
	/**
	 * This is the most negative scroll allowed: the screen width minus the full map width in
	 * units, plus one. The map width is 2*1024/512 = 4 screen heights, so on an 800x480 screen the
	 * result is 800-1920+1 = -1119.
	 */
	private final int minOffset = screenWidth - bgTextureIds.length
			* segmentWidth / segmentHeight * UiUtils.getUnitHeight() + 1;
	/**
	 * This caps the strip's start so the visible strip ends inside the last texture. As a result,
	 * a wrap can only occur in a segment that has a following segment.
	 */
	private final int maxPixelOffset = bgTextureIds.length * segmentWidth
			- scaledStripWidth - 1;

	/**
	 * The show and hide runnables posted by onShow and onHide create this label and clear it
	 * again.
	 */
	TextView leftCountLabel;

	@Override
	public void onShow() {
		eventHandler.registerAll();

		HandlerActivity.postTask(new ShowLeftCountRunnable(this));
	}

	@Override
	public void onHide() {
		eventHandler.unregisterAll();

		HandlerActivity.postTask(new HideLeftCountRunnable(this));
	}

	public void scrollBy(float xOffset) {
		moveTo(posX + xOffset, posY);
	}

	@Override
	public void update(float x, float y, float angle) {
		// The scroll target is clamped to [minOffset, 0] before the base update moves the panel.
		if (targetX < minOffset)
			targetX = minOffset;
		if (targetX > maxOffset)
			targetX = maxOffset;

		super.update(x, y, angle);

		// the visible strip may span two background segments
		int pixelOffset = (int) (-posX * scale);
		if (pixelOffset > maxPixelOffset)
			pixelOffset = maxPixelOffset;
		int segment = pixelOffset / segmentWidth;
		int segmentOffset = pixelOffset % segmentWidth;
		int stripWidth = scaledStripWidth;
		int leftWidth = screenWidth;
		wrapped = false;
		// If the strip runs past the segment end, the left sprite shows only what is left of this
		// segment. With an offset of 900 and a strip of 853, the left strip is 124 px, about 116
		// units wide; the right sprite then starts the next texture at 0 with 729 px.
		if (segmentOffset + stripWidth > segmentWidth) {
			stripWidth = segmentWidth - segmentOffset;
			leftWidth = (int) (stripWidth / scale);
			wrapped = true;
		}
		leftVisible = leftWidth > 0;
		if (leftVisible) {
			leftSprite.setTexture(bgTextureIds[segment]);
			leftSprite.setTexRect(segmentOffset, 0, stripWidth, segmentHeight);
			leftSprite.setSize(leftWidth, screenHeight);
			leftSprite.setPosition(0f, 0f);
		}
		if (wrapped) {
			int rightStripWidth = scaledStripWidth - stripWidth;
			int rightStripStart;
			if (stripWidth < 0) {
				rightStripWidth = scaledStripWidth;
				rightStripStart = -stripWidth;
				leftWidth = 0;
			} else {
				rightStripStart = 0;
			}
			int rightWidth = screenWidth - leftWidth;
			rightSprite.setTexture(bgTextureIds[++segment]);
			rightSprite.setTexRect(rightStripStart, 0, rightStripWidth,
					segmentHeight);
			rightSprite.setSize(rightWidth, screenHeight);
			rightSprite.setPosition(screenWidth - rightWidth, 0f);
		}
	}

	private boolean leftVisible;
	private boolean wrapped;

	@Override
	public void onEvent(Event event) {
		switch (event.getType()) {
		case SingleTap:
			PointEvent tapEvent = (PointEvent) event;
			float x = tapEvent.getX();
			float y = tapEvent.getY();
			// Any other tap goes to the scroll panel, and when it is handled, targetX is saved for
			// the next construction.
			if (cancelButton.contains(x, y)) {
				cancelButton.handleTap();
			} else {
				if (onTap(x, y))
					HandlerActivity.putValue("pos", targetX);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void render(GL10 gl, float deltaTime) {
		// The background strips are drawn first, then the children, then a flush, so the cancel
		// button is drawn on top.
		if (leftVisible)
			leftSprite.draw();
		if (wrapped)
			rightSprite.draw();

		super.render(gl, deltaTime);

		Sprite2D.flush(true);
		cancelButton.render(gl, deltaTime);
	}
}
