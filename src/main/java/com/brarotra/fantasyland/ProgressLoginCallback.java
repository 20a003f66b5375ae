/*
 * Handles a game SDK result by first closing the progress dialog it was given, then picking a
 * follow-up on the activity from the status code.
 */
package com.brarotra.fantasyland;

import android.app.ProgressDialog;

import cn.uc.gamesdk.UCCallbackListener;

import com.brarotra.fantasyland.data.DataManager;

class ProgressLoginCallback implements UCCallbackListener {

    final MainActivity activity;
    private final ProgressDialog dialog;

    ProgressLoginCallback(MainActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void callback(int statusCode, Object data) {
        onLoginResult(statusCode, (String)data);
    }

    public void onLoginResult(int statusCode, String msg) {
        dialog.dismiss();
        switch (statusCode) {
            // Status 0 starts the SDK login only when DataManager has no login recorded yet, and
            // -100 reruns SDK initialisation; any other code just closes the dialog.
            case 0:
                if (!DataManager.instance.isLoggedIn())
                    activity.loginSdk();
                break;

            case -100:
                activity.initSdk();
                break;
        }
    }
}
