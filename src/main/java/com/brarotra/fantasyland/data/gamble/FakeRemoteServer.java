/*
 * Simulates a game server on the device so a card-and-bet match against a computer opponent runs
 * without a network. send() takes the local player's operations, dispatches them by operation
 * code, and replies through sendMessage() as JSON messages tagged with a session id. setMatch()
 * must run before the first operation 1, which creates the local player once and starts a round:
 * the deck is rebuilt, chip pools are reset and six cards are dealt to the local side. Later
 * actions drive a GambleRound tracker; each finished betting round moves the state through Round1,
 * Round2, Round3 and Fight and deals more cards, while the computer answers through
 * match.respond(). A battle operation fights the submitted units against the computer's army and
 * keeps the winner and playback for the final result.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.ConnectState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.gamble.GambleManager$GambleState;
import com.brarotra.fantasyland.data.gamble.operation.ArrayOperation;
import com.brarotra.fantasyland.data.gamble.operation.Operation;
import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;
import com.brarotra.fantasyland.data.gamble.operation.VersionedOperation;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.math.MathUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card counts, chip pools, the round tracker and battleResultJson belong to one round and are
 * reset by setupRound, while localPlayer is kept across rounds.
 */
public class FakeRemoteServer extends GambleConnection {

    /**
     * Values returned by GambleRound.advance; handleRoundAction closes the betting round on End,
     * forwards the action to the local side on WaitPlayer1 and to the computer on WaitPlayer2.
     */
    enum ServerRoundState {
        Begin,
        WaitPlayer1,
        WaitPlayer2,
        End
    }

    /**
     * Static, so it is shared by every instance; it starts at 100 and setupRound increments it
     * before the start message, so the first round is sent with ssid 101.
     */
    private static int sessionId = 100;

    private GambleManager$GambleState gambleState;
    private ComputerGamble match;
    private String winnerKey;
    private GambleRound roundTracker;
    /**
     * Cards dealt to each side in the current round; sendWaitPlayer2 deals the rest up to 12 and
     * dealExtraCards uses the difference between them.
     */
    private int localCardsDealt = 0;
    private int remoteCardsDealt = 0;
    /**
     * Chips staked this round by each side: both start at the bet config's base, grow by each
     * action's opeData and are reported in the final result.
     */
    private int localChips;
    private int remoteChips;
    private PlayerInfo localPlayer;
    private GambleStats roundConfig;
    /**
     * Playback of the last battle; null before any battle or when building the JSON failed, and
     * cleared in setupRound so an earlier fight is not reported again.
     */
    private JSONObject battleResultJson;

    public FakeRemoteServer(String key) {
        super(key);
    }

    /**
     * Draws count cards from the shared deck and keeps only their types; a count of 0 yields an
     * empty array.
     */
    private GambleRecord buildCards(String key, int count) {
        GambleRecord cards = new GambleRecord();
        cards.key = key;
        cards.values = new int[count];
        for (int i = 0; i < count; ++i) {
            GambleUnit unit = GambleDeck.INSTANCE.draw();
            cards.values[i] = unit.getType();
        }

        return cards;
    }

    /**
     * Needs localPlayer (initPlayer) and match.player (setMatch) to be set, otherwise the
     * GambleRound construction throws a NullPointerException.
     */
    private void setupRound(int roundNumber) {
        roundConfig = GambleConfig.instance.getBetConfig(roundNumber);
        GambleDeck.INSTANCE.rebuild();
        localCardsDealt = 0;
        remoteCardsDealt = 0;
        battleResultJson = null;

        roundTracker = new GambleRound(localPlayer.key, match.player.key, localPlayer.key);

        // Both pools start at the configured base stake, while each player's chip total is set to
        // the config's count.
        localChips = remoteChips = roundConfig.base;
        localPlayer.chips = match.player.chips = roundConfig.count;

        setState(GambleManager$GambleState.Begin);

        // Incremented before the start message so every message of the new round carries the new
        // id.
        sessionId += 1;
        sendRoundStart();
    }

    private void setState(GambleManager$GambleState state) {
        if (gambleState != state) {
            gambleState = state;
        }
    }

    /**
     * Creates the player only on the first call, so later operation 1 requests keep the same
     * player; sente is true here and false for the computer in setMatch.
     */
    private void initPlayer(VersionedOperation operation) {
        if (localPlayer == null) {
            localPlayer = new PlayerInfo();
            localPlayer.key = operation.getKey();
            localPlayer.name = DataManager.instance.getPlayerName();
            localPlayer.icon = DataManager.instance.getUserAccount().getIconIndex();
            localPlayer.chips = GambleConfig.instance.getBetConfig(operation.getOpeData()).count;
            localPlayer.vip = DataManager.instance.getUserAccount().getVip();
            localPlayer.losses = 0;
            localPlayer.wins = 0;
            localPlayer.sente = true;
            localChips = 0;
        }
    }

    /**
     * The data array holds triples whose third entry is the unit type; its length must be a
     * multiple of 3 or reading cards[i + 2] throws ArrayIndexOutOfBoundsException.
     */
    private void resolveBattle(ArrayOperation operation) {
        BattleManager battleManager = WarManager.createBattleManager();

        Integer[] cards = operation.getDataArray();
        HashMap<Integer, Integer> count = new HashMap<Integer, Integer>();
        // The first occurrence of a type stores 0 and each repeat adds 1, so the map holds
        // occurrences minus one; for types 5, 5, 7 it ends as {5: 1, 7: 0}.
        for (int i = 0; i < cards.length; i += 3) {
            int type = cards[i + 2];
            Integer value = count.get(type);
            if (value == null) {
                count.put(type, 0);
            }
            else {
                count.put(type, value + 1);
            }
        }

        Army2 army1 = new Army2(GambleConfig.instance.getWallHp(), null);
        for (int i = 0; i < cards.length; i += 3) {
            int type = cards[i + 2];
            army1.addUnit(ArmyUnit.create(type, count.get(type), cards[i].intValue(), cards[i + 1].intValue()));
        }

        // The computer's army is placed from match.groupByType(), and isWin is read from the local
        // player's side.
        BattleResult result = battleManager.runBattle(army1, new ArmyPlacer().buildArmy(match.groupByType()));
        if (result.isWin()) {
            winnerKey = localPlayer.key;
        }
        else {
            winnerKey = match.player.key;
        }

        try {
            battleResultJson = new JSONObject();
            battleResultJson.put("play_b", result.getBattle().toJson());
            battleResultJson.put("attackUser", localPlayer.toBasicJson());
            battleResultJson.put("de_user", match.player.toBasicJson());
        } catch (JSONException e) {
            e.printStackTrace();
            // With null, sendFinalResult leaves out the playback entry.
            battleResultJson = null;
        }

        // Schedules a ServerPollTask after 2000 ms instead of replying here.
        HandlerActivity.postTaskDelayed(new ServerPollTask(this), 2000);
    }

    /**
     * Chips are added before the tracker advances, so a final result sent for this action already
     * includes its stake.
     */
    private void handleRoundAction(ValueOperation operation) {
        if (operation.getKey().equals(localPlayer.key)) {
            localChips += operation.getOpeData();
        }
        else {
            remoteChips += operation.getOpeData();
        }
        ServerRoundState roundState = roundTracker.advance(operation);
        // Actions that arrive in Ready, Begin or End change the chip pools but send nothing.
        switch (gambleState) {
        case Round1:
        case Round2:
        case Round3:
        case Fight:
            if (roundState == ServerRoundState.End) {
                if (roundTracker.isFinished()) {
                    winnerKey = roundTracker.getWinner();
                    setState(GambleManager$GambleState.End);
                    sendFinalResult(operation);
                }
                else {
                    // A resignation skips the remaining betting rounds: the state jumps straight
                    // to Fight and every remaining card is dealt at once.
                    if (roundTracker.isResigned()) {
                        setState(GambleManager$GambleState.Fight);
                        sendWaitPlayer2(operation);
                    }
                    else {
                        // The tracker is reset before the state advances, so the next betting
                        // round starts with a fresh tracker.
                        roundTracker.reset();
                        advanceState();
                        sendRoundCards(operation);
                    }
                }
            }
            else if (roundState == ServerRoundState.WaitPlayer1) {
                sendTargetInfo(operation);
            }
            else if (roundState == ServerRoundState.WaitPlayer2) {
                match.respond(operation);
            }
            break;
        default:
            break;
        }
    }

    /**
     * A JSONException from adding ssid is ignored, and once disconnect() has cleared the listener
     * the message is dropped.
     */
    void sendMessage(JSONObject message) {
        try {
            message.put("ssid", sessionId);
        } catch (JSONException e) {
        }

        if (listener != null) {
            listener.onMessage(message);
        }
    }

    /**
     * Deals each side the cards it still lacks to reach 12; after Round1 with 8 local and 4 remote
     * cards dealt, that is 4 and 8 more, and the message goes out through a ServerMessageTask
     * after 2000 ms.
     */
    private void sendWaitPlayer2(ValueOperation operation) {
        final JSONObject message = new JSONObject();
        try {
            message.put("result", 0);
            message.put("ope", 24);
            message.put("state", gambleState.ordinal());
            // The action is echoed as target only when it came from the computer, so the client
            // learns the opponent's move.
            if (operation.getKey().equals(match.player.key)) {
                message.put("target", new JSONObject(operation.toMap()));
            }
            JSONArray cards = new JSONArray();

            cards.put(buildCards(localPlayer.key, 12 - localCardsDealt).toJson());
            cards.put(buildCards(match.player.key, 12 - remoteCardsDealt).toJson());
            message.put("cards", cards);
        }
        catch (Exception e) {
        }
        HandlerActivity.postTaskDelayed(new ServerMessageTask(this, message), 2000);
    }

    /**
     * Deals 2 cards to the local side and 4 to the computer; the counters go from 6/0 after the
     * start to 8/4, 10/8 and, on entering Fight, 12/12.
     */
    private void sendRoundCards(ValueOperation operation) {
        final JSONObject message = new JSONObject();
        try {
            message.put("result", 0);
            message.put("ope", 4);
            message.put("state", gambleState.ordinal());
            message.put("cpid", localPlayer.key);
            if (operation.getKey().equals(match.player.key)) {
                message.put("target", new JSONObject(operation.toMap()));
            }
            JSONArray cards = new JSONArray();
            cards.put(buildCards(localPlayer.key, 2).toJson());
            cards.put(buildCards(match.player.key, 4).toJson());
            message.put("cards", cards);
        }
        catch (Exception e) {
        }
        localCardsDealt += 2;
        remoteCardsDealt += 4;
        // In Fight the computer gets extra cards straight through dealExtraCards, not through this
        // message.
        if (gambleState == GambleManager$GambleState.Fight) {
            dealExtraCards();
        }
        sendMessage(message);
    }

    /**
     * Always includes the action as target, since it is reported to the local player who must act
     * next.
     */
    private void sendTargetInfo(ValueOperation operation) {
        final JSONObject message = new JSONObject();
        try {
            message.put("result", 0);
            message.put("ope", 40);
            message.put("state", gambleState.ordinal());
            message.put("cpid", localPlayer.key);
            message.put("target", new JSONObject(operation.toMap()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        sendMessage(message);
    }

    /**
     * Only tells the client about the pass; no state, chips or tracker change.
     */
    private void sendPass() {
        final JSONObject message = new JSONObject();
        try {
            message.put("result", 0);
            message.put("ope", 6);
            message.put("state", gambleState.ordinal());
            message.put("cpid", localPlayer.key);
        }
        catch (Exception e) {
        }
        sendMessage(message);
    }

    /**
     * operation may be null, which the check guards, and the state is the fixed value 6 rather
     * than gambleState's ordinal.
     */
    final void sendFinalResult(ValueOperation operation) {
        final JSONObject message = new JSONObject();
        try {
            message.put("result", 0);
            message.put("ope", 2);
            message.put("state", 6);
            if (operation != null && operation.getKey().equals(match.player.key)) {
                message.put("target", new JSONObject(operation.toMap()));
            }

            JSONObject gfr = new JSONObject();
            gfr.put("key", winnerKey);
            JSONArray chips = new JSONArray();
            JSONObject chip = new JSONObject();
            chip.put("key", localPlayer.key);
            chip.put("count", localChips);
            chips.put(chip);
            chip = new JSONObject();
            chip.put("key", match.player.key);
            chip.put("count", remoteChips);
            chips.put(chip);
            gfr.put("chips", chips);

            if (battleResultJson != null) {
                gfr.put("playback", battleResultJson);
            }
            message.put("gfr", gfr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendMessage(message);
    }

    /**
     * Loads the gap between the two counters into the computer directly; with 12 local and 8
     * remote cards dealt it loads 4, and a gap of zero or less loads nothing.
     */
    private void dealExtraCards() {
        int extraCard = localCardsDealt - remoteCardsDealt;
        if (extraCard > 0) {
            final GambleRecord cards = buildCards(match.player.key, extraCard);
            match.loadCards(JsonUtils.toJSONArray(cards.values));
        }
    }

    /**
     * The computer's six cards are sent as -1 entries so the client gets placeholders only, which
     * is why remoteCardsDealt does not grow.
     */
    private void sendRoundStart() {
        final GambleRecord unknownCards = new GambleRecord();
        final JSONObject message = new JSONObject();
        try {
            message.put("result", 0);
            message.put("ope", 1);
            message.put("state", 1);
            message.put("cpid", localPlayer.key);
            message.put("target", match.player.toFullJson());
            message.put("self", localPlayer.toFullJson());
            JSONArray cards = new JSONArray();
            cards.put(buildCards(localPlayer.key, 6).toJson());

            unknownCards.key = match.player.key;
            unknownCards.values = new int[6];
            for (int i = 0; i < 6; ++i) {
                unknownCards.values[i] = -1;
            }

            cards.put(unknownCards.toJson());
            message.put("cards", cards);
        }
        catch (Exception e) {
        }
        localCardsDealt += 6;
        remoteCardsDealt += 0;
        sendMessage(message);
        // Round1 is set after sending, which is why the message carries the literal state 1.
        setState(GambleManager$GambleState.Round1);
    }

    /**
     * Moves one step along Ready, Begin, Round1, Round2, Round3, Fight, End; End stays End, and
     * other values are left unchanged.
     */
    private void advanceState() {
        switch (gambleState) {
        case Ready:
            setState(GambleManager$GambleState.Begin);
            break;
        case Begin:
            setState(GambleManager$GambleState.Round1);
            break;
        case Round1:
            setState(GambleManager$GambleState.Round2);
            break;
        case Round2:
            setState(GambleManager$GambleState.Round3);
            break;
        case Round3:
            setState(GambleManager$GambleState.Fight);
            break;
        case Fight:
            setState(GambleManager$GambleState.End);
            break;
        case End:
            setState(GambleManager$GambleState.End);
            break;
        default:
            break;
        }
    }

    /////////////////////////////////////////////////////////
    //Override
    /////////////////////////////////////////////////////////
    @Override
    public void connect() {
        // No network is used, so the connection is reported as connected at once.
        updateState(ConnectState.connected);
    }

    @Override
    public void send(Operation operation) {
        // Codes 1, 5 and 6 are handled by casts to their own types; any other code must be a
        // ValueOperation or the cast throws ClassCastException.
        if (operation.getOperation() == 1) {
            final VersionedOperation versionedOperation = (VersionedOperation)operation;
            initPlayer(versionedOperation);
            // Ready lasts only until setupRound, which sets Begin and then Round1 once the start
            // message is sent.
            gambleState = GambleManager$GambleState.Ready;
            setupRound(versionedOperation.getOpeData());
        }
        else if (operation.getOperation() == 5) {
            resolveBattle((ArrayOperation)operation);
        }
        else if (operation.getOperation() == 6) {
            sendPass();
        }
        else { // round actions
            handleRoundAction((ValueOperation)operation);
        }
    }

    /**
     * Builds the computer opponent from the account's draft info with a random win count and a win
     * rate between 32 and 60; it must run before operation 1 because setupRound reads
     * match.player.
     */
    public void setMatch(ComputerGamble match) {
        this.match = match;
        PlayerInfo playerInfo = new PlayerInfo();
        DraftInfo draftInfo = DataManager.instance.getUserAccount().getDraftInfo();
        playerInfo.key = draftInfo.key;
        playerInfo.name = draftInfo.name;
        playerInfo.icon = draftInfo.iconIndex;
        playerInfo.chips = 0;
        playerInfo.losses = 0;
        playerInfo.wins = MathUtils.randomInt(200);
        playerInfo.winRate = MathUtils.randomFloatRange(32.0F, 60.0F);
        playerInfo.sente = false;
        match.player = playerInfo;
        remoteChips = 0;
    }

    @Override
    public void disconnect() {
        // Clearing the listener makes any later sendMessage call drop its message.
        listener = null;
        updateState(ConnectState.disconnected);
    }
}
