/*
 * Wraps a native parser handle. Its only setter writes the positive-symbol field, and
 * setTimeParser is an alias for it. release deletes only when owned, which NumberText.getParser
 * never sets.
 */
package com.brarotra.ndk.graphics;

public class Parser {
	protected boolean owned;
	private int nativePtr;

	protected Parser(int cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}
	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_Parser(nativePtr);
			}
			nativePtr = 0;
		}
	}
	public void setSymbolPositive(char val) {
		NDK_GraphicsJNI.Parser_symbolPositive_set(nativePtr, val);
	}
	@Override
	protected void finalize() {
		release();
	}
	public void setTimeParser(char val) {
		setSymbolPositive(val);
	}
}
