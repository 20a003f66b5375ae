/*
 * Draws a ring image with a ButtonGroup of RingMenuItems laid out on a circle whose radius is half
 * the image width. Subclasses add items, each kept only if it is available when added, and show
 * lays the items out and enables them. Selecting an item marks the menu dismissed and passes the
 * event to PulseButton's shared pulseCallback. Hit testing covers only the buttons, not the ring
 * image.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;

import java.util.ArrayList;

public class RingMenu extends UIImage
{
    private boolean dismissed;

    public RingMenu(int array, float size)
    {
        setImage(array, size);
        // buttons is already built here because field initializers run before the constructor
        // body, even though the field is declared below.
        addChild(buttons);
    }

    protected ButtonGroup buttons = new ButtonGroup();
    protected ArrayList<RingMenuItem> items = new ArrayList<RingMenuItem>();

    private void layoutItems()
    {
        // Clearing first lets show run again without adding the items twice.
        buttons.clearChildren();

        int size = items.size();
        float stepAngle = (float)Math.PI * 2 / size;
        float startAngle = 0;

        // By default, n items are spaced 2π/n apart starting from angle 0, so four items land at
        // (r,0), (0,r), (-r,0) and (0,-r); a single item starts at π/2, giving (0,-r), and five
        // items start at π/10.
        switch (size)
        {
        case 1:
            startAngle = (float)Math.PI / 2;
            break;

        case 3:
            // three items are spread over a half ring
            stepAngle = -(float)Math.PI / 2;
            // The angles 0, π/2 and π place the three items at (r,0), (0,-r) and (-r,0).
            break;

        case 5:
            startAngle = (float)Math.PI / 10;
            break;

        default:
            break;
        }

        float radius = this.getWidth() * 0.5f;
        int index = 0;
        for (RingMenuItem item : items)
        {
            float angle = startAngle - index * stepAngle;
            item.setPosition((float)Math.cos(angle) * radius, -(float)Math.sin(angle) * radius);
            buttons.addChild(item);
            ++index;
        }
    }

    @Override
    public void show()
    {
        layoutItems();
        buttons.enableAll();
        super.show();
    }

    public boolean isDismissed()
    {
        return dismissed;
    }

    @Override
    public void dispose()
    {
        dismissed = false;
        hide();
        super.dispose();
    }

    protected RingMenuItem createItem(float scale, int type, DragCallback listener)
    {
        RingMenuItem badge = new RingMenuItem(this);
        badge.setImage(type, scale);
        badge.setReleaseListener(listener);
        badge.setScale(0.6f * 2);
        return badge;
    }


    protected DragCallback createCallback(UICommandEvent event)
    {
        return new RingMenuListener(this, event);
    }

    protected void addItem(RingMenuItem item)
    {
        if (item.isAvailable())
        {
            items.add(item);
        }
    }

    protected void onItemSelected(UiEvent event)
    {
        dismissed = true;
        PulseButton.pulseCallback.invoke(event);
    }

    protected boolean addItemWithCount(int count, RingMenuItem button)
    {
        boolean hasItem = false;

        if (count > 0)
        {
            button.setImage(count, button.getHeight());
            addItem(button);
            // Returns true whenever count is positive, even if addItem then leaves out an
            // unavailable item.
            hasItem = true;
        }

        return hasItem;
    }




    @Override
    public boolean contains(float x, float y)
    {
        return buttons.contains(x, y);
    }
}
