/*
 * In-battle overlay for changing one hero's equipment, skills and gems, with three tabs over a
 * shaded dialog background. setHeroType selects whose data HeroItemHelper edits; setShown(true)
 * builds the EquipmentPanel and GemInlayUIView on first show, and setShown(false) writes the
 * edited hero back into the battle through updateHeroArmy. Drawing and touch input go to the
 * equipment view for the Equip and Skill tabs and to the gem view for the Gem tab. equipView and
 * gemView start null, so setShown(true) must run before setHeroType, drawPanel or any touch
 * handler.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.gem.GemInlayUIView;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.equip.EquipmentPanel;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.FightingButton;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.war.battlemode.FightingWar;
import com.brarotra.fantasyland.war.prepare.BasePrepareWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.FlaggedEvent;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class QuickEquipSkillPanel
{
    /**
     * All layout is in unit coordinates derived from MyItemUI.itemSize; with itemSize 10, slotSize
     * is 4, panelWidth is 8·4 + 8·10.8 = 118.4 and panelHeight is 32.4 + 40 = 72.4.
     */
    private static final float slotSize = MyItemUI.itemSize * 0.4f;
    private static final float slotSizeLarge = MyItemUI.itemSize * 1.8f;
    private static final float panelWidth = 8 * slotSize + 8 * MyItemUI.itemSize * 1.08f;
    private static final float panelHeight = MyItemUI.itemSize * 1.08f * 3 + MyItemUI.itemSize * 4;
    /**
     * Centres the panel: with unit width 200 and panelWidth 118.4, panelLeft is 40.8, and
     * rightEdgeX, 100 + 59.2 = 159.2, equals panelLeft plus panelWidth.
     */
    private static final float panelLeft = (UiUtils.getUnitWidth() - panelWidth) / 2;
    private static final float panelTop = (UiUtils.getUnitHeight() - panelHeight) / 2;
    // Right edge of the panel
    private static final float rightEdgeX = UiUtils.getUnitWidth() / 2 + panelWidth * 0.5f;
    /**
     * Just inside the left edge: 40.8 + 4.4 = 45.2 with the numbers above.
     */
    private static final float columnX = panelLeft + slotSize * 1.1f;

    /**
     * Created together with gemView by buildEquipView on the first setShown(true) and null until
     * then.
     */
    EquipmentPanel equipView;

    ButtonGroup buttonGroup;
    
    private ViewTypeButton equipTab;
    private ViewTypeButton skillTab;
    private ViewTypeButton gemTab;

    /**
     * Only recorded by setShown and returned by isVisible; the draw and touch methods here do not
     * consult it.
     */
    private boolean visible;
    
    /**
     * Key used by updateHeroArmy for the scene's army map, its warrior search and the panel map.
     */
    private GlobalType heroType;
    
    /**
     * Starts at Equip and is set back to Equip whenever buildEquipView runs.
     */
    ViewType viewType = ViewType.Equip;
    
    private BattleArmyState fightingScene;
    /**
     * Obtained from the war manager's getItemManager; updateHeroArmy uses it to find, remove and
     * add player hero warriors.
     */
    private WarriorManager battleState;
    private WarManager warManager;
    private Sprite2D background;
    private GemInlayUIView gemView;
    
    public QuickEquipSkillPanel(BattleArmyState fightingScene)
    {
        HeroItemHelper.instance.loadData();

        this.fightingScene = fightingScene;
        warManager = this.fightingScene.getWarManager();
        battleState = warManager.getItemManager();

        // Load Background
        background = new Sprite2D();
        background.setTexture(R.array.altas9_dialog_bk_9);
        background.setSize(panelWidth, panelHeight);
        background.setPosition(UiUtils.scaleWidth(0.5f), UiUtils.scaleHeight(0.5f));

        buttonGroup = new ButtonGroup();

        PulseButton cancelBtn = new PulseButton();
        cancelBtn.setImage(R.array.altas6_cancel, MyItemUI.itemSize * 1.2f, MyItemUI.itemSize * 1.2f);
        cancelBtn.setReleaseListener(new CloseListener(this));
        // Near the top-right corner: with the sample numbers, x = 159.2 − 2 = 157.2 and y =
        // panelTop + 2.
        cancelBtn.setPosition(rightEdgeX - MyItemUI.itemSize * 0.2f, panelTop + MyItemUI.itemSize * 0.2f);
        buttonGroup.addButton(cancelBtn);

        // Tabs are 1.2 itemSize wide and 0.84 itemSize tall, stepping 1.05 × buttonSize to the
        // right; with itemSize 10 the first sits at panelLeft + 11.2 and each next one 12.6
        // further, leaving 0.6 between neighbours.
        float buttonSize = MyItemUI.itemSize * 1.2f;
        float tabLeft = panelLeft + slotSize * 2.8f;
        float tabTop = panelTop + 0.8f * MyItemUI.itemSize;

        equipTab = new ViewTypeButton(this, R.array.altas9_tab_btn_1_9, R.array.altas9_tab_btn_2_9,
                R.array.altas9_tab_equip);
        equipTab.setPosition(tabLeft, tabTop);
        equipTab.setSize(buttonSize, buttonSize * 0.7f);
        equipTab.setReleaseListener(new EquipTabListener(this));

        tabLeft += buttonSize * 1.05f;
        skillTab = new ViewTypeButton(this, R.array.altas9_tab_btn_1_9, R.array.altas9_tab_btn_2_9,
                R.array.altas9_tab_spell);
        skillTab.setPosition(tabLeft, tabTop);
        skillTab.setSize(buttonSize, buttonSize * 0.7f);
        skillTab.setReleaseListener(new SkillTabListener(this));

        tabLeft += buttonSize * 1.05f;
        gemTab = new ViewTypeButton(this, R.array.altas9_tab_btn_1_9, R.array.altas9_tab_btn_2_9,
                R.array.altas9_tab_diamond);
        gemTab.setPosition(tabLeft, tabTop);
        gemTab.setSize(buttonSize, buttonSize * 0.7f);
        gemTab.setReleaseListener(new GemTabListener(this));
    }

    /**
     * Static gate needing no panel: refused below the configured level, in the war tutorial, while
     * setting up a ChampionLayout army, or while fighting a Zombie battle; all other cases are
     * allowed.
     */
    public static boolean canQuickEquip()
    {
        // The casts rely on the game state being a BasePrepareWar whenever isWarSetArmy is true
        // and a FightingWar whenever isWarFighting is true.
        if (DataManager.instance.getLevel() < GameConfig.equipQuickChange)
            return false;
        else if (GameManager.instance.isWarTutorial())
            return false;
        else if (GameManager.instance.isWarSetArmy() && ((BasePrepareWar) GameManager.instance.getState()).getLayoutData().layoutType.equals(PrepareLayoutData$LayoutType.ChampionLayout))
            return false;
        else if (GameManager.instance.isWarFighting() && ((FightingWar) GameManager.instance.getState()).getFightingInfo().type.equals(FightingInfoData$FightingType.Zombie))
            return false;
        return true;
    }

    /**
     * Clears all three tab highlights, highlights the one matching viewType, and releases the view
     * that tab uses (equipView's editors for Equip and Skill, gemView for Gem) before re-enabling
     * the whole button group.
     */
    final void updateViewState()
    {
        skillTab.setActive(false);
        equipTab.setActive(false);
        gemTab.setActive(false);
        switch (viewType)
        {
        case Equip:
            equipTab.setActive(true);
            equipView.releaseEditors();
            break;
        case Skill:
            skillTab.setActive(true);
            equipView.releaseEditors();
            break;
        case Gem:
            gemTab.setActive(true);
            gemView.release();
            break;
        }

        buttonGroup.enableAll();
    }

    /**
     * Resets both editors' selections and empties the equip, skill and gem equipment groups;
     * setShown(true) calls it on every show, after the views exist.
     */
    private void clearSlots()
    {
        equipView.equipEditor.resetSelection();
        equipView.skillEditor.resetSelection();
        equipView.equipGroup.clear();
        equipView.skillGroup.clear();
        equipView.clearSelection();
        
        gemView.equipmentGroup.clear();
        gemView.equipmentGroup.clear();
    }

    /**
     * Runs from setShown(false). The army-map entry for heroType is replaced before the on-field
     * warrior is rebuilt with copyArmy, and any drag on that hero's FightingButton is cancelled at
     * the end.
     */
    final void updateHeroArmy()
    {
        // Remove the hero's old army data
        fightingScene.getArmyMap().remove(heroType);
        // Refresh the army layout data
        fightingScene.getArmyMap().put(heroType, HeroItemHelper.instance.getDataSource().getBattleArmy());

        // Delete the hero currently in the field, and use the new one
        ObjectList heroes = battleState.getPlayerHeroes();
        // With no hero list the warrior swap is skipped, but the army-map update above still
        // stands and the drag is still cancelled.
        if (heroes != null)
        {
            HeroWarrior toBeRemoved = null;
            // Only the first warrior of a matching type is replaced; the loop stops there.
            for (int i = 0, size = heroes.size(); i < size; ++i)
            {
                if (((HeroWarrior) heroes.get(i)).getGlobalType() == heroType)
                {
                    toBeRemoved = (HeroWarrior) heroes.get(i);
                    break;
                }
            }

            if (toBeRemoved != null)
            {
                battleState.removeWarrior(toBeRemoved);

                // Add a new hero (generated by the updated data)
                com.brarotra.fantasyland.battle.armys.HeroUnit newArmy = fightingScene.copyArmy(heroType);
                // The replacement takes the removed warrior's column and row, so the hero keeps
                // its place on the grid.
                newArmy.setPosition(toBeRemoved.getColumn(), toBeRemoved.getRow());
                battleState.addWarrior(newArmy, true);
            }
        }

        // The panel map may have no button for this hero, hence the null check.
        FightingButton fightingButton = (FightingButton) fightingScene.getPanels().get(heroType);
        if (fightingButton != null)
            fightingButton.cancelDrag();
    }

    /**
     * Touches on the panel's buttons stop here and reach neither view. A down event goes to
     * equipView.onTouchScroll on Equip and Skill and to gemView.onRelease on Gem; the view methods
     * do not share the touch phase names, so compare all four touch handlers before changing one.
     */
    public void onTouchDown(float x, float y)
    {
        if (buttonGroup.contains(x, y))
            return;
        switch (viewType)
        {
        case Equip:
        case Skill:
            equipView.onTouchScroll(x, y);
            break;
        case Gem:
            gemView.onRelease(x, y);
            break;
        }
    }

    /**
     * Picks the data HeroItemHelper edits: the player's own data when heroType is the player's
     * army hero, otherwise DataManager's alternate data for that player; both views then release
     * their editors.
     */
    public void setHeroType(GlobalType heroType)
    {
        PlayerData2 player = DataManager.instance.getPlayer();
        if (player.getArmyData().getHeroType() == heroType)
            HeroItemHelper.instance.setDataSource(player);
        else
            HeroItemHelper.instance.setDataSource(DataManager.instance.getAlternateData(player));

        this.heroType = heroType;

        equipView.releaseEditors();
        gemView.release();
    }

    /**
     * Draw order is shade, background, active view, then buttons, so the buttons are drawn last;
     * any viewType other than Gem draws the equipment view.
     */
    public void drawPanel(GL10 gl, float delta)
    {
        CityScreen.beginShade(gl);
        background.render(delta);

        switch (viewType)
        {
        case Gem:
            gemView.draw(gl, delta);
            break;
        default:
            equipView.drawPanel(gl, delta);
            break;
        }

        buttonGroup.render(gl, delta);

        Sprite2D.flush(true);
    }

    /**
     * Hiding writes changes back to the battle; showing builds the views on first use and clears
     * their slots each time.
     */
    public void setShown(boolean visible)
    {
        this.visible = visible;

        if (!visible)
        {
            // On Equip and Skill, equipView.prepareHero receives a RefreshCallback, and
            // updateHeroArmy runs here only when prepareHero returns false; on Gem it always runs
            // here.
            if (viewType != ViewType.Gem)
            {
                if (!equipView.prepareHero(new RefreshCallback(this)))
                    updateHeroArmy();
            }
            else
                updateHeroArmy();
        }
        else
        {
            // The first show builds both views, and buildEquipView ends in updateViewState, which
            // enables the buttons; later shows only re-enable them.
            if (equipView == null)
                buildEquipView();
            else
                buttonGroup.enableAll();
            clearSlots();
        }

        // Show system UI only when visible is false
        EventManager.instance.enqueue(new FlaggedEvent(EventType.ShowSystemUI, !visible));
    }
    
    /**
     * Creates both views and lays them out from the panel constants, then opens the Equip tab.
     * With itemSize 10, the equipment editors use left = panelLeft + 8, top = panelTop + 18 and
     * bottom = top + 23.76.
     */
    public void buildEquipView()
    {
        float left = panelLeft + 2 * slotSize;
        float top = panelTop + slotSizeLarge;
        float bottom = top + 2.2f * MyItemUI.itemSize * 1.08f;
        float right = rightEdgeX - HeroStoreBase.itemSize * 1.7f;

        equipView = new EquipmentPanel();
        float slot2Width = panelWidth * 0.9f;
        equipView.createTopBackground(columnX, top - MyItemUI.itemSize * 0.5f, slot2Width * 0.85f, 1.6f * MyItemUI.itemSize * 1.08f);
        equipView.createBottomBackground(columnX, bottom - MyItemUI.itemSize * 0.7f, slot2Width, 2.65f * MyItemUI.itemSize * 1.08f);
        equipView.createTabs(left, top - MyItemUI.itemSize * 0.4f);
        equipView.createEditors(left, top, bottom, right);
        equipView.createGroups(left, bottom, R.string.systext_inventory, R.string.systext_inventory);

        // The gem controls take a column at panelLeft + slotSize and the pages start one column
        // plus a gap further right; with panelWidth 118.4, gemSize is 23.68 and gemSpace 2.368, so
        // the pages begin 26.048 units after the controls.
        float gemTop = panelTop + MyItemUI.itemSize * 1.5f;
        float contentHeight = panelHeight * 0.75f;
        float gemSize = panelWidth * 0.2f;
        float gemSpace = panelWidth * 0.02f;
        float gemY = panelHeight * 0.06f;
        float gemContentWidth = panelWidth * 0.7f;
        gemView = new GemInlayUIView();
        gemView.initControls(panelLeft + slotSize, gemTop, gemSize, contentHeight);
        gemView.initGemPages(gemSpace, gemY, panelLeft + slotSize + gemSize + gemSpace, gemTop, gemContentWidth, contentHeight);
        // A fresh view always opens on Equip with its tab highlighted and the buttons enabled.
        equipView.switchToEquipTab(null);
        viewType = ViewType.Equip;
        updateViewState();
    }

    /**
     * Move goes to equipView.onTouchMove on Equip and Skill, and to gemView.onPress on Gem.
     */
    public void onTouchMove(float x, float y)
    {
        switch (viewType)
        {
        case Equip:
        case Skill:
            equipView.onTouchMove(x, y);
            break;
        case Gem:
            gemView.onPress(x, y);
            break;
        }
    }
    
    /**
     * Only Equip and Skill react to a release; on the Gem tab it is ignored.
     */
    public void onTouchRelease(float x, float y)
    {
        switch (viewType)
        {
        case Equip:
        case Skill:
            equipView.onTouchUp(x, y);
            break;
        }
    }

    public boolean isVisible()
    {
        return visible;
    }


    /**
     * Drag goes to equipView.onTouchDown on Equip and Skill; the Gem tab ignores it.
     */
    public void onTouchDrag(float x, float y)
    {
        switch (viewType)
        {
        case Equip:
        case Skill:
            equipView.onTouchDown(x, y);
            break;
        }
    }
}
