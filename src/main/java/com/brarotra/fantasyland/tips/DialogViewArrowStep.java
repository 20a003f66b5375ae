/*
 * Arrow step that points at the steal button of the help-steal dialog while that dialog is
 * showing. The button is looked up at start and cached until reset.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.dialog.HelpStealDialog;
import com.brarotra.fantasyland.dialog.ManagedDialog;

public class DialogViewArrowStep extends ArrowStep {

    private View view;

    private View refreshHint() {
        if (TipManager.isDialogShowing(HelpStealDialog.class)) {
            // The cast assumes the current managed dialog is the HelpStealDialog that was just
            // reported as showing.
            HelpStealDialog dialog = (HelpStealDialog) ManagedDialog.getCurrent();
            return dialog.getStealButton();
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
