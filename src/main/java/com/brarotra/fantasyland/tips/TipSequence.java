/*
 * Holds an ordered list of tip steps and tracks which one is active. The static factories build a
 * fixed chain for each task: arrow steps that point the player at the next button, followed by a
 * final trigger that marks completion. start opens step 0 if it matches, update forwards timer
 * ticks to the current step, and handleMessage jumps to whichever step recognises a message. Its
 * boolean result tells TipManager when to stop: reaching the last step, or a message that no step
 * recognises, ends the sequence.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.activities.tasks.TasksMainActivity;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.dialog.BuildingUpgradeDialog;
import com.brarotra.fantasyland.dialog.PurchaseCountDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;

public class TipSequence {
    /**
     * Order matters: the last entry is never started and only serves as the completion marker that
     * ends the sequence when it matches.
     */
    private final TipTrigger[] steps;
    /**
     * Index of the active step; valid only after start has set it to 0.
     */
    private int currentIndex;

    public TipSequence(TipTrigger[] steps) {
        this.steps = steps;
    }

    /**
     * Points at the building menu, then the building's tab, waits for the city planning scene,
     * points at the button there, and finishes on the building "c" message.
     */
    public static TipSequence createBuildingSequence(GlobalType globalType) {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.building),
                new BuildingTabArrowStep(globalType),
                new ActivityTrigger(CityPlanningScene.class),
                new ButtonArrowStep(),
                new MessageTrigger("building", "c")
        });
    }

    public static TipSequence createStoreSequence(int resourceId) {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.store),
                new StoreArrowStep(resourceId),
                new MessageDialogConfirmStep(MessageDialogConfirmStep.Type.confirm, MainActivity.class, DialogFlags.getPurchaseMessage(resourceId)),
                new MessageTrigger("shop", "buy")
        });
    }

    /**
     * Ends with a timed trigger on the tasks screen instead of a message trigger.
     */
    public static TipSequence createTaskSequence() {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.mainTask),
                new TimeoutTrigger(TasksMainActivity.class, 3.0f)
        });
    }

    public static TipSequence createHeroSequence() {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.hero),
                new HeroEditArrowStep(HeroEditArrowStep.Type.giftPack),
                new MessageTrigger("prop", "use")
        });
    }

    public static TipSequence createShopItemSequence(int resourceId) {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.store),
                new StoreArrowStep(resourceId),
                new ImageArrowStep(PurchaseCountDialog.class),
                new MessageTrigger("shop", "buyItem")
        });
    }

    public static TipSequence createBarrackProduceSequence() {
        return new TipSequence(new TipTrigger[]{
                new ItemWorkingUIArrowStep(ItemWorkingUIArrowStep.Type.produce, GlobalType.barrack, 0),
                new ProduceArrowStep(GlobalType.footman, 5),
                new MessageTrigger("building", "produce")
        });
    }

    public static TipSequence createTrollProduceSequence() {
        return new TipSequence(new TipTrigger[]{
                new ItemWorkingUIArrowStep(ItemWorkingUIArrowStep.Type.produce, GlobalType.barrack, 1),
                new ProduceArrowStep(GlobalType.troll, 5),
                new MessageTrigger("building", "produce")
        });
    }

    public static TipSequence createSpeedupSequence() {
        return new TipSequence(new TipTrigger[]{
                new ItemWorkingUIArrowStep(ItemWorkingUIArrowStep.Type.speedup, GlobalType.barrack, 0),
                new MessageDialogConfirmStep(MessageDialogConfirmStep.Type.confirm, BuildingActivity.class, R.string.confirm_to_speedup),
                new MessageTrigger("building", "speedup")
        });
    }

    public static TipSequence createEnlargeCitySequence() {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.building),
                new BuildingViewArrowStep(),
                new MessageDialogConfirmStep(MessageDialogConfirmStep.Type.confirm, BuildingActivity.class, R.string.dialog_confirm_enlarge_city),
                new MessageTrigger("city", "en_size")
        });
    }

    /**
     * Opens the castle's working UI, waits for the layout scene, then points at the confirm button
     * of a castle layout.
     */
    public static TipSequence createCastleLayoutSequence() {
        return new TipSequence(new TipTrigger[]{
                new ItemWorkingUIArrowStep(ItemWorkingUIArrowStep.Type.produce, GlobalType.castle, 0),
                new ActivityTrigger(PrepareLayoutScene.class),
                new LayoutWaitArrowStep(PrepareLayoutScene.class, PrepareLayoutData$LayoutType.CastleLayout),
                new MessageTrigger("army", "layout_c")
        });
    }

    public static TipSequence createAccountSequence() {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.user),
                new UserInfoActivityArrowStep(UserInfoActivityArrowStep.Type.changeSign),
                new MessageTrigger("account", "upd")
        });
    }

    public static TipSequence createArenaSequence() {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.arena),
                new ArenaArrowStep(),
                new FightButtonArrowStep(),
                new MessageTrigger("arena", "fight")
        });
    }

    public static TipSequence createEquipSequence() {
        return new TipSequence(new TipTrigger[]{
                new ItemWorkingUIArrowStep(ItemWorkingUIArrowStep.Type.check, GlobalType.altar, 0),
                new HeroEditArrowStep(HeroEditArrowStep.Type.equip),
                new MessageTrigger("army", "hero_ce")
        });
    }

    public static TipSequence createFriendSequence() {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.social),
                new FriendsActivityArrowStep(FriendsActivityArrowStep.Type.AddFriend),
                new MessageDialogConfirmStep(MessageDialogConfirmStep.Type.right, FriendsActivity.class,null),
                new MessageTrigger("friend", "add_f")
        });
    }

    public static TipSequence createUpgradeSequence() {
        return new TipSequence(new TipTrigger[]{
                new ItemWorkingUIArrowStep(ItemWorkingUIArrowStep.Type.upgrade, GlobalType.barrack, 0),
                new ImageArrowStep(BuildingUpgradeDialog.class),
                new MessageTrigger("building", "upgrade")
        });
    }

    /**
     * The "cha" message trigger sits in the middle here, so matching it moves to and starts that
     * step instead of ending the sequence. Only the final "steal" trigger ends it.
     */
    public static TipSequence createVisitSequence() {
        return new TipSequence(new TipTrigger[]{
                new MainCityUIArrowStep(MainCityUIArrowStep.Type.social),
                new FriendsActivityArrowStep(FriendsActivityArrowStep.Type.OldCamel),
                new MessageDialogConfirmStep(MessageDialogConfirmStep.Type.confirm, FriendsActivity.class,null),
                new MessageTrigger("visit", "cha"),
                new BuildingInstanceArrowStep(CityVisitingScene.class, GlobalType.footman, true),
                new DialogViewArrowStep(),
                new MessageTrigger("visit", "steal"),
        });
    }

    /**
     * Called by TipUpdateTask with the same 100 ms period the timer uses.
     */
    public void update(long interval) {
        steps[currentIndex].update(interval);
    }

    /**
     * Returns true when the sequence should stop. Later steps are checked first, so the player can
     * skip ahead. Failing that, the current step and then earlier ones are checked, which lets the
     * guide step back when the player leaves the expected screen. Example: with five steps and
     * currentIndex 1, the order is 2, 3, 4, then 1, 0.
     */
    public boolean handleMessage(Message msg) {
        for (int i = currentIndex + 1; i < steps.length; i++) {
            if (steps[i].matches(msg)) {
                return goToStep(i);
            }
        }

        for (int i = currentIndex; i >= 0; i--) {
            if (steps[i].matches(msg))
                return goToStep(i);
        }

        // A message that no step recognises ends the whole sequence.
        return true;
    }

    /**
     * Returns whether the sequence is finished.
     */
    private boolean goToStep(int index) {
        boolean shouldStop = false;
        // The step being left is always reset before moving, so only one step shows its hint at a
        // time.
        if (currentIndex != index) {
            steps[currentIndex].reset();
            // Reaching the last index ends the sequence without starting that step. Example: with
            // five steps, a match at index 4 resets the current step and returns true, so
            // TipManager clears.
            if (index == steps.length - 1) {
                shouldStop = true;
                exitCurrent();
            } else {
                // currentIndex is updated only after the new step has started.
                steps[index].start();
                currentIndex = index;
            }
        } else if (currentIndex >= 0 && steps[currentIndex].isBlocking()){
            steps[currentIndex].reset();
            steps[currentIndex].start();
        }
        return shouldStop;
    }

    /**
     * Returns false when step 0 does not accept an empty Message, and TipManager then discards the
     * sequence. Its what field is 0, so a first step that only matches specific message codes will
     * never start.
     */
    public boolean start() {
        currentIndex = 0;
        if (steps[currentIndex].matches(new Message())) {
            steps[currentIndex].start();
            return true;
        }
        return false;
    }

    /**
     * Resets the current step without moving currentIndex, so its visible hint is removed.
     */
    public void exitCurrent() {
        steps[currentIndex].reset();
    }

    /**
     * True only for a non-empty step list whose first step allows repeating.
     */
    public boolean canShow() {
        return steps != null && steps.length > 0 && steps[0].canRepeat();
    }
}
