/*
 * Runs the hero screen overlay, where the player switches between patch, prop, equipment and skill
 * views of hero items. currentViewType and activeGroup are the shared state: each show method sets
 * both, and taps, touches and drawing go to whichever group is active. Leaving a view first
 * submits the pending selection through HeroItemHelper. start() lays out the hero panel and
 * equipment panel, while the patch and prop groups are built lazily and cached until stop().
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.backpack.ItemBackPackLayout;
import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.hero.heropanel.HeroEquipPanel;
import com.brarotra.fantasyland.hero.heropanel.HeroPanelBase;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.equip.EquipmentPanel;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage$PageButtonPosition;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.ui.UiElement;

import javax.microedition.khronos.opengles.GL10;

public class HeroViewManipulator extends TurntableOverlay
{
    /**
     * Static values are computed once, when the class is first loaded, so WarManager's screen size
     * must already be set by then; topOffset is the y where the panels and groups on this screen
     * start.
     */
    public static final float topOffset = titleHeight + bigGap + 0.06f * WarManager.screenHeight + margin;
    public static final float sideMargin = 0.028f * WarManager.screenWidth;
    /**
     * The height left below topOffset after the bottom padding and half a line gap, passed as the
     * hero panel's last constructor argument.
     */
    public static final float panelY = WarManager.screenHeight - topOffset - HeroStoreBase.padding - lineGap / 2;
    private static final float halfHeight = LayoutBounds.itemSize / 2;

    /**
     * Built on first use by showPatchView and showPropView, reused after that, and dropped by
     * stop() so the next use rebuilds them.
     */
    private MyItemUIGroupWithPage patchGroup;
    private MyItemUIGroupWithPage propGroup;
    /**
     * Receives presses and touch input; null after resetView, otherwise the patch or prop group or
     * the equipment panel's current group.
     */
    private MyItemUIGroupWithPage activeGroup;
    private HeroEquipPanel heroPanel;
    private EquipmentPanel itemViewPanel = new EquipmentPanel();
    /**
     * None means no view is shown, so dispatchToHero submits nothing and drags are ignored.
     */
    private HeroViewType currentViewType = HeroViewType.None;

    public HeroViewManipulator()
    {
        subscribe(EventType.Cancel);
        subscribe(EventType.ShowHeroView);
        subscribe(EventType.SingleTap);
        subscribe(EventType.Refresh);
    }

    /**
     * Sends the current view's selection to HeroItemHelper; every caller in this class passes
     * null, and Cancel calls submitSelection directly instead.
     */
    private void dispatchToHero(ResponseHandler callback)
    {
        if (currentViewType == HeroViewType.None)
            return;
        HeroItemHelper.instance.submitSelection(callback);
    }

    private void resetView()
    {
        // Submit before clearing the view type: once currentViewType is None, dispatchToHero skips
        // the submit.
        dispatchToHero(null);
        itemViewPanel.refreshEquipment();
        currentViewType = HeroViewType.None;
        activeGroup = null;
    }

    private void showPatchView()
    {
        dispatchToHero(null);
        itemViewPanel.refreshEquipment();
        if (patchGroup == null)
        {
            ItemBackPackLayout patchLayout = new ItemBackPackLayout(HeroViewType.Patch);
            // Example: on a screen 800 wide, gapX is 22.4 and layoutWidth 755.2, leaving equal
            // side gaps; the height is 88% of the screen minus title, gap and margin.
            float gapX = 0.028f * WarManager.screenWidth;
            float layoutWidth = WarManager.screenWidth - 2 * gapX;
            float layoutHeight = 0.88f * WarManager.screenHeight - titleHeight - bigGap;
            layoutHeight -= margin;
            patchLayout.layoutItemButtons(gapX, topOffset, paddingX, paddingX / 2, layoutWidth, layoutHeight, patchLayout.getGridColumns() * 3);
            patchGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.BottomLeft);
            patchGroup.setLayout(gapX + paddingX, topOffset + paddingX, paddingY, MyItemUI.itemSize, 0, patchLayout);
        }
        else
            patchGroup.refresh();
        
        activeGroup = patchGroup;
        currentViewType = HeroViewType.Patch;
    }

    private void showPropView()
    {
        // This runs while currentViewType still holds the old view, so switching from Patch to
        // Prop submits the patch selection before Prop is set.
        dispatchToHero(null);
        itemViewPanel.refreshEquipment();
        if (propGroup == null)
        {
            ItemBackPackLayout propLayout = new ItemBackPackLayout(HeroViewType.Prop);
            float gapX = 0.028f * WarManager.screenWidth;
            float layoutWidth = WarManager.screenWidth - 2 * gapX;
            float layoutHeight = 0.88f * WarManager.screenHeight - titleHeight - bigGap;
            layoutHeight -= margin;
            propLayout.layoutItemButtons(gapX, topOffset, paddingX, paddingX / 2, layoutWidth, layoutHeight, propLayout.getGridColumns() * 3);
            propGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.BottomLeft);
            propGroup.setLayout(gapX + paddingX, topOffset + paddingX, paddingY, MyItemUI.itemSize, 0, propLayout);
        }
        else
            propGroup.refresh();
        activeGroup = propGroup;
        currentViewType = HeroViewType.Prop;
    }

    private void showEquipView()
    {
        // Unlike the patch and prop views, this submits no selection and refreshes no equipment;
        // input then goes to the tab's current group.
        itemViewPanel.switchToEquipTab(null);
        activeGroup = itemViewPanel.currentGroup;
        currentViewType = HeroViewType.EquipDecoArtf;
    }

    private void showSkillView()
    {
        // activeGroup is read after the tab switch so that it points at the skill tab's group.
        itemViewPanel.switchToSkillTab(null);
        activeGroup = itemViewPanel.currentGroup;
        currentViewType = HeroViewType.Skill;
    }

    @Override
    public void start()
    {
        super.start();

        heroPanel = new HeroEquipPanel(HeroItemHelper.instance.getDataSource(), sideMargin, topOffset, HeroPanelBase.panelWidth, panelY);
        itemViewPanel.createTabs(HeroStoreBase.topPanelHeight + HeroStoreBase.sidePadding, topOffset + halfHeight);

        float backgroundX = HeroStoreBase.topPanelHeight;
        float backgroundY = topOffset;
        float editorY = topOffset + HeroStoreBase.gapHeight;
        float backgroundWidth = WarManager.screenWidth - backgroundX - 0.028f * WarManager.screenWidth;
        float backgroundHeight = WarManager.screenHeight - topOffset - lineGap / 2 - HeroStoreBase.padding;

        // The background is split into a top 45% for the editors, half a line gap, then the rest
        // for the groups; with a height of 400, the bottom part starts 180 + lineGap/2 down and is
        // 220 - lineGap/2 tall.
        float midPanelHeight = backgroundHeight * 0.45f;
        float midGap = MyItemUI.itemSize * 0.6f;
        float editorSize = HeroStoreBase.topPanelHeight + MyItemUI.itemSize * (GlobalType.equipSlotCount + 1.8f);

        // backgrounds
        itemViewPanel.createTopBackground(backgroundX, backgroundY, backgroundWidth, backgroundHeight);
        itemViewPanel.createEditors(backgroundX + HeroStoreBase.sidePadding, editorY + halfHeight, backgroundY + midPanelHeight + lineGap / 2 + midGap, editorSize);
        itemViewPanel.createBottomBackground(backgroundX, backgroundY + midPanelHeight + lineGap / 2, backgroundWidth, backgroundHeight - midPanelHeight - lineGap / 2);

        // The groups start at the same y as the editors' third argument, one midGap below the top
        // of the bottom background.
        itemViewPanel.createGroups(backgroundX + HeroStoreBase.sidePadding, backgroundY + midPanelHeight + lineGap / 2 + midGap, 0, R.string.systext_inventory);

        // reset view
        resetView();
    }

    @Override
    public void handleEvent(Event event)
    {
        switch (event.getType())
        {
            case SingleTap:
            {
                PointEvent pointEvent = (PointEvent) event;
                if (activeGroup != null)
                    activeGroup.onPress(pointEvent.getX(), pointEvent.getY());
                break;
            }
            case Cancel:
                // If submitSelection returns false, onStart runs here at once; if it returns true,
                // GameExitCallback calls onStart when the server responds. Unlike dispatchToHero,
                // this path does not check for the None view.
                if (!HeroItemHelper.instance.submitSelection(new GameExitCallback(this)))
                    GameManager.instance.onStart();
                break;
            case ShowHeroView:
                switchView(((ShowHeroViewEvent) event).getViewType());
                break;
            case Refresh:
                // The editors belong to the equipment panel, which is drawn only in the equipment
                // and skill views, so other views ignore Refresh.
                if (currentViewType == HeroViewType.Skill || currentViewType == HeroViewType.EquipDecoArtf)
                    itemViewPanel.releaseEditors();
                break;
            default:
                break;
        }
    }

    /**
     * The group's release (focus the item touched), drag and hover (drop) calls are wired to touch
     * down, move and up as shown; keep this mapping when changing event routing.
     */
    @Override
    public void onTouchDown(float x, float y, long timeElapsed)
    {
        if (activeGroup != null)
            activeGroup.onRelease(x, y);
    }

    @Override
    public void onTouchMove(float x, float y, long timeElapsed)
    {
        // Drags also need a selected view; stop() sets the type to None without clearing
        // activeGroup, so this check blocks dragging after stop.
        if (activeGroup != null && currentViewType != HeroViewType.None)
            activeGroup.onDrag(x, y);
    }

    @Override
    public void onTouchUp(float x, float y, long timeElapsed)
    {
        if (activeGroup != null)
            activeGroup.onHover(x, y);
    }

    @Override
    public void stop()
    {
        super.stop();

        // Clearing the cached groups makes the next showPatchView or showPropView rebuild them.
        patchGroup = null;
        propGroup = null;
        currentViewType = HeroViewType.None;
        if (heroPanel != null)
        {
            heroPanel.destroy();
            heroPanel = null;
        }
    }

    public void switchView(HeroViewType viewType)
    {
        // Selecting the view that is already current does nothing: no submit and no refresh.
        if (currentViewType == viewType)
            return;

        switch (viewType)
        {
            case Patch:
                showPatchView();
                break;
            case Prop:
                showPropView();
                break;
            case EquipDecoArtf:
                showEquipView();
                break;
            case Skill:
                showSkillView();
                break;
            default:
                resetView();
                break;
        }
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        super.draw(gl, elapsedTime);

        // Patch and prop groups are drawn alone, without the hero panel; other views draw the hero
        // panel, with the equipment panel first in the equipment and skill views.
        if (currentViewType == HeroViewType.Patch || currentViewType == HeroViewType.Prop)
        {   
            if (activeGroup != null)
                activeGroup.draw(gl, elapsedTime);
        }
        else
        {
            if (currentViewType == HeroViewType.EquipDecoArtf || currentViewType == HeroViewType.Skill)
                itemViewPanel.drawPanel(gl, elapsedTime);
            
            if (heroPanel != null)
                heroPanel.draw(gl, elapsedTime);
        }
    }
    
    public LayoutBounds getItemPanelBounds()
    {
        if (itemViewPanel != null)
            return itemViewPanel.equipEditor.getBounds();
        return null;
    }
    
    /**
     * Looks up the newcomer gift package by its id among the active view's items; returns null
     * when there is no active group or no item group.
     */
    public UiElement findGiftButton()
    {
        if (activeGroup != null)
        {
            MyItemUIGroup itemGroup = activeGroup.getItemGroup();
            if (itemGroup != null)
                return itemGroup.getItemById(GlobalType.NewComerGiftPackage.getId());
        }
        return null;
    }

    /**
     * Returns null unless the active group's item group is an ItemBackPackLayout, the type the
     * patch and prop views pass to setLayout.
     */
    public UiElement findBackpackButton()
    {
        if (activeGroup != null)
        {
            MyItemUIGroup itemGroup = activeGroup.getItemGroup();
            if (itemGroup instanceof ItemBackPackLayout)
                return ((ItemBackPackLayout) itemGroup).getSecondButton();
        }
        return null;
    }

    public UiElement findBackpackSlotButton()
    {
        if (activeGroup != null)
        {
            MyItemUIGroup itemGroup = activeGroup.getItemGroup();
            if (itemGroup instanceof ItemBackPackLayout)
                return ((ItemBackPackLayout) itemGroup).getSelectedItem();
        }
        return null;
    }
}
