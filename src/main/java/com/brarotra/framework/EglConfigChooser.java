/*
 * Chooses the EGL configuration for GLScreenViewBase by asking for a 16-bit depth buffer and
 * taking the first matching config.
 */
package com.brarotra.framework;

import com.brarotra.framework.surfaceview.ConfigChooser;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class EglConfigChooser implements ConfigChooser {
	final GLScreenViewBase owner;

	EglConfigChooser(GLScreenViewBase theOwner) {
		owner = theOwner;
	}

	@Override
	public EGLConfig chooseConfig(EGL10 paramEGL10, EGLDisplay paramEGLDisplay) {
		int[] i = new int[] {
				EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE
		};
		EGLConfig[] config = new EGLConfig[1];
		// The match count written to the last array is discarded; if nothing matches, config[0]
		// stays null and null is returned.
		paramEGL10.eglChooseConfig(paramEGLDisplay, i, config, 1, new int[1]);
		return config[0];
	}

}
