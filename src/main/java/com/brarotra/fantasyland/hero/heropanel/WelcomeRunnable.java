/*
 * Shows a toast with the current player account's sign text, using the default welcome string from
 * resources when there is no sign.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class WelcomeRunnable implements Runnable
{
    final HeroInfoPanel panel;

    WelcomeRunnable(HeroInfoPanel owner)
    {
        panel = owner;
    }

    public void run()
    {
        String welcome = DataManager.instance.getPlayerData().getUserAccount().getSign();
        // A null sign and an empty one both fall back to the default welcome string.
        if (welcome == null || welcome.equals(""))
            welcome = UiUtils.getString(R.string.welcome_default);
        UiUtils.showTextToastWithWidth(welcome, true, 0.01F, false);
    }
}
