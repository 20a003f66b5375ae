package com.brarotra.atlas;

/**
 * Holds integer ids for atlas images, grouped by atlas prefix. Every field is a compile-time
 * constant, so javac copies the value into each class that reads it. After changing a value,
 * recompile every user of the field, or those classes keep the old number.
 */
public final class AtlasIds
{
	/**
	 * The altas15 background pieces are listed before altas15 itself. Their values are not in
	 * declaration order either: bottom2_9 is one above c_9. Never find a neighbour by adding or
	 * subtracting from an id; name the field you need.
	 */
	public final static int altas15_bk_bottom1 = 2131166234;
	public final static int altas15_bk_bottom2_9 = 2131166236;
	public final static int altas15_bk_c_9 = 2131166235;
	public final static int altas15_title_bk_9 = 2131166237;
	
	/**
	 * A group's base id, such as altas14, sits next to its entries numerically but is not a
	 * guaranteed offset for them. The altas14 entries run from 2131166208 to 2131166232, and
	 * altas14 itself is 2131166207.
	 */
	public final static int altas14 = 2131166207;
	public final static int altas14_d0 = 2131166225;
	public final static int altas14_d1 = 2131166226;
	public final static int altas14_d2 = 2131166228;
	public final static int altas14_board = 2131166211;
	/**
	 * The s8 to s12 suffixes do not follow value order either. s9 is 2131166214 and s10 is
	 * 2131166213.
	 */
	public final static int altas14_s8 = 2131166212;
	public final static int altas14_s9 = 2131166214;
	public final static int altas14_s10 = 2131166213;
	/**
	 * The seq9_ef frames are numbered 1 to 7 in their names, but their values are 2131166220, 215,
	 * 219, 216, 210, 208 and 209 (last digits shown). A sequence played by looping over
	 * consecutive ints would show the wrong frames. Callers have to list these fields in order.
	 */
	public final static int altas14_seq9_ef1 = 2131166220;
	public final static int altas14_seq9_ef2 = 2131166215;
	public final static int altas14_seq9_ef3 = 2131166219;
	public final static int altas14_seq9_ef4 = 2131166216;
	public final static int altas14_seq9_ef5 = 2131166210;
	public final static int altas14_seq9_ef6 = 2131166208;
	public final static int altas14_seq9_ef7 = 2131166209;
	public final static int altas14_m1 = 2131166224;
	public final static int altas14_b0 = 2131166221;
	public final static int altas14_b2 = 2131166222;
	public final static int altas14_b1 = 2131166223;
	public final static int altas14_s11 = 2131166217;
	public final static int altas14_s12 = 2131166218;
	public final static int altas14_n1 = 2131166231;
	public final static int altas14_n0 = 2131166232;
	public final static int altas14_n2 = 2131166230;
	public final static int altas14_m0 = 2131166229;
	public final static int altas14_m2 = 2131166227;
	
	public final static int altas15 = 2131166233;
	
	/**
	 * The altas16 tech ids are the one run here that climbs by exactly one per field in
	 * declaration order, from 2131166238 to 2131166265. Nothing in the class enforces that, so do
	 * not rely on it when adding or reordering fields.
	 */
	public final static int altas16 = 2131166238;
	public final static int altas16_tech_normalattack = 2131166239;
	public final static int altas16_tech_real = 2131166240;
	public final static int altas16_tech_recruit = 2131166241;
	public final static int altas16_tech_magicattack = 2131166242;
	public final static int altas16_tech_miss = 2131166243;
	public final static int altas16_tech_move = 2131166244;
	public final static int altas16_tech_resist = 2131166245;
	public final static int altas16_tech_violence = 2131166246;
	public final static int altas16_tech_walldamage = 2131166247;
	public final static int altas16_tech_wallhp = 2131166248;
	public final static int altas16_tech_resistspell = 2131166249;
	public final static int altas16_tech_shoot = 2131166250;
	public final static int altas16_tech_stingattack = 2131166251;
	public final static int altas16_tech_hp = 2131166252;
	
	public final static int altas16_tech_adv_defence = 2131166253;
	public final static int altas16_tech_adv_power = 2131166254;
	public final static int altas16_tech_adv_speed = 2131166255;
	public final static int altas16_tech_adv_accurate = 2131166256;
	public final static int altas16_tech_adv_agile = 2131166257;
	public final static int altas16_tech_adv_attack = 2131166258;
	public final static int altas16_tech_adv_strength = 2131166259;
	
	public final static int altas16_tech_crystal = 2131166260;
	public final static int altas16_tech_faint = 2131166261;
	public final static int altas16_tech_gold = 2131166262;
	
	public final static int altas16_tech_attackspeed = 2131166263;
	public final static int altas16_tech_block = 2131166264;
	public final static int altas16_tech_critical = 2131166265;
	
	/**
	 * The altas17 entries are scattered across 2131166267 to 2131166350. Fields that share a stem,
	 * such as tree_1 to tree_6 or sea_sheild_0 to sea_sheild_9, have unrelated values, so index
	 * them by name, not by arithmetic.
	 */
	public final static int altas17 = 2131166266;
	public final static int altas17_island = 2131166267;
	public final static int altas17_sea = 2131166268;
	public final static int altas17_big_seawave = 2131166308;
	public final static int altas17_box = 2131166328;
	public final static int altas17_roman = 2131166293;
	public final static int altas17_roman2 = 2131166320;
	public final static int altas17_stone = 2131166271;
	public final static int altas17_grass = 2131166321;
	public final static int altas17_thicket = 2131166327;
	public final static int altas17_ship_decoration_wing3 = 2131166304;
	public final static int altas17_tree_light = 2131166286;
	
	public final static int altas17_ship_hand3 = 2131166318;
	public final static int altas17_ship_hand1 = 2131166332;
	public final static int altas17_ship_decoration_wing2 = 2131166340;
	public final static int altas17_ship_decoration_wing1 = 2131166339;
	public final static int altas17_rock = 2131166338;
	public final static int altas17_map_wreckage3 = 2131166345;
	public final static int altas17_ship_resurrection_star = 2131166344;
	public final static int altas17_starfish = 2131166343;
	public final static int altas17_bottle = 2131166341;
	
	public final static int altas17_ship_arrow = 2131166346;
	public final static int altas17_ship_arrowdie = 2131166347;
	/**
	 * The sea_sheild fields are split across several blocks: 1 and 7 here, 0, 2 to 6, 8 and qm
	 * further down, 9 later, and blue and red after that. Check every block when looking for a
	 * given index.
	 */
	public final static int altas17_sea_sheild_1 = 2131166350;
	public final static int altas17_sea_sheild_7 = 2131166349;
	
	public final static int altas17_coconut = 2131166326;
	public final static int altas17_ship_smoke = 2131166284;
	public final static int altas17_hint_arrow = 2131166312;
	public final static int altas17_ship_anchor = 2131166331;
	
	/**
	 * The spelling "sheild" is part of the field names. Renaming a field breaks every reference to
	 * it, so keep names exactly as they are.
	 */
	public final static int altas17_sea_sheild_qm = 2131166295;
	public final static int altas17_sea_sheild_0 = 2131166277;
	public final static int altas17_sea_sheild_2 = 2131166276;
	public final static int altas17_sea_sheild_3 = 2131166292;
	public final static int altas17_sea_sheild_4 = 2131166348;
	public final static int altas17_sea_sheild_5 = 2131166291;
	public final static int altas17_sea_sheild_6 = 2131166296;
	public final static int altas17_sea_sheild_8 = 2131166278;
	
	public final static int altas17_ship_resurrection_light1 = 2131166279;
	public final static int altas17_ship_resurrection_light2 = 2131166270;
	public final static int altas17_map_wreck1_1 = 2131166322;
	public final static int altas17_map_wreck1_2 = 2131166299;
	public final static int altas17_map_wreck2_1 = 2131166280;
	public final static int altas17_map_wreck2_2 = 2131166281;
	public final static int altas17_map_wreckage4 = 2131166282;
	public final static int altas17_map_wave3 = 2131166324;
	public final static int altas17_map_wavepot3 = 2131166302;
	public final static int altas17_map_wavepot2 = 2131166317;
	public final static int altas17_map_wavepot1 = 2131166330;
	public final static int altas17_ship_pop = 2131166298;
	
	public final static int altas17_ship = 2131166303;
	public final static int altas17_ship_focus_3 = 2131166323;
	public final static int altas17_ship_focus_1 = 2131166329;
	public final static int altas17_ship_focus_2 = 2131166273;

	public final static int altas17_sea_fight_bomb = 2131166310;
	
	public final static int altas17_hint_arrow1 = 2131166289;
	public final static int altas17_zhalan_l = 2131166290;
	public final static int altas17_zhalan_r = 2131166306;
	public final static int altas17_hint_defence = 2131166307;
	public final static int altas17_hint_fight = 2131166333;
	public final static int altas17_sea_sheild_9 = 2131166297;
	public final static int altas17_ship_fight = 2131166319;
	public final static int altas17_tiparrow2 = 2131166300;
	public final static int altas17_tiparrow1 = 2131166288;
	public final static int altas17_beach_wave2 = 2131166294;
	public final static int altas17_sea_sheild_blue = 2131166311;
	public final static int altas17_sea_sheild_red = 2131166309;
	public final static int altas17_map_wreckage2 = 2131166305;
	public final static int altas17_pathpoint1 = 2131166287;
	public final static int altas17_pathpoint_my = 2131166285;
	
	public final static int altas17_hint_dead = 2131166335;
	public final static int altas17_hint_normal = 2131166334;
	public final static int altas17_tree_shadow = 2131166272;
	public final static int altas17_tree_shadow1 = 2131166283;
	public final static int altas17_wood = 2131166316;
	public final static int altas17_tree_5 = 2131166325;
	public final static int altas17_tree_6 = 2131166274;
	public final static int altas17_tree_3 = 2131166342;
	public final static int altas17_tree_2 = 2131166275;
	public final static int altas17_tree_4 = 2131166337;
	public final static int altas17_tree_1 = 2131166336;
	public final static int altas17_bones = 2131166315;
	public final static int altas17_big_rock = 2131166314;
	public final static int altas17_anchors = 2131166313;
	public final static int altas17_big_cask = 2131166301;
	public final static int altas17_big_coconut = 2131166269;

	/**
	 * altas18 is 2131166351, but its entries range up to 2131166460. The base value is not an
	 * upper or lower bound for the group.
	 */
	public final static int altas18 = 2131166351;
	public final static int altas18_map_wavepot1 = 2131166460;
	public final static int altas18_map_wave3 = 2131166408;
	public final static int altas18_map_whirl = 2131166445;
	public final static int altas18_map_star = 2131166378;
	public final static int altas18_map_waveleft = 2131166370;
	public final static int altas18_map_waveright = 2131166374;
	
	public final static int altas18_sea_base_anchor = 2131166360;
	public final static int altas18_creeps_pot = 2131166376;
	public final static int altas18_creeps_vortex = 2131166419;
	public final static int altas18_message_pot = 2131166358;
	public final static int altas18_message = 2131166413;

	public final static int altas18_occpy_light1 = 2131166388;
	public final static int altas18_occpy_light2 = 2131166390;
	public final static int altas18_occpy_light3 = 2131166369;
	
	public final static int altas18_building_supply_light = 2131166379;
	public final static int altas18_building_supply = 2131166415;
	public final static int altas18_creeps_po1 = 2131166412;
	
	public final static int altas18_creeps_point = 2131166407;
	
	/**
	 * The altas13 block comes last in the file, but its values are the lowest, starting at
	 * 2131165913. Declaration order says nothing about numeric order.
	 */
	public final static int altas13_prod_MiddleautumnFestival2 = 2131166193;
	public final static int altas13_prod_MiddleautumnFestival3 = 2131166196;
	public final static int altas13_prod_MiddleautumnFestival4 = 2131166197;
	public final static int altas13_prod_alcohol1 = 2131166066;
	public final static int altas13_prod_alcohol2 = 2131166089;
	public final static int altas13_prod_alcohol3 = 2131166090;
	public final static int altas13_prod_alcohol4 = 2131166087;
	public final static int altas13_prod_alcohol5 = 2131166088;
	public final static int altas13_prod_camebadge1 = 2131166091;
	public final static int altas13_prod_camebadge2 = 2131166094;
	public final static int altas13_prod_camebadge3 = 2131166095;
	public final static int altas13_prod_chineseknot = 2131166133;
	public final static int altas13_prod_eastercandy1 = 2131166201;
	public final static int altas13_prod_eastercandy2 = 2131166198;
	public final static int altas13_prod_eastercandy3 = 2131166199;
	public final static int altas13_prod_easteregg1 = 2131166206;
	public final static int altas13_prod_easteregg2 = 2131166203;
	public final static int altas13_prod_firecrackers = 2131166204;
	public final static int altas13_prod_foolsday1 = 2131166191;
	public final static int altas13_prod_gingerman = 2131166192;
	public final static int altas13_prod_glim = 2131166189;
	public final static int altas13_prod_motherday1 = 2131166194;
	public final static int altas13_prod_motherday2 = 2131166195;
	public final static int altas13_prod_other1 = 2131166170;
	public final static int altas13_prod_other10 = 2131166145;
	public final static int altas13_prod_other11 = 2131166146;
	public final static int altas13_prod_other12 = 2131166143;
	public final static int altas13_prod_other13 = 2131166144;
	public final static int altas13_prod_other2 = 2131166147;
	public final static int altas13_prod_other3 = 2131166150;
	public final static int altas13_prod_other4 = 2131166151;
	public final static int altas13_prod_other5 = 2131166148;
	public final static int altas13_prod_other6 = 2131166149;
	public final static int altas13_prod_other7 = 2131166136;
	public final static int altas13_prod_other8 = 2131166137;
	public final static int altas13_prod_other9 = 2131166134;
	public final static int altas13_prod_pumpkin1 = 2131166135;
	public final static int altas13_prod_pumpkin2 = 2131166138;
	public final static int altas13_prod_turkey1 = 2131166141;
	public final static int altas13_prod_wordfu = 2131166142;
	
	/**
	 * altas13 mixes several name families: prod, prop, vip, rune, skill and xpchest. They share
	 * one numeric range with no gaps reserved per family.
	 */
	public final static int altas13_prop_trade1 = 2131166154;
	public final static int altas13_vip1 = 2131166009;
	public final static int altas13_vip2 = 2131166012;
	public final static int altas13_vip3 = 2131166013;
	public final static int altas13_rune_patch = 2131166048;
	public final static int altas13_prop_time = 2131166167;
	public final static int altas13_prop_detect = 2131166164;
	public final static int altas13_prop_dbexp = 2131166163;
	public final static int altas13_sea_stone = 2131166023;
	public final static int altas13_prop_goldadd = 2131166162;
	public final static int altas13_prop_horn = 2131166165;
	public final static int altas13_prop_magic_wt = 2131166168;
	public final static int altas13_prop_trade15_3 = 2131165979;
	public final static int altas13_skill_xukong = 2131166006;
	public final static int altas13_xpchest_b = 2131166010;
	public final static int altas13_xpchest_s = 2131166011;
	public final static int altas13_prop_trade10_1 = 2131166155;
	public final static int altas13_prop_trade2_2 = 2131165940;
	public final static int altas13_prop_addcrystal = 2131166139;
	public final static int altas13_prop_alicard = 2131166140;
	public final static int altas13_prop_dust = 2131166161;
	public final static int altas13_prop_nowar = 2131166169;
	public final static int altas13_prop_nowars = 2131166166;
	
	/**
	 * prop_trade_ ends in an underscore with no number. It is a separate field from prop_trade_2
	 * to prop_trade_5 and from prop_tradeN_M, so keep it as spelled.
	 */
	public final static int altas13_prop_trade_2 = 2131166046;
	public final static int altas13_prop_trade_3 = 2131166049;
	public final static int altas13_prop_trade_4 = 2131166050;
	public final static int altas13_prop_trade_5 = 2131166047;
	public final static int altas13_prop_trade_ = 2131166043;
	public final static int altas13_prop_trade2 = 2131165972;
	public final static int altas13_prop_trade3 = 2131165948;
	public final static int altas13_prop_trade10_6 = 2131166160;
	public final static int altas13_prop_trade13_2 = 2131165950;
	/**
	 * The trade21 entries are declared out of suffix order (2, 3, 4, 5, 17, 22, ...), and their
	 * values are out of order too. trade21_10, _11 and _1 fall far from the rest of the run.
	 */
	public final static int altas13_prop_trade21_2 = 2131165927;
	public final static int altas13_prop_trade21_3 = 2131165914;
	public final static int altas13_prop_trade21_4 = 2131165917;
	public final static int altas13_prop_trade21_5 = 2131165920;
	public final static int altas13_prop_trade21_17 = 2131165926;
	public final static int altas13_prop_trade21_22 = 2131165916;
	public final static int altas13_prop_trade21_6 = 2131165921;
	public final static int altas13_prop_trade21_16 = 2131165923;
	public final static int altas13_prop_trade21_20 = 2131165928;
	public final static int altas13_prop_trade21_21 = 2131165915;
	public final static int altas13_prop_trade21_18 = 2131165929;
	public final static int altas13_prop_trade21_15 = 2131165922;
	public final static int altas13_prop_trade21_10 = 2131165973;
	public final static int altas13_prop_trade21_7 = 2131165918;
	public final static int altas13_prop_trade21_19 = 2131165930;
	public final static int altas13_prop_trade21_13 = 2131165924;
	public final static int altas13_prop_trade21_12 = 2131165949;
	public final static int altas13_prop_trade21_8 = 2131165919;
	public final static int altas13_prop_trade21_9 = 2131165942;
	public final static int altas13_prop_trade21_11 = 2131165974;
	public final static int altas13_prop_trade21_14 = 2131165925;
	public final static int altas13_prop_trade21_1 = 2131165976;
	public final static int altas13_prop_trade21_23 = 2131165913;
	public final static int altas13_prop_trade3_4 = 2131165934;
	public final static int altas13_prop_trade2_3 = 2131165941;
	public final static int altas13_prop_trade2_5 = 2131165947;
	public final static int altas13_prop_trade3_2 = 2131165946;
	public final static int altas13_prop_trade3_1 = 2131165945;
	public final static int altas13_prop_trade2_4 = 2131165944;
	public final static int altas13_prop_trade2_1 = 2131165943;
	public final static int altas13_prop_trade3_3 = 2131165933;
	public final static int altas13_prop_trade3_5 = 2131165931;
	public final static int altas13_prop_trade3_6 = 2131165932;
	public final static int altas13_prop_trade4_1 = 2131165935;
	public final static int altas13_prop_trade4_2 = 2131165938;
	public final static int altas13_prop_trade4_3 = 2131165939;
	public final static int altas13_prop_trade4_4 = 2131165936;
	public final static int altas13_prop_trade4_5 = 2131165937;
	public final static int altas13_prop_trade4_6 = 2131165986;
	public final static int altas13_prop_trade5_1 = 2131166035;
	public final static int altas13_prop_trade5_2 = 2131166036;
	public final static int altas13_prop_trade5_3 = 2131166033;
	public final static int altas13_prop_trade5_4 = 2131166034;
	public final static int altas13_prop_trade5_5 = 2131166037;
	public final static int altas13_prop_trade5_6 = 2131166040;
	public final static int altas13_prop_trade6_1 = 2131166041;
	public final static int altas13_prop_trade6_2 = 2131166038;
	public final static int altas13_prop_trade6_3 = 2131166039;
	public final static int altas13_prop_trade6_4 = 2131166026;
	public final static int altas13_prop_trade6_5 = 2131166027;
	public final static int altas13_prop_trade6_6 = 2131166024;
	public final static int altas13_prop_trade7_2 = 2131166028;
	public final static int altas13_prop_trade7_1 = 2131166025;
	public final static int altas13_prop_trade8_2 = 2131166054;
	public final static int altas13_prop_trade8_1 = 2131166053;
	public final static int altas13_prop_trade10_3 = 2131166153;
	public final static int altas13_prop_trade10_2 = 2131166152;
	public final static int altas13_prop_trade10_4 = 2131166156;
	public final static int altas13_prop_trade10_5 = 2131166159;
	public final static int altas13_prop_trade11_2 = 2131166158;
	public final static int altas13_prop_trade11_1 = 2131166157;
	public final static int altas13_prop_trade12_2 = 2131165966;
	public final static int altas13_prop_trade12_6 = 2131165952;
	public final static int altas13_prop_trade12_5 = 2131165965;
	public final static int altas13_prop_trade12_3 = 2131165967;
	public final static int altas13_prop_trade12_1 = 2131165963;
	public final static int altas13_prop_trade12_4 = 2131165964;
	public final static int altas13_prop_trade13_1 = 2131165953;
	public final static int altas13_prop_trade11_3 = 2131165961;
	public final static int altas13_prop_trade11_6 = 2131165960;
	public final static int altas13_prop_trade11_5 = 2131165959;
	public final static int altas13_prop_trade11_4 = 2131165962;
	public final static int altas13_prop_trade14_1 = 2131165951;
	public final static int altas13_prop_trade14_3 = 2131165957;
	public final static int altas13_prop_trade14_2 = 2131165954;
	public final static int altas13_prop_trade14_4 = 2131165958;
	public final static int altas13_prop_trade15_1 = 2131165955;
	public final static int altas13_prop_trade15_2 = 2131165956;
	public final static int altas13_prop_trade15_4 = 2131165980;
	public final static int altas13_prop_trade16_1 = 2131165977;
	public final static int altas13_prop_trade16_2 = 2131165978;
	public final static int altas13_prop_trade16_3 = 2131165981;
	public final static int altas13_prop_trade16_4 = 2131165984;
	public final static int altas13_prop_trade17_1 = 2131165985;
	public final static int altas13_prop_trade17_2 = 2131165982;
	public final static int altas13_prop_trade17_3 = 2131165983;
	public final static int altas13_prop_trade17_4 = 2131165970;
	public final static int altas13_prop_trade18_2 = 2131165968;
	public final static int altas13_prop_trade18_1 = 2131165971;
	public final static int altas13_prop_trade19_1 = 2131165969;
	public final static int altas13_prop_trade20_1 = 2131165975;
	
	/**
	 * More trade7, trade8 and trade9 entries appear here, apart from the earlier trade7_1,
	 * trade7_2, trade8_1 and trade8_2. A complete set for one trade number needs both blocks.
	 */
	public final static int altas13_prop_trade8_5 = 2131166055;
	public final static int altas13_prop_trade8_3 = 2131166051;
	public final static int altas13_prop_trade8_4 = 2131166052;
	public final static int altas13_prop_trade8_6 = 2131166058;
	public final static int altas13_prop_trade7_3 = 2131166031;
	public final static int altas13_prop_trade7_6 = 2131166030;
	public final static int altas13_prop_trade7_4 = 2131166032;
	public final static int altas13_prop_trade7_5 = 2131166029;
	public final static int altas13_prop_trade9_1 = 2131166059;
	public final static int altas13_prop_trade9_2 = 2131166056;
	public final static int altas13_prop_trade9_3 = 2131166057;
	public final static int altas13_prop_trade9_4 = 2131166044;
	public final static int altas13_prop_trade9_5 = 2131166045;
	public final static int altas13_prop_trade9_6 = 2131166042;
	
	/**
	 * The skill ids include level variants, such as fireball, fireballlevel2 and fireballlevel3,
	 * and disabled variants, such as orcrage and orcrage_disable. Each variant is its own field
	 * with an unrelated value, so code that picks a level or state has to map it to the right
	 * field explicitly.
	 */
	public final static int altas13_skill_barhpitem = 2131165998;
	public final static int altas13_skill_barmagic = 2131165999;
	public final static int altas13_skill_bless = 2131165996;
	public final static int altas13_skill_bolt = 2131165997;
	public final static int altas13_skill_call_archer = 2131166000;
	public final static int altas13_skill_call_footman = 2131166003;
	public final static int altas13_skill_call_troll = 2131166004;
	public final static int altas13_skill_faintbolt = 2131166001;
	public final static int altas13_skill_fireball = 2131166002;
	public final static int altas13_skill_fireballlevel2 = 2131165989;
	public final static int altas13_skill_fireballlevel3 = 2131165990;
	public final static int altas13_skill_firerain = 2131165987;
	public final static int altas13_skill_firerainlevel2 = 2131165988;
	public final static int altas13_skill_firerainlevel3 = 2131165991;
	public final static int altas13_skill_firstaid = 2131165994;
	public final static int altas13_skill_hpforweak = 2131165995;
	public final static int altas13_skill_ice = 2131165992;
	public final static int altas13_skill_orcrage = 2131165993;
	public final static int altas13_skill_orcrage_disable = 2131166016;
	public final static int altas13_skill_shockwave = 2131166017;
	public final static int altas13_skill_shockwavelevel2 = 2131166014;
	public final static int altas13_skill_shockwavelevel3 = 2131166015;
	public final static int altas13_skill_shockwavelevel4 = 2131166018;
	public final static int altas13_skill_spartaheart = 2131166021;
	public final static int altas13_skill_spartaheart_disable = 2131166022;
	public final static int altas13_skill_witchguard = 2131166019;
	public final static int altas13_skill_witchguard_disable = 2131166020;
	/**
	 * The woodoo levels run backwards numerically: woodoolevel3 is 2131166005, below woodoo at
	 * 2131166007.
	 */
	public final static int altas13_skill_woodoo = 2131166007;
	public final static int altas13_skill_woodoolevel2 = 2131166008;
	public final static int altas13_skill_woodoolevel3 = 2131166005;
}
