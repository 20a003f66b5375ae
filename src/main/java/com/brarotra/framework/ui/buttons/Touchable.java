/*
 * Hit test: true when the point lies on the implementer's touch area.
 */
package com.brarotra.framework.ui.buttons;

public interface Touchable 
{
	boolean contains(float x, float y);
}
