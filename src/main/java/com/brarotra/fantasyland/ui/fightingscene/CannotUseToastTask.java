/*
 * Runnable that FightingButton posts when a disabled button is pressed; when run, it shows a toast
 * on the active activity with the localized cannot_userwarrior text.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.HeroItemToastLayout;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class CannotUseToastTask
    implements Runnable
{
    @Override
    public void run()
    {
        HeroItemToastLayout.showText(HandlerActivity.getActiveActivity(), UiUtils.getString(R.string.cannot_userwarrior), .8f, false);
    }

}
