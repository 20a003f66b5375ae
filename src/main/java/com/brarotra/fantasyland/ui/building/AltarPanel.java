/*
 * Builds a city button panel with task, academy, building, hero, shop and back-home buttons. A
 * promote button is added only when DataManager reports a positive promote count. The hero
 * button's frame follows the altar status read from DataManager, and it is rebuilt on each
 * RefreshHeroButton event. When a press ends, the task button shows the item requirement count and
 * is grayed and disabled at zero. Otherwise it is enabled, and its pulse action is either run or
 * run-and-stopped, depending on whether the requirement is enabled.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.b.ItemRequirement;
import com.brarotra.fantasyland.items.buildings.Altar;
import com.brarotra.fantasyland.ui.ProgressPanel;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.actions.Action;

public class AltarPanel extends CityButtonPanel {

    /**
     * Pulse action built from the two task frames. Its target is only set to the task button in
     * the constructor, so it needs that step before it runs.
     */
    private Action taskAction = UiUtils.createPulseAction(R.array.altas1_task, R.array.altas1_task1, 3);

    private ProgressPanel taskButton;
    private ProgressPanel altarButton;

    Altar.Status altarStatus = Altar.Status.Normal;

    public AltarPanel(float baseSize) {
        super(baseSize);

        // Registration is what lets onEventProcessed receive RefreshHeroButton events.
        registerEvent(EventType.RefreshHeroButton);

        // Task
        taskButton = addRowButton(baseSize, R.array.altas1_task, new TasksButtonListener(this));
        taskAction.setTarget(taskButton);

        // Academy
        addRowButton(baseSize, R.array.altas1_acade_button, new ArenaButtonListener2(this));

        // Building
        addSlideButton(baseSize, R.array.altas1_build_button, new BuildingButtonListener2(this));

        // Hero
        altarStatus = Altar.statusOf(DataManager.instance.getAltarInfo());
        // Kept in a field, with altarStatus, so the event handler can swap the frame when the
        // altar status changes.
        altarButton = addSlideButton(baseSize, getHeroButtonRes(altarStatus), new LeaveButtonListener(this));

        // Shop
        addSlideButton(baseSize, R.array.altas1_shop, new StoreButtonListener2(this));

        // Back home
        addSlideButton(baseSize, R.array.altas1_backhome, new ResetButtonListener2(this));

        // Promote
        int promoteCount = DataManager.instance.getPromoteCount();
        if (promoteCount > 0)
            addColumnButton(baseSize, R.array.altas1_promote, new AltarPromoteButtonListener(this));

        // Called after every button is added, so the layout covers the full set, including the
        // optional promote button.
        layoutButtons();
    }

    /**
     * Runs the pulse and stops it at once. endPress uses this when the item requirement is not
     * enabled.
     */
    final void refreshTaskAction() {
        taskAction.run();
        taskAction.stop();
    }

    @Override
    protected void onEventProcessed(Event event) {
        super.onEventProcessed(event);

        if (event.getType() == EventType.RefreshHeroButton) {
            // The event is registered before altarButton is assigned, so the field may still be
            // null when an event is handled.
            if (altarButton != null) {
                altarStatus = Altar.statusOf(DataManager.instance.getAltarInfo());
                altarButton.setFrame(getHeroButtonRes(altarStatus));
            }
        }
    }

    @Override
    public void endPress() {
        super.endPress();
        ItemRequirement itemRequirement = DataManager.instance.getItemRequirement();
        int count = itemRequirement.getCount();
        taskButton.setValue(count);
        // A count of zero leaves the task button disabled and grayed, with its pulse untouched.
        if (count == 0) {
            taskButton.setEnabled(false);
            taskButton.setGrayed(true);
        } else {
            taskButton.setEnabled(true);
            taskButton.setGrayed(false);
            if (itemRequirement.isEnabled())
                taskAction.run();
            else
                refreshTaskAction();
        }
    }
}
