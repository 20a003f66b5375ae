/*
 * Holds one side's state in a card gamble and turns its actions into operations sent over an
 * optional GambleConnection. Card ids are loaded from JSON into cardIds, drawn in order by
 * advancing cardIndex, and can be regrouped by type into DeckSlot counts. applyAction deducts
 * chips from the PlayerInfo for codes 20, 22 and 24 and records the action; selections and
 * end-turn go out as Operation and ArrayOperation. Every send is skipped while no connection is
 * set, and most methods dereference player.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.data.gamble.operation.ArrayOperation;
import com.brarotra.fantasyland.data.gamble.operation.Operation;
import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;
import com.brarotra.fantasyland.data.gamble.operation.VersionedOperation;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class BaseGamble {
    protected GambleStats stats;
    protected PlayerInfo player;
    protected GambleConnection connection;
    protected ValueOperation lastAction;

    protected boolean sente;
    /**
     * Position of the next card drawCards hands out; reset returns it to 0.
     */
    protected int cardIndex = 0;
    protected ArrayList<Integer> cardIds;
    /**
     * Filled by setSelectedCards; while it is null confirmSelection sends nothing.
     */
    private Integer[] selectedCards;

    public BaseGamble(boolean goFirst, PlayerInfo pi) {
        sente = goFirst;
        setPlayer(pi);
    }

    /**
     * stats and player must already be set or this throws NullPointerException; the
     * VersionedOperation carries stats.extra.
     */
    public void reset() {
        cardIds = null;
        cardIndex = 0;
        lastAction = null;
        selectedCards = null;
        VersionedOperation action = new VersionedOperation(player.key);
        action.setOpeData(stats.extra);
        if (connection != null) {
            connection.send(action);
        }
    }

    /**
     * Sends operation 6 and then the selected cards, both tagged with ssid; nothing is sent if no
     * selection was made since the last reset.
     */
    public void confirmSelection(int ssid) {
        if (selectedCards != null) {
            Operation cfmAction = new Operation(6, player.key);
            cfmAction.setSsid(ssid);
            if (connection != null) {
                connection.send(cfmAction);
            }

            ArrayOperation sgsAction = new ArrayOperation(player.key);
            sgsAction.setDataArray(selectedCards);
            sgsAction.setSsid(ssid);
            if (connection != null) {
                connection.send(sgsAction);
            }
        }
    }

    /**
     * multiple is added as is, so a negative value removes chips; winRate is not recomputed here,
     * unlike PlayerInfo.recordResult.
     */
    public void recordResult(int multiple, boolean addWinTimes) {
        if (player != null) {
            player.chips += multiple;
            if (addWinTimes) {
                player.wins++;
            } else {
                player.losses++;
            }
        }
    }

    public void applyAction(ValueOperation op) {
        int action = op.getOperation();
        // These codes cost the amount in the operation's data: a 24 carrying 50 drops chips from
        // 200 to 150. Other codes are recorded and sent without touching chips.
        if (action == 24 || action == 22 || action == 20) {
            player.chips -= op.getOpeData();
        }

        lastAction = op;
        if (connection != null) {
            connection.send(op);
        }
    }

    public void setConnection(GambleConnection conn) {
        connection = conn;
    }

    public void setStats(GambleStats stats) {
        this.stats = stats;
    }

    public void setPlayer(PlayerInfo player) {
        this.player = player;
    }

    /**
     * Appends to any existing list; ids equal to -1 are dropped, and on a JSON error the ids read
     * before the bad element stay.
     */
    public void loadCards(JSONArray array) {
        if (cardIds == null) {
            cardIds = new ArrayList<Integer>();
        }

        try {
            for (int i = 0; i < array.length(); i++) {
                int id = array.getInt(i);
                if (id != -1) {
                    cardIds.add(id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setSente(boolean sente) {
        this.sente = sente;
    }

    /**
     * The selection is sent at once without an ssid; confirmSelection later resends it with one.
     */
    public void setSelectedCards(Integer[] selectedCards) {
        this.selectedCards = selectedCards;
        ArrayOperation sgsAction = new ArrayOperation(player.key);
        sgsAction.setDataArray(selectedCards);
        if (connection != null) {
            connection.send(sgsAction);
        }
    }

    /**
     * Same code 6 as confirmSelection, but without an ssid or card data.
     */
    public void sendEndTurn() {
        Operation action = new Operation(6, player.key);
        if (connection != null) {
            connection.send(action);
        }
    }

    /**
     * cardIndex keeps its value, so drawing continues from the old position in the new list.
     */
    public void replaceCards(JSONArray array) {
        if (cardIds != null) {
            cardIds.clear();
        }
        loadCards(array);
    }

    /**
     * Fills exactly count slots in deck order, using id -1 once the deck runs out: with 2 cards
     * left and count 3 it returns two real cards and one -1. Returns null before any deck is
     * loaded.
     */
    public GambleUnit[] drawCards(int count) {
        if (cardIds != null) {
            GambleUnit[] handCards = new GambleUnit[count];
            for (int i = 0; i < count; i++) {
                if (cardIndex < cardIds.size()) {
                    handCards[i] = new GambleUnit(cardIds.get(cardIndex++), 0);
                } else {
                    handCards[i] = new GambleUnit(-1, 0);
                }
            }

            return handCards;
        }

        return null;
    }

    public int remainingCards() {
        return cardIds == null ? 0 : cardIds.size() - cardIndex;
    }

    public PlayerInfo getPlayer() {
        return player;
    }

    public int getChips() {
        return player.chips;
    }

    public boolean isSente() {
        return sente;
    }

    /**
     * Counts copies per GlobalType; the first id seen for a type becomes that slot's typeId.
     * Returns null before a deck is loaded.
     */
    public Map groupByType() {
        if (cardIds != null) {
            Map deckCardMap = new HashMap();
            for (Integer id : cardIds) {
                GlobalType gType = GlobalType.fromId(id);
                DeckSlot deckCard = (DeckSlot) deckCardMap.get(gType);
                if (deckCard != null) {
                    deckCard.copies++;
                } else {
                    deckCard = new DeckSlot();
                    deckCard.typeId = id;
                    deckCard.copies = 1;
                    deckCardMap.put(gType, deckCard);
                }
            }

            return deckCardMap;
        }

        return null;
    }

    public ValueOperation getLastAction() {
        return lastAction;
    }

    public int cardCount() {
        return cardIds == null ? 0 : cardIds.size();
    }
}
