/*
 * Builds the city's main button panel and keeps its badges current. The constructor adds row,
 * slide and column buttons in a fixed order, some only when a tier, promotion, activity or
 * tutorial state allows them, and ends with layoutButtons. Each endPress re-reads DataManager and
 * local storage to update counts, to start or stop bounce and pulse actions, and to add or remove
 * buttons for promotions, registration and alliance state. A RefreshHeroButton event swaps the
 * hero button's frame to match the altar status.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.DataManager$ActivityType;
import com.brarotra.fantasyland.data.b.ItemRequirement;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.Altar;
import com.brarotra.fantasyland.items.buildings.Altar.Status;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.PvpStatusPanel;
import com.brarotra.fantasyland.ui.ProgressPanel;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.buttons.PulseButton;

public class TownPanel extends CityButtonPanel
{
    /**
     * Static, so these hint switches are shared by every TownPanel; endPress checks them before
     * running the report, promote and daily task animations.
     */
    public static boolean showPromoHint = true;
    public static boolean blinkPromote = true;
    public static boolean showDailyHint = true;
    Action dailyTaskAction;
    private Action allianceHelpAction;
    private ProgressPanel registerButton;
    private ProgressPanel promoteButton;

    ProgressPanel allianceHelpButton;
    /**
     * Cleared whenever endPress starts the task pulse.
     */
    boolean taskDone;

    /**
     * Recomputed at the end of each endPress from whether the backpack holds the newcomer gift
     * package.
     */
    boolean newcomerGift;

    private PulseButton championButton;
    private PulseButton newPromoButton;
    private PulseButton joinAllianceButton;

    Action promoteAction;
    /**
     * Replaced from the altar info in the constructor and on each RefreshHeroButton event.
     */
    Altar.Status altarStatus = Altar.Status.Normal;
    /**
     * Holds the constructor's x and is passed to buttons created after construction.
     */
    private float level;

    private ProgressPanel taskButton;
    private RepeatAction taskAction;
    private ProgressPanel academyButton;
    private ProgressPanel reportButton;
    Action reportAction;
    private ProgressPanel friendsButton;
    private ProgressPanel buildButton;
    private ProgressPanel heroButton;
    private ProgressPanel shopButton;

    public TownPanel(float x, float y)
    {
        super(x);
        this.level = x;
        registerEvent(EventType.RefreshHeroButton);

        taskButton = addRowButton(x, R.array.altas1_task, new TasksMainButtonListener(this));
        // Pulses between the two task frames; its listener is an AutoOpenRunnable for this panel.
        taskAction = UiUtils.createPulseAction(R.array.altas1_task, R.array.altas1_task1, 2);
        taskAction.setTarget(taskButton);
        taskAction.setListener(new AutoOpenRunnable(this));

        academyButton = addRowButton(x, R.array.altas1_acade_button, new ArenaButtonListener(this));
        // animateIn may set championButton, so it must run before the check below: the new-player
        // promotion button is added only when no champion button was created.
        animateIn(x);
        if (championButton == null && DataManager.instance.getNewPlayerPromotion() != null)
            addNewPromoButton(x);

        reportButton = addSlideButton(x, R.array.altas1_report_button, new LettersButtonListener(this));
        reportAction = UiUtils.createBounceAction(-1);
        reportAction.setTarget(reportButton);

        friendsButton = addSlideButton(x, R.array.altas1_firends_button, new FriendsButtonListener(this));
        buildButton = addSlideButton(x, R.array.altas1_build_button, new BuildingButtonListener(this));
        // The hero button's frame depends on the altar status read here.
        altarStatus = Altar.statusOf(DataManager.instance.getAltarInfo());
        heroButton = addSlideButton(x, getHeroButtonRes(altarStatus), new ToggleButtonListener(this));
        shopButton = addSlideButton(x, R.array.altas1_shop, new StoreButtonListener(this));

        if (CityScreen.isTier4Unlocked())
            addChatButton(x);

        // While a tutorial is running, the promote, daily task, register and assistor buttons are
        // not created, which leaves promoteButton, dailyTaskAction and registerButton null;
        // endPress checks for that.
        if (!TutorialManager.instance.isRunning())
            addTaskButtons(x);

        // Runs only after every button has been added.
        layoutButtons();
    }

    /**
     * endPress calls this when tasks exist but the item requirement is not enabled; a missing
     * action is skipped.
     */
    final void resetTask()
    {
        if (taskAction != null)
        {
            taskAction.run();
            taskAction.stop();
        }
    }

    final void openReport()
    {
        HandlerActivity.postTask(new TipShowRunnable(this));
    }

    final void openRanking()
    {
        // getItemRequirement must not return null here, since hasTip is called on it without a
        // check.
        ItemRequirement itemRequirement = DataManager.instance.getItemRequirement();
        if (itemRequirement.hasTip())
            HandlerActivity.postTask(new TipShowAltRunnable(this));
    }

    private void showJoinAlliance()
    {
        // Created once and kept until endPress removes it after the player joins an alliance.
        if (joinAllianceButton == null)
        {
            joinAllianceButton = createButton(level, R.array.altas1_join_alli, new JoinAllianceButtonListener(this));
            // Slides from half a button width inside the right viewport edge to -0.65 of its own
            // width, at the viewport height minus 0.45 of the panel height, over 0.3 s; the
            // alliance help button uses the same path.
            float startX = GraphicsContext.getViewportWidth() - buttonWidth * 0.5f;
            float endX = -joinAllianceButton.getWidth() * 0.65f;
            float y = GraphicsContext.getViewportHeight() - getHeight() * 0.45f;
            MoveAction.runOn(joinAllianceButton, startX, y, endX, y, 0.3f);
        }
    }

    private void updateAllianceHelp(int count)
    {
        // A positive count creates the help button and its bounce once, then updates the number,
        // shows the button and runs the bounce on every call.
        if (count > 0)
        {
            if (allianceHelpButton == null)
            {
                allianceHelpButton = createButton(level, R.array.altas1_alli_help, new SpeedupButtonListener(this));
                float startX = GraphicsContext.getViewportWidth() - buttonWidth * 0.5f;
                float endX = -allianceHelpButton.getWidth() * 0.65f;
                float y = GraphicsContext.getViewportHeight() - getHeight() * 0.45f;
                MoveAction.runOn(allianceHelpButton, startX, y, endX, y, 0.3f);
                allianceHelpAction = UiUtils.createBounceAction(-1);
                allianceHelpAction.setTarget(allianceHelpButton);
            }
            allianceHelpButton.setValue(count);
            allianceHelpButton.setVisible(true);
            allianceHelpAction.run();
        }
        else
        {
            // At zero the button is hidden but kept, so it can be shown again without being
            // recreated.
            if (allianceHelpButton != null)
                allianceHelpButton.setVisible(false);
            if (allianceHelpAction != null)
                allianceHelpAction.stop();
        }
    }

    private void animateIn(float x)
    {
        DataManager$ActivityType atype = DataManager.instance.getActivityType();

        // The champion button needs a Champion or Outstanding activity and a player level of at
        // least the configured victory level; its texture follows the activity type.
        boolean hasEnoughLost = atype == DataManager$ActivityType.Champion || atype == DataManager$ActivityType.Outstanding;
        hasEnoughLost = hasEnoughLost && DataManager.instance.getPlayerLevel() >= ChampionConfig.instance.getVictoryLevel();
        if (hasEnoughLost)
        {
            int textureRes = atype == DataManager$ActivityType.Champion ? R.array.altas1_champion : R.array.altas1_hero;
            championButton = createButton(x, textureRes, new ChampionButtonListener(this));
            slideIn(championButton, getButtonSpacing(), GraphicsContext.scaleHeight(0.5f) - buttonHeight);
        }
    }

    private void addNewPromoButton(float x)
    {
        newPromoButton = createButton(x, R.array.altas1_newpromo, new NewPlayerPromotionButtonListener(this));
        // Uses the same slideIn arguments as the champion button.
        slideIn(newPromoButton, getButtonSpacing(), GraphicsContext.scaleHeight(0.5f) - buttonHeight);
    }

    private void addTaskButtons(float x)
    {
        // The promote button needs tier 2 and at least one pending promotion; otherwise rowIndex
        // is still advanced in its place.
        if (CityScreen.isTier2Unlocked() && DataManager.instance.getPromoteCount() > 0)
        {
            promoteButton = addColumnButton(x, R.array.altas1_promote, new PromoteButtonListener(this));
            promoteAction = UiUtils.createBounceAction(-1);
            promoteAction.setTarget(promoteButton);
        }
        else
            rowIndex++;

        PulseButton dailyTaskButton = addColumnButton(x, R.array.altas1_dailytask, new TasksDailyButtonListener(this));
        dailyTaskAction = UiUtils.createBounceAction(-1);
        dailyTaskAction.setTarget(dailyTaskButton);
        // The daily task button and its bounce always exist once this runs, but the button is
        // visible only after tier 4 is unlocked.
        dailyTaskButton.setVisible(CityScreen.isTier4Unlocked());

        // Unregistered players get the register button; registered ones may get the assistor
        // button instead, which endPress also adds once registration happens.
        if (!DataManager.instance.isRegistered())
            registerButton = addColumnButton(x, R.array.altas1_register, new UserRegisterButtonListener(this));
        else
            addAssistorButton(x);
    }

    private void addAssistorButton(float x)
    {
        // Only players below level 35 get the assistor button.
        if (DataManager.instance.getPlayerLevel() < 35)
            addColumnButton(x, R.array.altas1_assistor, new AssistorButtonListener(this));
    }

    @Override
    protected void onEventProcessed(Event event)
    {
        super.onEventProcessed(event);
        if (event.getType() == EventType.RefreshHeroButton && heroButton != null)
        {
            // The frame is refreshed from freshly read altar info each time the event is
            // processed.
            altarStatus = Altar.statusOf(DataManager.instance.getAltarInfo());
            heroButton.setFrame(getHeroButtonRes(altarStatus));
        }
    }

    @Override
    protected ProgressPanel createButton(float level, int textureRes, DragCallback listener)
    {
        ProgressPanel button;
        // The academy texture gets a PvpStatusPanel, which is set up and added to buttons here
        // instead of in the superclass; every other texture uses the superclass button.
        if (textureRes == R.array.altas1_acade_button)
        {
            button = new PvpStatusPanel();
            setupButton(button, level, textureRes, listener);
            buttons.addChild(button);
        }
        else
            button = super.createButton(level, textureRes, listener);
        return button;
    }

    @Override
    public void endPress()
    {
        super.endPress();

        // reportButton, taskButton, friendsButton and academyButton are always created by the
        // constructor, so they are used here without null checks.
        int unreadCount = LocalStorageManager.INSTANCE.getUnreadCount();
        reportButton.setValue(unreadCount);

        // The report bounce runs only when there are unread letters and the shared hint flag is
        // set.
        if (reportAction != null && showPromoHint && unreadCount > 0)
            reportAction.run();

        // dailyTaskAction is null when a tutorial was running at construction.
        if (dailyTaskAction != null && showDailyHint && DataManager.instance.getDailyTaskData().hasClaimable())
            dailyTaskAction.run();

        ItemRequirement itemRequirement = DataManager.instance.getItemRequirement();
        int taskCount = DataManager.instance.getItemRequirement().getCount();
        taskButton.setValue(taskCount);
        // With no tasks the count badge is hidden and the button forced visible; with tasks the
        // badge shows, and the pulse runs only while the requirement is enabled, otherwise
        // resetTask is called.
        if (taskCount == 0)
        {
            taskButton.setCountVisible(false);
            taskButton.setVisible(true);
        }
        else
        {
            taskButton.setCountVisible(true);
            if (taskAction != null)
            {
                if (itemRequirement.isEnabled())
                {
                    taskAction.run();
                    taskDone = false;
                }
                else
                    resetTask();
            }
        }

        int tipCount = DataManager.instance.getFriendData().getRequestCount();
        friendsButton.setValue(tipCount);

        if (promoteButton != null)
        {
            int promoteCount = DataManager.instance.getPromoteCount();
            promoteButton.setValue(promoteCount);
            if (promoteAction != null)
            {
                // Once the promote count drops to 0, the button is removed and the field cleared,
                // so later calls skip this block; endPress never recreates it.
                if (promoteCount == 0)
                {
                    promoteAction.stop();
                    buttons.removeChild(promoteButton);
                    promoteButton = null;
                }
                else if (blinkPromote)
                    promoteAction.run();
            }
        }

        // The new-player promotion button is removed once the promotion data is gone.
        if (newPromoButton != null && DataManager.instance.getNewPlayerPromotion() == null)
            buttons.removeChild(newPromoButton);

        // When registration happens after construction, the register button is removed, rowIndex
        // steps back by one and the assistor button is offered in its place, with the stored level
        // as its x value.
        if (DataManager.instance.isRegistered() && registerButton != null)
        {
            buttons.removeChild(registerButton);
            registerButton = null;
            rowIndex--;
            addAssistorButton(level);
        }

        if (DataManager.instance.getAcademyData() != null)
            academyButton.highlight();

        // Alliance members lose the join button and see the help count; players outside an
        // alliance get the join button from level 8.
        if (DataManager.instance.isInAlliance())
        {
            if (joinAllianceButton != null)
            {
                buttons.removeChild(joinAllianceButton);
                joinAllianceButton = null;
            }
            int helpCount = DataManager.instance.getAllianceHelp().count;
            updateAllianceHelp(helpCount);
        }
        else if (DataManager.instance.getPlayerLevel() >= 8)
            showJoinAlliance();

        newcomerGift = DataManager.instance.getBackpack().hasItem(GlobalType.NewComerGiftPackage.getId());
    }

    /**
     * These getters return the ProgressPanel fields through their PulseButton type.
     */
    public PulseButton getBuildButton()
    {
        return buildButton;
    }

    public PulseButton getAcademyButton()
    {
        return academyButton;
    }

    public PulseButton getTaskButton()
    {
        return taskButton;
    }

    public PulseButton getFriendsButton()
    {
        return friendsButton;
    }

    public PulseButton getHeroButton()
    {
        return heroButton;
    }

    public PulseButton getShopButton()
    {
        return shopButton;
    }
}
