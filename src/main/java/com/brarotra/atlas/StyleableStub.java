/*
 * Declares an empty final class that holds no members of its own.
 */
package com.brarotra.atlas;

public final class StyleableStub {
}
