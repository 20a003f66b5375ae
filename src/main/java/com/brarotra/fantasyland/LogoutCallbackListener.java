/*
 * Clears stored user data when the game SDK reports a logout, with callback passing its arguments
 * on to onLogout.
 */
package com.brarotra.fantasyland;

import cn.uc.gamesdk.UCCallbackListener;

import com.brarotra.fantasyland.data.DataManager;

class LogoutCallbackListener implements UCCallbackListener {
    final MainActivity activity;
    
    LogoutCallbackListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onLogout(final int id, final String data) {
        DataManager.instance.clearUserData();
    }
    
    @Override
    public void callback(final int code, final Object data) {
        // The cast throws ClassCastException unless data is a String or null.
        onLogout(code, (String) data);
    }
}
