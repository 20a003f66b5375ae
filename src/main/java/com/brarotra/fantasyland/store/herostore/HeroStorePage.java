/*
 * Concrete store page that fills the shop panel with a ShopItemGrid and the inventory panel with a
 * SkillShopGrid. It adds three more buttons: repair/charge, upgrade and reborn. selectItem extends
 * the base choice of buttons so that, beyond the use button, it adds at most one of these three
 * for the chosen item. Every completed action queues a UICommandEvent that calls show() and
 * refreshAfterChange, which redraws both grids and hides the buttons until the user chooses again.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.RewardTable;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.equip.FixEquipDialog;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage$PageButtonPosition;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

import org.json.JSONObject;

public class HeroStorePage extends HeroStoreBase {

    ShopItemGrid itemList;
    SkillShopGrid inventoryList;

    /**
     * mainButton is built for every view, but sellButton and rebornButton exist only for Equip and
     * Decoration views and stay null otherwise. This is why clearButtons checks them for null.
     */
    private TextButton mainButton;
    private TextButton sellButton;
    private TextButton rebornButton;

    public HeroStorePage(HeroViewType viewType) {
        super(viewType);
    }

    /**
     * Once the repair or charge request returns, the queued task refreshes that item's inventory
     * cell and reselects it so the buttons match its new state. It then posts SpendMojo.
     */
    private void showItemDialog(final LayoutBounds layout) {
        FixEquipDialog.fixEquip(layout, new ResponseHandler() {
            @Override
            public void onResponse(JSONObject result) {
                EventManager.instance.enqueue(new UICommandEvent() {
                    @Override
                    public void run() {
                        inventoryList.refreshItemWithId(layout.getItemId());
                        selectItem(layout);

                        EventManager.instance.post(EventType.SpendMojo);
                    }
                });
            }
        });
    }

    @Override
    protected void createButtons() {
        super.createButtons();

        // The same slot holds a charge or a fix button, depending on whether this is the Skill
        // view.
        mainButton = TextButton.createChargeOrFixButton(viewType == HeroViewType.Skill,
                buttonLeft, buttonCenterY, HeroStoreBase.itemSize, new DragCallback() {
                    @Override
                    public void onEvent(UiEvent event) {
                        buttonGroup.enableAll();
                        // This cast assumes every item selected on this page is a LayoutBounds.
                        showItemDialog((LayoutBounds) selectedItem);
                    }
                });

        if (viewType == HeroViewType.Equip || viewType == HeroViewType.Decoration) {
            sellButton = TextButton.createUpgradeButton(viewType.equals(HeroViewType.Skill),
                    buttonLeft, buttonCenterY, HeroStoreBase.itemSize, new DragCallback() {
                        @Override
                        public void onEvent(UiEvent event) {
                            buttonGroup.enableAll();
                            if (selectedItem != null) {
                                // Read before the action starts, because the action can change the
                                // records. The result decides whether another HeroDataChangeEvent
                                // is queued afterwards.
                                final boolean wasEquipped = DataManager.instance.getRecords().hasId(selectedItem.getItemKey());
                                // Only ids in the hero range start the upgrade action; for any
                                // other item a press just re-enables the buttons.
                                if (GlobalType.isHeroIdRange(selectedItem.getItemId()))
                                    DialogFlags.startItemAction(selectedItem, new Runnable() {
                                        @Override
                                        public void run() {
                                            EventManager.instance.post(EventType.SpendMojo);

                                            EventManager.instance.enqueue(new UICommandEvent() {
                                                @Override
                                                public void run() {
                                                    // Because the layout already exists, show() only
                                                    // refreshes both grids. refreshAfterChange then
                                                    // hides the buttons and queues a
                                                    // HeroDataChangeEvent.
                                                    show();
                                                    refreshAfterChange();
                                                }
                                            });

                                            // update lifecards if needed
                                            if (wasEquipped) {
                                                // This second HeroDataChangeEvent is queued only for
                                                // an item whose key was in the records before the
                                                // action.
                                                EventManager.instance.enqueue(new HeroDataChangeEvent());
                                            }
                                        }
                                    });
                            }
                        }
                    });

            rebornButton = TextButton.createTextButton(R.string.reborn, buttonLeft, buttonCenterY,
                    HeroStoreBase.itemSize, new DragCallback() {
                        @Override
                        public void onEvent(UiEvent event) {
                            buttonGroup.enableAll();
                            if (selectedItem != null) {
                                final boolean wasEquipped = DataManager.instance.getRecords().hasId(selectedItem.getItemKey());

                                // Same flow as the upgrade button, except that dismantling does
                                // not post SpendMojo.
                                DialogFlags.startItemDismantle(selectedItem, new Runnable() {
                                    @Override
                                    public void run() {
                                        EventManager.instance.enqueue(new UICommandEvent() {
                                            @Override
                                            public void run() {
                                                show();
                                                refreshAfterChange();
                                            }
                                        });

                                        // update lifecards if needed
                                        if (wasEquipped) {
                                            EventManager.instance.enqueue(new HeroDataChangeEvent());
                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }

    @Override
    protected void layoutShop(float left, float top, float width, float height) {
        itemList = new ShopItemGrid(this);
        itemList.layoutItems(left, top, 0.1f, 0.1f, 10);

        pageGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
        pageGroup.setLayout(left, top, HeroStoreBase.margin, HeroStoreBase.itemSize, R.string.systext_shop, itemList);
        // Turning a shop page hides the context buttons, because they belong to an item that may
        // no longer be shown.
        pageGroup.setPageChangeListener(new DragCallback() {
            @Override
            public void onEvent(UiEvent event) {
                refreshAfterChange();
            }
        });
    }

    /**
     * Called when the flying icon lands. It hides the buttons, updates and reloads the inventory
     * cell, and stops drawing the sprite. It then puts the shop focus on the matching item.
     */
    @Override
    protected void refreshData(Record record) {
        refreshAfterChange();
        inventoryList.refreshItem(record);
        inventoryList.reload();
        flyingSprite = null;
        itemList.setFocus(itemList.getItemById(record.getId()));
    }

    /**
     * Refuses items whose LifeRecord rank is not 0: the item is sent back to its origin, the
     * buttons are hidden, and an error message is shown. Other items go to a confirmation dialog
     * that reports back to an ItemRequestListener.
     */
    @Override
    public void onItemClick(final MyItemUI ui) {
        // The cast requires the item data to be a LifeRecord or null.
        final LifeRecord record = (LifeRecord) ui.getItemData();
        if (record != null && record.getRank() != 0) {
            EventManager.instance.enqueue(new UICommandEvent() {
                @Override
                public void run() {
                    if (ui != null) {
                        ui.returnToOrigin();
                    }
                    refreshAfterChange();
                }
            });
            HandlerActivity.postTask(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogs.showTwoResMessages(R.string.notify, R.string.sell_equip_error);
                }
            });
        } else {
            DialogFlags.confirmItemAction(ui, new ItemRequestListener(this, ui));
        }
    }

    @Override
    public void clearButtons() {
        super.clearButtons();

        buttonGroup.remove(mainButton);

        if (sellButton != null)
            buttonGroup.remove(sellButton);
        if (rebornButton != null)
            buttonGroup.remove(rebornButton);
    }

    @Override
    protected void layoutInventory(float left, float top, float width, float height) {
        inventoryList = new SkillShopGrid(this);
        inventoryList.layoutItems(left, top, 0.08f, 0.08f, 16);

        inventoryGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
        inventoryGroup.setLayout(left, top, HeroStoreBase.margin, HeroStoreBase.itemSize, R.string.systext_inventory, inventoryList);
        inventoryGroup.setPageChangeListener(new DragCallback() {
            @Override
            public void onEvent(UiEvent event) {
                refreshAfterChange();
            }
        });

        // The grid keeps a reference back to the group that wraps it.
        inventoryList.setItemGroup(inventoryGroup);
    }

    /**
     * After the base decides on the use button, empty and inactive items stop here. Otherwise the
     * item gets mainButton when isEmpty2 holds, the reborn button when it has a RewardTable entry,
     * or else the upgrade button if the rules below allow it.
     */
    @Override
    public void selectItem(MyItemUI item) {
        super.selectItem(item);

        if (item.isEmpty() || GlobalType.isInactiveType(item.getItemId()))
            return;

        LayoutBounds layoutBounds = (LayoutBounds) item;
        if (layoutBounds.isEmpty2())
            buttonGroup.add(mainButton);
        else {
            int id = layoutBounds.getItemId();
            if (GlobalType.isHeroIdRange(id)) {
                if (RewardTable.instance.getEntry(id) != null)
                    buttonGroup.add(rebornButton);
                else {
                    // An upgrade is offered only below max level, when a next id exists (-1 means
                    // none), when the store does not already hold that id, and when the next
                    // item's level is within the player's level. For example, a level-20 player is
                    // not offered a next item of level 25.
                    if (!WarConfigManager.instance.getEntry(id).isMaxLevel()) {
                        int nextId = ItemMiscManager.instance.getNextItem(id);
                        if (nextId != -1 && !HeroItemHelper.instance.getItemStore().hasItem(nextId)
                                && WarConfigManager.instance.getEntry(nextId).getLevel() <= DataManager.instance.getLevel())
                            buttonGroup.add(sellButton);
                    }
                }
            }
        }
    }
}
