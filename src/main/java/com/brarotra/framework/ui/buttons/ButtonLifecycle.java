/*
 * A Touchable that a group can enable, disable and pass accepted taps to.
 */
package com.brarotra.framework.ui.buttons;

public interface ButtonLifecycle extends Touchable
{
	void enable();
	void handleTap();
	void disable();
}
