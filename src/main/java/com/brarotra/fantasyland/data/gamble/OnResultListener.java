/*
 * Callback that receives a success flag and a chip amount.
 */
package com.brarotra.fantasyland.data.gamble;

public interface OnResultListener {
    void onResult(boolean success, int chips);
}
