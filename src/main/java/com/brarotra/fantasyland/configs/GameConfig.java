/*
 * Holds game-wide tuning values as static fields that loadFromJson fills from one JSON object,
 * each field from a single key. Every field starts at Java's default of 0 or null and keeps it
 * until loadFromJson runs, so code that reads these fields must run after loading. Floats are read
 * as doubles and narrowed, ints go through optInt and texts through optString. A missing key
 * yields 0 or null rather than keeping an earlier value. The text in petSkillLevels is parsed
 * later by LevelTableConfig.
 */
package com.brarotra.fantasyland.configs;

import org.json.JSONObject;

public final class GameConfig
{
    /**
     * Read from steal_level_offset as an int. Like every other loaded field it is public, static
     * and writable, so any caller may overwrite a loaded value until the next load.
     */
    public static int stealLevelOffset;

    public static int maxHelpDefence;

    public static int maxHelpAttack;

    public static int helpDefenceOpenLevel;

    /**
     * Loaded from gem_exchange_price in the later block of loadFromJson, next to gemExchangeStone4
     * and gemExchangeStone5, not with the float rates at its top.
     */
    public static float gemExchangePrice;

    public static int attackProtectLevel;

    /**
     * The keys for this field and attackLevelGap are attack_leveltop and attack_levelgap, with no
     * underscore before top or gap.
     */
    public static int attackLevelTop;

    public static int attackLevelGap;

    public static int freeLotteryTime;

    public static float equipActivatePriceRate;

    public static float skillUpgradeBasePriceRate;

    public static float skillUpgradePriceRate;

    public static int minCitySize;

    public static int protectLevel;

    public static int equipLife;

    /**
     * Read from the key equipFixWarnLife, which is spelled in camelCase; a snake_case spelling in
     * the data leaves this field at 0.
     */
    public static float equipFixWarnLife;

    public static int hpLevelDelta;

    public static int minMarchTime;

    /**
     * minMarchTime and this field are loaded independently, and nothing here checks that the
     * minimum is at most the maximum; the same holds for minProduceTime and maxProduceTime.
     */
    public static int maxMarchTime;

    public static int maxMarchAngle;

    public static int mineBatchSize;

    /**
     * This and the other float rates come from optDouble narrowed to float. A JSON 0.15 becomes
     * the nearest float, and a missing key or non-number gives 0.
     */
    public static float goldToMojoRate;

    public static float goldToXpRate;

    public static float removeBurnRate;

    public static float removeHelpBurnRate;

    public static float helpBurnXpRate;

    /**
     * Read with optInt, which truncates a fractional JSON number, so 2.9 becomes 2; every int
     * field here is read the same way.
     */
    public static int crystalToGoldRate;

    public static int mojoToTime;

    public static int helpSpeedupTime;

    public static float mineDiscount;

    public static float fixGoldRate;

    public static float fixMojoDiscount;

    public static float transferResRate;

    public static float upEquipDiscount;

    public static float sidecityTaskXpRate;

    public static int maxFriend;

    public static int lotterMojoLetter;

    public static int rivalsCount;

    public static int resetMaxLevel;

    public static float sellDiscount;

    public static float mojoDiscount;

    public static int minResTransferCount;

    public static int verSoldierLogo;

    public static int instanceOpenLevel;

    public static int instanceFreeCount;

    public static int gambleOpenLevel;

    public static int autoArenaLevel;

    public static int nowarCd;

    public static int heroResetMojo;

    public static int heroChooseMojo;

    /**
     * Read from the key hero_medal_unlockl.
     */
    public static int heroMedalUnlockLevel;

    public static int alliDeputyMax;

    public static int alliDeportCost;

    public static int alliWarMaxDeclare;

    public static int alliWarProtectHours;

    public static int alliWarRefreshHours;

    public static int skipWarLevel;

    public static float alliWarAttendRate;

    public static int alliWarAttendMax;

    public static int alliEquipUseMax;

    public static int vipMaxProduct;

    public static int vipArenaRefreshCount;

    public static int warMaxCountRep;

    public static int changeNameMojo;

    public static int enlargeCitySize;

    public static int reputationDefenceMax;

    /**
     * Held as an int from equip_sell_disabled, not as a boolean, and 0 when the key is absent.
     */
    public static int equipSellDisabled;

    public static int alliWarLevelLimit;

    public static int enlargeCityMojoMax;

    public static int conquerModifyDuration;

    public static int conquerPeaceStart;

    public static int conquerPeaceDuration;

    public static int alliBuyLifeCost;

    public static int friendsUpLimit;

    public static int friendsBuyCount;

    public static int friendsBuyCost;

    public static int maxLayoutCount;

    public static int layoutCountPrice;

    public static int initLayoutCount;

    public static int minProduceTime;

    public static int maxProduceTime;

    public static int instanceDheroFreeCount;

    public static int mpvpOpenLevel;

    public static int mpvpMatchCooldown;

    public static int alliPatchProtectMax;

    public static int alliPatchProtectCost;

    public static int alliPatchProtectDay;

    public static int warriorReviveTimes;

    /**
     * Kept as text from warrior_revive_mojo. It is null when the key is absent, because optString
     * is given null as its fallback; the same holds for every other String field here.
     */
    public static String warriorReviveMojo;

    public static int mpvpMaxInvite;

    public static int mpvpMaxMembers;

    /** A player who is in no team counts as a team of one. */
    public static final int MPVPMinTeamCount = 1;

    public static int gemExchangeStone4;

    public static int gemExchangeStone5;

    public static int applyAlliMax;

    public static int medalResetCost;

    /**
     * A float from medal_reset_return, while the related medalResetCost is read as an int.
     */
    public static float medalResetReturn;

    public static int quickProduceLevel;

    public static int equipQuickChange;

    public static int pushLevel;

    public static int heroUnspellLevel;

    public static int nonVipMaxProduce;

    public static int arenaBatchFight;

    public static int arenaBatchOpenLevel;

    /**
     * Text from enlarge_city_mojo, separate from the int enlargeCityMojoMax; null when the key is
     * absent.
     */
    public static String enlargeCityMojo;

    public static int insProtOpenLevel;

    public static int insProtFreeCount;

    public static String petExp;

    public static int mpvpAutoMin;

    public static int mpvpAutoMax;

    public static int tiantiFightCount;

    public static int tiantiOpenLevel;

    /**
     * Raw text of a JSON array from pet_skill_lvs. LevelTableConfig parses it on its first
     * getLevel call, and each element must be an object with an int id and an int array lv. A
     * reload after that first call is not picked up there, because the parsed map is already
     * built.
     */
    public static String petSkillLevels;

    public static String tiantiFightCost;

    public static int tiantiRefreshCount;

    public static int tiantiRefreshCost;

    public static int advTechOpenLevel;

    public static int freeFightLevel;

    public static int blessOpenLevel;

    /**
     * Read from the key groupwar_kill_map_rat.
     */
    public static float groupWarKillMapRate;

    public static int magicResetCost;

    public static int boneOpen;

    public static int artfOpen;

    /**
     * Text from the key boss_2_artf.
     */
    public static String boss2Artf;

    public static int zombieRefreshCount;

    public static int zombieFightOpenLevel;

    /**
     * Its key, spInstance_open_level, mixes camelCase with underscores, unlike the keys around it.
     */
    public static int spInstanceOpenLevel;

    /**
     * Assigns every field in one pass with no range checks. A missing key or a value of the wrong
     * kind yields 0 or null, so calling this again with a smaller object resets the fields whose
     * keys it lacks. A null config throws a NullPointerException at the first read, before any
     * field changes. MPVPMinTeamCount is final and is not touched.
     */
    public static void loadFromJson(JSONObject config)
    {
        // Each statement writes one field independently, so the order of these reads has no
        // effect. Adding a setting takes one new field and one line here.
        sellDiscount = (float)config.optDouble("sell_discount", 0);
        mojoDiscount = (float)config.optDouble("mojo_discount", 0);

        equipActivatePriceRate = (float)config.optDouble("equip_activate_price_rate", 0);
        skillUpgradeBasePriceRate = (float)config.optDouble("skill_upgrade_base_price_rate", 0);
        skillUpgradePriceRate = (float)config.optDouble("skill_upgrade_price_rate", 0);
        goldToMojoRate = (float)config.optDouble("gold_to_mojo_rate", 0);
        goldToXpRate = (float)config.optDouble("gold_to_xp_rate", 0);
        removeBurnRate = (float)config.optDouble("remove_burn_rate", 0);
        removeHelpBurnRate = (float)config.optDouble("remove_help_burn_rate", 0);
        helpBurnXpRate = (float)config.optDouble("help_burn_xp_rate", 0);
        mineDiscount = (float)config.optDouble("mine_discount", 0);
        fixGoldRate = (float)config.optDouble("fix_gold_rate", 0);
        fixMojoDiscount = (float)config.optDouble("fix_mojo_discount", 0);
        transferResRate = (float)config.optDouble("transfer_res_rate", 0);
        alliWarAttendRate = (float)config.optDouble("alli_war_attend_rate", 0);
        upEquipDiscount = (float)config.optDouble("up_equip_discount", 0);
        sidecityTaskXpRate = (float)config.optDouble("sidecity_task_xp_rate", 0);

        equipFixWarnLife = (float)config.optDouble("equipFixWarnLife", 0);
        minCitySize = config.optInt("min_city_size", 0);
        enlargeCitySize = config.optInt("enlarge_city_size", 0);
        protectLevel = config.optInt("protect_level", 0);
        equipLife = config.optInt("equip_life", 0);
        hpLevelDelta = config.optInt("hp_level_delta", 0);

        minMarchTime = config.optInt("min_march_time", 0);
        maxMarchTime = config.optInt("max_march_time", 0);
        maxMarchAngle = config.optInt("max_march_angle", 0);
        crystalToGoldRate = config.optInt("crystal_to_gold_rate", 0);
        mojoToTime = config.optInt("mojo_to_time", 0);
        helpSpeedupTime = config.optInt("help_speedup_time", 0);
        maxFriend = config.optInt("max_friend", 0);
        stealLevelOffset = config.optInt("steal_level_offset", 0);
        mineBatchSize = config.optInt("mine_batch_size", 0);
        lotterMojoLetter = config.optInt("lotter_mojo_letter", 0);
        rivalsCount = config.optInt("rivals_count", 0);
        attackProtectLevel = config.optInt("attack_protect_level", 0);
        attackLevelTop = config.optInt("attack_leveltop", 0);
        attackLevelGap = config.optInt("attack_levelgap", 0);
        resetMaxLevel = config.optInt("reset_max_level", 0);
        freeLotteryTime = config.optInt("free_lottery_time", 0);
        maxHelpDefence = config.optInt("max_help_defence", 0);
        maxHelpAttack = config.optInt("max_help_attack", 0);
        helpDefenceOpenLevel = config.optInt("help_defence_open_level", 0);
        // helpAttackOpenLevel is declared after this method; Java lets a method body use a static
        // field that is declared later in the class.
        helpAttackOpenLevel = config.optInt("help_attack_open_level", 0);

        minResTransferCount = config.optInt("min_res_transfer_count", 0);
        verSoldierLogo = config.optInt("ver_soldier_logo", 0);
        instanceOpenLevel = config.optInt("instance_open_level", 0);
        instanceFreeCount = config.optInt("instance_free_count", 0);
        gambleOpenLevel = config.optInt("gamble_open_level", 0);

        autoArenaLevel = config.optInt("auto_arena_level", 0);
        nowarCd = config.optInt("nowar_cd", 0);
        // The keys heroreset_mojo and herochoose_mojo join their words without underscores.
        heroResetMojo = config.optInt("heroreset_mojo", 0);
        heroChooseMojo = config.optInt("herochoose_mojo", 0);
        heroMedalUnlockLevel = config.optInt("hero_medal_unlockl", 0);
        alliDeputyMax = config.optInt("alli_deputy_max", 0);
        alliDeportCost = config.optInt("alli_deport_cost", 0);
        alliWarMaxDeclare = config.optInt("alli_war_max_declare", 0);
        alliWarProtectHours = config.optInt("alli_war_protect_hours", 0);
        alliWarRefreshHours = config.optInt("alli_war_refresh_hours", 0);
        skipWarLevel = config.optInt("skip_war_level", 0);
        alliWarAttendMax = config.optInt("alli_war_attend_max", 0);
        alliEquipUseMax = config.optInt("alli_equip_use_max", 0);
        vipMaxProduct = config.optInt("vip_max_product", 0);
        vipArenaRefreshCount = config.optInt("vip_arena_refresh_count", 0);
        warMaxCountRep = config.optInt("war_maxcount_rep", 0);
        changeNameMojo = config.optInt("changename_mojo", 0);
        reputationDefenceMax = config.optInt("reputation_defence_max", 0);
        equipSellDisabled = config.optInt("equip_sell_disabled", 0);
        alliWarLevelLimit = config.optInt("alli_war_level_limit", 0);
        enlargeCityMojoMax = config.optInt("enlarge_city_mojo_max", 0);
        conquerModifyDuration = config.optInt("conquer_modify_duration", 0);
        conquerPeaceStart = config.optInt("conquer_peace_start", 0);
        conquerPeaceDuration = config.optInt("conquer_peace_duration", 0);
        alliBuyLifeCost = config.optInt("alli_buy_life_cost", 0);
        friendsUpLimit = config.optInt("friends_up_limit", 0);
        friendsBuyCount = config.optInt("friends_buy_count", 0);
        friendsBuyCost = config.optInt("friends_buy_cost", 0);
        maxLayoutCount = config.optInt("max_layout_count", 0);
        layoutCountPrice = config.optInt("layout_count_price", 0);
        initLayoutCount = config.optInt("init_layout_count", 0);
        minProduceTime = config.optInt("min_produce_time", 0);
        maxProduceTime = config.optInt("max_produce_time", 0);

        instanceDheroFreeCount = config.optInt("instance_dhero_free_count", 0);
        mpvpOpenLevel = config.optInt("mpvp_open_level", 0);
        mpvpMatchCooldown = config.optInt("mpvp_match_cooldown", 0);
        alliPatchProtectMax = config.optInt("alli_patch_protect_max", 0);
        alliPatchProtectCost = config.optInt("alli_patch_protect_cost", 0);
        alliPatchProtectDay = config.optInt("alli_patch_protect_day", 0);
        warriorReviveTimes = config.optInt("warrior_revive_times", 0);
        warriorReviveMojo = config.optString("warrior_revive_mojo", null);
        mpvpMaxInvite = config.optInt("mpvp_max_invite", 0);
        mpvpMaxMembers = config.optInt("mpvp_max_members", 0);
        gemExchangePrice = (float)config.optDouble("gem_exchange_price", 0);
        gemExchangeStone4 = config.optInt("gem_exchange_stone4", 0);
        gemExchangeStone5 = config.optInt("gem_exchange_stone5", 0);
        applyAlliMax = config.optInt("apply_alli_max", 0);
        medalResetCost = config.optInt("medal_reset_cost", 0);
        medalResetReturn = (float)config.optDouble("medal_reset_return", 0);
        quickProduceLevel = config.optInt("quick_produce_level", 0);
        // The key is push_lv; several keys here shorten level to lv or openlv, such as
        // arena_batch_openlv and tianti_openlv below.
        pushLevel = config.optInt("push_lv", 0);
        equipQuickChange = config.optInt("equip_quick_change", 0);
        heroUnspellLevel = config.optInt("hero_unspell_lv", 0);
        nonVipMaxProduce = config.optInt("nonvip_max_produce", 0);
        arenaBatchFight = config.optInt("arena_batch_fight", 0);
        arenaBatchOpenLevel = config.optInt("arena_batch_openlv", 0);
        enlargeCityMojo = config.optString("enlarge_city_mojo", null);
        insProtOpenLevel = config.optInt("ins_prot_openlv", 0);
        insProtFreeCount = config.optInt("ins_prot_free_count", 0);
        petExp = config.optString("pet_exp", null);
        mpvpAutoMin = config.optInt("mpvp_auto_min", 0);
        mpvpAutoMax = config.optInt("mpvp_auto_max", 0);

        tiantiFightCount = config.optInt("tianti_fight_count", 0);
        tiantiOpenLevel = config.optInt("tianti_openlv", 0);
        petSkillLevels = config.optString("pet_skill_lvs", null);
        tiantiFightCost = config.optString("tianti_fight_cost", null);
        tiantiRefreshCount = config.optInt("tianti_refresh_count", 0);
        tiantiRefreshCost = config.optInt("tianti_refresh_cost", 0);

        advTechOpenLevel = config.optInt("advtech_openlv", 0);
        freeFightLevel = config.optInt("free_fight_lv", 0);
        blessOpenLevel = config.optInt("bless_openlv", 0);
        groupWarKillMapRate = (float)config.optDouble("groupwar_kill_map_rat", 0);
        magicResetCost = config.optInt("magic_reset_cost", 0);

        boneOpen = config.optInt("bone_open", 0);
        artfOpen = config.optInt("artf_open", 0);
        boss2Artf = config.optString("boss_2_artf", null);

        zombieRefreshCount = config.optInt("zombie_refresh_count", 0);
        zombieFightOpenLevel = config.optInt("zombie_fight_open_level", 0);
        spInstanceOpenLevel = config.optInt("spInstance_open_level", 0);

        // The item cost and population scales used by ItemConfigs.
        upgradeQuantityPerLevel = config.optInt("upgrade_quantity_per_level", 0);
        upgradeDiscountPerLevel = (float)config.optDouble("upgrade_discount_per_level", 0);
        basePopulation = config.optInt("base_population", 0);
        populationStep = config.optInt("population_step", 0);
        costScaleA = (float)config.optDouble("cost_scale_a", 0);
        costScaleB = (float)config.optDouble("cost_scale_b", 0);
        crystalRate = config.optInt("crystal_rate", 0);
        goldRate = config.optInt("gold_rate", 0);
        amountRate = (float)config.optDouble("amount_rate", 0);
        buildTimePerCount = config.optInt("build_time_per_count", 0);
    }

    /**
     * Set from help_attack_open_level, next to helpDefenceOpenLevel in loadFromJson.
     */
    public static int helpAttackOpenLevel;

    /**
     * These ten fields are filled by the last block of loadFromJson. They are plain statics, 0
     * until loading, like the fields above.
     */
    public static int upgradeQuantityPerLevel;
    public static float upgradeDiscountPerLevel;
    public static int basePopulation;
    public static int populationStep;
    public static float costScaleA;
    public static float costScaleB;
    public static int crystalRate;
    public static int goldRate;
    public static float amountRate;
    public static int buildTimePerCount;
}
