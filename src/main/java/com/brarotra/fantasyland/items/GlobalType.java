/*
 * Declares item kinds as constants, each carrying a Category and a numeric id, and answers
 * questions about those kinds and about raw ids. Class initialisation builds two lookup maps in
 * declaration order. One maps id to constant and serves fromId. The other maps category to its
 * constants and serves typesOfCategory, soldiersByTier and soldiersAndMonsters. Instance tests
 * read the stored category or compare the id with the ids of marker constants, many static tests
 * check raw int ids against fixed numeric ranges that need not match any constant, and two checks
 * consult GameConfig's ability levels instead of the maps.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.battle.configs.AbilityLevel;
import com.brarotra.fantasyland.battle.configs.GameConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Ids are not in declaration order (alli_tree 31 and stone_mine 32 come before barrack 21), and
 * some numbers such as 9 and 210 have no constant, so fromId returns null for them.
 */
public enum GlobalType {
    castle(Category.building, 0),
    store(Category.building, 1),
    monument(Category.building, 2),
    altar(Category.building, 3),
    cage(Category.building, 4),
    portal(Category.building, 5),
    alchemy_lab(Category.building, 6),

    alli_castle(Category.building, 7),

    alli_cage(Category.building, 8),

    house(Category.building, 10),
    gold_mine(Category.building, 11),
    crystal_mine(Category.building, 12),
    warehouse(Category.building, 13),

    alli_door(Category.building, 14),

    gold_larger(Category.building, 15),

    church(Category.building, 16),

    war_temple(Category.building, 17),

    alli_warehouse(Category.building, 18),

    alli_magicdoor(Category.building, 19),

    alli_angel(Category.building, 20),

    alli_tree(Category.building, 31),

    stone_mine(Category.building, 32),


    barrack(Category.building, 21),
    range(Category.building, 22),
    library(Category.building, 23),
    stable(Category.building, 24),
    magic_temple(Category.building, 25),
    mech_lab(Category.building, 26),

    smithy(Category.building, 27),
    shooting(Category.building, 28),
    magic(Category.building, 29),
    tech_lab(Category.building, 30),

    pet_house(Category.building, 33),

    magic_forest(Category.building, 34),

    black_hall(Category.building, 35),

    magic_tower(Category.building, 36),

    /**
     * Trees through allidock occupy ids 40 to 72, all inside the 40-to-79 band that isTreeTerrain
     * accepts.
     */
    tree(Category.building, 40),
    tree1(Category.building, 41),
    tree2(Category.building, 42),
    tree3(Category.building, 43),
    tree4(Category.building, 44),
    tree5(Category.building, 45),
    tree6(Category.building, 46),
    tree7(Category.building, 47),
    tree8(Category.building, 48),
    tree9(Category.building, 49),

    brick1(Category.building, 50),
    brick2(Category.building, 51),
    brick3(Category.building, 52),
    brick4(Category.building, 53),
    brick5(Category.building, 54),
    brick6(Category.building, 55),
    brick7(Category.building, 56),
    brick8(Category.building, 57),
    brick9(Category.building, 58),
    brick10(Category.building, 59),
    brick11(Category.building, 60),
    brick12(Category.building, 61),
    brick13(Category.building, 62),
    brick14(Category.building, 63),
    brick15(Category.building, 64),

    miracle0(Category.building, 65),
    miracle1(Category.building, 66),
    miracle2(Category.building, 67),
    miracle3(Category.building, 68),
    miracle4(Category.building, 69),

    ship(Category.building, 70),

    adventure(Category.building, 71), //冒险
    allidock(Category.building, 72),

    /**
     * gold at 80 is the exclusive upper bound used by isTreeTerrain, so a building id of 80 or
     * more would not count as tree terrain.
     */
    gold(Category.resource, 80),
    crystal(Category.resource, 81),
    mojo(Category.resource, 82),
    p(Category.resource, 83),
    xp(Category.resource, 84),
    hero_xp(Category.resource, 85),

    equip(Category.unknown, 86),
    stone(Category.resource, 87),

    time(Category.unknown, 88),

    reputation(Category.resource, 89),

    coupon(Category.resource, 90),
    @Deprecated
    m_stone(Category.resource, 91),
    @Deprecated
    m_crystal(Category.resource, 92),
    @Deprecated
    honor(Category.resource, 93),
    @Deprecated
    ap(Category.resource, 94),
    bone(Category.resource, 95),


    /**
     * Base soldiers sit at 100-112 and 190-193, and each upgraded form is exactly 100 higher,
     * which getUpgraded and getBase rely on.
     */
    footman(Category.soldier, 100),
    troll(Category.soldier, 101),
    archer(Category.soldier, 102),
    knight(Category.soldier, 103),
    wolf_rider(Category.soldier, 104),
    robot(Category.soldier, 105),
    priest(Category.soldier, 106),
    shaman(Category.soldier, 107),
    prophet(Category.soldier, 108),
    archangel(Category.soldier, 109),
    /**
     * zombshoter has a soldier-style id but the monster category, so soldiersByTier skips it and
     * no upgraded form exists at 210.
     */
    zombshoter(Category.monster, 110), //丧尸
    ninja(Category.soldier, 111),
    glaivethrower(Category.soldier, 112),
    orc_gun(Category.soldier, 190),
    orc_dragon(Category.soldier, 191),
    skull(Category.soldier, 192),
    ghost(Category.soldier, 193),

    /**
     * isUpgradedSoldier tests the id bands footman2..glaivethrower2 (200-212) and orc_gun2..ghost2
     * (290-293), so a new upgraded soldier must fall inside one of them.
     */
    footman2(Category.soldier, 200),
    troll2(Category.soldier, 201),
    archer2(Category.soldier, 202),
    knight2(Category.soldier, 203),
    wolf_rider2(Category.soldier, 204),
    robot2(Category.soldier, 205),
    priest2(Category.soldier, 206),
    shaman2(Category.soldier, 207),
    prophet2(Category.soldier, 208),
    archangel2(Category.soldier, 209),

    ninja2(Category.soldier, 211),
    glaivethrower2(Category.soldier, 212),
    orc_gun2(Category.soldier, 290),
    orc_dragon2(Category.soldier, 291),
    skull2(Category.soldier, 292),
    ghost2(Category.soldier, 293),

    tub(Category.block, 113),
    rock(Category.block, 114),

    thief(Category.monster, 115),
    thiefrider(Category.monster, 116),
    wolf(Category.monster, 117),
    gun(Category.monster, 118),
    fish(Category.monster, 119),
    monkey(Category.monster, 120),
    dorck(Category.monster, 121),
    rockman(Category.monster, 122),
    darkrider(Category.monster, 123),
    blackdorck(Category.monster, 124),
    medusa(Category.monster, 125),
    muscleman(Category.monster, 126),
    mummy(Category.monster, 127),
    deadarch(Category.monster, 128),
    mummydog(Category.monster, 129),
    captain(Category.monster, 130),

    civilian(Category.block, 131),
    civilian2(Category.block, 132),
    frozentrap(Category.trap, 133),
    poisiontrap(Category.trap, 134),
    weaktrap(Category.trap, 135),
    firetrap(Category.trap, 136),

    oiltank(Category.block, 137),
    dololo(Category.monster, 138),
    fire_gui(Category.monster, 139),
    fire_gaint(Category.monster, 140),
    fire_dragon(Category.monster, 141),

    /**
     * Hero constants use ids 150-152, which lie outside isHeroIdRange (1000-1299); getHeroType
     * maps the larger ids back to these constants.
     */
    hero_orc(Category.hero, 150),
    hero_sparta(Category.hero, 151),
    hero_witch(Category.hero, 152),

    pet_orc_1(Category.pet, 160),
    pet_sparta_1(Category.pet, 161),
    pet_witch_1(Category.pet, 162),

    bomb(Category.unknown, 179),
    armywall(Category.unknown, 180),
    npc_enemy(Category.unknown, 181),
    npc_friend(Category.unknown, 182),
    npc_world(Category.unknown, 183),

    bless_1(Category.unknown, 250),

    /**
     * Tech ids run without gaps from 800 to 872, and firstTechId and techIdCount assume tech_miss
     * through tech_magicattackspeed form one contiguous block.
     */
    tech_gold(Category.tech, 800),
    tech_crystal(Category.tech, 801),
    tech_recruit(Category.tech, 802),
    tech_miss(Category.tech, 803),
    tech_hp(Category.tech, 804),
    tech_move(Category.tech, 805),
    tech_attackspeed(Category.tech, 806),
    tech_normalattack(Category.tech, 807),
    tech_stingattack(Category.tech, 808),
    tech_magicattack(Category.tech, 809),
    tech_wallhp(Category.tech, 810),
    tech_critical(Category.tech, 811),
    tech_faint(Category.tech, 812),
    tech_resist(Category.tech, 813),
    tech_shoot(Category.tech, 814),
    tech_herohp(Category.tech, 815),
    tech_heroresistspell(Category.tech, 816),
    tech_resistspell(Category.tech, 817),
    tech_heromiss(Category.tech, 818),
    tech_heroshoots(Category.tech, 819),
    tech_heromove(Category.tech, 820),
    tech_herocritical(Category.tech, 821),
    tech_herospell(Category.tech, 822),
    tech_herotenacity(Category.tech, 823),
    tech_herofirm(Category.tech, 824),

    tech_heroreal(Category.tech, 825),
    tech_normalshoot(Category.tech, 826),
    tech_stingshoot(Category.tech, 827),
    tech_magicshoot(Category.tech, 828),
    tech_normalcritical(Category.tech, 829),
    tech_stingcritical(Category.tech, 830),
    tech_magiccritical(Category.tech, 831),
    tech_normalfaint(Category.tech, 832),
    tech_stingfaint(Category.tech, 833),
    tech_magicfaint(Category.tech, 834),
    tech_nonehp(Category.tech, 835),
    tech_lighthp(Category.tech, 836),
    tech_heavyhp(Category.tech, 837),
    tech_nonemiss(Category.tech, 838),
    tech_lightmiss(Category.tech, 839),
    tech_heavymiss(Category.tech, 840),

    tech_noneresist(Category.tech, 841),
    tech_lightresist(Category.tech, 842),
    tech_heavyresist(Category.tech, 843),
    tech_nonemove(Category.tech, 844),
    tech_lightmove(Category.tech, 845),
    tech_heavymove(Category.tech, 846),
    tech_noneresistspell(Category.tech, 847),
    tech_lightresistspell(Category.tech, 848),
    tech_heavyresistspell(Category.tech, 849),
    tech_heroattack(Category.tech, 850),

    tech_herocd(Category.tech, 851),
    tech_heroviolence(Category.tech, 852),
    tech_block(Category.tech, 853),
    tech_heroArmor(Category.tech, 854),
    tech_heroAutohp(Category.tech, 855),
    tech_heroAttackToHp(Category.tech, 856),
    tech_heroAttackSpeed(Category.tech, 857),
    tech_real(Category.tech, 858),
    tech_violence(Category.tech, 859),

    tech_walldamage(Category.tech, 860),
    tech_noneblock(Category.tech, 861),
    tech_lightblock(Category.tech, 862),
    tech_heavyblock(Category.tech, 863),

    tech_normalreal(Category.tech, 864),
    tech_stingreal(Category.tech, 865),
    tech_magicreal(Category.tech, 866),
    tech_normalviolence(Category.tech, 867),
    tech_stingviolence(Category.tech, 868),
    tech_magicviolence(Category.tech, 869),
    tech_normalattackspeed(Category.tech, 870),
    tech_stingattackspeed(Category.tech, 871),
    tech_magicattackspeed(Category.tech, 872),

    tech_adv_power(Category.advtech, 901),
    tech_adv_attack(Category.advtech, 902),
    tech_adv_accurate(Category.advtech, 903),
    tech_adv_strength(Category.advtech, 904),
    tech_adv_speed(Category.advtech, 905),
    tech_adv_agile(Category.advtech, 906),
    tech_adv_defence(Category.advtech, 907),



    /**
     * Prop ids start at 22000, the lower bound of isPropId; chests occupy 22070-22077, the band
     * that isChestId tests.
     */
    PropNoWar(Category.prop, 22000),
    PropNoWars(Category.prop, 22001),
    PropGoldAdd(Category.prop, 22010),
    PropCrystalAdd(Category.prop, 22020),
    PropTimeFunnel(Category.prop, 22030),
    PropDoubleExp(Category.prop, 22040),
    PropHorn(Category.prop, 22050),
    PropDetect(Category.prop, 22060),

    PropCopperChest(Category.prop, 22070),
    PropSilverChest(Category.prop, 22071),
    PropGoldChest(Category.prop, 22072),
    PropDiamondChest(Category.prop, 22073),
    Chest_WithKey1(Category.prop, 22074),
    XpSmallChest(Category.prop, 22075),
    XpBigChest(Category.prop, 22076),
    ChipChest(Category.prop, 22077),

    PropHeroItem1(Category.prop, 22080),
    PropHeroItem2(Category.prop, 22081),
    PropHeroItem3(Category.prop, 22082),
    PropHeroItem4(Category.prop, 22083),
    PropHeroItem5(Category.prop, 22084),
    PropHeroItem6(Category.prop, 22085),
    PropHeroItem7(Category.prop, 22086),

    PropVIPCard1(Category.prop, 22090),
    PropVIPCard2(Category.prop, 22091),
    PropVIPCard3(Category.prop, 22092),

    PropCamelBerry(Category.prop, 22100),
    PropCamelCoin(Category.prop, 22101),
    PropCamelKey(Category.prop, 22102),
    PropRunePatch(Category.prop, 22103),

    PropAlliCoin(Category.prop, 23000),
    PropGambleChip(Category.prop, 23001),

    SeaSoulStone(Category.prop, 22173), //海岛解魂石

    //礼包
    NewComerGiftPackage(Category.operation, 24500),
    PaymentGiftPackage(Category.operation, 24501),

    LoginGiftPackage(Category.operation, 24502),
    LevelUPGiftPackage(Category.operation, 24503),
    RecommendationGiftPackage(Category.operation, 24504),
    CandidateGiftPackage(Category.operation, 24505),

    ChampionGiftPackage(Category.operation, 24506),
    PaymentReturnGiftPackage(Category.operation, 24507),
    LotteryGiftPackage(Category.operation, 24508),
    ExchangeGiftPackage(Category.operation, 24509),
    ActivityRandomGiftPackage(Category.operation, 24510),
    NewComerPromoGiftPackage(Category.operation, 24511),
    NewPromotionPackage(Category.operation, 24512),
    MojoUseGiftPackage(Category.operation, 24513),
    DoubleRewardGiftPackage(Category.operation, 24514),
    RealTimeRanking(Category.operation, 24515),
    MultiExchangeGiftPackage(Category.operation, 24516),
    GlobalEventBroadcast(Category.operation, 24517),
    OnlineActivityReserved2(Category.operation, 24518),
    OnlineActivityReserved3(Category.operation, 24519),
    OnlineActivityLuckyDraw(Category.operation, 24520),
    SeawarGiftPackage(Category.operation, 24521),
    CheckinGiftPackage(Category.operation, 24522),
    PayReturnEquipPackage(Category.operation, 24523),
    PlayerReturnActivity(Category.operation, 24524),
    OnlineActivityReserved5(Category.operation, 24525),
    OnlineActivityReserved6(Category.operation, 24526),
    OnlineActivityReserved7(Category.operation, 24527),
    OnlineActivityReserved8(Category.operation, 24528),
    OnlineActivityReserved9(Category.operation, 24529),

    GambleHeroGiftPackage(Category.operation, 24550),

    FantasyGiftPackage(Category.operation, 24560),

    ChannelGiftPackage(Category.operation, 24570),

    GroupWarScoreRankingGiftPackage(Category.operation, 24571),

    /**
     * isGiftPackageId accepts every int from NewComerGiftPackage (24500) through this constant
     * (24600), including gaps such as 24540 that have no constant.
     */
    PromotionPackage(Category.operation, 24600),


    Rune1(Category.rune, 40001),
    Rune2(Category.rune, 40002),
    Rune3(Category.rune, 40003),
    Rune4(Category.rune, 40004),

    ship1(Category.unknown, 50001),
    ship2(Category.unknown, 50002),
    ship3(Category.unknown, 50003),

    @Deprecated
    mineShip(Category.unknown, 50100),
    bossShip(Category.unknown, 50101),
    protShip(Category.unknown, 50102),


    /**
     * Static fields below are initialised after all constants exist, in textual order, so they may
     * call getId on any constant.
     */
    ;

    public static int gearSlotCount = 5;
    public static int decorateSlotCount = 2;
    /**
     * Computed once during class initialisation from the values above it; changing gearSlotCount or
     * decorateSlotCount later does not update equipSlotCount, which stays 8.
     */
    public static int equipSlotCount = gearSlotCount + decorateSlotCount + 1;

    public static int skillSlotCount = 3;

    /**
     * tech_miss is 803, so the count starts at 803 and leaves out tech_gold, tech_crystal and
     * tech_recruit (800-802).
     */
    public static int firstTechId = tech_miss.getId();
    /**
     * 872 - 803 + 1 gives 70, computed once at class load.
     */
    public static int techIdCount = tech_magicattackspeed.getId() - firstTechId + 1;

    /**
     * Filled only by the static block below, with boxed ids as keys.
     */
    private static final HashMap typeById = new HashMap();

    /**
     * Maps each Category to a mutable ArrayList of its constants in declaration order; a category
     * with no constant gets no entry.
     */
    private static final HashMap typesByCategory = new HashMap();

    static {
        // This block must stay below the two map declarations, because static initialisers run in
        // textual order and the maps would still be null here otherwise. If two constants shared
        // an id, the later one would replace the earlier in typeById.
        for (GlobalType type : values()) {
            typeById.put(type.getId(), type);
            Category category = type.getCategory();
            // A list is created the first time a category is seen and then reused, so each list
            // keeps declaration order.
            ArrayList arrayList = (ArrayList) typesByCategory.get(category);
            if (arrayList == null) {
                arrayList = new ArrayList();
                typesByCategory.put(category, arrayList);
            }
            arrayList.add(type);
        }
    }

    /**
     * For 500-534 this gives the row in a grid seven wide, e.g. 512 -> 12 / 7 = 1; from 535 it
     * gives the position inside a group of five, e.g. 547 -> 12 % 5 = 2. Ids below 500 are not
     * rejected: integer division truncates toward zero, so 495 gives 0.
     */
    public static int getSubIndex(int id) {
        if (id <= 534) {
            return (id - 500) / 7;
        } else {
            return (id - 535) % 5;
        }
    }

    /**
     * isSpecialFlagId compares against the literals 490, 493 and 496 rather than these fields, so
     * reassigning a field does not change its result.
     */
    public static int specialIdA = 490;
    public static int specialIdB = 493;
    public static int specialIdC = 496;

    private final Category category;
    private final int id;

    private GlobalType(Category category, int id) {
        this.category = category;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isBuilding() {
        return category.equals(Category.building);
    }

    public boolean isResource() {
        return category.equals(Category.resource);
    }

    public boolean isSoldier() {
        return category.equals(Category.soldier);
    }

    public boolean isTrap() {
        return category.equals(Category.trap);
    }

    public boolean isBlock() {
        return category.equals(Category.block);
    }

    public boolean isTech() {
        return category.equals(Category.tech);
    }

    public boolean isMonster() {
        return category.equals(Category.monster);
    }

    public boolean isAdvTech() {
        return category.equals(Category.advtech);
    }

    public boolean isUpgradedSoldier() {
        return (id >= GlobalType.footman2.id && id <= GlobalType.glaivethrower2.id) ||
                (id >= GlobalType.orc_gun2.id && id <= GlobalType.ghost2.id);
    }

    /**
     * No category check is made. An upgraded soldier returns itself, and any other constant looks
     * up id + 100, e.g. ninja 111 -> ninja2 211, while zombshoter 110 gives null because 210 has
     * no constant.
     */
    public GlobalType getUpgraded() {
        return isUpgradedSoldier() ? this : fromId(id + 100);
    }

    /**
     * Inverse of getUpgraded for upgraded soldiers, e.g. ghost2 293 -> ghost 193; every other
     * constant returns itself.
     */
    public GlobalType getBase() {
        return isUpgradedSoldier() ? fromId(id - 100) : this;
    }

    /**
     * Only the eight listed buildings count; every other constant returns false.
     */
    public boolean isProductionBuilding() {
        switch (this) {
            case barrack:
            case range:
            case library:
            case stable:
            case magic_temple:
            case mech_lab:
            case magic_forest:
            case black_hall:
                return true;
            default:
                return false;
        }
    }

    public boolean isResearchBuilding() {
        switch (this) {
            case smithy:
            case shooting:
            case magic:
            case tech_lab:
                return true;
            default:
                return false;
        }
    }

    /**
     * Accepts 40 through 79, so besides tree..tree9 it also covers the bricks, miracles, ship,
     * adventure and allidock (50-72).
     */
    public boolean isTreeTerrain() {
        return tree.getId() <= id && id < gold.getId();
    }

    public boolean isHero() {
        return category.equals(Category.hero);
    }

    /**
     * True only for tech_gold, tech_crystal and tech_recruit (800-802) and for tech_wallhp (810).
     */
    public boolean isTechUpgrade() {
        return (id >= tech_gold.id && id <= tech_recruit.id) || id == tech_wallhp.id;
    }

    /**
     * Every type other than the two listed heroes, hero_orc included, costs the default 1000.
     */
    public static int getBaseCost(GlobalType type) {
        int cost = 1000;
        switch (type) {
            case hero_sparta:
                cost = 1100;
                break;
            case hero_witch:
                cost = 1200;
                break;
            default:
                break;
        }
        return cost;
    }

    /**
     * Returns null for an id with no constant, such as 9 or 210, so callers that switch on the
     * result need a registered id.
     */
    public static GlobalType fromId(int id) {
        return (GlobalType) typeById.get(id);
    }

    /**
     * Returns a new array in declaration order, or null rather than an empty array when no
     * constant has the category, as for skill, decoration, equip and mojoPack.
     */
    public static GlobalType[] typesOfCategory(Category type) {
        GlobalType[] result = null;
        Collection items = ((ArrayList) typesByCategory.get(type));
        if (items != null && !items.isEmpty()) {
            result = new GlobalType[items.size()];
            items.toArray(result);
        }
        return result;
    }

    /**
     * Splits the soldier-category list by isUpgradedSoldier, so zombshoter, a monster, never
     * appears. With the constants above, each tier holds 16 entries.
     */
    private static GlobalType[] soldiersByTier(boolean upgraded) {
        Collection items = ((ArrayList) typesByCategory.get(Category.soldier));
        ArrayList<GlobalType> list = new ArrayList();
        for (Object object : items) {
            GlobalType type = (GlobalType) object;
            if (upgraded == type.isUpgradedSoldier()) {
                list.add(type);
            }
        }
        GlobalType[] result = new GlobalType[list.size()];
        list.toArray(result);
        return result;
    }

    /**
     * Inclusive bounds; bless_1 at 250 is the only constant in this band.
     */
    public static boolean isBlessRange(int id) {
        return id >= 250 && id <= 299;
    }

    /**
     * These range tests work on raw ids and never consult typeById: heroes are 1000-1299, pets
     * 300-399, skills 400-499 and map objects 500-599, all with exclusive upper bounds.
     */
    public static boolean isHeroIdRange(int id) {
        return id >= 1000 && id < 1300;
    }

    public static boolean isPetIdRange(int id) {
        return id >= 300 && id < 400;
    }

    public static boolean isMapObjectRange(int id) {
        return id >= 500 && id < 600;
    }

    public static boolean isSkillIdRange(int id) {
        return id >= 400 && id < 500;
    }

    /**
     * Keeps the last two decimal digits, e.g. 1234 -> 34, while floorToHundred gives the
     * complementary 1200.
     */
    public static int getSubId(int id) {
        return id % 100;
    }

    public static boolean isSpecialFlagId(int id) {
        return id == 490 || id == 493 || id == 496;
    }

    // race skills and bless items sit in fixed slots: no sell, fix or charge actions
    public static boolean isInactiveType(int id) {
        return isSpecialFlagId(id) || isBlessRange(id);
    }

    /**
     * True for 300-399 or 1000-1299.
     */
    public static boolean isUnitOrPetId(int id) {
        return isHeroIdRange(id) || isPetIdRange(id);
    }

    /**
     * Union of the pet, map-object and hero ranges: 300-399, 500-599 and 1000-1299.
     */
    public static boolean isNonSoldierUnitId(int id) {
        return isHeroIdRange(id) || isPetIdRange(id) || isMapObjectRange(id);
    }

    /**
     * Adding skills makes the accepted ids 300-599 and 1000-1299.
     */
    public static boolean isBattleEntityId(int id) {
        return isNonSoldierUnitId(id) || isSkillIdRange(id);
    }

    /**
     * The id must have a constant, because switching on the null that fromId returns throws
     * NullPointerException. Only the six listed kinds return true; other monsters such as thief or
     * mummy return false.
     */
    public static boolean isMonsterType(int id) {
        GlobalType type = GlobalType.fromId(id);
        switch (type) {
            case dorck:
            case rockman:
            case muscleman:
            case darkrider:
            case blackdorck:
            case medusa:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Maps each hundred of the hero id range to a hero kind, e.g. 1150 -> hero_sparta; anything
     * outside 1000-1299 gives null.
     */
    public static GlobalType getHeroType(int id) {
        GlobalType result = null;
        if (id >= 1000 && id < 1100) {
            result = GlobalType.hero_orc;
        } else if (id >= 1100 && id < 1200) {
            result = GlobalType.hero_sparta;
        } else if (id >= 1200 && id < 1300) {
            result = GlobalType.hero_witch;
        }
        return result;
    }

    /**
     * Inclusive 10000-30000, a wider band than isPropId, which covers 22000-23999.
     */
    public static boolean isPropRange(int id) {
        return id >= 10000 && id <= 30000;
    }

    public static boolean isEarlyPropRange(int id) {
        return id >= 10000 && id <= 12000;
    }

    /**
     * The exclusive upper bound stops just below PropNoWar at 22000, so none of the constants
     * above falls in this band.
     */
    public static boolean isSpecialPropRange(int id) {
        return id >= 20000 && id < 22000;
    }

    /**
     * Integer division truncates toward zero, e.g. 1234 -> 1200 and -150 -> -100.
     */
    public static int floorToHundred(int id) {
        return id / 100 * 100;
    }

    /**
     * Returns a boxed 400, the lower bound of isSkillIdRange.
     */
    public static Integer defaultHundredId() {
        return 400;
    }

    public static boolean isGiftPackageId(int id) {
        return id >= NewComerGiftPackage.getId() && id <= PromotionPackage.getId();
    }

    /**
     * Covers 22000-23999, which takes in PropAlliCoin and PropGambleChip at 23000-23001 but none
     * of the gift packages from 24500.
     */
    public static boolean isPropId(int id) {
        return id >= PropNoWar.id && id < 24000;
    }

    /**
     * Inclusive band 22070-22077, PropCopperChest through ChipChest.
     */
    public static boolean isChestId(int id) {
        return id >= PropCopperChest.getId() && id <= ChipChest.getId();
    }

    /**
     * Soldiers come first, then monsters, each in declaration order, with zombshoter among the
     * monsters. Both map entries exist because the constants above include both categories; for a
     * category with no constant, addAll would receive null.
     */
    public static GlobalType[] soldiersAndMonsters() {
        ArrayList<GlobalType> list = new ArrayList();
        list.addAll((Collection) typesByCategory.get(Category.soldier));
        list.addAll((Collection) typesByCategory.get(Category.monster));

        GlobalType[] result = new GlobalType[list.size()];
        list.toArray(result);
        return result;
    }

    /**
     * Unlike isMonsterType, this tolerates unknown ids, returning false when fromId gives null.
     */
    public static boolean isBuildingId(int id) {
        GlobalType type = fromId(id);
        return type != null ? type.isBuilding() : false;
    }

    public static GlobalType[] baseSoldiers() {
        return soldiersByTier(false);
    }

    /**
     * True for exactly five ids: 22000, 22001, 22050, 22060 and 23000.
     */
    public static boolean isUsableProp(int id) {
        return isPropId(id) && (id == PropNoWar.getId() || id == PropNoWars.getId() || id == PropDetect.getId() || id == PropAlliCoin.getId() || id == PropHorn.getId());
    }

    public static GlobalType[] upgradedSoldiers() {
        return soldiersByTier(true);
    }

    /**
     * Looks the id up in GameConfig's ability levels. An id with no entry gives false; otherwise
     * the result is true for state 7, 10 or 15.
     */
    public static boolean isConfigKindA(int id) {
        boolean result = false;
        AbilityLevel config = GameConfig.INSTANCE.getAbilityLevel(id);
        if (config != null) {
            int state = config.getState();
            result = state == 7 || state == 10 || state == 15;
        }
        return result;
    }

    /**
     * Same lookup as isConfigKindA, but only state 13 counts.
     */
    public static boolean isConfigKindB(int id) {
        boolean result = false;
        AbilityLevel config = GameConfig.INSTANCE.getAbilityLevel(id);
        if (config != null) {
            int state = config.getState();
            result = state == 13;
        }
        return result;
    }

    // 是否特殊道具ID范围
    public static boolean isSpecialPropId(int id) {
        // Inclusive 22201-22211; no constant above has an id in this band.
        return id >= 22201 && id <= 22211;
    }

    // 500-534: first-row slot of the same column (rows of 7); from 535: first slot of its group of 5
    public static int getMapSlot(int id) {
        // Pairs with getSubIndex: 512 maps to slot 505 with row 1, and 547 maps to slot 545 with
        // index 2.
        if (id <= 534) {
            return (id - 500) % 7 + 500;
        } else {
            return (id - 535) / 5 * 5 + 535;
        }
    }
}
