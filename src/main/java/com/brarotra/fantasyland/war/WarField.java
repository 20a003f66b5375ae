/*
 * Draws the battle background and keeps a 7-by-6 grid of FieldCell objects for the owning
 * WarManager. setBackground picks the texture, the grid atlas set, the scroll mode and a texture
 * clip, which is flipped by a negative width when mirrored. draw then dispatches on that mode each
 * frame. Normal mode scales and shifts the background and optional side sprites against the camera
 * zoom. The auto and touch modes tile copies of the background across the view from scrollOffset.
 * Cells are created lazily, stored at index row * 7 + column, and shown or hidden by
 * setTileAnimation, setTilesAvailable and updateTiles.
 */
package com.brarotra.fantasyland.war;

import android.util.SparseArray;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.rendereffect.spine.WarBannerSpineEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.ndk.graphics.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class WarField {
	public enum ImageScrollType
	{
		normal,
		autoScroll,
		touchScroll,
	}

	/**
	 * Maps a background drawable to a pair of wall-item atlas ids; some backgrounds use the same
	 * id twice.
	 */
	static SparseArray<Object> imageWallItems;
	static {
		imageWallItems = new SparseArray<Object>();
		imageWallItems.put(R.drawable.battle_castle, new Integer[] { R.array.altas6_wallitem_wall, R.array.altas6_wallitem_wood });
		imageWallItems.put(R.drawable.battle_castle_cloud, new Integer[] { R.array.altas6_wallitem_wall, R.array.altas6_wallitem_wood });
		imageWallItems.put(R.drawable.battle_castle_sun, new Integer[] { R.array.altas6_wallitem_wall2, R.array.altas6_wallitem_wood2 });
		imageWallItems.put(R.drawable.battle_arena, new Integer[] { R.array.altas6_wallitem_wood3, R.array.altas6_wallitem_wood3 });
		imageWallItems.put(R.drawable.battle_adv2, new Integer[] { R.array.altas6_wallitem_thorn, R.array.altas6_wallitem_thorn });
		imageWallItems.put(R.drawable.battle_rome, new Integer[] { R.array.altas6_wallitem_rome, R.array.altas6_wallitem_rome });
		imageWallItems.put(R.drawable.battle_ice, new Integer[] { R.array.altas6_wallitem_ice, R.array.altas6_wallitem_ice });
		imageWallItems.put(R.drawable.battle_gamble, new Integer[] { R.array.altas10_wallitem_landwall, R.array.altas10_wallitem_landwall });
	}

	/**
	 * Distance autoScroll moves the background per unit of delta: 1.2 tile widths.
	 */
	private static final float scrollSpeedFactor = WarManager.tileWidth * 1.2f;

	public static final int[] wargirdIdsA = new int[] { R.array.altas6_wargird1_9, R.array.altas6_wargird2_9 };
	public static final int[] wargirdIdsB = new int[] { R.array.altas6_wargird3_9, R.array.altas6_wargird4_9 };

	/**
	 * Read once when the class loads, so every field size and offset below is fixed by the
	 * viewport at that moment.
	 */
	private static final int fieldWidth = GraphicsContext.getViewportWidth();
	private static final int fieldHeight = GraphicsContext.getViewportHeight();
	private static final int halfFieldWidth = (int) (0.5f * fieldWidth);
	private static final int halfFieldHeight = (int) (0.5f * fieldHeight);
	/**
	 * Offsets of the left and right side sprites from the view centre in normal mode.
	 */
	private static final int tileOffsetX = (int) (0.2f * fieldWidth);
	private static final int tileOffsetY = (int) (-0.3f * fieldHeight);

	/**
	 * Set by setBackground to wargirdIdsA or wargirdIdsB, as chosen by getGirdType.
	 */
	int[] activeGirdIds;

	private Sprite backgroundSprite = new Sprite();
	private Sprite leftSprite;
	private Sprite rightSprite;
	/**
	 * True while the sprites sit at their unzoomed placement; it lets drawNormalScroll restore
	 * scale 1 only once after the camera returns to zoom 1.
	 */
	private boolean backgroundReset = true;
	private ImageScrollType scrollType = ImageScrollType.normal;
	/**
	 * scrollOffset is the screen x of the first background copy and is kept in (-scrollLength, 0];
	 * scrollLength is the on-screen width of one full copy.
	 */
	private float scrollOffset;
	private float scrollLength;
	/**
	 * Texture clip set by setBackground; clipWidth is negative for a mirrored background.
	 */
	private int clipX;
	private int clipY;
	private int clipWidth;
	private int clipHeight;
	public float fieldScale;
	public FieldCell[] tiles;
	private boolean tilesEnabled;

	private WarManager warManager;

	public WarField(WarManager warManager) {
		this.warManager = warManager;
	}

	/**
	 * Ice and Rome backgrounds give type 1 (wargirdIdsB); any other resource gives type 0.
	 */
	private int getGirdType(int res) {
		switch (res) {
		case R.drawable.battle_ice:
		case R.drawable.battle_rome:
			return 1;
		default:
			return 0;
		}
	}

	/**
	 * Counter-scales by 1/zoom and subtracts the scaled camera offset, so the background fills the
	 * zoomed view. For example, zoom 2 with camera offset 0 gives scale 0.5 and x = 1.5 ×
	 * halfFieldWidth.
	 */
	private void drawNormalScroll(float delta) {
		if (CameraManipulation.camera.getZoom() != 1) {
			float scale = CameraManipulation.camera.getZoom();
			float cameraX = CameraManipulation.camera.getOffsetX();
			float cameraY = CameraManipulation.camera.getOffsetY();

			backgroundSprite.setScale(1 / scale);
			backgroundSprite.setPosition(
					(int) (halfFieldWidth * (1 / scale + 1) - cameraX / scale),
					(int) (halfFieldHeight * (1 / scale + 1) - cameraY / scale));

			if (leftSprite != null) {
				leftSprite.setScale(1 / scale);
				leftSprite.setPosition(
						(int) (halfFieldWidth * (1 / scale + 1) + (tileOffsetX - cameraX) / scale),
						(int) (halfFieldHeight * (1 / scale + 1) - cameraY / scale));
			}

			if (rightSprite != null) {
				rightSprite.setScale(1 / scale);
				rightSprite.setPosition(
						(int) (halfFieldWidth * (1 / scale + 1) - cameraX / scale),
						(int) (halfFieldHeight * (1 / scale + 1) + (tileOffsetY - cameraY) / scale));
			}
			// Marks the placement as zoomed so the next frame at zoom 1 restores it.
			backgroundReset = false;
		} else if (!backgroundReset) {
			backgroundSprite.setScale(1);
			backgroundSprite.setPosition(halfFieldWidth, fieldHeight / 2);
			backgroundReset = true;
			if (leftSprite != null) {
				leftSprite.setScale(1);
				leftSprite.setPosition(tileOffsetX + halfFieldWidth, halfFieldHeight);
			}
			if (rightSprite != null) {
				rightSprite.setScale(1);
				rightSprite.setPosition(halfFieldWidth, tileOffsetY + halfFieldHeight);
			}
		}
		// Background first, then the side sprites, so the side sprites draw over it.
		backgroundSprite.render();
		if (leftSprite != null) {
			leftSprite.render();
		}
		if (rightSprite != null) {
			rightSprite.render();
		}
	}

	private void autoScroll(float delta) {
		scrollOffset -= scrollSpeedFactor * delta;
		drawScrollTiles();
	}

	/**
	 * Wraps the offset into (-scrollLength, 0], then draws the rightmost part of one copy and
	 * fills the rest of the view. With scrollLength 900, offset -1000 wraps to -100, so drawLength
	 * is 800 and the clip width is 854 × 800 / 900 = 759 texels, starting at 95. On a 1280-wide
	 * view the remaining 480 pixels use clip 854 × 480 / 900 = 455.
	 */
	private void drawScrollTiles() {
		// draw scroll tiles
		while (scrollOffset <= -scrollLength) {
			scrollOffset += scrollLength;
		}
		while (scrollOffset > 0) {
			scrollOffset -= scrollLength;
		}

		int drawLength = (int) (scrollOffset + scrollLength);

		int wholeClipWidth = (int) (clipWidth * drawLength / scrollLength);
		// Keeps at least one texel with clipWidth's sign, so a very thin slice never gets a
		// zero-width clip.
		if (Math.abs(wholeClipWidth) < 1) {
			wholeClipWidth = Integer.signum(clipWidth);
		}
		backgroundSprite.setTextureClip(clipX + clipWidth - wholeClipWidth, clipY, wholeClipWidth, clipHeight);
		backgroundSprite.setDestRect(0, 0, drawLength, fieldHeight);
		backgroundSprite.render();

		// Fills what is left of the view left to right with whole copies, then one partial copy
		// clipped from the texture's start.
		int remainLength = fieldWidth - drawLength;
		while (remainLength > 0) {
			int sectionLength = remainLength;
			int sectionClip;
			if (sectionLength > (int) scrollLength) {
				sectionLength = (int) scrollLength;
				sectionClip = clipWidth;
			} else {
				sectionClip = (int) (clipWidth * remainLength / scrollLength);
				// When a tiny remainder gets a one-texel clip, it still covers all the remaining
				// width.
				if (Math.abs(sectionClip) < 1) {
					sectionClip = Integer.signum(clipWidth);
					sectionLength = remainLength;
				}
			}

			backgroundSprite.setTextureClip(clipX, clipY, sectionClip, clipHeight);
			backgroundSprite.setDestRect(fieldWidth - remainLength, 0, sectionLength, fieldHeight);
			backgroundSprite.render();

			remainLength -= sectionLength;
		}
	}

	/**
	 * The background follows the camera: offset is the negated camera x, so moving the camera
	 * right by 100 shifts the background left by 100. Every cell is hidden each frame in this
	 * mode.
	 */
	private void touchScroll(float delta) {
		scrollOffset = -CameraManipulation.camera.getOffsetX();
		drawScrollTiles();

		// update tiles
		for (FieldCell tile : tiles) {
			tile.hide();
		}
	}

	/**
	 * Moves the camera so the view starts at worldX and, when the given number of tiles is wider
	 * than the view, is centred on that span of tiles.
	 */
	public void scrollTo(float worldX, int tiles) {
		// With a view 800 wide and 10 tiles of 100, span is 1000 and the centre goes to worldX +
		// 500; with 5 tiles the view width 800 wins.
		float span = Math.max(CameraManipulation.camera.getWidth(), tiles * WarManager.tileWidth);
		CameraManipulation.camera.setCenter(worldX + span / 2, CameraManipulation.camera.getCenterY());
	}

	/**
	 * Called each frame while preparing; it hides every cell, but only after
	 * setTilesAvailable(true).
	 */
	public void updateTiles() {
		if (tilesEnabled && tiles != null) {
			for (FieldCell tile : tiles) {
				tile.hide();
			}
		}
	}

	public void updateTilesWithDelta(float delta) {
		if (tiles != null) {
			for (FieldCell tile : tiles) {
				tile.updatePosition(delta);
			}
		}
	}

	public void setBackgroundColor(float r, float g, float b) {
		backgroundSprite.setColor(r, g, b);
	}

	/**
	 * Stores the scale, passes it to each cell, then hides all cells and shows the first baseType
	 * columns (capped at 7) across all 6 rows. For example, baseType 3 shows indices row * 7 +
	 * 0..2; zero or negative shows none. Requires tiles to exist.
	 */
	public void setTileAnimation(float scale, int baseType) {
		fieldScale = scale;
		for (FieldCell tile : tiles) {
			tile.updatePosition(scale);
			tile.visible = false;
		}

		if (baseType >= 7) {
			baseType = 7;
		}
		for (int i = 0; i < baseType; i++) {
			for (int j = 0; j < 6; j++) {
				tiles[j * 7 + i].visible = true;
			}
		}
	}

	public void setBackground(int res, boolean mirrored) {
		setBackground(res, mirrored, -1, ImageScrollType.normal);
	}

	public void setBackground(int res, boolean mirrored, int auxRes) {
		setBackground(res, mirrored, auxRes, ImageScrollType.normal);
	}

	/**
	 * The mode is stored first because draw dispatches on it. Cells are created here except during
	 * a replay.
	 */
	public void setBackground(int res, boolean mirrored, int auxRes, ImageScrollType scrollType) {
		this.scrollType = scrollType;

		backgroundSprite.setTexture(res);
		backgroundSprite.setPosition(fieldWidth / 2, fieldHeight / 2);

		// set tiles
		activeGirdIds = (getGirdType(res) == 0) ? wargirdIdsA : wargirdIdsB;
		if (!GameManager.instance.isWarReplay()) {
			setTilesVisible(true);
		}

		switch (scrollType) {
		case normal:
			backgroundSprite.setSize(fieldWidth, fieldHeight);
			new FieldIcon(res, mirrored, true);
			new FieldIcon(res, mirrored, false);
			// Normal mode positions the cells by passing gridRight to each cell's updatePosition.
			updateTilesWithDelta((float) WarManager.gridRight);
			break;
		case autoScroll:
		case touchScroll:
			// Scroll modes fix only the height; drawScrollTiles sets each slice's width with
			// setDestRect.
			backgroundSprite.setHeight(fieldHeight);
			break;
		default:
			break;
		}

		// A mirrored clip starts at the right edge with a negative width, which flips the texture
		// horizontally.
		if (mirrored) {
			clipX = 854;
			clipY = 0;
			clipWidth = -854;
			clipHeight = 512;
		} else {
			clipX = 0;
			clipY = 0;
			clipWidth = 854;
			clipHeight = 512;
		}
		backgroundSprite.setTextureClip(clipX, clipY, clipWidth, clipHeight);
		// Width of one copy scaled so its 512-texel height fills the view; with fieldHeight 720
		// this is 720 / 512 × 854 ≈ 1201.
		scrollLength = fieldHeight / (float) clipHeight * Math.abs(clipWidth);

		// Only an auxiliary resource creates the right sprite, 20% of the view wide, offset from
		// the centre by tileOffsetY.
		if (auxRes != -1) {
			rightSprite = new Sprite();
			rightSprite.setTexture(auxRes);
			rightSprite.setWidth(fieldWidth * 0.2f);
			rightSprite.setPosition(halfFieldWidth, tileOffsetY + halfFieldHeight);

			WarBannerSpineEffect.create();
		}
	}

	public void draw(GL10 gl, float delta) {
		switch (scrollType) {
		case normal:
			drawNormalScroll(delta);
			break;
		case autoScroll:
			autoScroll(delta);
			break;
		case touchScroll:
			touchScroll(delta);
			break;
		default:
			break;
		}
	}

	/**
	 * The 42 cells are created once, column i and row j at j * 7 + i. Passing true again keeps the
	 * existing cells; false drops them all.
	 */
	public void setTilesVisible(boolean visible) {
		if (visible) {
			if (tiles == null) {
				tiles = new FieldCell[42];
				for (int i = 0; i < 7; i++) {
					for (int j = 0; j < 6; j++) {
						this.tiles[j * 7 + i] = new FieldCell(this, i, j);
					}
				}
			}
		} else {
			tiles = null;
		}
	}

	/**
	 * The flag is stored even when there are no cells. A cell is shown only when
	 * spawnAtPosition(i, j, true) returns null for its column and row.
	 */
	public void setTilesAvailable(boolean available) {
		this.tilesEnabled = available;
		if (available && tiles != null) {
			for (int i = 0; i < 7; i++) {
				for (int j = 0; j < 6; j++) {
					if (warManager.getItemManager().spawnAtPosition(i, j, true) != null) {
						tiles[j * 7 + i].visible = false;
					} else {
						tiles[j * 7 + i].visible = true;
					}
				}
			}
		}
	}
}
