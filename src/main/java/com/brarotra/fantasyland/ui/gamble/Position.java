/*
 * Mutable pair of screen coordinates returned by CardViewGroup.positionOf.
 */
package com.brarotra.fantasyland.ui.gamble;

public class Position
{
	public float posX;
	public float posY;
}
