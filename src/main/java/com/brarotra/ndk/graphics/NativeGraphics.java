package com.brarotra.ndk.graphics;

/**
 * Reads back the two halves of the id that the game handed to the native side through OESSprite
 * (setColorG holds the high 32 bits, setColorB the low 32 bits).
 */
public class NativeGraphics {
	public final static native int firstKeyPart();
	public final static native int secondKeyPart();
}
