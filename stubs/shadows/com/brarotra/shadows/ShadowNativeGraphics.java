/* Stand-in for the native engine libfantasy (a renderer, not rebuilt): NativeGraphics gives back the two halves of
 * the id the game handed over through OESSprite.setColorG / setColorB (0 before any was given). */
package com.brarotra.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.brarotra.ndk.graphics.NativeGraphics", isInAndroidSdk = false)
public class ShadowNativeGraphics {

  @Implementation
  protected static int firstKeyPart() {
    Object value = NativeHeap.getGlobal("oes.colorG");
    return value != null ? (Integer) value : 0;
  }

  @Implementation
  protected static int secondKeyPart() {
    Object value = NativeHeap.getGlobal("oes.colorB");
    return value != null ? (Integer) value : 0;
  }
}
