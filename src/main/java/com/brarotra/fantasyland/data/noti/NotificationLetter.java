/*
 * Turns one server notification into its effect in the client. parseNotification keeps the numeric
 * type and the whole JSON object. handleNotification then switches on the type to one private
 * handler, and each handler reads its fields from that same object. A handler builds a Letter and
 * stores it (deliverLetter, sendLetterIfUnlocked, PvpLetterStorage or a gamble storage), queues a
 * ManagedDialog callback, posts a runnable through HandlerActivity.postTask, or queues an event.
 * createLetter and createAccountInfo rebuild a Letter and sender records from the stored JSON on
 * demand, so parseNotification must run before any of them or before handleNotification.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceLetterItem;
import com.brarotra.fantasyland.activities.alliance.AllianceWarActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.activities.chat.ChatManager;
import com.brarotra.fantasyland.activities.chat.ChatMessage;
import com.brarotra.fantasyland.activities.gamble.GambleLetterItem;
import com.brarotra.fantasyland.activities.letters.TiantiReportItem;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.data.local.AllianceLetterStorage;
import com.brarotra.fantasyland.data.local.GambleLocalStorage;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.local.LocalStorages;
import com.brarotra.fantasyland.data.local.PvpLetterStorage;
import com.brarotra.fantasyland.data.local.WarLetterStorage;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.dialog.operation.OperationDialogData;
import com.brarotra.fantasyland.events.BurnDownEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.building.TownPanel;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the raw Comparable type: compareTo casts its argument to NotificationLetter, so comparing
 * against any other class fails with ClassCastException, and instances sort by ascending
 * notification type.
 */
public class NotificationLetter implements Comparable {
    /**
     * Numeric code taken from the "type" field. It selects the handler in handleNotification,
     * orders instances in compareByType, and gates the dialog in notifyPdlgLetter.
     */
    private int type;
    /**
     * The complete notification object, including its "type" key. Every handler, createLetter and
     * createAccountInfo read from it, so it must be set by parseNotification first.
     */
    private JSONObject data;

    /**
     * A missing "mojo" field gives a count of 0, which is still passed on to the queued
     * MojoCallback dialog rather than being skipped.
     */
    private void showMojoDialog(HandlerActivity activity) {
        final int mojoCount = data.optInt("mojo", 0);
        ManagedDialog.enqueue(new MojoCallback(this, mojoCount));
    }

    /**
     * Uses only fixed string resources and reads no JSON fields, so the letter looks the same for
     * every timeout notification.
     */
    private void notifyFightTimeout(HandlerActivity activity) {
        sendNamedLetter(activity, UiUtils.getString2(R.string.mplayer_letter_title),
                UiUtils.getString2(R.string.mplayer_letter_timeout), R.drawable.unread_letter);
    }

    /**
     * Checks the local multi-PVP state rather than the JSON. It returns silently unless the state
     * exists, is Fighting and has a battle plan with a map config, so the mode lookup chain below
     * cannot hit a null.
     */
    private void notifyFightStart(HandlerActivity activity) {
        final MultiPVPState state = DataManager.instance.getMultiPvpState();
        if (state == null || state.getState() != MultiPVPState$MultiState.Fighting || state.getBattlePlan() == null || state.getBattlePlan().getMapConfig() == null)
            return;

        // Only the Killer map mode picks the killer_mode text; every other mode value falls back
        // to res_mode.
        final boolean isKiller = state.getBattlePlan().getMapConfig().getMode() == MapConfig.Mode.Killer;
        final String typeString = UiUtils.getString2(isKiller ? R.string.killer_mode : R.string.res_mode);

        // In Gamble game mode the fight start becomes a stored letter with the mode text. In any
        // other mode, a JoinFightCallback dialog carrying the same mode text is queued instead.
        if (GameManager.instance.getMode() == GameManager.Mode.Gamble) {
            sendNamedLetter(activity, UiUtils.getString2(R.string.mplayer_letter_title),
                    UiUtils.formatResource(R.string.mplayer_letter_fightbegin, typeString), R.drawable.unread_letter);
        } else {
            ManagedDialog.enqueue(new JoinFightCallback(this, typeString));
        }
    }

    private void notifyHelpRescued(HandlerActivity activity) {
        // The rescued user's name comes from the "user_account" object and fills the content. The
        // same record becomes the letter's sender, shown with the verified_friends icon.
        final UserAccount.DraftInfo userInfo = createAccountInfo("user_account");
        sendLetterWithIcon(activity, userInfo, UiUtils.getString2(R.string.letter_help_rescued_title),
                UiUtils.formatResource(R.string.letter_help_rescued_content, userInfo.name), R.drawable.verified_friends);
    }

    private void notifyHelpAntiConquer(HandlerActivity activity) {
        // Reads two account records: "helper" becomes the sender and the first name, and "h_t"
        // supplies the second name in the content.
        final UserAccount.DraftInfo helperInfo = createAccountInfo("helper");
        final UserAccount.DraftInfo targetUserInfo = createAccountInfo("h_t");
        sendLetterWithIcon(activity, helperInfo, UiUtils.getString2(R.string.letter_help_anti_conquer_title),
                UiUtils.formatResource(R.string.letter_help_anti_conquer_content, helperInfo.name, targetUserInfo.name),
                R.drawable.revenge);
    }

    private void notifyAntiConquer(HandlerActivity activity) {
        final UserAccount.DraftInfo userInfo = createAccountInfo("user_account");
        sendLetterWithIcon(activity, userInfo, UiUtils.getString2(R.string.letter_anti_conquer_title),
                UiUtils.formatResource(R.string.letter_anti_conquer_content, userInfo.name), R.drawable.revenge);
    }

    private void notifyConquerJourneyAdd(HandlerActivity activity) {
        // Only looks the journey up by the "con_j_k" key and leaves the journey store unchanged. A
        // missing key or unknown journey ends the handler with no task posted.
        final String journeyKey = JsonUtils.optStringOrNull(data, "con_j_k", null);
        final ConquerJourney conquerJourney = DataManager.instance.getJourneyStore().findJourneyByKey(journeyKey);
        if (conquerJourney == null)
            return;
        final String userName = conquerJourney.getOpponentName();
        // The journey's getCount value is rendered by formatHoursMinutes. That text and the
        // opponent name go to the posted AttackSendoutRunnable.
        final String hours = com.brarotra.fantasyland.ui.UiUtils.formatHoursMinutes(conquerJourney.getCount());
        HandlerActivity.postTask(new AttackSendoutRunnable(this, userName, hours));
    }

    private void notifyConquerJourneyRemove(HandlerActivity activity) {
        final String journeyKey = JsonUtils.optStringOrNull(data, "con_j_k", null);
        // Unlike the add variant, this removes the journey from the store. A null result means
        // nothing was stored under that key, so no JourneyRemovedRunnable is posted.
        final ConquerJourney conquerJourney = DataManager.instance.getJourneyStore().removeJourney(journeyKey);
        if (conquerJourney == null)
            return;
        final String userName = conquerJourney.getOpponentName();
        final String hours = com.brarotra.fantasyland.ui.UiUtils.formatHoursMinutes(conquerJourney.getCount());
        HandlerActivity.postTask(new JourneyRemovedRunnable(this, userName, hours));
    }

    private void notifyUserAccountAdd(HandlerActivity activity) {
        // The parsed "user_account" record is handed to AutoRetreatRunnable through
        // HandlerActivity.postTask; no letter is stored here.
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        HandlerActivity.postTask(new AutoRetreatRunnable(this, userAccountInfo));
    }

    private void notifyUserAccountRemove(HandlerActivity activity) {
        // Mirrors notifyUserAccountAdd but posts BeFreeRunnable with the same "user_account"
        // record; no letter is stored.
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        HandlerActivity.postTask(new BeFreeRunnable(this, userAccountInfo));
    }

    private void notifyConquerInviteReply(HandlerActivity activity) {
        // "helper" is the sender and first name, and "targetUser" supplies the second name in the
        // invite-reply text.
        final UserAccount.DraftInfo helperInfo = createAccountInfo("helper");
        final UserAccount.DraftInfo targetUserInfo = createAccountInfo("targetUser");
        sendLetterWithIcon(activity, helperInfo, UiUtils.getString2(R.string.friend_conquer_invite_reply_title),
                UiUtils.formatResource(R.string.friend_conquer_invite_reply_content, helperInfo.name, targetUserInfo.name),
                R.drawable.verified_friends);
    }

    private void notifyHelpDefenseWithdraw(HandlerActivity activity) {
        // The withdrawing user from "user_account" is both sender and the only name in the
        // content.
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        sendLetterWithIcon(activity, userAccountInfo, UiUtils.getString2(R.string.friend_help_defense_withdraw_title),
                UiUtils.formatResource(R.string.friend_help_defense_withdraw_content, userAccountInfo.name), R.drawable.verified_friends);
    }

    private void notifyHelpDefense(HandlerActivity activity) {
        final UserAccount.DraftInfo helperInfo = createAccountInfo("helper");
        sendLetterWithIcon(activity, helperInfo, UiUtils.getString2(R.string.friend_help_defense_title),
                UiUtils.formatResource(R.string.friend_help_defense_content, helperInfo.name), R.drawable.verified_friends);
    }

    /**
     * Same layout as the help-defense letter but with the reject strings; the sender comes from
     * "user_account".
     */
    private void notifyHelpDefenseReject(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        sendLetterWithIcon(activity, userAccountInfo, UiUtils.getString2(R.string.friend_help_defense_reject_title),
                UiUtils.formatResource(R.string.friend_help_defense_reject_content, userAccountInfo.name), R.drawable.verified_friends);
    }

    private void notifyConRequestFriends(HandlerActivity activity) {
        final UserAccount.DraftInfo userInfo = createAccountInfo("user_account");
        sendLetterWithIcon(activity, userInfo, UiUtils.getString2(R.string.letter_con_request_friends_title),
                UiUtils.formatResource(R.string.letter_con_request_friends_content, userInfo.name), R.drawable.unread_letter);
    }

    private void notifyVerifiedFriends(HandlerActivity activity) {
        // Passes icon id 0, so deliverLetter stores the letter but never posts the toast, because
        // it only toasts for a positive resource id.
        final UserAccount.DraftInfo userInfo = createAccountInfo("user_account");
        sendLetterWithIcon(activity, userInfo, UiUtils.getString2(R.string.letter_con_verified_friends_title),
                UiUtils.formatResource(R.string.letter_con_verified_friends_content, userInfo.name), 0);
    }

    private void notifyLetterTexts(HandlerActivity activity) {
        // Title and content come straight from the JSON through createLetter. Then every item%N%
        // tag in both is replaced by the item's display name before the letter is stored.
        Letter letter = createLetter();
        letter.setTitle(replaceItemTags(letter.getTitle()));
        letter.setContent(replaceItemTags(letter.getContent()));
        deliverLetter(activity, letter, R.drawable.unread_letter);
    }

    private void notifySteal(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        final String title = UiUtils.getString2(R.string.letter_steal_title);
        // "steal" is read as a flat array of id and amount pairs. formatEquipList needs it
        // non-null, so a notification without that field cannot reach the letter.
        final String stealString = formatEquipList(JsonUtils.optIntegerArray(data, "steal"));
        final String content = UiUtils.formatResource(R.string.letter_steal_content, userAccountInfo.name, stealString);
        sendLetterWithIcon(activity, userAccountInfo, title, content, R.drawable.steal);
    }

    private void notifyEarnMojo(HandlerActivity activity) {
        // The mojo count, 0 when missing, is the only value and goes into the title; the content
        // is left null.
        final String text = UiUtils.formatResource(R.string.earn_mojo, data.optInt("mojo", 0) + "");
        sendNamedLetter(activity, text, null, R.drawable.mojo);
    }

    private void notifyBurnRemoval(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        // Both refunded amounts default to 0 when their fields are absent and are formatted as
        // plain integers in the content.
        final int goldReturn = data.optInt("gold", 0);
        final int crystalReturn = data.optInt("crystal", 0);

        sendLetterWithIcon(activity, userAccountInfo, UiUtils.getString2(R.string.help_remove_burn_title),
                UiUtils.formatResource(R.string.help_remove_burn, userAccountInfo.name, Integer.toString(goldReturn),
                        Integer.toString(crystalReturn)), R.drawable.icon_remove_burn);
    }

    private void notifyBuildingBurnDown(HandlerActivity activity) {
        // The building key is only passed to the BurnDownEvent. The building's type id in "buil_t"
        // picks the display name.
        final String buildingKey = JsonUtils.optStringOrNull(data, "b_k", null);
        GlobalType type = GlobalType.fromId(data.optInt("buil_t", 0));
        // The config for the type must exist and expose a name array. Only the first entry of that
        // array is used in both title and content.
        ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
        String[] names = activity.getResources().getStringArray(config.nameResId);
        sendNamedLetter(activity, UiUtils.formatResource(R.string.letter_burn_down_title, names[0]),
                UiUtils.formatResource(R.string.letter_burn_down, names[0]), R.drawable.status_burn);
        // The event is queued after the letter is stored, so listeners see the burn-down after the
        // notification is already in the letter list.
        EventManager.instance.enqueue(new BurnDownEvent(buildingKey));
    }

    private void notifyFriendReward(HandlerActivity activity) {
        final UserAccount.DraftInfo userInfo = createAccountInfo("user_account");
        final int rewardId = data.optInt("id", 0);
        final int count = data.optInt("count", 0);

        // An unknown reward id yields no display lines and an empty item name.
        final String[] lines = ItemConfigs.INSTANCE.getDisplayLines(rewardId);
        final String itemName = lines != null ? lines[0] : "";
        // A count above 1 is written directly before the name with no separator: count 3 and name
        // Sword give "3Sword", while counts 0 or 1 give just "Sword".
        String rewardText = count > 1 ? count + itemName : itemName;

        sendLetterWithIcon(activity, userInfo, UiUtils.formatResource(R.string.letter_friend_reward_title, userInfo.name),
                UiUtils.formatResource(R.string.letter_friend_reward_content, userInfo.name, rewardText),
                R.drawable.icon_turntable);
    }

    private void notifyPaySuccess(HandlerActivity activity) {
        final String title = UiUtils.formatResource(R.string.pay_success_letter, data.optInt("mojo", 0) + "");
        // Grants the PaymentReturnGiftPackage item locally before the letter is sent, so it is
        // granted even though the letter only shows the mojo amount from "mojo".
        DataManager.instance.grantItem(GlobalType.PaymentReturnGiftPackage);
        sendNamedLetter(activity, title, null, R.drawable.mojo);
    }

    private void notifyPayFail(HandlerActivity activity) {
        sendNamedLetter(activity, UiUtils.getString2(R.string.pay_fail_letter), null, R.drawable.returnback);
    }

    private void notifyRefund(HandlerActivity activity) {
        // Under org.json rules, optDouble returns NaN when "amo" is missing. That value is
        // narrowed to float and formatted by PaymentManager.formatPrice.
        final String refundMoney = PaymentManager.formatPrice((float) data.optDouble("amo"));
        final int refundMojo = data.optInt("mojo", 0);
        sendNamedLetter(activity, UiUtils.getString2(R.string.refund_letter_title),
                UiUtils.formatResource(R.string.refund_letter_content, refundMoney, Integer.toString(refundMojo)),
                R.drawable.unread_letter);
    }

    private void notifyHelpRevenge(HandlerActivity activity) {
        final UserAccount.DraftInfo helperInfo = createAccountInfo("helper");
        final UserAccount.DraftInfo rivalInfo = createAccountInfo("rival");
        sendLetterWithIcon(activity, helperInfo, UiUtils.formatResource(R.string.letter_help_revenge_title, helperInfo.name),
                UiUtils.formatResource(R.string.letter_help_revenge_content, helperInfo.name, rivalInfo.name),
                R.drawable.verified_friends);
    }

    private void notifySpeedup(HandlerActivity activity) {
        // Each friend name is wrapped in brackets and followed by a space: ["A","B"] becomes "[A]
        // [B] ". A missing array leaves an empty string in the content.
        final String[] names = JsonUtils.optStringArray("friends", data);
        StringBuilder builder = new StringBuilder();
        if (names != null)
            for (String name : names) {
                builder.append('[').append(name).append("] ");
            }
        // The sender is attached only when "user_account" exists; otherwise the letter goes out
        // with a null sender.
        final UserAccount.DraftInfo accountInfo = data.has("user_account") ? createAccountInfo("user_account") : null;
        sendLetterWithIcon(activity, accountInfo, UiUtils.getString2(R.string.letter_help_speedup_title),
                UiUtils.formatResource(R.string.letter_help_speedup_content, builder.toString()), R.drawable.verified_friends);
    }

    private void notifyHarvest(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        // "harvest" uses the same flat id and amount layout as "steal", and likewise must be
        // present for formatEquipList.
        final String harvestString = formatEquipList(JsonUtils.optIntegerArray(data, "harvest"));

        sendLetterWithIcon(activity, userAccountInfo, UiUtils.formatResource(R.string.letter_help_harvest_title, userAccountInfo.name),
                UiUtils.formatResource(R.string.letter_help_harvest_content, userAccountInfo.name, harvestString),
                R.drawable.verified_friends);
    }

    private void notifyFriendConquer(HandlerActivity activity) {
        // The new FriendConquerLetter is parsed first so its journey key can be matched against
        // letters already stored.
        FriendConquerLetter friendLetter = new FriendConquerLetter();
        friendLetter.parse(data);

        final List<Letter> letters = (List<Letter>) LocalStorageManager.INSTANCE.getLetters();
        // Scans stored letters and removes the first FriendConquerLetter with the same journey
        // key, then stops. Each journey keeps at most one such letter, given there was at most one
        // before. Stored letters must have a non-null key because equals is called on them.
        for (Letter l : letters) {
            if (!(l instanceof FriendConquerLetter))
                continue;
            FriendConquerLetter dupl = (FriendConquerLetter) l;
            if (!dupl.getConquerJourneyKey().equals(friendLetter.getConquerJourneyKey()))
                continue;
            LocalStorageManager.INSTANCE.removeLetter(dupl);
            break;
        }

        // The replacement is delivered after the old one is removed, so the list never briefly
        // holds two letters for one journey.
        deliverLetter(activity, friendLetter, R.drawable.unread_letter);
    }

    private void showRewardDialog(HandlerActivity activity) {
        // Level defaults to 1 when absent. Rewards come from the "rew" field and are handed,
        // together with the level, to the LevelRewardCallback dialog.
        final int level = data.optInt("level", 1);
        final Reward[] rewards = Reward.parseRewardsField(data, "rew");
        ManagedDialog.enqueue(new LevelRewardCallback(this, level, rewards));
    }

    private void showAllianceLeft() {
        // A missing "a_l_left" gives 0 through optInt, and that value still opens the
        // AllianceLeftCallback dialog.
        final int count = data.optInt("a_l_left");
        ManagedDialog.enqueue(new AllianceLeftCallback(this, count));
    }

    private void showOrderDialog() {
        // The order id may be null when "or_id" is missing. OrderCallback receives it unchanged.
        final String orderId = data.optString("or_id", null);
        ManagedDialog.enqueue(new OrderCallback(this, orderId));
    }

    private void notifyLoginReward() {
        // Nothing happens when "login_rew" yields no rewards. Otherwise the index from
        // "login_rew_id" (default 0) and the rewards are queued as a LoginRewardTask event rather
        // than a dialog.
        final Reward[] rewards = Reward.parseRewardsField(data, "login_rew");
        if (rewards != null) {
            final int index = data.optInt("login_rew_id", 0);
            EventManager.instance.enqueue(new LoginRewardTask(this, index, rewards));
        }
    }

    private void notifyReputation(HandlerActivity activity) {
        // A missing "lUp" reads as false, so the title falls back to the level-down text.
        final String title = data.optBoolean("lUp") ? UiUtils.getString2(R.string.slave_lvup)
                : UiUtils.getString2(R.string.slave_lvdown);

        // Score and level fall back to the player's current values in DataManager when the
        // notification omits them.
        final int score = data.optInt("score", DataManager.instance.getScore());
        final int level = data.optInt("level", DataManager.instance.getLevel());
        // Uses the battle GameConfig table, not the configs.GameConfig imported above. Its last
        // index marks the highest reputation level.
        final int lastLevel = com.brarotra.fantasyland.battle.configs.GameConfig.INSTANCE.getLastIndex();

        StringBuilder builder = new StringBuilder();
        // Below the last level, the next threshold is the count of entry level + 1. For example,
        // with a last index of 10, level 9 shows entry 10's count, while level 10 or higher takes
        // the max-level branch.
        if (lastLevel > level) {
            final int nextScore = com.brarotra.fantasyland.battle.configs.GameConfig.INSTANCE.getEntry(level + 1).getCount();
            builder.append(UiUtils.getString2(R.string.reputation_level)).append(" : ").append(String.valueOf(level));

            builder.append(", ");
            builder.append(UiUtils.getString2(R.string.reputation_now)).append(" : ").append(String.valueOf(score))
                    .append(", ");
            builder.append(UiUtils.getString2(R.string.reputation_next)).append(" : ").append(
                    String.valueOf(nextScore));
        } else {
            builder.append(UiUtils.getString2(R.string.reputation_level)).append(" : ").append(String.valueOf(level))
                    .append("[" + UiUtils.getString2(R.string.max_level) + "]");
        }
        sendNamedLetter(activity, title, builder.toString(), R.drawable.reputation);
    }

    private void notifyGiftPackage(HandlerActivity activity) {
        String title = UiUtils.getString2(R.string.gift_package_title);
        String message = null;
        // optInt gives 0 for a missing "id". An id that maps to no GlobalType goes to the upgrade
        // message built from "pro_tl".
        final GlobalType giftPackageType = GlobalType.fromId(data.optInt("id"));
        if (giftPackageType == null) {
            final String proTitle = data.optString("pro_tl", null);
            message = UiUtils.formatResource(R.string.gift_package_upgrade, proTitle);
        } else {
            switch (giftPackageType) {
                case NewComerGiftPackage:
                    message = UiUtils.getString2(R.string.gift_package_newcomer);
                    break;
                case PaymentGiftPackage:
                case LotteryGiftPackage:
                case ExchangeGiftPackage:
                case RealTimeRanking:
                case GambleHeroGiftPackage:
                    // These package types share one template filled from "ol_tl" and "pro_tl";
                    // either may be null when absent.
                    message = UiUtils.formatResource(R.string.gift_package_content, data.optString("ol_tl", null),
                            data.optString("pro_tl", null));
                    break;
                case NewPromotionPackage:
                    title = UiUtils.getString2(R.string.new_promo_title);
                    message = UiUtils.getString2(R.string.new_promo_message);
                    break;
                case RecommendationGiftPackage: {
                    final String friendName = data.optString("name", null);
                    // A "level" of -1, or a missing one, selects the referral-removal text. Any
                    // other value is shown one higher: stored 9 appears as 10. In both branches
                    // the title is repeated at the start of the message.
                    final int lastLv = data.optInt("level", -1);
                    if (lastLv == -1) {
                        title = UiUtils.formatResource(R.string.letter_refer_code_rm_title, friendName);
                        message = title + UiUtils.formatResource(R.string.letter_refer_code_rm_content, data.optString("pro_tl", null));
                    } else {
                        title = UiUtils.formatResource(R.string.letter_refer_code_lv10_title, friendName, Integer.toString(lastLv + 1));
                        message = title + UiUtils.formatResource(R.string.letter_refer_code_lv10_content, friendName, data.optString("pro_tl", null));
                    }
                }
                break;
                case CandidateGiftPackage:
                    title = UiUtils.getString2(R.string.letter_refer_code_cd_title);
                    message = UiUtils.formatResource(R.string.gift_package_upgrade, data.optString("pro_tl", null));
                    break;
                case PaymentReturnGiftPackage:
                    // "count" is the days left. 0 selects the time_up text, and any other value,
                    // including negatives, fills mojo_return_leftday.
                    int timeLeft = data.optInt("count");
                    String timeLeftText = (timeLeft == 0) ? UiUtils.getString2(R.string.time_up) : UiUtils.formatResource(R.string.mojo_return_leftday, Integer.toString(timeLeft));
                    message = UiUtils.formatResource(R.string.mojo_return_notify, data.optString("ol_tl", null), timeLeftText);
                    break;
                // Unlisted package types fall back to the same upgrade text as an unknown id.
                default:
                    message = UiUtils.formatResource(R.string.gift_package_upgrade, data.optString("pro_tl", null));
                    break;
            }
        }

        sendNamedLetter(activity, title, message, R.drawable.symbol_gift);
    }

    private void notifyPlayerBack(HandlerActivity activity) {
        // Uses only the local player's name, wrapped in dark blue, and reads nothing from the
        // JSON.
        sendNamedLetter(activity, UiUtils.getString2(R.string.player_back_letter_title),
                UiUtils.formatResource(R.string.player_back_letter_content,
                        com.brarotra.fantasyland.ui.UiUtils.wrapDarkBlue(DataManager.instance.getPlayerName())),
                R.drawable.unread_letter);
    }

    private void notifyNewLetters(HandlerActivity activity) {
        // A missing count defaults to 1. The same number fills the title and, wrapped in light
        // brown, the content.
        final int count = data.optInt("count", 1);
        sendNamedLetter(activity, UiUtils.formatResource(R.string.player_new_letter_title, Integer.toString(count)),
                UiUtils.formatResource(R.string.player_new_letter_content,
                        com.brarotra.fantasyland.ui.UiUtils.wrapDarkBlue(DataManager.instance.getPlayerName()),
                        com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(Integer.toString(count))), R.drawable.unread_letter);
    }

    /**
     * Serves both kick (type 90) and quit (type 91). titleId1 is the text for when the local user
     * is the one affected, and titleId2 is the text naming another member.
     */
    private void notifyAllianceMemberEquip(HandlerActivity activity, int titleId1, int titleId2) {
        final String title = UiUtils.getString2(R.string.alliance_msg_title);

        final AllianceInfo alliance = DataManager.instance.getAlliance();
        // Drops the cached member list of the local alliance before anything is parsed, so it is
        // cleared even when the handler later aborts.
        if (alliance != null)
            alliance.memberList = null;

        try {
            // A missing "alli_nm" throws here. The catch below then skips the whole letter,
            // equipment list included.
            final String allianceName = data.getString("alli_nm");

            final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
            StringBuilder content = new StringBuilder();
            boolean isUser = false;
            // The local user is matched by comparing their user key with the key of the
            // "user_account" record.
            if (DataManager.instance.getUserKey().equals(userAccountInfo.key)) {
                isUser = true;
                content.append(UiUtils.formatResource(titleId1, allianceName));
            } else {
                content.append(UiUtils.formatResource(titleId2,
                        com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name), allianceName));
            }

            final Integer[] equips = JsonUtils.optIntegerArray(data, "equips");
            // Each returned equipment id becomes a reward image tag followed by " x1". The list is
            // appended only when "equips" is non-empty.
            if (equips != null && equips.length > 0) {
                content.append("<br/>").append(UiUtils.getString2(R.string.alliance_equip_back));
                for (Integer equip : equips) {
                    content.append(com.brarotra.fantasyland.ui.UiUtils.toRewardImageTag(equip)).append(" x1");
                }
            }

            if (isUser) {
                // the user left the alliance: clear the stored war and alliance letters
                WarLetterStorage.INSTANCE.reset();
                AllianceLetterStorage.INSTANCE.reset();
                // For the local user the letter has no sender and goes through deliverLetter.
                // Another member's departure goes to alliance storage with that member as sender.
                sendNamedLetter(activity, title, content.toString(), R.drawable.unread_letter);
            } else {
                sendLetter(activity, userAccountInfo, title, content.toString());
            }
        } catch (JSONException e) {

        }
    }

    private void notifyChampionFinal(HandlerActivity activity) {
        // "cross" picks the cross-server title string; both variants take the period from "count",
        // defaulting to 1.
        final boolean isCrossServer = data.optBoolean("cross", false);
        final int period = data.optInt("count", 1);
        final String userCount = isCrossServer ? UiUtils.formatResource(R.string.champion_cos_top_title, Integer.toString(period))
                : UiUtils.formatResource(R.string.champion_title, Integer.toString(period));

        final String name = data.optString("name", null);
        final String content = UiUtils.formatResource(R.string.champion_final_content, name, userCount);
        sendNamedLetter(activity, UiUtils.getString2(R.string.champion_final_title), content, R.drawable.unread_letter);
    }

    private void notifyJingjiLose(HandlerActivity activity) {
        final boolean isCrossServer = data.optBoolean("cross", false);
        final int period = data.optInt("count", 1);
        final String userCount = isCrossServer ? UiUtils.formatResource(R.string.champion_cos_top_title, Integer.toString(period))
                : UiUtils.formatResource(R.string.champion_title, Integer.toString(period));

        // The "n1" names are passed first, so they are listed under the win label, and the "n0"
        // names under the lose label.
        final String[] names1 = JsonUtils.optStringArray("n1", data);
        final String[] names0 = JsonUtils.optStringArray("n0", data);
        final StringBuilder content = new StringBuilder();
        content.append(UiUtils.formatResource(R.string.champion_letter_jingji_lose, userCount, formatWinLoseNames(names1, names0)));
        // The rewards line, with a line break and the get_rewards label, is appended only when at
        // least one battle reward was parsed.
        Reward[] rewards = Reward.parseBattleRewards(data);
        if (rewards != null && rewards.length > 0) {
            content.append("<br/>").append(UiUtils.getString2(R.string.get_rewards)).append(Reward.formatRewardsCompact(rewards));
        }
        sendNamedLetter(activity, UiUtils.getString2(R.string.champion_jingji_title), content.toString(), R.drawable.unread_letter);
    }

    private void notifyJingjiWin(HandlerActivity activity) {
        final boolean isCrossServer = data.optBoolean("cross", false);
        final int period = data.optInt("count", 1);
        final String userCount = isCrossServer ? UiUtils.formatResource(R.string.champion_cos_top_title, Integer.toString(period))
                : UiUtils.formatResource(R.string.champion_title, Integer.toString(period));

        // The "name" field is highlighted in light brown. The "n0" names are passed as the first
        // argument, so they appear under the win label and no lose section is built.
        final String nameMoxi = data.optString("name", null);
        final String[] names0 = JsonUtils.optStringArray("n0", data);
        String content = UiUtils.formatResource(R.string.champion_letter_jingji_win, userCount,
                com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(nameMoxi), formatWinLoseNames(names0, null));
        sendNamedLetter(activity, UiUtils.getString2(R.string.champion_jingji_title), content, R.drawable.unread_letter);
    }

    private void notifyFusai(HandlerActivity activity) {
        // A missing "win" reads as false and picks the lose text. The "n0" name is always light
        // brown and the "n1" name dark green, whichever text is used.
        final boolean isWinner = data.optBoolean("win");
        final String winnerName = data.optString("n0", null);
        final String loserName = data.optString("n1", null);
        final String content = UiUtils.formatResource(isWinner ? R.string.champion_letter_fusai_win : R.string.champion_letter_fusai_lose,
                com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(winnerName),
                com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(loserName));
        sendNamedLetter(activity, UiUtils.getString2(R.string.champion_fusai_title), content, R.drawable.unread_letter);
    }

    private void notifyTianti(HandlerActivity activity) {
        final UserAccount.DraftInfo userInfo = createAccountInfo("user_account");
        boolean isWinner = data.optBoolean("win", false);
        final int changeScore = data.optInt("score", 0);

        // Starts from the letter parsed from the JSON, then overwrites its sender, title and
        // content. Any other parsed fields are kept.
        Letter letter = createLetter();
        letter.setSender(userInfo);
        letter.setTitle(UiUtils.getString2(R.string.tianti_letter));
        letter.setContent(TiantiReportItem.formatResult(isWinner, changeScore));
        deliverLetter(activity, letter, R.drawable.unread_letter);
    }

    /**
     * Each non-empty array adds a section: a line break, the label, then every name preceded by a
     * non-breaking space. Null or empty arrays add nothing, so two empty inputs return an empty
     * string.
     */
    private String formatWinLoseNames(String[] names1, String[] names0) {
        final StringBuilder builder = new StringBuilder();
        if (names1 != null && names1.length > 0) {
            builder.append("<br/>").append(UiUtils.getString2(R.string.champion_win));
            for (int i = 0; i < names1.length; i++) {
                builder.append("&nbsp;").append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(names1[i]));
            }
        }
        if (names0 != null && names0.length > 0) {
            builder.append("<br/>").append(UiUtils.getString2(R.string.champion_lose));
            for (int i = 0; i < names0.length; i++) {
                builder.append("&nbsp;").append(com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(names0[i]));
            }
        }
        return builder.toString();
    }

    private void notifyChampionVote(HandlerActivity activity) {
        final boolean isWinner = data.optBoolean("win");
        final String moxiName = data.optString("name", null);

        // The rewards listed here come from ChampionConfig, not from the notification, so every
        // vote letter shows the same configured rewards.
        final Reward[] rewards = Reward.fromIntArray(ChampionConfig.instance.getRewardIds());
        final String content = UiUtils.formatResource(isWinner ? R.string.champion_letter_vote_win : R.string.champion_letter_vote_lose,
                com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(moxiName), Reward.formatRewardsCompact(rewards));
        sendNamedLetter(activity, UiUtils.getString2(R.string.champion_vote_title), content, R.drawable.unread_letter);
    }

    /**
     * Reads id and amount pairs: [5,2,7,1] gives "<name of 5>*2 <name of 7>*1 " with a trailing
     * space. An odd last element is ignored because the length is halved. The array must be
     * non-null, and each id must map to a GlobalType.
     */
    public static String formatEquipList(Integer[] array) {
        String summary = "";
        final int length = array.length / 2;
        for (int i = 0; i < length; i++) {
            final GlobalType globalType = GlobalType.fromId(array[2 * i]);
            final int amount = array[2 * i + 1];
            summary += (ItemConfigs.INSTANCE.getDisplayName(globalType.getId()) + "*" + amount + " ");
        }
        return summary;
    }

    private void notifyBattleReport(HandlerActivity activity) {
        final Letter letter = createLetter();
        String name1 = "";
        String name2 = "";
        // The letter attachment is decoded as an Attack replay so both sides' records can be read.
        // A missing side leaves its name empty, which gives a title such as "... vs ".
        WarReplayData reportData = new WarReplayData(letter.getAttach(), FightingInfoData$FightingType.Attack);
        UserAccount.DraftInfo side1 = reportData.getInfo(true);
        if (side1 != null) {
            name1 = side1.name;
        }
        UserAccount.DraftInfo side2 = reportData.getInfo(false);
        if (side2 != null) {
            name2 = side2.name;
        }
        final String title = UiUtils.getString2(R.string.share_battle_report);
        letter.setTitle(title + "   " + name1 + " vs " + name2);
        letter.setContent(UiUtils.formatResource(R.string.share_battle_letter, name1, name2));
        // Icon 0 means the shared report is stored without a toast.
        deliverLetter(activity, letter, 0);
    }

    private void notifyPdlgLetter(HandlerActivity activity) {
        final Letter letter = createLetter();
        // Types 9, 1000 and 1002 share this handler, but only type 9 with a true "pdlg" also
        // queues the letter dialog. The letter is always stored, after the dialog is queued.
        if (type == 9) {
            if (data.optBoolean("pdlg", false)) {
                ManagedDialog.enqueue(new LetterDialogCallback(this, letter));
            }
        }
        deliverLetter(activity, letter, R.drawable.unread_letter);
    }

    private void notifyPatchMerge(HandlerActivity activity) {
        int heroId = 0;
        try {
            // A missing or non-integer "id" leaves the hero id at 0. An id with no
            // WarConfigManager entry leaves the hero name empty in the content.
            heroId = data.getInt("id");
        } catch (Exception e) {

        }
        String heroName = "";
        WarItemConfig hc = WarConfigManager.instance.getEntry(heroId);
        if (hc != null) {
            String[] nameStrings = UiUtils.getStringArray(hc.getNameId());
            if (nameStrings != null && nameStrings.length > 0) {
                heroName = nameStrings[0];
            }
        }
        sendNamedLetter(activity, UiUtils.getString2(R.string.patch_success_merge_title),
                UiUtils.formatResource(R.string.patch_success_merge_content, heroName), R.drawable.unread_letter);
    }

    /**
     * Used for type 100. titleId1 is the letter title, and titleId2 or titleId3 is the body for a
     * win or a loss.
     */
    private void notifySeaWarResult(HandlerActivity activity, int titleId1, int titleId2, int titleId3) {
        final AllianceInfo allianceInfo = new AllianceInfo();
        Reward[] rewards = Reward.parseRewards(data.optJSONArray("rew"));
        boolean isWin = false;
        int scoreChange = 0;
        // One try block parses all three values, so a failure keeps whatever was already set and
        // forces the score to 0. If "alli" fails, win stays false. If only "score" fails, a win
        // shows 0.
        try {
            allianceInfo.update(data.getJSONObject("alli"));
            isWin = data.getBoolean("win");
            scoreChange = data.getInt("score");
        } catch (Exception e) {
            scoreChange = 0;
        }
        // Losses show the score negated: a reported 30 on a loss becomes "-30" in the body.
        if (!isWin)
            scoreChange = -scoreChange;

        String content = UiUtils.formatResource(isWin ? titleId2 : titleId3, allianceInfo.name,
                com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(rewards)),
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(scoreChange)));
        // The null sender and the letter type decide storage in sendLetterIfUnlocked. Type 100
        // goes to war storage and keeps its report id.
        sendLetter(activity, null, UiUtils.getString2(titleId1), content);
    }

    private void notifyAllianceLevel(HandlerActivity activity) {
        String title = UiUtils.getString2(R.string.alliance_msg_title);
        // A missing "lUp" counts as a level up, and a missing "count" as 3.
        final boolean isLevelUp = data.optBoolean("lUp", true);
        int allianceLevel = data.optInt("level", 0);
        final int maxCount = data.optInt("count", 3);
        // The level arrives zero-based and is shown one higher: stored 0 appears as 1.
        allianceLevel++;
        String content = UiUtils.formatResource(isLevelUp ? R.string.alli_notify_level_up : R.string.alli_notify_level_down,
                Integer.toString(allianceLevel), Integer.toString(maxCount));
        sendLetter(activity, null, title, content);
    }

    private void notifySeaWarReport(HandlerActivity activity) {
        final AllianceInfo allianceInfo = new AllianceInfo();
        final Reward[] rewards = Reward.parseRewards(data.optJSONArray("rew"));
        final Reward[] lostRewards = Reward.parseRewards(data.optJSONArray("l_rew"));
        int lostState = 0;
        int scoreChange = 0;
        try {
            // The alliance object is optional here; without it the name stays at its default.
            // Because "win" is read with optInt before the score, a missing score keeps the state
            // and leaves the score at 0.
            if (data.has("alli"))
                allianceInfo.update(data.getJSONObject("alli"));
            lostState = data.optInt("win", 0);
            scoreChange = data.getInt("score");
        } catch (Exception e) {
            // failed to parse data
        }
        StringBuilder content = new StringBuilder();
        // "win" holds three states: 1 uses the win text, 2 the lunkong text without an alliance
        // name or lost rewards, and 0 or any other value the lose text through the shared default
        // branch.
        switch (lostState) {
            case 1:
                content.append(UiUtils.formatResource(R.string.seawar_report_win, allianceInfo.name,
                        com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(scoreChange)),
                        com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(Reward.formatRewardsCompact(lostRewards)),
                        com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(rewards))));
                break;
            case 2:
                content.append(UiUtils.formatResource(R.string.seawar_report_lunkong,
                        com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(scoreChange)),
                        com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(rewards))));
                break;
            default:
            case 0:
                content.append(UiUtils.formatResource(R.string.seawar_report_lose, allianceInfo.name,
                        com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(scoreChange)),
                        com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(Reward.formatRewardsCompact(lostRewards)),
                        com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(rewards))));
                break;
        }
        sendLetter(activity, null, UiUtils.getString2(R.string.seawar_report_title), content.toString());
    }

    private void notifySeaWarBuilding(HandlerActivity activity) {
        final AllianceInfo allianceInfo = new AllianceInfo();
        long startTime = 0;
        try {
            // A missing alliance or start time leaves defaults in place; formatKey still builds
            // the content from them.
            allianceInfo.update(data.getJSONObject("alli"));
            startTime = data.getLong("start_t");
        } catch (Exception e) {

        }
        String content = AllianceLetterItem.formatKey(allianceInfo.key, allianceInfo.name, startTime);
        sendLetter(activity, null, UiUtils.getString2(R.string.altas3_building_seawar), content);
    }

    private void notifySeaWarQuit(HandlerActivity activity) {
        final UserAccount.DraftInfo accountInfo = createAccountInfo("user_account");
        // A true "cmp_join" selects the join text, and false or missing selects the quit text. The
        // account name is wrapped in brown in both.
        final boolean isJoin = data.optBoolean("cmp_join", false);
        String content = UiUtils.formatResource(isJoin ? R.string.seawar_notify_join : R.string.seawar_notify_quit,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(accountInfo.name));
        sendLetter(activity, null, UiUtils.getString2(R.string.altas3_building_seawar), content);
    }

    private void notifySeaWarUser(HandlerActivity activity) {
        String content;
        // Only a "win" of 2 (default 1) takes the lunkong branch that lists rewards alone. Every
        // other value builds the member summary with the city rewards and contribution.
        if (data.optInt("win", 1) == 2) {
            // lun kong
            Reward[] rewards = Reward.parseRewards(data.optJSONArray("rew"));
            final String rewardString = Reward.formatRewardsCompact(rewards);
            content = UiUtils.formatResource(R.string.seawar_user_lunkong,
                    com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(rewardString));
        } else {
            content = buildAllianceMemberInfo(R.string.seawar_user_content).toString();
        }
        sendLetter(activity, null, UiUtils.getString2(R.string.seawar_user_title), content);
    }

    private void notifyAllianceRequest2(HandlerActivity activity) {
        String title = UiUtils.getString2(R.string.alliance_msg_title);
        final AllianceInfo alliance = DataManager.instance.getAlliance();
        // Clears the cached member list before the request letter is stored, as the other
        // membership handlers do.
        if (alliance != null)
            alliance.memberList = null;
        UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        String content = UiUtils.formatResource(R.string.alliance_msg_request2,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name));
        sendLetter(activity, userAccountInfo, title, content);
    }

    private void notifyAllianceRequestReject(HandlerActivity activity) {
        String title = UiUtils.getString2(R.string.alliance_member_request);
        String content = null;
        // Stores the alliance id from "alli_k" locally before the letter is built; a missing key
        // stores 0.
        long allianceId = data.optLong("alli_k");
        DataManager.instance.setAllianceId(allianceId);

        String allianceName = null;
        try {
            // A missing alliance name leaves the content null, but the letter is still sent with
            // only its title.
            allianceName = data.getString("alli_nm");
            content = UiUtils.formatResource(R.string.alliance_msg_reject, allianceName);
        } catch (JSONException e) {
            // cannot parse data
        }
        sendNamedLetter(activity, title, content, R.drawable.unread_letter);
    }

    private void notifyAllianceApplicant(HandlerActivity activity) {
        String title = UiUtils.getString2(R.string.alliance_member_request);
        final AllianceInfo alliance = DataManager.instance.getAlliance();
        if (alliance != null) {
            // Drops the cached applicant entry for this alliance, so the cache no longer returns
            // the old applicant list after a new applicant arrives.
            TimedCache.INSTANCE.remove("applicant_" + alliance.key);
        }
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        String content = UiUtils.formatResource(R.string.alliance_msg_request,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name));
        sendLetter(activity, userAccountInfo, title, content);
    }

    /**
     * Serves both promotion (95) and demotion (96); titleId is the only thing that changes.
     */
    private void notifyAllianceMsgTo(HandlerActivity activity, int titleId) {
        String title = UiUtils.getString2(R.string.alliance_msg_title);
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        String content = UiUtils.formatResource(titleId, com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name));
        sendLetter(activity, userAccountInfo, title, content);
    }

    private void notifyAllianceProp(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        Reward[] rewards = Reward.parseRewards(data.optJSONArray("rew"));
        // The text built in the variable called title becomes the letter body: it holds the
        // member, the alliance, the rewards and the use-duration line.
        String title = UiUtils.formatResource(R.string.alliance_msg_prop,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name),
                DataManager.instance.getAllianceDisplayName(), Reward.formatRewardsCompact(rewards));
        title += UiUtils.formatResource(R.string.alli_equip_use_duration, Integer.toString(GameConfig.alliEquipUseMax));

        // For the local user this is a named letter titled with the owner name. For another member
        // it goes to alliance storage with that member as sender and the fixed member title.
        if (DataManager.instance.getUserKey().equals(userAccountInfo.key)) {
            String content = UiUtils.formatResource(R.string.alliance_msg_prop_title, DataManager.instance.getAllianceOwnerName());
            sendNamedLetter(activity, content, title, R.drawable.unread_letter);
        } else {
            String content = UiUtils.getString2(R.string.alliance_msg_prop_mem_title);
            sendLetter(activity, userAccountInfo, content, title);
        }
    }

    private void notifyAllianceWarStart(HandlerActivity activity) {
        final AllianceInfo allianceInfo = new AllianceInfo();
        // The sender name is optional. Without it, or with a null name, formatExtendedKey receives
        // null as its last argument.
        final UserAccount.DraftInfo accountInfo = data.has("user_account") ? createAccountInfo("user_account") : null;
        long startTime = 0;
        try {
            allianceInfo.update(data.getJSONObject("alli"));
            startTime = data.getLong("start_t");
        } catch (Exception e) {

        }
        String title = UiUtils.getString2(R.string.alliance_war_title);
        String content = (accountInfo == null || accountInfo.name == null) ? AllianceLetterItem.formatExtendedKey(allianceInfo.key, allianceInfo.name,
                startTime, null) : AllianceLetterItem.formatExtendedKey(allianceInfo.key, allianceInfo.name, startTime, accountInfo.name);
        sendLetter(activity, null, title, content);
    }

    private void notifyAdventureDeclare(HandlerActivity activity) {
        // Any missing field, including "start_t" or "id", throws into the catch, and no letter is
        // sent at all.
        try {
            final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
            final long startTime = data.getLong("start_t");
            final int missionId = data.getInt("id");
            final String mapName = MapConfigLoader.getMapName(missionId);
            sendLetter(activity, null, UiUtils.formatResource(R.string.alli_adventure_letter_declare_title, mapName),
                    UiUtils.formatResource(R.string.alli_adventure_letter_declare_content,
                            com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name),
                            com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(mapName),
                            com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(AllianceWarActivity.formatTime(startTime))));
        } catch (Exception e) {
            // failed to parse data
        }
    }

    private void notifyAdventureResult(HandlerActivity activity) {
        try {
            // "win", "score" and "id" are required; failing to read any of them drops the letter.
            // "f_time" and "rew" are optional.
            final int missionId = data.getInt("id");
            final String mapName = MapConfigLoader.getMapName(missionId);
            String title = UiUtils.formatResource(R.string.alli_adventure_letter_result_title, mapName);
            final boolean isWin = data.getBoolean("win");
            final int score = data.getInt("score");

            final int minutes = data.optInt("f_time");
            final Reward[] rewards = Reward.parseRewards(data.optJSONArray("rew"));

            int resId = isWin ? R.string.alli_adventure_letter_result_win : R.string.alli_adventure_letter_result_lose;

            StringBuilder content = new StringBuilder();
            // The minutes value goes through formatMinutesSeconds and is colored cyan. The score
            // is wrapped in brown.
            content.append(UiUtils.formatResource(resId, mapName,
                    com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(score)),
                    com.brarotra.fantasyland.ui.UiUtils.wrapColor(
                            com.brarotra.fantasyland.ui.UiUtils.formatMinutesSeconds(minutes), R.color.text_cyan)));

            if (rewards != null && rewards.length > 0) {
                content.append("<br/>").append(UiUtils.getString2(R.string.alli_reward_get))
                        .append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(rewards)));
            }
            sendLetter(activity, null, title, content.toString());
        } catch (Exception e) {
            // failed to parse data
        }
    }

    private void notifyAdventureUserResult(HandlerActivity activity) {
        try {
            // A missing "win" counts as a loss, but a missing "id" drops the letter through the
            // catch.
            final boolean isWin = data.optBoolean("win", false);
            final int missionId = data.getInt("id");
            final String mapName = MapConfigLoader.getMapName(missionId);
            int resId = isWin ? R.string.alli_adventure_letter_result_user_win : R.string.alli_adventure_letter_result_user_lose;
            StringBuilder content = new StringBuilder();
            content.append(UiUtils.formatResource(resId, mapName));
            // City rewards are read from the "self" object, keyed by the local city keys.
            appendCityRewards(content, data.optJSONObject("self"));
            final int contribution = data.optInt("alli_sc");
            content.append("<br/>").append(UiUtils.getString2(R.string.alli_letter_contri_title))
                    .append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2("+" + contribution));
            sendLetter(activity, null, UiUtils.formatResource(R.string.alli_adventure_letter_result_user_title, mapName), content.toString());
        } catch (Exception e) {
            // failed to parse data
        }
    }

    /**
     * The "user_account" record is the previous leader and "user_account2" the new one, which also
     * becomes the letter's sender.
     */
    private void notifyAllianceLeadChange(HandlerActivity activity) {
        final AllianceInfo alliance = DataManager.instance.getAlliance();
        if (alliance != null)
            alliance.memberList = null;
        final UserAccount.DraftInfo fromUser = createAccountInfo("user_account");
        final UserAccount.DraftInfo toUser = createAccountInfo("user_account2");
        String content = UiUtils.formatResource(R.string.alli_lead_change_letter,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(fromUser.name),
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(toUser.name), DataManager.instance.getAllianceOwnerName());
        sendLetter(activity, toUser, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyAllianceEquipBackLetter(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        StringBuilder content = new StringBuilder();
        // Every returned equipment id becomes a reward image tag with " x1". No equipment leaves
        // an empty list in the text.
        final Integer[] equips = JsonUtils.optIntegerArray(data, "equips");
        if (equips != null && equips.length > 0) {
            for (Integer equip : equips) {
                content.append(com.brarotra.fantasyland.ui.UiUtils.toRewardImageTag(equip)).append(" x1");
            }
        }
        String text = UiUtils.formatResource(R.string.alli_equip_back_letter,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name), content.toString());
        sendLetter(activity, userAccountInfo, UiUtils.getString2(R.string.alliance_msg_title), text);
    }

    private void notifyAllianceContribution(HandlerActivity activity) {
        final String title = UiUtils.getString2(R.string.alliance_msg_title);
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        final Reward[] rewards = Reward.parseRewards(data.optJSONArray("rew"));
        boolean isAlliCoin = false;
        // Looks for the alliance coin among the rewards. Only when it is present does the stored
        // letter also get its unread runnable.
        if (rewards != null) {
            final int idAlliCoin = GlobalType.PropAlliCoin.getId();
            for (int i = 0; i < rewards.length; ++i) {
                if (rewards[i].id == idAlliCoin) {
                    isAlliCoin = true;
                    break;
                }
            }
        }

        String content = UiUtils.formatResource(R.string.alli_letter_contri_content,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name),
                Reward.formatRewardsCompact(rewards), com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(data.optInt("score"))));
        // The coin flag becomes isUnlocked, so the letter is stored either way but only announced
        // when coins were included.
        sendLetterIfUnlocked(activity, userAccountInfo, title, content, isAlliCoin);
    }

    private void notifyMplayerResult(HandlerActivity activity) {
        final Letter letter = createLetter();
        final StringBuilder builder = new StringBuilder();

        // A missing "win" counts as a loss.
        builder.append(data.optBoolean("win", false) ? UiUtils.getString2(R.string.mplayer_letter_win) : UiUtils
                .getString2(R.string.mplayer_letter_lose));
        builder.append("<br/>");

        final int score = data.optInt("score", 0);
        final int change = data.optInt("del", 0);
        builder.append(UiUtils.getString2(R.string.score))
                .append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown(Integer.toString(score))).append("(");
        // A positive change is green with a plus sign. Zero or negative changes are brown with
        // their own sign: -5 shows "-5", 0 shows "0".
        if (change > 0)
            builder.append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen("+" + Integer.toString(change)));
        else
            builder.append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(change)));
        builder.append(")");
        builder.append("&nbsp;");
        builder.append(UiUtils.getString2(R.string.alli_kill_count))
                .append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Integer.toString(data.optInt("kis"))));
        builder.append("&nbsp;");
        // "mo" only chooses the label; both labels are followed by the "bekis" value.
        if (data.optBoolean("mo", false))
            builder.append(UiUtils.getString2(R.string.contribution));
        else
            builder.append(UiUtils.getString2(R.string.mplayer_be_killed));
        builder.append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(data.optInt("bekis"))));

        builder.append("<br/>");
        Reward[] rewards = Reward.parseBattleRewards(data);
        if (rewards != null && rewards.length > 0) {
            builder.append(UiUtils.getString2(R.string.get_rewards)).append(Reward.formatRewardsCompact(rewards));
        }

        letter.setContent(builder.toString());
        // Written directly to PvpLetterStorage, bypassing deliverLetter, so no toast or promo hint
        // is triggered.
        PvpLetterStorage.INSTANCE.addLetter(letter);
    }

    private void showRewardList(HandlerActivity activity) {
        // The chest dialog is queued only when the battle rewards are non-empty; otherwise the
        // notification has no effect.
        Reward[] rewards = Reward.parseBattleRewards(data);

        if (rewards != null && rewards.length > 0) {
            ManagedDialog.enqueue(new RewardChestAction(this, rewards));
        }
    }

    private void notifyRankReward(HandlerActivity activity) {
        // A missing rank (-1) selects the score-only template. Otherwise the zero-based rank is
        // shown one higher through fillArg4 with five values: rank 0 appears as 1.
        final int rank = data.optInt("rank_i", -1);
        final int score = data.optInt("score", 0);
        final int groupScore = data.optInt("g_p_sc", 0);
        final Reward[] rewards = Reward.parseRewards(data.optJSONArray("rew"));
        final String title = UiUtils.getString2(R.string.mplayer_letter_reward);
        final String name = data.optString("name", null);

        String text;
        if (rank == -1) {
            text = UiUtils.formatResource(R.string.mplayer_letter_score, Integer.toString(score), name, Reward.formatRewardsCompact(rewards),
                    Integer.toString(groupScore));
        } else {
            text = UiUtils.fillArg4(UiUtils.getString2(R.string.mplayer_letter_rank), Integer.toString(rank + 1),
                    Integer.toString(score), name, Reward.formatRewardsCompact(rewards), Integer.toString(groupScore));
        }

        sendNamedLetter(activity, title, text, R.drawable.unread_letter);
    }

    private void notifyPowerInit(HandlerActivity activity) {
        // Both values arrive zero-based and are shown one higher: level 2 and max 4 become "3" and
        // "5".
        int level = data.optInt("level") + 1;
        int maxCount = data.optInt("max") + 1;
        String content = UiUtils.formatResource(R.string.alli_power_init, Integer.toString(level), Integer.toString(maxCount));
        sendLetter(activity, null, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyPowerUp(HandlerActivity activity) {
        // The new level is shown one higher. "upgrade" picks the up or down text, and a missing
        // value means down.
        final int newLevel = data.optInt("level") + 1;
        final boolean isUp = data.optBoolean("upgrade", false);
        String content = UiUtils.formatResource(isUp ? R.string.alli_power_up : R.string.alli_power_down, Integer.toString(newLevel));
        sendLetter(activity, null, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyGambleChipReturn(HandlerActivity activity) {
        final int chips = data.optInt("chips");
        final int mojo = data.optInt("mojo");

        // The letter is sent only when both chips and mojo are positive; a zero in either
        // suppresses it.
        if (chips > 0 && mojo > 0) {
            String content = UiUtils.formatResource(R.string.gamble_chip_return, Integer.toString(chips), Integer.toString(mojo));
            sendNamedLetter(activity, UiUtils.getString2(R.string.gamble_letter_title), content, R.drawable.unread_letter);
        }
    }

    private void notifyDisabledSelf(HandlerActivity activity) {
        final int timeoutLeft = data.optInt("t_o");
        // Only a positive remaining time "t_o" produces the letter.
        if (timeoutLeft > 0) {
            String content = UiUtils.formatResource(R.string.mplayer_disabled_self, Integer.toString(timeoutLeft));
            sendNamedLetter(activity, UiUtils.getString2(R.string.mplayer_letter_title), content, R.drawable.unread_letter);
        }
    }

    private void notifyBuildingPatch(HandlerActivity activity) {
        int id = 0;
        try {
            // A missing id leaves 0, and ItemConfigs is asked for the display name of id 0.
            id = data.getInt("id");
        } catch (Exception e) {
        }
        String name = ItemConfigs.INSTANCE.getDisplayName(id);
        String content = UiUtils.formatResource(R.string.building_patch_merge_content, name);
        sendNamedLetter(activity, UiUtils.getString2(R.string.gift_package_title), content, R.drawable.unread_letter);
    }

    private void notifyReward(HandlerActivity activity, int rewardTitleId) {
        // The reward count defaults to 100 when absent; the caller's string id picks the template.
        final int count = data.optInt("count", 100);
        String content = UiUtils.formatResource(rewardTitleId, Integer.toString(count));
        sendNamedLetter(activity, UiUtils.getString2(R.string.mplayer_letter_reward), content, R.drawable.unread_letter);
    }

    private void notifyActivityState(HandlerActivity activity) {
        final String state = data.optString("name", null);
        // A missing or empty "name" produces nothing. Otherwise the letter is always stored, and a
        // true "pdlg" also queues a dialog with the same title and text.
        if (state != null && state.length() >= 1) {
            final String title = UiUtils.getString2(R.string.activity_state_title);
            final String content = UiUtils.formatResource(R.string.activity_state_msg,
                    com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(state));
            sendNamedLetter(activity, title, content, R.drawable.unread_letter);
            if (data.optBoolean("pdlg", false)) {
                ManagedDialog.enqueue(new MessageDialogCallback(this, title, content));
            }
        }
    }

    private void notifyNasFlag(HandlerActivity activity) {
        final JSONArray eventIds = data.optJSONArray("nas");
        if (eventIds != null && eventIds.length() > 0) {
            StringBuilder builder = new StringBuilder();
            // Joins all ids with commas, then replaces the final comma with a space: ["a","b"]
            // becomes "a,b ".
            for (int i = 0; i < eventIds.length(); ++i) {
                builder.append(eventIds.optString(i)).append(",");
            }
            builder.setCharAt(builder.length() - 1, ' ');
            // While the game is in AlliMap mode, the help runnable is not posted, even though the
            // text was built.
            if (!GameManager.Mode.AlliMap.equals(GameManager.instance.getMode())) {
                HandlerActivity.postTask(new AllianceHelpRunnable(this, builder));
            }
        }
    }

    private void showOperationDialog() {
        // This local variable shadows the data field, so the JSON is read through this.data.
        OperationDialogData data = new OperationDialogData();
        data.readFromJson(this.data);
        ManagedDialog.enqueue(new RebackCallback(this, data));
    }

    private void checkCityDialog() {
        // The pending-tasks dialog is queued only when notifications are enabled and at least one
        // task is pending.
        if (DataManager.instance.isNotifyEnabled() && DataManager.instance.getPendingCount() > 0)
            ManagedDialog.enqueue(new PendingTasksCallback(this));
    }

    private void notifyInviteLetter(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        Letter letter = createLetter();
        letter.setSender(userAccountInfo);
        letter.setTitle(UiUtils.getString2(R.string.mplayer_invite_letter_title));
        letter.setContent(UiUtils.formatResource(R.string.mplayer_invite_letter_msg, userAccountInfo.name));
        // The invite id is kept as text in the letter's extra data, "0" when "id" is missing.
        letter.setExtData(data.optLong("id", 0) + "");
        deliverLetter(activity, letter, R.drawable.unread_letter);
    }

    private void notifyMemberQuit(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        final String title = UiUtils.getString2(R.string.mplayer_invite_letter_state);
        sendNamedLetter(activity, title, UiUtils.formatResource(R.string.mplayer_invite_letter_member_quit, userAccountInfo.name),
                R.drawable.unread_letter);
        // Like notifyInviteMemberQuit, but it also closes the current sub activity when an
        // ArenaActivity is showing.
        if (activity instanceof ArenaActivity)
            com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
    }

    private void notifyInviteMemberQuit(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        final String title = UiUtils.getString2(R.string.mplayer_invite_letter_state);
        sendNamedLetter(activity, title, UiUtils.formatResource(R.string.mplayer_invite_letter_member_quit, userAccountInfo.name),
                R.drawable.unread_letter);
    }

    private void notifyPatchCompound(HandlerActivity activity) {
        String content = UiUtils.formatResource(R.string.alli_letter_patch_compound,
                com.brarotra.fantasyland.ui.UiUtils.toRewardImageTag(data.optInt("id")));
        sendLetter(activity, null, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyPatchWarn(HandlerActivity activity) {
        // Built per call with the default locale and time zone: abbreviated month, day, then
        // 24-hour time. "t_o" is read as epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("MMM d, H:mm");
        String content = UiUtils.formatResource(R.string.alli_letter_patch_warn,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(ItemConfigs.getPatchName(data.optInt("patchs"))),
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(format.format(data.optLong("t_o"))));
        sendLetter(activity, null, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyPatchExpire(HandlerActivity activity) {
        String content = UiUtils.formatResource(R.string.alli_letter_patch_expire,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(ItemConfigs.getPatchName(data.optInt("patchs"))));
        sendLetter(activity, null, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyPatchCancel(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        String content = UiUtils.formatResource(R.string.alli_letter_patch_cancel,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name),
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(ItemConfigs.getPatchName(data.optInt("patchs"))));
        sendLetter(activity, userAccountInfo, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyPatchPro(HandlerActivity activity) {
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");
        // The shown cost comes from GameConfig.alliPatchProtectCost, not from the notification.
        String content = UiUtils.formatResource(R.string.alli_letter_patch_pro,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown(userAccountInfo.name),
                Integer.toString(GameConfig.alliPatchProtectCost),
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(ItemConfigs.getPatchName(data.optInt("patchs"))));
        sendLetter(activity, userAccountInfo, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyChatAdmin(HandlerActivity activity) {
        final String label = data.optString("content");
        // Scans the admin text for markers of the form "(letter, digits)" with optional spaces,
        // where the letter is g, h or i. Text between markers is copied as is.
        if (label != null) {
            StringBuilder builder = new StringBuilder();
            Pattern p = Pattern.compile("\\(\\s*[gih]\\s*,\\s*[0-9]+\\s*\\)"); // (x,y)
            Matcher m = p.matcher(label);
            int start = 0;
            while (m.find()) {
                boolean flag = true;
                // The text before each marker is copied, then start moves past the marker so the
                // next copy begins after it.
                builder.append(label.substring(start, m.start()));
                start = m.end();
                // side is the marker without its parentheses, split on the comma into a type
                // letter and a number.
                String side = label.substring(m.start() + 1, m.end() - 1);
                String[] tokens = side.split(",");
                if (2 == tokens.length) {
                    tokens[0] = tokens[0].trim();
                    String text = tokens[1].trim();
                    if (1 == tokens[0].length()) {
                        char ch = tokens[0].charAt(0);
                        try {
                            // A number too large for int throws here. flag then stays true and the
                            // marker is written back unchanged.
                            int num = Integer.parseInt(text);
                            switch (ch) {
                                case 'g': {
                                    flag = false;
                                    builder.append(ItemConfigs.getItemDisplayName(num));
                                }
                                break;
                                case 'h': {
                                    flag = false;
                                    builder.append(MedalResources.getRankName(num));
                                }
                                break;
                                case 'i': {
                                    flag = false;
                                    // The number packs two values: the bits above the low 16
                                    // select the level name, and the low 16 bits follow a dash.
                                    // For example, 65539 looks up the level at 65536 and appends
                                    // "-3".
                                    builder.append(AdventureLevelConfig.instance.getLevelName(~0xffff & num)).append("-").append(num & 0xffff);
                                }
                                break;
                                default:
                                    flag = false;
                                    break;
                            }
                        } catch (NumberFormatException e) {

                        }
                    }
                }
                // Markers that were not replaced are restored with their parentheses, so the
                // output keeps the original text.
                if (flag)
                    builder.append('(').append(side).append(')');
            }
            // Copies whatever follows the last marker, or the whole label when there was none.
            builder.append(label.substring(start, label.length()));

            String text = builder.toString();
            // The same text is shown as a toast with the gamble_god icon and added to chat under
            // the admin name with fixed colors.
            TooltipInfo data = new TooltipInfo(R.drawable.gamble_god, text);
            ItemToastView view = ItemToastView.createView(true);
            view.setData(data);
            com.brarotra.fantasyland.ui.UiUtils.showViewToast(view, true, 0.1f, true);

            final ChatMessage chatMessage = new ChatMessage(activity.getString(R.string.admin_name), "", text, 0);
            chatMessage.setColors(R.color.text_dark_purple, R.color.text_light_brown);
            ChatManager.INSTANCE.addMessage(chatMessage, 0);
        }
    }

    /**
     * Stores through the war or alliance letter storage and always marks the letter as announced.
     */
    private void sendLetter(HandlerActivity activity, UserAccount.DraftInfo info, String title, String content) {
        sendLetterIfUnlocked(activity, info, title, content, true);
    }

    /**
     * Goes through deliverLetter, the general letter store; resId controls only the toast, and 0
     * suppresses it.
     */
    private void sendLetterWithIcon(HandlerActivity activity, UserAccount.DraftInfo info, String title, String content, int resId) {
        Letter letter = createLetter();
        letter.setSender(info);
        letter.setTitle(title);
        letter.setContent(content);
        deliverLetter(activity, letter, resId);
    }

    /**
     * The letter's own parsed type, which shadows the field, routes it. Types 100, 105, 110, 111,
     * 172 and 173 go to WarLetterStorage, and all others go to AllianceLetterStorage.
     */
    private void sendLetterIfUnlocked(HandlerActivity activity, UserAccount.DraftInfo info, String title, String content, boolean isUnlocked) {
        Letter letter = createLetter();
        letter.setSender(info);
        letter.setTitle(title);
        letter.setContent(content);

        // letters of type 100 keep the id of their report
        int type = letter.getType();
        if (type == 100) {
            // A report id of -1 means "id" was absent, and then no extra data is set.
            final long reportId = data.optLong("id", -1);
            if (reportId != -1) {
                letter.setExtData("" + reportId);
            }
        }

        boolean added = false;
        switch (type) {
            case 100:
            case 105:
            case 110:
            case 111:
            case 172:
            case 173:
                added = WarLetterStorage.INSTANCE.addLetter(letter);
                break;
            default:
                added = AllianceLetterStorage.INSTANCE.addLetter(letter);
                break;
        }

        // The unread runnable is posted only when the storage accepted the letter and the caller
        // allowed announcing it.
        if (added && isUnlocked)
            HandlerActivity.postTask(new UnreadLetterRunnable(this, letter));
    }

    private void notifyGetWeekly(HandlerActivity activity) {
        final String name = data.optString("name");
        final Reward[] rewards = Reward.parseBattleRewards(data);
        // A missing rank defaults to 100, shown as is with the battle rewards.
        String content = UiUtils.formatResource(R.string.zombie_weekly_reward, Integer.toString(data.optInt("rank_i", 100)), Reward.formatRewardsCompact(rewards));
        String title = UiUtils.getString2(R.string.get) + name;
        sendNamedLetter(activity, title, content, R.drawable.unread_letter);
    }

    private void notifyZombieNoti(HandlerActivity activity) {
        final Reward[] rewards = Reward.parseBattleRewards(data);
        final String content = UiUtils.formatResource(R.string.zoombie_noti_msg, Reward.formatRewardsCompact(rewards));
        // Icon 0 means this letter is stored without a toast.
        sendNamedLetter(activity, UiUtils.getString2(R.string.zoombie_noti_title), content, 0);
    }

    /**
     * Replaces each "item%N%" tag with the first display line of item N: "Got item%12%!" becomes
     * "Got <name of 12>!". An unknown id removes the tag, and null input returns null.
     */
    public static String replaceItemTags(String combatData) {
        if (combatData != null) {
            Matcher m = Pattern.compile("item%([0-9]+)%").matcher(combatData);
            StringBuilder builder = new StringBuilder();
            int last = 0;
            while (m.find()) {
                // The digits must fit in an int; a longer run makes parseInt throw out of this
                // method.
                int id = Integer.parseInt(m.group(1));
                String[] lines = ItemConfigs.INSTANCE.getDisplayLines(id);
                builder.append(combatData.substring(last, m.start()));
                if (lines != null) {
                    String word = lines[0];
                    builder.append(word);
                }
                last = m.end();
            }
            builder.append(combatData.substring(last));
            return builder.toString();
        }
        return null;
    }

    private void notifyAllianceWarUser(HandlerActivity activity, int rewardTitleId) {
        StringBuilder content = buildAllianceMemberInfo(rewardTitleId);
        sendLetter(activity, null, UiUtils.getString2(R.string.alli_letter_war_user_title), content.toString());
    }

    /**
     * Any failure, such as a missing "alli", is swallowed and returns whatever was built so far,
     * possibly an empty builder.
     */
    private StringBuilder buildAllianceMemberInfo(int rewardTitleId) {
        StringBuilder content = new StringBuilder();
        try {
            AllianceInfo allianceInfo = new AllianceInfo();
            allianceInfo.update(data.getJSONObject("alli"));
            content.append(UiUtils.formatResource(rewardTitleId, allianceInfo.name));
            appendCityRewards(content, data.optJSONObject("self"));
            final int contribution = data.optInt("alli_sc");
            content.append("<br/>").append(UiUtils.getString2(R.string.alli_letter_contri_title))
                    .append(com.brarotra.fantasyland.ui.UiUtils.wrapBrown2("+" + contribution));
        } catch (Exception e) {
        }

        return content;
    }

    /**
     * Looks for the local main city (index 0) and side city (index 1) by their keys in the given
     * object. Each adds a labeled reward line only when that city has non-empty rewards.
     */
    private static void appendCityRewards(StringBuilder builder, JSONObject cityData) {
        if (cityData == null)
            return;

        try {
            PlayerData2 city = DataManager.instance.getCity(0);
            if (city != null && cityData.has(city.getKey())) {
                // A JSON error in the main city section also skips the side city, because both
                // share one try block.
                Reward[] rewards = Reward.parseRewards(cityData.getJSONObject(city.getKey()).optJSONArray("rew"));
                if (rewards != null && rewards.length > 0) {
                    builder.append("<br/>").append(UiUtils.getString2(R.string.main_city))
                            .append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(rewards)));
                }
            }
            city = DataManager.instance.getCity(1);
            if (city != null && cityData.has(city.getKey())) {
                Reward[] rewards = Reward.parseRewards(cityData.getJSONObject(city.getKey()).optJSONArray("rew"));
                if (rewards != null && rewards.length > 0) {
                    builder.append("<br/>").append(UiUtils.getString2(R.string.side_city))
                            .append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(rewards)));
                }
            }
        } catch (JSONException exception) {

        }
    }

    private void notifyBuildingCreate(HandlerActivity activity) {
        // The building type id in "buil_t" (0 when missing) is turned into its display name.
        String content = UiUtils.formatResource(R.string.alli_notify_create_building,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(ItemConfigs.getItemDisplayName(data.optInt("buil_t", 0))));
        sendLetter(activity, null, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void notifyBuildingUp(HandlerActivity activity) {
        String content = UiUtils.formatResource(R.string.alli_notify_building_up,
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(ItemConfigs.getItemDisplayName(data.optInt("buil_t", 0))),
                com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(data.optInt("level", 0) + 1)));
        sendLetter(activity, null, UiUtils.getString2(R.string.alliance_msg_title), content);
    }

    private void showFiniDialog(HandlerActivity activity) {
        // "fini" defaults to 0 and is passed as the score to ScoreCallback.
        final int score = data.optInt("fini", 0);
        ManagedDialog.enqueue(new ScoreCallback(this, score));
    }

    private void showIdDialog(HandlerActivity activity) {
        final int id = data.optInt("id", 0);
        ManagedDialog.enqueue(new IdCallback(this, id));
    }

    private void showLevelDialog(HandlerActivity activity) {
        final int level = data.optInt("level", 1);
        ManagedDialog.enqueue(new LevelCallback(this, level));
    }

    private void showWarDialog(HandlerActivity activity) {
        ManagedDialog.enqueue(new InviteFullCallback(this));
    }

    private void saveConquerJourney(HandlerActivity activity) {
        // The journey is built from the "con_j" object, stored as an attack result, then announced
        // by ConquerResultRunnable.
        ConquerJourney conquerJourney = buildConquerJourney();
        if (conquerJourney != null) {
            LocalStorageManager.INSTANCE.addAttackResult(conquerJourney);
            HandlerActivity.postTask(new ConquerResultRunnable(this, conquerJourney));
        }
    }

    private void deleteConquerJourney(HandlerActivity activity) {
        // Despite the name, this stores the journey as a defence result, then posts
        // DefenceResultRunnable.
        ConquerJourney conquerJourney = buildConquerJourney();
        if (conquerJourney != null) {
            LocalStorageManager.INSTANCE.addDefenceResult(conquerJourney);
            HandlerActivity.postTask(new DefenceResultRunnable(this, conquerJourney));
        }
    }

    /**
     * A named letter has no sender; it goes through sendLetterWithIcon and deliverLetter.
     */
    private void sendNamedLetter(HandlerActivity activity, String letterTitle, String letterContent, int imageId) {
        sendLetterWithIcon(activity, null, letterTitle, letterContent, imageId);
    }

    private void sendGambleLetter(HandlerActivity activity, boolean isGamble) {
        final String title = UiUtils.getString2(R.string.gamble_letter_title);
        final UserAccount.DraftInfo userAccountInfo = createAccountInfo("user_account");

        boolean win = false;
        int score = 0;

        // "chips" is read only after "win" succeeds, so a missing "win" leaves both at their
        // defaults of false and 0.
        try {
            win = data.getBoolean("win");
            try {
                score = data.getInt("chips");
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        final Letter letter = createLetter();
        letter.setSender(userAccountInfo);
        letter.setTitle(title);
        // The content is the data string from GambleLetterItem.toDataString, with 0 as its middle
        // value.
        letter.setContent(GambleLetterItem.toDataString(win, 0, score));
        String userKey = DataManager.instance.getUserKey();
        // Type 120 uses the gamble storage and type 119 the gamble-act storage. A null storage
        // drops the letter silently.
        GambleLocalStorage storage = isGamble ? LocalStorages.getGambleStorage() : LocalStorages.getGambleActStorage();
        if (storage != null) {
            boolean added = storage.addLetter(userKey, letter);
            // Saves for this user key and posts the toast only when the storage accepted the
            // letter.
            if (added) {
                storage.save(userKey);
                HandlerActivity.postTask(new UnreadLetterToastRunnable(this, letter));
            }
        }
    }

    private void showPendingDialog(HandlerActivity activity) {
        ManagedDialog.enqueue(new OpenLetterCallback(this));
    }

    /**
     * Builds a new Letter from the full notification object on every call, so each handler works
     * on its own instance.
     */
    public Letter createLetter() {
        Letter letter = new Letter();
        letter.parse(data);
        return letter;
    }

    /**
     * Subtracts the type codes, giving ascending order: type 9 against 1000 yields -991, so 9
     * sorts first.
     */
    public int compareByType(NotificationLetter another) {
        return type - another.type;
    }

    @Override
    public int compareTo(Object another) {
        return compareByType((NotificationLetter) another);
    }

    /**
     * A missing tag passes null to parseJson; what that yields depends on DraftInfo.
     */
    public UserAccount.DraftInfo createAccountInfo(String tag) {
        UserAccount.DraftInfo accountInfo = new UserAccount.DraftInfo();
        accountInfo.parseJson(data.optJSONObject(tag));
        return accountInfo;
    }

    /**
     * A missing or non-integer "type" throws before either field is assigned, leaving this
     * instance unchanged.
     */
    public void parseNotification(JSONObject jsonObject) throws JSONException {
        this.type = jsonObject.getInt("type");
        this.data = jsonObject;
    }

    /**
     * Always stores the letter in LocalStorageManager and sets the town panel's promo hint. The
     * toast is posted only outside AlliMap mode and only for a positive icon id.
     */
    private void deliverLetter(HandlerActivity activity, Letter letter, int resId) {
        TownPanel.showPromoHint = true;
        LocalStorageManager.INSTANCE.addLetter(letter);
        if (!GameManager.Mode.AlliMap.equals(GameManager.instance.getMode()) && resId > 0) {
            HandlerActivity.postTask(new LetterToastRunnable(this, resId, letter));
        }
    }

    /**
     * Builds the journey from the "con_j" object; this always returns a new instance.
     */
    public ConquerJourney buildConquerJourney() {
        ConquerJourney conquerJourney = new ConquerJourney();
        conquerJourney.loadFromJson(data.optJSONObject("con_j"));
        return conquerJourney;
    }

    public void handleNotification(HandlerActivity activity) {
        // Types without a case fall to the empty default and are ignored.
        switch (type) {
            // Types 9, 1000 and 1002 share one handler, which itself singles out type 9 for the
            // optional dialog.
            case 9:
            case 1000:
            case 1002:
                notifyPdlgLetter(activity);
                break;
            case 10:
                notifyLetterTexts(activity);
                break;
            case 11:
                showFiniDialog(activity);
                break;
            case 12:
                showRewardDialog(activity);
                break;
            case 13:
                notifyConquerJourneyAdd(activity);
                break;
            case 14:
                notifyConquerJourneyRemove(activity);
                break;
            case 15:
                saveConquerJourney(activity);
                break;
            case 16:
                deleteConquerJourney(activity);
                break;
            case 17:
                notifyUserAccountAdd(activity);
                break;
            case 18:
                notifyUserAccountRemove(activity);
                break;
            case 19:
                notifyAntiConquer(activity);
                break;
            case 20:
                notifyHelpRescued(activity);
                break;
            case 21:
                notifyHelpAntiConquer(activity);
                break;
            case 30:
                notifyConRequestFriends(activity);
                break;
            case 31:
                notifyVerifiedFriends(activity);
                break;
            case 32:
                notifySteal(activity);
                break;
            case 33:
                notifyEarnMojo(activity);
                break;
            case 34:
                notifyBurnRemoval(activity);
                break;
            case 35:
                notifyBuildingBurnDown(activity);
                break;
            case 36:
                showLevelDialog(activity);
                break;
            case 37:
                showMojoDialog(activity);
                break;
            case 38:
                notifyPaySuccess(activity);
                break;
            case 39:
                notifyPayFail(activity);
                break;
            case 40:
                notifyFriendReward(activity);
                break;
            case 42:
                notifyRefund(activity);
                break;
            case 43:
                notifyHelpRevenge(activity);
                break;
            case 44:
                notifySpeedup(activity);
                break;
            case 45:
                notifyHarvest(activity);
                break;
            case 46:
            case 48:
            case 49:
            case 50:
            case 53:
                notifyFriendConquer(activity);
                break;
            case 47:
                notifyConquerInviteReply(activity);
                break;
            case 51:
                notifyHelpDefense(activity);
                break;
            case 52:
                notifyHelpDefenseReject(activity);
                break;
            case 55:
                notifyHelpDefenseWithdraw(activity);
                break;
            case 60:
                showAllianceLeft();
                break;
            case 61:
                showOrderDialog();
                break;
            case 62:
                notifyLoginReward();
                break;
            case 63:
                notifyReputation(activity);
                break;
            case 70:
                notifyPatchMerge(activity);
                break;
            case 80:
                notifyGiftPackage(activity);
                break;
            case 81:
                notifyPlayerBack(activity);
                break;
            case 82:
                notifyNewLetters(activity);
                break;
            // Types 90 and 91 share one handler and differ only in the pair of text ids passed.
            case 90:
                notifyAllianceMemberEquip(activity, R.string.alliance_msg_kick, R.string.alliance_msg_kick2);
                break;
            case 91:
                notifyAllianceMemberEquip(activity, R.string.alliance_msg_quit, R.string.alliance_msg_quit2);
                break;
            case 92:
                notifyAllianceApplicant(activity);
                break;
            case 93:
                notifyAllianceRequest2(activity);
                break;
            case 94:
                notifyAllianceRequestReject(activity);
                break;
            case 95:
                notifyAllianceMsgTo(activity, R.string.alliance_msg_promo2);
                break;
            case 96:
                notifyAllianceMsgTo(activity, R.string.alliance_msg_demo2);
                break;
            case 97:
                notifyAllianceProp(activity);
                break;
            // Types 98 and 99 are handled identically.
            case 98:
                notifyAllianceWarStart(activity);
                break;
            case 99:
                notifyAllianceWarStart(activity);
                break;
            case 100:
                notifySeaWarResult(activity, R.string.alli_battle_report, R.string.alliance_war_letter_win, R.string.alliance_war_letter_lose);
                break;
            case 101:
                notifyAllianceLevel(activity);
                break;
            case 102:
                notifyBuildingCreate(activity);
                break;
            case 103:
                notifyBuildingUp(activity);
                break;
            case 104:
                notifyAllianceContribution(activity);
                break;
            case 105:
                notifyAllianceWarUser(activity, R.string.alli_letter_war_user_content);
                break;
            case 107:
                notifyAllianceEquipBackLetter(activity);
                break;
            case 108:
                notifyAllianceLeadChange(activity);
                break;
            case 109:
                notifyAdventureDeclare(activity);
                break;
            case 110:
                notifyAdventureResult(activity);
                break;
            case 111:
                notifyAdventureUserResult(activity);
                break;
            case 112:
                notifyPatchPro(activity);
                break;
            case 113:
                notifyPatchCancel(activity);
                break;
            case 114:
                notifyPatchExpire(activity);
                break;
            case 115:
                notifyPatchWarn(activity);
                break;
            case 116:
                notifyPatchCompound(activity);
                break;
            // Type 119 goes to the gamble-act storage and type 120 to the gamble storage.
            case 119:
                sendGambleLetter(activity, false);
                break;
            case 120:
                sendGambleLetter(activity, true);
                break;
            case 121:
                showWarDialog(activity);
                break;
            case 150:
                notifyJingjiWin(activity);
                break;
            case 151:
                notifyJingjiLose(activity);
                break;
            case 152:
                notifyFusai(activity);
                break;
            case 153:
                notifyChampionVote(activity);
                break;
            case 154:
                notifyChampionFinal(activity);
                break;
            case 155:
                showRewardList(activity);
                break;
            case 156:
                notifyChatAdmin(activity);
                break;
            case 160:
                notifyFightTimeout(activity);
                break;
            case 161:
                notifyFightStart(activity);
                break;
            case 162:
                notifyRankReward(activity);
                break;
            case 163:
                notifyMplayerResult(activity);
                break;
            case 165:
                notifyInviteLetter(activity);
                break;
            case 166:
                notifyInviteMemberQuit(activity);
                break;
            case 167:
                showPendingDialog(activity);
                break;
            case 168:
                notifyMemberQuit(activity);
                break;
            case 169:
                showIdDialog(activity);
                break;
            case 170:
                notifySeaWarQuit(activity);
                break;
            case 171:
                notifySeaWarBuilding(activity);
                break;
            case 172:
                notifySeaWarReport(activity);
                break;
            case 173:
                notifySeaWarUser(activity);
                break;
            case 175:
                notifyPowerInit(activity);
                break;
            case 176:
                notifyPowerUp(activity);
                break;
            case 180:
                notifyGambleChipReturn(activity);
                break;
            case 181:
                notifyDisabledSelf(activity);
                break;
            case 182:
                notifyBuildingPatch(activity);
                break;
            // Types 183 and 188 share notifyReward and differ only in the string used for the
            // content.
            case 183:
                notifyReward(activity, R.string.pvp_killer_reward);
                break;
            case 184:
                notifyActivityState(activity);
                break;
            case 185:
                notifyNasFlag(activity);
                break;
            case 186:
                showOperationDialog();
                break;
            case 188:
                notifyReward(activity, R.string.pvp_killer_contri_reward);
                break;
            case 189:
                notifyZombieNoti(activity);
                break;
            case 190:
                notifyGetWeekly(activity);
                break;
            case 999:
                checkCityDialog();
                break;
            case 1001:
                notifyBattleReport(activity);
                break;
            case 1003:
                notifyTianti(activity);
                break;
            default:
                break;
        }
    }
}
