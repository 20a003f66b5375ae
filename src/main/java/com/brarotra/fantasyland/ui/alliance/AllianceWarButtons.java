/*
 * War-mode version of the alliance button panel. Its endPress, run by the base constructor, wires
 * the layout button to RelayClickListener and the report button to KeyClickListener. It also adds
 * an info button, the base set of buttons and a minimap button placed with addRowButton.
 * Leadership then decides what is faded: refreshButtons and updateLayoutButton fade the layout,
 * minimap, info, chat and report buttons for anyone who is not the leader.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.PulseButton;

public class AllianceWarButtons extends AllianceButtons
{
    private PulseButton infoButton, minimapButton;

    /**
     * endPress below runs inside this super call, so every button exists once the constructor
     * returns.
     */
    public AllianceWarButtons(float textureStart)
    {
        super(textureStart);
    }

    private void addMinimapButton(float textureStart)
    {
        // rowCount is raised before addRowButton places the minimap button.
        rowCount++;
        minimapButton = addRowButton(textureStart, R.array.altas12_minimap, new MiniMapClickListener(this));
    }

    private void addInfoButton(float textureStart)
    {
        infoButton = addSlideButton(textureStart, R.array.altas12_info, new AllianceBossInfoListener(this));
    }

    @Override
    public void disableButtons()
    {
        super.disableButtons();
        setButtonEnabled(false, infoButton);
    }

    @Override
    public void refreshButtons()
    {
        // The base refresh runs first, so the leader checks below overwrite its joined and
        // time-based result for chat and report.
        super.refreshButtons();

        boolean isLeader = AllianceBattleController.INSTANCE.isSelfLeader();
        setButtonEnabled(isLeader, minimapButton);
        setButtonEnabled(isLeader, infoButton);
        setButtonEnabled(isLeader, chatButton);
        setButtonEnabled(isLeader, reportButton);
    }

    @Override
    protected void addReportButton(float textureStart, int textureId)
    {
        reportButton = addSlideButton(textureStart, textureId, new KeyClickListener(this));
    }

    @Override
    protected void addLayoutButton(float textureStart, int textureId)
    {
        layoutButton = addSlideButton(textureStart, textureId, new RelayClickListener(this));
        // As in the base class, the original action is kept before the pulse replaces it, so
        // handleTap can restore it.
        defaultAction = layoutButton.getAction();
        layoutButton.setAction(pulseAction2);
    }

    @Override
    protected void endPress()
    {
        float textureStart = getButtonSize();
        addLayoutButton(textureStart, R.array.altas12_alli_war_layout2);
        addInfoButton(textureStart);
        addChatButton(textureStart, R.array.altas12_alliwar_chat2);
        addReportButton(textureStart, R.array.altas12_alliwar_report2);
        addAutoButton(textureStart);
        if (AllianceBattleController.INSTANCE.getLogicMap().isWaiting())
            addCheckButton(textureStart, R.array.altas12_check);

        addBackHomeButton(textureStart);

        addStatusLabel();
        addTipButton();

        addMinimapButton(textureStart);
    }

    @Override
    public void updateLayoutButton()
    {
        // Replaces the base logic entirely. No LayoutState is applied here; the button is simply
        // shown for the leader and faded for everyone else.
        setButtonEnabled(AllianceBattleController.INSTANCE.isSelfLeader(), layoutButton);
    }

    @Override
    protected void addStatusLabel()
    {
        // Uses a different colour set, a last argument of 8 and AllianceStatsListener in place of
        // the base label's settings.
        statusLabel = new AllianceThreeLabelButton(R.color.text_dark_green, R.color.text_light_yellow,
                R.color.text_light_yellow, 8);
        statusLabel.setReleaseListener(new AllianceStatsListener(this));
        slideIn(statusLabel);
    }
}
