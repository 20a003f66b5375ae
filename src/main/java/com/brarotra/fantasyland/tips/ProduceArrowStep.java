/*
 * Arrow step that guides the player through producing count units of a type in the produce
 * activity. Until the type is the product type, updateTarget points at its board item. Then it
 * points at the slot for the count-th unit until enough are selected, and finally at the confirm
 * view, setting state to 1 only in that last phase. canRepeat lets the step come back only while
 * the balance covers the gold for the whole batch.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.produce.ProduceActivity;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;

public class ProduceArrowStep extends ArrowStep {

    private final GlobalType type;
    private final int count;
    private ProduceActivity produceActivity;

    public ProduceArrowStep(GlobalType type, int count) {
        this.type = type;
        this.count = count;
    }

    private ProduceActivity refreshHint() {
        if (TipManager.isActivityTop(ProduceActivity.class)) {
            ProduceActivity activity = (ProduceActivity) HandlerActivity.getActiveActivity();
            // The step applies only once the activity reports this type as selected.
            if (activity.isProductSelected(type))
                return activity;
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long elapsedMillis) {
        updateTarget();
        super.update(elapsedMillis);
    }

    @Override
    public boolean matches(Message msg) {
        return refreshHint() != null;
    }

    @Override
    public void reset() {
        super.reset();
        produceActivity = null;
    }

    @Override
    public boolean canRepeat() {
        ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
        // Example: stats giving 50 gold with count 3 need a balance of at least 150; a type with
        // no config never repeats.
        return config != null && DataManager.instance.getBalance() >= config.createStats().gold * count;
    }

    @Override
    public boolean updateTarget() {
        if (produceActivity == null)
            produceActivity = refreshHint();
        if (produceActivity != null) {
            if (produceActivity.getProductType().equals(type)) {
                if (produceActivity.getSelectedCount() >= count) {
                    focusOn(produceActivity.getConfirmView());
                    state = 1;
                } else {
                    // count - 1 turns the one-based count into a zero-based slot index, so count 3
                    // points at slot 2.
                    focusOn(produceActivity.getSlot(count - 1));
                    state = 0;
                }
            } else {
                focusOn(produceActivity.findBoardItem(type));
                state = 0;
            }
            // Every branch sets a focus, so the method reports a target whenever the activity is
            // cached.
            return true;
        }
        return false;
    }

}
