/*
 * Coordinates one gamble duel at a time through a single shared instance. start builds the local
 * side, the stake and the connection: a fake server with a computer opponent offline, a remote one
 * online; connectAndStart then connects. Server messages arrive through onMessage and are
 * dispatched by their "ope" code. Messages whose "ssid" differs from the session set by the begin
 * message are dropped, and any "state" a message carries is applied after its handler. Handlers
 * update both hands, the per-side pot totals and opponent actions and tell the UI through
 * EventManager events, while local moves such as placeBet or fold are counted into the pot and
 * applied to the local side. loadProfile must run before start, and start before anything that
 * touches the local side.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.ConnectState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.GambleLayoutData;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;
import com.brarotra.fantasyland.dialog.WaitingDialogManager;
import com.brarotra.fantasyland.events.GambleNetworkEvent;
import com.brarotra.fantasyland.events.GambleStateEvent;
import com.brarotra.fantasyland.events.GambleUserOperationEvent;
import com.brarotra.fantasyland.events.GambleWaitTargetEvent;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GambleManager implements ConnectionListener {

    /**
     * The constructor is private, so this is the only instance and all duel state below is shared
     * through it.
     */
    public static final GambleManager INSTANCE = new GambleManager();

    /**
     * Set by start to a FakeRemoteServer offline or a RemoteGambleConnection online. clearOpponent
     * disconnects and nulls it, after which connectAndStart reports error code 2 until start runs
     * again.
     */
    private GambleConnection remoteServer;
    /**
     * Local side, created by start. Most methods dereference it without a null check, so start
     * must run before them.
     */
    private BaseGamble self;
    /**
     * Offline this is the computer player set in start. Online it stays null until handleBegin
     * builds it from the message's "target" block. clearOpponent nulls it.
     */
    private BaseGamble opponent;
    /**
     * Filled by loadProfile; start requires it and builds the local side from a copy of it.
     */
    private PlayerInfo userProfile;
    /**
     * Stake of the current duel, set by start and read by the chip checks, applyAnte, settle and
     * getErrorMessage.
     */
    private GambleStats stake;
    private boolean isOffline = false;
    private boolean playerWon = false;

    /**
     * Taken from the "ssid" of each begin message (ope 1); any other message with a different ssid
     * is ignored. connectAndStart resets it to 0.
     */
    private int sessionId;
    /**
     * Server addresses from loadResources; start uses res1 when the stake's extra is 10 and res0
     * otherwise.
     */
    private String res0;
    private String res1;

    /**
     * One-shot listener: finishCallback calls it once and clears it.
     */
    private OnResultListener callback;
    private WaitingDialogManager countdownDialog;
    private GambleManager$GambleState state;
    private GambleManager$RoundState roundState;
    /**
     * True while a reconnect started by onConnectLost is pending. onStateChanged uses it to resume
     * the duel instead of resetting it.
     */
    private boolean dialogShowing = false;
    private boolean canGamble = true;
    private WarReplayData replay;
    /**
     * Chips each side has put into this duel. applyAnte sets them to the stake base, recordAction
     * raises them, and server chip counts in round messages overwrite them.
     */
    private int selfChips = 0;
    private int opponentChips = 0;
    /**
     * Latest opponent action for the UI, handed out once by takePendingAction.
     */
    private ValueOperation pendingAction;

    private GambleManager() {
    }

    /**
     * stake is set by the same start call that creates self, so the null check on self covers
     * both.
     */
    public boolean canAffordStake() {
        return self != null && self.getChips() >= stake.computeTotal();
    }

    public int getSessionId() {
        return sessionId;
    }

    /**
     * Runs when a connection is up with no reconnect pending. It needs self, while opponent may
     * still be null online before the begin message.
     */
    private void resetToReady() {
        state = GambleManager$GambleState.Ready;
        if (opponent != null)
            opponent.reset();

        self.reset();
    }

    /**
     * Handles connection loss during active gameplay.
     * Shows a waiting dialog and attempts to reconnect automatically.
     */
    private void onConnectLost() {
        // No duel state has been set yet, so there is nothing to recover.
        if (state == null)
            return;

        // Only mid-duel states try to reconnect; Ready, Begin and End ignore the loss.
        switch (state) {
            case Round1:
            case Round2:
            case Round3:
            case Fight:
            case WaitingResult:
                // Marks the reconnect so the next connected event resumes the duel and a
                // disconnected event exits it.
                dialogShowing = true;
                // handleRoundUpdate raises the same event type with true and a time limit on the
                // player's turn; here it carries false and 0.
                GambleNetworkEvent event = new GambleNetworkEvent(false, 0);
                EventManager.instance.enqueue(event);
                // Closes any previous countdown first, so only one waiting dialog is open.
                dismissDialog();
                countdownDialog = new WaitingDialogManager();
                remoteServer.connect();
                // Shows a countdown of 5 with a ConnectionFailRunnable bound to this manager while
                // the connect call above runs.
                countdownDialog.showDiceWaiting(5, new ConnectionFailRunnable(this));
                break;
            default:
                break;
        }
    }

    private void dismissDialog() {
        if (countdownDialog != null) {
            countdownDialog.hideWaiting();
            countdownDialog = null;
        }
    }

    @Override
    public void onStateChanged(ConnectState state) {
        switch (state) {
            case connected:
                // A reconnect was pending. If the duel is waiting for its result, the submitted
                // selection is resent; otherwise the turn is ended. In that second case the
                // countdown stays until handleRoundUpdate or exitGamble closes it.
                if (dialogShowing) {
                    dialogShowing = false;
                    if (this.state == GambleManager$GambleState.WaitingResult) {
                        dismissDialog();
                        self.confirmSelection(sessionId);
                    } else {
                        self.sendEndTurn();
                    }
                    break;
                }
                // A plain connect, as from connectAndStart, resets both sides and returns to
                // Ready.
                resetToReady();
                break;
            case disconnected:
                // Reports error code 2 to any listener still waiting, before the reconnect
                // handling.
                finishCallback(false, 2);
                if (dialogShowing) {
                    dialogShowing = false;
                    // Told on the connecting thread: the exit and its toast run on the UI thread.
                    HandlerActivity.postTask(new ConnectionFailRunnable(this));
                }
                break;
            case connectLost:
                onConnectLost();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessage(JSONObject message) {
        handleMessage(message);
    }

    /**
     * Codes 0 to 6 map to Ready, Begin, Round1, Round2, Round3, Fight and End. WaitingResult has
     * no code and is set only by submitResult. An unknown code keeps the current state but still
     * raises the event.
     */
    private void applyState(int stateCode, String playerKey) {
        switch (stateCode) {
            case 0:
                state = GambleManager$GambleState.Ready;
                break;
            case 1:
                state = GambleManager$GambleState.Begin;
                break;
            case 2:
                state = GambleManager$GambleState.Round1;
                break;
            case 3:
                state = GambleManager$GambleState.Round2;
                break;
            case 4:
                state = GambleManager$GambleState.Round3;
                break;
            case 5:
                state = GambleManager$GambleState.Fight;
                break;
            case 6:
                state = GambleManager$GambleState.End;
                break;
            default:
                break;
        }

        // A missing current-player key ends the round; otherwise the turn belongs to the local
        // player when the key matches. For example, state 3 with the player's own key gives Round2
        // and WaitPlayer.
        if (playerKey == null) {
            roundState = GambleManager$RoundState.End;
        } else {
            if (self.player.key.equals(playerKey))
                roundState = GambleManager$RoundState.WaitPlayer;
            else
                roundState = GambleManager$RoundState.WaitServer;
        }

        GambleStateEvent event = new GambleStateEvent(state, roundState);
        EventManager.instance.enqueue(event);
    }

    /**
     * Adds the action's amount to the pot of the side that made it, e.g. a local bet of 20 on a
     * pot of 10 gives 30. It then queues a GambleUserOperationEvent for the UI.
     */
    private void recordAction(ValueOperation action) {
        if (action.isCurrentUser())
            selfChips += action.getOpeData();
        else
            opponentChips += action.getOpeData();

        GambleUserOperationEvent event = new GambleUserOperationEvent(action);
        EventManager.instance.enqueue(event);
    }

    /**
     * Calls the listener at most once per setCallback, then clears it, so later results are
     * dropped until a new listener is set.
     */
    private void finishCallback(boolean succeeded, int errorCode) {
        if (callback != null) {
            callback.onResult(succeeded, errorCode);
            callback = null;
        }
    }

    /**
     * Ends the duel for the UI: error code 2 goes to any waiting listener, the countdown is
     * closed, the given string is shown as a toast and GambleExit is posted.
     */
    void exitGamble(int messageResId) {
        finishCallback(false, 2);
        dismissDialog();
        com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(UiUtils.getString2(messageResId), true, 0.01f, false);
        EventManager.instance.post(EventType.GambleExit);
    }

    /**
     * Flattens the map's DeckSlot values into triples of typeId, copies - 1 and copies, e.g. a
     * slot of type 7 with 3 copies gives 7, 2, 3. Keys are ignored, and a null or empty map gives
     * null.
     */
    private int[] buildChipArray(Map cards) {
        if (cards == null || cards.size() == 0)
            return null;

        int index = 0;
        int[] chips = new int[3 * cards.size()];
        Collection allCards = cards.values();
        for (Object card : allCards) {
            DeckSlot slot = (DeckSlot) card;
            chips[index++] = slot.typeId;
            chips[index++] = slot.copies - 1;
            chips[index++] = slot.copies;
        }

        return chips;
    }

    /**
     * A missing "ope" or "ssid" throws and is caught below, so such a message is ignored entirely.
     */
    private void handleMessage(JSONObject message) {
        try {
            if (message == null)
                return;

            int opeCode = message.getInt("ope");
            int sid = message.getInt("ssid");
            // A begin message (ope 1) adopts its session id. Every other message must match that
            // id or is dropped before any handler runs or any state changes.
            if (opeCode == 1)
                sessionId = sid;
            else if (sessionId != sid)
                return;

            ValueOperation action = null;
            // Codes without a case, such as 3, run no handler but can still change the state
            // below.
            switch (opeCode) {
                case 1:
                    handleBegin(message);
                    break;
                case 2:
                    handleRoundBegin(message);
                    break;
                case 4:
                case 5:
                    handleDealCards(message);
                    break;
                case 6:
                    handleRoundUpdate(message);
                    break;
                case 7:
                    handleTimer(message);
                    break;
                case 8:
                    handleInvalid(message);
                    break;
                case 24:
                    handleAllIn(message);
                    break;
                case 40:
                    action = handleTarget(message);
                    // handleTarget returns null for the local player's own action, and storing
                    // that null clears any pending action.
                    pendingAction = action;
                    break;
                default:
                    break;
            }

            // Applied after the handler has updated cards and chips. A missing "cpid" gives a null
            // key, which ends the round.
            if (message.has("state"))
                applyState(message.getInt("state"), message.optString("cpid", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles ope 2: it keeps the fight's playback for settle, applies any opponent action,
     * decides the winner by comparing "key" with the user key and takes both pots from "chips"
     * before reporting success. A parse error skips the rest, including the callback.
     */
    private void handleRoundBegin(JSONObject message) {
        try {
            JSONObject fight = message.getJSONObject("gfr");
            if (fight.has("playback")) {
                String replayBuffer = fight.getString("playback");
                replay = new WarReplayData(replayBuffer, FightingInfoData$FightingType.Gamble);
            }

            // The opponent action applied here is counted but not kept as the pending action.
            if (message.has("target")) {
                handleTarget(message);
            }

            String winnerKey = fight.getString("key");
            setPlayerWon(DataManager.instance.getUserKey().equals(winnerKey));

            // Server counts overwrite whatever recordAction just added to the totals.
            JSONArray chips = fight.getJSONArray("chips");
            for (int i = 0; i < chips.length(); ++i) {
                JSONObject playerChip = chips.getJSONObject(i);
                String playerKey = playerChip.getString("key");
                if (DataManager.instance.getUserKey().equals(playerKey))
                    selfChips = playerChip.getInt("count");
                else
                    opponentChips = playerChip.getInt("count");
            }

            finishCallback(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the local player's own timer, timeLeft stays 0. For any other or missing key it comes
     * from "timeLeft", or stays 0 when that is absent; for example, an opponent timer with
     * timeLeft 12 raises a GambleWaitTargetEvent of 12.
     */
    private void handleTimer(JSONObject message) {
        String timerKey = message.optString("cpid", null);
        int timeLeft = 0;
        boolean isMyTimer = timerKey != null && DataManager.instance.getUserKey().equals(timerKey);
        if (!isMyTimer) {
            try {
                timeLeft = message.getInt("timeLeft");
            } catch (Exception _e) {
            }
        }

        GambleWaitTargetEvent event = new GambleWaitTargetEvent(timeLeft);
        EventManager.instance.enqueue(event);
    }

    private void handleInvalid(JSONObject message) {
        // Disconnects and drops the opponent first, then exits with the invalid-gamble text.
        clearOpponent();
        exitGamble(R.string.gamble_invalid);
    }

    /**
     * Handles ope 24 like a deal, but posts GambleAllin instead of GambleDealCards.
     */
    private void handleAllIn(JSONObject message) {
        dealCards(message);

        if (message.has("target"))
            handleTarget(message);

        EventManager.instance.post(EventType.GambleAllin);
    }

    private void handleRoundUpdate(JSONObject message) {
        dismissDialog();

        // This reads the duel state from before this message, since handleMessage applies the
        // message's own "state" afterwards. Outside rounds 1 to 3 the method only closes the
        // countdown and reports success.
        if (state == GambleManager$GambleState.Round1 || state == GambleManager$GambleState.Round2
                || state == GambleManager$GambleState.Round3) {
            try {
                if (message.has("users")) {
                    int cardTransferred = 0;
                    JSONArray players = message.getJSONArray("users");
                    // Each user's pot comes from "chips". A hand is replaced only when the server
                    // lists more cards than are held, e.g. 3 held and 4 listed.
                    for (int i = 0; i < players.length(); ++i) {
                        JSONObject playerData = players.getJSONObject(i);
                        String playerKey = playerData.getString("key");
                        int chipValue = playerData.getInt("chips");
                        JSONArray cards = playerData.getJSONArray("cs");

                        if (DataManager.instance.getUserKey().equals(playerKey)) {
                            selfChips = chipValue;
                            if (self.cardCount() < cards.length()) {
                                ++cardTransferred;
                                self.replaceCards(cards);
                            }
                        } else {
                            opponentChips = chipValue;
                            if (opponent.cardCount() < cards.length()) {
                                ++cardTransferred;
                                opponent.replaceCards(cards);
                            }
                        }
                    }

                    // The deal event is posted only when both hands grew in this message; if only
                    // one grows, its cards are replaced without the event.
                    if (cardTransferred == 2)
                        EventManager.instance.post(EventType.GambleDealCards);
                }

                String activeKey = message.optString("cpid", null);
                boolean isMyTurn = activeKey != null && DataManager.instance.getUserKey().equals(activeKey);
                if (isMyTurn) {
                    // Time limit from "timeLeft", or -1 when it is missing.
                    int maxTime = message.optInt("timeLeft", -1);
                    GambleNetworkEvent event = new GambleNetworkEvent(true, maxTime);
                    EventManager.instance.enqueue(event);
                }

                if (message.has("target")) {
                    ValueOperation action = handleTarget(message);
                    // Kept as pending only when the turn has passed to the local player.
                    if (isMyTurn)
                        pendingAction = action;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached even when parsing failed, so a waiting listener hears success from any round
        // update.
        finishCallback(true, 0);
    }

    /**
     * Handles ope 4 and 5: it loads hands, applies any opponent action and posts GambleDealCards.
     */
    private void handleDealCards(JSONObject message) {
        dealCards(message);

        if (message.has("target"))
            handleTarget(message);

        EventManager.instance.post(EventType.GambleDealCards);
    }

    /**
     * Reads "target" as the acting player's key, operation and amount. The local player's own
     * action returns null here, since placeBet, fold and the other local moves already counted it.
     */
    private ValueOperation handleTarget(JSONObject message) {
        ValueOperation action = null;
        try {
            JSONObject target = message.getJSONObject("target");
            String playerKey = target.getString("key");
            if (DataManager.instance.getUserKey().equals(playerKey))
                return null;

            int actionType = target.getInt("ope");
            int actionData = target.getInt("opedata");
            action = new ValueOperation(actionType, playerKey, actionData);
            // Applied to the opponent side first, then counted by recordAction.
            opponent.applyAction(action);
            recordAction(action);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return action;
    }

    /**
     * Handles ope 1. A "nochip" flag ends the attempt with error code 1, which getErrorMessage
     * turns into the not-enough-chips text, and disconnects.
     */
    private void handleBegin(JSONObject message) {
        try {
            boolean noChips = message.optBoolean("nochip", false);
            if (noChips) {
                finishCallback(false, 1);
                clearOpponent();
                return;
            }

            PlayerInfo playerInfo = new PlayerInfo();
            playerInfo.fromJson(message.getJSONObject("target"));
            // Offline, the computer opponent from start is kept; the target is parsed either way.
            if (!isOffline) {
                opponent = new SimpleGamble(playerInfo.sente, playerInfo);
            }

            playerInfo = new PlayerInfo();
            playerInfo.fromJson(message.getJSONObject("self"));
            self.setSente(playerInfo.sente);
            self.setPlayer(playerInfo);
            // Cards are loaded after both sides exist, since dealCards may load either hand.
            dealCards(message);

            finishCallback(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry of "cards" is one hand, with its owner in "key" and its cards in "cs". The local
     * user's hand goes to self and any other to opponent. A message without "cards" changes
     * nothing.
     */
    private void dealCards(JSONObject message) {
        try {
            if (!message.has("cards"))
                return;

            JSONArray cardData = message.getJSONArray("cards");
            for (int i = 0; i < cardData.length(); ++i) {
                JSONObject hand = cardData.getJSONObject(i);
                String ownerKey = hand.getString("key");
                if (DataManager.instance.getUserKey().equals(ownerKey))
                    self.loadCards(hand.getJSONArray("cs"));
                else
                    opponent.loadCards(hand.getJSONArray("cs"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== Public API ====================

    public void setCallback(OnResultListener listener) {
        // Replaces any waiting listener without calling it.
        callback = listener;
    }

    public void beginRoundOne() {
        // Drops an opponent action left over from a previous duel.
        pendingAction = null;
        state = GambleManager$GambleState.Round1;
    }

    /**
     * Also disconnects, so isConnected is false and a new start is needed before connecting again.
     */
    public void clearOpponent() {
        opponent = null;
        if (remoteServer != null) {
            remoteServer.disconnect();
            remoteServer = null;
        }
    }

    /**
     * The opponent's chips from its side object, unlike getOpponentBet, which returns this duel's
     * running total.
     */
    public int getOpponentChips() {
        return opponent != null ? opponent.getChips() : 0;
    }

    public int getSelfChipCount() {
        return self.getChips();
    }

    /**
     * Chips on the loaded profile, or 0 without one.
     */
    public int getStakeAmount() {
        return userProfile != null ? userProfile.chips : 0;
    }

    /**
     * Needs stake from start once a profile is loaded.
     */
    public boolean hasEnoughChips() {
        return userProfile != null && userProfile.chips >= stake.computeTotal();
    }

    /**
     * One-shot: a second call returns null until another opponent action arrives.
     */
    public ValueOperation takePendingAction() {
        if (pendingAction != null) {
            ValueOperation action = pendingAction;
            pendingAction = null;
            return action;
        }
        return null;
    }

    public boolean isGambleEnabled() {
        return canGamble;
    }

    /**
     * Reuses the existing profile object. Key, name and icon always come from the account's draft
     * info, overriding the JSON.
     */
    public void loadProfile(JSONObject data) {
        if (userProfile == null)
            userProfile = new PlayerInfo();

        userProfile.fromJson(data);
        UserAccount.DraftInfo draftInfo = DataManager.instance.getUserAccount().getDraftInfo();
        userProfile.key = draftInfo.key;
        userProfile.name = draftInfo.name;
        userProfile.icon = draftInfo.iconIndex;
    }

    /**
     * WaitingResult is set only here. If the connection drops and returns in this state,
     * onStateChanged resends the selection with the session id.
     */
    public void submitResult(Integer[] cardIndices) {
        self.setSelectedCards(cardIndices);
        state = GambleManager$GambleState.WaitingResult;
    }

    /**
     * Sends the placed army as the selection: one x, y, type triple per unit, the form the
     * battle is rebuilt from on the other end.
     */
    public void submitArmy(Army2 army) {
        Collection units = army.getUnits();
        Integer[] cards = new Integer[units.size() * 3];
        int i = 0;
        for (Object object : units) {
            ArmyUnit unit = (ArmyUnit) object;
            cards[i++] = unit.getX();
            cards[i++] = unit.getY();
            cards[i++] = unit.getId();
        }
        submitResult(cards);
    }

    /**
     * Operation 20 carrying the amount, counted into the local pot before it is applied to the
     * local side.
     */
    public void placeBet(int amount) {
        ValueOperation betAction = new ValueOperation(20, DataManager.instance.getUserKey());
        betAction.setOpeData(amount);
        recordAction(betAction);
        self.applyAction(betAction);
    }

    /**
     * Clears the win flag after sending, so a later settle treats the duel as lost.
     */
    public void stopGamble() {
        sendStop();
        playerWon = false;
    }

    public boolean hasProfile() {
        return userProfile != null;
    }

    /**
     * True when the chosen address (res0 for primary, res1 otherwise) is non-empty.
     */
    public boolean hasResource(boolean primary) {
        String value = primary ? res0 : res1;
        return value != null && value.length() > 0;
    }

    /**
     * Needs start to have set the stake and the connection to report connected.
     */
    public boolean isConnected() {
        return stake != null && remoteServer != null && remoteServer.getConnectState() == ConnectState.connected;
    }

    public GambleUnit[] getOpponentCards(int cardCount) {
        return opponent != null ? opponent.drawCards(cardCount) : null;
    }

    public GambleUnit[] getSelfCards(int cardCount) {
        return self.drawCards(cardCount);
    }

    public GambleManager$GambleState getState() {
        return state;
    }

    public boolean isSelfReady() {
        return self.isSente();
    }

    /**
     * Both pots together, e.g. an ante of 10 each plus a local bet of 20 gives 40.
     */
    public int getTotalChips() {
        return selfChips + opponentChips;
    }

    public int getSelfBet() {
        return selfChips;
    }

    public int getOpponentBet() {
        return opponentChips;
    }

    /**
     * Code 2 is the connect failure and code 1 the chip shortfall, which includes the stake total
     * (or null when no stake is set). Any other code gives null.
     */
    public String getErrorMessage(int errorCode) {
        if (errorCode == 2) {
            return UiUtils.getString2(R.string.gamble_connect_fail);
        }
        if (errorCode == 1) {
            return UiUtils.formatResource(R.string.gamble_chip_notenough, stake != null ? Integer.toString(stake.computeTotal()) : null);
        }
        return null;
    }

    /**
     * Installs the listener and clears the replay and session id. With no connection, code 2 is
     * reported at once; an open connection resets to Ready; otherwise this manager registers as
     * listener and onStateChanged continues once connected.
     */
    public void connectAndStart(OnResultListener listener) {
        replay = null;
        setCallback(listener);
        sessionId = 0;
        if (remoteServer == null) {
            finishCallback(false, 2);
        } else if (remoteServer.getConnectState() == ConnectState.connected) {
            resetToReady();
        } else {
            remoteServer.setListener(this);
            remoteServer.connect();
        }
    }

    /**
     * Requires loadProfile first. Offline, a fake server is wired to a computer opponent with the
     * same stake. Online, a connection to res1 is created when the stake's extra is 10, else to
     * res0, and the opponent is left to the begin message. In both cases the local side is built
     * from a copy of the profile.
     */
    public void start(GambleStats stakeStats, boolean offline) {
        isOffline = offline;
        stake = stakeStats;
        PlayerInfo playerSnapshot = userProfile.copy();
        if (offline) {
            FakeRemoteServer server = new FakeRemoteServer("");
            ComputerGamble computer = new ComputerGamble();
            computer.setStats(stake);
            server.setMatch(computer);
            opponent = computer;
            remoteServer = server;
            opponent.setConnection(remoteServer);
            self = new BaseGamble(false, playerSnapshot);
        } else {
            String serverUrl = stake.extra == 10 ? res1 : res0;
            remoteServer = new RemoteGambleConnection(serverUrl);
            self = new BaseGamble(false, playerSnapshot);
            opponent = null;
        }

        self.setStats(stake);
        self.setConnection(remoteServer);
    }

    public PlayerInfo getSelfProfile() {
        return userProfile != null ? userProfile : null;
    }

    public void setCanGamble(boolean enabled) {
        canGamble = enabled;
    }

    public boolean isOffline() {
        return isOffline;
    }

    /**
     * On a win, the payout is the opponent's pot less the stake percentage, truncated: 99 chips at
     * 0.05 gives 99 - 4 = 95, and the local side also gets its own pot back. A loss reports the
     * local pot and records it as lost. The profile is updated only online, and the values go to
     * HandlerActivity before dialog 350 is posted.
     */
    public void settle(Runnable finishCallback) {
        if (playerWon) {
            HandlerActivity.putValue("win", true);
            int payout = opponentChips;
            float taxRate = stake.getPercent();
            if (taxRate > 0.0f) {
                payout = opponentChips - (int) (taxRate * opponentChips);
            }
            HandlerActivity.putValue("count", payout);
            if (!isOffline && userProfile != null)
                userProfile.recordResult(payout, true);

            self.recordResult(payout + selfChips, true);
        } else {
            HandlerActivity.putValue("win", false);
            HandlerActivity.putValue("count", selfChips);
            if (!isOffline && userProfile != null)
                userProfile.recordResult(-selfChips, false);

            self.recordResult(0, false);
        }

        if (replay != null) {
            HandlerActivity.putValue("play_b", replay);
        }

        HandlerActivity.putValue("cancel", finishCallback);
        HandlerActivity.postDialog(350);
    }

    public void setPlayerWon(boolean won) {
        playerWon = won;
    }

    public GambleStats getStake() {
        return stake;
    }

    /**
     * Shows both hands as type triples in a PrepareLayoutScene; the opponent part is null when
     * there is no opponent.
     */
    public void showReplay() {
        GambleLayoutData layoutData = new GambleLayoutData();
        layoutData.setValues(getSelfSlots(), getOpponentSlots());
        PrepareLayoutScene scene = new PrepareLayoutScene(layoutData, null, null);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
    }

    public int getSelfPoints() {
        return self.remainingCards();
    }

    public int getOpponentPoints() {
        return opponent != null ? opponent.remainingCards() : 0;
    }

    public int[] getSelfSlots() {
        return buildChipArray(self.groupByType());
    }

    public int[] getOpponentSlots() {
        return opponent != null ? buildChipArray(opponent.groupByType()) : null;
    }

    /**
     * Sets both pots to the stake base and takes that amount from each player's chips, e.g. a base
     * of 10 takes 10 from each side. A second call takes the base from the players again while the
     * pots stay at one base.
     */
    public void applyAnte() {
        selfChips = stake.base;
        opponentChips = stake.base;
        self.player.chips -= selfChips;
        if (opponent != null && opponent.player != null)
            opponent.player.chips -= opponentChips;
    }

    public PlayerInfo getSelfSummary() {
        return self != null ? self.getPlayer() : null;
    }

    public PlayerInfo getOpponentSummary() {
        return opponent != null ? opponent.getPlayer() : null;
    }

    /**
     * Fold, stop and draw send operations 3, 23 and 21 without setting an amount, and are counted
     * and applied the same way a bet is.
     */
    public void fold() {
        ValueOperation foldAction = new ValueOperation(3, DataManager.instance.getUserKey());
        recordAction(foldAction);
        self.applyAction(foldAction);
    }

    /**
     * Matches the amount of the opponent's last action, so it needs an opponent that has already
     * acted.
     */
    public void call() {
        ValueOperation callAction = new ValueOperation(22, DataManager.instance.getUserKey());
        callAction.setOpeData(opponent.getLastAction().getOpeData());
        recordAction(callAction);
        self.applyAction(callAction);
    }

    public void sendStop() {
        ValueOperation stopAction = new ValueOperation(23, DataManager.instance.getUserKey());
        recordAction(stopAction);
        self.applyAction(stopAction);
    }

    /**
     * The amount is the smaller of the two sides' chips, e.g. 120 against 80 gives 80.
     */
    public void sendAllIn() {
        ValueOperation allInAction = new ValueOperation(24, DataManager.instance.getUserKey());
        int selfCards = self.getChips();
        int opponentCards = opponent.getChips();
        allInAction.setOpeData(Math.min(selfCards, opponentCards));
        recordAction(allInAction);
        self.applyAction(allInAction);
    }

    public void sendDraw() {
        ValueOperation drawAction = new ValueOperation(21, DataManager.instance.getUserKey());
        recordAction(drawAction);
        self.applyAction(drawAction);
    }

    /**
     * Null data keeps the previous addresses; a missing key becomes null, which hasResource
     * reports as false.
     */
    public void loadResources(JSONObject data) {
        if (data != null) {
            res0 = data.optString("res0", null);
            res1 = data.optString("res1", null);
        }
    }
}
