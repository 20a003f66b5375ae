/*
 * Holds one player account as the client sees it. Public profile fields live in the nested
 * DraftInfo, and account-level fields such as sign, position, email and group live on the outer
 * object. parseJson fills both from a server JSON object. toJson, DraftInfo.toJson and toProto
 * each write out only a small subset back. Many outer getters delegate to draftInfo. Static
 * helpers parse account arrays from a response and turn two positions into a march time.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.PBDraftBuilder;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBUserAccountDraft;
import com.brarotra.fantasyland_cn.uc.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Looked up once when the class is initialised and used as the sign whenever the JSON has
     * none.
     */
    private static final String defaultSign = UiUtils.getString(R.string.welcome_default);

    /**
     * Compact profile that can be parsed from JSON, loaded from or written to the realtime battle
     * proto, and copied. Status is a bit set: 0x8 marks a city address, and the other bits are
     * read and set through the helpers below.
     */
    public static class DraftInfo implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * An icon index of -1 marks an admin account.
         */
        private static final int admin_icon_id = -1;

        public String key;
        public String name;
        public int iconIndex;
        public int level;
        public int status;
        public String country;
        String address;
        private String displayAddress;
        private int vip;

        public String allianceName;
        public int allianceScore;
        public int alliancePosition;
        private int fightCount;
        private int killCount;
        private int weeklyContribution;

        public int pvpLevel;
        public int pvpScore;

        public String serverId;
        public String serverName;

        public DraftInfo()
        {
        }

        /**
         * Copies every field, including the cached displayAddress, so the copy needs no
         * recomputation.
         */
        public DraftInfo(DraftInfo other)
        {
            key = other.key;
            name = other.name;
            iconIndex = other.iconIndex;
            level = other.level;
            status = other.status;
            country = other.country;
            address = other.address;
            displayAddress = other.displayAddress;
            vip = other.vip;

            allianceScore = other.allianceScore;
            alliancePosition = other.alliancePosition;
            allianceName = other.allianceName;

            fightCount = other.fightCount;
            killCount = other.killCount;
            weeklyContribution = other.weeklyContribution;

            pvpLevel = other.pvpLevel;
            pvpScore = other.pvpScore;

            serverId = other.serverId;
            serverName = other.serverName;
        }

        /**
         * Must be called after address or the 0x8 bit changes. With the city bit set,
         * "Region,City" shows as "City", and an address without a comma shows whole. A null or
         * empty address shows the unknown-area string.
         */
        private void updateDisplayAddress()
        {
            if (address == null || address.equals(""))
                displayAddress = UiUtils.getString(R.string.unknown_area);
            else
            {
                if (isCityAddress())
                {
                    int commaIndex = address.lastIndexOf(',');
                    displayAddress = commaIndex >= 0 ? address.substring(commaIndex + 1) : address;
                }
                else
                    displayAddress = address;
            }
        }

        /**
         * Sets or clears one bit: with status 0x9, clearing 0x8 leaves 0x1.
         */
        private void setStatusBit(int flag, boolean isValid)
        {
            if (isValid)
                status |= flag;
            else
                status &= ~flag;
        }

        /**
         * Only six fields are taken from the proto. Status, address, alliance and server fields
         * keep their previous values, and displayAddress is not recomputed.
         */
        public void loadFromProto(ProtoRealtimeBattle$PBUserAccountDraft userDraftPB)
        {
            key = userDraftPB.getKey();
            name = userDraftPB.getName();
            iconIndex = userDraftPB.getIcon();

            level = userDraftPB.getLevel();
            pvpLevel = userDraftPB.getPvpLevel();
            vip = userDraftPB.getVip();
        }

        /**
         * The display text is recomputed right away because the city bit changes how the address
         * is shown.
         */
        public void setCityAddress(boolean isValid)
        {
            setStatusBit(0x8, isValid);
            updateDisplayAddress();
        }

        public String getDisplayName()
        {
            // Appends the server name in parentheses when one is known, for example "Ann(S2)";
            // otherwise the bare name is returned.
            return serverName != null ? String.format("%s(%s)", name, serverName) : name;
        }

        public void parseJson(JSONObject jsonData)
        {
            // Missing keys fall back to defaults. alliancePosition defaults to -1, which maps to
            // Invalid, and pvpScore also defaults to -1.
            key = JsonUtils.optStringOrNull(jsonData, "key", null);
            name = UiUtils.getAccountName(jsonData, null);
            iconIndex = jsonData.optInt("icon", 0);
            level = jsonData.optInt("level", 0);
            status = jsonData.optInt("status", 0);
            vip = jsonData.optInt("vip", 0);

            allianceName = jsonData.optString("alli_nm", null);
            allianceScore = jsonData.optInt("alli_sc", 0);
            alliancePosition = jsonData.optInt("alli_pos", -1);

            fightCount = jsonData.optInt("fight", 0);
            killCount = jsonData.optInt("kil", 0);
            weeklyContribution = jsonData.optInt("alli_wkc", 0);

            pvpLevel = jsonData.optInt("pvp_l");
            pvpScore = jsonData.optInt("g_p_sc", -1);

            country = JsonUtils.optStringOrNull(jsonData, "cou_c", null);
            address = JsonUtils.optStringOrNull(jsonData, "addr", null);
            serverId = jsonData.optString("srv_id", null);
            serverName = jsonData.optString("srv", null);

            // The address arrives URL-encoded and is decoded as UTF-8. If decoding fails, the raw
            // string is kept.
            if (address != null && !address.equals(""))
            {
                try
                {
                    address = URLDecoder.decode(address, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                }
                catch (IllegalArgumentException e)
                {
                }
            }
            // This runs after decoding so the shown text is the decoded one, and after status is
            // parsed so the city bit is honoured.
            updateDisplayAddress();

            // This check must follow the icon parse. An admin's server name is replaced by the
            // localised admin name.
            if (isAdmin())
                name = UiUtils.getString(R.string.admin_name);
        }

        public void setVip(boolean isVip)
        {
            vip = isVip ? 1 : 0;
        }

        /**
         * Writes only key, name, icon, level, pvp level and vip. A JSONException is swallowed, so
         * the object may come back partly filled.
         */
        public JSONObject toJson()
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("key", key);
                jsonObject.put("name", name);
                jsonObject.put("icon", iconIndex);
                jsonObject.put("level", level);
                jsonObject.put("pvp_l", pvpLevel);
                jsonObject.put("vip", vip);
            }
            catch (JSONException e)
            {
            }
            return jsonObject;
        }

        public ProtoRealtimeBattle$PBUserAccountDraft toProto()
        {
            PBDraftBuilder pbBuilder = ProtoRealtimeBattle$PBUserAccountDraft.newBuilderDefault();
            pbBuilder.setKey(key);
            // A null name is sent as an empty string, while key is passed through unchanged.
            pbBuilder.setName(name == null ? "" : name);
            pbBuilder.setIcon(iconIndex);
            pbBuilder.setLevel(level);
            pbBuilder.setPvpLevel(pvpLevel);
            pbBuilder.setVip(vip);
            return pbBuilder.build();
        }

        public boolean isAdmin()
        {
            return iconIndex == admin_icon_id;
        }

        public boolean isStatusFlag2()
        {
            return (status & 0x2) != 0;
        }

        public boolean isStatusFlag1()
        {
            return (status & 0x1) != 0;
        }

        public boolean isStatusFlag4()
        {
            return (status & 0x4) != 0;
        }

        /**
         * Restricted accounts (status flag 4, shown with the restricted frame) may not chat.
         */
        public boolean isChatForbidden()
        {
            return isStatusFlag4();
        }

        public boolean isStatusFlag20()
        {
            return (status & 0x20) != 0;
        }

        public boolean isCityAddress()
        {
            return (status & 0x8) != 0;
        }

        public boolean isStatusFlag40()
        {
            return (status & 0x40) != 0;
        }

        public boolean isStatusFlag10()
        {
            return (status & 0x10) != 0;
        }

        public void setStatusFlag16()
        {
            setStatusBit(0x10, true);
        }

        public void clearStatusFlag2()
        {
            setStatusBit(0x2, false);
        }

        public void clearStatusFlag1()
        {
            setStatusBit(0x1, false);
        }

        public String getAddress()
        {
            return address;
        }

        public String getDisplayAddress()
        {
            return displayAddress;
        }

        public int getVip()
        {
            return vip;
        }

        public boolean isVip()
        {
            return vip > 0;
        }

        public int getFightCount()
        {
            return fightCount;
        }

        public int getKillCount()
        {
            return killCount;
        }

        public int getWeeklyContribution()
        {
            return weeklyContribution;
        }

        public boolean isFriend()
        {
            return DataManager.instance.isFriend(key);
        }

        public int getAllianceScore()
        {
            return allianceScore;
        }

        /**
         * Positions 0 to 3 map to Applicant, Leader, ViceLeader and Member. Any other value,
         * including the parse default of -1, gives Invalid.
         */
        public AllianceMemberType getAllianceMemberType()
        {
            AllianceMemberType rst;
            switch (alliancePosition)
            {
            case 0:
                rst = AllianceMemberType.Applicant;
                break;
            case 1:
                rst = AllianceMemberType.Leader;
                break;
            case 2:
                rst = AllianceMemberType.ViceLeader;
                break;
            case 3:
                rst = AllianceMemberType.Member;
                break;
            default:
                rst = AllianceMemberType.Invalid;
            }
            return rst;
        }
    }

    /**
     * The player group the server puts the account in ("group"); promotions key their rewards by
     * its id.
     */
    public static class Group implements Serializable
    {
        private static final long serialVersionUID = 1L;

        int id;

        public int getId()
        {
            return id;
        }
    }

    /**
     * Despite the name, this returns a march time. The spherical law of cosines gives the central
     * angle in degrees, which is capped at maxMarchAngle and mapped linearly onto
     * minMarchTime..maxMarchTime. The time is then scaled by 1000. Half the max angle gives (min +
     * max) / 2 × 1000, and zero angle gives minMarchTime × 1000.
     */
    public static long calcDistance(double lat1, double long1, double lat2, double long2)
    {
        double radLat1 = Math.PI * lat1 / 180;
        double radLat2 = Math.PI * lat2 / 180;
        double a = Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(Math.PI * long1 / 180 - Math.PI * long2 / 180)
                + Math.sin(radLat1) * Math.sin(radLat2);
        double angle = Math.acos(a) * 180 / Math.PI;
        angle = Math.min(GameConfig.maxMarchAngle, angle);
        double seconds = (angle * (GameConfig.maxMarchTime - GameConfig.minMarchTime) / GameConfig.maxMarchAngle + GameConfig.minMarchTime) * 1000;
        return (long) seconds;
    }

    public long distanceTo(UserAccount account)
    {
        return UserAccount.calcDistance(latitude, longitude, account.latitude, account.longitude);
    }

    /**
     * Updates the local position first, then queues a server notice with the device country;
     * displayAddress is recomputed from the new address.
     */
    public void updateLocation(double latitude, double longitude, String address)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        draftInfo.address = address;
        draftInfo.updateDisplayAddress();
        ServerRequest.notifyPosition(HandlerActivity.getActiveActivity(), latitude, longitude, address, Locale.getDefault().getCountry(), new PositionCallback(this)).enqueue();
    }

    /**
     * Returns null when the field is absent or when any element fails to parse, so callers never
     * get a partly filled array. An empty JSON array gives a zero-length array.
     */
    public static UserAccount[] parseAccounts(JSONObject responseObject, String fieldName)
    {
        if (!responseObject.has(fieldName))
            return null;

        try
        {
            JSONArray jsonArray = responseObject.getJSONArray(fieldName);
            int arrayLength = jsonArray.length();
            UserAccount[] rst = new UserAccount[arrayLength];
            for (int i = 0; i < arrayLength; ++i)
            {
                UserAccount account = new UserAccount();
                account.parseJson(jsonArray.getJSONObject(i));
                rst[i] = account;
            }
            return rst;
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    public static DraftInfo[] parseDraftInfos(JSONObject responseObject, String fieldName)
    {
        if (!responseObject.has(fieldName))
            return null;

        try
        {
            JSONArray jsonArray = responseObject.getJSONArray(fieldName);
            int arrayLength = jsonArray.length();
            DraftInfo[] rst = new DraftInfo[arrayLength];
            for (int i = 0; i < arrayLength; ++i)
            {
                DraftInfo draftInfo = new DraftInfo();
                draftInfo.parseJson(jsonArray.getJSONObject(i));
                rst[i] = draftInfo;
            }
            return rst;
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    /**
     * Created in the constructor and never replaced, so getDraftInfo and getStatus always return
     * this same instance.
     */
    private DraftInfo draftInfo;
    /**
     * The group id starts at 0 and keeps its previous value when a later JSON object has no
     * "group".
     */
    private Group group = new Group();
    private String sign;
    private double latitude;
    private double longitude;
    private String email;
    private int accountType;
    private String accountExtdata;

    public UserAccount()
    {
        draftInfo = new DraftInfo();
    }

    public void setIconIndex(int iconIndex)
    {
        draftInfo.iconIndex = iconIndex;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    /**
     * The profile part is parsed first. Email keeps its old value if absent but is cleared unless
     * "reg_f" is true. A sign given as the literal text "null" becomes null. A missing "lat" or
     * "lon" yields NaN from optDouble.
     */
    public void parseJson(JSONObject jsonData)
    {
        draftInfo.parseJson(jsonData);
        email = jsonData.optString("email", email);
        sign = jsonData.optString("sign", defaultSign);
        if (sign != null && sign.equals("null"))
            sign = null;

        latitude = jsonData.optDouble("lat");
        longitude = jsonData.optDouble("lon");
        if (!jsonData.optBoolean("reg_f"))
            email = null;

        accountType = jsonData.optInt("a_t", 0);
        group.id = jsonData.optInt("group", group.id);
        accountExtdata = jsonData.optString("a_et", null);
    }

    /**
     * The upload is issued before local storage is reloaded.
     */
    public void save(String accountExData)
    {
        uploadAccount(accountExData);
        LocalStorageManager.INSTANCE.load();
    }

    public DraftInfo getDraftInfo()
    {
        return draftInfo;
    }

    /**
     * The status bits, read through DraftInfo.
     */
    public DraftInfo getStatus()
    {
        return draftInfo;
    }

    /**
     * The player group whose rewards a promotion gives.
     */
    public Group getGroup()
    {
        return group;
    }

    public void uploadAccount(String accountExData)
    {
        // Pairs the active login key and password from AccountManager with this account's key,
        // name and email and the caller's extra data.
        AccountManager.instance.saveAccount(AccountManager.instance.getActiveKey(), AccountManager.instance.getUserPassword(), draftInfo.key, draftInfo.name, email, accountExData);
    }

    public String getEmail()
    {
        return email;
    }

    public String getKey()
    {
        return draftInfo.key;
    }

    public boolean isStatusFlag4()
    {
        return draftInfo.isStatusFlag4();
    }

    public int getIconIndex()
    {
        return draftInfo.iconIndex;
    }

    public boolean isAdmin()
    {
        return draftInfo.isAdmin();
    }

    public boolean isAllianceMember()
    {
        AllianceMemberType type = draftInfo.getAllianceMemberType();
        // True only for Leader, ViceLeader and Member; applicants and invalid positions are
        // excluded.
        return type != AllianceMemberType.Invalid && type != AllianceMemberType.Applicant;
    }

    public String getName()
    {
        return draftInfo.name;
    }

    public String getSign()
    {
        return sign;
    }

    public boolean isLowLevel()
    {
        return getLevel() < GameConfig.protectLevel;
    }

    public int getLevel()
    {
        return draftInfo.level;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public boolean isLocalUser()
    {
        // Decided by a friend lookup on this account's key in DataManager.
        return draftInfo.isFriend();
    }

    public boolean isInMyAlliance()
    {
        AllianceInfo allianceInfo = DataManager.instance.getAllianceInfo();
        // Gives false when the player has no alliance info loaded.
        return allianceInfo != null ? allianceInfo.hasMember(draftInfo.key) : false;
    }

    public int getVip()
    {
        return draftInfo.getVip();
    }

    public boolean isVip()
    {
        return draftInfo.isVip();
    }

    public int getPvpLevel()
    {
        return draftInfo.pvpLevel;
    }

    public int getPvpScore()
    {
        return draftInfo.pvpScore;
    }

    public AllianceMemberType getAllianceMemberType()
    {
        return draftInfo.getAllianceMemberType();
    }

    public String getAllianceName()
    {
        return draftInfo.allianceName;
    }

    public void clearAccount()
    {
        // Only the key and email are cleared. Name, level and the other profile fields stay as
        // they were.
        draftInfo.key = null;
        email = null;
    }

    public JSONObject toJson()
    {
        JSONObject jsonData = new JSONObject();
        try
        {
            jsonData.put("icon", draftInfo.iconIndex);
            jsonData.put("sign", sign);
            // "h_da" carries the city-address bit (0x8) as a boolean.
            jsonData.put("h_da", draftInfo.isCityAddress());
        }
        catch (JSONException e)
        {
        }
        return jsonData;
    }
}
