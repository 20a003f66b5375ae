/*
 * Adapts the game SDK's float-button callback by casting its data object to a String and passing
 * it, with the status code, to onFloatButtonResult.
 */
package com.brarotra.fantasyland;

import cn.uc.gamesdk.UCCallbackListener;

class FloatButtonCallback implements UCCallbackListener {

    final FloatButtonRunnable owner;
    FloatButtonCallback(FloatButtonRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public void callback(int statusCode, Object data) {
        onFloatButtonResult(statusCode, (String)data);
    }

    public void onFloatButtonResult(int statusCode, String msg) {}
};
