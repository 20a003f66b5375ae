/*
 * Runs the client side of a real-time alliance battle: one shared instance owns the connection
 * client, the logic map that holds the battle data and map units, the list of past fight results
 * and the optional on-screen message board. startBattle or enterBattle tears down any previous
 * connection and state, stores the plan and connects. Server results and notifications reach the
 * MessageHandler and ConnectionListener callbacks, are deferred through the EventManager queue,
 * and are then decoded by a type byte into handlers that update the logic map, battle data,
 * statistics and message board. Player orders and chat go out through the same client.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.chat.ChatManager;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.AllianceBuff;
import com.brarotra.fantasyland.data.alliance.AllianceReborn;
import com.brarotra.fantasyland.data.alliance.AllianceResourceUpdate;
import com.brarotra.fantasyland.data.alliance.AllianceSea;
import com.brarotra.fantasyland.data.alliance.ArmyData2;
import com.brarotra.fantasyland.data.alliance.BattleStatistic;
import com.brarotra.fantasyland.data.alliance.BattleStatisticsList;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.WaitDialogManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.game.GameClock;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.AlliViewBattleData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.SyncScheduler;
import com.brarotra.fantasyland.ui.mpvpui.PlayerInfo;
import com.brarotra.fantasyland.war.alliance.report.BattleResult2;
import com.brarotra.fantasyland.war.alliance.report.BombKillResult;
import com.brarotra.fantasyland.war.alliance.report.BuffDescriptions;
import com.brarotra.fantasyland.war.alliance.report.FightResult;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.ScheduledEntity;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.rtclient.Command;
import com.brarotra.rtclient.ConnectionListener;
import com.brarotra.rtclient.MessageHandler;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ScheduledEntity, so update is driven by the scheduler. The class also acts as the client's
 * message handler and connection listener, wired in through setClient.
 */
public class AllianceBattleController extends ScheduledEntity implements ConnectionListener, MessageHandler
{
    /**
     * The single shared instance. Battle state lives in its fields between battles, so each new
     * battle must go through startBattle to clear it.
     */
    public final static AllianceBattleController INSTANCE = new AllianceBattleController();

    /**
     * Holds both the map state and the current AllianceBattleData. getBattleData and most of the
     * queries below read through it, so nulling its battle data also ends notification handling.
     */
    LogicMap logicMap;

    /**
     * Set by startBattle before connecting. Many handlers dereference it without a null check, so
     * a plan must be in place before any notification or connection call.
     */
    AllianceBattlePlan plan;

    /**
     * Replaced only through setClient, which keeps the handler and listener registrations in step
     * with the field.
     */
    BattleHandler client;

    /**
     * Stays null until createMessageBoard is called, and resetBattle clears it. Every handler
     * checks it before writing text, so with no board, messages are dropped rather than buffered.
     */
    private BuffDescriptions messageBoard;

    private WaitDialogManager waitDialog;


    /**
     * Fight and bomb results, newest first, because pushMessage uses addFirst. This list is kept
     * even while no message board exists.
     */
    private LinkedList messages;

    /**
     * Private so that INSTANCE is the only controller. It starts with a remote client and is
     * active from construction.
     */
    private AllianceBattleController()
    {
        logicMap = new LogicMap();
        messages = new LinkedList();

        setClient(new RemoteServerImpl());
        setActive(true);
    }
    
    /**
     * Builds the dialog lazily and attaches the timeout runnable only at creation. Because
     * hideWaitDialog nulls the field, each later show builds a fresh dialog with the timeout armed
     * again.
     */
    final void showWaitDialog()
    {
        if (waitDialog == null)
        {
            waitDialog = new WaitDialogManager();
            waitDialog.setAutoDismiss(15001, new ConnectionTimeoutRunnable(this));
        }
        waitDialog.show();
    }
    
    /**
     * Dropping the reference makes the next showWaitDialog create a new dialog instead of reusing
     * a hidden one.
     */
    private void hideWaitDialog()
    {
        if (waitDialog != null)
        {
        	waitDialog.hide();
        	waitDialog = null;
        }
    }
    
    /**
     * Clears the board, the result history and the battle data in one step. With battle data null,
     * dispatchNotification ignores everything until onBattleData loads new data.
     */
    private void resetBattle()
    {
        messageBoard = null;
        messages.clear();
        logicMap.setBattleData(null);
    }

    /**
     * Returns null when the string is not valid JSON; the exception is only printed. The argument
     * must be a String or the cast throws.
     */
    private JSONObject parseJson(Object object)
    {
        JSONObject json = null;
        try
        {
            json = new JSONObject((String) object);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Decodes a newly deployed unit and places it on the map. It also records an accompanying
     * statistic and announces the arrival on the message board.
     */
    private void onNewUnitNotification(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBNewUnitNotification proto = ProtoRealtimeBattle$PBNewUnitNotification.parseFrom(data);

            UnitData unitData = new UnitData();
            unitData.fromProto(proto.getUnit());
            // Only the player's own deployments outside PvP use up a move, so PvP joins and other
            // players' units leave the move count unchanged.
            if (isSelf(unitData.getOwnerKey()) && !plan.isPvp())
                battleData.consumeMove();
            logicMap.deploy(unitData);

            // Every received statistic is added, but totals are republished only when the entry is
            // the player's own.
            if (proto.hasStatistic())
            {
                BattleStatistic playerStatistic = new BattleStatistic();
                playerStatistic.fromProto(proto.getStatistic());
                battleData.getStatistics().add(playerStatistic);
                if (playerStatistic.isSelf())
                    battleData.getStatistics().publishTotals();
            }

            if (messageBoard != null)
            {
                // The colour and wording depend on this comparison: green with the self-join
                // string when the unit's start time equals the battle id, red with the target-join
                // string otherwise.
                if (unitData.getStartTime() == battleData.getBattleId())
                {
                    String text = UiUtils.formatResource(R.string.alli_battle_selfjoin, unitData.getName());
                    messageBoard.sendText(text, R.color.text_dark_green);
                }
                else
                {
                    String text = UiUtils.formatResource(R.string.alli_battle_targetjoin, unitData.getName());
                    messageBoard.sendText(text, R.color.text_dark_red);
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills in owner names for layout segments whose name is non-null and shorter than four
     * characters. For example, a 3-character name is replaced, while a 4-character or null name is
     * skipped. The owner name is looked up by segment key with index 0. Segments with no matching
     * unit keep their name.
     */
    private void fillSegmentNames(BattleLayout battleLayout, AllianceBattleData battleData)
    {
        if (battleLayout == null || battleData == null)
            return;
        List<BattleSegmentLayout> segments = battleLayout.getSegments();
        if (segments == null)
            return;

        for (BattleSegmentLayout segment : segments)
        {
            String name = segment.getName();
            if (name == null || name.length() >= 4)
                continue;
            UnitData unitData = battleData.findUnitData(segment.getKey(), 0);
            if (unitData != null)
                segment.getOwner().name = unitData.getName();
        }
    }

    /**
     * On success, a freshly loaded AllianceBattleData replaces whatever the logic map held. On
     * error, the existing data is left unchanged and only the error dialog is shown.
     */
    void onBattleData(ProtoRealtimeBattle$PBAlliBattleData proto)
    {
        if (proto.hasError())
            showErrorDialog(proto.getError());
        else
        {
            AllianceBattleData battleData = new AllianceBattleData();
            battleData.load(proto);
            logicMap.setBattleData(battleData);
        }
    }

    /**
     * Keeps every result in history even without a board. The board text is green for wins and red
     * for losses.
     */
    private void pushMessage(BattleResult2 result)
    {
        messages.addFirst(result);

        if (messageBoard != null)
        {
            if (result.isWin())
                messageBoard.sendText(result.getDescription(), R.color.text_dark_green);
            else
                messageBoard.sendText(result.getDescription(), R.color.text_dark_red);
        }
    }

    /**
     * Does nothing unless the scene is the alliance map. A missing or malformed "army" object is
     * printed and skipped, leaving the scene's tasks unchanged.
     */
    void applyArmy(JSONObject json, Scene scene)
    {
        if (scene instanceof AlliMapScene)
        {
            try
            {
                JSONObject armyJson = json.getJSONObject("army");
                ((AlliMapScene) scene).setTasks(PlayerInfo.parseBattle(armyJson));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    private void onErrorNotification(byte[] bytes)
    {
        try
        {
            ProtoRealtimeBattle$PBErrorNotification proto = ProtoRealtimeBattle$PBErrorNotification.parseFrom(bytes);
            showErrorDialog(proto.getCode());
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Compares the user key against the given key, so a null key simply yields false.
     */
    private boolean isSelf(String key)
    {
        return DataManager.instance.getUserKey().equals(key);
    }

    /**
     * Hides any pending wait dialog first so the two dialogs do not overlap. The confirm choice
     * runs SendPlanRunnable and the cancel choice runs QuitBattleFallbackRunnable.
     */
    void showRetryDialog(int messageId)
    {
        hideWaitDialog();
        ErrorDialogs.showConfirmMessage(messageId, R.string.want_to_retry, new SendPlanRunnable(this), new QuitBattleFallbackRunnable(this));
    }

    /**
     * Refreshes an existing unit in place from the proto, matched by key and index. Units not yet
     * known are ignored, not created. In boss battles, a change to a player-owned unit also posts
     * a battle event with false.
     */
    private void onChangeUnit(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBUnitData proto = ProtoRealtimeBattle$PBChangeUnitNotification.parseFrom(data).getUnit();
            UnitData unitData = battleData.findUnitData(proto.getKey(), proto.getIndex());
            if (unitData != null)
            {
                unitData.fromProto(proto);

                if (battleData.getBossData() != null && unitData.isOwnedByPlayer())
                {
                    battleData.postBattleEvent(false);
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for server notifications. The command body is expected to be a Map holding a
     * Byte under "type" and a byte array under "data". Every case, including errors and kicks, is
     * dropped while no battle data is loaded.
     */
    void dispatchNotification(Command command)
    {
        AllianceBattleData battleData = getBattleData();
        if (battleData == null)
            return;

        byte type = (Byte) ((Map) command.getBody()).get("type");
        byte[] data = (byte[]) ((Map) command.getBody()).get("data");
        // Each type value selects exactly one handler, and unlisted types are ignored. Type 29 is
        // the only case that touches no battle state; it just clears the sync flag.
        switch (type)
        {
            case 2:
                onBattleEnd(battleData, data);
                break;

            case 4:
                onMarch(battleData, data);
                break;

            case 6:
                onOccupy(battleData, data);
                break;

            case 5:
                onFight(battleData, data);
                break;

            case 29:
                SyncScheduler.setSyncing(false);
                break;

            case 3:
                onNewUnitNotification(battleData, data);
                break;

            case 12:
                onUnitTransfer(battleData, data);
                break;

            case 10:
                onSubMapWin(battleData, data);
                break;

            case 0:
                onErrorNotification(data);
                break;

            case 11:
                onKillByBomb(battleData, data);
                break;

            case 15:
                onUpdateResource(battleData, data);
                break;

            case 14:
                onAutoFightState(battleData, data);
                break;

            case 13:
                onChangeUnit(battleData, data);
                break;

            case 9:
                onGotBuff(battleData, data);
                break;

            case 8:
                onChangeBuff(battleData, data);
                break;

            case 25:
                onRemoveUnit(battleData, data);
                break;

            case 7:
                onSpyNode(battleData, data);
                break;

            case 17:
                onReborn(battleData, data);
                break;

            case 16:
                onWaitingReborn(battleData, data);
                break;

            case 18:
                onChatMessage(battleData, data);
                break;

            case 20:
                onUnitCrashed(battleData, data);
                break;

            case 28:
                onUpdateBoss(battleData, data);
                break;

            case 33:
                onUpdateSecondBoss(battleData, data);
                break;

            case 30:
                onBattleLog(battleData, data);
                break;

            case 31:
                onUpdateStatistic(battleData, data);
                break;

            case 34:
                showKickedDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Shows the death dialog only for the player's own key while the game is in alliance map mode.
     * Deaths of other units, and deaths seen from other modes, produce nothing.
     */
    private void showPlayerDie(String key, String message)
    {
        if (isSelf(key) && GameManager.instance.getMode().equals(GameManager.Mode.AlliMap))
        {
            String title = UiUtils.getString2(R.string.alli_playerdie_title);
            // Appends a mode-specific suffix. Alliance sea maps get the sea tip, other alliance
            // maps and adventure get the relayout text with getRebornLeft (for example "3" when it
            // returns 3), and PvP gets the wait-for-reborn text. Other modes show the title and
            // base message with no suffix.
            switch (plan.getMode())
            {
                case alli:
                    if (plan.getMapMode() == MapConfig.Mode.Sea)
                        message += "" + UiUtils.getString2(R.string.seawar_selfdie_tip);
                    else
                        message += "" + UiUtils.formatResource(R.string.alli_relayout, Integer.toString(getRebornLeft()));
                    break;

                case adventure:
                    message += "" + UiUtils.formatResource(R.string.alli_relayout, Integer.toString(getRebornLeft()));
                    break;

                case pvp:
                    message += "" + UiUtils.getString2(R.string.mplayer_wait_reborn);
                    break;

                default:
                    break;
            }
            ErrorDialogs.showTitleAndText(title, message);
        }
    }

    /**
     * Only codes 1, 52, 68 and 69 have a reaction. Any other code is silently ignored. Codes 68
     * and 69 show toasts via posted tasks, while 1 and 52 show a message and then run their
     * follow-up.
     */
    void showErrorDialog(int errorCode)
    {
        switch (errorCode)
        {
            case 1:
                ErrorDialogs.showMessageAndRun(R.string.error_unknown, new UnknownErrorRunnable(this));
                break;

            case 52:
                ErrorDialogs.showMessageAndRun(R.string.error_alliance_war_finished, new QuitBattleRunnable(this));
                break;

            case 68:
                HandlerActivity.postTask(new ShowAttendMaxToastRunnable(this));
                break;

            case 69:
                HandlerActivity.postTask(new ShowAttendRestToastRunnable(this));
                break;

            default:
                break;
        }
    }

    /**
     * Reacts only to the player's own auto-fight flag. The flag is stored as the battle data's
     * locked state, the UI is refreshed and a toast is posted.
     */
    private void onAutoFightState(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBAutoFightStateNotification proto = ProtoRealtimeBattle$PBAutoFightStateNotification.parseFrom(data);
            if (proto != null && isSelf(proto.getKey()))
            {
                boolean isLocked = proto.getAutoFight();
                battleData.setLocked(isLocked);
                EventManager.instance.post(EventType.AlliUIRefresh);
                HandlerActivity.postTask(new AutoFightToastRunnable(this, isLocked));
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The proto's from field is used as the march end node. Its to list becomes the path array for
     * marchWithProgress. Unknown units are ignored, and assignLink runs only after the unit's
     * march state has been set.
     */
    private void onMarch(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBMarchNotification proto = ProtoRealtimeBattle$PBMarchNotification.parseFrom(data);

            String key = proto.getKey();
            int index = proto.getIndex();
            int endNode = proto.getFrom();
            int[] path = JsonUtils.toIntArray((Integer[]) proto.getToList().toArray(new Integer[0]));
            float timeLeft = proto.getTimeLeft();
            float hoverLeft = proto.getHoverLeft();

            UnitData unitData = battleData.findUnitData(key, index);
            if (unitData != null)
            {
                unitData.marchWithProgress(endNode, path, timeLeft, hoverLeft);
                logicMap.assignLink(unitData.getOwnerKey(), unitData.getOwnerIndex());
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With a unit key, the named unit is told to defend the node and the logic map assigns it.
     * Without one, the node is updated by army id instead.
     */
    private void onOccupy(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBOccupyNotification proto = ProtoRealtimeBattle$PBOccupyNotification.parseFrom(data);

            int node = proto.getNode();

            if (proto.hasKey())
            {
                String key = proto.getKey();
                int index = proto.getIndex();
                UnitData unitData = battleData.findUnitData(key, index);
                if (unitData != null)
                    unitData.defend(node);

                logicMap.assignNode(key, index, node);
            }
            else
            {
                long unitId = proto.getArmyId();
                logicMap.updateNode(unitId, node);
            }

            // The same stars value is passed to addMember, clearNodeSelection and findNode. A star
            // burst is drawn only if findNode returns a node for that value.
            int score = proto.getStars();
            if (score > 0)
            {
                battleData.addMember(score);
                logicMap.clearNodeSelection(score);

                EventManager.instance.post(EventType.GotScore);

                MapNode nodeInAdv = logicMap.findNode(score);
                if (nodeInAdv != null)
                    EffectPool.spawnStarBurst(nodeInAdv.getConfig().x, nodeInAdv.getConfig().y, com.brarotra.fantasyland.ui.UiUtils.colorEarth);
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Resolves both fighters through FightRecord and updates the left unit, then removes the loser
     * from the map. It builds a FightResult, with an optional replay, pushes it to history and
     * board, and may show the player's death dialog.
     */
    private void onFight(AllianceBattleData battleData, byte[] byteArray)
    {
        try
        {
            ProtoRealtimeBattle$PBFightNotification proto = ProtoRealtimeBattle$PBFightNotification.parseFrom(byteArray);

            FightRecord fightRecord = new FightRecord(battleData, proto);
            UnitData unitData = fightRecord.getLeftUnit();
            if (unitData != null)
            {
                // When the proto carries a unit, the left unit is set to defend that unit's node.
                // Otherwise its combo kill counter goes up by one, for example from 2 to 3.
                if (proto.hasUnit())
                    unitData.defend(proto.getUnit().getNode());
                else
                    unitData.setComboKills(unitData.getComboKills() + 1);
            }
            logicMap.killUnit(fightRecord.getLeftKey(), fightRecord.getLeftIndex(), fightRecord.getRightKey(), fightRecord.getRightIndex());

            FightResult result = new FightResult(fightRecord.getFirstUnitName(), fightRecord.getSecondUnitName(), fightRecord.isFirstUnitLeft());
            Integer[] deadSoldierIds = (Integer[]) proto.getDeadSoldiersList().toArray(new Integer[0]);
            Integer[] killedIds = (Integer[]) proto.getKilledList().toArray(new Integer[0]);
            // The dead and killed id lists swap positions when the record is mirrored, so the
            // first id set always belongs to the result's first unit.
            if (fightRecord.isMirrored())
                result.setIds(killedIds, deadSoldierIds);
            else
                result.setIds(deadSoldierIds, killedIds);

            // A malformed playback JSON is printed and the result is still pushed, just without a
            // replay. The replay type is sea or alliance according to the plan, and its side is
            // inverted exactly when the record is not mirrored.
            if (proto.hasPlayback())
            {
                // war replay
                BattleData statistic = new BattleData();
                try
                {
                    statistic.load(new JSONObject(proto.getPlayback()));

                    WarReplayData replayData = new WarReplayData(statistic, fightRecord.getFirstDraftInfo(), fightRecord.getSecondDraftInfo(), plan.isSeaMode() ? FightingInfoData$FightingType.SeaBattle : FightingInfoData$FightingType.AlliBattle);
                    replayData.setSideInverted(!fightRecord.isMirrored());
                    result.setReplay(replayData);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            String unitName = com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(fightRecord.getLeftUnitName());
            // Uses the right-hand key, so the death dialog appears only when the player owns the
            // right unit (see showPlayerDie). The left unit's name is shown in dark red.
            showPlayerDie(fightRecord.getRightKey(), UiUtils.formatResource(R.string.alli_playerdie_content, unitName));
            pushMessage(result);
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The unit is looked up before killUnit so its name is still available for the message.
     * killUnit gets a null attacker key with index 0. No result is pushed if the unit was unknown.
     */
    private void onKillByBomb(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBKillByBombNotification proto = ProtoRealtimeBattle$PBKillByBombNotification.parseFrom(data);
            String key = proto.getKey();
            int index = proto.getIndex();
            UnitData unitData = battleData.findUnitData(key, index);

            logicMap.killUnit(null, 0, key, index);
            showPlayerDie(key, UiUtils.getString2(R.string.alli_killedby_bomb));
            if (unitData != null)
                pushMessage(new BombKillResult(unitData.getName()));
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Moves the unit first and then looks it up, so the description reflects the unit after
     * transfer. The Transfered event fires only for units the player owns.
     */
    private void onUnitTransfer(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBUnitTransferNotification proto = ProtoRealtimeBattle$PBUnitTransferNotification.parseFrom(data);
            String key = proto.getKey();
            int index = proto.getIndex();
            int node = proto.getNode();
            logicMap.transferUnit(key, index, node);

            MapUnit mapUnit = logicMap.findUnit(key, index);
            if (mapUnit != null)
            {
                if (mapUnit.isOwnedByPlayer())
                    EventManager.instance.post(EventType.Transfered);

                if (messageBoard != null)
                {
                    String content = BuffDescriptions.describeNamedBuff(mapUnit.getDescription(), BuffType.Transfer, 0);
                    messageBoard.sendText(content, R.color.text_pink);
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies the resource ids into an int array and converts each resource update entry. When the
     * proto has no entries, updates stays null and applyNodeStates receives null. The RefreshRes
     * event fires after both the battle data and the map are updated.
     */
    private void onUpdateResource(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBUpdateResourceNotification proto = ProtoRealtimeBattle$PBUpdateResourceNotification.parseFrom(data);
            int[] reses = new int[proto.getResesCount()];
            for (int i = 0; i < reses.length; i++)
                reses[i] = proto.getReses(i);

            AllianceResourceUpdate[] updates = null;
            if (proto.getResourceCount() > 0)
            {
                int count = 0;
                updates = new AllianceResourceUpdate[proto.getResourceCount()];
                for (ProtoRealtimeBattle$PBResourceUpdateData updateData : (List<ProtoRealtimeBattle$PBResourceUpdateData>) proto.getResourceList())
                {
                    AllianceResourceUpdate resourceUpdate = new AllianceResourceUpdate();
                    resourceUpdate.fromProto(updateData);
                    updates[count++] = resourceUpdate;
                }
            }

            battleData.setEquipIds(reses);
            logicMap.applyNodeStates(updates);
            EventManager.instance.post(EventType.RefreshRes);

        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * RefreshReborn is posted only when addInvitation returns true, so an invitation it rejects
     * triggers no refresh.
     */
    private void onWaitingReborn(AllianceBattleData battleData, byte[] byteArray)
    {
        try
        {
            ProtoRealtimeBattle$PBWaitingRebornNotification proto = ProtoRealtimeBattle$PBWaitingRebornNotification.parseFrom(byteArray);
            AllianceReborn reborn = new AllianceReborn();
            reborn.fromProto(proto.getRebornData());
            if (battleData.addInvitation(reborn))
                EventManager.instance.post(EventType.RefreshReborn);
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * For the player's own unit, the pending invitation at that index is removed and the reborn UI
     * refreshed; boss battles also post a battle event with true. cancelUnit then runs for every
     * owner. The board text uses the index plus one, so index 0 is shown as 1; in boss battles the
     * sea wording without the number is used.
     */
    private void onReborn(AllianceBattleData battleData, byte[] byteArray)
    {
        try
        {
            ProtoRealtimeBattle$PBRebornNotification proto = ProtoRealtimeBattle$PBRebornNotification.parseFrom(byteArray);

            String ownerKey = proto.getKey();
            int index = proto.getIndex();
            int node = proto.getNodeId();
            if (DataManager.instance.getUserKey().equals(ownerKey))
            {
                battleData.removeInvitation(index);
                EventManager.instance.post(EventType.RefreshReborn);
                if (battleData.getBossData() != null)
                    battleData.postBattleEvent(true);
            }

            logicMap.cancelUnit(ownerKey, index, node);
            if (messageBoard != null)
            {
                MapUnit mapUnit = logicMap.findUnit(ownerKey, index);
                if (mapUnit != null)
                {
                    String content = null;
                    if (battleData.getBossData() == null)
                        content = UiUtils.formatResource(R.string.unit_reborned, mapUnit.getDescription(), Integer.toString(index + 1));
                    else
                        content = UiUtils.formatResource(R.string.seawar_reborned, mapUnit.getDescription());

                    if (content != null)
                        messageBoard.sendText(content, R.color.text_pink);
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The payload is parsed only when a board exists. Without one, chat is discarded and nothing
     * else records it.
     */
    private void onChatMessage(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            if (messageBoard != null)
            {
                ProtoRealtimeBattle$PBChatMessageNotification proto = ProtoRealtimeBattle$PBChatMessageNotification.parseFrom(data);
                String name = proto.getName();
                String text = proto.getContent();
                messageBoard.sendChat(name, text, R.color.text_light_yellow, R.color.text_white, false);
            }

        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the fields present in the proto: level into x and hp into y. When no boss data
     * is loaded, the update is dropped.
     */
    private void onUpdateBoss(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBUpdateBossNotification proto = ProtoRealtimeBattle$PBUpdateBossNotification.parseFrom(data);
            AllianceSea seaInfo = battleData.getBossData();
            if (seaInfo != null)
            {
                if (proto.hasLevel())
                    seaInfo.x = proto.getLevel();
                if (proto.hasHp())
                    seaInfo.y = proto.getHp();
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same field copying as onUpdateBoss, but applied to the secondary data.
     */
    private void onUpdateSecondBoss(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBUpdateBossNotification proto = ProtoRealtimeBattle$PBUpdateBossNotification.parseFrom(data);
            AllianceSea seaInfo = battleData.getSecondaryData();
            if (seaInfo != null)
            {
                if (proto.hasLevel())
                    seaInfo.x = proto.getLevel();
                if (proto.hasHp())
                    seaInfo.y = proto.getHp();
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Redeploys the unit from the proto like a new unit notification. It does not consume moves,
     * record statistics or write to the board.
     */
    private void onUnitCrashed(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBUnitCrashedNotification proto = ProtoRealtimeBattle$PBUnitCrashedNotification.parseFrom(data);
            UnitData unitData = new UnitData();
            unitData.fromProto(proto.getUnit());
            logicMap.deploy(unitData);

        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The key is passed through String.valueOf before removal, and removeUnit is called with true.
     */
    private void onRemoveUnit(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBRemoveUnitNotification proto = ProtoRealtimeBattle$PBRemoveUnitNotification.parseFrom(data);
            String key = String.valueOf(proto.getKey());
            int index = proto.getIndex();
            logicMap.removeUnit(key, index, true);
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handled only in battles with boss data. The letter records the plan key as extra data, is
     * shown on the board when present, and is saved through a posted task. A null letter is
     * skipped.
     */
    private void onBattleLog(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            AllianceSea seaData = battleData.getBossData();
            if (seaData != null)
            {
                ProtoRealtimeBattle$PBBattleLogNotification proto = ProtoRealtimeBattle$PBBattleLogNotification.parseFrom(data);
                Letter letter = AllianceBattleData.createLetter(proto.getLog(), seaData.seaType, battleData.getBattleId());
                if (letter != null)
                {
                    letter.setExtData(Long.toString(plan.getKey()));

                    if (messageBoard != null)
                        messageBoard.sendText(letter.getContent(), R.color.text_white);
                    HandlerActivity.postTask(new LetterSaveRunnable(this, letter));
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Updates one statistic row by user key and index with combo kills, kills, deaths and score.
     * Totals are republished after every update.
     */
    private void onUpdateStatistic(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBUpdateStatisticNotification proto = ProtoRealtimeBattle$PBUpdateStatisticNotification.parseFrom(data);
            ProtoRealtimeBattle$PBAlliBattleStatisticData statisticData = proto.getData();
            battleData.getStatistics().update(statisticData.getUserKey(), statisticData.getIndex(), statisticData.getComboKills(), statisticData.getKills(), statisticData.getBeKills(), statisticData.getScore());
            battleData.getStatistics().publishTotals();
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The "win" flag, false when absent, picks the win or lose line on the board. The whole JSON
     * object is then passed to the logic map's loadResult.
     */
    private void onBattleEnd(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBBattleEndNotification proto = ProtoRealtimeBattle$PBBattleEndNotification.parseFrom(data);
            JSONObject json = parseJson(proto.getJsonString());
            boolean isSelfWin = json.optBoolean("win");
            if (messageBoard != null)
                messageBoard.sendText(UiUtils.getString2(isSelfWin ? R.string.alli_battle_win : R.string.alli_battle_lose), R.color.text_purple);

            logicMap.loadResult(json);
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the spied layout, fills short segment names from the battle data, and opens the army
     * view. The proto's self flag chooses the title.
     */
    private void onSpyNode(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBSpyNodeNotification proto = ProtoRealtimeBattle$PBSpyNodeNotification.parseFrom(data);
            BattleLayout layout = new BattleLayout();
            layout.fromProto(proto.getBattleLayout());
            // fill in the names for the segments with 3 letters
            fillSegmentNames(layout, battleData);
            showArmyView(layout, proto.getSelf());
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Applies the buff to the map node with the given id. Ids not found on the map are ignored.
     */
    private void onChangeBuff(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBChangeBuffNotification proto = ProtoRealtimeBattle$PBChangeBuffNotification.parseFrom(data);

            AllianceBuff buff = new AllianceBuff();
            buff.fromProto(proto.getBuff());
            int nodeId = proto.getNodeId();
            MapNode mapNode = logicMap.findNode(nodeId);
            if (mapNode != null)
                mapNode.applyUpdate(buff);
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Applies the effect to the matching map unit and, if a board exists, describes it by buff
     * type and value. Unknown units and null descriptions produce no text.
     */
    private void onGotBuff(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBGotBuffNotification proto = ProtoRealtimeBattle$PBGotBuffNotification.parseFrom(data);
            String key = proto.getKey();
            int index = proto.getIndex();

            AllianceBuff buff = new AllianceBuff();
            buff.fromProto(proto.getEffect());

            MapUnit mapUnit = logicMap.findUnit(key, index);
            if (mapUnit != null)
            {
                mapUnit.applyEffect(buff);
                if (messageBoard != null)
                {
                    String content = BuffDescriptions.describeNamedBuff(mapUnit.getDescription(), buff.type, buff.value);
                    if (content != null)
                        messageBoard.sendText(content, R.color.text_pink);
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts SubMapWin immediately, queues an event carrying the proto, and then posts the UI
     * refresh. The queued event is handled after both posts.
     */
    private void onSubMapWin(AllianceBattleData battleData, byte[] data)
    {
        try
        {
            ProtoRealtimeBattle$PBSubMapWinNotification proto = ProtoRealtimeBattle$PBSubMapWinNotification.parseFrom(data);
            EventManager.instance.post(EventType.SubMapWin);
            EventManager.instance.enqueue(new SubMapWinEvent(this, proto));
            EventManager.instance.post(EventType.AlliUIRefresh);
        }
        catch (InvalidProtocolBufferException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reconnects only when a client exists, is not connected and the plan is still running. The
     * connect callback here is MapReadyCallback rather than the BattleMapCallback used by
     * startBattle. The plan must be non-null.
     */
    final void sendPlan()
    {
        if (client != null && !client.isConnected() && plan.isRunning())
            client.connect(plan, new MapReadyCallback(this));
    }

    private void showKickedDialog()
    {
        HandlerActivity.postTask(new SeaWarReloadRunnable(this));
    }

    /**
     * A closed connection quits the battle through a posted task.
     */
    @Override
    public void onClosed()
    {
        HandlerActivity.postTask(new QuitBattleRunnable(this));
    }

    /**
     * Advances the logic map by the scheduler's frame time.
     */
    @Override
    public void update(float deltaTime)
    {
        if (logicMap != null)
            logicMap.update(deltaTime);

    }

    /**
     * Changes the global game clock speed as well as the map, so the new speed applies beyond this
     * battle.
     */
    public void setBattleSpeed(int speed)
    {
        GameClock.INSTANCE.setSpeed(speed);
        logicMap.refresh(speed);
    }

    /**
     * Single-node form of sendUnitTargets, sent with zero delay.
     */
    public void sendUnitTarget(int unitId, int node)
    {
        sendUnitTargets(unitId, new int[] { node });
    }

    /**
     * Resolves the player's unit by id to get its owner key and index. An unknown id sends
     * nothing.
     */
    public void sendUnitAttack(int unitId, int node, float delay)
    {
        MapUnit mapUnit = logicMap.findUnitOfPlayer(unitId);
        if (mapUnit == null)
            return;
        client.sendAttack(mapUnit.getOwnerKey(), mapUnit.getOwnerIndex(), new int[] { node }, delay);
    }

    /**
     * Same lookup as sendUnitAttack, sending all nodes with delay 0. An unknown id is silently
     * ignored.
     */
    public void sendUnitTargets(int unitId, int[] nodes)
    {
        MapUnit mapUnit = logicMap.findUnitOfPlayer(unitId);
        if (mapUnit == null)
            return;
        client.sendAttack(mapUnit.getOwnerKey(), mapUnit.getOwnerIndex(), nodes, 0);
    }

    /**
     * Ensures a remote client is installed and starts the battle on a new alliance map scene.
     */
    public void enterBattle(AllianceBattlePlan battlePlan)
    {
        if (!(client instanceof RemoteServerImpl))
            setClient(new RemoteServerImpl());
        startBattle(battlePlan, new AlliMapScene());
    }

    /**
     * Always disconnects and resets first, so calling it with a null plan just ends the current
     * battle. The plan is stored before connect because the callbacks and handlers read it.
     */
    public void startBattle(AllianceBattlePlan battlePlan, Scene previousScene)
    {
        disconnect();
        resetBattle();
        if (battlePlan == null)
            return;
        plan = battlePlan;
        client.connect(plan, new BattleMapCallback(this, battlePlan, previousScene));
    }

    /**
     * Returns before building any UI when the layout has no units. The title joins the self or
     * enemy heading with its matching label.
     */
    public void showArmyView(BattleLayout battleLayout, boolean self)
    {
        AlliViewBattleData viewData = new AlliViewBattleData(battleLayout);
        if (viewData.mainLayout.getUnitCount() == 0)
            return;
        viewData.seaMode = plan.isSeaMode();
        if (viewData.mainLayout.getUnitCount() == 0)
            return;

        StringBuilder builder = new StringBuilder();
        if (self)
            builder.append(UiUtils.getString2(R.string.alli_viewarmy_self)).append("").append(UiUtils.getString2(R.string.alli_rep_self));
        else
            builder.append(UiUtils.getString2(R.string.alli_viewarmy_enemy)).append("").append(UiUtils.getString2(R.string.alli_rep_enemy));
        viewData.title = builder.toString();
        WarViewScene viewScene = new WarViewScene(null, AlliMapScene.class);
        viewScene.setViewInfo(viewData);
        EventManager.instance.enqueue(new SceneChangeEvent(viewScene));

    }

    /**
     * Passing the current client again does nothing, which avoids cancelling a live connection.
     * The old client is cancelled and unhooked before the new one is hooked, so no callbacks
     * arrive from a replaced client. Null uninstalls the client.
     */
    public void setClient(BattleHandler newClient)
    {
        if (client == newClient)
            return;

        if (client != null)
        {
            client.cancel();
            client.setMessageHandler(null);
            client.setConnectionListener(null);
        }

        if (newClient != null)
        {
            newClient.setMessageHandler(this);
            newClient.setConnectionListener(this);
        }

        client = newClient;
    }

    /**
     * Does not process the command inline. It wraps it in an event on the EventManager queue, so
     * notification handling runs when that queue is processed.
     */
    @Override
    public void handle(Command command)
    {
        EventManager.instance.enqueue(new DispatchNotificationEvent(this, command));
    }

    public void sendChat(String key, String content)
    {
        if (client != null)
            client.sendChat(key, content);
    }

    /**
     * Any result hides the wait dialog. Only results containing "re" are forwarded as battle data
     * with a UI refresh; others are ignored.
     */
    @Override
    public void onResult(Map result)
    {
        hideWaitDialog();

        if (result.containsKey("re"))
        {
            EventManager.instance.enqueue(new BattleDataEvent(this, result));
            EventManager.instance.post(EventType.AlliUIRefresh);
        }
    }

    /**
     * Both connection errors and failed connects lead to the same retry dialog with the timeout
     * message.
     */
    @Override
    public void onError()
    {
        showRetryDialog(R.string.connection_timeout);
    }

    @Override
    public void onConnectFailed()
    {
        showRetryDialog(R.string.connection_timeout);
    }

    /**
     * Closes the connection and restarts the game manager's start flow. The battle state itself is
     * cleared only by the next startBattle.
     */
    public void quitBattle()
    {
        disconnect();
        GameManager.instance.onStart();
    }

    public BattleHandler getClient()
    {
        return client;
    }

    /**
     * Cancels the client and clears certain chat messages, then calls remove(), which pairs with
     * register() in startConnection. The wait dialog is hidden even when there is no client.
     */
    public void disconnect()
    {
        hideWaitDialog();
        if (client != null)
        {
            ChatManager.INSTANCE.removeMessages(1, 1);
            client.cancel();
        }
        remove();
    }

    public AllianceBattlePlan getPlan()
    {
        return plan;
    }

    public MapConfig getMapConfig()
    {
        if (logicMap != null)
            return logicMap.getMapConfig();

        return null;
    }

    /**
     * Created once and kept until resetBattle. The constructor argument is the plan's PvP flag, or
     * true when no plan is set.
     */
    public void createMessageBoard()
    {
        if (messageBoard == null)
            messageBoard = new BuffDescriptions(plan != null ? plan.isPvp() : true);
    }

    /**
     * True only when battle data and a current unit exist and that unit has one named with the
     * player's user key.
     */
    public boolean isSelfLeader()
    {
        AllianceBattleData battleData = logicMap.getBattleData();
        if (battleData != null)
        {
            ArmyData2 armyData = battleData.getCurrentUnit();
            return armyData != null && armyData.hasUnitNamed(DataManager.instance.getUserKey());
        }

        return false;
    }

    /**
     * Reports the battle data's locked flag, which onAutoFightState sets from the auto-fight
     * state; false when no battle data is loaded.
     */
    public boolean isSelfActive()
    {
        AllianceBattleData battleData = logicMap.getBattleData();
        return battleData != null ? battleData.isLocked() : false;
    }

    /**
     * Returns the live list, newest first, not a copy.
     */
    public List getMessages()
    {
        return messages;
    }

    public LogicMap getLogicMap()
    {
        return logicMap;
    }

    public int getRebornLeft()
    {
        return logicMap.getTotalCount();
    }

    public boolean isRebornFinished()
    {
        return logicMap.canRetreat();
    }

    /**
     * True when getRebornLeft is above zero and isRebornFinished is false. For example, 2 left and
     * not finished gives true, while 0 left gives false.
     */
    public boolean canReborn()
    {
        return getRebornLeft() > 0 && !isRebornFinished();
    }

    public AllianceBattlePlan.Mode getMode()
    {
        return plan != null ? plan.getMode() : null;
    }

    public boolean isSeaBattle()
    {
        return plan != null ? plan.isBattleStarted() : false;
    }

    /**
     * Returns the battle data's join count, or 0 when no battle data is loaded.
     */
    public int getSelfScore()
    {
        AllianceBattleData battleData = logicMap.getBattleData();
        return battleData != null ? battleData.getJoinCount() : 0;
    }

    /**
     * Shows the wait dialog, opens the client and registers for scheduling, but only when the
     * client is disconnected and the plan is running. The plan must be non-null.
     */
    public void startConnection()
    {
        if (client != null && !client.isConnected() && plan.isRunning())
        {
            showWaitDialog();
            client.open();
            register();
        }
    }

    public AllianceBattleData getBattleData()
    {
        return logicMap.getBattleData();
    }

    public BattleStatisticsList getBattleLog()
    {
        return logicMap.getAllianceData();
    }
}
