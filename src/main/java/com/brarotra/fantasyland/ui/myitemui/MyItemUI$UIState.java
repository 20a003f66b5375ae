/*
 * States a MyItemUI moves through; setState sends each one to its enter method.
 */
package com.brarotra.fantasyland.ui.myitemui;

public enum MyItemUI$UIState {
	idle, focus, drag, switchAble, drift
}
