/*
 * Holds the client's identity settings and the server-sent game configuration, and passes each
 * config section to its own loader. init runs once: it reads the client settings and server
 * addresses from resources, restores a saved config blob from disk, requests the server list, and
 * applies the saved config only when its version is positive and all four required sections are
 * present. Later server replies go through updateConfig, which decrypts and applies the new blob
 * and then saves it together with the key it was decrypted with. The static configVersion is
 * shared by these steps, and the failure paths in this class reset it to 0.
 */
package com.brarotra.fantasyland.configs;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameClock;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.location.LocationTracker;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.PreferenceStore;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.framework.util.FileStorage;
import com.brarotra.framework.network.NetworkConnection;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.ndk.JNILibrary;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager
{
    public static final ConfigManager instance = new ConfigManager();
    private ConfigManager()
    {
    }
    
    /**
     * Index into serverUrls, read by getCurrentServerUrl and advanced by nextServerUrl; it starts
     * at 0.
     */
    private int serverIndex;
    private String userId;
    private String[] serverUrls;
    private String clientName;
    private String channel;
    private String versionName;
    private String tapjoySecret;
    private String sessionId;
    private String utmSource;
    
    private String serverUrl;
    private String spServerUrl;

    /**
     * Version taken from the "cv" field of the last extracted config; 0 means no usable config,
     * and init applies the saved copy only while it is positive.
     */
    public static int configVersion;
    
    /**
     * Set only at the very end of loadConfigs, so it stays false if a section loader throws part
     * way; nothing in this class sets it back to false.
     */
    private boolean configLoaded;
    
    private boolean initialized;
    
    private NetworkConnection networkConnection;

    private int versionType;
    public int getVersionType()
    {
        return versionType;
    }

    public void init(Activity activity)
    {
        // The initialized flag is set only as the last step, so a call that throws before then
        // lets a later call run the whole setup again.
        if (initialized)
        {
            return;
        }

        final String packageName = activity.getPackageName();
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = null;
        try
        {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // If the package lookup fails, the version name falls back to "1.0.0" instead of staying
        // null.
        if (packageInfo == null)
        {
            versionName = "1.0.0";
        }
        else
        {
            versionName = packageInfo.versionName;
        }

        Resources resource = activity.getResources();

        versionType = resource.getInteger(R.integer.camel_version_type);
        clientName = resource.getString(R.string.camel_client);
        channel = resource.getString(R.string.camel_channel);
        tapjoySecret = resource.getString(R.string.camel_tapjoy_secret);

        String[] ips = resource.getStringArray(R.array.camel_ip);
        serverUrls = new String[ips.length];
        for (int i = 0; i < serverUrls.length; i++)
        {
            serverUrls[i] = "http://" + ips[i] + "/api/";
        }

        setUserId(serverUrls[0]);
        // Stays null when no utm_source preference was ever stored.
        utmSource = PreferenceStore.instance.getString("utm_source", null);

        byte[] savedConfigs = null;
        JSONObject savedJson = null;

        // try load local first
        try
        {
            // The saved file holds a JSON object with "sig", "cv" and "conf"; extractConfigBytes
            // also sets configVersion from it.
            String str = (String) DataUtil.loadObject(getConfigFileName(), true);
            if (str != null)
            {
                savedJson = new JSONObject(str);
                savedConfigs = extractConfigBytes(savedJson);

                // In a debuggable build configVersion is forced to 0, so the check below skips the
                // saved copy.
                if (UiUtils.isDebuggable())
                {
                    Log.v("avoid load config from local", "debug mode");
                    configVersion = 0;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            configVersion = 0;
        }
        finally
        {
            // Runs whether or not the local read failed, so account setup and the server list
            // request happen in every case. With no current account, the request carries a null
            // user key.
            AccountManager.instance.init();
            UserAccount2 currentAccount = AccountManager.instance.getCurrentAccount();
            fetchServerList(currentAccount != null ? currentAccount.getUserKey() : null);
        }

        try
        {
            // The saved bytes are decrypted with the "sig" key stored beside them, and they are
            // applied only if p_conf, i_conf, w_conf and t_conf are all present; otherwise
            // configVersion drops to 0.
            if (configVersion > 0 && savedConfigs != null && savedJson != null)
            {
                JSONObject configJson = parseConfig(savedConfigs, savedJson.getLong("sig"));
                if (hasAllConfigs(configJson))
                {
                    applyConfig(configJson);
                }
                else
                {
                    configVersion = 0;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            configVersion = 0;
        }

        GameClock.INSTANCE.getElapsedSeconds();
        LocationTracker.INSTANCE.init(HandlerActivity.getActiveActivity());
        initialized = true;
    }

    /**
     * Two steps in order: JsonUtils.decrypt with the given key, then decompressBase64 on the
     * result, which must parse as a single JSON object. Any failure propagates to the caller,
     * which then sets configVersion to 0.
     */
    private JSONObject parseConfig(byte[] bytes, long signature) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            JSONException
    {
        String decrypted = JsonUtils.decrypt(bytes, signature);
        String ungzipedConfig = JsonUtils.decompressBase64(decrypted);
        return new JSONObject(ungzipedConfig);
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getClientName()
    {
        return clientName;
    }

    public String getChannel()
    {
        return channel;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String id)
    {
        userId = id;
    }

    public String getCurrentServerUrl()
    {
        return serverUrls[serverIndex];
    }

    /**
     * Round-robin over serverUrls: with three URLs and serverIndex 2, the next index is (2 + 1) %
     * 3 = 0, which wraps back to the first URL.
     */
    public String nextServerUrl()
    {
        serverIndex = (serverIndex + 1) % serverUrls.length;
        return getCurrentServerUrl();
    }

    private void fetchServerList(String userKey)
    {
        // ServerListCallback posts ShowMainMenu on both success and error, so the menu does not
        // depend on this request succeeding.
        ServerListCallback serverListCallback = new ServerListCallback(this);
        ServerRequest request = ServerRequest.accountSrvList(userKey, serverListCallback);
        request.launch(1 | 2 | 4, 0);
    }

    /**
     * Synchronized so that the startup load and a server update cannot run their reset and section
     * loads at the same time. ItemMiscManager is reset before any section loader runs.
     */
    private synchronized void applyConfig(JSONObject configJson)
    {
        try
        {
            ItemMiscManager.instance.reset();
            loadConfigs(configJson);
        }
        catch (Exception e)
        {
            // A loader failure only sets configVersion to 0; sections loaded before the failure
            // keep their new data.
            e.printStackTrace();
            configVersion = 0;
        }
        // Local assets are loaded after every apply, including one whose section loading failed,
        // using the currently active activity.
        LocalAssetsManager assetsManager = new LocalAssetsManager();
        assetsManager.loadAssets(HandlerActivity.getActiveActivity());
    }

    /**
     * Only these four sections are required; the other sections that loadConfigs reads are
     * optional.
     */
    private boolean hasAllConfigs(JSONObject configJson)
    {
        JSONObject pConf = configJson.optJSONObject("p_conf");
        JSONObject iConf = configJson.optJSONObject("i_conf");
        JSONObject wConf = configJson.optJSONObject("w_conf");
        JSONObject tConf = configJson.optJSONObject("t_conf");
        return pConf != null && iConf != null && wConf != null && tConf != null;
    }

    /**
     * Each section is passed to its loader only when it is present, and the loaders run in a fixed
     * order after the animation data is registered. A JSONException from any loader stops the rest
     * and skips setting configLoaded.
     */
    private void loadConfigs(JSONObject json) throws JSONException
    {
        JSONObject pConf = json.optJSONObject("p_conf");
        JSONObject iConf = json.optJSONObject("i_conf");
        JSONObject wConf = json.optJSONObject("w_conf");
        JSONObject tConf = json.optJSONObject("t_conf");
        JSONObject instConf = json.optJSONObject("inst_conf");
        JSONArray rConf = json.optJSONArray("r_conf");
        JSONObject gbConf = json.optJSONObject("gbconf");
        JSONObject alliConf = json.optJSONObject("allia_conf");
        JSONObject cmpConf = json.optJSONObject("cmp_conf");
        JSONObject arenaConf = json.optJSONObject("arena_conf");
        JSONObject runesConf = json.optJSONObject("runes");
        JSONObject seaConf = json.optJSONObject("sea");
        JSONArray eupConf = json.optJSONArray("eup_conf");
        JSONObject otherConf = json.optJSONObject("other_conf");
        JSONObject atConf = json.optJSONObject("at_conf");
        JSONObject blessConf = json.optJSONObject("bless");
        JSONArray bpConf = json.optJSONArray("bp_conf");
        
        UiUtils.isDebuggable();
        initAnimationData();
        if (pConf != null)
        {
            GameConfig.loadFromJson(pConf);
        }
        if (iConf != null)
        {
            ItemConfigs.INSTANCE.load(iConf);
        }
        if (tConf != null)
        {
            TaskConfig.instance.load(tConf);
        }
        if (wConf != null)
        {
            WarConfigManager.instance.load(wConf);
        }
        if (instConf != null)
        {
            AdventureLevelConfig.instance.loadConfig(instConf);
        }
        if (rConf != null)
        {
            ScaleConfig.instance.loadFromJson(rConf);
        }
        if (alliConf != null)
        {
            AllianceConfig.INSTANCE.load(alliConf);
        }
        if (gbConf != null)
        {
            GambleConfig.instance.loadConfig(gbConf);
        }
        if (cmpConf != null)
        {
            ChampionConfig.instance.loadLevels(cmpConf);
        }
        if (arenaConf != null)
        {
            RewardConfig.INSTANCE.load(arenaConf);
        }
        if (runesConf != null)
        {
            RuneConfig.instance.loadFromJson(runesConf);
        }
        if (seaConf != null)
        {
            ShipConfig.instance.loadFromJson(seaConf);
        }
        if (eupConf != null)
        {
            RewardTable.instance.load(eupConf);
        }
        if (otherConf != null)
        {
            ChestKeyConfig.instance.loadChestKeys(otherConf);
        }
        if (atConf != null)
        {
            AdvTechConfig.instance.load(atConf);
        }
        if (bpConf != null)
        {
            PatchConfig.INSTANCE.load(bpConf);
        }
        if (blessConf != null)
        {
            BlessConfig.instance.load(blessConf);
        }
        configLoaded = true;
    }

    /**
     * Needs both "cv" and "conf". As a side effect it writes "cv" into the static configVersion,
     * so callers read the version from there. When either key is missing it returns null and
     * leaves configVersion unchanged.
     */
    private byte[] extractConfigBytes(JSONObject serverJson)
    {
        if (serverJson.has("cv") && serverJson.has("conf"))
        {
            configVersion = serverJson.optInt("cv", 0);
            return JsonUtils.toByteArray(serverJson.optJSONArray("conf"));
        }
        return null;
    }

    /**
     * Returns false with nothing changed when the reply has no "cv"/"conf" pair, and also when
     * decryption, parsing or saving throws. Decryption uses JsonUtils.getKey(), the same key that
     * saveConfig records as "sig".
     */
    public boolean updateConfig(JSONObject serverJson)
    {
        boolean result = false;
        try
        {
            byte[] configBytes = extractConfigBytes(serverJson);
            if (configBytes != null)
            {
                Log.w("updateConfig", Integer.toString(configVersion));
                applyConfig(parseConfig(configBytes, JsonUtils.getKey()));
                // If a section loader failed inside applyConfig, configVersion is already 0 here,
                // so saveConfig writes nothing.
                saveConfig(configVersion, configBytes);
                result = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            configVersion = 0;
        }
        return result;
    }

    private boolean animationDataSet;
    /**
     * Runs its body only once: every config apply calls this method, and the flag keeps the native
     * table from being sent again.
     */
    private void initAnimationData()
    {
        if (animationDataSet)
        {
            return;
        }
        // pairs of animation resource id and frame count, followed by a zero entry
        int[] sequenceData = new int[]{
            R.array.altas2_seq6_coin,                   6,
            R.array.altas2_seq6_crystal_head,           6,
            R.array.altas2_seq4_mojo_head,              4,
            R.array.altas2_seq4_army_head,              4,
            R.array.altas2_seq4_exp_head,               4,
            R.array.altas2_seq4_stone,                  4,
            R.array.altas2_seq6_cry,                    6,
            R.array.altas2_seq4_idle,                   4,
            R.array.altas2_seq4_work,                   4,
            R.array.altas12_seq4_spark,                 4,
            R.array.altas2_seq9_fire,                   9,
            R.array.altas2_seq9_water,                  9,
            R.array.altas10_seq6_chip,                  6,
            R.array.altas10_seq6_act_chip,              6,
            R.array.altas12_seq3_fight,                 3,
            R.array.altas2_seq4_boy_down,               4,
            R.array.altas2_seq4_boy_down1,              4,
            R.array.altas2_seq4_boy_leftd,              4,
            R.array.altas2_seq4_boy_leftd1,             4,
            R.array.altas2_seq4_boy_left,               4,
            R.array.altas2_seq4_boy_left1,              4,
            R.array.altas2_seq4_boy_leftu,              4,
            R.array.altas2_seq4_boy_leftu1,             4,
            R.array.altas2_seq4_boy_up,                 4,
            R.array.altas2_seq4_boy_up1,                4,
            R.array.altas2_seq4_girl_down,              4,
            R.array.altas2_seq4_girl_leftd,             4,
            R.array.altas2_seq4_girl_left,              4,
            R.array.altas2_seq4_girl_leftu,             4,
            R.array.altas2_seq4_girl_up,                4,
            R.array.altas2_seq4_girl_down1,             4,
            R.array.altas2_seq4_girl_leftd1,            4,
            R.array.altas2_seq4_girl_left1,             4,
            R.array.altas2_seq4_girl_leftu1,            4,
            R.array.altas2_seq4_girl_up1,               4,
            R.array.altas2_seq4_baby_down,              4,
            R.array.altas2_seq4_baby_leftd,             4,
            R.array.altas2_seq4_baby_left,              4,
            R.array.altas2_seq4_baby_leftu,             4,
            R.array.altas2_seq4_baby_up,                4,
            R.array.altas2_seq4_baby_down1,             4,
            R.array.altas2_seq4_baby_leftd1,            4,
            R.array.altas2_seq4_baby_left1,             4,
            R.array.altas2_seq4_baby_leftu1,            4,
            R.array.altas2_seq4_baby_up1,               4,
            R.array.altas14_seq9_ef1,                   9,
            R.array.altas14_seq9_ef2,                   9,
            R.array.altas14_seq9_ef3,                   9,
            R.array.altas14_seq9_ef4,                   9,
            R.array.altas14_seq9_ef5,                   9,
            R.array.altas14_seq9_ef6,                   9,
            R.array.altas14_seq9_ef7,                   9,
            R.array.altas23_seq12_effect_4,             12,
            R.array.altas23_seq12_effect_5,             12,
            R.array.altas23_baoshi_seq12_6,             12,
            0,
        };
        JNILibrary.setAnimationData(sequenceData);
        animationDataSet = true;
    }

    public boolean isArenaUnlocked()
    {
        // Strictly greater than 35: level 36 unlocks the arena, level 35 does not.
        return DataManager.instance.getLevel()> 35;
    }

    public boolean isAutoArenaNotifyEnabled()
    {
        // Both the level gate and the stored preference must hold, and the preference is off by
        // default.
        return isArenaUnlocked() && PreferenceStore.instance.getBoolean("autoArenaNotify", false);
    }

    public void setGametipIndex(int gametipIndex)
    {
        PreferenceStore.instance.putInt("gametip_index", gametipIndex);
    }

    public int getGametipIndex()
    {
        return PreferenceStore.instance.getInt("gametip_index", 0);
    }

    public void setAutoArenaNotify(boolean enabled)
    {
        PreferenceStore.instance.putBoolean("autoArenaNotify", enabled);
    }

    public void setNotify(boolean notify)
    {
        PreferenceStore.instance.putBoolean("notify", notify);
    }

    public boolean isNotify()
    {
        // Defaults to true until the user stores a choice.
        return PreferenceStore.instance.getBoolean("notify", true);
    }

    public void setLanguage(int language)
    {
        PreferenceStore.instance.putInt("lang", language);
    }

    public int getLanguage()
    {
        // Defaults to 0 until a language is stored.
        return PreferenceStore.instance.getInt("lang", 0);
    }

    private static String getConfigFileName()
    {
        return FileStorage.getBasePath() + "con";
    }

    /**
     * Skips writing when the version is not positive or there are no bytes. The bytes stored are
     * the same ones parseConfig takes, and the current JsonUtils key is stored as "sig" so that
     * init can decrypt them later. A failed write is dropped after requesting garbage collection.
     */
    private void saveConfig(int configVersion, byte[] ungzipedConfig) throws JSONException
    {
        if (configVersion <= 0 || ungzipedConfig == null)
        {
            return;
        }
        JSONObject saveJson = new JSONObject();
        saveJson.put("sig", JsonUtils.getKey());
        saveJson.put("cv", com.brarotra.fantasyland.configs.ConfigManager.configVersion);
        JsonUtils.putBytes(ungzipedConfig, "conf", saveJson);
        try
        {
            DataUtil.saveObject(saveJson.toString(), getConfigFileName(), true);
        }
        catch (Exception e)
        {
            System.gc();
        }
    }

    public void setImOnScreen(boolean imOnScreen)
    {
        PreferenceStore.instance.putBoolean("imOnScreen", imOnScreen);
    }

    public boolean isImOnScreen()
    {
        // Defaults to true until a value is stored.
        return PreferenceStore.instance.getBoolean("imOnScreen", true);
    }

    public boolean isSoldierRewardHidden()
    {
        return PreferenceStore.instance.getBoolean("soldierRewardHidden", false);
    }

    public NetworkConnection getNetworkConnection()
    {
        return networkConnection;
    }
    
    public void clearNetworkConnection()
    {
        networkConnection = null;
    }
    
    public String getServerUrl()
    {
        return serverUrl;
    }
    
    public String getSpServerUrl()
    {
        return spServerUrl;
    }
    
    public String getUtmSource()
    {
        return utmSource;
    }
    
    /**
     * A key missing from the response stores null, and a null response keeps the previous values.
     */
    public void loadServerUrls(JSONObject responseJson)
    {
        if (responseJson != null)
        {
            serverUrl = responseJson.optString("s_url", null);
            spServerUrl = responseJson.optString("sp_slet", null);
        }
    }
    
    public boolean isConfigLoaded()
    {
        return configLoaded;
    }
}
