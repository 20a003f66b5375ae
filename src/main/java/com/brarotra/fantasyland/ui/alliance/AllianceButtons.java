/*
 * Builds and keeps current the button panel for an alliance battle. The constructor first creates
 * an endless scale pulse, then endPress adds the layout, auto, chat, report, optional check and
 * back-home buttons, a status label and a tip button, each wired to a listener that receives this
 * panel. refreshButtons and disableButtons re-read AllianceBattleController.INSTANCE to show or
 * fade buttons and to pick a LayoutState for the layout button. The layout button switches between
 * defaultAction and pulseAction2, and handleTap puts defaultAction back. Subclasses change the
 * button set by overriding endPress and the add methods.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.ui.AnimatedButtonPanel;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.PulseButton;

public class AllianceButtons extends AnimatedButtonPanel
{
    /**
     * checkButton is added only when the logic map is waiting at construction, and refreshButtons
     * drops it again. Callers that go through setButtonEnabled can pass any of these fields,
     * because it ignores null.
     */
    protected PulseButton layoutButton, autoButton, chatButton, reportButton, tipButton, checkButton, backHomeButton;

    protected AllianceThreeLabelButton statusLabel;

    /**
     * The action the layout button had when it was created. handleTap restores it in place of
     * pulseAction2.
     */
    protected Action defaultAction;

    /**
     * Compared with the plan's remaining seconds in refreshButtons. Below 180, the chat button is
     * shown even for a player with no unit on the map.
     */
    private final int minPower = 180;

    /**
     * Endless scale pulse going 0.9, 1.1, 0.9 over two 0.6 steps. It is installed on the layout
     * button while the button is in the layout state.
     */
    protected Action pulseAction2;

    /**
     * Texture size of the panel, reused for every button it adds.
     */
    private float buttonSize;

    public AllianceButtons(float textureStart)
    {
        super(R.array.altas1_arrow_down, R.array.altas1_arrow_up, textureStart);
        // Stored before endPress runs, because endPress reads it through getButtonSize to size
        // every button it adds.
        buttonSize = textureStart;
        // Puts the centre half a button width in from x = 0, and half the panel height short of
        // the viewport height.
        setCenter(buttonWidth * 0.5f, GraphicsContext.getViewportHeight() - getHeight() * 0.5f);

        beginPress();
        RepeatAction action = new RepeatAction();
        ScaleFramesAction subAction = new ScaleFramesAction();
        subAction.setup(new float[] { 0.9f, 1.1f, 0.9f }, new float[] { 0.6f, 0.6f });
        action.setAction(subAction);
        action.setRepeatCount(-1);
        // Must be set before endPress, because addLayoutButton installs pulseAction2 on the new
        // layout button straight away.
        pulseAction2 = action;
        endPress();
    }

    // slides the button right by three of its widths from its start point
    protected static void slideIn(Button button)
    {
        // The start point is the unit width less 0.6 button widths, and the unit height less 0.8
        // button heights. For example, a 100x50 button with a 1000x800 unit starts at (940, 760)
        // and moves to (1240, 760) over 0.3.
        float xx = UiUtils.getUnitWidth() - button.getWidth() * 0.6f;
        float yy = UiUtils.getUnitHeight() - button.getHeight() * 0.8f;
        button.setCenter(xx, yy);
        MoveAction.runOn(button, xx, yy, xx + button.getWidth() * 3f, yy, 0.3f);
    }

    @Override
    public void handleTap()
    {
        // Any tap on the panel first gives the layout button back its original action, so the
        // pulse stops being its action. setAction is called only when the action actually differs.
        if (layoutButton != null && layoutButton.getAction() != defaultAction)
            layoutButton.setAction(defaultAction);

        super.handleTap();
    }

    public void disableButtons()
    {
        // Chat and report are shown and auto is faded. The layout button then goes to the disable
        // state, which also fades it and clears its children.
        setButtonEnabled(true, chatButton);
        setButtonEnabled(true, reportButton);
        setButtonEnabled(false, autoButton);

        applyLayoutState(LayoutState.disable);
    }

    public void refreshButtons()
    {
        // The layout state depends on hasMyUnit, isSeaBattle, canReborn and isSelfLeader, so it is
        // recomputed on every refresh.
        updateLayoutButton();
        updateAutoButton();

        boolean joined = AllianceBattleController.INSTANCE.getLogicMap().hasMyUnit();
        boolean belowPower = AllianceBattleController.INSTANCE.getPlan().getRemainingSeconds() < minPower;
        // Chat shows when the player has a unit, or when fewer than minPower seconds remain. For
        // example, 120 seconds left with no unit shows it, while 300 seconds with no unit fades
        // it.
        boolean canSwitchChat = joined || belowPower;
        setButtonEnabled(canSwitchChat, chatButton);
        setButtonEnabled(joined, reportButton);

        // While the logic map is waiting, the tip button takes the status label's place. Otherwise
        // the label takes the tip's place.
        boolean showTip = AllianceBattleController.INSTANCE.getLogicMap().isWaiting();
        if (tipButton != null)
        {
            if (showTip)
                buttons.addChild(tipButton);
            else
                buttons.removeChild(tipButton);
        }

        if (statusLabel != null)
        {
            if (showTip)
                buttons.removeChild(statusLabel);
            else
                buttons.addChild(statusLabel);
        }

        // Once waiting ends, the check button is removed and set to null. This method never
        // re-adds it.
        if (checkButton != null && !showTip)
        {
            buttons.removeChild(checkButton);
            checkButton = null;
        }
    }

    protected void addBackHomeButton(float textureStart)
    {
        backHomeButton = addSlideButton(textureStart, R.array.altas1_backhome, new AllianceCancelListener(this));
    }

    protected void addReportButton(float textureStart, int textureId)
    {
        reportButton = addSlideButton(textureStart, textureId, new AllianceReportListener(this));
    }

    /**
     * Forwards the three counts to the status label. Nothing happens until addStatusLabel has run.
     */
    public void updateStatus(int count0, int count1, int count2)
    {
        if (statusLabel != null)
            statusLabel.layoutLabels(count0, count1, count2);
    }

    /**
     * disable fades the layout button and clears its actions and children. modify shows it but
     * stops its actions. layout shows it and, only when canReborn is true, restarts pulseAction2
     * and decides whether to add the red arrow hint.
     */
    protected void applyLayoutState(LayoutState state)
    {
        if (layoutButton != null)
        {
            setButtonEnabled(state != LayoutState.disable, layoutButton);
            switch (state)
            {
                case disable:
                    layoutButton.stopActions();
                    layoutButton.clearChildren();
                    break;

                case modify:
                    layoutButton.stopActions();
                    break;

                case layout:
                    if (AllianceBattleController.INSTANCE.canReborn())
                    {
                        if (layoutButton.getAction() != pulseAction2)
                            layoutButton.setAction(pulseAction2);

                        layoutButton.startActions();
                        // The arrow hint is added only when the player has no unit, is not the
                        // leader, and the button reports itself enabled. Otherwise any earlier
                        // children are cleared.
                        if (AllianceBattleController.INSTANCE.getLogicMap().hasMyUnit()
                                || AllianceBattleController.INSTANCE.isSelfLeader() || !layoutButton.isEnabled())
                        {
                            layoutButton.clearChildren();
                        }
                        else
                        {
                            // red arrow hint above the layout button
                            AllianceArrowAnimation animation = new AllianceArrowAnimation();
                            animation.startAnimation(R.array.altas12_arrow_red, 0, -layoutButton.getHeight() * 0.8f, 0,
                                    -layoutButton.getHeight() * 1.1f, layoutButton.getHeight() * 0.5f);
                            layoutButton.addChild(animation);
                            animation.startActions();

                            // Queues an AllianceSetArmyNotify task on HandlerActivity, once each
                            // time the arrow is added.
                            HandlerActivity.postTask(new AllianceSetArmyNotify(this));
                        }
                    }
                    break;

            }
        }
    }

    /**
     * true shows the button and false fades it to 0.5. A null button is skipped, so callers need
     * not know which buttons this panel created.
     */
    protected void setButtonEnabled(boolean enabled, PulseButton button)
    {
        if (button == null)
            return;

        if (enabled)
            button.show();
        else
            button.fadeTo(0.5f);
    }

    protected void addAutoButton(float textureStart)
    {
        // The texture is picked once from isSelfActive here. updateAutoButton keeps it in step
        // afterwards.
        autoButton = addSlideButton(
                textureStart,
                AllianceBattleController.INSTANCE.isSelfActive() ? R.array.altas12_alli_auto_on
                        : R.array.altas12_alli_auto_off, new AllianceAutoFightListener(this));
    }

    protected void addCheckButton(float textureStart, int textureId)
    {
        checkButton = addSlideButton(textureStart, textureId, new AllianceMemberStateListener(this));
    }

    protected void addChatButton(float textureStart, int textureId)
    {
        chatButton = addSlideButton(textureStart, textureId, new AllianceSwitchChatListener(this));
    }

    protected void addLayoutButton(float textureStart, int textureId)
    {
        layoutButton = addSlideButton(textureStart, textureId, new AllianceWarJoinListener(this));
        // defaultAction must be captured before pulseAction2 replaces it, because handleTap relies
        // on it.
        defaultAction = layoutButton.getAction();
        layoutButton.setAction(pulseAction2);
    }

    /**
     * Runs from the constructor after beginPress, once buttonSize is set. Buttons are added in the
     * order of these calls.
     */
    protected void endPress()
    {
        float textureStart = getButtonSize();
        addLayoutButton(textureStart, R.array.altas12_alli_war_layout);
        addAutoButton(textureStart);
        addChatButton(textureStart, R.array.altas12_alliwar_chat);
        addReportButton(textureStart, R.array.altas12_alliwar_report);
        // The check button exists only if the map is already waiting when the panel is built.
        if (AllianceBattleController.INSTANCE.getLogicMap().isWaiting())
            addCheckButton(textureStart, R.array.altas12_check);

        addBackHomeButton(textureStart);

        addStatusLabel();
        addTipButton();
    }

    public void updateAutoButton()
    {
        if (autoButton != null)
        {
            int textureId = AllianceBattleController.INSTANCE.isSelfActive() ? R.array.altas12_alli_auto_on
                    : R.array.altas12_alli_auto_off;
            // The image is reset only when the wanted texture differs from the current one, so
            // repeated refreshes do not reload it.
            if (autoButton.getSprite().getTextureId() != textureId)
                autoButton.setImage(textureId, getButtonSize());
        }
    }

    public void updateLayoutButton()
    {
        if (layoutButton != null)
        {
            // In a normal battle the state is modify when the player has a unit, and layout
            // otherwise. In a sea battle it is layout until a unit is placed, and disable after
            // that.
            if (!AllianceBattleController.INSTANCE.isSeaBattle())
                applyLayoutState(AllianceBattleController.INSTANCE.getLogicMap().hasMyUnit() ? LayoutState.modify : LayoutState.layout);
            else
                applyLayoutState(!AllianceBattleController.INSTANCE.getLogicMap().hasMyUnit() ? LayoutState.layout : LayoutState.disable);
        }
    }

    protected void addStatusLabel()
    {
        statusLabel = new AllianceThreeLabelButton(R.color.text_cyan, R.color.text_dark_green, R.color.text_pink, 4);
        statusLabel.setReleaseListener(new AllianceStatsListener2(this));
        slideIn(statusLabel);
    }

    protected void addTipButton()
    {
        tipButton = new PulseButton();
        // Sized from Node.SIZE rather than from the panel's button size.
        tipButton.setTexture(R.array.altas1_tip, Node.SIZE * 0.8f);
        tipButton.setReleaseListener(new AllianceRecordListener(this));
        slideIn(tipButton);
    }

    protected float getButtonSize()
    {
        return buttonSize;
    }

    public PulseButton getLayoutButton()
    {
        return layoutButton;
    }

    public PulseButton getBackHomeButton()
    {
        return backHomeButton;
    }

    /**
     * The three states that applyLayoutState handles for the layout button.
     */
    static enum LayoutState
    {
        disable, modify, layout
    }
}
