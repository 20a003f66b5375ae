/*
 * Replay-mode overlay. reset lays out the playback, restart, stop, screenshot and share buttons in
 * one row at the bottom, and the warrior-level and army-view buttons near the top. The row is
 * centred on one of three fixed x offsets, chosen from the replay data. setControlsEnabled shows
 * or hides all these buttons together, and the screenshot and share flows use it to keep controls
 * off screen while they run. The tech dialog reads its armies from the replay playback and swaps
 * the sides when the battle manager is mirrored.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.dialog.tech.TechBundles;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.deployment.WarLayoutState;
import com.brarotra.fantasyland.war.layout2.ReplayWarScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.PulseButton;

public class ReplayOverlay extends BattleOverlay
{
    /**
     * Gaps in the row are multiples of buttonSize, which is 1.1 panel paddings.
     */
    public static final float buttonSize = WarManager.panelPadding * 1.1f;
    /**
     * Possible row centres at 35%, 50% and 65% of screen width; reset picks one of them.
     */
    public final static float[] buttonOffsets = {
            WarManager.screenWidth * 0.35f,
            WarManager.screenWidth * 0.5f,
            WarManager.screenWidth * 0.65f,
    };

    private WarReplayData replayData;

    ReplayButton playbackBar;
    private PulseButton restartButton;
    private PulseButton stopButton;
    PulseButton screenshotButton;
    PulseButton shareButton;
    PulseButton armyViewButton;

    int state = 0;

    ReplayWarScene replayManager;

    public ReplayOverlay(ReplayWarScene replayManager)
    {
        super(replayManager.getWarManager());
        this.replayManager = replayManager;
    }

    /**
     * replayData is assigned in reset, so reset must have run before this is called. Share stays
     * hidden whenever playback is over, the same rule reset applies.
     */
    void setControlsEnabled(boolean enabled)
    {
        setButtonVisible(playbackBar, enabled);
        setButtonVisible(restartButton, enabled);
        setButtonVisible(stopButton, enabled);
        setButtonVisible(screenshotButton, enabled);
        setButtonVisible(warriorLevelButton, enabled);
        setButtonVisible(shareButton, enabled && !replayData.isPlaybackOver());
        setButtonVisible(armyViewButton, enabled);
    }

    private void addArmyViewButton()
    {
        // Both side layouts are built once, from the replay armies and info (true gives the left
        // side, false the right), and passed to DoubleEnemyViewListener. The button sits 1.2
        // paddings right of centre, beside the warrior-level button at centre.
        WarReplayData replayData = replayManager.getReplayData();
        BattleLayout leftLayout = WarLayoutState.buildLayout(replayData.getArmy(true), replayData.getInfo(true));
        BattleLayout rightLayout = WarLayoutState.buildLayout(replayData.getArmy(false), replayData.getInfo(false));
        armyViewButton = createButton(WarManager.screenWidth * 0.5f + WarManager.panelPadding * 1.2f, WarManager.panelPadding * 0.5f,
                buttonSize * 0.8f, R.array.altas6_armyview, new DoubleEnemyViewListener(this, leftLayout, rightLayout));
        armyViewButton.setScale(0.8f);
    }

    @Override
    public void reset()
    {
        // super.reset must come first because it clears staticButtons and buttonGroup, so any
        // button added before it would be lost.
        super.reset();

        replayData = replayManager.getReplayData();
        float playBarOffset;
        // Without a castle owner the row is centred on the screen. With one, it goes to the left
        // (35%) or the right (65%) depending on side inversion; for example, width 1000 with an
        // owner and no inversion gives 350.
        if(!replayData.hasCastleOwner())
            playBarOffset = buttonOffsets[1];
        else
            playBarOffset = replayData.isSideInverted() ? buttonOffsets[2] : buttonOffsets[0];

        // Positions relative to centre c, with s as buttonSize: screenshot c-3s, playback c-1.5s,
        // restart c, stop c+1.5s and share c+3s, all at screenHeight-0.6s. For example, c 350 and
        // s 110 give 20, 185, 350, 515 and 680.
        playbackBar = new PlaybackStartAction(this, warManager, buttonGroup,
                playBarOffset - buttonSize * 1.5f, WarManager.screenHeight - buttonSize * 0.6f,
                buttonSize);
        playbackBar.setScale(0.8f);
        // The playback bar is not built by createButton, so it is added to both collections here
        // by hand.
        staticButtons.addChild(playbackBar);
        buttonGroup.add(playbackBar);

        restartButton = createButton(playBarOffset,
                WarManager.screenHeight - buttonSize * 0.6f, buttonSize, R.array.altas6_replay_restart,
                new ReplayRestartListener(this));
        restartButton.setScale(0.8f);

        stopButton = createButton(playBarOffset + buttonSize * 1.5f,
                WarManager.screenHeight - buttonSize * 0.6f, buttonSize, R.array.altas6_replay_stop,
                new ReplayStopListener(this));
        stopButton.setScale(0.8f);

        screenshotButton = createButton(playBarOffset - buttonSize * 3.0f,
                WarManager.screenHeight - buttonSize * 0.6f, buttonSize, R.array.altas1_screenshot,
                new ScreenshotListener(this));
        screenshotButton.setScale(0.8f);

        shareButton = createButton(playBarOffset + buttonSize * 3.0f,
                WarManager.screenHeight - buttonSize * 0.6f, buttonSize, R.array.altas6_war_replay_shared,
                new ShareReplayListener(this));
        shareButton.setScale(0.8f);
        // Hidden from the start when playback is already over.
        setButtonVisible(shareButton, !replayData.isPlaybackOver());

        addWarriorLevelButton(WarManager.screenWidth * 0.5f, WarManager.panelPadding * 0.5f);
        addArmyViewButton();
    }

    @Override
    protected void showBattleDialog()
    {
        // Armies come from the replay's playback data. When the battle manager is mirrored, the
        // right army's slot is passed in the first position.
        BattleData battleData = replayManager.getReplayData().playback;
        if(replayManager.getWarManager().getBattleManager().isMirrored())
            TechBundles.sendTechs(battleData.getRightArmy().getSlot(0), battleData.getLeftArmy().getSlot(0));
        else
            TechBundles.sendTechs(battleData.getLeftArmy().getSlot(0), battleData.getRightArmy().getSlot(0));
    }

    public void hidePlaybackBar()
    {
        // Takes the playback bar out of both collections; setControlsEnabled(true) or a new reset
        // brings it back.
        buttonGroup.remove(playbackBar);
        staticButtons.removeChild(playbackBar);
    }
}
