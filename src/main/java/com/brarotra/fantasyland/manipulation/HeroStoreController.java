/*
 * Hero store overlay that keeps one lazily built store page per hero view type and shows whichever
 * the latest ShowHeroView event selects. Drawing, touch moves, touch ups and single taps all go to
 * that active page, and the hero equipment panel is drawn beside it. The equipment panel exists
 * only between start and stop, so draw relies on start having run. On Cancel, the pending
 * selection is submitted, and the game restarts either straight away or once the server responds.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.hero.heropanel.HeroEquipPanel;
import com.brarotra.fantasyland.hero.heropanel.HeroPanelBase;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.store.herostore.HeroStorePage;
import com.brarotra.fantasyland.store.herostore.ShopPage;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;

import javax.microedition.khronos.opengles.GL10;

public class HeroStoreController extends TurntableOverlay
{
    /**
     * The page now receiving input and drawing; it is null when no view type is chosen or the
     * chosen type has no page.
     */
    private HeroStoreBase currentPanel;
    private HeroViewType currentViewType = HeroViewType.None;

    private HeroEquipPanel heroPanel;

    // store
    private HeroStoreBase propPanel;
    private HeroStoreBase equipPanel;
    private HeroStoreBase skillPanel;
    private HeroStoreBase gemPanel;

    public HeroStoreController()
    {
        subscribe(EventType.ShowHeroView);
        subscribe(EventType.Cancel);
        subscribe(EventType.SingleTap);

        // The helper's data source is set here only if data has already loaded, and start later
        // builds the equipment panel from whatever source the helper holds.
        if (DataManager.instance.isLoaded())
            HeroItemHelper.instance.setDataSource(DataManager.instance.getItemData());
    }

    private void clearCurrentPanel()
    {
        currentViewType = HeroViewType.None;
        if (currentPanel == null)
            return;
        // Lets the outgoing page refresh before it is dropped as current; the page itself stays
        // cached in its own field for reuse.
        currentPanel.refreshAfterChange();
        currentPanel = null;
    }

    @Override
    public void start()
    {
        super.start();

        // Built fresh on each start and destroyed in stop, so draw must not run before start.
        heroPanel = new HeroEquipPanel(HeroItemHelper.instance.getDataSource(),HeroViewManipulator.sideMargin, HeroViewManipulator.topOffset, HeroPanelBase.panelWidth, HeroViewManipulator.panelY);
    }

    @Override
    public void onTouchDown(float x, float y, long currentTime)
    {
        if (currentPanel != null)
            currentPanel.onTouchUp(x, y);
    }

    public void setViewType(HeroViewType viewType)
    {
        // Reselecting the type already shown does nothing, so the page is not refreshed and shown
        // again.
        if (currentViewType == viewType)
            return;

        // Resets the type to None first, so a type with no case below leaves nothing shown.
        clearCurrentPanel();
        currentViewType = viewType;

        switch (viewType) {
            case Decoration:
                if (gemPanel == null)
                    gemPanel = new HeroStorePage(viewType);
                currentPanel = gemPanel;
                break;

            case Equip:
                if (equipPanel == null)
                    equipPanel = new HeroStorePage(viewType);
                currentPanel = equipPanel;
                break;

            case Skill:
                if (skillPanel == null)
                    skillPanel = new HeroStorePage(viewType);
                currentPanel = skillPanel;
                break;

            case Prop:
                // For example, if the lab's minimum level for the current city level is 10 and the
                // player is level 8, the cached page becomes a ConsumeProps shop and stays one
                // even after the player levels up.
                if (propPanel == null) {
                    // the page type is chosen once, from the alchemy lab's level requirement
                    if (ItemConfigs.INSTANCE.getConfigOf(GlobalType.alchemy_lab).getMinLevel(DataManager.instance.getCityLevel()) > DataManager.instance.getPlayerLevel())
                        propPanel = new ShopPage(HeroViewType.ConsumeProps);
                    else
                        propPanel = new ShopPage(HeroViewType.Prop);
                }
                currentPanel = propPanel;
                break;
        }

        if (currentPanel != null)
            currentPanel.show();
    }

    @Override
    public void draw(GL10 gl, float dt)
    {
        super.draw(gl, dt);

        // After stop, the view type is null rather than None, so this check covers both before
        // drawing the page and equipment panel.
        if (currentViewType == null || currentViewType == HeroViewType.None)
            return;

        if (currentPanel != null)
            currentPanel.draw(gl, dt);
        heroPanel.draw(gl, dt);
    }

    @Override
    public void stop()
    {
        super.stop();
        // Null differs from every view type, so the next setViewType call always switches and
        // shows a page.
        currentViewType = null;
        heroPanel.destroy();
    }

    @Override
    public void onTouchMove(float x, float y, long currentTime)
    {
        if (currentPanel != null)
            currentPanel.onTouchMove(x, y);
    }

    @Override
    public void onTouchUp(float x, float y, long currentTime)
    {
        if (currentPanel != null)
            currentPanel.onTouchFling(x, y);
    }

    @Override
    public void onEvent(Event event)
    {
        EventType eventType = event.getType();
        switch (eventType)
        {
            case SingleTap:
            {
                PointEvent pointEvent = (PointEvent) event;
                if (currentPanel != null)
                    currentPanel.onTouchDown(pointEvent.getX(), pointEvent.getY());
                break;
            }

            case Cancel:
            {
                // If the selection is submitted, the restart waits for the server response in
                // ExitOnResponse; if it is not, the game restarts at once.
                if (!HeroItemHelper.instance.submitSelection(new ExitOnResponse(this)))
                    GameManager.instance.onStart();
                break;
            }

            case ShowHeroView:
                setViewType(((ShowHeroViewEvent)event).getViewType());
                break;
        }
    }

    public HeroStoreBase getPropPanel() {
        return propPanel;
    }

    public HeroStoreBase getEquipPanel() {
        return equipPanel;
    }

    public HeroStoreBase getSkillPanel() {
        return skillPanel;
    }

    public HeroStoreBase getGemPanel() {
        return gemPanel;
    }
}
