package com.brarotra.atlas;

/**
 * Holds only static final int constants, so every field is a compile-time constant that javac
 * copies into each class that reads it. Changing a value here has no effect on already-compiled
 * callers until they are rebuilt. The class is final and declares no methods, so the constants are
 * its whole content.
 */
public final class AtlasIds
{
	/**
	 * Fields are ordered by name as plain strings, not by number or by group. That is why altas1_
	 * entries come after altas19_ entries, and altas2 sits between altas1_yellowcross and altas20.
	 * New names should go into this string order to keep the list easy to scan. The integer values
	 * inside each altasN_ group are not in field order, so the next or previous line cannot be
	 * used to predict a value.
	 */
	public static final int altas18_sea_base_blue = 2131166353;
	public static final int altas18_sea_base_gun1 = 2131166420;
	public static final int altas18_sea_base_gun2 = 2131166362;
	public static final int altas18_sea_base_light1 = 2131166372;
	public static final int altas18_sea_base_light2 = 2131166375;
	public static final int altas18_sea_base_red = 2131166352;
	public static final int altas18_sea_base_wall1 = 2131166399;
	public static final int altas18_sea_base_wall2 = 2131166364;
	public static final int altas18_sea_door = 2131166389;
	public static final int altas18_sea_doorlight1 = 2131166368;
	public static final int altas18_sea_doorlight2 = 2131166380;
	public static final int altas18_sea_lighthouse_blue = 2131166391;
	public static final int altas18_sea_lighthouse_light = 2131166367;
	public static final int altas18_sea_lighthouse_red = 2131166396;
	public static final int altas18_sea_lighthouse_unknow = 2131166395;
	public static final int altas18_sea_mineralpot_1 = 2131166427;
	public static final int altas18_sea_mineralpot_2 = 2131166430;
	public static final int altas18_sea_mineralpot_3 = 2131166431;
	public static final int altas18_sea_mineralpot_crystal = 2131166373;
	public static final int altas18_sea_mineralpot_light = 2131166366;
	public static final int altas18_sea_mineralpot_light1 = 2131166383;
	public static final int altas18_sea_mineralpot_net = 2131166356;
	public static final int altas18_sea_point_circle = 2131166361;
	public static final int altas18_sea_subbase_blue = 2131166414;
	public static final int altas18_sea_subbase_chimney = 2131166359;
	public static final int altas18_sea_subbase_clamp1 = 2131166416;
	public static final int altas18_sea_subbase_clamp2 = 2131166424;
	public static final int altas18_sea_subbase_clamp3 = 2131166428;
	public static final int altas18_sea_subbase_light = 2131166371;
	public static final int altas18_sea_subbase_line = 2131166357;
	public static final int altas18_sea_subbase_red = 2131166410;
	public static final int altas18_sea_subbase_smoke = 2131166418;
	public static final int altas18_sea_subbase_unknow = 2131166409;
	public static final int altas18_sea_wild1_blue = 2131166363;
	public static final int altas18_sea_wild1_light = 2131166381;
	public static final int altas18_sea_wild1_red = 2131166422;
	public static final int altas18_sea_wild1_unknow = 2131166423;
	public static final int altas18_sea_wild_1 = 2131166421;
	public static final int altas18_sea_wild_2 = 2131166417;
	/**
	 * The ship entries come in pairs that differ only by a _blue or _red suffix on the same ship
	 * and dl/du/rl/ud/ul stem. Each pair has two separate values, and often those values are not
	 * adjacent. For example, altas18_ship1_du_blue is 2131166435 and altas18_ship1_du_red is
	 * 2131166436, but altas18_ship1_ud_blue is 2131166437 while altas18_ship1_ud_red is
	 * 2131166434. Code that switches colour must look up the other constant by name, never by
	 * adding or subtracting one.
	 */
	public static final int altas18_ship1_dl_blue = 2131166455;
	public static final int altas18_ship1_dl_red = 2131166456;
	public static final int altas18_ship1_du_blue = 2131166435;
	public static final int altas18_ship1_du_red = 2131166436;
	public static final int altas18_ship1_rl_blue = 2131166438;
	public static final int altas18_ship1_rl_red = 2131166440;
	public static final int altas18_ship1_shadow1 = 2131166382;
	public static final int altas18_ship1_shadow2 = 2131166392;
	public static final int altas18_ship1_ud_blue = 2131166437;
	public static final int altas18_ship1_ud_red = 2131166434;
	public static final int altas18_ship1_ul_blue = 2131166439;
	public static final int altas18_ship1_ul_red = 2131166454;
	public static final int altas18_ship2_dl_blue = 2131166450;
	public static final int altas18_ship2_dl_red = 2131166451;
	public static final int altas18_ship2_du_blue = 2131166429;
	public static final int altas18_ship2_du_red = 2131166444;
	public static final int altas18_ship2_rl_blue = 2131166461;
	public static final int altas18_ship2_rl_red = 2131166459;
	public static final int altas18_ship2_ud_blue = 2131166447;
	public static final int altas18_ship2_ud_red = 2131166446;
	public static final int altas18_ship2_ul_blue = 2131166457;
	public static final int altas18_ship2_ul_red = 2131166458;
	public static final int altas18_ship3_dl_blue = 2131166449;
	public static final int altas18_ship3_dl_red = 2131166448;
	public static final int altas18_ship3_du_blue = 2131166398;
	public static final int altas18_ship3_du_red = 2131166401;
	public static final int altas18_ship3_rl_blue = 2131166441;
	public static final int altas18_ship3_rl_red = 2131166404;
	public static final int altas18_ship3_ud_blue = 2131166411;
	public static final int altas18_ship3_ud_red = 2131166403;
	public static final int altas18_ship3_ul_blue = 2131166443;
	public static final int altas18_ship3_ul_red = 2131166442;
	/**
	 * The ship numbers run 1, 2, 3, 5 and 6. There is no altas18_ship4_ field in this class, so a
	 * loop that builds names or indexes from 1 to 6 would hit a missing entry.
	 */
	public static final int altas18_ship5_dl_blue = 2131166452;
	public static final int altas18_ship5_dl_red = 2131166453;
	public static final int altas18_ship5_du_blue = 2131166397;
	public static final int altas18_ship5_du_red = 2131166400;
	public static final int altas18_ship5_rl_blue = 2131166425;
	public static final int altas18_ship5_rl_red = 2131166426;
	public static final int altas18_ship5_ud_blue = 2131166432;
	public static final int altas18_ship5_ud_red = 2131166402;
	public static final int altas18_ship5_ul_blue = 2131166433;
	public static final int altas18_ship5_ul_red = 2131166385;
	public static final int altas18_ship6_dl_blue = 2131166405;
	public static final int altas18_ship6_dl_red = 2131166406;
	public static final int altas18_ship6_du_blue = 2131166354;
	public static final int altas18_ship6_du_red = 2131166355;
	public static final int altas18_ship6_rl_blue = 2131166386;
	public static final int altas18_ship6_rl_red = 2131166387;
	public static final int altas18_ship6_ud_blue = 2131166393;
	public static final int altas18_ship6_ud_red = 2131166394;
	public static final int altas18_ship6_ul_blue = 2131166365;
	public static final int altas18_ship6_ul_red = 2131166377;
	public static final int altas18_ship_circle = 2131166384;
	/**
	 * The bare altas19 value 2131166462 sits just below every altas19_ value, which run from
	 * 2131166463 to 2131166504. The same layout holds for altas20 (2131166600, with entries from
	 * 2131166601 to 2131166639) and for altas21 (2131166640, with entries from 2131166641 upward).
	 * altas2 is 2131166505, directly after the highest altas19_ value.
	 */
	public static final int altas19 = 2131166462;
	public static final int altas19_gui_bozi = 2131166486;
	public static final int altas19_gui_head = 2131166490;
	public static final int altas19_gui_houtuishang = 2131166504;
	public static final int altas19_gui_houtuixia = 2131166474;
	public static final int altas19_gui_qiantuishang = 2131166487;
	public static final int altas19_gui_qiantuixia = 2131166470;
	public static final int altas19_gui_shenti = 2131166464;
	public static final int altas19_gui_smoke1 = 2131166500;
	public static final int altas19_gui_smoke2 = 2131166496;
	public static final int altas19_gui_snow = 2131166466;
	public static final int altas19_gui_stone1 = 2131166469;
	public static final int altas19_gui_stone2 = 2131166468;
	public static final int altas19_gui_stone3 = 2131166477;
	public static final int altas19_gui_stone4 = 2131166478;
	public static final int altas19_gui_stone5 = 2131166489;
	public static final int altas19_gui_stone6 = 2131166475;
	public static final int altas19_gui_stone7 = 2131166467;
	public static final int altas19_gui_tuihou = 2131166491;
	public static final int altas19_gui_weiba = 2131166465;
	public static final int altas19_gui_zuiba = 2131166482;
	public static final int altas19_minimap_adventure = 2131166484;
	public static final int altas19_minimap_back = 2131166463;
	public static final int altas19_minimap_blue = 2131166497;
	public static final int altas19_minimap_boss = 2131166493;
	public static final int altas19_minimap_clock = 2131166481;
	public static final int altas19_minimap_close = 2131166492;
	public static final int altas19_minimap_enemyship = 2131166473;
	public static final int altas19_minimap_friendship = 2131166479;
	public static final int altas19_minimap_light = 2131166471;
	public static final int altas19_minimap_mainbase = 2131166495;
	public static final int altas19_minimap_normal = 2131166485;
	public static final int altas19_minimap_playership = 2131166483;
	public static final int altas19_minimap_red = 2131166499;
	public static final int altas19_minimap_resource = 2131166476;
	public static final int altas19_minimap_scroll1 = 2131166503;
	public static final int altas19_minimap_scroll1_shadow = 2131166494;
	public static final int altas19_minimap_scroll2 = 2131166501;
	public static final int altas19_minimap_scroll2_shadow = 2131166502;
	public static final int altas19_minimap_subbase = 2131166498;
	public static final int altas19_minimap_supply = 2131166472;
	public static final int altas19_minimap_view = 2131166480;
	public static final int altas19_shadow = 2131166488;
	/**
	 * The altas1_ values cover 2131165486 to 2131165587. This block lies well below the altas18_
	 * to altas21 values, which start at 2131166352. The groups are therefore not one continuous
	 * numeric sequence across altas numbers.
	 */
	public static final int altas1_acade_button = 2131165559;
	public static final int altas1_alli_beforewar = 2131165513;
	public static final int altas1_alli_help = 2131165562;
	public static final int altas1_alli_inwar = 2131165512;
	public static final int altas1_alli_speedup = 2131165505;
	public static final int altas1_allicoin = 2131165575;
	public static final int altas1_angel = 2131165563;
	public static final int altas1_angry = 2131165557;
	public static final int altas1_army_head = 2131165507;
	public static final int altas1_arrow_down = 2131165555;
	public static final int altas1_arrow_up = 2131165556;
	public static final int altas1_assistor = 2131165553;
	public static final int altas1_backhome = 2131165541;
	public static final int altas1_backpack_button = 2131165552;
	public static final int altas1_bk0 = 2131165551;
	public static final int altas1_bk1 = 2131165547;
	public static final int altas1_bluesoul = 2131165587;
	public static final int altas1_bone = 2131165583;
	public static final int altas1_box = 2131165554;
	public static final int altas1_build_button = 2131165542;
	public static final int altas1_building_circle = 2131165493;
	public static final int altas1_burn_help = 2131165496;
	public static final int altas1_cancel_button = 2131165516;
	public static final int altas1_castle_button = 2131165539;
	public static final int altas1_champion = 2131165543;
	public static final int altas1_charge = 2131165546;
	public static final int altas1_chat_button = 2131165545;
	public static final int altas1_chest = 2131165544;
	public static final int altas1_clock = 2131165585;
	public static final int altas1_confirm_button = 2131165515;
	public static final int altas1_corner0 = 2131165550;
	public static final int altas1_corner1 = 2131165549;
	public static final int altas1_cotton = 2131165532;
	public static final int altas1_coupon = 2131165578;
	public static final int altas1_crystal = 2131165582;
	public static final int altas1_dailytask = 2131165560;
	public static final int altas1_equip_number = 2131165494;
	public static final int altas1_firends_button = 2131165561;
	public static final int altas1_freelottery = 2131165500;
	public static final int altas1_friend_addfriend = 2131165558;
	public static final int altas1_gold = 2131165580;
	public static final int altas1_happy = 2131165564;
	public static final int altas1_harvest = 2131165501;
	public static final int altas1_harvest_crystal = 2131165502;
	public static final int altas1_harvest_gold = 2131165504;
	public static final int altas1_harvest_stone = 2131165503;
	public static final int altas1_help_button = 2131165520;
	public static final int altas1_help_revenge = 2131165523;
	public static final int altas1_helped = 2131165540;
	public static final int altas1_hero = 2131165517;
	public static final int altas1_hero_button = 2131165518;
	public static final int altas1_hero_fix_button = 2131165527;
	public static final int altas1_join_alli = 2131165536;
	public static final int altas1_mask = 2131165488;
	public static final int altas1_mojo = 2131165577;
	public static final int altas1_mojo_add = 2131165574;
	public static final int altas1_move = 2131165535;
	public static final int altas1_newpromo = 2131165538;
	/**
	 * altas1_number, altas1_number1 and altas1_number2 hold 2131165487, 2131165490 and 2131165486.
	 * The suffix digit does not follow the numeric order, so these cannot be reached as a base
	 * value plus an offset.
	 */
	public static final int altas1_number = 2131165487;
	public static final int altas1_number1 = 2131165490;
	public static final int altas1_number2 = 2131165486;
	public static final int altas1_particle = 2131165565;
	public static final int altas1_population = 2131165511;
	public static final int altas1_portal = 2131165497;
	public static final int altas1_promote = 2131165528;
	public static final int altas1_purplecross = 2131165499;
	public static final int altas1_purplesoul = 2131165586;
	/**
	 * The altas1_pvp0 to altas1_pvp5 values are 2131165569, 2131165571, 2131165573, 2131165572,
	 * 2131165568 and 2131165567. The suffix does not map to a fixed step from altas1_pvp0, so
	 * indexed access needs an explicit array of these constants.
	 */
	public static final int altas1_pvp0 = 2131165569;
	public static final int altas1_pvp1 = 2131165571;
	public static final int altas1_pvp2 = 2131165573;
	public static final int altas1_pvp3 = 2131165572;
	public static final int altas1_pvp4 = 2131165568;
	public static final int altas1_pvp5 = 2131165567;
	public static final int altas1_pvp_begin = 2131165584;
	public static final int altas1_register = 2131165533;
	public static final int altas1_report_button = 2131165530;
	public static final int altas1_reputation = 2131165521;
	public static final int altas1_resbar_9 = 2131165510;
	public static final int altas1_reset = 2131165519;
	public static final int altas1_reset2 = 2131165529;
	public static final int altas1_return = 2131165531;
	public static final int altas1_screenshot = 2131165509;
	public static final int altas1_seawar = 2131165506;
	public static final int altas1_shop = 2131165534;
	public static final int altas1_sidecity = 2131165537;
	public static final int altas1_snow = 2131165522;
	public static final int altas1_speedup = 2131165508;
	public static final int altas1_speedup_help = 2131165514;
	public static final int altas1_star = 2131165576;
	public static final int altas1_stone = 2131165581;
	public static final int altas1_task = 2131165524;
	public static final int altas1_task1 = 2131165525;
	public static final int altas1_tip = 2131165570;
	public static final int altas1_ui_black = 2131165491;
	public static final int altas1_up_arrow = 2131165579;
	public static final int altas1_up_arrow3 = 2131165548;
	public static final int altas1_upcity = 2131165526;
	public static final int altas1_upgraded = 2131165495;
	public static final int altas1_wait_attack = 2131165498;
	public static final int altas1_warnig = 2131165566;
	public static final int altas1_white = 2131165489;
	public static final int altas1_yellowcross = 2131165492;
	public static final int altas2 = 2131166505;
	public static final int altas20 = 2131166600;
	public static final int altas20_boss_arm_leftdown = 2131166609;
	public static final int altas20_boss_arm_leftup = 2131166617;
	public static final int altas20_boss_arm_rightdown = 2131166625;
	public static final int altas20_boss_arm_rightup = 2131166615;
	public static final int altas20_boss_chest_1 = 2131166605;
	public static final int altas20_boss_chest_2 = 2131166610;
	public static final int altas20_boss_chest_3 = 2131166616;
	public static final int altas20_boss_fazhen = 2131166601;
	public static final int altas20_boss_hand_left_1 = 2131166631;
	public static final int altas20_boss_hand_left_2 = 2131166634;
	public static final int altas20_boss_hand_left_3 = 2131166624;
	public static final int altas20_boss_hand_left_4 = 2131166636;
	public static final int altas20_boss_hand_right_1 = 2131166622;
	public static final int altas20_boss_hand_right_2 = 2131166604;
	public static final int altas20_boss_hand_right_3 = 2131166608;
	public static final int altas20_boss_head = 2131166611;
	public static final int altas20_boss_zhezhao = 2131166602;
	public static final int altas20_callsmoke = 2131166629;
	/**
	 * The altas20_dololo_bolt suffixes are 7 to 11, 13 and 17 to 19, with no field for 12, 14, 15
	 * or 16. A frame loop over a continuous numeric range would look for constants that do not
	 * exist here.
	 */
	public static final int altas20_dololo_bolt10 = 2131166623;
	public static final int altas20_dololo_bolt11 = 2131166614;
	public static final int altas20_dololo_bolt13 = 2131166618;
	public static final int altas20_dololo_bolt17 = 2131166613;
	public static final int altas20_dololo_bolt18 = 2131166627;
	public static final int altas20_dololo_bolt19 = 2131166628;
	public static final int altas20_dololo_bolt7 = 2131166607;
	public static final int altas20_dololo_bolt8 = 2131166619;
	public static final int altas20_dololo_bolt9 = 2131166621;
	public static final int altas20_dololo_wind0 = 2131166637;
	public static final int altas20_dololo_wind1 = 2131166635;
	public static final int altas20_dololo_wind2 = 2131166638;
	public static final int altas20_dololo_wind3 = 2131166639;
	public static final int altas20_exsphere = 2131166632;
	public static final int altas20_exspherefade = 2131166633;
	public static final int altas20_light1 = 2131166612;
	public static final int altas20_light2 = 2131166606;
	public static final int altas20_smoke = 2131166620;
	public static final int altas20_stone1 = 2131166603;
	public static final int altas20_stone2 = 2131166626;
	public static final int altas20_undead_brokenfloor = 2131166630;
	public static final int altas21 = 2131166640;
	/**
	 * In altas21_ names, a variant marked _sp always has its own value, separate from the entry
	 * without the suffix. For example, altas21_orc_helmet_1071 is 2131166661 and
	 * altas21_orc_helmet_1071_sp is 2131166671. The two cannot be derived from each other.
	 */
	public static final int altas21_orc_cloth_1073 = 2131166702;
	public static final int altas21_orc_cloth_1078 = 2131166701;
	public static final int altas21_orc_helmet_1071 = 2131166661;
	public static final int altas21_orc_helmet_1071_sp = 2131166671;
	public static final int altas21_orc_helmet_1076 = 2131166664;
	public static final int altas21_orc_pants0_1074 = 2131166703;
	public static final int altas21_orc_pants0_1074_sp = 2131166672;
	public static final int altas21_orc_pants0_1079 = 2131166688;
	public static final int altas21_orc_pants1_1074 = 2131166707;
	public static final int altas21_orc_pants1_1074_sp = 2131166683;
	public static final int altas21_orc_pants1_1079 = 2131166708;
	/**
	 * For each shoe slot the shared name stem appears with two numeric suffixes, such as _1075 and
	 * _1080 for orc or _1174 and _1179 for sparta. Each combination has its own value. The pattern
	 * is not complete across all slots: only some slots also carry an _sp entry, so check that the
	 * field exists before referring to a slot.
	 */
	public static final int altas21_orc_shoe0_1075 = 2131166734;
	public static final int altas21_orc_shoe0_1080 = 2131166733;
	public static final int altas21_orc_shoe1_1075 = 2131166666;
	public static final int altas21_orc_shoe1_1080 = 2131166699;
	public static final int altas21_orc_shoe2_1075 = 2131166646;
	public static final int altas21_orc_shoe2_1080 = 2131166681;
	public static final int altas21_orc_shoe3_1075 = 2131166675;
	public static final int altas21_orc_shoe3_1080 = 2131166649;
	public static final int altas21_orc_shoe4_1075 = 2131166667;
	public static final int altas21_orc_shoe4_1075_sp = 2131166712;
	public static final int altas21_orc_shoe4_1080 = 2131166693;
	public static final int altas21_orc_shoe5_1075 = 2131166715;
	public static final int altas21_orc_shoe5_1080 = 2131166696;
	public static final int altas21_orc_shoe6_1075 = 2131166714;
	public static final int altas21_orc_shoe6_1080 = 2131166713;
	public static final int altas21_orc_shoe7_1075 = 2131166723;
	public static final int altas21_orc_shoe7_1080 = 2131166720;
	public static final int altas21_orc_weapon_1072 = 2131166641;
	public static final int altas21_orc_weapon_1072_sp = 2131166654;
	public static final int altas21_orc_weapon_1077 = 2131166642;
	public static final int altas21_sparta_cloth_1172 = 2131166690;
	public static final int altas21_sparta_cloth_1177 = 2131166680;
	public static final int altas21_sparta_helmet0_1170 = 2131166687;
	public static final int altas21_sparta_helmet0_1170_sp = 2131166674;
	public static final int altas21_sparta_helmet0_1175 = 2131166704;
	public static final int altas21_sparta_leftarmdown_02_1173 = 2131166657;
	public static final int altas21_sparta_leftfoot_01_1173 = 2131166745;
	public static final int altas21_sparta_pants0_1173 = 2131166709;
	public static final int altas21_sparta_pants0_1173_sp = 2131166663;
	public static final int altas21_sparta_pants0_1178 = 2131166719;
	public static final int altas21_sparta_pants1_1173 = 2131166727;
	public static final int altas21_sparta_pants1_1173_sp = 2131166710;
	public static final int altas21_sparta_pants1_1178 = 2131166738;
	public static final int altas21_sparta_rightarmdown_02_1173 = 2131166751;
	public static final int altas21_sparta_rightfoot_01_1173 = 2131166743;
	public static final int altas21_sparta_shoe0_1174 = 2131166753;
	public static final int altas21_sparta_shoe0_1179 = 2131166754;
	public static final int altas21_sparta_shoe1_1174 = 2131166697;
	public static final int altas21_sparta_shoe1_1179 = 2131166746;
	public static final int altas21_sparta_shoe2_1174 = 2131166698;
	public static final int altas21_sparta_shoe2_1179 = 2131166685;
	public static final int altas21_sparta_shoe3_1174 = 2131166650;
	public static final int altas21_sparta_shoe3_1179 = 2131166647;
	public static final int altas21_sparta_shoe4_1174 = 2131166735;
	public static final int altas21_sparta_shoe4_1174_sp = 2131166652;
	public static final int altas21_sparta_shoe4_1179 = 2131166750;
	public static final int altas21_sparta_shoe5_1174 = 2131166676;
	public static final int altas21_sparta_shoe5_1179 = 2131166758;
	public static final int altas21_sparta_weapon_1171 = 2131166653;
	public static final int altas21_sparta_weapon_1171_sp = 2131166644;
	public static final int altas21_sparta_weapon_1176 = 2131166643;
	/**
	 * altas21_witch_cloth_1273 has no index digit and is a separate field from the
	 * altas21_witch_cloth0_ to cloth9_ entries. The altas21_witch_cloth0_ prefix appears only with
	 * _1278, while cloth1 to cloth9 appear with both _1273 and _1278.
	 */
	public static final int altas21_witch_cloth0_1278 = 2131166752;
	public static final int altas21_witch_cloth1_1273 = 2131166757;
	public static final int altas21_witch_cloth1_1278 = 2131166756;
	public static final int altas21_witch_cloth2_1273 = 2131166659;
	public static final int altas21_witch_cloth2_1278 = 2131166679;
	public static final int altas21_witch_cloth3_1273 = 2131166656;
	public static final int altas21_witch_cloth3_1278 = 2131166670;
	public static final int altas21_witch_cloth4_1273 = 2131166725;
	public static final int altas21_witch_cloth4_1278 = 2131166726;
	public static final int altas21_witch_cloth5_1273 = 2131166682;
	public static final int altas21_witch_cloth5_1278 = 2131166651;
	public static final int altas21_witch_cloth6_1273 = 2131166755;
	public static final int altas21_witch_cloth6_1273_sp = 2131166711;
	public static final int altas21_witch_cloth6_1278 = 2131166660;
	public static final int altas21_witch_cloth7_1273 = 2131166760;
	public static final int altas21_witch_cloth7_1273_sp = 2131166648;
	public static final int altas21_witch_cloth7_1278 = 2131166728;
	public static final int altas21_witch_cloth8_1273 = 2131166722;
	public static final int altas21_witch_cloth8_1278 = 2131166721;
	public static final int altas21_witch_cloth9_1273 = 2131166740;
	public static final int altas21_witch_cloth9_1278 = 2131166686;
	public static final int altas21_witch_cloth_1273 = 2131166748;
	public static final int altas21_witch_helmet0_1271 = 2131166673;
	public static final int altas21_witch_helmet0_1271_sp = 2131166677;
	public static final int altas21_witch_helmet0_1276 = 2131166668;
}
