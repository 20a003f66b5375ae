/*
 * Callback that receives a new integer value from a control that reports value changes.
 */
package com.brarotra.fantasyland.controls;

public interface ValueListener
{
    public void onValueChanged(int value);
}
