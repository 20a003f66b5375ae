/*
 * Replays a recorded battle from WarReplayData. prepareBattle queues both armies' unit resources.
 * setupArmies sets the field background, plays the record through BattleManager, fills each side's
 * HUD with draft info and first-slot health, and spawns pets for ranged units. createOverlay adds
 * the ReplayOverlay playback panel, which stop releases. Events drive the rest: war end hides the
 * playback bar, cancel leaves the replay, and replay restarts the war when it is not preparing.
 * isInBounds always returns false, so every drag pans the camera.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.ui.fightingscene.ReplayOverlay;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarPetManager;
import com.brarotra.fantasyland.war.WarriorHud;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

public class ReplayWarScene extends BaseWarScene
{
	WarReplayData replayData;

	public ReplayWarScene(WarManager warManager, WarReplayData data)
	{
		super(warManager);
		subscribe(EventType.Replay);
		startTracking();
		this.replayData = data;
	}

	/**
	 * Spawns one pet at the offsets of each ranged unit, indexes 0 to getRangedCount() - 1, on the
	 * given side; an army with no ranged units spawns nothing.
	 */
	private void placeArmy(Army2 army, boolean isLeftSide)
	{
		for (int i = 0; i < army.getRangedCount(); ++i)
		{
			HeroUnit unit = army.getRangedUnit(i);
			WarPetManager.spawnPet(unit.getOffsetX(), unit.getOffsetY(), isLeftSide);
		}
	}

	private ReplayOverlay replayPanel;

	@Override
	public void start()
	{
		super.start();
		subscribe(EventType.Replay);
	}

	@Override
	public void onTouch(float x, float y)
	{
		// A tap on a warrior triggers its status-bar end; a tap on empty ground does nothing.
		RenderableWarrior touched = warManager.getItemManager().warriorAt(x, y);
		if (touched != null)
		{
			touched.onStatusBarEnd();
		}
	}

	@Override
	public boolean isInBounds(float x, float y)
	{
		return false;
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case WarEnd:
			replayPanel.hidePlaybackBar();
			// The retreat toast appears only when the playback has run out; otherwise the bar is
			// just hidden.
			if (replayData.isPlaybackOver())
			{
				HandlerActivity.postTask(new RetreatNotice(this));
			}
			break;
		case Cancel:
			exitReplay();
			break;
		case Replay:
			if (!warManager.isPreparing())
			{
				// While the war is still preparing, a replay request is ignored.
				EventManager.instance.post(EventType.Restart);
			}
			break;
		default:
			break;
		}
	}

	protected void exitReplay()
	{
		// Pauses the war and clears its items and effects before handing control back to
		// GameManager.onStart.
		warManager.setPaused(true);
		warManager.getItemManager().reset();
		EffectManager.INSTANCE.clearAll();
		GameManager.instance.onStart();
	}

	@Override
	public void stop()
	{
		super.stop();
		// Skips cleanup if createOverlay never ran. Nulling the panel afterward keeps a second
		// stop from releasing it again.
		if (replayPanel != null)
		{
			replayPanel.release();
			warManager.removeFightingHud(replayPanel);
			replayPanel = null;
		}
	}

	/**
	 * Empty: a replay has no work to do when the war finishes.
	 */
	@Override
	public void onFinish()
	{
	}

	/**
	 * Empty: lastX and lastY are still recorded by the base class touch-up handler.
	 */
	@Override
	public void onTouchUp(float x, float y)
	{
	}

	public WarReplayData getReplayData()
	{
		return replayData;
	}

	@Override
	protected void prepareBattle()
	{
		ResourcePreloader.addArmyResources(replayData.playback.getLeftArmy().getUnits());
		ResourcePreloader.addArmyResources(replayData.playback.getRightArmy().getUnits());
	}

	@Override
	protected void setupArmies()
	{
		warManager.getWarField().setBackground(replayData.fightType.getBattleIcon(), replayData.isAttack());
		BattleManager battleManager = warManager.getBattleManager();
		BattleData playback = replayData.getPlayback();
		// Side inversion swaps which recorded army feeds each HUD. With isSideInverted false, the
		// left HUD and hero come from getArmy(true) and getHero(true); with it true, they come
		// from false.
		battleManager.playRecord(playback, replayData.isSideInverted());
		int leftHp = playback.getLeftArmy().getSlotHealth(0);
		WarriorHud leftView = warContext.getArmy(!replayData.isSideInverted());
		UserAccount.DraftInfo leftInfo = replayData.getSideInfo(true);
		RenderableWarrior leftHero = warContext.getHero(!replayData.isSideInverted());
		if (leftHero != null)
		{
			// The icon index is overwritten only when a hero exists; otherwise the value from
			// getSideInfo stays.
			leftInfo.iconIndex = UserIconHelper.getTypeOffset(leftHero.getGlobalType().getId());
		}
		leftView.setupDrafts(leftInfo, leftHp, null, leftInfo.pvpLevel);

		int rightHp = playback.getRightArmy().getSlotHealth(0);
		WarriorHud rightView = warContext.getArmy(replayData.isSideInverted());
		UserAccount.DraftInfo rightInfo = replayData.getSideInfo(false);
		RenderableWarrior rightHero = warContext.getHero(replayData.isSideInverted());
		if (rightHero != null)
		{
			rightInfo.iconIndex = UserIconHelper.getTypeOffset(rightHero.getGlobalType().getId());
		}
		// Only the right HUD gets castleOwner. The next line puts help info on the left view when
		// isInfoForAttack is set, otherwise on the right.
		rightView.setupDrafts(rightInfo, rightHp, replayData.castleOwner, rightInfo.pvpLevel);

		(replayData.isInfoForAttack ? leftView : rightView).getInfoBar().setHelpInfo(replayData.helpInfo);
		placeArmy(replayData.getArmy(true), true);
		placeArmy(replayData.getArmy(false), false);
	}

	@Override
	protected void createOverlay()
	{
		replayPanel = new ReplayOverlay(this);
		// The panel is reset before it is added and shown, so playback state starts clean for each
		// scene.
		replayPanel.reset();
		warManager.addFightingHud(replayPanel);
		replayPanel.show();
	}
}
