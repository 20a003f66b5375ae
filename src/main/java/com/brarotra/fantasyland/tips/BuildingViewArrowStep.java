/*
 * Arrow step that points at the more-land button of the building activity while that activity is
 * on top. It does not override update, so it only calls updateTarget itself at start; the button
 * stays cached until reset.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;

class BuildingViewArrowStep extends ArrowStep {

    private View view;

    private View refreshHint() {
        if (TipManager.isActivityTop(BuildingActivity.class)) {
            BuildingActivity activity = (BuildingActivity) HandlerActivity.getActiveActivity();
            return activity.getMoreLandButton();
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    /**
     * matches queries the activity afresh instead of the cached view, so it reflects whether the
     * button is available now.
     */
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
