/*
 * Callback that receives a single true or false result.
 */
package com.brarotra.fantasyland.dialog;

public interface BooleanCallback
{
    public void onResult(boolean value);
}
