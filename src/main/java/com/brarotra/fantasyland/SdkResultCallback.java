/*
 * Reacts to game SDK status codes by updating the shared DataManager login flag and driving the
 * activity: it shows the float button, reinitialises the SDK or finishes the activity.
 */
package com.brarotra.fantasyland;

import cn.uc.gamesdk.UCCallbackListener;

import com.brarotra.fantasyland.data.DataManager;

class SdkResultCallback implements UCCallbackListener {

    final MainActivity activity;

    SdkResultCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void callback(int statusCode, Object data) {
        onSdkResult(statusCode, (String)data);
    }

    public void onSdkResult(int statusCode, String msg) {
        if (statusCode == 0) {
            // The flag must be set before showFloatButton, so that later checks of isLoggedIn see the
            // login.
            DataManager.instance.setLoggedIn(true);
            activity.showFloatButton();
        }

        if (statusCode == -10) {
            activity.initSdk();
        }

        // For -600 the activity is finished only if no login has been recorded, so once logged in
        // this code is ignored.
        if (statusCode == -600) {
            if (!DataManager.instance.isLoggedIn())
                activity.finish();
        }
    }
}
