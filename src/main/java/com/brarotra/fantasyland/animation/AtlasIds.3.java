package com.brarotra.fantasyland.animation;

/**
 * Holds only int constants that serve as ids. Java copies static final int values into every class
 * that reads them when that class is compiled, so changing a value here has no effect on other
 * classes until they are recompiled too.
 */
public final class AtlasIds
{
    /**
     * Id values are not in name order and are not evenly spaced. Code must not reach one id by
     * adding an offset to another. For example, alcohol1 is 2131166066 but alcohol2 is 2131166089,
     * 23 higher.
     */
    public static final int altas13_prod_MiddleautumnFestival2 = 2131166193;
    public static final int altas13_prod_MiddleautumnFestival3 = 2131166196;
    public static final int altas13_prod_MiddleautumnFestival4 = 2131166197;
    public static final int altas13_prod_alcohol1 = 2131166066;
    public static final int altas13_prod_alcohol2 = 2131166089;
    public static final int altas13_prod_alcohol3 = 2131166090;
    public static final int altas13_prod_alcohol4 = 2131166087;
    public static final int altas13_prod_alcohol5 = 2131166088;
    public static final int altas13_prod_camebadge1 = 2131166091;
    public static final int altas13_prod_camebadge2 = 2131166094;
    public static final int altas13_prod_camebadge3 = 2131166095;
    public static final int altas13_prod_chineseknot = 2131166133;
    public static final int altas13_prod_eastercandy1 = 2131166201;
    public static final int altas13_prod_eastercandy2 = 2131166198;
    public static final int altas13_prod_eastercandy3 = 2131166199;
    public static final int altas13_prod_easteregg1 = 2131166206;
    public static final int altas13_prod_easteregg2 = 2131166203;
    public static final int altas13_prod_firecrackers = 2131166204;
    /**
     * Numbered names do not always start at 1 or run without gaps. Only the suffixes declared here
     * exist, for example foolsday1 with no foolsday2.
     */
    public static final int altas13_prod_foolsday1 = 2131166191;
    public static final int altas13_prod_gingerman = 2131166192;
    public static final int altas13_prod_glim = 2131166189;
    public static final int altas13_prod_motherday1 = 2131166194;
    public static final int altas13_prod_motherday2 = 2131166195;
    /**
     * Names sort as text, so other10 to other13 come before other2. The numbers themselves do not
     * follow the suffix either, for example other1 is 2131166170 and other2 is 2131166147.
     */
    public static final int altas13_prod_other1 = 2131166170;
    public static final int altas13_prod_other10 = 2131166145;
    public static final int altas13_prod_other11 = 2131166146;
    public static final int altas13_prod_other12 = 2131166143;
    public static final int altas13_prod_other13 = 2131166144;
    public static final int altas13_prod_other2 = 2131166147;
    public static final int altas13_prod_other3 = 2131166150;
    public static final int altas13_prod_other4 = 2131166151;
    public static final int altas13_prod_other5 = 2131166148;
    public static final int altas13_prod_other6 = 2131166149;
    public static final int altas13_prod_other7 = 2131166136;
    public static final int altas13_prod_other8 = 2131166137;
    public static final int altas13_prod_other9 = 2131166134;
    public static final int altas13_prod_pumpkin1 = 2131166135;
    public static final int altas13_prod_pumpkin2 = 2131166138;
    public static final int altas13_prod_turkey1 = 2131166141;
    public static final int altas13_prod_wordfu = 2131166142;
    public static final int altas13_prop_addcrystal = 2131166139;
    public static final int altas13_prop_alicard = 2131166140;
    public static final int altas13_prop_dbexp = 2131166163;
    public static final int altas13_prop_detect = 2131166164;
    public static final int altas13_prop_dust = 2131166161;
    public static final int altas13_prop_goldadd = 2131166162;
    public static final int altas13_prop_horn = 2131166165;
    public static final int altas13_prop_magic_wt = 2131166168;
    public static final int altas13_prop_nowar = 2131166169;
    public static final int altas13_prop_nowars = 2131166166;
    public static final int altas13_prop_time = 2131166167;
    public static final int altas13_prop_trade1 = 2131166154;
    public static final int altas13_prop_trade10_1 = 2131166155;
    public static final int altas13_prop_trade10_2 = 2131166152;
    public static final int altas13_prop_trade10_3 = 2131166153;
    public static final int altas13_prop_trade10_4 = 2131166156;
    public static final int altas13_prop_trade10_5 = 2131166159;
    public static final int altas13_prop_trade10_6 = 2131166160;
    public static final int altas13_prop_trade11_1 = 2131166157;
    public static final int altas13_prop_trade11_2 = 2131166158;
    /**
     * Ids inside one numbered group can jump across ranges. trade11_2 is 2131166158 and trade11_3
     * is 2131165961, which is 197 lower. A group is held together only by its name prefix, never
     * by a range of values.
     */
    public static final int altas13_prop_trade11_3 = 2131165961;
    public static final int altas13_prop_trade11_4 = 2131165962;
    public static final int altas13_prop_trade11_5 = 2131165959;
    public static final int altas13_prop_trade11_6 = 2131165960;
    public static final int altas13_prop_trade12_1 = 2131165963;
    public static final int altas13_prop_trade12_2 = 2131165966;
    public static final int altas13_prop_trade12_3 = 2131165967;
    public static final int altas13_prop_trade12_4 = 2131165964;
    public static final int altas13_prop_trade12_5 = 2131165965;
    public static final int altas13_prop_trade12_6 = 2131165952;
    public static final int altas13_prop_trade13_1 = 2131165953;
    public static final int altas13_prop_trade13_2 = 2131165950;
    public static final int altas13_prop_trade14_1 = 2131165951;
    public static final int altas13_prop_trade14_2 = 2131165954;
    public static final int altas13_prop_trade14_3 = 2131165957;
    public static final int altas13_prop_trade14_4 = 2131165958;
    public static final int altas13_prop_trade15_1 = 2131165955;
    public static final int altas13_prop_trade15_2 = 2131165956;
    public static final int altas13_prop_trade15_3 = 2131165979;
    public static final int altas13_prop_trade15_4 = 2131165980;
    public static final int altas13_prop_trade16_1 = 2131165977;
    public static final int altas13_prop_trade16_2 = 2131165978;
    public static final int altas13_prop_trade16_3 = 2131165981;
    public static final int altas13_prop_trade16_4 = 2131165984;
    public static final int altas13_prop_trade17_1 = 2131165985;
    public static final int altas13_prop_trade17_2 = 2131165982;
    public static final int altas13_prop_trade17_3 = 2131165983;
    public static final int altas13_prop_trade17_4 = 2131165970;
    public static final int altas13_prop_trade18_1 = 2131165971;
    public static final int altas13_prop_trade18_2 = 2131165968;
    public static final int altas13_prop_trade19_1 = 2131165969;
    /**
     * trade2 and the trade2_1 to trade2_5 series are separate constants with different values. The
     * same applies to trade3 and trade3_1 to trade3_6.
     */
    public static final int altas13_prop_trade2 = 2131165972;
    public static final int altas13_prop_trade20_1 = 2131165975;
    public static final int altas13_prop_trade21_1 = 2131165976;
    public static final int altas13_prop_trade21_10 = 2131165973;
    public static final int altas13_prop_trade21_11 = 2131165974;
    public static final int altas13_prop_trade21_12 = 2131165949;
    public static final int altas13_prop_trade21_13 = 2131165924;
    public static final int altas13_prop_trade21_14 = 2131165925;
    public static final int altas13_prop_trade21_15 = 2131165922;
    public static final int altas13_prop_trade21_16 = 2131165923;
    public static final int altas13_prop_trade21_17 = 2131165926;
    public static final int altas13_prop_trade21_18 = 2131165929;
    public static final int altas13_prop_trade21_19 = 2131165930;
    public static final int altas13_prop_trade21_2 = 2131165927;
    public static final int altas13_prop_trade21_20 = 2131165928;
    public static final int altas13_prop_trade21_21 = 2131165915;
    public static final int altas13_prop_trade21_22 = 2131165916;
    public static final int altas13_prop_trade21_23 = 2131165913;
    public static final int altas13_prop_trade21_3 = 2131165914;
    public static final int altas13_prop_trade21_4 = 2131165917;
    public static final int altas13_prop_trade21_5 = 2131165920;
    public static final int altas13_prop_trade21_6 = 2131165921;
    public static final int altas13_prop_trade21_7 = 2131165918;
    public static final int altas13_prop_trade21_8 = 2131165919;
    public static final int altas13_prop_trade21_9 = 2131165942;
    public static final int altas13_prop_trade2_1 = 2131165943;
    public static final int altas13_prop_trade2_2 = 2131165940;
    public static final int altas13_prop_trade2_3 = 2131165941;
    public static final int altas13_prop_trade2_4 = 2131165944;
    public static final int altas13_prop_trade2_5 = 2131165947;
    public static final int altas13_prop_trade3 = 2131165948;
    public static final int altas13_prop_trade3_1 = 2131165945;
    public static final int altas13_prop_trade3_2 = 2131165946;
    public static final int altas13_prop_trade3_3 = 2131165933;
    public static final int altas13_prop_trade3_4 = 2131165934;
    public static final int altas13_prop_trade3_5 = 2131165931;
    public static final int altas13_prop_trade3_6 = 2131165932;
    public static final int altas13_prop_trade4_1 = 2131165935;
    public static final int altas13_prop_trade4_2 = 2131165938;
    public static final int altas13_prop_trade4_3 = 2131165939;
    public static final int altas13_prop_trade4_4 = 2131165936;
    public static final int altas13_prop_trade4_5 = 2131165937;
    public static final int altas13_prop_trade4_6 = 2131165986;
    public static final int altas13_prop_trade5_1 = 2131166035;
    public static final int altas13_prop_trade5_2 = 2131166036;
    public static final int altas13_prop_trade5_3 = 2131166033;
    public static final int altas13_prop_trade5_4 = 2131166034;
    public static final int altas13_prop_trade5_5 = 2131166037;
    public static final int altas13_prop_trade5_6 = 2131166040;
    public static final int altas13_prop_trade6_1 = 2131166041;
    public static final int altas13_prop_trade6_2 = 2131166038;
    public static final int altas13_prop_trade6_3 = 2131166039;
    public static final int altas13_prop_trade6_4 = 2131166026;
    public static final int altas13_prop_trade6_5 = 2131166027;
    public static final int altas13_prop_trade6_6 = 2131166024;
    public static final int altas13_prop_trade7_1 = 2131166025;
    public static final int altas13_prop_trade7_2 = 2131166028;
    public static final int altas13_prop_trade7_3 = 2131166031;
    public static final int altas13_prop_trade7_4 = 2131166032;
    public static final int altas13_prop_trade7_5 = 2131166029;
    public static final int altas13_prop_trade7_6 = 2131166030;
    public static final int altas13_prop_trade8_1 = 2131166053;
    public static final int altas13_prop_trade8_2 = 2131166054;
    public static final int altas13_prop_trade8_3 = 2131166051;
    public static final int altas13_prop_trade8_4 = 2131166052;
    public static final int altas13_prop_trade8_5 = 2131166055;
    public static final int altas13_prop_trade8_6 = 2131166058;
    public static final int altas13_prop_trade9_1 = 2131166059;
    public static final int altas13_prop_trade9_2 = 2131166056;
    public static final int altas13_prop_trade9_3 = 2131166057;
    public static final int altas13_prop_trade9_4 = 2131166044;
    public static final int altas13_prop_trade9_5 = 2131166045;
    public static final int altas13_prop_trade9_6 = 2131166042;
    /**
     * The trailing underscore is part of this name. It sits beside trade_2 to trade_5 with no
     * trade_1, so callers must use the name exactly as written.
     */
    public static final int altas13_prop_trade_ = 2131166043;
    public static final int altas13_prop_trade_2 = 2131166046;
    public static final int altas13_prop_trade_3 = 2131166049;
    public static final int altas13_prop_trade_4 = 2131166050;
    public static final int altas13_prop_trade_5 = 2131166047;
    public static final int altas13_rune_patch = 2131166048;
    public static final int altas13_sea_stone = 2131166023;
    public static final int altas13_skill_barhpitem = 2131165998;
    public static final int altas13_skill_barmagic = 2131165999;
    public static final int altas13_skill_bless = 2131165996;
    public static final int altas13_skill_bolt = 2131165997;
    public static final int altas13_skill_call_archer = 2131166000;
    public static final int altas13_skill_call_footman = 2131166003;
    public static final int altas13_skill_call_troll = 2131166004;
    public static final int altas13_skill_faintbolt = 2131166001;
    public static final int altas13_skill_fireball = 2131166002;
    public static final int altas13_skill_fireballlevel2 = 2131165989;
    public static final int altas13_skill_fireballlevel3 = 2131165990;
    public static final int altas13_skill_firerain = 2131165987;
    public static final int altas13_skill_firerainlevel2 = 2131165988;
    public static final int altas13_skill_firerainlevel3 = 2131165991;
    public static final int altas13_skill_firstaid = 2131165994;
    public static final int altas13_skill_hpforweak = 2131165995;
    public static final int altas13_skill_ice = 2131165992;
    public static final int altas13_skill_orcrage = 2131165993;
    public static final int altas13_skill_orcrage_disable = 2131166016;
    public static final int altas13_skill_shockwave = 2131166017;
    public static final int altas13_skill_shockwavelevel2 = 2131166014;
    public static final int altas13_skill_shockwavelevel3 = 2131166015;
    public static final int altas13_skill_shockwavelevel4 = 2131166018;
    public static final int altas13_skill_spartaheart = 2131166021;
    public static final int altas13_skill_spartaheart_disable = 2131166022;
    public static final int altas13_skill_witchguard = 2131166019;
    public static final int altas13_skill_witchguard_disable = 2131166020;
    public static final int altas13_skill_woodoo = 2131166007;
    public static final int altas13_skill_woodoolevel2 = 2131166008;
    public static final int altas13_skill_woodoolevel3 = 2131166005;
    public static final int altas13_skill_xukong = 2131166006;
    public static final int altas13_vip1 = 2131166009;
    public static final int altas13_vip2 = 2131166012;
    public static final int altas13_vip3 = 2131166013;
    public static final int altas13_xpchest_b = 2131166010;
    public static final int altas13_xpchest_s = 2131166011;
    /**
     * The bare altas14 is its own id, separate from every altas14_ entry below it. altas15 to
     * altas18 follow the same pattern.
     */
    public static final int altas14 = 2131166207;
    public static final int altas14_b0 = 2131166221;
    public static final int altas14_b1 = 2131166223;
    /**
     * b1 and b2 run in reverse value order: b1 is 2131166223 and b2 is 2131166222. A loop that
     * steps through the values would visit them in the wrong order compared with their suffixes.
     */
    public static final int altas14_b2 = 2131166222;
    public static final int altas14_board = 2131166211;
    public static final int altas14_d0 = 2131166225;
    public static final int altas14_d1 = 2131166226;
    public static final int altas14_d2 = 2131166228;
    public static final int altas14_m0 = 2131166229;
    public static final int altas14_m1 = 2131166224;
    public static final int altas14_m2 = 2131166227;
    public static final int altas14_n0 = 2131166232;
    public static final int altas14_n1 = 2131166231;
    public static final int altas14_n2 = 2131166230;
    public static final int altas14_s10 = 2131166213;
    public static final int altas14_s11 = 2131166217;
    public static final int altas14_s12 = 2131166218;
    public static final int altas14_s8 = 2131166212;
    public static final int altas14_s9 = 2131166214;
    /**
     * The seq9_ef1 to seq9_ef7 names look like a sequence, but their values are scattered: ef1 is
     * 2131166220 and ef6 is 2131166208. Any frame order has to come from the names, listed one by
     * one, and not from sorting the values.
     */
    public static final int altas14_seq9_ef1 = 2131166220;
    public static final int altas14_seq9_ef2 = 2131166215;
    public static final int altas14_seq9_ef3 = 2131166219;
    public static final int altas14_seq9_ef4 = 2131166216;
    public static final int altas14_seq9_ef5 = 2131166210;
    public static final int altas14_seq9_ef6 = 2131166208;
    public static final int altas14_seq9_ef7 = 2131166209;
    public static final int altas15 = 2131166233;
    public static final int altas15_bk_bottom1 = 2131166234;
    /**
     * The trailing _9 is part of the declared name for these three ids and of bk_c_9, so callers
     * must use the names exactly as written.
     */
    public static final int altas15_bk_bottom2_9 = 2131166236;
    public static final int altas15_bk_c_9 = 2131166235;
    public static final int altas15_title_bk_9 = 2131166237;
    public static final int altas16 = 2131166238;
    public static final int altas16_tech_adv_accurate = 2131166256;
    public static final int altas16_tech_adv_agile = 2131166257;
    public static final int altas16_tech_adv_attack = 2131166258;
    public static final int altas16_tech_adv_defence = 2131166253;
    public static final int altas16_tech_adv_power = 2131166254;
    public static final int altas16_tech_adv_speed = 2131166255;
    public static final int altas16_tech_adv_strength = 2131166259;
    public static final int altas16_tech_attackspeed = 2131166263;
    public static final int altas16_tech_block = 2131166264;
    public static final int altas16_tech_critical = 2131166265;
    public static final int altas16_tech_crystal = 2131166260;
    public static final int altas16_tech_faint = 2131166261;
    public static final int altas16_tech_gold = 2131166262;
    public static final int altas16_tech_hp = 2131166252;
    public static final int altas16_tech_magicattack = 2131166242;
    public static final int altas16_tech_miss = 2131166243;
    public static final int altas16_tech_move = 2131166244;
    public static final int altas16_tech_normalattack = 2131166239;
    public static final int altas16_tech_real = 2131166240;
    public static final int altas16_tech_recruit = 2131166241;
    public static final int altas16_tech_resist = 2131166245;
    public static final int altas16_tech_resistspell = 2131166249;
    public static final int altas16_tech_shoot = 2131166250;
    public static final int altas16_tech_stingattack = 2131166251;
    public static final int altas16_tech_violence = 2131166246;
    public static final int altas16_tech_walldamage = 2131166247;
    public static final int altas16_tech_wallhp = 2131166248;
    public static final int altas17 = 2131166266;
    public static final int altas17_anchors = 2131166313;
    public static final int altas17_beach_wave2 = 2131166294;
    public static final int altas17_big_cask = 2131166301;
    public static final int altas17_big_coconut = 2131166269;
    public static final int altas17_big_rock = 2131166314;
    public static final int altas17_big_seawave = 2131166308;
    public static final int altas17_bones = 2131166315;
    public static final int altas17_bottle = 2131166341;
    public static final int altas17_box = 2131166328;
    public static final int altas17_coconut = 2131166326;
    public static final int altas17_grass = 2131166321;
    public static final int altas17_hint_arrow = 2131166312;
    public static final int altas17_hint_arrow1 = 2131166289;
    public static final int altas17_hint_dead = 2131166335;
    public static final int altas17_hint_defence = 2131166307;
    public static final int altas17_hint_fight = 2131166333;
    public static final int altas17_hint_normal = 2131166334;
    public static final int altas17_island = 2131166267;
    public static final int altas17_map_wave3 = 2131166324;
    public static final int altas17_map_wavepot1 = 2131166330;
    public static final int altas17_map_wavepot2 = 2131166317;
    public static final int altas17_map_wavepot3 = 2131166302;
    public static final int altas17_map_wreck1_1 = 2131166322;
    public static final int altas17_map_wreck1_2 = 2131166299;
    public static final int altas17_map_wreck2_1 = 2131166280;
    public static final int altas17_map_wreck2_2 = 2131166281;
    public static final int altas17_map_wreckage2 = 2131166305;
    public static final int altas17_map_wreckage3 = 2131166345;
    public static final int altas17_map_wreckage4 = 2131166282;
    public static final int altas17_pathpoint1 = 2131166287;
    public static final int altas17_pathpoint_my = 2131166285;
    public static final int altas17_rock = 2131166338;
    public static final int altas17_roman = 2131166293;
    public static final int altas17_roman2 = 2131166320;
    public static final int altas17_sea = 2131166268;
    public static final int altas17_sea_fight_bomb = 2131166310;
    /**
     * The sheild_0 to sheild_9 ids keep the spelling of their names. Their values are spread out,
     * from 2131166276 for sheild_2 to 2131166350 for sheild_1, so digit lookup needs an explicit
     * table of these names.
     */
    public static final int altas17_sea_sheild_0 = 2131166277;
    public static final int altas17_sea_sheild_1 = 2131166350;
    public static final int altas17_sea_sheild_2 = 2131166276;
    public static final int altas17_sea_sheild_3 = 2131166292;
    public static final int altas17_sea_sheild_4 = 2131166348;
    public static final int altas17_sea_sheild_5 = 2131166291;
    public static final int altas17_sea_sheild_6 = 2131166296;
    public static final int altas17_sea_sheild_7 = 2131166349;
    public static final int altas17_sea_sheild_8 = 2131166278;
    public static final int altas17_sea_sheild_9 = 2131166297;
    public static final int altas17_sea_sheild_blue = 2131166311;
    public static final int altas17_sea_sheild_qm = 2131166295;
    public static final int altas17_sea_sheild_red = 2131166309;
    public static final int altas17_ship = 2131166303;
    public static final int altas17_ship_anchor = 2131166331;
    public static final int altas17_ship_arrow = 2131166346;
    public static final int altas17_ship_arrowdie = 2131166347;
    public static final int altas17_ship_decoration_wing1 = 2131166339;
    public static final int altas17_ship_decoration_wing2 = 2131166340;
    public static final int altas17_ship_decoration_wing3 = 2131166304;
    public static final int altas17_ship_fight = 2131166319;
    public static final int altas17_ship_focus_1 = 2131166329;
    public static final int altas17_ship_focus_2 = 2131166273;
    public static final int altas17_ship_focus_3 = 2131166323;
    public static final int altas17_ship_hand1 = 2131166332;
    public static final int altas17_ship_hand3 = 2131166318;
    public static final int altas17_ship_pop = 2131166298;
    public static final int altas17_ship_resurrection_light1 = 2131166279;
    public static final int altas17_ship_resurrection_light2 = 2131166270;
    public static final int altas17_ship_resurrection_star = 2131166344;
    public static final int altas17_ship_smoke = 2131166284;
    public static final int altas17_starfish = 2131166343;
    public static final int altas17_stone = 2131166271;
    public static final int altas17_thicket = 2131166327;
    public static final int altas17_tiparrow1 = 2131166288;
    public static final int altas17_tiparrow2 = 2131166300;
    public static final int altas17_tree_1 = 2131166336;
    public static final int altas17_tree_2 = 2131166275;
    public static final int altas17_tree_3 = 2131166342;
    public static final int altas17_tree_4 = 2131166337;
    public static final int altas17_tree_5 = 2131166325;
    public static final int altas17_tree_6 = 2131166274;
    public static final int altas17_tree_light = 2131166286;
    public static final int altas17_tree_shadow = 2131166272;
    public static final int altas17_tree_shadow1 = 2131166283;
    public static final int altas17_wood = 2131166316;
    public static final int altas17_zhalan_l = 2131166290;
    public static final int altas17_zhalan_r = 2131166306;
    public static final int altas18 = 2131166351;
    public static final int altas18_building_supply = 2131166415;
    public static final int altas18_building_supply_light = 2131166379;
    public static final int altas18_creeps_po1 = 2131166412;
    public static final int altas18_creeps_point = 2131166407;
    public static final int altas18_creeps_pot = 2131166376;
    public static final int altas18_creeps_vortex = 2131166419;
    public static final int altas18_map_star = 2131166378;
    public static final int altas18_map_wave3 = 2131166408;
    public static final int altas18_map_waveleft = 2131166370;
    public static final int altas18_map_wavepot1 = 2131166460;
    public static final int altas18_map_waveright = 2131166374;
    public static final int altas18_map_whirl = 2131166445;
    public static final int altas18_message = 2131166413;
    public static final int altas18_message_pot = 2131166358;
    public static final int altas18_occpy_light1 = 2131166388;
    public static final int altas18_occpy_light2 = 2131166390;
    public static final int altas18_occpy_light3 = 2131166369;
    public static final int altas18_sea_base_anchor = 2131166360;
}
