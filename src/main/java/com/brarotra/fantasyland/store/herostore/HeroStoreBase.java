/*
 * Runs a two-panel hero store screen, with a paged shop grid on top, a paged inventory grid below,
 * and context buttons for the chosen item. show() builds the layout on its first call and only
 * refreshes both grids on later calls. Subclasses supply the grids through layoutShop and
 * layoutInventory, and also refreshData and onItemClick. The touch handlers send input to the two
 * page groups and the button group. A purchase runs from onUseItem through a dialog to
 * onServerResponse and animateItem, and ends in refreshData once the flying icon reaches its
 * inventory slot.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.HeroItemCache;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.PurchaseCountDialog;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.hero.heropanel.HeroPanelBase;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.TurntableOverlay;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.LayeredPanel;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;

public abstract class HeroStoreBase {

    /**
     * These static finals are computed once, when the class is initialised, so
     * WarManager.screenHeight and the MyItemUI and HeroPanelBase sizes must already hold their
     * final values by then.
     */
    public final static float margin = WarManager.screenHeight * 0.04f;
    public final static float topPanelHeight = HeroPanelBase.panelWidth * 1.18f;
    public final static float itemSize = 0.75f * MyItemUI.itemSize;
    public final static float padding = UiUtils.toPixels(10f);
    public final static float sidePadding = MyItemUI.itemSize * 0.19f;

    public final static float gapHeight = MyItemUI.itemSize * 0.45f;

    /**
     * createLayout sets these positions and createButtons reads them, so the buttons can only be
     * built after layout.
     */
    protected float buttonLeft;
    protected float buttonCenterY;
    protected float sellButtonX;
    protected float sellButtonY;

    protected MyItemUIGroupWithPage pageGroup;
    protected UIImage backgroundPanel;

    protected MyItemUIGroupWithPage inventoryGroup;
    protected LayeredPanel bottomBar;

    /**
     * While this is non-null, draw renders it on top of the grids; the subclass's refreshData sets
     * it back to null when the move finishes.
     */
    protected Sprite2D flyingSprite;

    /**
     * The useButton callback acts on selectedItem and the dropButton callback acts on pendingItem,
     * so these two selections are tracked separately.
     */
    protected MyItemUI selectedItem;
    protected MyItemUI pendingItem;

    protected TextButton useButton;
    protected TextButton dropButton;
    protected ButtonGroup buttonGroup = new ButtonGroup();

    protected HeroViewType viewType;

    public HeroStoreBase(HeroViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * The upper shop panel and the lower inventory panel split the height below the title area.
     * Both sit to the right of a strip of width topPanelHeight and span the remaining screen
     * width, minus 2.8%.
     */
    private void createLayout() {
        float padding = UiUtils.toPixels(4f);
        final float FULL_HEIGHT = topPanelHeight;
        final float VERTICAL_LANDHEIGHT = TurntableOverlay.titleHeight + TurntableOverlay.bigGap + WarManager.screenHeight * 0.06f;
        // For example, if 600 px remain after the header, padding and half a lineGap, and
        // lineGap/4 is ignored, each panel is 300 px tall. The shop background is drawn 4 dp
        // shorter than that.
        float panelHeight = (WarManager.screenHeight - VERTICAL_LANDHEIGHT - (TurntableOverlay.lineGap / 2)
                - HeroStoreBase.padding) / 2 - TurntableOverlay.lineGap / 4;
        float panelWidth = WarManager.screenWidth - FULL_HEIGHT - WarManager.screenWidth * 0.028f;

        backgroundPanel = new UIImage();
        backgroundPanel.setImage(R.array.altas9_round_brown_9, panelWidth, panelHeight - padding);
        backgroundPanel.setCenter(panelWidth / 2 + FULL_HEIGHT, panelHeight / 2 + VERTICAL_LANDHEIGHT + padding / 2);

        // Both context buttons share one x position. sellButtonY is 0.6 item sizes above the
        // panel's middle and buttonCenterY is 0.6 below it, so the buttons stack 1.2 item sizes
        // apart.
        buttonLeft = sellButtonX = WarManager.screenWidth * 0.972f - MyItemUI.itemSize * 1.3f;
        sellButtonY = panelHeight / 2 + VERTICAL_LANDHEIGHT - MyItemUI.itemSize * 0.6f - padding;
        buttonCenterY = panelHeight / 2 + VERTICAL_LANDHEIGHT + MyItemUI.itemSize * 0.6f - padding;

        float left = sidePadding + FULL_HEIGHT;
        float top = HeroStoreBase.gapHeight + VERTICAL_LANDHEIGHT + padding;
        layoutShop(left, top, panelWidth, panelHeight - padding);

        bottomBar = new LayeredPanel(R.array.altas15_bk_bottom1);
        bottomBar.setImage(R.array.altas15_bk_bottom2_9, panelWidth, panelHeight);
        bottomBar.setCenter(panelWidth / 2 + FULL_HEIGHT, VERTICAL_LANDHEIGHT + panelHeight + TurntableOverlay.lineGap / 2 + panelHeight / 2);

        // The inventory grid starts below the shop panel and the half line gap, offset by the same
        // gapHeight as the shop grid.
        top = VERTICAL_LANDHEIGHT + panelHeight + TurntableOverlay.lineGap / 2 + HeroStoreBase.gapHeight;
        layoutInventory(left, top, panelWidth, panelHeight);

        // This must come last because the buttons are placed using buttonLeft, buttonCenterY and
        // sellButtonX, which are assigned above.
        createButtons();
    }

    /**
     * Creates the buttons without adding them to buttonGroup; selectItem and selectForSale add
     * them on demand. Each callback re-enables the whole group before acting.
     */
    protected void createButtons() {
        dropButton = TextButton.createBuyButton(buttonLeft, buttonCenterY,
                HeroStoreBase.itemSize, new DragCallback() {
                    @Override
                    public void onEvent(UiEvent event) {
                        buttonGroup.enableAll();
                        onUseItem(pendingItem);
                    }
                });
        useButton = TextButton.createSellButton(sellButtonX, sellButtonY,
                HeroStoreBase.itemSize, new DragCallback() {
                    @Override
                    public void onEvent(UiEvent event) {
                        buttonGroup.enableAll();
                        onItemClick(selectedItem);
                    }
                });
    }

    protected void layoutShop(float left, float top, float width, float height) {
    }

    protected void layoutInventory(float left, float top, float width, float height) {
    }

    protected abstract void refreshData(Record record);

    /**
     * Picks one of three paths for the item: a no-space message when HeroItemHelper reports it
     * full, a count dialog for Prop and ConsumeProps views, and a plain purchase confirmation
     * otherwise. Both dialogs send their result to onServerResponse.
     */
    final void onUseItem(final MyItemUI ui) {
        final int itemId = ui.getItemId();
        if (HeroItemHelper.instance.isFull(itemId)) {
            // The toast cancel and the error message are queued through HandlerActivity.postTask
            // instead of being run on the calling thread.
            HandlerActivity.postTask(new Runnable() {
                @Override
                public void run() {
                    UiUtils.cancelSharedToast();
                    ErrorDialogs.showMessage(R.string.not_enoughspace);
                }
            });
        } else if (viewType == HeroViewType.Prop || viewType == HeroViewType.ConsumeProps) {
            PurchaseCountDialog.showPurchaseDialog(itemId, 0, ui.getItemTag(), true, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject result) {
                    onServerResponse(ui, result);
                }
            });
        } else {
            DialogFlags.confirmPurchase(itemId, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject result) {
                    onServerResponse(ui, result);
                }
            });
        }
    }

    /**
     * Splits the reply handling into two tasks: a UICommandEvent on the event queue that finds the
     * new record and animates it, and a separate HandlerActivity task that cancels the shared
     * toast.
     */
    private void onServerResponse(final MyItemUI ui, final JSONObject result) {
        //Swipe the card on the UI
        EventManager.instance.enqueue(new UICommandEvent() {
            @Override
            public void run() {
                // If the reply has no readable "key", the exception is swallowed and the lookup
                // runs with -1. The animation and the SpendMojo event happen only when a record is
                // found.
                long key = -1;
                try {
                    key = result.getLong("key");
                } catch (Exception e) {
                }
                Record item = DataManager.instance.getRecords().findEffectById(key);
                if (item != null) {
                    animateItem(item, ui);
                    EventManager.instance.post(EventType.SpendMojo);
                }
            }
        });

        HandlerActivity.postTask(new Runnable() {
            @Override
            public void run() {
                UiUtils.cancelSharedToast();
            }
        });
    }

    /**
     * Flies a copy of the clicked item's icon for 0.3 s, from the cell's centre to the slot that
     * the inventory group computes for the record's position. refreshData runs only when the move
     * completes.
     */
    protected void animateItem(final Record item, MyItemUI ui) {
        UIImage image = new UIImage();
        image.setTexture(ui.getView().getConfig().getIconId(), MyItemUI.itemSize);
        Vector2 target = inventoryGroup.getItemGroup().getTargetPosition(item, item.getPos());
        flyingSprite = image.getSprite();
        MoveAction moveAction = new MoveAction();
        moveAction.setStart(ui.getCenterX(), ui.getCenterY());
        moveAction.setEnd(target.x, target.y);
        moveAction.setDuration(0.3f);
        moveAction.setCallback(new DragCallback() {
            @Override
            public void onEvent(UiEvent event) {
                refreshData(item);
            }
        });
        image.addAction(moveAction);
        image.startActions();
    }

    public abstract void onItemClick(MyItemUI ui);

    public void draw(GL10 gl, float deltaTime) {
        if (backgroundPanel != null)
            backgroundPanel.draw(gl, deltaTime);
        if (bottomBar != null)
            bottomBar.draw(gl, deltaTime);

        // These two groups are drawn without a null check, so draw needs show() to have built the
        // layout first.
        pageGroup.draw(gl, deltaTime);
        inventoryGroup.draw(gl, deltaTime);

        if (flyingSprite != null)
            flyingSprite.render(deltaTime);

        buttonGroup.draw(gl, deltaTime);
    }

    /**
     * A press is ignored while any page button or store button is held, while the inventory group
     * is locked, or when it lands on a store button. Otherwise the shop group gets a release and
     * the inventory group gets a press at that point.
     */
    public void onTouchDown(float x, float y) {
        if (pageGroup.isButtonPressed() || inventoryGroup.isButtonPressed() || buttonGroup.isPressed())
            return;

        if (inventoryGroup.getItemGroup().isLocked())
            return;

        if (buttonGroup.contains(x, y))
            return;

        pageGroup.onRelease(x, y);
        inventoryGroup.onPress(x, y);
    }

    public void onTouchMove(float x, float y) {
        if (buttonGroup.isPressed())
            return;

        pageGroup.onDrag(x, y);
        inventoryGroup.onDrag(x, y);
    }

    public void onTouchUp(float x, float y) {
        inventoryGroup.onRelease(x, y);
    }

    public void onTouchFling(float x, float y) {
        inventoryGroup.onHover(x, y);
    }

    /**
     * Hides the context buttons and queues a HeroDataChangeEvent for listeners. The toast is
     * cancelled through a separate HandlerActivity task.
     */
    public void refreshAfterChange() {
        clearButtons();

        EventManager.instance.enqueue(new HeroDataChangeEvent());

        HandlerActivity.postTask(new Runnable() {
            @Override
            public void run() {
                UiUtils.cancelSharedToast();
            }
        });
    }

    /**
     * Removes both buttons from the group and resets them. Removal is applied even when a button
     * is not currently shown.
     */
    public void clearButtons() {
        buttonGroup.remove(dropButton);
        buttonGroup.remove(useButton);

        dropButton.reset();
        useButton.reset();
    }

    /**
     * Always clears existing buttons and any drifted shop items first. The use button is offered
     * only when the item is non-empty and its id is none of the inactive, kind-A or kind-B config
     * types.
     */
    public void selectItem(MyItemUI item) {
        clearButtons();
        pageGroup.getItemGroup().resetDriftItems();
        selectedItem = item;
        if (selectedItem != null && !selectedItem.isEmpty() && !GlobalType.isInactiveType(selectedItem.getItemId())
                && !GlobalType.isConfigKindB(selectedItem.getItemId()) && !GlobalType.isConfigKindA(selectedItem.getItemId()))
            buttonGroup.add(useButton);
    }

    public void show() {
        // A null pageGroup means the layout was never built. Later calls only refresh the existing
        // grids, so the UI objects are created once.
        if (pageGroup == null)
            createLayout();
        else {
            pageGroup.getItemGroup().refresh();
            inventoryGroup.getItemGroup().refresh();
        }
    }

    /**
     * Returns the page that holds the id in this view's cached id list, or -1 if the id is absent
     * or there is no list. For example, with 10 items per page, an id at index 23 gives page 23 /
     * 10 = 2.
     */
    public int indexOf(int id) {
        int itemsPerPage = pageGroup.getItemGroup().getItemsPerPage();
        Integer[] ids = HeroItemCache.instance.getIdsForView(viewType);
        if (ids != null) {
            for (int i = 0; i < ids.length; i++)
                if (ids[i] == id) {
                    return i / itemsPerPage;
                }
        }
        return -1;
    }

    /**
     * Unlike selectItem, this resets drift in the inventory grid, remembers the item for the drop
     * button, and shows that button enabled.
     */
    public void selectForSale(MyItemUI item) {
        clearButtons();

        inventoryGroup.getItemGroup().resetDriftItems();
        pendingItem = item;
        buttonGroup.add(dropButton);
        dropButton.enable();
    }

    public MyItemUIGroupWithPage getPageGroup() {
        return pageGroup;
    }

    public HeroViewType getViewType() {
        return viewType;
    }

    public TextButton getDropButton() {
        return dropButton;
    }
}
