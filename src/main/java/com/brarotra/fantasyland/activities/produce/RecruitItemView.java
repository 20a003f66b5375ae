/*
 * Shows one recruit row: a building with up to two products, low and high, each with a count label
 * and subtract and add buttons. bind attaches new Decrease and Increase runnables and listeners
 * for each product, and all of them write to the shared RecruitItem counts. canAddLow, canAddHigh
 * and updateButtons turn those counts into button states. The runnables call back into them after
 * every step, so the low and high limits stay consistent with each other.
 */
package com.brarotra.fantasyland.activities.produce;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DelayedTask;

class RecruitItemView extends LinearLayout {
    /**
     * Set on each press by IncreaseTouchListener and cleared after IncreaseRunnable's population
     * toast, which limits that toast to once per press.
     */
    boolean populationWarned = false;
    final RecruitListAdapter host;
    private TextView idleText, lowProductText, highProductText, lowCountText, highCountText;
    private ImageView lowSubtractButton, highSubtractButton;
    /**
     * Package-visible because DecreaseRunnable enables them directly after each decrement.
     */
    ImageView lowAddButton, highAddButton;
    private ImageView lowIcon, highIcon, buildingIcon, lockedIcon;
    private View rightPanel;

    /**
     * Inflates the row layout into this LinearLayout and caches its child views. No button does
     * anything until bind attaches listeners.
     */
    RecruitItemView(RecruitListAdapter host) {
        super(host.context);
        this.host = host;
        LayoutInflater li = (LayoutInflater) (host.context).getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.one_key_recruit_item_view, this);

        idleText = (TextView) v.findViewById(R.id.idle_building);
        lowProductText = (TextView) v.findViewById(R.id.product_low);
        highProductText = (TextView) v.findViewById(R.id.product_high);
        lowCountText = (TextView) v.findViewById(R.id.product_low_count);
        highCountText = (TextView) v.findViewById(R.id.product_high_count);
        lowSubtractButton = (ImageView) v.findViewById(R.id.product_low_subtract);
        lowAddButton = (ImageView) v.findViewById(R.id.product_low_add);
        highSubtractButton = (ImageView) v.findViewById(R.id.product_high_subtract);
        highAddButton = (ImageView) v.findViewById(R.id.product_high_add);
        lowIcon = (ImageView) v.findViewById(R.id.product_low_icon);
        highIcon = (ImageView) v.findViewById(R.id.product_high_icon);
        buildingIcon = (ImageView)v.findViewById(R.id.building_icon);
        lockedIcon = (ImageView) v.findViewById(R.id.locked);
        rightPanel = v.findViewById(R.id.right1);
    }

    /**
     * The low product may use every building not taken by high units, where each building holds up
     * to vipMaxProduct units and high units round up to whole buildings.
     */
    final boolean canAddLow(int[] typeCounts, int[] counts) {
        int high = typeCounts.length > 1 ? typeCounts[1] : 0;
        // Example, if vipMaxProduct were 5: counts[0]=3 and high=6 take ceil(1.2)=2 buildings,
        // leaving (3-2)*5=5, so low can grow while typeCounts[0] is below 5.
        return typeCounts[0] < (counts[0] - Math.ceil(high * 1.0 / GameConfig.vipMaxProduct)) * GameConfig.vipMaxProduct;
    }

    /**
     * High units need buildings left over after the low units (rounded up) and are also limited by
     * counts[1]. A single-product row always returns false.
     */
    final boolean canAddHigh(int[] typeCounts, int[] counts) {
        int low = (int) Math.ceil(typeCounts[0] * 1.0 / GameConfig.vipMaxProduct);
        int lowLeft = counts[0] - low;
        if (typeCounts.length <= 1) {
            return false;
        }
        // Example, if vipMaxProduct were 5: typeCounts {7,2} and counts {3,1} give low=ceil(1.4)=2
        // and lowLeft=1, then min(1,1)*5=5, and 2<5 allows an add.
        return lowLeft > 0 && typeCounts[1] < Math.min(lowLeft, counts[1]) * GameConfig.vipMaxProduct;
    }

    /**
     * Combines the overall queue limit with the per-product rules. The high buttons are changed
     * only when the row has two products, so a single-product row leaves them as they were.
     */
    final void updateButtons(RecruitItem rc) {
        int totalInQueue = 0;
        for (int amount : rc.typeCounts) {
            totalInQueue += amount;
        }

        boolean totallyFull = totalInQueue >= rc.totalCount;
        boolean canAddLow = !totallyFull && canAddLow(rc.typeCounts, rc.counts);
        lowAddButton.setEnabled(canAddLow);
        boolean lowCanSubtract = rc.typeCounts[0] > 0;
        lowSubtractButton.setEnabled(lowCanSubtract);

        if (rc.typeCounts.length == 2) {
            boolean canAddHigh = !totallyFull && canAddHigh(rc.typeCounts, rc.counts);
            boolean highCanSubtract = rc.typeCounts[1] > 0;
            highAddButton.setEnabled(canAddHigh);
            highSubtractButton.setEnabled(highCanSubtract);
        }
    }

    /**
     * Fills the row from rc and rebuilds the listeners for each product. Every call creates new
     * DelayedTasks, so each bind replaces the earlier handlers on these buttons.
     */
    public void bind(RecruitItem rc) {
        lockedIcon.setVisibility(View.GONE);
        buildingIcon.setImageBitmap(ItemConfigs.INSTANCE.getConfigOf(rc.type).getBitmap());

        // building amount
        idleText.setText(host.context.getString(R.string.one_key_recruit_Idle) + rc.counts[0]);

        // Parallel arrays indexed by product: slot 0 holds the low views and slot 1 the high
        // views, matching rc.types and rc.typeCounts.
        TextView[] productTexts = new TextView[]{lowProductText, highProductText};
        ImageView[] products = new ImageView[]{lowIcon, highIcon};
        ImageView[][] buttons = new ImageView[][]{{lowSubtractButton, lowAddButton}, {highSubtractButton, highAddButton}};
        TextView[] counters = new TextView[]{lowCountText, highCountText};

        RecruitListener listener = host.listener;
        updateButtons(rc);
        // INVISIBLE rather than GONE keeps the right panel's space, so single-product rows keep
        // the same layout as two-product rows.
        int productCount = rc.typeCounts.length;
        if (productCount == 2)
            rightPanel.setVisibility(View.VISIBLE);
        else
            rightPanel.setVisibility(View.INVISIBLE);

        for (int i = 0; i < productCount; i++) {
            TextView productText = productTexts[i];
            ImageView product = products[i];
            ImageView subtract = buttons[i][0];
            ImageView add = buttons[i][1];
            final GlobalType type = rc.types[i];
            final ItemConfig itemConfig = ItemConfigs.INSTANCE.getConfigOf(rc.types[i]);
            product.setImageBitmap(itemConfig.getBitmap());
            counters[i].setText(Integer.toString(rc.typeCounts[i]));

            // There is only one locked icon for the row, so it shows if either product has no
            // buildings.
            if (rc.counts[i] == 0) {
                lockedIcon.setVisibility(View.VISIBLE);
            }

            Handler handler = HandlerActivity.getHandler();
            DelayedTask delayedSubtract = new DelayedTask(handler);
            // Tap and hold share the same Runnable and DelayedTask per button, so a hold-repeat
            // and its cancel act on the same timer.
            Runnable subtractTask = new DecreaseRunnable(this, rc, i, delayedSubtract, subtract, listener, itemConfig, type, counters, add);
            subtract.setOnClickListener(new DecreaseClickListener(this, subtractTask));
            subtract.setOnTouchListener(new DecreaseTouchListener(this, delayedSubtract, subtractTask));

            DelayedTask delayedAdd = new DelayedTask(handler);
            Runnable addTask = new IncreaseRunnable(this, listener, itemConfig, delayedAdd, rc, i, type, counters);
            add.setOnClickListener(new IncreaseClickListener(this, addTask));
            add.setOnTouchListener(new IncreaseTouchListener(this, delayedAdd, addTask));

            if (rc.typeCounts[i] == 0) {
                subtract.setEnabled(false);
            }

            // A product with no buildings is fully disabled, which overrides the states that
            // updateButtons set earlier.
            if (rc.counts[i] == 0) {
                subtract.setEnabled(false);
                add.setEnabled(false);
            }

            // Shows stock plus queued units, followed by the queued part in green. For example, 10
            // in stock and 3 queued display as 13(3).
            int inStock = DataManager.instance.getStock().getSoldierCount(type);
            int inQueue = DataManager.instance.getProduceQueue().countBuildings(type);
            StringBuilder builder = new StringBuilder();
            builder.append(inStock + inQueue);
            if (inQueue > 0) {
                builder.append(UiUtils.wrapGreen("(" + inQueue + ")"));
            }
            productText.setText(UiUtils.toHtml(builder.toString()));
        }
    }

}
