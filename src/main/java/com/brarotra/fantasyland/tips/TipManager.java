/*
 * Drives a guided tip sequence that walks the player through screens to finish one task.
 * createSequence maps a task id to a TipSequence, and show puts a TutorialView inside an
 * OverlayWindow on the active activity, then starts the sequence. It also schedules a
 * TipUpdateTask every 100 ms to tick the current step. Incoming messages go through handleMessage
 * to the sequence, which decides when to stop. clear tears the overlay and timer down whenever a
 * sequence ends, fails or tips are switched off. The static helpers answer which scene, activity
 * or dialog is currently on top, and steps use them to decide whether they apply.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.tutorial.TutorialView;
import com.brarotra.fantasyland.ui.OverlayWindow;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.util.DelayedTask;

/**
 * Navigate the user among pages to complete one task
 */
public class TipManager {
    public static final TipManager INSTANCE = new TipManager();

    /**
     * Package-private so TipUpdateTask can read it; a non-null value is what marks a tip as
     * showing.
     */
    TipSequence sequence;
    private OverlayWindow overlay;
    private DelayedTask timer = new DelayedTask(HandlerActivity.getHandler());
    private TutorialView container;

    private TipManager() {
    }

    /**
     * Returns true only when no managed dialog is open, a scene and an active activity both exist,
     * the scene's class equals activityClass exactly (subclasses do not count), and the active
     * activity is MainActivity.
     */
    public static boolean isActivityShowing(Class activityClass) {
        if (ManagedDialog.getCurrent() != null)
            return false;

        if (SceneManager.instance.getCurrentScene() == null)
            return false;

        Class showingSceneClass = SceneManager.instance.getCurrentScene().getClass();
        // No active activity, e.g. during transitions, means nothing is showing.
        if (HandlerActivity.getActiveActivity() == null)
            return false;
        Class showingActivityClass = HandlerActivity.getActiveActivity().getClass();
        return (showingSceneClass.equals(activityClass)) && showingActivityClass.equals(MainActivity.class);
    }

    /**
     * Unlike isActivityShowing, this compares the active activity itself and ignores the scene; an
     * open managed dialog still makes it false.
     */
    public static boolean isActivityTop(Class activityClass) {
        if (ManagedDialog.getCurrent() != null)
            return  false;
        if (HandlerActivity.getActiveActivity() == null)
            return false;
        return HandlerActivity.getActiveActivity().getClass().equals(activityClass);
    }

    public static boolean isDialogShowing(Class dialogClass) {
        return isSceneOrDialogShowing(null, dialogClass);
    }

    /**
     * The activity check only rejects a non-null activity of another class; a null activityClass
     * or a null active activity lets it pass. The result then depends only on whether the current
     * dialog's class equals dialogClass.
     */
    public static boolean isSceneOrDialogShowing(Class activityClass, Class dialogClass) {
        if (activityClass != null) {
            HandlerActivity activity = HandlerActivity.getActiveActivity();
            if (activity != null && !activity.getClass().equals(activityClass))
                return false;
        }

        ManagedDialog dialog = ManagedDialog.getCurrent();
        if (dialog == null)
            return false;


        return dialog.getClass().equals(dialogClass);
    }

    /**
     * Picks the sequence from the first data value of the task's condition: a building id leads to
     * a building sequence, an id in the prop range leads to a shop item sequence, and any other id
     * falls through to a store sequence. An unknown task gives null.
     */
    private TipSequence createSequenceFromConfig(int taskId) {
        TipSequence sequence = null;
        MainTask task = TaskConfig.instance.getTask(taskId);
        if (task != null) {
            int resourceId = task.getCondition().getFirstData();
            if (GlobalType.isBuildingId(resourceId)) {
                sequence = TipSequence.createBuildingSequence(GlobalType.fromId(resourceId));
            } else if (GlobalType.isPropRange(resourceId)) {
                sequence = TipSequence.createShopItemSequence(resourceId);
            } else {
                sequence = TipSequence.createStoreSequence(resourceId);
            }
        }
        return sequence;
    }

    /**
     * Only the listed task ids have a sequence; any other id returns null, which show ignores.
     */
    public TipSequence createSequence(int taskId) {
        TipSequence sequence;
        switch (taskId) {
            case 148:
                sequence = TipSequence.createBuildingSequence(GlobalType.gold_mine);
                break;

            case 149:
                sequence = TipSequence.createBuildingSequence(GlobalType.crystal_mine);
                break;

            case 308:
                sequence = TipSequence.createUpgradeSequence();
                break;

            case 3:
                sequence = TipSequence.createTrollProduceSequence();
                break;

            case 50:
                sequence = TipSequence.createBarrackProduceSequence();
                break;

            case 249:
                sequence = TipSequence.createBuildingSequence(GlobalType.house);
                break;

            case 147:
                sequence = TipSequence.createEnlargeCitySequence();
                break;

            case 356:
                sequence = TipSequence.createSpeedupSequence();
                break;

            case 169:
                sequence = TipSequence.createAccountSequence();
                break;

            case 304:
                sequence = TipSequence.createFriendSequence();
                break;

            case 325:
                sequence = TipSequence.createVisitSequence();
                break;

            case 131:
                sequence = TipSequence.createCastleLayoutSequence();
                break;

            case 153:
                sequence = TipSequence.createArenaSequence();
                break;

            case 170:
                sequence = TipSequence.createEquipSequence();
                break;

            // These ids take their sequence from the task configuration instead of a fixed
            // mapping.
            case 390:
            case 391:
            case 392:
            case 393:
            case 394:
                sequence = createSequenceFromConfig(taskId);
                break;

            default:
                sequence = null;
                break;
        }
        return sequence;
    }

    /**
     * Does nothing unless a sequence is active. The timer is cancelled first so no tick runs
     * against a sequence that is being removed.
     */
    public void clear() {
        if (sequence != null) {
            timer.cancel();
            if (overlay != null) {
                overlay.clear();
                overlay = null;
            }
            sequence = null;
        }
    }

    /**
     * A sequence that reports it is finished, tips being switched off in the meantime, or any
     * exception while matching all end the tip through clear. This keeps a broken step from
     * leaving the overlay on screen.
     */
    public void handleMessage(final Message msg) {
        if (sequence == null) {
            return;
        }

        try {
            if (sequence.handleMessage(msg) || !DataManager.instance.isTipsEnabled())
                clear();
        } catch (Exception ex) {
            clear();
            ex.printStackTrace();
        }
    }

    public void removeOverlay(View view) {
        if (container != null) {
            view.clearAnimation();
            container.removeView(view);
        }
    }

    public void addOverlay(View view, RelativeLayout.LayoutParams layoutParams) {
        if (container != null)
            container.addView(view, layoutParams);
    }

    public void show(TipSequence newSequence) {
        // Passing the sequence that is already showing does not restart it.
        if (newSequence == null || sequence == newSequence || !DataManager.instance.isTipsEnabled())
            return;

        // The running sequence's current step is reset before clear drops it, so its arrow or
        // highlight does not stay behind.
        if (sequence != null) {
            sequence.exitCurrent();
            clear();
        }

        // The overlay and container are built on whichever activity is active at this moment.
        overlay = new OverlayWindow(HandlerActivity.getActiveActivity());
        container = new TutorialView(HandlerActivity.getActiveActivity());
        overlay.show(container);

        // Periodically update the current step
        timer.schedule(new TipUpdateTask(this), 0L, 100L);
        // A null sequence returns early above, so no overlay or timer is created for it.
        if (newSequence != null) {
            sequence = newSequence;
            // If the first step does not match the current screen, the sequence never starts and
            // everything just created is torn down.
            if (!newSequence.start())
                clear();
        }
    }

    /**
     * INVISIBLE keeps the container's layout while hiding it, unlike GONE.
     */
    public void setHidden(boolean hidden) {
        if (sequence != null) {
            if (hidden)
                container.setVisibility(View.INVISIBLE);
            else
                container.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return sequence != null;
    }

}
