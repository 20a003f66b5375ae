/*
 * Arrow step for the arena. While the arena activity is on top, it first points at the fight
 * toggle tab, and once that tab is checked it points at the current fighting target. start and
 * update both re-run updateTarget before the base step, and reset drops both cached views so they
 * are looked up again.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.controls.MyToggleTab;

class ArenaArrowStep extends ArrowStep {

    private MyToggleTab tab;
    private View view;

    /**
     * Returns the fighting target only while the arena activity is on top, else null; because
     * matches relies on it, the step applies only once a target exists.
     */
    private View refreshHint() {
        if (TipManager.isActivityTop(ArenaActivity.class)) {
            ArenaActivity activity = (ArenaActivity) HandlerActivity.getActiveActivity();
            return activity.getFightingTarget();
        }
        return null;
    }

    private MyToggleTab createArrowView() {
        if (TipManager.isActivityTop(ArenaActivity.class)) {
            ArenaActivity activity = (ArenaActivity) HandlerActivity.getActiveActivity();
            return activity.getFightButton();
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
        tab = null;
        view = null;
    }

    @Override
    public boolean updateTarget() {
        if (tab == null)
            tab = createArrowView();
        if (tab != null) {
            // An unchecked tab takes priority; clearing view here makes the fighting target be
            // looked up afresh after the tab becomes checked.
            if (!tab.isChecked()) {
                focusOn(tab);
                view = null;
                return true;
            }
            // The target is cached after the first non-null lookup and kept until the tab is
            // unchecked again or reset runs.
            if (view == null)
                view = refreshHint();
            if (view != null) {
                focusOn(view);
                return true;
            }
        }
        return false;
    }

}
