/*
 * Points the arrow at a tab of FriendsActivity while that activity is on top. Once the tab is
 * checked, it points at the view returned by the activity's getFirstAvailableView2. AddFriend uses
 * the social tab and OldCamel the friends tab.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.controls.MyToggleTab;

class FriendsActivityArrowStep extends ArrowStep
{
    public static enum Type
    {
        AddFriend,
        OldCamel
    }

    private FriendsActivity activity;
    private final Type type;
    private MyToggleTab targetTab;

    public FriendsActivityArrowStep(Type newType)
    {
        type = newType;
    }

    private MyToggleTab createArrowView()
    {
        if (!TipManager.isActivityTop(FriendsActivity.class))
            return null;

        // updateTarget relies on this side effect: activity is stored here, so it is set whenever
        // targetTab is non-null.
        activity = (FriendsActivity) HandlerActivity.getActiveActivity();
        if (type == Type.AddFriend)
            return activity.getSocialTab();
        if (type == Type.OldCamel)
            return activity.getFriendsTab();
        return null;
    }

    @Override
    public void start()
    {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long dt)
    {
        updateTarget();
        super.update(dt);
    }

    @Override
    public boolean matches(Message msg)
    {
        return createArrowView() != null;
    }

    @Override
    public void reset()
    {
        super.reset();
        activity = null;
        targetTab = null;
    }

    @Override
    public boolean updateTarget()
    {
        // The tab is looked up once and cached until reset(); each frame then refocuses on it so
        // the arrow follows it.
        if (targetTab == null)
            targetTab = createArrowView();

        if (targetTab == null)
            return false;

        if (!targetTab.isChecked())
        {
            focusOn(targetTab);
            return true;
        }

        // When no such view exists, this returns false and the arrow stays at its last offset.
        View tab = activity.getFirstAvailableView2();
        if (tab != null)
        {
            focusOn(tab);
            return true;
        }
        return false;
    }
}
