/*
 * Placement choices for the previous/next buttons and the counter, used by createButtons.
 */
package com.brarotra.fantasyland.ui.myitemui;

public enum MyItemUIGroupWithPage$PageButtonPosition {
	Bottom, Right, BottomLeft
}
