/*
 * Builds and sends the game's server calls. Each public static factory picks an endpoint path and
 * action, then fills an HttpRequest through buildParams or buildParams2 and wraps it with
 * createRequest, which binds the ResponseHandler. buildParams is used for login, registration and
 * server lists and adds device, channel and auth fields; buildParams2 is used for in-game calls
 * and adds token, city key and version fields. A caller then calls launch() (start() is launch(0,
 * 0)) or enqueue(); both hand the instance to the single static RequestThread started when the
 * class loads. run() does the blocking POST and stores either the parsed reply or a synthetic
 * error object in response, and resultMessage can turn such a status into text. finishRequest()
 * has to come after run(), since it reads that response, waits out the minimum interval, hands the
 * result to the callback and hides the wait dialog.
 */
package com.brarotra.fantasyland.server;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.GridPosition;
import com.brarotra.fantasyland.dialog.WaitDialogManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.network.HttpRequest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.Base64;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.fantasyland_cn.uc.R;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerRequest implements Runnable {

    /**
     * One RequestThread shared by every instance and every factory. enqueue() hands requests to
     * it, and the static initializer below starts it as soon as the class loads, so callers never
     * start it themselves.
     */
    public final static RequestThread queue = new RequestThread();
    /**
     * Wall-clock milliseconds stamped by enqueue(). finishRequest() measures the minimum interval
     * from this moment, not from when run() actually began the exchange.
     */
    private long lastSentTime;

    /**
     * Assigned in this class only by copy(), which takes it from the source request, and read back
     * through getCache().
     */
    private ResponseCallback cache;
    /**
     * Holds the base URL, the parameter map and the JSON body. copy() passes the same object to
     * the new instance, so anything prepareRequest later changes on it is seen by the original and
     * all its copies.
     */
    private final HttpRequest params;
    /**
     * Set through setCallback, which never leaves it null. clearCallback can null it, and
     * finishRequest then skips delivery while still hiding the dialog.
     */
    private ResponseHandler callback;
    /**
     * Package-private flag that this class reads only through isFinished().
     */
    boolean finished;
    boolean cancelled;

    /**
     * Null until run() fills it. run() assigns either the parsed server reply or one of the
     * synthetic error objects, with one exception: a 503 whose body cannot be read leaves it null,
     * and finishRequest then delivers nothing.
     */
    private JSONObject response;

    /**
     * Created lazily by getLoadingDialog and released by hideLoadingDialog. Both are synchronized
     * on this instance, so show and hide do not interleave on the field.
     */
    private WaitDialogManager loadingDialog;

    /**
     * Used for both the connect and the read timeout, in seconds. The default 30 becomes 30000 ms
     * in run(), and sendTrace lowers it to 5.
     */
    private int timeoutSeconds = 30;
    /**
     * Minimum delay in milliseconds between enqueue() and delivery of the response. launch stores
     * it, start() passes 0, and 0 disables the wait in finishRequest.
     */
    private long interval;

    /**
     * Static, so it is shared by every request. markStartTime overwrites it on each HTTP 200
     * reply, making it the time of the latest successful exchange of any request.
     */
    private static long startTime;

    static {
        // Starting the worker here means the first factory call or static access makes the queue
        // ready before any enqueue() can reach it.
        queue.start();
    }

    /**
     * Private, so instances only come from createRequest and copy(). Both call setCallback, which
     * guarantees a non-null handler.
     */
    private ServerRequest(HttpRequest requestParams) {
        this.params = requestParams;
    }

    /**
     * Requests with no payload rely only on the common fields buildParams2 adds: the action under
     * "a", token, version, city key, config version, payment key and optional qu_info.
     */
    public static ServerRequest getRecallTask(ResponseHandler responseHandler) {
        return createRequest(responseHandler, buildParams2("shop", "get_recall_task"));
    }

    public static ServerRequest refreshZombie(ResponseHandler responseHandler) {
        return createRequest(responseHandler, buildParams2("zombie", "refresh"));
    }

    public static ServerRequest confirmZombie(ResponseHandler responseHandler) {
        return createRequest(responseHandler, buildParams2("zombie", "confirm"));
    }
    public static ServerRequest startAdvB(ResponseHandler responseHandler) {
        return createRequest(responseHandler, buildParams2("adv", "start_b"));
    }

    public static ServerRequest zombieRanks(ResponseHandler responseHandler) {
        return createRequest(responseHandler, buildParams2("zombie", "ranks"));
    }

    /**
     * All three values are ints, so putJson always writes them. The server gets type, count and
     * target as JSON numbers in the body, not as URL parameters.
     */
    public static ServerRequest synthesizeGem(int type, int count, int targetType, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("gem", "synthesis");
        params.putJson("type", type);
        params.putJson("count", count);
        params.putJson("target", targetType);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest multiExchange(int shopType, int ruleid, int count,boolean paid, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "multiexchange");
        params.putJson("id", shopType);
        params.putJson("ruleid", ruleid);
        params.putJson("count", count);
        // The key tar_ci_k carries a boolean here, but a String in methods such as equipUpgrade or
        // layoutTroops, so its JSON type depends on the endpoint.
        params.putJson("tar_ci_k", paid);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest transformProp(int oldid, int newid, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("prop", "transform");
        // Primitive ints autobox to non-null Integers, so putIfNotNull always writes here. The
        // null check only matters for object arguments such as the String lock in upgradeRune.
        ServerRequest.putIfNotNull(params,"oldid",oldid);
        ServerRequest.putIfNotNull(params,"newid",newid);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest declareAllianceIn(int id, long dec_t, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("alli_in", "declare");
        ServerRequest.putIfNotNull(params,"id",id);
        ServerRequest.putIfNotNull(params,"dec_t",dec_t);
        return createRequest(responseHandler, params);
    }

    /**
     * Shares battleRequest with runBattle, loseBattle and unfinishBattle. Only the win and lose
     * variants send a non-zero p_rew; run and unfinish pass 0.
     */
    public static ServerRequest winBattle(int status,BattleData playerBattle, int gemCount,ResponseHandler responseHandler) {
        return battleRequest("win", status, playerBattle, gemCount,responseHandler);
    }

    public static ServerRequest runBattle(int status, BattleData battleData,ResponseHandler responseHandler) {
        return battleRequest("run", status, battleData,0,responseHandler);
    }

    public static ServerRequest citySize2(int size, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("city", "en_size2");
        ServerRequest.putIfNotNull(params, "count", size);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest upgradeRune(int type, String lock, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("rune", "upgrade");
        ServerRequest.putIfNotNull(params, "type", type);
        ServerRequest.putIfNotNull(params, "lock",lock );
        return createRequest(responseHandler, params);
    }

    /**
     * userKey and info land in the sk1 and sk2 fields, because adventureSkillRequest names its two
     * String parameters skill1 and skill2.
     */
    public static ServerRequest winBattle2(int status, String userKey, String info, BattleData playerBattle, ResponseHandler responseHandler) {
        return adventureSkillRequest("win2", status, userKey,info,playerBattle,responseHandler);
    }

    /**
     * The layout array goes into the body as is. A null jsonArray is simply left out by
     * putIfNotNull, while ind is always sent.
     */
    public static ServerRequest saveGroupWarLayout(int ind, JSONArray jsonArray, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("group_war", "save_l");
        ServerRequest.putIfNotNull(params, "ind", ind);
        ServerRequest.putIfNotNull(params, "battleLay", jsonArray);
        return createRequest(responseHandler, params);
    }


    public static ServerRequest startAdventure(int level,boolean pay,int levelvalue, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("adv", "start");
        params.putJson("level", level);
        params.putJson("pay", pay);
        params.putJson("lv_v", levelvalue);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest exchangeShop(int id,boolean pay, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "exchange");
        params.putJson("id",id);
        params.putJson("tar_ci_k", pay);
        return createRequest(responseHandler, params);
    }


    public static ServerRequest joinAllianceWar(long key,int map,int map_v, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("alliance", "join_w");
        // The numbers are sent as JSON strings, not numbers: key 42 becomes "42" and map 3 becomes
        // "3". getAlliance, by contrast, sends its long key as a number.
        ServerRequest.putIfNotNull(params,"key", Long.toString(key));
        ServerRequest.putIfNotNull(params,"mi", Integer.toString(map));
        ServerRequest.putIfNotNull(params,"map_v", Integer.toString(map_v));
        return createRequest(responseHandler, params);
    }

    /**
     * A null pay string drops tar_ci_k from the body. key, type and target are primitives and are
     * always present.
     */
    public static ServerRequest equipUpgrade(long key,int type,int target, String pay, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "equip_upg");
        ServerRequest.putIfNotNull(params, "key",key );
        ServerRequest.putIfNotNull(params, "type",type );
        ServerRequest.putIfNotNull(params, "target",target );
        ServerRequest.putIfNotNull(params, "tar_ci_k",pay );
        return createRequest(responseHandler, params);
    }

    public static ServerRequest usePropItem(long key,int count, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("prop", "use");
        params.putJson("key", key);
        params.putJson("count", count);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest inlayGem(long key, int type, String pay, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("gem", "inlay");
        params.putJson("key", key);
        params.putJson("type", type);
        params.putJson("tar_ci_k", pay);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest declareAllianceWar(long key,long dec_t,long refresh_t, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("alli_war", "declare");
        ServerRequest.putIfNotNull(params,"target",key);
        ServerRequest.putIfNotNull(params,"dec_t",dec_t);
        ServerRequest.putIfNotNull(params,"ref_t",refresh_t);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest getAlliance(long key,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("alliance", "g");
        params.putJson("key",key);
        return createRequest(responseHandler, params);
    }

    /**
     * The String pay is stored under the key "type", not under tar_ci_k as in inlayGem.
     */
    public static ServerRequest detachGem(long key,String pay, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("gem", "detach");
        params.putJson("key",key);
        params.putJson("type",pay);
        return createRequest(responseHandler, params);
    }
    /**
     * lat and lon are sent as decimal strings, so 31.5 becomes "31.5". The country code is written
     * only when non-null, and addr is skipped by putIfNotNull when null.
     */
    public static ServerRequest notifyPosition(HandlerActivity ac, double lat, double lon,String addr,String country, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("account", "noti_pos");
        ServerRequest.putIfNotNull(params, "lat", Double.toString(lat));
        ServerRequest.putIfNotNull(params, "lon", Double.toString(lon));
        ServerRequest.putIfNotNull(params, "addr", addr);
        if(country!=null){
            ServerRequest.putIfNotNull(params, "cou_c", country);
        }
        return createRequest(responseHandler, params);
    }

    /**
     * A null action means no "a" parameter is added, so the path alone selects the endpoint. The
     * amount is stringified, so 6.0f becomes "6.0".
     */
    public static ServerRequest alipayRequest(HandlerActivity ac, float amount,String httpText,ResponseHandler handle) {
        HttpRequest params = buildParams2("alipay_sdkV2", null);
        ServerRequest.putIfNotNull(params, "amo", Float.toString(amount));
        ServerRequest.putIfNotNull(params,"h_t",httpText);
        return createRequest(handle, params);
    }


    public static ServerRequest sellItem(HandlerActivity ac, int id, int count ,ResponseHandler handle) {
        HttpRequest params = buildParams2("shop", "sellItem");
        params.putJson("id",id);
        params.putJson("count",count);
        return createRequest(handle, params);
    }

    public static ServerRequest buyShopItem(HandlerActivity ac, int id, ResponseHandler handle) {
        HttpRequest params = buildParams2("shop", "buy");
        params.putJson("id",id);
        return createRequest(handle, params);
    }

    public static ServerRequest sellEquipment(HandlerActivity ac, long key, int id, String ciK, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "sell");
        params.putJson("id", id);
        params.putJson("key", key);
        ServerRequest.putIfNotNull(params,"tar_ci_k",ciK);
        return createRequest(responseHandler, params);
    }

    /**
     * The int type is sent under "id" and the String ac_type under "type". Both numeric arguments
     * are converted to strings before being put into the body.
     */
    public static ServerRequest equipAccessory(HandlerActivity ac, long key, int type, String ac_type ,String pay,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "equip_ac");
        ServerRequest.putIfNotNull(params, "id", Integer.toString(type));
        ServerRequest.putIfNotNull(params, "key",Long.toString(key));
        ServerRequest.putIfNotNull(params, "type",ac_type);
        ServerRequest.putIfNotNull(params, "tar_ci_k",pay);
        return createRequest(responseHandler, params);
    }

    /**
     * heroType must be non-null because getId() is called on it directly. The resulting id is sent
     * as a string.
     */
    public static ServerRequest changeHero(HandlerActivity ac, GlobalType heroType, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("army", "ch_hero");
        ServerRequest.putIfNotNull(params, "type", Integer.toString(heroType.getId()));
        return createRequest(responseHandler, params);
    }

    /**
     * Syncs the account with the server.
     */
    public static ServerRequest syncAccount(HandlerActivity ac, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("account", "sync");
        return createRequest(responseHandler, params);
    }

    public static ServerRequest jailProduce(HandlerActivity ac,String userKey,int type, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("building", "jailproduce");
        params.putJson("key", userKey);
        params.putJson("ind", type);

        return createRequest(responseHandler,params);
    }

    public static ServerRequest produceSoldiers(HandlerActivity ac, String buildingKey, GlobalType soldierType, int count, ResponseHandler responseHandler) {
        // A count of zero or less returns null instead of a request, so callers must check for
        // null before launching. Every other factory here always returns an instance.
        if(count<=0){
            // if produce 0 soldier
            return null;
        }

        HttpRequest params = buildParams2("building", "produce");
        params.putJson("key", buildingKey);
        params.putJson("p_type", soldierType.getId());
        params.putJson("p_count", count);

        return createRequest(responseHandler,params);
    }


    public static ServerRequest registerAccount(HandlerActivity ac, String mail, ResponseHandler responseHandler)
    {
        // Uses buildParams, so this call carries auth, channel, session, client name and device
        // fields, but not ci_k or qu_info. A null action leaves out "a".
        HttpRequest params = buildParams("register", null);
        // The mail address is Base64 encoded under p_e instead of being URL encoded like the other
        // parameters.
        ServerRequest.putBase64(params, "p_e", mail);

        String activeKey = AccountManager.instance.getActiveKey();
        // An active key equal to the literal "unknown" is treated the same as a missing key, and
        // srv is left out.
        if (activeKey != null && !activeKey.equals("unknown"))
            ServerRequest.putEncoded(params, "srv", activeKey);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest transferResources(HandlerActivity ac, String serverID, String key, int gold, int crystal, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("account", "tran_res");
        params.putJson("from", serverID);
        params.putJson("to",key );
        params.putJson("gold", gold);
        params.putJson("crystal", crystal);
        return createRequest(responseHandler,params);
    }


    public static ServerRequest retrieveAccount(HandlerActivity ac,String userKey,String verifyCode, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("account", "ret");
        // addAuthInfo sets the base URL to the current server and marks the request valid. That
        // valid flag later makes prepareRequest rotate servers if the call fails.
        addAuthInfo(params);
        ServerRequest.putEncoded(params, "key",userKey);
        ServerRequest.putBase64(params, "p_e", verifyCode);
        // Merges every field of the local account JSON into the body alongside the key and verify
        // code.
        params.putAllJson(DataManager.instance.getAccountData().toJson());
        return createRequest(responseHandler,params);
    }

    public static ServerRequest speedUpBuilding(HandlerActivity ac,String key,String isGold,String pay, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("building", "speedup");
        ServerRequest.putIfNotNull(params,"building",key);
        ServerRequest.putIfNotNull(params,"tar_ci_k",isGold);
        ServerRequest.putIfNotNull(params,"u_mo",pay);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest registerWithReferral(HandlerActivity ac,String serverID, String name, String mail, String referral, ResponseHandler responseHandler)
    {
        HttpRequest params = buildParams("register", null);
        // The server id, name and referral code go out as URL-encoded parameters, and the mail
        // goes out Base64 encoded under e_e.
        ServerRequest.putEncoded(params,  "key", serverID);
        ServerRequest.putEncoded(params,  "name", name);
        ServerRequest.putEncoded(params,  "ref_c", referral);
        // p_e receives a random six-digit number. nextInt(899999) yields 0 to 899998, and adding
        // 100000 gives a value from 100000 to 999998, which is then Base64 encoded.
        ServerRequest.putBase64(params, "p_e", Integer.toString(new SecureRandom().nextInt(899999) + 100000));
        ServerRequest.putBase64(params, "e_e", mail);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest helpAttack(HandlerActivity ac,String myKey,String con_user,JSONArray battleJson, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("attack", "help");
        params.putJson("h_t", myKey);
        params.putJson("conquer", con_user);
        params.putJson("battleLay", battleJson);
        return createRequest(responseHandler,params);
    }

    /**
     * JsonUtils.toJSONArray converts the String ids to a JSON array under or_id, next to the
     * conquer key and the boolean re.
     */
    public static ServerRequest reAttack(HandlerActivity ac,String conquerKey,String[]orIDs,boolean re, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("attack", "re");
        params.putJson("conquer", conquerKey);
        params.putJson("or_id", JsonUtils.toJSONArray(orIDs));
        params.putJson("re", re);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest decomposeHero(HandlerActivity ac,JSONArray equipKeySet,JSONArray skillKeySet, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("hero", "decomposes");
        params.putJson("equips", equipKeySet);
        params.putJson("skills", skillKeySet);
        return createRequest(responseHandler,params);
    }

    /**
     * Copies every field of the caller's JSON object into the body, so the caller decides the
     * payload for building action "c".
     */
    public static ServerRequest buildingC(HandlerActivity ac,JSONObject json, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("building", "c");
        params.putAllJson(json);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest refreshArena(HandlerActivity ac,boolean pay, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("arena", "refresh");
        params.putJson("paid", pay);
        return createRequest(responseHandler,params);
    }

    /**
     * BuildingState.toJsonArray turns the grid positions into the array sent under "move".
     */
    public static ServerRequest moveBuildings(HandlerActivity ac,GridPosition[]cells, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("building", "move");
        params.putJson("move", BuildingState.toJsonArray(cells));
        return createRequest(responseHandler, params);
    }

    public static ServerRequest heroAbilityUpdate(HandlerActivity ac, Integer[] abilities, ResponseHandler responseHandler)
    {
        HttpRequest params = buildParams2("army", "hero_u");
        params.putJson("hero_ab", JsonUtils.toJSONArray((Object[])abilities));
        return createRequest(responseHandler, params);
    }

    public static ServerRequest removeFriends(HandlerActivity ac, String[] ids,ResponseHandler responseHandler)
    {
        // Shares friendListRequest with addFriend and removeFriend. This variant removes several
        // keys in one call.
        return friendListRequest("remove_f", ids, ac,responseHandler);
    }

    public static ServerRequest resetHeroMedal(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("hero", "reset_medal"));
    }

    /**
     * Every factory ends here. A null responseHandler is replaced inside setCallback by an
     * OwnedResponseHandler bound to the new request.
     */
    private static ServerRequest createRequest(ResponseHandler responseHandler, HttpRequest params) {
        ServerRequest request = new ServerRequest(params);
        request.setCallback(responseHandler);
        return request;
    }

    public static ServerRequest allianceTransfer(String targetUser,int type,int count,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "tran_res");
        params.putJson("targetUser", targetUser);
        params.putJson("type",type );
        params.putJson("count", count);
        return createRequest(responseHandler, params);
    }

    /**
     * status is sent as "id". The battle data and the reward are added only together and only when
     * playerBattleData is non-null. If toJson throws, the exception is printed and the request is
     * still built, with id but without play_b and p_rew.
     */
    private static ServerRequest battleRequest(String action, int status,BattleData playerBattleData, int reward, ResponseHandler responseHandler)
    {
        HttpRequest params = buildParams2("battle", action);
        try {
            params.putJson("id", status);
            if(playerBattleData!= null) {
                params.putJson("play_b", playerBattleData.toJson());
                params.putJson("p_rew", reward);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return createRequest(responseHandler, params);
    }

    /**
     * The status goes under "level", and no reward field is ever sent. winBattleC, loseBattleD,
     * loseBattleE and unfinishBattleF route through here with actions win, lose, run and unfinish.
     */
    private static ServerRequest adventureRequest(String action, int status, BattleData playerBattleData, ResponseHandler responseHandler)
    {
        HttpRequest params = buildParams2("adv", action);
        try {
            params.putJson("level", status);
            if(playerBattleData!= null) {
                params.putJson("play_b", playerBattleData.toJson());
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceEquipAllo(String targetUser,int type, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "allo_equip");
        params.putJson("targetUser", targetUser);
        params.putJson("type",type );
        return createRequest(responseHandler, params);
    }

    /**
     * Adventure request carrying two skill keys.
     */
    private static ServerRequest adventureSkillRequest(String action, int level, String skill1, String skill2, BattleData battleData,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("adv", action);
        params.putJson("level", level);
        params.putJson("sk1", skill1);
        params.putJson("sk2", skill2);
        try {
            if(battleData!=null){
                params.putJson("play_b", battleData.toJson());
            }
        }
        catch (JSONException e) {
        }
        return createRequest(responseHandler, params);
    }

    public static ServerRequest searchFriendByName(String name,HandlerActivity ac,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("friend", "search_n");
        ServerRequest.putIfNotNull(params,"name",name);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest loseBattleByName(String targetUser, BattleData battleData,int gem_reward,ResponseHandler responseHandler) {
        // The lose, run and unfinish rescue variants pass null for conkey, and winBattleByName
        // passes its info string there instead.
        return rescueRequest("lose", targetUser, null ,battleData,gem_reward,responseHandler);
    }

    public static ServerRequest runBattleByName(String targetUser,BattleData battleData,ResponseHandler responseHandler) {
        return rescueRequest("run", targetUser, null ,battleData,0,responseHandler);
    }

    public static ServerRequest sidLogin(String sessionID, ResponseHandler responseHandler) {
        // newParams adds only the path and sync_s. None of the token, version or device fields
        // that buildParams and buildParams2 add are present, just sid and the auth base URL.
        HttpRequest params = newParams("gtUCchannelId");
        putEncoded(params, "sid", sessionID);
        addAuthInfo(params);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest winBattleByName(String targetUser,String info ,BattleData playerBattleData,int gem_reward,ResponseHandler responseHandler) {
        return rescueRequest("win", targetUser, info, playerBattleData, gem_reward, responseHandler);
    }

    public static ServerRequest allianceCreate(String name,String sig,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "c");
        params.putJson("name",name );
        params.putJson("sig", sig);
        return createRequest(responseHandler, params);
    }

    /**
     * Unlike battleRequest, targetUser and s_bk are written with putJson before the battle data. A
     * failing toJson still leaves them in place and only drops play_b and p_rew.
     */
    private static ServerRequest rescueRequest(String action, String targetUser,String conkey, BattleData battleData, int gem_reward, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("rescue", action);
        try {
            params.putJson("targetUser", targetUser);
            params.putJson("s_bk",conkey);
            if(battleData!= null) {
                params.putJson("play_b", battleData.toJson());
                params.putJson("p_rew", gem_reward);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return createRequest(responseHandler, params);
    }



    public static ServerRequest attackRequest(String con_user, String myKey,String con_jKey,JSONArray battleJson,String[]helpServers ,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("attack", "attack");
        params.putJson("targetUser", con_user);
        params.putJson("h_t", myKey);
        params.putJson("jail_k",con_jKey);
        params.putJson("battleLay", battleJson);
        // helpServers becomes the friends array, next to the target user, the caller's key, the
        // jail key and the layout.
        params.putJson("friends", JsonUtils.toJSONArray(helpServers));
        return createRequest(responseHandler, params);
    }

    public static ServerRequest shareLetter(String receiver,String letterKey,boolean only_alli,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("letter", "share");
        ServerRequest.putIfNotNull(params, "targetUser", receiver);
        ServerRequest.putIfNotNull(params, "alli", only_alli);
        ServerRequest.putIfNotNull(params, "attach", letterKey);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest layoutTroops(String tar_k, JSONArray troopLayouts,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("army", "layout_t");
        params.putJson("tar_ci_k", tar_k);
        params.putJson("castleLay", troopLayouts);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest layoutCastle(String tar_k, JSONArray castleLayouts, String[]castleIds,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("army", "layout_c");
        params.putJson("tar_ci_k", tar_k);
        params.putJson("castleLay",castleLayouts);
        params.putJson("or_id", JsonUtils.toJSONArray(castleIds));
        return createRequest(responseHandler,params);
    }

    // friend operations
    private static ServerRequest friendListRequest(String action, String[] userKeys,HandlerActivity ac, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("friend", action);
        params.putJson("friends", JsonUtils.toJSONArray(userKeys));
        return createRequest(responseHandler, params);
    }

    public static ServerRequest championAttack(JSONArray battleJson,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("champion", "attack");
        params.putJson("battleLay", battleJson);
        return createRequest(responseHandler, params);
    }

    /**
     * A null layout or user key is left out by putIfNotNull, while the boolean k_v is always sent
     * under "type".
     */
    public static ServerRequest tiantiFight(JSONArray battlelay,boolean k_v,String user,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("tianti", "fight");
        ServerRequest.putIfNotNull(params,"type",k_v);
        ServerRequest.putIfNotNull(params,"battleLay",battlelay);
        ServerRequest.putIfNotNull(params,"user_k",user);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest gambleExchange(boolean increment,int sub,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("gamble", "exchange");
        params.putJson("mtoc",increment );
        params.putJson("count", sub);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceLock(boolean lock,long target,int ins,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "lock");
        ServerRequest.putIfNotNull(params,"lock",lock);
        ServerRequest.putIfNotNull(params,"key",target);
        ServerRequest.putIfNotNull(params,"type",ins);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest citySize(boolean confirm,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("city", "en_size");
        ServerRequest.putIfNotNull(params,"confirm",confirm);
        return createRequest(responseHandler, params);
    }


    public static ServerRequest luckyBuy(boolean type,boolean pay,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "lucky_buy");
        ServerRequest.putIfNotNull(params,"type",type);
        ServerRequest.putIfNotNull(params,"pay",pay);
        return createRequest(responseHandler, params);
    }


    /**
     * Both arrays are converted by JsonUtils.toJSONArray. The Integer[] is cast to Object[] before
     * the call, as in arenaAuB and heroAbilityUpdate.
     */
    public static ServerRequest arenaFight(String[]users,Integer[]lay,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("arena", "au_f");
        params.putJson("targetUser", JsonUtils.toJSONArray(users));
        params.putJson("lay", JsonUtils.toJSONArray((Object[])lay));
        return createRequest(responseHandler, params);
    }

    public static ServerRequest visitG(String[] k_s,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("visit", "g");
        params.putJson("tar_ci_k", JsonUtils.toJSONArray(k_s));
        return createRequest(responseHandler, params);
    }

    /**
     * toJSONArray2D turns the two-dimensional Long array into a nested JSON array under "he".
     */
    public static ServerRequest heroCe(Long[][] heros,String tar_k,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("army", "hero_ce");
        params.putJson("he", JsonUtils.toJSONArray2D(heros));
        params.putJson("tar_ci_k", tar_k);
        return createRequest(responseHandler, params);
    }

    /**
     * The fuller header set used for login, registration and accountSrvList. It applies
     * addAuthInfo right after the action, so the base URL is the current server, and it also sends
     * channel, session id, client name, source, device model and the fields from addDeviceInfo.
     */
    private static HttpRequest buildParams(String path, String requestCmd) {
        HttpRequest params = newParamsWithSync(path);
        if (requestCmd != null)
            putEncoded(params, "a", requestCmd);
        addAuthInfo(params);
        // Every request built here or in buildParams2 declares fm=bin.
        putEncoded(params, "fm", "bin");
        putEncoded(params, "token", DataManager.instance.getToken());
        putEncoded(params, "v", ConfigManager.instance.getVersionName());
        putEncoded(params, "u_c", ConfigManager.instance.getChannel());
        putEncoded(params, "u_c_k", ConfigManager.instance.getSessionId());
        putEncoded(params, "cl_t", ConfigManager.instance.getClientName());
        putIfNotNull(params, "cv", Integer.toString(ConfigManager.configVersion));
        putIfNotNull(params, "pay_k", PaymentManager.instance.getPaymentKey());
        putIfNotNull(params, "in_ref", ConfigManager.instance.getUtmSource());
        putIfNotNull(params, "model", Build.MODEL);
        addDeviceInfo(params);
        return params;
    }

    /**
     * run() calls this on each HTTP 200, so the timestamp records the latest successful reply
     * process-wide.
     */
    public static void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Adds locale country and language, the version type, the device id, the value of
     * getDeviceModel under an_id and, when a network is up, its numeric type under net_t.
     */
    private static void addDeviceInfo(HttpRequest params) {
        putIfNotNull(params, "cou_c", Locale.getDefault().getCountry());
        putIfNotNull(params, "lang_c", Locale.getDefault().getLanguage());
        putIfNotNull(params, "vt", Integer.toString(ConfigManager.instance.getVersionType()));
        putIfNotNull(params, "devi_id", AccountManager.instance.getDeviceId());
        putIfNotNull(params, "an_id", AccountManager.instance.getDeviceModel());
        // The connectivity lookup goes through the active activity. Any exception during it is
        // swallowed, and the only effect is that net_t is left out of the request.
        try {
            ConnectivityManager cm = (ConnectivityManager) HandlerActivity.getActiveActivity().getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                ServerRequest.putIfNotNull(params, "net_t", activeNetwork.getType());
            }
        }
        catch (Exception e) {
        }
    }


    /**
     * Writes into the JSON body through putJson, which encodeRequestBody later serializes. Null
     * values are skipped instead of being sent.
     */
    private static void putIfNotNull(HttpRequest params, String key, Object value) {
        if (value != null) {
            params.putJson(key, value);
        }
    }

    /**
     * Goes through putParam, the parameter map, not through the JSON body. The value is URL
     * encoded as UTF-8, so "a b&c" becomes "a+b%26c", and null values are skipped.
     */
    private static void putEncoded(HttpRequest params, String key, String value) {
        if (value != null) {
            try {
                params.putParam(key, URLEncoder.encode(value, "UTF-8"));
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a log line without a dialog and without launch. The silent handler, the 5 second
     * timeout and a direct enqueue keep a trace from blocking the UI for the default 30 seconds.
     */
    public static void sendTrace(String log) {
        HttpRequest params = buildParams2("account", "trace");
        putIfNotNull(params, "log", log);
        ServerRequest request = createRequest(new SilentResponseHandler(), params);
        request.setTimeoutSeconds(5);
        request.enqueue();
    }

    /**
     * Returns false when there is no connectivity service or no active network, and otherwise
     * reports whether the active network is connected.
     */
    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info == null ? false : info.isConnected();
        }
    }



    /**
     * Returns the time of the latest HTTP 200 recorded by markStartTime, or 0 if none has happened
     * since the class was loaded.
     */
    public static long getStartTime() {
        return startTime;
    }

    /**
     * Sends the level, the success count and the mojo count as plain JSON numbers.
     */
    public static ServerRequest sweepAdventure(int level,int successCount,int mojoCount,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("adv", "sweep");
        params.putJson("level", level);
        params.putJson("count", successCount);
        params.putJson("mojo", mojoCount);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest petXp(int type,int count,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("pet", "xp");
        ServerRequest.putIfNotNull(params,"type",type);
        ServerRequest.putIfNotNull(params,"count",count);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest confirmAllianceIn(int id,long start_t,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alli_in", "confirm");
        ServerRequest.putIfNotNull(params,"id",id);
        ServerRequest.putIfNotNull(params,"dec_t",start_t);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest loseBattle(int status,BattleData playerBattleData,int gemCount, ResponseHandler responseHandler) {
        return battleRequest("lose", status,playerBattleData, gemCount,responseHandler);
    }

    public static ServerRequest unfinishBattle( int status,BattleData battleData,ResponseHandler responseHandler) {
        return battleRequest("unfinish", status,battleData,0, responseHandler);
    }

    public static ServerRequest promotionBuy(int id,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "promotion_buy");
        params.putJson("id",id);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest runeRet(int type, String lock, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("rune", "ret");
        ServerRequest.putIfNotNull(params, "type", type);
        ServerRequest.putIfNotNull(params, "lock",lock );
        return createRequest(responseHandler, params);
    }

    /**
     * Like winBattle2, it sends userKey and info as sk1 and sk2.
     */
    public static ServerRequest loseBattle2(int status, String userKey,String info, BattleData battleData,ResponseHandler responseHandler) {
        return adventureSkillRequest("lose2", status, userKey,info, battleData,responseHandler);
    }

    public static ServerRequest startAdventure2(int level,boolean pay,int levelvalue, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("adv", "start2");
        params.putJson("level", level);
        params.putJson("pay", pay);
        params.putJson("lv_v", levelvalue);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest runeCUpgrade(int type, boolean isGold,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("rune", "c_upg");
        ServerRequest.putIfNotNull(params,"type",type);
        ServerRequest.putIfNotNull(params,"confirm",isGold);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceEquipUpgrade(long key,int type,int target,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("alliance", "equip_upg");
        ServerRequest.putIfNotNull(params, "key",key );
        ServerRequest.putIfNotNull(params, "type",type );
        ServerRequest.putIfNotNull(params, "target",target );
        return createRequest(responseHandler, params);
    }

    public static ServerRequest joinGroupWar(long key,int map_v, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("group_war", "join_w");
        ServerRequest.putIfNotNull(params,"key", Long.toString(key));
        ServerRequest.putIfNotNull(params,"map_v", Integer.toString(map_v));
        return createRequest(responseHandler, params);
    }

    /**
     * The String name is sent under tar_ci_k, and key and type are always present.
     */
    public static ServerRequest upEquipShop(long key,int type,String name, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "up_equip");
        ServerRequest.putIfNotNull(params, "key",key );
        ServerRequest.putIfNotNull(params, "type",type );
        ServerRequest.putIfNotNull(params,"tar_ci_k", name);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceGetAlli(long key,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("alliance", "g_alli_a");
        params.putJson("key", key);
        return createRequest(responseHandler, params);
    }

    /**
     * Buy item
     */
    public static ServerRequest buyItem(HandlerActivity ac, int id,int count, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "buyItem");
        params.putJson("id", id);
        params.putJson("count", count);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest skillAccessory(HandlerActivity ac, long key, int id,String type,String pay, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "skill_ac");
        ServerRequest.putIfNotNull(params,"id", Integer.toString(id));
        ServerRequest.putIfNotNull(params,"key", Long.toString(key));
        ServerRequest.putIfNotNull(params,"type", type);
        ServerRequest.putIfNotNull(params,"tar_ci_k", pay);
        return createRequest(responseHandler, params);
    }

    /**
     * id must be non-null because getId() is called on it. Its id is sent as a string under
     * "type".
     */
    public static ServerRequest changeHeroCha(HandlerActivity ac, GlobalType id, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("hero", "cha");
        ServerRequest.putIfNotNull(params, "type", Integer.toString(id.getId()));
        return createRequest(responseHandler, params);
    }


    /**
     * Sends the local account data to the server.
     */
    public static ServerRequest updateAccount(HandlerActivity ac, ResponseHandler responseHandler) {
        // Merges the full local account JSON into the body of account/upd.
        HttpRequest params = buildParams2("account", "upd");
        params.putAllJson(DataManager.instance.getAccountData().toJson());
        return createRequest(responseHandler,params);
    }

    /**
     * Auth info sets the current server as the base URL and marks the request valid, and the mail
     * is Base64 encoded under e_e.
     */
    public static ServerRequest forgotPassword(HandlerActivity ac,String mail,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("account", "f_password");
        addAuthInfo(params);
        ServerRequest.putBase64(params,"e_e",mail);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest changePassword(HandlerActivity ac,String userKey,String verifyCode, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("account", "c_password");
        addAuthInfo(params);
        ServerRequest.putEncoded(params, "key",userKey);
        ServerRequest.putBase64(params, "p_e", verifyCode);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest letterCompose(HandlerActivity ac,String userKey,String title,String content, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("letter", "c");
        params.putJson("targetUser", userKey);
        params.putJson("title", title);
        params.putJson("content", content);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest redeemMojo(ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "redeem_mojo");
        return createRequest(responseHandler,params);
    }

    public static ServerRequest batchProduce(String recruitJson,int adv,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("building", "batch_produce");
        ServerRequest.putIfNotNull(params,"soldiers",recruitJson);
        // Any adv other than 0 sends paid=true, so 0 gives false while 1, 2 or -1 all give true.
        ServerRequest.putIfNotNull(params,"paid",adv==0?false:true);
        return createRequest(responseHandler,params);
    }

    /**
     * Adventure request carrying two skill keys.
     */
    private static ServerRequest adventureSkillRequest2(String action, int level, String skill1, String skill2, BattleData battleData,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("adv", action);
        params.putJson("level", level);
        params.putJson("sk1", skill1);
        params.putJson("sk2", skill2);
        try {
            if(battleData!=null) {
                params.putJson("play_b", battleData.toJson());
            }
        }
        catch (JSONException e) {
        }
        return createRequest(responseHandler, params);
    }

    public static ServerRequest searchFriendByEmail(String name,HandlerActivity ac,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("friend", "search_e");
        // The argument named name is Base64 encoded under e_e, the same key the login and password
        // calls use for mail.
        ServerRequest.putBase64(params, "e_e", name);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest winBattleB(String targetUser,BattleData battleData,int rew,ResponseHandler responseHandler) {
        return arenaBattle("win", targetUser, battleData, rew, responseHandler);
    }

    public static ServerRequest unfinishBattleByName(String targetUser, BattleData battleData,ResponseHandler responseHandler) {
        return rescueRequest("unfinish",targetUser, null, battleData,0, responseHandler);
    }

    public static ServerRequest fetchRecord(String buildingKey, ResponseHandler responseHandler) {
        return buildingRequest("r", buildingKey, responseHandler);
    }

    /**
     * targetUser is always sent. play_b and p_rew appear only with battle data, so fightArena,
     * which passes null, sends just the target user.
     */
    private static ServerRequest arenaBattle(String action,String targetUser, BattleData playerBattle, int rew, ResponseHandler responseHandler)
    {
        HttpRequest params = buildParams2("arena", action);
        params.putJson("targetUser", targetUser);
        try {
            if(playerBattle!= null) {
                params.putJson("play_b", playerBattle.toJson());
                params.putJson("p_rew", rew);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return createRequest(responseHandler, params);
    }

    public static ServerRequest layStore(String tar_key,String json, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("army", "lay_s");
        ServerRequest.putIfNotNull(params,"key",tar_key);
        ServerRequest.putIfNotNull(params,"lay",json);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest tiantiSaveLayout(JSONArray battleJson,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("tianti", "save_l");
        ServerRequest.putIfNotNull(params,"battleLay", battleJson);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest gambleSelf(boolean type,int status,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("gamble", "self");
        params.putJson("type", type);
        params.putJson("status",status );
        return createRequest(responseHandler, params);
    }

    public static ServerRequest reviveArmy(boolean pay,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("army", "revive");
        ServerRequest.putIfNotNull(params,"pay",pay);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest arenaAuB(String[]users,Integer[]lay,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("arena", "au_b");
        params.putJson("targetUser", JsonUtils.toJSONArray(users));
        params.putJson("lay", JsonUtils.toJSONArray((Object[])lay));
        return createRequest(responseHandler, params);
    }

    /**
     * Alias for newParamsWithSync, used by sidLogin.
     */
    private static HttpRequest newParams(String path) {
        return newParamsWithSync(path);
    }

    /**
     * The header set for in-game calls. It does not call addAuthInfo, so the base URL stays as
     * init() left it unless the caller adds auth info, as retrieveAccount, forgotPassword and
     * changePassword do.
     */
    private static HttpRequest buildParams2(String path, String requestCmd) {
        HttpRequest params = newParamsWithSync(path);

        if (requestCmd != null)
            putEncoded(params, "a", requestCmd);

        putEncoded(params, "fm", "bin");

        putEncoded(params, "token", DataManager.instance.getToken());
        putEncoded(params, "v", ConfigManager.instance.getVersionName());
        putEncoded(params, "ci_k", DataManager.instance.getCiKey());
        putIfNotNull(params, "cv", Integer.toString(ConfigManager.configVersion));
        putIfNotNull(params, "pay_k", PaymentManager.instance.getPaymentKey());

        // qu_info is sent only when the info object exists, as its JSON text, so a missing object
        // means the key is absent.
        JSONObject quInfo = DataManager.instance.getQuInfo().getInfo();
        if (quInfo != null)
            putIfNotNull(params, "qu_info", quInfo.toString());
        return params;
    }

    /**
     * Sets the base URL to the currently selected server and marks the request valid.
     * prepareRequest reads that valid flag to decide whether to rotate to the next server.
     */
    private static void addAuthInfo(HttpRequest params) {
        params.setBaseUrl(ConfigManager.instance.getCurrentServerUrl());
        params.setValid(true);
    }

    /**
     * Encodes with the platform's default charset and puts the result into the parameter map
     * without URL encoding. A null value is skipped.
     */
    private static void putBase64(HttpRequest params, String key, String value) {
        if (value != null)
            params.putParam(key, new String(Base64.encode(value.getBytes())));
    }

    /**
     * Sends hero, buffer and level as type, magic and level. Being primitives, all three are
     * always present.
     */
    public static ServerRequest changeHeroCha2(int hero,int buffer,int level, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("army", "magic_up");
        ServerRequest.putIfNotNull(params, "type", hero);
        ServerRequest.putIfNotNull(params, "magic", buffer);
        ServerRequest.putIfNotNull(params, "level", level);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest petSkillUp(int type,int level, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("pet", "skill_up");
        ServerRequest.putIfNotNull(params,"type",type);
        ServerRequest.putIfNotNull(params,"level",level);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest winBattleC(int status, BattleData battleData,ResponseHandler responseHandler) {
        return adventureRequest("win", status, battleData, responseHandler);
    }

    public static ServerRequest nbBuy(int id, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "nb_buy");
        params.putJson("id", id);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest buyShip(int id, String name, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("building", "buy_ship");
        ServerRequest.putIfNotNull(params,"type",id);
        ServerRequest.putIfNotNull(params,"user_k",name);
        return createRequest(responseHandler, params);
    }


    public static ServerRequest runBattle2(int status, String userKey,String info,BattleData battleData, ResponseHandler responseHandler) {
        // Same pattern as winBattle2, with action run2.
        return adventureSkillRequest("run2",status, userKey,info, battleData, responseHandler);
    }

    public static ServerRequest startAdventure3(int level,boolean pay,int levelvalue, ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("adv", "start3");
        params.putJson("level", level);
        params.putJson("pay", pay);
        params.putJson("lv_v", levelvalue);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest retEquip(long key,int type,String pay, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "ret_equip");
        ServerRequest.putIfNotNull(params,"key", key);
        ServerRequest.putIfNotNull(params,"type", type);
        ServerRequest.putIfNotNull(params,"tar_ci_k", pay);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceReq(long key,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "req");
        params.putJson("key", key);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest tutorialFinish(HandlerActivity ac,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("account", "tut_f");
        return createRequest(responseHandler, params);
    }

    /**
     * buildParams already set u_c_k from the session id, so this puts the same parameter a second
     * time with the given key, and the effective value depends on how putParam handles a repeated
     * key.
     */
    public static ServerRequest channelLogin(HandlerActivity ac,String key, ResponseHandler responseHandler){
        HttpRequest params = buildParams("login", "channel");
        putEncoded(params, "u_c_k", key);
        return createRequest(responseHandler, params);
    }

    /**
     * Logs in with e-mail and password.
     */
    public static ServerRequest loginN(HandlerActivity ac, String mail, String password, ResponseHandler responseHandler) {
        // buildParams adds auth and device fields. The mail and the secret are Base64 encoded
        // under e_e and p_e.
        HttpRequest params = buildParams("login", "n");
        putBase64(params, "e_e", mail);
        putBase64(params, "p_e", password);
        ServerRequest.putIfNotNull(params, "p_token", DataManager.instance.getPlatformToken());

        // cr_v is sent as the string "1".
        ServerRequest.putIfNotNull(params, "cr_v",String.valueOf(1));
        // Removes the sync_s parameter that newParamsWithSync added, so this login carries no user
        // time.
        params.removeParam("sync_s");
        return createRequest(responseHandler,params);
    }

    public static ServerRequest shareScreenshot(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("share", "scrsh"));
    }

    /**
     * Body-less friend request used by rGuide. The activity parameter is not used in building it.
     */
    private static ServerRequest friendRequest(String action,HandlerActivity ac, ResponseHandler responseHandler) {
        return createRequest(responseHandler, buildParams2("friend", action));
    }

    public static ServerRequest runBattleC(String targetUser, BattleData battleData,int rew,ResponseHandler responseHandler) {
        return arenaBattle("lose", targetUser, battleData,rew,responseHandler);
    }

    public static ServerRequest runArenaBattle(String targetUser, BattleData battleData, ResponseHandler responseHandler) {
        return arenaBattle("run", targetUser, battleData, 0, responseHandler);
    }

    public static ServerRequest fightArena(String targetUser, ResponseHandler responseHandler) {
        return arenaBattle("fight", targetUser, null, 0, responseHandler);
    }

    private static ServerRequest buildingRequest(String action, String buildingKey,ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("building", action);
        ServerRequest.putIfNotNull(params,"building",buildingKey);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest zombieFight(JSONArray hero,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("zombie", "fight");
        ServerRequest.putIfNotNull(params,"battleLay",hero);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest conquerPlayerNum(boolean debt, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("conquer", "co_p_n");
        // debt=true sends 0 and debt=false sends 1.
        params.putJson("co_p_n", debt?0:1);
        return createRequest(responseHandler, params);
    }


    /**
     * The base for every builder. init receives ConfigManager's user id value, which
     * prepareRequest overwrites with the request's base URL after a failure, and sync_s carries
     * the account's user time as a decimal string.
     */
    private static HttpRequest newParamsWithSync(String path) {
        HttpRequest params = new HttpRequest();
        params.init(ConfigManager.instance.getUserId(), path);
        putEncoded(params, "sync_s", Long.toString(AccountManager.instance.getUserTime()));
        return params;
    }

    /**
     * Maps the statuses of the synthetic error responses to localized text. Status 4, from
     * networkErrorResponse, and every other code fall to the default and yield null.
     */
    static String resultMessage(int result) {
        switch (result) {
            case 1:
                // Status 1 is what unknownErrorResponse builds.
                return UiUtils.getString2(R.string.error_unknown);

            case 5:
                // Status 5 is what connectFailResponse builds.
                return UiUtils.getString2(R.string.connection_fail);

            case 6:
                // Status 6 is what maintenanceResponse builds.
                return UiUtils.getString2(R.string.error_maintenance);

            case 12:
                // Status 12 is what timeoutResponse builds.
                return UiUtils.getString2(R.string.connection_timeout);

            case 100:
                // Status 100 is what outOfServiceResponse builds.
                return UiUtils.getString2(R.string.out_of_service);

            default:
                return null;
        }
    }

    private static boolean isLoginQuery(HttpRequest request) {
        // Compares the stored parameter "a" with "q". putEncoded leaves "q" unchanged, so a login
        // request whose action is "q" matches.
        return "login".equals(request.getPath()) && "q".equals(request.getParam("a"));
    }

    public static ServerRequest rebackShop(int id, int count,  ResponseHandler responseHandler) {
        HttpRequest params = buildParams2("shop", "reback");
        ServerRequest.putIfNotNull(params,"d_in",id);
        ServerRequest.putIfNotNull(params,"mojo",count);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest loseBattleD(int id, BattleData battleData,ResponseHandler responseHandler) {
        return adventureRequest("lose", id, battleData, responseHandler);
    }

    public static ServerRequest chestTask(int type, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("chest", "task");
        // The chest type is sent as a string, so 2 becomes "2".
        putIfNotNull(params, "chest", Integer.toString(type));
        return createRequest(responseHandler, params);
    }

    public static ServerRequest useShip(int id, String name, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("building", "use_ship");
        ServerRequest.putIfNotNull(params,"type",id);
        ServerRequest.putIfNotNull(params,"user_k",name);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest unfinishBattle2(int status, String userKey, String info,BattleData battleData, ResponseHandler responseHandler) {
        return adventureSkillRequest("unfinish2", status, userKey,info, battleData,responseHandler);
    }

    public static ServerRequest upSkill(long key,int type,String pay, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "up_skill");
        ServerRequest.putIfNotNull(params,"key", key);
        ServerRequest.putIfNotNull(params,"type", type);
        ServerRequest.putIfNotNull(params,"tar_ci_k", pay);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceCReq(long key,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "c_req");
        params.putJson("key", key);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest heroInAlliance(HandlerActivity ac, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("hero", "in_alli");
        return createRequest(responseHandler, params);
    }

    public static ServerRequest levelUpMedal(HandlerActivity ac,  String medalKey, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("hero", "level_up_medal");
        params.putJson("key", medalKey);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest harvestAt(HandlerActivity ac, String building, String targetCityKey,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("building", "harvest_at");
        ServerRequest.putIfNotNull(params,"building",building);
        ServerRequest.putIfNotNull(params,"tar_ci_k",targetCityKey);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest shareInCity(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("share", "in_c"));
    }

    public static ServerRequest unfinishBattleD( String targetUser, BattleData battleData,ResponseHandler responseHandler) {
        return arenaBattle("unfinish",targetUser, battleData,0, responseHandler);
    }


    public static ServerRequest arenaTrain(String user,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("arena", "train");
        params.putJson("targetUser",user);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceSea(boolean isload,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "j_sea");
        ServerRequest.putIfNotNull(params,"status",isload);
        return createRequest(responseHandler,params);
    }

    /**
     * Builds a bare JSON object carrying only the status, through JsonUtils.putError. All the
     * synthetic failure factories below go through this.
     */
    private static JSONObject errorResponse(int status)
    {
        JSONObject json = new JSONObject();
        JsonUtils.putError(json, status, null);
        return json;
    }

    /**
     * Called from run() after non-200, non-503 replies, timeouts, connect errors and socket
     * errors. It changes the shared HttpRequest and ConfigManager, so later attempts with these
     * params target the newly chosen URL.
     */
    private static void prepareRequest(HttpRequest params) {
        // A valid request advances ConfigManager to the next server. addAuthInfo then applies that
        // new URL, so a timeout on one server makes the retry go to the next one.
        if (params.isValid())
            ConfigManager.instance.nextServerUrl();

        if (params.isValid() || isLoginQuery(params))
            ServerRequest.addAuthInfo(params);
        else {
            // For requests that are neither valid nor a login query, the value from
            // getUserPassword is used as the base URL. If it is null, the current server URL is
            // used.
            String url = AccountManager.instance.getUserPassword();
            if (url == null)
                ServerRequest.addAuthInfo(params);
            else {
                params.setBaseUrl(url);
                // When that alternate base URL is used, s_s is set to "0" and s_url carries
                // ConfigManager's user id value.
                ServerRequest.putEncoded(params, "s_s", Integer.toString(0));
                ServerRequest.putEncoded(params, "s_url", ConfigManager.instance.getUserId());
            }
        }

        // Records the chosen base URL back into ConfigManager through setUserId. newParamsWithSync
        // then passes it to init for every request built later.
        ConfigManager.instance.setUserId(params.getBaseUrl());
    }


    public static ServerRequest loseBattleE(int rew,BattleData battleData,ResponseHandler responseHandler) {
        // The int passed as rew is sent as "level" through adventureRequest, with action run.
        return adventureRequest("run", rew,battleData,responseHandler);
    }

    public static ServerRequest playTt(int type,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "play_tt");
        params.putJson("type", type);
        return createRequest(responseHandler, params);
    }

    /**
     * The target level and the target name are written only through putIfNotNull, so a null name
     * drops tar_ci_k.
     */
    public static ServerRequest blessLevelUp(int targetLevel,String targetName,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("bless", "lUp");
        ServerRequest.putIfNotNull(params,"level", targetLevel);
        ServerRequest.putIfNotNull(params,"tar_ci_k", targetName);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest win3Battle(int status, String userKey,String info, BattleData battleData,ResponseHandler responseHandler) {
        return adventureSkillRequest("win3", status, userKey, info, battleData, responseHandler);
    }

    /**
     * The long protect time is autoboxed and always sent under prot_t.
     */
    public static ServerRequest protectTime(long protectTime,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "u_protect_t");
        ServerRequest.putIfNotNull(params,"prot_t",protectTime);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest rGuide(HandlerActivity ac, ResponseHandler responseHandler){
        return friendRequest("r_g",ac, responseHandler);
    }

    public static ServerRequest upgradeCity(HandlerActivity ac,String buildingKey,ResponseHandler responseHandler){
        return buildingRequest("upgrade", buildingKey,responseHandler);
    }

    public static ServerRequest burnRecord(HandlerActivity ac, String buildingKey,String targetCityKey,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("building", "r_burn");
        params.putJson("key", buildingKey);
        params.putJson("tar_ci_k",targetCityKey);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest gambleRefresh(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("gamble", "refresh"));
    }

    public static ServerRequest allianceR(String key,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "r");
        params.putJson("key", key);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest tiantiG(boolean type,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("tianti", "g");
        ServerRequest.putIfNotNull(params,"type",type);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest unfinishBattleF(int rew,BattleData battleData,ResponseHandler responseHandler) {
        return adventureRequest("unfinish", rew,battleData,responseHandler);
    }
    public static ServerRequest guidGuid(int level,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("adv", "g_guid");
        params.putJson("level", level);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest lose3Battle(int status, String userKey,String info, BattleData battleData,ResponseHandler responseHandler) {
        return adventureSkillRequest("lose3", status, userKey,info, battleData,responseHandler);
    }

    /**
     * The start time is always sent under start_t.
     */
    public static ServerRequest allianceWarRefresh(long startTime,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alli_war", "refresh");
        ServerRequest.putIfNotNull(params,"start_t",startTime);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest attackRGuide(HandlerActivity ac, ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("attack", "r_g"));
    }

    public static ServerRequest cUpgrade(HandlerActivity ac,String key,ResponseHandler responseHandler){
        return buildingRequest("c_upg", key, responseHandler);
    }

    public static ServerRequest stealVisit(HandlerActivity ac,String targetCityKey,String building,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("visit", "steal");
        ServerRequest.putIfNotNull(params,"tar_ci_k",targetCityKey );
        ServerRequest.putIfNotNull(params,"building",building );

        return createRequest(responseHandler,params);
    }

    public static ServerRequest allianceSearchName(String name,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "search_n");
        params.putJson("name", name);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest pickBattle(boolean pick,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("adv", "pick_b");
        ServerRequest.putIfNotNull(params,"type",pick);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest gambleGetHero(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("gamble", "get_hero"));
    }

    public static ServerRequest gambleBuy(int count,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("gamble", "buy");
        params.putJson("count", count);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest run3Battle(int status, String userKey,String info, BattleData battleData,ResponseHandler responseHandler) {
        return adventureSkillRequest("run3", status,userKey,info,  battleData,responseHandler);
    }

    public static ServerRequest allianceWarStartTime(long target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alli_war", "start_t");
        params.putJson("target",target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest attackSync(HandlerActivity ac, ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("attack", "sync"));
    }

    public static ServerRequest cancelRequest(HandlerActivity ac,String key,ResponseHandler responseHandler){
        return buildingRequest("cancel", key, responseHandler);
    }

    public static ServerRequest attackConJ(HandlerActivity ac,String targetUser,String jailKey,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("attack", "con_j");
        params.putJson("targetUser", targetUser);
        params.putJson("con_j_k",jailKey );

        return createRequest(responseHandler,params);
    }

    public static ServerRequest gambleOlRank(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("gamble", "ol_rank"));
    }

    public static ServerRequest allianceAddRequest(String targetUser,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "a_req");
        params.putJson("targetUser", targetUser);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceAlliPp(int level,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "alli_pp");
        params.putJson("level", level);
        return createRequest(responseHandler, params);
    }


    public static ServerRequest unfinish3Battle(int status, String userKey,String info, BattleData battleData,ResponseHandler responseHandler) {
        return adventureSkillRequest("unfinish3", status,userKey, info, battleData, responseHandler);
    }

    public static ServerRequest championGs(long index,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("champion", "g_s");
        params.putJson("ind", index);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest openChest(HandlerActivity ac, ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("chest", "open"));
    }

    public static ServerRequest syncRequest(HandlerActivity ac,String key,ResponseHandler responseHandler){
        return buildingRequest("sync", key, responseHandler);
    }

    public static ServerRequest allianceRefresh(ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "refresh");
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceIReq(String targetUser,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "i_req");
        params.putJson("targetUser", targetUser);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceMap(int key,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "map");
        ServerRequest.putIfNotNull(params,"mi",key);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest winBBattle(int status, String userKey, String info, BattleData playerBattleData,ResponseHandler responseHandler) {
        // Uses adventureSkillRequest2, so userKey and info are sent as sk1 and sk2 under the
        // action win_b.
        return adventureSkillRequest2("win_b", status, userKey, info, playerBattleData, responseHandler);
    }

    public static ServerRequest getGroupWarTeam(long id,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("group_war", "get_team");
        ServerRequest.putIfNotNull(params,"id", id);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest adventureGIR(HandlerActivity ac, ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("adv", "g_i_r"));
    }

    public static ServerRequest addFriend(HandlerActivity ac,String key,ResponseHandler responseHandler){
        return friendListRequest("add_f", new String[] { key }, ac,responseHandler);
    }

    public static ServerRequest allianceRank(ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "alli_rank");
        return createRequest(responseHandler, params);
    }

    public static ServerRequest alliancePromo(String targetUser,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "promo");
        params.putJson("targetUser", targetUser);
        return createRequest(responseHandler, params);
    }

    /**
     * The limit is an int, so it is always present under friends_up_limit.
     */
    public static ServerRequest enlgFn(int friendsUpLimit, ResponseHandler responseHandler){
        HttpRequest params = buildParams2("account", "enlg_fn");
        ServerRequest.putIfNotNull(params,"friends_up_limit",friendsUpLimit);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest loseBBattle(int status, String userKey, String info,BattleData playerBattleData,ResponseHandler responseHandler) {
        return adventureSkillRequest2("lose_b", status, userKey, info, playerBattleData, responseHandler);
    }

    public static ServerRequest groupWarAccept(long id,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("group_war", "accept");
        ServerRequest.putIfNotNull(params,"id", id);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest alliRanks(HandlerActivity ac, ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("alli_in", "ranks"));
    }

    public static ServerRequest removeFriend(HandlerActivity ac,String key,ResponseHandler responseHandler){
        return friendListRequest("remove_f", new String[] { key }, ac,responseHandler);
    }

    public static ServerRequest allianceRival(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("alli_war", "rival"));
    }

    public static ServerRequest allianceDemo(String targetUser,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "demo");
        params.putJson("targetUser", targetUser);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest runBBattle(int status, String userKey, String info, BattleData playerBattleData,ResponseHandler responseHandler) {
        return adventureSkillRequest2("run_b", status, userKey, info, playerBattleData, responseHandler);
    }

    /**
     * maxLayoutCount is always sent under max_layout_count.
     */
    public static ServerRequest enlgLayout(int maxLayoutCount,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("account", "enlg_layout");
        ServerRequest.putIfNotNull(params,"max_layout_count",maxLayoutCount);
        return createRequest(responseHandler,params);
    }
    public static ServerRequest addBlacklist(HandlerActivity ac,String key,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("friend", "add_bl");
        params.putJson("key", key);
        return createRequest(responseHandler, params);
    }
    public static ServerRequest armyHeroRe(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("army", "hero_re"));
    }
    public static ServerRequest allianceUSig(String sig,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "u_sig");
        params.putJson("sig", sig);
        return createRequest(responseHandler, params);
    }
    public static ServerRequest groupWarLay(int index,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("group_war", "lay");
        ServerRequest.putIfNotNull(params,"ind", index);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest unfinishBBattle(int status, String userKey, String info,BattleData playerBattleData,ResponseHandler responseHandler) {
        return adventureSkillRequest2("unfinish_b", status, userKey, info, playerBattleData, responseHandler);
    }

    public static ServerRequest removeBlacklist(HandlerActivity ac,String key,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("friend", "rem_bl");
        params.putJson("key", key);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest championUsers(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("champion", "users"));
    }

    public static ServerRequest alliancePromoLead(String targetUser,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "promo_lead");
        params.putJson("targetUser", targetUser);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest runeOpen(int type,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("rune", "open");
        ServerRequest.putIfNotNull(params,"type", type);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest visitCha(HandlerActivity ac,String targetCityKey,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("visit", "cha");
        ServerRequest.putIfNotNull(params,"tar_ci_k", targetCityKey);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest championHistoryTops(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("champion", "history_tops"));
    }

    /**
     * Uses the full buildParams set, with auth and device fields, and adds the user key as an
     * encoded parameter.
     */
    public static ServerRequest accountSrvList(String userKey,ResponseHandler responseHandler){
        HttpRequest params = buildParams("account", "get_srv_list");
        putEncoded(params, "user_k",userKey);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest runeEnhance(int type,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("rune", "enhance");
        ServerRequest.putIfNotNull(params,"type", type);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest rescueV(HandlerActivity ac,String targetUser,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("rescue", "rescue_v");
        ServerRequest.putIfNotNull(params,"targetUser", targetUser);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest groupWarApply(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("group_war", "apply"));
    }

    public static ServerRequest championPlayB(String user,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("champion", "play_b");
        params.putJson("id", user);
        return createRequest(responseHandler, params);
    }


    /**
     * Returned when the device has no connected network or a socket fails. resultMessage maps it
     * to the connection-fail text.
     */
    private static JSONObject connectFailResponse() {
        return errorResponse(5);
    }

    /**
     * Package-private status 1 object, also produced by run() for any exception not caught by a
     * more specific handler.
     */
    static JSONObject unknownErrorResponse() {
        return errorResponse(1);
    }

    /**
     * Status 12 object, set after a SocketTimeoutException.
     */
    private static JSONObject timeoutResponse() {
        return errorResponse(12);
    }

    /**
     * Status 4 object, set when a 200 reply's body reads as null. resultMessage has no text for
     * it.
     */
    private static JSONObject networkErrorResponse() {
        return errorResponse(4);
    }

    /**
     * Status 100 object, for unexpected HTTP codes or a refused connection while the network is
     * up.
     */
    private static JSONObject outOfServiceResponse() {
        return errorResponse(100);
    }

    /**
     * Status 6 object, used to replace a 503 reply whose own status is not 6.
     */
    private static JSONObject maintenanceResponse() {
        return errorResponse(6);
    }


    /**
     * The mode argument is sent under the key "stars".
     */
    public static ServerRequest adventureOpen(int mode,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("adv", "open");
        putIfNotNull(params, "stars", mode);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest attackVisitCon(HandlerActivity ac,String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("attack", "visit_con");
        putIfNotNull(params, "targetUser", target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest groupWarQw(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("group_war", "qw"));
    }

    public static ServerRequest championVote(String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("champion", "vote");
        params.putJson("user_k", target);
        return createRequest(responseHandler, params);
    }

    /**
     * The id is always present, because an int autoboxes to a non-null value.
     */
    public static ServerRequest recallReward(int id,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "recall_reward");
        putIfNotNull(params, "id", id);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest conquerWd(HandlerActivity ac,String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("attack", "conquer_wd");
        putIfNotNull(params, "targetUser", target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest groupWarRanks(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("group_war", "ranks"));
    }

    public static ServerRequest championArmy(String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("champion", "army");
        params.putJson("user_k", target);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest allianceGetCanAllo(int type,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "get_can_allo");
        putIfNotNull(params, "type", type);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest conquerTa(HandlerActivity ac,String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("attack", "conquer_ta");
        putIfNotNull(params, "targetUser", target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest groupWarRanksG(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("group_war", "ranks_g"));
    }

    public static ServerRequest accountChaGf(String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("account", "cha_gf");
        params.putJson("key", target);
        return createRequest(responseHandler, params);
    }

    public static ServerRequest armyMagicReset(int type,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("army", "magic_reset");
        putIfNotNull(params, "type", type);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest equipsResort(HandlerActivity ac,String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("equips", "resort");
        params.putJson("tar_ci_k", target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest groupWarGOldTeam(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("group_war", "g_old_team"));
    }

    public static ServerRequest groupWarInvite(String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("group_war", "invite");
        putIfNotNull(params, "key", target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest chestHelp(HandlerActivity ac,String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("chest", "help");
        putIfNotNull(params, "tar_ci_k", target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest groupWarInvList(ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("group_war", "inv_list"));
    }

    public static ServerRequest alliancePlayB(String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("alliance", "play_b");
        putIfNotNull(params, "id", target);
        return createRequest(responseHandler,params);
    }

    public static ServerRequest allianceEquipTransRec(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("alliance", "equip_trans_rec"));
    }

    public static ServerRequest shopSetRefC(String target,ResponseHandler responseHandler){
        HttpRequest params = buildParams2("shop", "set_ref_c");
        putIfNotNull(params, "ref_c", target);
        return createRequest(responseHandler,params);
    }

    /**
     * Body-less request, relying only on the common fields from buildParams2.
     */
    public static ServerRequest buildingCDock(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("building", "c_dock"));
    }

    public static ServerRequest shopLuckyRedeem(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("shop", "lucky_redeem"));
    }

    public static ServerRequest accountRanks(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("account", "ranks"));
    }

    public static ServerRequest buildingReqHelp(ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("building", "req_help"));
    }

    public static ServerRequest buildingSpeedup2(ResponseHandler responseHandler){
        return createRequest(responseHandler,buildParams2("building", "speedup2"));
    }

    public static ServerRequest shopGetRecallUsers(ResponseHandler responseHandler){
        return createRequest(responseHandler, buildParams2("shop", "get_recall_users"));
    }

    /**
     * Binds the handler both ways, since handler.request points back at this instance. It resets
     * errorHandled, so a handler reused from an earlier request starts fresh; copy() calls this
     * too, which moves the handler's request reference to the copy.
     */
    public void setCallback(ResponseHandler responseHandler) {
        if (responseHandler == null)
            this.callback = new OwnedResponseHandler(this);
        else
            this.callback = responseHandler;
        this.callback.request = this;
        this.callback.errorHandled = false;
    }

    /**
     * Detaches only when the given handler is the current one, so an older handler cannot remove a
     * newer one.
     */
    public void clearCallback(ResponseHandler responseHandler) {
        if(responseHandler == callback)
            this.callback = null;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Posts a tutorial task first while the tutorial is running. The interval, the dialog and the
     * message only happen when the queue accepts the request, so a rejected enqueue shows no
     * dialog.
     */
    public synchronized void launch(int requestID, long interval) {
        if(!TutorialManager.instance.isStopped())
            HandlerActivity.postTask(new TutorialStartRunnable(this));
        if (enqueue()) {
            this.interval = interval;
            this.loadingDialog = getLoadingDialog();
            // requestID only selects the dialog style. The dialog from getLoadingDialog
            // auto-dismisses after 35 s, which is longer than the default 30 s network timeout.
            this.loadingDialog.setStyle(requestID);
            this.loadingDialog.show();
            Message msg = new Message();
            msg.what = 11003;
            // The message carries the shared HttpRequest, not a snapshot of it.
            msg.obj = getParams();
            HandlerActivity.sendMessage(msg);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Returns copy() instead of calling super.clone(), so the class does not need to implement
     * Cloneable.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Stamps the send time before queuing, so the interval wait also counts time spent waiting in
     * the queue. It returns the queue's acceptance result.
     */
    public boolean enqueue() {
        lastSentTime = System.currentTimeMillis();
        return queue.enqueue(this);
    }

    /**
     * Launches with style 0 and no minimum delay.
     */
    public synchronized void start() {
        launch(0, 0);
    }

    /**
     * Two requests are equal when their parameter URLs and their JSON bodies serialize to
     * identical strings. Identical factory calls made at different user times therefore differ
     * through sync_s.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        HttpRequest other = ((ServerRequest) o).params;
        if (!params.buildUrlWithParams().equals(other.buildUrlWithParams()))
            return false;

        if (!params.getJson().toString().equals(other.getJson().toString()))
            return false;

        return true;
    }

    /**
     * The wait is computed as now minus (send time plus interval). Sent at 1000 with interval 500
     * and finished at 1200, waitTime is -300, so the caller's thread sleeps 300 ms and delivery
     * comes no earlier than 1500.
     */
    void finishRequest() {
        if (interval > 0) {
            long waitTime = System.currentTimeMillis() - (lastSentTime + interval);
            if (waitTime < 0)
                try {
                    Thread.sleep(-waitTime);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
        }
        // Delivery needs both a response and a callback. A 503 with an unreadable body, or a
        // cleared callback, skips it, but the dialog is still hidden.
        if (response != null && callback != null)
            callback.processResponse(response);
        hideLoadingDialog();
    }

    /**
     * Only hides the dialog; the response and the callback stay as they are.
     */
    void cancel() {
        hideLoadingDialog();
    }

    /**
     * Serializes the JSON body and passes it through JsonUtils.encrypt. A null result falls back
     * to the plain bytes in the default charset, and any exception is rethrown unchecked, which
     * run() reports as an unknown error.
     */
    private byte[] encodeRequestBody() {
        try {
            String s = params.getJson().toString();
            byte[] bytes = JsonUtils.encrypt(s);
            if (bytes == null)
                bytes = s.getBytes();
            return bytes;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nulls the field after hiding, so repeated calls from finishRequest and cancel are harmless.
     */
    private synchronized void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog = null;
        }
    }

    /**
     * Lazily creates the dialog. copy() shares the same instance, so hiding it through either
     * request hides it for both.
     */
    public synchronized WaitDialogManager getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialogManager();
            loadingDialog.setAutoDismiss(35, null);
        }
        return loadingDialog;
    }

    /**
     * A missing response counts as failure, and otherwise JsonUtils.isSuccess decides.
     */
    public boolean hasValidResponse() {
        return response != null ? JsonUtils.isSuccess(response) : false;
    }

    /**
     * The copy shares params, response, cache, dialog and interval. lastSentTime is not copied,
     * and timeoutSeconds goes back to the default 30, so a copy made after sendTrace loses the 5 s
     * timeout.
     */
    public ServerRequest copy() {
        ServerRequest request = new ServerRequest(params);
        request.setCallback(callback);
        request.response = response;
        request.cache = cache;
        request.loadingDialog = loadingDialog;
        request.interval = interval;
        return request;
    }

    public HttpRequest getParams() {
        return params;
    }

    public ResponseCallback getCache() {
        return cache;
    }

    /**
     * Blocking network exchange, run on whatever thread executes this Runnable. It never throws,
     * because each failure path ends with a synthetic error object in response.
     */
    @Override
    public void run() {
        // Checks connectivity before opening anything. Without a network it stores status 5 and
        // returns, without touching the server selection.
        if (!isNetworkConnected(HandlerActivity.getActiveActivity())) {
            response = connectFailResponse();
            return;
        }

        // Clears any earlier result, so a rerun never leaves a stale response in place.
        response = null;
        HttpURLConnection connection = null;
        try {
            // The URL carries the parameter map, while the JSON body is sent separately in the
            // POST payload.
            URL url = new URL(params.buildUrlWithParams());
            connection = (HttpURLConnection) url.openConnection();
            // Converts seconds to milliseconds, so the default 30 gives 30000 ms each for connect
            // and read.
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-type", "text/plain;charset=UTF-8");
            // Announces gzip support. DataUtil.isGzipConnection later decides whether the reply
            // stream needs to be decompressed.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            connection.setRequestMethod("POST");

            // The body has to be written and closed before getResponseCode, which sends the
            // request and waits for the status line.
            OutputStream os = connection.getOutputStream();
            os.write(encodeRequestBody());
            os.flush();
            os.close();

            int code = connection.getResponseCode();

            JsonValueDecoder decoder = new JsonValueDecoder();
            String contentType = connection.getContentType();
            // A null content type, or one without the binary marker, selects the plain-text JSON
            // path.
            boolean useBinary = contentType != null && contentType.contains("bin/brarotra");
            if (code == HttpURLConnection.HTTP_OK) {

                // Only a 200 reply updates the shared start time.
                ServerRequest.markStartTime();

                // A binary body is decoded by JsonValueDecoder and cast to JSONObject. A decode
                // failure or a non-object result falls to the generic catch as status 1, and a
                // null buffer gives status 4.
                if (useBinary) {
                    byte[] buf = DataUtil.readBytes(connection.getInputStream(), DataUtil.isGzipConnection(connection),
                            "UTF-8");
                    if (buf != null)
                        response = (JSONObject) decoder.decode(buf);
                    else
                        response = networkErrorResponse();
                }
                else {
                    // A text body is parsed directly. Malformed JSON throws JSONException, which
                    // the generic catch turns into status 1.
                    String message = DataUtil.readString(connection.getInputStream(),
                            DataUtil.isGzipConnection(connection), "UTF-8");
                    if (message != null)
                        response = new JSONObject(message);
                    else
                        response = networkErrorResponse();
                }
            }
            else if (code == 503) {
                if (useBinary) {
                    byte[] buf = DataUtil.readBytes(connection.getErrorStream(), DataUtil.isGzipConnection(connection),
                            "UTF-8");
                    if (buf != null)
                        response = (JSONObject) decoder.decode(buf);
                }
                else {
                    String msg = DataUtil.readString(connection.getErrorStream(),
                            DataUtil.isGzipConnection(connection), "UTF-8");
                    if (msg != null)
                        response = new JSONObject(msg);
                }
                // A 503 body that already reports status 6 is kept with all its fields, and any
                // other status, such as 1, is replaced with a bare maintenance object.
                if (response != null && JsonUtils.getError(response) != 6)
                    response = maintenanceResponse();
            }
            else {
                // Any other HTTP code rotates or reassigns the server through prepareRequest and
                // reports status 100.
                prepareRequest(params);
                response = outOfServiceResponse();
            }
        }
        catch (SocketTimeoutException e) {
            e.printStackTrace();
            prepareRequest(params);
            response = timeoutResponse();
        }
        catch (ConnectException e) {
            e.printStackTrace();
            prepareRequest(params);
            if (isNetworkConnected(HandlerActivity.getActiveActivity()))
                response = outOfServiceResponse();
            else
                response = connectFailResponse();
        }
        catch (SocketException e) {
            e.printStackTrace();
            prepareRequest(params);
            response = connectFailResponse();
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.e("Short Url", params.getUrl());
            response = unknownErrorResponse();
        }
        finally {
            // Disconnects on every path, whether the exchange succeeded or failed.
            if (connection != null)
                connection.disconnect();
        }
    }
}
