/*
 * Arrow step that points at the right button of the current managed dialog while the given dialog
 * class is showing. start and update both re-run updateTarget, and the button is cached until
 * reset.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.widget.ImageView;

import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ManagedDialog;

public class ImageArrowStep extends ArrowStep {

    /**
     * Passed to isDialogShowing, so it holds a dialog class.
     */
    private final Class activityClass;
    private ImageView image;

    public ImageArrowStep(Class clss) {
        activityClass = clss;
    }

    private ImageView refreshHint() {
        if (TipManager.isDialogShowing(activityClass)) {
            BaseDialog dialog = (BaseDialog) ManagedDialog.getCurrent();
            // A null current dialog gives no hint; otherwise any showing dialog is cast to
            // BaseDialog and its right button is used.
            if (dialog != null)
                return dialog.getRightButton();
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long elapsedMillis) {
        updateTarget();
        super.update(elapsedMillis);
    }

    @Override
    public boolean matches(Message msg) {
        return refreshHint() != null;
    }

    @Override
    public void reset() {
        super.reset();
        image = null;
    }

    @Override
    public boolean updateTarget() {
        if (image == null)
            image = refreshHint();
        if (image != null) {
            focusOn(image);
            return true;
        }
        return false;
    }
}
