/*
 * Drives the preparation screen of a gamble match. start sets the background and registers a
 * GambleResultHandler bound to this state. createOverlay builds the menu from the gamble layout's
 * per-type levels, and setupArmies creates the player's side. Finishing the setup, a timeout and a
 * confirmed exit each show the shared dice waiting dialog before calling GambleManager
 * (submitArmy, fold or stopGamble). The registered handler hides that dialog when a result comes.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.GambleLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.WaitingDialogManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.fightingscene.menu.GambleMenu;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

import java.util.HashMap;
import java.util.Map;

public class GambleWarState extends BasePrepareWar
{
	/**
	 * Shared with GambleResultHandler, which hides and nulls it; showGambleDialog reuses it only
	 * while it is still set.
	 */
	WaitingDialogManager dialog;

	public GambleWarState(WarManager warManager, PrepareLayoutData layoutData)
	{
		super(warManager, layoutData);
		subscribe(EventType.GambleTimeout);
		subscribe(EventType.GambleExit);
	}

	/**
	 * The player's side (its wall and board), which submitArmy builds the army sent on; its wall
	 * has the gamble's wall hp, as the offline match's army has.
	 */
	@Override
	protected void setupArmies()
	{
		UserAccount myself = DataManager.instance.getUserData().getContext().getUserAccount();
		int wallHp = GambleConfig.instance.getWallHp();
		warManager.getItemManager().createArmyByCount(true, myself.getName(), myself.getLevel(), wallHp, myself.getIconIndex(), myself.isVip(), wallHp, myself.getPvpLevel());
	}

	final void showGambleDialog()
	{
		// The fighting HUD is taken off before the waiting dialog is shown over the field.
		warManager.removeFightingHud(fightScene);
		if (dialog == null)
			dialog = new WaitingDialogManager();

		// GambleForceCloseTask goes to the dialog together with 5; when run it detaches the result
		// handler and leads on to GambleQuitTask.
		dialog.showDiceWaiting(5, new GambleForceCloseTask(this));
	}

	@Override
	public void start()
	{
		super.start();
		warManager.getWarField().setBackground(layoutData.layoutType.getBackgroundRes(), false, R.array.altas3_setarmy);
		// Registered after super.start; the handler keeps this state so it can reach and clear its
		// dialog field.
		GambleManager.INSTANCE.setCallback(new GambleResultHandler(this));
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case Cancel:
			// Cancel only asks for confirmation; GambleRetryTask shows the waiting dialog and
			// stops the gamble if the player agrees.
			ErrorDialogs.showResConfirm(R.string.gamble_exit, new GambleRetryTask(this));
			break;
		case GambleExit:
			GameManager.instance.onStart();
			break;
		case GambleTimeout:
			// The dialog is shown before fold is sent, so the result handler finds dialog set when
			// it goes to hide it.
			showGambleDialog();
			GambleManager.INSTANCE.fold();
			break;
		default:
			super.onEvent(event);
			break;
		}
	}

	@Override
	protected void createOverlay()
	{
		GambleLayoutData data = (GambleLayoutData) layoutData;
		Map<GlobalType, Integer> rightLevels = new HashMap<GlobalType, Integer>();
		Map<GlobalType, Integer> leftLevels = new HashMap<GlobalType, Integer>();
		int i = 0;
		// values are stored as triples: type id, left value, right value
		while (i < data.leftValues.length)
		{
			GlobalType globalType = GlobalType.fromId(data.leftValues[i]);
			rightLevels.put(globalType, data.leftValues[i + 2]);
			leftLevels.put(globalType, data.leftValues[i + 1]);
			i += 3;
		}

		layoutView.initBattle(rightLevels, leftLevels, null, new BattleSegmentLayout(DataManager.instance.getGambleData()), -1);

		fightScene = new GambleMenu(layoutView, this);
		warManager.addFightingHud(fightScene);
		fightScene.reset();
	}

	@Override
	public void onFinish()
	{
		showGambleDialog();
		// buildArmyState(true) reads the same side that setupArmies created with
		// createArmyByCount(true, ...).
		GambleManager.INSTANCE.submitArmy(warManager.getItemManager().buildArmyState(true));
	}
}
