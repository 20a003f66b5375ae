/*
 * Base battle scene that routes input and events by phase. While preparing, touches go to the
 * ArmyDeployment view built in createOverlay; while fighting, they go to the FightingUI built on
 * WarBegin. WarEnd runs collectBattleResult, which fills resultData and calls onFinish to send the
 * subclass's server request. The reply returns through ResponseCallback to handleResponse, which
 * decides the win and records the fight with DataManager.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.BattleResult$FightResultType;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.scenes.FightContext;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.FightingButton;
import com.brarotra.fantasyland.ui.fightingscene.FightingUI;
import com.brarotra.fantasyland.ui.fightingscene.FightingUI.FightUIType;
import com.brarotra.fantasyland.ui.fightingscene.SpellButton;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.fantasyland.war.rendereffect.spine.CoinCollectEffect;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

/**
 * The logic that controls a battle, from deploying the armies to reporting the result
 * 
 */
public abstract class FightingWar extends BaseWarScene
{
	protected BaseFightingScene battleView;
	protected FightingUI fightingUI;
	protected BattleArmyState armyManager;

	protected FightContext resultData;
	protected BattleResult$FightResultType fightResult;
	protected FightingInfoData fightingInfo;
	/**
	 * When false, createOverlay adds no deployment view, so battleView stays null and the
	 * preparing branches of the touch handlers do nothing.
	 */
	protected boolean needsDeploy = true;

	public FightingWar(WarManager serv, FightingInfoData fightingInfo)
	{
		super(serv);
		armyManager = new BattleArmyState(serv);

		subscribe(EventType.WarBegin);
		subscribe(EventType.SingleTap);

		this.fightingInfo = fightingInfo;
		startTracking();
	}

	/**
	 * Acts only when a warrior is under the point; onTouch calls it during a fight after the drag
	 * update.
	 */
	private void tapWarrior(float x, float y)
	{
		RenderableWarrior warrior = warManager.getItemManager().warriorAt(x, y);
		if (warrior != null)
			warrior.onStatusBarEnd();
	}

	// On cancel: a running fight is paused and asks about retreating
	private void checkBattleState()
	{
		// These are separate ifs, so more than one action runs if the manager reports more than
		// one state.
		if (warManager.isFighting())
		{
			warManager.setPaused(true);
			showRetreatDialog();
		}
		if (warManager.isPreparing())
			exitToMainScreen();

		if (warManager.getBattleManager().isFinished())
			exitToMenu();
	}

	protected void stopBattleTimer()
	{
		// Unpauses only when the manager reports the paused state, so continuing an unpaused
		// battle changes nothing.
		if (warManager.isPausedState())
			warManager.setPaused(false);
	}

	protected void showRetreatDialog()
	{
		// The dialog gets RetreatAction and ContinueAction, both bound to this scene, plus the
		// subclass's battle type.
		ErrorDialogs.showConfirmMessage(getBattleType(), 0, new RetreatAction(this), new ContinueAction(this));
	}

	protected final ResponseHandler createResponseListener()
	{
		return new ResponseCallback(this);
	}

	public FightingButton getBattleView()
	{
		// Returns the deployment view's selected warrior, or null once that view is disposed at
		// WarBegin or stop.
		return battleView != null ? battleView.getSelectedWarrior() : null;
	}

	public SpellButton getFightingUIState()
	{
		return fightingUI != null ? fightingUI.getFirstSpellButton() : null;
	}

	public FightingInfoData getFightingInfo()
	{
		return fightingInfo;
	}

	@Override
	public void onTouch(float x, float y)
	{
		// Preparing sends the move to the deployment view and fighting sends it to the fighting
		// UI; in other states, or when that view is null, the touch is ignored.
		if (warManager.isPreparing() && battleView != null)
			battleView.handleTouchMove(x, y);

		else if (warManager.isFighting() && fightingUI != null)
		{
			fightingUI.moveDrag(x, y);
			tapWarrior(x, y);
		}
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
			case Cancel:
				checkBattleState();
				break;

			case WarBegin:
				setupFightingUI();
				break;

			case WarEnd:
				collectBattleResult();
				break;

			default:
				super.onEvent(event);
				break;
		}
	}

	protected void handleResponse(JSONObject response)
	{
		// Rescue fights are stored in the replay data as Attack, while the first argument to
		// recordFight still uses the unmapped type.
		FightingInfoData$FightingType recordType = fightingInfo.type;
		if (recordType.equals(FightingInfoData$FightingType.Rescue))
			recordType = FightingInfoData$FightingType.Attack;
		
		// Needs resultData from setupArmies, and its battleResult from collectBattleResult when
		// the response has no win key.
		resultData.completed = handleBattleResult(response);

		DataManager.instance.recordFight(resultData.fightingInfo.type, resultData.completed, resultData.createReplayData(recordType), response);
	}

	public void setupFightingUI()
	{
		// The deployment view is torn down first so that touches during the fight reach only the
		// fighting UI.
		if (battleView != null)
		{
			battleView.dispose();
			warManager.removeFightingHud(battleView);
			battleView = null;
		}

		CameraManipulation.camera.start();
		stopWar();

		// A repeated WarBegin reuses the existing fighting UI instead of adding a second HUD.
		if (fightingUI == null)
		{
			if (GameManager.instance.isWarTutorial())
				fightingUI = new FightingUI(warManager, FightUIType.Teach);
			else
			{
				switch (fightingInfo.type)
				{
					case Task:
						// Task fights always use the single-hero layout; the extra false argument
						// is passed only when doubleHeroLayout is set.
						if (fightingInfo.doubleHeroLayout == null)
							fightingUI = new FightingUI(warManager, FightUIType.SingleHero);
						else
							fightingUI = new FightingUI(warManager, FightUIType.SingleHero, false);
						break;
						
					case Boss:
					case AdventureDoubleHero:
						fightingUI = new FightingUI(warManager, FightUIType.DoubleHero);	
						break;
						
					default:
						fightingUI = new FightingUI(warManager, FightUIType.SingleHero);	
						break;
				}
			}
			warManager.addFightingHud(fightingUI);
		}
		// Resets the counter that collectBattleResult later stores in battleIndex.
		CoinCollectEffect.resetCount();
	}

	protected void exitToMainScreen()
	{
		GameManager.instance.onStart();
		unregisterEvents();
	}

	@Override
	public void stop()
	{
		super.stop();

		if (battleView != null)
		{
			battleView.dispose();
			battleView = null;
		}

		if (fightingUI != null)
		{
			fightingUI.dispose();
			fightingUI = null;
		}
	}

	@Override
	public boolean isInBounds(float x, float y)
	{
		// Returns whether the active view took the touch down; it returns false outside the
		// preparing and fighting states or when that view is null.
		if (warManager.isPreparing() && battleView != null)
			return battleView.handleTouchDown(x, y);

		if (warManager.isFighting() && fightingUI != null)
			return fightingUI.tryStartDrag(x, y);

		return false;
	}

	protected boolean handleBattleResult(JSONObject response)
	{
		boolean win;
		// Example: {"win":true} gives true and queues a BattleEndEvent with boss -1; a response
		// with no win key falls back to the local result and queues nothing.
		if (response.has("win"))
		{
			win = response.optBoolean("win");

			int bossIndex = response.optInt("boss", -1);
			EventManager.instance.enqueue(new BattleEndEvent(this, win, bossIndex));
		}
		else
			win = resultData.battleResult.isWin();

		return win;
	}

	protected void stopWar()
	{
		warManager.bindWarriorsToSprites();
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		if (warManager.isPreparing() && battleView != null)
			battleView.handleTouchUp(x, y);

		else if (warManager.isFighting() && fightingUI != null)
			fightingUI.castAt(x, y);
	}

	@Override
	protected void setupArmies()
	{
		resultData = new FightContext();
		resultData.fightingInfo = fightingInfo;
		resultData.isArena = fightingInfo.type == FightingInfoData$FightingType.Arena;
		// The player's side (HUD and wall) from the account; each mode adds the enemy's.
		warContext.createDefaultArmy(true);
		warManager.getWarField().setBackground(fightingInfo.type.getBattleIcon(), false);
	}

	@Override
	protected void createOverlay()
	{
		if (needsDeploy)
		{
			// The hero army is loaded for the type derived from the fighting type before the
			// deployment view is built on that state.
			armyManager.loadHeroArmy(ArmyData$HeroInType.fromFightingType(fightingInfo.type), null);
			battleView = new ArmyDeployment(armyManager);
			warManager.addFightingHud(battleView);
			battleView.reset();
		}
	}

	@Override
	public void onFinish()
	{
		ServerRequest request = createServerRequest();
		if (request != null)
			request.start();
	}

	protected abstract int getBattleType();

	protected abstract ServerRequest createServerRequest();

	protected void collectBattleResult()
	{
		resultData.battleIndex = CoinCollectEffect.getUsedCount();
		BattleManager battleManager = warManager.getBattleManager();
		resultData.battleResult = battleManager.getResult();
		// A retreat chosen in the dialog is kept; otherwise the battle manager's own result type
		// is used.
		if (fightResult != BattleResult$FightResultType.retreat)
			fightResult = resultData.battleResult.getResult();

		onFinish();
	}

	protected void exitToMenu()
	{
		GameManager.instance.onStart();
		unregisterEvents();
	}
}
