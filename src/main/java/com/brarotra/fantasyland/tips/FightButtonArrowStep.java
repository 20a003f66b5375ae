/*
 * Arrow step that points at the view with id fight_button inside the current managed dialog while
 * a BaseDialog is showing, caching it from start until reset.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland_cn.uc.R;

public class FightButtonArrowStep extends ArrowStep {

    private View view;

    private View refreshHint() {
        if (TipManager.isDialogShowing(BaseDialog.class)) {
            BaseDialog dialog = (BaseDialog) ManagedDialog.getCurrent();
            // findViewById gives null when the dialog has no such view, in which case matches
            // fails and updateTarget returns false.
            return dialog.findViewById(R.id.fight_button);
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    @Override
    public boolean matches(Message msg) {
        return refreshHint() != null;
    }

    @Override
    public void reset() {
        super.reset();
        view = null;
    }

    @Override
    public boolean updateTarget() {
        if (view == null)
            view = refreshHint();
        if (view != null) {
            focusOn(view);
            return true;
        }
        return false;
    }
}
