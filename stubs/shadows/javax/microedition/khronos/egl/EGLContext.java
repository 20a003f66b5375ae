/* Stand-in for the GL device on the test class path (replaces android-all's EGLContext there): getEGL() gives the
 * stand-in EGL (StandInEGL), whose contexts give a GL that draws nothing. See EGL10 for why this is not a shadow. */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
  private static final EGL EGL_INSTANCE = new StandInEGL();

  public static EGL getEGL() {
    return EGL_INSTANCE;
  }

  public abstract GL getGL();
}
