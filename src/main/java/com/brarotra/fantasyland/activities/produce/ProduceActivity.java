/*
 * Screen for producing units in one building: a grid of the building's products, a row of six
 * slots showing how many of the chosen product are selected, a confirm button and a time label.
 * buildProductControls picks the first product through applyProduct, which sets maxCount from free
 * population and the VIP or non-VIP cap. Taps then go through onProductSelected and updateCount,
 * which clamp the count and redraw the slots and time text. currentProduct, selectedCount and
 * maxCount are read by ProduceConfirmListener when confirm is tapped.
 */
package com.brarotra.fantasyland.activities.produce;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.ItemDescriptor;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.fantasyland_cn.uc.R;

public class ProduceActivity extends BasicLayoutActivity {

    private final float marginRatio = 0.25f;
    private final float firstMarginRatio = 0.2f;
    private TextView timeCostText;
    private GridItem selectBoard;
    private ItemDescriptor[] productControls;
    /**
     * Set once the population toast has shown for the current product, so repeated over-limit taps
     * warn only once; applyProduct clears it.
     */
    private boolean hasWarned;
    private final int slotCount = 6;
    private ImageView[] slots = new ImageView[slotCount];
    private ImageView confirmImage;
    private int itemSize;
    private BuildingItem building;
    private boolean isQuickProduce;
    /**
     * True when free population, not the production cap, decides maxCount; only then does clamping
     * show the population toast.
     */
    private boolean isLimited;
    int maxCount;
    /**
     * Starts at -1 and applyProduct resets it to -1, so the next updateCount never returns early
     * on an equal count.
     */
    int selectedCount = -1;
    ItemConfig currentProduct;

    /**
     * Negative counts are ignored, counts above maxCount are clamped, and an unchanged count does
     * nothing. Otherwise slots from the new count on show the add icon and the first count slots
     * show the product image.
     */
    final void updateCount(int count) {
        if (count < 0) {
            return;
        }
        if (count > maxCount) {
            count = maxCount;
            if (isLimited && !hasWarned) {
                showPopulationLimit();
                hasWarned = true;
            }
        }
        if (count == selectedCount) {
            return;
        }
        selectedCount = count;
        // Resetting the later slots first clears slots filled by a larger earlier count.
        for (int i = selectedCount; i < slots.length; ++i) {
            slots[i].setImageResource(R.drawable.add);
            slots[i].setBackgroundResource(R.drawable.lightyellow);
        }

        // With nothing selected, confirm and the time label are hidden and no time is computed.
        if (selectedCount == 0) {
            confirmImage.setVisibility(View.INVISIBLE);
            timeCostText.setVisibility(View.INVISIBLE);
            return;
        }
        confirmImage.setVisibility(View.VISIBLE);
        timeCostText.setVisibility(View.VISIBLE);

        Bitmap bitmap = currentProduct.getBitmap();
        // The slots.length bound keeps a count above six from indexing past the array.
        for (int i = 0; i < selectedCount && i < slots.length; ++i) {
            slots[i].setImageBitmap(bitmap);
            slots[i].setBackgroundResource(R.drawable.lightyellow_pressed);
        }

        // Per-unit value from the building data times the count, e.g. 30 per unit and 3 selected
        // pass 90 to formatMinutesSeconds.
        int base = building.getData().getStockOf(currentProduct.type);
        StringBuilder sb = new StringBuilder();
        // Four HTML non-breaking spaces separate the time from the dark green count/max text, such
        // as 3/10.
        for (int i = 0; i < 4; ++i) {
            sb.append("&nbsp;");
        }
        sb.append(selectedCount);
        sb.append('/');
        sb.append(maxCount);
        String text = UiUtils.formatMinutesSeconds(base * selectedCount) + UiUtils.wrapDarkGreen(sb.toString());
        timeCostText.setText(com.brarotra.framework.ui.UiUtils.toHtml(text));
    }

    /**
     * A tap on another product switches to it and starts at one unit; a tap on the current product
     * adds one, which updateCount clamps. currentProduct must already be set, as
     * buildProductControls does.
     */
    void onProductSelected(final GlobalType type) {
        if (!type.equals(currentProduct.type)) {
            applyProduct(type);
            updateCount(1);
        } else {
            updateCount(selectedCount + 1);
        }
    }

    private ImageView createSlot(LinearLayout parent, int index, DelayedTask delayedTask) {
        ImageView view = new ImageView(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        // Each slot takes itemSize plus 0.25 itemSize on each side, 1.5 itemSize in all; the first
        // slot's left margin is 0.2 instead.
        layoutParams.leftMargin = layoutParams.rightMargin = (int) (marginRatio * itemSize);
        if (index == 0) {
            layoutParams.leftMargin = (int) (firstMarginRatio * itemSize);
        }
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.lightyellow);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setOnClickListener(new PageButtonListener(this, index));
        view.setOnTouchListener(new PageTouchListener(this, delayedTask, index));

        parent.addView(view);
        slots[index] = view;

        return view;
    }

    private void createSlots(LinearLayout parent) {
        // One DelayedTask on the activity handler is shared by all six slot touch listeners.
        DelayedTask delayedTask = new DelayedTask(getHandler());
        for (int i = 0; i < slots.length; ++i) {
            createSlot(parent, i, delayedTask);
        }
    }

    private void createConfirmButton(LinearLayout parent) {
        this.confirmImage = new ImageView(this);
        final float scale = 0.95f;
        int size = (int) (scale * itemSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        // (2 - 0.95) * 0.2 gives a left margin of 0.21 itemSize.
        layoutParams.leftMargin = (int) ((2 - scale) * (firstMarginRatio * itemSize));
        layoutParams.gravity = Gravity.CENTER;
        confirmImage.setLayoutParams(layoutParams);
        confirmImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        confirmImage.setImageResource(R.drawable.button_confirm);
        parent.addView(confirmImage);
        confirmImage.setOnClickListener(new ProduceConfirmListener(this));
    }

    /**
     * With positive per-unit population, maxCount is free population divided by it, e.g. 10 free
     * and 3 per unit give 3; with zero population the previous maxCount is kept. If maxCount is
     * below the VIP or non-VIP cap, isLimited is set; otherwise maxCount becomes the cap.
     */
    private void applyProduct(final GlobalType type) {
        this.currentProduct = ItemConfigs.INSTANCE.getConfigOf(type);
        if (currentProduct.createStats().population > 0) {
            maxCount = DataManager.instance.getFreePopulation() / currentProduct.createStats().population;
        }
        int limit;
        if (isQuickProduce) {
            limit = GameConfig.vipMaxProduct;
        } else {
            limit = GameConfig.nonVipMaxProduce;
        }
        this.isLimited = maxCount < limit;
        if (!isLimited) {
            maxCount = limit;
        }
        // Clears selection state so the caller's following updateCount applies and the population
        // toast can show again for this product.
        selectedCount = -1;
        hasWarned = false;
    }

    final void showPopulationLimit() {
        UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.getString2(R.string.too_many_population), false, 0.05f, false);
    }

    /**
     * Builds one grid control per product of the building's default upgrade and makes the first
     * product current. Products beyond the building's current product list get an upgrade hint
     * naming the product's level plus one.
     */
    private ItemDescriptor[] buildProductControls() {
        TypeInfoListener typeInfoListener = new TypeInfoListener(this);
        TypeTouchListener touchListener = null;
        // Touch handling is attached only when the tutorial is stopped; otherwise touchCallback
        // stays null.
        if (TutorialManager.instance.isStopped()) {
            DelayedTask delayedTask = new DelayedTask(getHandler());
            touchListener = new TypeTouchListener(this, delayedTask);
        }
        BuildingItem buildingItem = getBuilding();
        UpgradeConfig.ProductConfig[] productConfigs = buildingItem.getData().getDefaultUpgrade().products;
        UpgradeConfig.ProductConfig[] currentProducts = buildingItem.getData().getProductConfigs();
        applyProduct(productConfigs[0].type);
        ItemDescriptor[] controls = new ItemDescriptor[productConfigs.length];
        for (int i = 0; i < controls.length; ++i) {
            final GlobalType type = productConfigs[i].type;
            // enabled only decides the upgrade hint; every control is still marked enabled.
            boolean enabled = i < currentProducts.length;
            String extraText = null;
            if (!enabled) {
                extraText = com.brarotra.framework.ui.UiUtils.formatResource(R.string.please_upgrade_building, "" + (ItemConfigs.INSTANCE.getLevelOf(type) + 1));
            }
            controls[i] = ItemDescriptor.create(type, 0, extraText, typeInfoListener);
            controls[i].enabled = true;

            int count = DataManager.instance.getArmy().getSoldierCount(type);
            int additional = DataManager.instance.getProductionQueue().countBuildings(type);
            count += additional;
            // Title is hidden at zero; otherwise it shows owned plus queued, with the queued part
            // in parentheses, e.g. 5 soldiers and 2 queued give 7(2).
            if (count == 0) {
                controls[i].title = null;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(count);
                if (additional > 0) {
                    sb.append('(');
                    sb.append(additional);
                    sb.append(')');
                }
                controls[i].title = sb.toString();
            }
            controls[i].touchCallback = touchListener;
            controls[i].onLongClick = new TypeChangeListener(this);
        }
        return controls;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildingItem buildingItem = getBuilding();

        // Without a building nothing is inflated and the rest of setup is skipped.
        if (buildingItem == null) {
            return;
        }

        inflateContentWithTitle(R.layout.produce_view, buildingItem.getConfig().getName());
        isQuickProduce = DataManager.instance.getUserAccount().isVip();

        selectBoard = (GridItem) findViewById(R.id.products_select_board);
        selectBoard.setSource(new BoardGridProvider(this));
        // Must run before updateCount, since it sets currentProduct and maxCount.
        productControls = buildProductControls();
        selectBoard.fillItems(productControls, 0);

        // Six slots plus the confirm button at about 1.5 itemSize each make 10.5, plus 0.4 spare,
        // so scaleWidth gets 1/10.9.
        itemSize = com.brarotra.framework.ui.UiUtils.scaleWidth(1.0f / (0.4f + 1.5f * (slots.length + 1)));

        LinearLayout configBoard = (LinearLayout) findViewById(R.id.products);
        createSlots(configBoard);
        createConfirmButton(configBoard);

        timeCostText = (TextView) findViewById(R.id.time_cost_text);

        ((ImageView) findViewById(R.id.icon)).setImageResource(buildingItem.getConfig().getIconId());
        ((TextView) findViewById(R.id.level_text)).setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.building_level, Integer.toString(buildingItem.getData().getLevel() + 1)));

        // selectedCount is -1 here, so 0 is applied: every slot shows the add icon and confirm and
        // time are hidden.
        updateCount(0);
    }

    /**
     * Looks the building up lazily and caches it; a null result is not cached, so later calls try
     * again.
     */
    final BuildingItem getBuilding() {
        if (building == null) {
            building = ErrorDialogs.getBuildingItem(this);
        }
        return building;
    }

    /**
     * True when type belongs to a control without extra text, that is a product without the
     * upgrade hint.
     */
    public boolean isProductSelected(GlobalType type) {
        for (ItemDescriptor control : productControls) {
            if (!control.hasExtraText() && control.type.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches column by column, skipping null columns, and returns null when no item has this
     * type.
     */
    public BoardItem findBoardItem(GlobalType type) {
        BoardItem[][] items = (BoardItem[][]) selectBoard.getItems();
        for (BoardItem[] column : items) {
            if (column == null) {
                continue;
            }
            for (BoardItem item : column) {
                if (type.equals(item.getType())) {
                    return item;
                }
            }
        }
        return null;
    }

    public GlobalType getProductType() {
        return currentProduct.type;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public View getConfirmView() {
        return confirmImage;
    }

    public ImageView getSlot(int i) {
        if (i < 0 || i >= slots.length)
            return null;
        return slots[i];
    }
}
