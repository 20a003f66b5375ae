/*
 * Marker for two-dimensional renderables; adds nothing to Renderable.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.graphics.Renderable;

public interface Renderable2D extends Renderable
{
}
