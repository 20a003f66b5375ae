/*
 * Holds the hero editing panel with two tabs, equipment and skills, each pairing a HeroEquipGrid
 * editor with a paged item group. Setup must call createEditors before createGroups, because the
 * groups are laid out over the editors and the inventory button is attached to the equipment
 * group; createTabs must also run before a tab switch. The switch methods set currentGroup and
 * activeTab, which the touch forwarding and drawPanel then use. Each tab switch submits the hero's
 * pending item selection through HeroItemHelper.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.edit.HeroEquipGrid;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.DelayAction;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage$PageButtonPosition;

public class EquipmentPanel
{
    public HeroEquipGrid equipEditor;
    public HeroEquipGrid skillEditor;
    public MyItemUIGroupWithPage equipGroup;
    public MyItemUIGroupWithPage skillGroup;
    /**
     * Points at equipGroup or skillGroup once a switch method has run; it is null before that, and
     * most touch handlers then do nothing.
     */
    public MyItemUIGroupWithPage currentGroup;

    /**
     * Set to one of the two tab sprites by the switch methods; drawPanel renders it directly, so a
     * tab must be chosen before the first draw.
     */
    public Sprite2D activeTab;
    public Sprite2D equipmentTab;

    public Sprite2D abilityTab;

    private UIImage topBackground = new UIImage();
    private UIImage bottomBackground = new UIImage();

    /**
     * Created by createGroups; a tap on it starts an arrange, and its delay action turns it back
     * on.
     */
    TextButton inventoryButton;

    /**
     * Posts the toast-cancelling refresh, then returns whatever HeroItemHelper.submitSelection
     * returns for the given handler.
     */
    public boolean prepareHero(ResponseHandler handler)
    {
        refreshEquipment();
        return HeroItemHelper.instance.submitSelection(handler);
    }

    // QuickEquipSkillPanel calls onTouchMove on the press, onTouchUp on each move and onTouchDown
    // on the lift, so the item is focused, dragged and dropped in that order.
    public void onTouchDown(float x, float y)
    {
        if (currentGroup != null)
            currentGroup.onHover(x, y);
    }

    public void onTouchMove(float x, float y)
    {
        if (currentGroup != null)
            currentGroup.onRelease(x, y);
    }

    public void onTouchUp(float x, float y)
    {
        if (currentGroup != null)
            currentGroup.onDrag(x, y);
    }

    /**
     * Requires a tab to have been chosen first, since currentGroup is used here without a null
     * check.
     */
    public void onTouchScroll(float x, float y)
    {
        currentGroup.onPress(x, y);
    }

    /**
     * Drops the focused item and swap target of both editors.
     */
    public void clearSelection()
    {
        if (equipEditor != null)
            equipEditor.clearSelection();
        if (skillEditor != null)
            skillEditor.clearSelection();
    }

    public void releaseEditors()
    {
        if (equipEditor != null)
            equipEditor.recycle();
        if (skillEditor != null)
            skillEditor.recycle();
    }

    /**
     * Returns false without submitting anything when the skill tab is already shown; otherwise the
     * result is prepareHero's.
     */
    public boolean switchToSkillTab(ResponseHandler handler)
    {
        boolean prepared = false;
        if (currentGroup != skillGroup)
        {
            prepared = prepareHero(handler);
            skillEditor.clearArrows();
            currentGroup = skillGroup;
            activeTab = abilityTab;
        }
        return prepared;
    }

    /**
     * Returns false without submitting anything when the equipment tab is already shown; otherwise
     * the result is prepareHero's.
     */
    public boolean switchToEquipTab(ResponseHandler handler)
    {
        boolean prepared = false;
        if (currentGroup != equipGroup)
        {
            prepared = prepareHero(handler);
            equipEditor.clearArrows();
            currentGroup = equipGroup;
            activeTab = equipmentTab;
        }
        return prepared;
    }

    /**
     * Does nothing before createGroups has made the button.
     */
    public void refreshInventory()
    {
        if (inventoryButton != null)
        {
            inventoryButton.reset();
            inventoryButton.setEnabled(true);
        }
    }

    /**
     * The refresh runs later on the activity's task queue, not inline.
     */
    public void refreshEquipment()
    {
        HandlerActivity.postTask(new RefreshRunnable(this));
    }

    public void createTabs(float left, float top)
    {
        equipmentTab = UiUtils.createDrawable(left, top, HeroStoreBase.margin, R.string.systext_equipment);
        abilityTab = UiUtils.createDrawable(left, top, HeroStoreBase.margin, R.string.systext_ability);
    }

    /**
     * setPosition takes the centre, so half the size is added to the corner: left 10 and width 200
     * give x = 110.
     */
    public void createTopBackground(float left, float top, float width, float height)
    {
        topBackground = new UIImage();
        topBackground.setImage(R.array.altas9_round_brown_9, width, height);
        topBackground.setPosition(width * 0.5f + left, height * 0.5f + top);
    }

    public void createBottomBackground(float left, float top, float width, float height)
    {
        bottomBackground = new UIImage();
        bottomBackground.setImage(R.array.altas9_round_brown_9, width, height);
        bottomBackground.setPosition(width * 0.5f + left, height * 0.5f + top);
    }

    /**
     * rowCount sizes the equipment grid and args the skill grid; both editors must already exist,
     * because each group is laid out over its editor.
     */
    public void createGroups(float left, float top, int rowCount, int args)
    {
        equipGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
        equipGroup.setLayout(left, top, HeroStoreBase.margin, HeroStoreBase.itemSize, rowCount, equipEditor);
        equipGroup.setPageChangeListener(new EquipPageListener(this));
        equipEditor.setItemGroup(equipGroup);

        skillGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
        skillGroup.setLayout(left, top, HeroStoreBase.margin, HeroStoreBase.itemSize, args, skillEditor);
        skillGroup.setPageChangeListener(new SkillPageListener(this));
        skillEditor.setItemGroup(skillGroup);

        createInventoryButton();
    }

    /**
     * Both editors get the same item and button layout and differ only in view type.
     */
    public void createEditors(float left, float top, float scrollWidth, float scrollHeight)
    {
        equipEditor = new HeroEquipGrid(HeroItemHelper.HeroViewType.EquipDecoArtf);
        equipEditor.layoutItems(left, top, scrollWidth, 0.08f, 16);
        equipEditor.layoutButtons(scrollHeight);

        skillEditor = new HeroEquipGrid(HeroItemHelper.HeroViewType.Skill);
        skillEditor.layoutItems(left, top, scrollWidth, 0.08f, 16);
        skillEditor.layoutButtons(scrollHeight);
    }

    /**
     * Draw order is backgrounds, then the active tab, then the current group, so the group is
     * drawn on top.
     */
    public void drawPanel(GL10 gl, float alpha)
    {
        if (topBackground != null)
            topBackground.draw(gl, alpha);
        if (bottomBackground != null)
            bottomBackground.draw(gl, alpha);

        activeTab.render(alpha);
        if (currentGroup != null)
            currentGroup.draw(gl, alpha);
    }

    private void createInventoryButton()
    {
        inventoryButton = new TextButton(R.string.systext_inventory, WarManager.screenHeight * 0.05f, false);
        equipGroup.attachPageControl(inventoryButton);
        inventoryButton.setTapListener(new ArrangeClickListener(this));
        inventoryButton.resetLabel();

        // InventoryClickListener runs when this delay ends, re-enabling the button and hiding the
        // equipment page buttons.
        DelayAction action = new DelayAction(10.0f);
        action.setCallback(new InventoryClickListener(this));
        inventoryButton.addAction(action);
    }
}
