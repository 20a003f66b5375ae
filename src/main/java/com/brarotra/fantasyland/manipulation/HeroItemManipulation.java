/*
 * Overlays a turntable view with a paged grid of the hero's prop items and sends input to it. It
 * subscribes to cancel, single-tap and show-hero-view events. A show-hero-view event for props
 * builds the item group once, or refreshes it on later shows, and makes it the active group. Any
 * other view type clears the active group. Taps reach the group only in the prop view. Touch-downs
 * reach it as drags unless a dialog is busy. Cancel calls the game manager's onStart.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.backpack.HeroItemBackPackLayout;
import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage$PageButtonPosition;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;

import javax.microedition.khronos.opengles.GL10;

public class HeroItemManipulation extends TurntableOverlay
{
    /**
     * This is the group that currently takes input and drawing, or null when none is shown.
     */
    private MyItemUIGroupWithPage activeGroup;

    /**
     * The group is cached across shows, so its layout is computed only once.
     */
    private MyItemUIGroupWithPage itemGroup;
    private HeroViewType viewType = HeroViewType.None;

    public HeroItemManipulation()
    {
        subscribe(EventType.Cancel);
        subscribe(EventType.SingleTap);
        subscribe(EventType.ShowHeroView);
    }

    private void showPropItems()
    {
        if (itemGroup == null)
        {
            HeroItemBackPackLayout heroItemBackPackLayout = new HeroItemBackPackLayout();

            // On a 1000-pixel-wide screen this gives 28 pixels on each side, which leaves a width
            // of 944.
            float margin = 0.028f * WarManager.screenWidth;

            // The qualified name HeroItemManipulation.margin reads the inherited field, because
            // the local margin hides it.
            float partOneY = titleHeight + 0.06f * WarManager.screenHeight + bigGap + HeroItemManipulation.margin;
            float width = WarManager.screenWidth - margin * 2;
            float height = 0.88f * WarManager.screenHeight - titleHeight - bigGap - smallGap - HeroItemManipulation.margin;
            // Three rows of the layout's grid columns fill a page, so four columns give 12 slots.
            int capacity = heroItemBackPackLayout.getGridColumns() * 3;
            heroItemBackPackLayout.layoutItemButtons(margin,
                    partOneY,
                    paddingX,
                    paddingX / 2.0f,
                    width,
                    height,
                    capacity);

            itemGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.BottomLeft);
            itemGroup.setLayout(margin + paddingX, partOneY + paddingX / 2.0f, paddingY, MyItemUI.itemSize, 0, heroItemBackPackLayout);

        }
        else
            itemGroup.refresh();

        // Both the build path and the refresh path end here, so either one activates the group for
        // the prop view.
        activeGroup = itemGroup;
        viewType = HeroViewType.Prop;
    }

    @Override
    public void onTouchDown(float x, float y, long time)
    {
        // Drags are ignored while DialogFlags.busy is set, so a busy dialog cannot scroll the grid
        // underneath it.
        if (!DialogFlags.busy && activeGroup != null)
            activeGroup.onDrag(x, y);
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        super.draw(gl, deltaTime);
        if (viewType != null && activeGroup != null)
            activeGroup.draw(gl, deltaTime);
    }

    @Override
    public void handleEvent(Event e)
    {
        switch (e.getType())
        {
            case SingleTap:
                // The tap goes to the group only when it is both active and showing props.
                if (viewType == HeroViewType.Prop && activeGroup != null)
                {
                    PointEvent pe = (PointEvent)e;
                    activeGroup.onPress(pe.getX(), pe.getY());
                }
                break;
            case Cancel:
                GameManager.instance.onStart();
                break;
            case ShowHeroView:
                // Control falls from this case into default, which only breaks.
                ShowHeroViewEvent event = (ShowHeroViewEvent)e;
                switch (event.getViewType())
                {
                    case Prop:
                        showPropItems();
                        break;
                    default:
                        // viewType keeps its previous value here, but clearing the group stops its
                        // drawing and drag input.
                        activeGroup = null;
                        break;

                }
            default:
                break;
        }
    }
}
