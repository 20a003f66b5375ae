/*
 * Overlay that shows the battlefield's wall image near the top of the screen, at the left edge for
 * the red side and the right edge otherwise. It is scaled against a 720-unit reference height and
 * registered on the effect manager's high layer in its constructor. Each render call passes the
 * frame time to the sprite's fade.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

class FieldIcon extends RenderEffect
{
	private static final float screenWidth = UiUtils.getUnitWidth();
	private static final float screenHeight = UiUtils.getUnitHeight();
	/**
	 * Example: a unit height of 1080 gives scale 1.5.
	 */
	private static final float scale = screenHeight / 720;
	private static final float yPosition = screenHeight * 0.9f;
	private Sprite2D sprite;

	public FieldIcon(int fieldId, boolean isWon, boolean isRed)
	{
		sprite = new Sprite2D();
		
		// inverseX is true when isRed equals isWon, so a red winner or a non-red loser uses
		// ids[1].
		boolean inverseX = (isRed ^ !isWon);
		final Integer[] ids = (Integer[]) WarField.imageWallItems.get(fieldId);
		sprite.setTexId(inverseX ? ids[1] : ids[0]);
		sprite.setScale(scale);
		// Mirrored only when the side is not red (isWon ^ inverseX reduces to !isRed).
		if (isWon ^ inverseX)
			sprite.setMappingType(Sprite2D.INVERSE_X);
		
		// x is set half the sprite width in from the chosen screen edge.
		sprite.setX(isRed ? (sprite.getWidth() * 0.5f) : (screenWidth - sprite.getWidth() * 0.5f));
		sprite.setBottom(yPosition);
		
		restart();
		setLayer(EffectManager.LAYER_HIGH);
		EffectManager.INSTANCE.addOverlay(this);
	}

	@Override
	public void render(GL10 gl, float deltaTime)
	{
		sprite.fade(deltaTime);
	}

}
