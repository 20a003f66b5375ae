/*
 * Decorates the DoubleHero adventure map with animated effects placed from two coordinate tables.
 * For each row of heroSpawns and extraSpawns, onPrepare picks one of the row's effect ids at
 * random and converts the row's map coordinates with unscale and unscaleY. It then has
 * createEffect build a sprite-backed UIImage and insert it as a child. Hero spawns loop frame
 * sequences at their given angle. Extra spawns are still sprites that bob up and back along a
 * repeating path. Finally a single large image is added whose fourth colour component fades out
 * and back in on repeat.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.PathAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.Vector4FramesAction;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.SequentialSprite;
import com.brarotra.ndk.graphics.SpriteRects;

public class DoubleHeroScene extends AdventureMapView
{	
	public DoubleHeroScene()
	{
		super(AdventureMode.DoubleHero);
	}
	
	// A negative id selects the same effect, mirrored vertically.
	private UIImage createEffect(float scale, int id, float x, float y, float angle, boolean repeat)
	{
		boolean inverseY = id < 0;
		Sprite2D sprite;
		if (repeat)
		{
			SequentialSprite sequentialSprite = new SequentialSprite();
			sequentialSprite.setLoop(true);
			sequentialSprite.setStop(false);
			sequentialSprite.setChangeTime(0.07f);
			// Starting each looping effect at a random frame keeps effects of the same type from
			// animating in step.
			sequentialSprite.setCurrentFrame(MathUtils.randomInt(9));
			sprite = sequentialSprite;
		}
		else
		{
			sprite = new Sprite2D();
		}
		
		UIImage image = new UIImage();
		image.setSprite(sprite);
		// Effect ids are 1-based indexes into effectIds, and the sign is stripped first: id -7 and
		// id 7 both use effectIds[6]. An id of 0 or above 15 throws
		// ArrayIndexOutOfBoundsException.
		int textureResId = effectIds[(inverseY ? -id : id) - 1];
		// Two textures get their own size factor on top of the caller's scale. The fifth effect is
		// drawn at 2.1 times the scale and the gem effect at a quarter of it.
		if (textureResId == R.array.altas23_seq12_effect_5)
			image.setImage(textureResId, scale * 2.1f);
		else if (textureResId == R.array.altas23_baoshi_seq12_6)
			image.setImage(textureResId, scale * .25f);
		else
			image.setImage(textureResId, scale);
		image.setPositionAndAngle(x, y, angle);
		if (inverseY)
		{
			image.getSprite().setMappingType(SpriteRects.INVERSE_Y);
		}
		// Each new effect is inserted at index 0, so effects created later sit ahead of earlier
		// ones in the child list.
		insertChild(0, image);
		return image;
	}

	@Override
	protected void loadTileTextures()
	{
		// Tile drawables for this map, in the order the base view indexes them.
		tileTextures = new int[] { 
			R.drawable.a0,
			R.drawable.a1,
			R.drawable.a2,
			R.drawable.a3,
			R.drawable.a4,
			R.drawable.a5,
			R.drawable.a6,
			R.drawable.a7 };
	}
	
	@Override
	protected void onPrepare()
	{
		// Sizes are expressed relative to a unit height of 420, so every effect scales with the
		// screen.
		float scale = UiUtils.getUnitHeight() / 420f;
		for (int i = 0; i < heroSpawns.length; ++i)
		{
			int[] spawn = heroSpawns[i];
			// Pick one of the effect ids listed after x, y and angle.
			int effectIndex = spawn[MathUtils.randomInt(spawn.length - 3) + 3];
			float x = unscale(spawn[0]);
			float y = unscaleY(spawn[1]);
			float angle = MathUtils.toRadians(spawn[2]);
			
			createEffect(scale, effectIndex, x, y, angle, true);
		}
		
		for (int i = 0; i < extraSpawns.length; ++i)
		{
			int[] spawn = extraSpawns[i];
			// Same random choice of effect id as for hero spawns, but here the third column is a
			// bob height, not an angle.
			int effectIndex = spawn[MathUtils.randomInt(spawn.length - 3) + 3];
			float x = unscale(spawn[0]);
			float y = unscaleY(spawn[1]);
			float deltaY = spawn[2];
			// The table value is scaled by 0.005 before conversion, so a bob height of 1 becomes
			// scaleHeight(0.005).
			deltaY = UiUtils.scaleHeight(deltaY * 0.005f);
			
			// Extra effects are drawn at 0.8 of the base scale, with no rotation and a non-looping
			// sprite.
			UIImage image = createEffect(scale * .8f, effectIndex, x, y, 0, false);
			
			final float span = 0.5f;
			PathAction pathAction = new PathAction();
			// The path moves from the spawn point up to y - deltaY and back to the start. Each of
			// the two legs takes span.
			pathAction.setup(new float[] { x, y, x, y - deltaY, x, y }, new float[] { span, span });
			RepeatAction repeatAction = new RepeatAction();
			// Wrapping the path in a RepeatAction with count -1 (the same count used for the fade
			// below) keeps the bob cycling. startActions must follow addAction for it to begin.
			repeatAction.init(pathAction, -1);
			image.addAction(repeatAction);
			image.startActions();
		}
		
		Vector4FramesAction vector4FramesAction = new Vector4FramesAction();
		// Only the fourth component changes across the three frames. It falls from 1 to 0 over the
		// first interval of 2.0 and returns to 1 over the second interval of 1.0.
		vector4FramesAction.setup(new float[][] { new float[] { 1.0f, 1.0f, 1.0f, 1.0f }, new float[] { 1.0f, 1.0f, 1.0f, 0.0f }, new float[] { 1.0f, 1.0f, 1.0f, 1.0f } }, new float[] { 2.0f, 1.0f });
		RepeatAction repeatAction = new RepeatAction();
		repeatAction.init(vector4FramesAction, -1);
		UIImage uiImage = new UIImage();
		uiImage.setImage(R.array.altas14_s8, 4.0f * scale);
		uiImage.setVisible(true);
		// The pulsing image sits at a fixed map point, converted with the same unscale and
		// unscaleY as the spawn tables.
		uiImage.setPosition(unscale(398f), unscaleY(5240f));
		uiImage.addAction(repeatAction);
		uiImage.startActions();
		insertChild(0, uiImage);
	}
	
	// { x, y, angle in degrees, effect ids... }
	private int[][] heroSpawns = {
			{ 219, 3116, 0, 1, 2 },
			{ 707,3118, 0, 1 },
			{ 705,3141, 0, 1 },
			{ 805,3252, 0, 2 },
			{ 830,3216, 0, 2 },
			{ 882,3278, 0, 1 },
			{ 905,3299, 0, 1 },
			{ 839,3293, 0, 1 },
			{ 413,3361, 0, 2 },
			{ 476,3358, 0, 2 },
			{ 346,3367, 0, 1 },
			{ 37,3505, 0, 2, 3 },
			{ 641,3572, 0, 2, 3 },
			{ 885,3952, 0, 3 },
			{ 19,3569, 0, 3 },
			{ 330,4146, 0, 4 },
			{ 558,4268, 0, 4 },
			{ 669,4347, 0, 4 },
			{ 150,4654, 0, 4 },
			{ 851,4696, 0, 4 },
			{ 479,5219, 0, 5 },
			{ 279,5370, 0, 5 },
			{ 704,5957, 0, 5 },
			{ 440,7056, 0, 5 },
			{ 517,7592, 0, 5 },
			{ 953,5455, 332, 6 },
			{ 694,7109, 52, 6 },
			{ 30,4157, 4, 7 },
			{ 240,4224, 19, 7 },
			{ 827,5525, -1, 7 },
			{ 66,5645, 18, 7 },
			{ 294,5599, 19, 7 },
			{ 503,5625, 19, 7 },
			{ 615,4591, 18, 7 },
			{ 382,4915, -19, -7 },
			{ 704,4776, -44, -7 },
			{ 368,4803, 19, 7 },
			{ 625,5729, -1, 7 },
			{ 304, 7080, 3, 7},
			{ 554, 7019, 0, 7},
			{ 421, 7231, -26, -7},
			{ 602, 7224, -30, -7},
			{ 321, 7532, 30, 7},
			{ 437, 7516, 30, 7},
			
			{ 586, 2236, 0, 13 },
			{ 662, 2299, 0, 13 },
			{ 296, 2667, 0, 13 },
			{ 337, 2748, 0, 13 },
			{ 906, 2999, 0, 13 },
			{ 984, 3065, 0, 13 },
			{ 208, 2868, 0, 14 },

			{ 478, 448, 0, 15 },
			{ 660, 322, 0, 15 },
			{ 602, 545, 0, 15 },
			{ 787, 428, 0, 15 },
			{ 276, 779, 0, 15 },
			{ 366, 734, 0, 15 },
			{ 627, 983, 0, 15 },
	};
	
	// { x, y, bob height, effect ids... }
	private int[][] extraSpawns = {
			{ 548, 5617, 1, 10 },
			{ 778, 5525, 1, 10 },
			{ 770, 5700, 1, 9 },
			{ 786, 5750, 1, 10 },
			{ 440, 7058, 1, 11 },
			{ 517, 7594, 1, 12 },
	};
	
	/**
	 * Index i holds the texture for effect id i + 1. Ids 13 to 15 use the second atlas, including
	 * the two entries that createEffect resizes.
	 */
	private int[] effectIds = { 
			R.array.altas14_seq9_ef1,
			R.array.altas14_seq9_ef2,
			R.array.altas14_seq9_ef3,
			R.array.altas14_seq9_ef4,
			R.array.altas14_seq9_ef5,
			R.array.altas14_seq9_ef6,
			R.array.altas14_seq9_ef7,
			R.array.altas14_s8,
			R.array.altas14_s9,
			R.array.altas14_s10,
			R.array.altas14_s11,
			R.array.altas14_s12,
			R.array.altas23_seq12_effect_4,
			R.array.altas23_seq12_effect_5,
			R.array.altas23_baoshi_seq12_6
	};
}
