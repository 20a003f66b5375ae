/*
 * Static helpers for drawing the war scene: shared RGBA colour arrays, a lookup from each warrior
 * colour state to its tint, and position arithmetic that scales a warrior's footprint by
 * WarManager.tileWidth. It also offers unit-category tests and a mapping from a hero's first spell
 * to a launch slot. The arrays are public and mutable, so any caller that writes into one changes
 * the colour for every other user.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;

import java.util.HashMap;
import java.util.Map;

public class WarRenderHelper
{
	/**
	 * Each colour is {red, green, blue, alpha} with components in the 0 to 1 range.
	 */
	public final static float[] colorHighlight = new float[]{0f, 0.7f, 1f, 0.5f};
	public final static float[] goldTint = new float[]{0.9f, 0.7058824f, 0f, 0.5f};
	
	public final static float[] amberTint = new float[]{0.8f, 0.7058824f, 0f, 0.5f};
	public final static float[] darkRedTint = new float[]{0.5058824f, 0.07058824f, 0.06274510f, 0.8f};
	
	public final static float[] orangeTint = new float[]{0.7058824f, 0.5882353f, 0.08627451f, 1f};
	public final static float[] brownTint = new float[]{0.6f, 0.47058824f, 0.06274510f, 0.5f};
	public final static float[] alertRed = new float[]{0.9725490f, 0.12941177f, 0.12941177f, 1f};
	
	public final static float[] maskGrey = new float[]{0.5f, 0.5f, 0.5f, 0.5f};
	
	public final static float[] neutralGrey = new float[]{0.5f, 0.5f, 0.5f, 1f};
	public final static float[] magentaTint = new float[]{0.83137256f, 0.09411765f, 0.68627450f, 0.5f};
	
	public final static float[] greenTint = new float[]{0.1254902f, 0.62352943f, 0.05490196f, 0.5f};
	public final static float[] yellowTint = new float[]{0.8f, 0.78431374f, 0f};
	
	/**
	 * Civilian types get a fixed 0.4-tile spacing whatever their width. Width 6 is handled as
	 * width 4. For example, width 3 gives 2 * 0.3 = 0.6 tiles, width 6 gives 0.9 tiles and width 1
	 * gives 0.
	 */
	public static float computeSpacing(GlobalType type, int width)
	{
		if (type == GlobalType.civilian || type == GlobalType.civilian2)
			return WarManager.tileWidth * 0.4f;
		else if (width == 6)
			width = 4;
		
		return (width - 1) * WarManager.tileWidth * 0.3f;
	}
	
	/**
	 * Raw map from RenderableWarrior.ColorType to an RGBA array. It is filled once in the static
	 * block below, and a state with no entry looks up as null.
	 */
	protected final static Map colorStateMap;
	static 
	{
		colorStateMap = new HashMap();
		colorStateMap.put(RenderableWarrior.ColorType.normal, new float[]{1f, 1f, 1f, 1f});
		colorStateMap.put(RenderableWarrior.ColorType.draging, new float[]{0f, 0.7f, 0f, 0.5f});
		colorStateMap.put(RenderableWarrior.ColorType.replaced, new float[]{0.9019608f, 0.09019608f, 0.34117648f, 1f});
		colorStateMap.put(RenderableWarrior.ColorType.fadeout, new float[]{0.7f, 0.7f, 0.7f, 1f});
		colorStateMap.put(RenderableWarrior.ColorType.mask, new float[]{0.5f, 0.5f, 0.5f, 0.5f});
	}
	
	protected final static float[] scaleVector = new float[]{1f, 1.5f, 0.9f};
	
	public static boolean isBlockOrTrap(GlobalType type)
	{
		switch (type.getCategory())
		{
		case block:
		case trap:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Picks a factor from the footprint area: 1 cell gives 1.1, 2 cells give 1.75 and 4 cells give
	 * 2.3. Any other area uses the height itself, so a 3x1 unit uses 1. The result is drawY minus
	 * that many tiles, so a 2x2 unit lands 2.3 tiles below drawY.
	 */
	public static float getLeftEdge(RenderableWarrior warrior)
	{
		float scale;
		switch (warrior.getWidth() * warrior.getHeight())
		{
		case 1:
			scale = 1.1f;
			break;
		case 2:
			scale = 1.75f;
			break;
		case 4:
			scale = 2.3f;
			break;
		default:
			scale = warrior.getHeight();
			break;
		}
		
		return warrior.getDrawY() - scale * WarManager.tileWidth;
	}
	
	/**
	 * Shifts posX by 0.2 tiles per cell of width: forward for the player's own units and backward
	 * otherwise. A width-2 unit moves by 0.4 tiles.
	 */
	public static float getWarriorX(RenderableWarrior warrior)
	{
		float scale = 0.2f;
		return warrior.isMine() ? warrior.getPosX() + warrior.getWidth() * WarManager.tileWidth * scale : warrior.getPosX() - warrior.getWidth() * WarManager.tileWidth * scale;
	}
	
	public static boolean isNotBlock(GlobalType type)
	{
		return type.getCategory() != Category.block;
	}
	
	/**
	 * Measures half the unit's height in tiles down from drawY.
	 */
	public static float getMidX(RenderableWarrior warrior)
	{
		return warrior.getDrawY() - 0.5f * warrior.getHeight() * WarManager.tileWidth;
	}
	
	/**
	 * Only the first spell of the city's hero config is checked. A common spell with throughHit or
	 * frontHit gives 1. Every other launch type, and every non-common spell, gives 0.
	 */
	public static int getSpellLaunchSlot(int cityId)
	{
		SpellConfig spellConfig = WarConfigManager.instance.getHeroConfig(cityId).spells[0];
		if (spellConfig.spellType == SpellConfig.SpellType.common)
		{
			switch (((SpellCommonConfig)spellConfig).launchType)
			{
			case randomHit:
				return 0;
			case throughHit:
				return 1;
			case topBottomHit:
				return 0;
			case frontHit:
				return 1;
			case roundSource:
				return 0;
			default:
				break;
			}
		}
		
		return 0;
	}
	
	/**
	 * Returns the negation of isBlockOrTrap for the same category.
	 */
	public static boolean isNotBlockOrTrap(GlobalType type)
	{
		return type.getCategory() != Category.block && type.getCategory() != Category.trap;
	}
}
