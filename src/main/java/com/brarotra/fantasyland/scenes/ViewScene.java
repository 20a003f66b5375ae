/*
 * Base for scenes that show one full-screen view. Entering reloads hero item data, clears
 * DialogFlags.busy and builds the content, and a GraphicsCreated event builds it again. Exiting
 * queues the view's removal, which then runs through the event queue and the activity's handler.
 */
package com.brarotra.fantasyland.scenes;

import android.view.View;
import android.view.ViewGroup;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

public abstract class ViewScene extends EventDrivenScene
{
    protected boolean started = false;

    public ViewScene(Class<?> mainBelongTo, Class<?> deviceBelongTo)
    {
        super(mainBelongTo, deviceBelongTo);
    }

    protected View view;

    /**
     * Removes the view from its parent and drops the reference. With no view set it does nothing,
     * so repeated calls do no harm.
     */
    void detachView()
    {
        if (view != null)
        {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }

    @Override
    public void onEnter2()
    {
        super.onEnter2();
        HeroItemHelper.instance.loadData();
        DialogFlags.busy = false;
        loadContent();
    }

    protected abstract void loadContent();

    protected void setView(View targetView)
    {
        // Detaching first means the scene holds at most one attached view, and passing null only
        // clears the current one.
        detachView();
        if (targetView != null)
        {
            GameManager.instance.addFullScreenView(targetView);
        }
        view = targetView;
    }

    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
            case GraphicsCreated:
                loadContent();
                break;
        }
    }

    @Override
    public void onExit2()
    {
        super.onExit2();
        started = true;
        // The view is detached later, through the event queue and the activity's handler.
        EventManager.instance.enqueue(new ViewClearPoster(this));
    }
}
