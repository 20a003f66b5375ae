/*
 * Arrow step that points at a view of the user info activity, chosen by its Type, while that
 * activity is on top. The view is looked up at start and cached until reset.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.userinfo.UserInfoActivity;

class UserInfoActivityArrowStep extends ArrowStep {

    /**
     * changeSign is the only constant and maps to the activity's sign view.
     */
    public static enum Type {
        changeSign,
    }

    private final Type type;
    private View view;

    public UserInfoActivityArrowStep(Type newType) {
        this.type = newType;
    }

    private View createArrowView() {
        if (TipManager.isActivityTop(UserInfoActivity.class)) {
            UserInfoActivity activity = (UserInfoActivity) HandlerActivity.getActiveActivity();
            // A type with no case here yields null, so matches fails and updateTarget returns
            // false.
            switch (type) {
                case changeSign:
                    return activity.getSignView();
            }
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
        // matches checks the activity afresh rather than the cached view.
        return createArrowView() != null;
    }

    @Override
    public void reset() {
        super.reset();
        view = null;
    }

    @Override
    public boolean updateTarget() {
        if (view == null)
            view = createArrowView();
        if (view != null) {
            focusOn(view);
            return true;
        }
        return false;
    }
}
