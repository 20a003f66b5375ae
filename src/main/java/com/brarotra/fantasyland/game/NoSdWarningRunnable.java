/*
 * Shows the no_sd_warning message dialog; captureGameScreen posts it when external storage is not
 * mounted.
 */
package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class NoSdWarningRunnable implements Runnable
{
    @Override
    public void run()
    {
        ErrorDialogs.showMessage(R.string.no_sd_warning);
    }
}
