/*
 * Battle preparation menu whose buttons and behaviour depend on the layout type in the
 * PrepareLayoutData it takes from its BasePrepareWar. reset adds buttons per layout type. The
 * skill panel button opens the war view, the army button refreshes its own texture, and the slide
 * button shows rule text. openWarView applies the layout, trims it to non-empty segments and
 * enqueues a change to a WarViewScene whose view type and subtitle follow the layout type. The
 * package-private listeners keep this scene and call back into its methods and fields.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.prepare.BasePrepareWar;
import com.brarotra.fantasyland.dialog.tech.TechBundles;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

public class PrepareBattleScene extends BaseFightingScene
{
    protected BasePrepareWar prepareWar;
    protected PrepareLayoutData layoutData;

    /**
     * Assigned only in initButtons. updateArmyButton reaches it through the RefreshArmyListener
     * attached to this same button, so it is set whenever that listener runs.
     */
    protected PulseButton armyButton;
    protected PulseButton dragButton;

    public PrepareBattleScene(BattleArmyState armyState, BasePrepareWar battleData)
    {
        super(armyState);
        this.prepareWar = battleData;
        // Cached once here, so a later change of the layout object inside prepareWar is not seen
        // by this scene.
        layoutData = prepareWar.getLayoutData();
    }

    void updateArmyButton()
    {
        // The texture is replaced only when refreshArmy returns true; otherwise the button keeps
        // its current image.
        if (prepareWar.refreshArmy())
        {
            armyButton.setTexture(prepareWar.getButtonArray());
        }
    }

    void openWarView()
    {
        prepareWar.applyLayout();
        // The segments are replaced with the handler's non-empty layouts even when the check below
        // aborts, so the layout stays trimmed on both paths.
        layoutData.layout.setSegments(layoutData.dataHandler.getNonEmptyLayouts());
        // With no army an error message is shown and no scene change happens; the data handler is
        // not cleared on this early return.
        if (layoutData.dataHandler.isEmpty())
        {
            ErrorDialogs.showResMessage(R.string.no_armyinbattle);
            return;
        }

        final WarSceneData sceneData = new WarSceneData();
        // Attack-style layouts map to AttackSetView, AttackForFriend to HelpAttackView and
        // SeawarLayout to SeawarView. Every other type, such as CastleLayout or DefenceForFriend,
        // gets DefenceSetView.
        switch (layoutData.layoutType)
        {
            case SendArmyLayout:
            case AlliLayout:
            case ChampionLayout:
            case FightWithFriend:
            case Multiplayer:
                sceneData.viewType = WarViewScene$WarViewType.AttackSetView;
                break;

            case AttackForFriend:
                sceneData.viewType = WarViewScene$WarViewType.HelpAttackView;
                break;

            case SeawarLayout:
                sceneData.viewType = WarViewScene$WarViewType.SeawarView;
                break;

            default:
                sceneData.viewType = WarViewScene$WarViewType.DefenceSetView;
                break;
        }

        // Only AttackForFriend gets a subtitle, formatted with the name of segment 0 of the
        // trimmed layout; other types leave it unset.
        switch (layoutData.layoutType)
        {
            case AttackForFriend:
                sceneData.subtitle = UiUtils.formatResource(R.string.conquer_helpfriend, layoutData.layout.getSegment(0).getName());
                break;

            default:
                break;
        }
        sceneData.mainLayout = layoutData.layout;
        sceneData.prepareData = layoutData;

        final WarViewScene warViewScene = new WarViewScene(null, null);
        warViewScene.setViewInfo(sceneData);
        // The handler is cleared only after the scene data has taken the layout, just before the
        // scene change is enqueued.
        layoutData.dataHandler.clear();
        EventManager.instance.enqueue(new SceneChangeEvent(warViewScene));
    }

    // Shows the number of non-empty armies as a badge on the given button.
    private void addArmyNumBadge(final PulseButton pulseButton)
    {
        // Counts segments whose army key DataManager does not report as empty; a count of zero
        // adds no badge at all.
        int count = 0;
        for (BattleSegmentLayout layout : layoutData.layout.getSegments())
            if (!DataManager.instance.isEmptyArmy(layout.getKey()))
                count++;

        if (count == 0)
            return;

        // With panelHeight 100 the mark sits at (35, -35). The number group sits at (26.25,
        // -52.5), and the mark image is 50 tall.
        final float offsetY = WarManager.panelHeight * -0.35F;
        final float offsetX = -offsetY;
        final UIImage markImage = new UIImage();
        markImage.setImageByHeight(R.array.altas6_armynum_btn, WarManager.panelHeight * 0.5F);
        markImage.setPosition(offsetX, offsetY);

        // The digit height is 40% of the mark width. For a width of 50 this gives 20, with 30
        // passed as the second size argument.
        final int numTextHeight = (int)(markImage.getWidth() * 0.4F);
        final UIGroup group = new UIGroup();
        LeftAlignedNumberText numberText = new LeftAlignedNumberText(1);
        numberText.setFont(CityScreen.numberAtlas2.getMesh(), numTextHeight, (int)(numTextHeight * 1.5f), numTextHeight);
        numberText.setColor(UiUtils.colorEarth[0], UiUtils.colorEarth[1], UiUtils.colorEarth[2], 1.0f);
        group.setNumberText(numberText);
        group.setNumber(count);
        group.setPosition(offsetX * 0.75F, offsetY * 1.5F);

        pulseButton.addChild(markImage);
        pulseButton.addChild(group);

        group.setAlpha(1.0F);
    }

    @Override
	public void reset()
	{
		// Only the listed types, and only when army view or army switch is enabled, get both the
		// skill panel and army buttons. AttackForFriend always gets the skill panel alone. All
		// other types get just the base reset.
		switch (layoutData.layoutType)
		{
		case CastleLayout:
		case SendArmyLayout:
		case AlliLayout:
		case ChampionLayout:
		case ChampionTopPlayer:
        case FightWithFriend:
		case Multiplayer:
        case SeawarLayout:
		case TiantiLayout:
			if (DataManager.instance.isArmyViewEnabled() || DataManager.instance.isArmySwitchEnabled())
			{
	            // nextY is set before super.reset runs, and it sits one row above the skill panel
	            // row. With startY 0, panelHeight 100 and rowSpacing 80, nextY is 190, the skill
	            // panel top is 110 and the army button top is 30.
	            nextY = startY - WarManager.panelHeight * 0.5f + 3 * rowSpacing;
	            super.reset();
	            initSkillPanel();
	            initButtons();
			}
			else
				super.reset();
			break;

		case AttackForFriend:
			super.reset();
			initSkillPanel();
			break;

		default:
			super.reset();
			break;
		}

		// These are the same three types for which canSkip returns false.
		if (layoutData.layoutType == PrepareLayoutData$LayoutType.AttackForFriend
				|| layoutData.layoutType == PrepareLayoutData$LayoutType.DefenceForFriend
                || layoutData.layoutType == PrepareLayoutData$LayoutType.GambleLayout)
			initSlideButton();

        // canDeploy(-1) returning false hides the clear-army control.
        if (!warManager.getItemManager().canDeploy(-1))
        {
        	this.setClearArmyVisible(false);
        }

        // GambleLayout keeps staticButtons where the base reset put them; the screenshot button is
        // placed at 0.65 of the screen width for every type.
        if (layoutData.layoutType != PrepareLayoutData$LayoutType.GambleLayout)
            staticButtons.setPosition(WarManager.screenWidth * 0.65f, WarManager.panelPadding * 0.5f);

		screenshotButton.setPosition(WarManager.screenWidth * 0.65f, WarManager.panelPadding * 0.5f);
	}

    @Override
    protected void showBattleDialog()
    {
        // Unlike CancelWarScene, this ignores any selection and always sends the techs of the left
        // army's slot 0.
        TechBundles.sendTechs(warManager.getBattleManager().getLeftArmy().getSlot(0), null);
    }

    @Override
    public boolean canSkip()
    {
        // The friend attack, friend defence and gamble layouts cannot be skipped.
        switch (layoutData.layoutType)
        {
            case DefenceForFriend:
            case AttackForFriend:
            case GambleLayout:
                return false;

            default:
                return true;
        }
    }

    @Override
    public boolean isAutoBattle()
    {
        // Castle, conquer and friend defence layouts run as auto battles; all others do not.
        switch (layoutData.layoutType)
        {
            case CastleLayout:
            case ConquerLayout:
            case DefenceForFriend:
                return true;

            default:
                return false;
        }
    }

    @Override
    public void startBattle()
    {
        // The confirm button is taken out of the button group before prepareWar.onFinish runs.
        buttonGroup.remove(confirmButton);
    	prepareWar.onFinish();
    }

	protected void initSkillPanel()
	{
		// This shares its left margin with initButtons, so both buttons line up. The skill panel
		// uses row 2 and the army button row 1.
		final float leftMargin = startX + WarManager.panelHeight * 1.85f;
		final float topMargin = startY - WarManager.panelHeight * 0.5f + 2 * rowSpacing;
		PulseButton pulseButton = addButton(leftMargin, leftMargin + buttonWidth, topMargin, WarManager.panelHeight,
                R.array.altas3_armyview, new StartBattleListener(this));

        // The army count badge is added only for CastleLayout.
        if (layoutData.layoutType == PrepareLayoutData$LayoutType.CastleLayout)
            addArmyNumBadge(pulseButton);

		pulseButton.setScale(0.8f);
	}

    protected void initButtons()
    {
    	final float leftMargin = startX + WarManager.panelHeight * 1.85f;
    	final float topMargin = startY - WarManager.panelHeight * 0.5f + 1 * rowSpacing;
    	// The initial texture comes from the same getButtonArray source that updateArmyButton uses
    	// later.
    	armyButton = addButton(leftMargin, leftMargin + buttonWidth, topMargin, WarManager.panelHeight,
    			prepareWar.getButtonArray(), new RefreshArmyListener(this));
    	armyButton.setScale(0.8F);
    }

	protected void initSlideButton()
	{
    	// With panelPadding 100 the slide button sits at (65, screenHeight - 65) with size 120.
    	// The overlay image is 80% of the button's size and is marked non-touchable, leaving input
    	// to the button under it.
    	final float halfRulerPadding = WarManager.panelPadding * 0.65F;
		dragButton = createButton(halfRulerPadding,
                WarManager.screenHeight - halfRulerPadding, WarManager.panelPadding * 1.2f, R.array.altas6_dragUI, new RuleHelpListener(this));
		UIImage image = new UIImage();
		image.setImage(R.array.altas6_btn_bang, dragButton.getWidth() * 0.8f, dragButton.getHeight() * 0.8f);
		image.setTouchable(false);
		dragButton.addChild(image);
	}
}
