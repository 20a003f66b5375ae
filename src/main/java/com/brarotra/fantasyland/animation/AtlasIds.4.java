package com.brarotra.fantasyland.animation;

// Resource IDs of the texture atlas images.
public final class AtlasIds
{
	/**
	 * These are compile-time constants, so the compiler copies each value into every class that
	 * reads it. A changed value only reaches other classes once they are recompiled. Each value
	 * has to stay equal to the resource ID it names, because a mismatch loads a different image
	 * without any error. Entries are sorted by name, not by value, so neighbouring lines do not
	 * have neighbouring IDs. For example, the first entry is 2131166353, the next is 2131166420,
	 * and the one after that is 2131166362.
	 */
	public final static int altas18_sea_base_blue = 2131166353;
	public final static int altas18_sea_base_gun1 = 2131166420;
	public final static int altas18_sea_base_gun2 = 2131166362;
	public final static int altas18_sea_base_light1 = 2131166372;
	public final static int altas18_sea_base_light2 = 2131166375;
	/**
	 * The red and blue variants are separate IDs with no fixed offset between them. This base pair
	 * happens to be adjacent (2131166352 and 2131166353), but the lighthouse pair is not. Look
	 * each variant up by its own name rather than computing it from the other.
	 */
	public final static int altas18_sea_base_red = 2131166352;
	public final static int altas18_sea_base_wall1 = 2131166399;
	public final static int altas18_sea_base_wall2 = 2131166364;
	public final static int altas18_sea_door = 2131166389;
	public final static int altas18_sea_doorlight1 = 2131166368;
	public final static int altas18_sea_doorlight2 = 2131166380;
	public final static int altas18_sea_lighthouse_blue = 2131166391;
	public final static int altas18_sea_lighthouse_light = 2131166367;
	public final static int altas18_sea_lighthouse_red = 2131166396;
	public final static int altas18_sea_lighthouse_unknow = 2131166395;
	public final static int altas18_sea_mineralpot_1 = 2131166427;
	public final static int altas18_sea_mineralpot_2 = 2131166430;
	public final static int altas18_sea_mineralpot_3 = 2131166431;
	public final static int altas18_sea_mineralpot_crystal = 2131166373;
	public final static int altas18_sea_mineralpot_light = 2131166366;
	public final static int altas18_sea_mineralpot_light1 = 2131166383;
	public final static int altas18_sea_mineralpot_net = 2131166356;
	public final static int altas18_sea_point_circle = 2131166361;
	public final static int altas18_sea_subbase_blue = 2131166414;
	public final static int altas18_sea_subbase_chimney = 2131166359;
	public final static int altas18_sea_subbase_clamp1 = 2131166416;
	public final static int altas18_sea_subbase_clamp2 = 2131166424;
	public final static int altas18_sea_subbase_clamp3 = 2131166428;
	public final static int altas18_sea_subbase_light = 2131166371;
	public final static int altas18_sea_subbase_line = 2131166357;
	public final static int altas18_sea_subbase_red = 2131166410;
	public final static int altas18_sea_subbase_smoke = 2131166418;
	public final static int altas18_sea_subbase_unknow = 2131166409;
	public final static int altas18_sea_wild1_blue = 2131166363;
	public final static int altas18_sea_wild1_light = 2131166381;
	public final static int altas18_sea_wild1_red = 2131166422;
	public final static int altas18_sea_wild1_unknow = 2131166423;
	public final static int altas18_sea_wild_1 = 2131166421;
	public final static int altas18_sea_wild_2 = 2131166417;
	/**
	 * Ship frames are named by ship number, then a two-letter pair, then a colour. Every listed
	 * ship has the same ten pairs in both colours. Ship1 also has two shadow entries that the
	 * other ships lack, so code that loops over ships cannot assume those exist for every ship.
	 * The IDs follow no per-ship pattern. For example, ship1 dl blue is 2131166455, while its du
	 * blue is 2131166435.
	 */
	public final static int altas18_ship1_dl_blue = 2131166455;
	public final static int altas18_ship1_dl_red = 2131166456;
	public final static int altas18_ship1_du_blue = 2131166435;
	public final static int altas18_ship1_du_red = 2131166436;
	public final static int altas18_ship1_rl_blue = 2131166438;
	public final static int altas18_ship1_rl_red = 2131166440;
	public final static int altas18_ship1_shadow1 = 2131166382;
	public final static int altas18_ship1_shadow2 = 2131166392;
	public final static int altas18_ship1_ud_blue = 2131166437;
	public final static int altas18_ship1_ud_red = 2131166434;
	public final static int altas18_ship1_ul_blue = 2131166439;
	public final static int altas18_ship1_ul_red = 2131166454;
	public final static int altas18_ship2_dl_blue = 2131166450;
	public final static int altas18_ship2_dl_red = 2131166451;
	public final static int altas18_ship2_du_blue = 2131166429;
	public final static int altas18_ship2_du_red = 2131166444;
	public final static int altas18_ship2_rl_blue = 2131166461;
	public final static int altas18_ship2_rl_red = 2131166459;
	public final static int altas18_ship2_ud_blue = 2131166447;
	public final static int altas18_ship2_ud_red = 2131166446;
	public final static int altas18_ship2_ul_blue = 2131166457;
	public final static int altas18_ship2_ul_red = 2131166458;
	public final static int altas18_ship3_dl_blue = 2131166449;
	public final static int altas18_ship3_dl_red = 2131166448;
	public final static int altas18_ship3_du_blue = 2131166398;
	public final static int altas18_ship3_du_red = 2131166401;
	public final static int altas18_ship3_rl_blue = 2131166441;
	public final static int altas18_ship3_rl_red = 2131166404;
	public final static int altas18_ship3_ud_blue = 2131166411;
	public final static int altas18_ship3_ud_red = 2131166403;
	public final static int altas18_ship3_ul_blue = 2131166443;
	public final static int altas18_ship3_ul_red = 2131166442;
	/**
	 * The ship numbering here goes 1, 2, 3, 5, 6. Anything that builds these names from a ship
	 * number gets no constant for 4.
	 */
	public final static int altas18_ship5_dl_blue = 2131166452;
	public final static int altas18_ship5_dl_red = 2131166453;
	public final static int altas18_ship5_du_blue = 2131166397;
	public final static int altas18_ship5_du_red = 2131166400;
	public final static int altas18_ship5_rl_blue = 2131166425;
	public final static int altas18_ship5_rl_red = 2131166426;
	public final static int altas18_ship5_ud_blue = 2131166432;
	public final static int altas18_ship5_ud_red = 2131166402;
	public final static int altas18_ship5_ul_blue = 2131166433;
	public final static int altas18_ship5_ul_red = 2131166385;
	public final static int altas18_ship6_dl_blue = 2131166405;
	public final static int altas18_ship6_dl_red = 2131166406;
	public final static int altas18_ship6_du_blue = 2131166354;
	public final static int altas18_ship6_du_red = 2131166355;
	public final static int altas18_ship6_rl_blue = 2131166386;
	public final static int altas18_ship6_rl_red = 2131166387;
	public final static int altas18_ship6_ud_blue = 2131166393;
	public final static int altas18_ship6_ud_red = 2131166394;
	public final static int altas18_ship6_ul_blue = 2131166365;
	public final static int altas18_ship6_ul_red = 2131166377;
	public final static int altas18_ship_circle = 2131166384;
	/**
	 * This bare atlas ID, 2131166462, is one below the lowest altas19 sub-image ID, 2131166463.
	 * Every altas19 sub-image ID falls between 2131166463 and 2131166504. In sorted order the
	 * altas19 lines come before altas1, because the character '9' sorts before '_'.
	 */
	public final static int altas19 = 2131166462;
	public final static int altas19_gui_bozi = 2131166486;
	public final static int altas19_gui_head = 2131166490;
	public final static int altas19_gui_houtuishang = 2131166504;
	public final static int altas19_gui_houtuixia = 2131166474;
	public final static int altas19_gui_qiantuishang = 2131166487;
	public final static int altas19_gui_qiantuixia = 2131166470;
	public final static int altas19_gui_shenti = 2131166464;
	public final static int altas19_gui_smoke1 = 2131166500;
	public final static int altas19_gui_smoke2 = 2131166496;
	public final static int altas19_gui_snow = 2131166466;
	public final static int altas19_gui_stone1 = 2131166469;
	public final static int altas19_gui_stone2 = 2131166468;
	public final static int altas19_gui_stone3 = 2131166477;
	public final static int altas19_gui_stone4 = 2131166478;
	public final static int altas19_gui_stone5 = 2131166489;
	public final static int altas19_gui_stone6 = 2131166475;
	public final static int altas19_gui_stone7 = 2131166467;
	public final static int altas19_gui_tuihou = 2131166491;
	public final static int altas19_gui_weiba = 2131166465;
	public final static int altas19_gui_zuiba = 2131166482;
	public final static int altas19_minimap_adventure = 2131166484;
	public final static int altas19_minimap_back = 2131166463;
	public final static int altas19_minimap_blue = 2131166497;
	public final static int altas19_minimap_boss = 2131166493;
	public final static int altas19_minimap_clock = 2131166481;
	public final static int altas19_minimap_close = 2131166492;
	public final static int altas19_minimap_enemyship = 2131166473;
	public final static int altas19_minimap_friendship = 2131166479;
	public final static int altas19_minimap_light = 2131166471;
	public final static int altas19_minimap_mainbase = 2131166495;
	public final static int altas19_minimap_normal = 2131166485;
	public final static int altas19_minimap_playership = 2131166483;
	public final static int altas19_minimap_red = 2131166499;
	public final static int altas19_minimap_resource = 2131166476;
	public final static int altas19_minimap_scroll1 = 2131166503;
	public final static int altas19_minimap_scroll1_shadow = 2131166494;
	public final static int altas19_minimap_scroll2 = 2131166501;
	public final static int altas19_minimap_scroll2_shadow = 2131166502;
	public final static int altas19_minimap_subbase = 2131166498;
	public final static int altas19_minimap_supply = 2131166472;
	public final static int altas19_minimap_view = 2131166480;
	public final static int altas19_shadow = 2131166488;
	/**
	 * All altas1 entries fall between 2131165486 and 2131165587. That range is far below every
	 * other group in this class, so these IDs cannot be assumed to sit next to the altas18 or
	 * altas19 ones.
	 */
	public final static int altas1_acade_button = 2131165559;
	public final static int altas1_alli_beforewar = 2131165513;
	public final static int altas1_alli_help = 2131165562;
	public final static int altas1_alli_inwar = 2131165512;
	public final static int altas1_alli_speedup = 2131165505;
	public final static int altas1_allicoin = 2131165575;
	public final static int altas1_angel = 2131165563;
	public final static int altas1_angry = 2131165557;
	public final static int altas1_army_head = 2131165507;
	public final static int altas1_arrow_down = 2131165555;
	public final static int altas1_arrow_up = 2131165556;
	public final static int altas1_assistor = 2131165553;
	public final static int altas1_backhome = 2131165541;
	public final static int altas1_backpack_button = 2131165552;
	public final static int altas1_bk0 = 2131165551;
	public final static int altas1_bk1 = 2131165547;
	public final static int altas1_bluesoul = 2131165587;
	public final static int altas1_bone = 2131165583;
	public final static int altas1_box = 2131165554;
	public final static int altas1_build_button = 2131165542;
	public final static int altas1_building_circle = 2131165493;
	public final static int altas1_burn_help = 2131165496;
	public final static int altas1_cancel_button = 2131165516;
	public final static int altas1_castle_button = 2131165539;
	public final static int altas1_champion = 2131165543;
	public final static int altas1_charge = 2131165546;
	public final static int altas1_chat_button = 2131165545;
	public final static int altas1_chest = 2131165544;
	public final static int altas1_clock = 2131165585;
	public final static int altas1_confirm_button = 2131165515;
	public final static int altas1_corner0 = 2131165550;
	public final static int altas1_corner1 = 2131165549;
	public final static int altas1_cotton = 2131165532;
	public final static int altas1_coupon = 2131165578;
	public final static int altas1_crystal = 2131165582;
	public final static int altas1_dailytask = 2131165560;
	public final static int altas1_equip_number = 2131165494;
	public final static int altas1_firends_button = 2131165561;
	public final static int altas1_freelottery = 2131165500;
	public final static int altas1_friend_addfriend = 2131165558;
	public final static int altas1_gold = 2131165580;
	public final static int altas1_happy = 2131165564;
	public final static int altas1_harvest = 2131165501;
	public final static int altas1_harvest_crystal = 2131165502;
	public final static int altas1_harvest_gold = 2131165504;
	public final static int altas1_harvest_stone = 2131165503;
	public final static int altas1_help_button = 2131165520;
	public final static int altas1_help_revenge = 2131165523;
	public final static int altas1_helped = 2131165540;
	public final static int altas1_hero = 2131165517;
	public final static int altas1_hero_button = 2131165518;
	public final static int altas1_hero_fix_button = 2131165527;
	public final static int altas1_join_alli = 2131165536;
	public final static int altas1_mask = 2131165488;
	public final static int altas1_mojo = 2131165577;
	public final static int altas1_mojo_add = 2131165574;
	public final static int altas1_move = 2131165535;
	public final static int altas1_newpromo = 2131165538;
	/**
	 * The names altas1_number, altas1_number1 and altas1_number2 are three separate images with
	 * unrelated IDs (2131165487, 2131165490, 2131165486). The digit suffix does not give their
	 * order by value.
	 */
	public final static int altas1_number = 2131165487;
	public final static int altas1_number1 = 2131165490;
	public final static int altas1_number2 = 2131165486;
	public final static int altas1_particle = 2131165565;
	public final static int altas1_population = 2131165511;
	public final static int altas1_portal = 2131165497;
	public final static int altas1_promote = 2131165528;
	public final static int altas1_purplecross = 2131165499;
	public final static int altas1_purplesoul = 2131165586;
	/**
	 * The pvp entries 0 to 5 do not rise in step with their suffix: pvp0 is 2131165569, pvp4 is
	 * 2131165568 and pvp5 is 2131165567. Code that indexes them by number needs an explicit table,
	 * not an offset from pvp0.
	 */
	public final static int altas1_pvp0 = 2131165569;
	public final static int altas1_pvp1 = 2131165571;
	public final static int altas1_pvp2 = 2131165573;
	public final static int altas1_pvp3 = 2131165572;
	public final static int altas1_pvp4 = 2131165568;
	public final static int altas1_pvp5 = 2131165567;
	public final static int altas1_pvp_begin = 2131165584;
	public final static int altas1_register = 2131165533;
	public final static int altas1_report_button = 2131165530;
	public final static int altas1_reputation = 2131165521;
	public final static int altas1_resbar_9 = 2131165510;
	public final static int altas1_reset = 2131165519;
	public final static int altas1_reset2 = 2131165529;
	public final static int altas1_return = 2131165531;
	public final static int altas1_screenshot = 2131165509;
	public final static int altas1_seawar = 2131165506;
	public final static int altas1_shop = 2131165534;
	public final static int altas1_sidecity = 2131165537;
	public final static int altas1_snow = 2131165522;
	public final static int altas1_speedup = 2131165508;
	public final static int altas1_speedup_help = 2131165514;
	public final static int altas1_star = 2131165576;
	public final static int altas1_stone = 2131165581;
	public final static int altas1_task = 2131165524;
	public final static int altas1_task1 = 2131165525;
	public final static int altas1_tip = 2131165570;
	public final static int altas1_ui_black = 2131165491;
	public final static int altas1_up_arrow = 2131165579;
	public final static int altas1_up_arrow3 = 2131165548;
	public final static int altas1_upcity = 2131165526;
	public final static int altas1_upgraded = 2131165495;
	public final static int altas1_wait_attack = 2131165498;
	public final static int altas1_warnig = 2131165566;
	public final static int altas1_white = 2131165489;
	public final static int altas1_yellowcross = 2131165492;
	/**
	 * With name sorting, altas2 lands between the altas1 and altas20 entries. Its value,
	 * 2131166505, is one above the highest altas19 ID.
	 */
	public final static int altas2 = 2131166505;
	/**
	 * The bare altas20 ID, 2131166600, is one below the lowest altas20 sub-image ID, 2131166601.
	 * All altas20 sub-images lie between 2131166601 and 2131166639.
	 */
	public final static int altas20 = 2131166600;
	public final static int altas20_boss_arm_leftdown = 2131166609;
	public final static int altas20_boss_arm_leftup = 2131166617;
	public final static int altas20_boss_arm_rightdown = 2131166625;
	public final static int altas20_boss_arm_rightup = 2131166615;
	public final static int altas20_boss_chest_1 = 2131166605;
	public final static int altas20_boss_chest_2 = 2131166610;
	public final static int altas20_boss_chest_3 = 2131166616;
	public final static int altas20_boss_fazhen = 2131166601;
	public final static int altas20_boss_hand_left_1 = 2131166631;
	public final static int altas20_boss_hand_left_2 = 2131166634;
	public final static int altas20_boss_hand_left_3 = 2131166624;
	public final static int altas20_boss_hand_left_4 = 2131166636;
	public final static int altas20_boss_hand_right_1 = 2131166622;
	public final static int altas20_boss_hand_right_2 = 2131166604;
	public final static int altas20_boss_hand_right_3 = 2131166608;
	public final static int altas20_boss_head = 2131166611;
	public final static int altas20_boss_zhezhao = 2131166602;
	public final static int altas20_callsmoke = 2131166629;
	/**
	 * The bolt frame numbers are not consecutive (7 to 11, then 13, then 17 to 19). They also sort
	 * as text, so bolt10 is listed before bolt7. A frame loop over 7..19 would ask for names that
	 * have no constant here.
	 */
	public final static int altas20_dololo_bolt10 = 2131166623;
	public final static int altas20_dololo_bolt11 = 2131166614;
	public final static int altas20_dololo_bolt13 = 2131166618;
	public final static int altas20_dololo_bolt17 = 2131166613;
	public final static int altas20_dololo_bolt18 = 2131166627;
	public final static int altas20_dololo_bolt19 = 2131166628;
	public final static int altas20_dololo_bolt7 = 2131166607;
	public final static int altas20_dololo_bolt8 = 2131166619;
	public final static int altas20_dololo_bolt9 = 2131166621;
	/**
	 * Wind frames 0 to 3 are all present, but their IDs are not in frame order. For example, wind1
	 * is 2131166635 and wind0 is 2131166637.
	 */
	public final static int altas20_dololo_wind0 = 2131166637;
	public final static int altas20_dololo_wind1 = 2131166635;
	public final static int altas20_dololo_wind2 = 2131166638;
	public final static int altas20_dololo_wind3 = 2131166639;
	public final static int altas20_exsphere = 2131166632;
	public final static int altas20_exspherefade = 2131166633;
	public final static int altas20_light1 = 2131166612;
	public final static int altas20_light2 = 2131166606;
	public final static int altas20_smoke = 2131166620;
	public final static int altas20_stone1 = 2131166603;
	public final static int altas20_stone2 = 2131166626;
	public final static int altas20_undead_brokenfloor = 2131166630;
	/**
	 * The bare altas21 ID, 2131166640, is one below the lowest altas21 sub-image ID, 2131166641.
	 */
	public final static int altas21 = 2131166640;
	/**
	 * Each altas21 equipment name carries a four-digit number, and some also carry a "_sp" suffix.
	 * These are kept exactly as written because they take part in the names; their meaning is not
	 * shown here. Each numbered part comes in two numbers, for example 1071 and 1076 for orc
	 * helmets. Only some parts have a "_sp" variant, so code must not assume one exists for every
	 * entry.
	 */
	public final static int altas21_orc_cloth_1073 = 2131166702;
	public final static int altas21_orc_cloth_1078 = 2131166701;
	public final static int altas21_orc_helmet_1071 = 2131166661;
	public final static int altas21_orc_helmet_1071_sp = 2131166671;
	public final static int altas21_orc_helmet_1076 = 2131166664;
	public final static int altas21_orc_pants0_1074 = 2131166703;
	public final static int altas21_orc_pants0_1074_sp = 2131166672;
	public final static int altas21_orc_pants0_1079 = 2131166688;
	public final static int altas21_orc_pants1_1074 = 2131166707;
	public final static int altas21_orc_pants1_1074_sp = 2131166683;
	public final static int altas21_orc_pants1_1079 = 2131166708;
	/**
	 * Shoe entries have their own index (shoe0 to shoe7 for orc) alongside the four-digit number.
	 * The "_sp" variant exists only for shoe4.
	 */
	public final static int altas21_orc_shoe0_1075 = 2131166734;
	public final static int altas21_orc_shoe0_1080 = 2131166733;
	public final static int altas21_orc_shoe1_1075 = 2131166666;
	public final static int altas21_orc_shoe1_1080 = 2131166699;
	public final static int altas21_orc_shoe2_1075 = 2131166646;
	public final static int altas21_orc_shoe2_1080 = 2131166681;
	public final static int altas21_orc_shoe3_1075 = 2131166675;
	public final static int altas21_orc_shoe3_1080 = 2131166649;
	public final static int altas21_orc_shoe4_1075 = 2131166667;
	public final static int altas21_orc_shoe4_1075_sp = 2131166712;
	public final static int altas21_orc_shoe4_1080 = 2131166693;
	public final static int altas21_orc_shoe5_1075 = 2131166715;
	public final static int altas21_orc_shoe5_1080 = 2131166696;
	public final static int altas21_orc_shoe6_1075 = 2131166714;
	public final static int altas21_orc_shoe6_1080 = 2131166713;
	public final static int altas21_orc_shoe7_1075 = 2131166723;
	public final static int altas21_orc_shoe7_1080 = 2131166720;
	public final static int altas21_orc_weapon_1072 = 2131166641;
	public final static int altas21_orc_weapon_1072_sp = 2131166654;
	public final static int altas21_orc_weapon_1077 = 2131166642;
	public final static int altas21_sparta_cloth_1172 = 2131166690;
	public final static int altas21_sparta_cloth_1177 = 2131166680;
	public final static int altas21_sparta_helmet0_1170 = 2131166687;
	public final static int altas21_sparta_helmet0_1170_sp = 2131166674;
	public final static int altas21_sparta_helmet0_1175 = 2131166704;
	/**
	 * These limb entries exist only with the number 1173. There is no matching entry with the
	 * number 1178.
	 */
	public final static int altas21_sparta_leftarmdown_02_1173 = 2131166657;
	public final static int altas21_sparta_leftfoot_01_1173 = 2131166745;
	public final static int altas21_sparta_pants0_1173 = 2131166709;
	public final static int altas21_sparta_pants0_1173_sp = 2131166663;
	public final static int altas21_sparta_pants0_1178 = 2131166719;
	public final static int altas21_sparta_pants1_1173 = 2131166727;
	public final static int altas21_sparta_pants1_1173_sp = 2131166710;
	public final static int altas21_sparta_pants1_1178 = 2131166738;
	public final static int altas21_sparta_rightarmdown_02_1173 = 2131166751;
	public final static int altas21_sparta_rightfoot_01_1173 = 2131166743;
	public final static int altas21_sparta_shoe0_1174 = 2131166753;
	public final static int altas21_sparta_shoe0_1179 = 2131166754;
	public final static int altas21_sparta_shoe1_1174 = 2131166697;
	public final static int altas21_sparta_shoe1_1179 = 2131166746;
	public final static int altas21_sparta_shoe2_1174 = 2131166698;
	public final static int altas21_sparta_shoe2_1179 = 2131166685;
	public final static int altas21_sparta_shoe3_1174 = 2131166650;
	public final static int altas21_sparta_shoe3_1179 = 2131166647;
	public final static int altas21_sparta_shoe4_1174 = 2131166735;
	public final static int altas21_sparta_shoe4_1174_sp = 2131166652;
	public final static int altas21_sparta_shoe4_1179 = 2131166750;
	public final static int altas21_sparta_shoe5_1174 = 2131166676;
	public final static int altas21_sparta_shoe5_1179 = 2131166758;
	public final static int altas21_sparta_weapon_1171 = 2131166653;
	public final static int altas21_sparta_weapon_1171_sp = 2131166644;
	public final static int altas21_sparta_weapon_1176 = 2131166643;
	/**
	 * The witch cloth entries are uneven across the two numbers. cloth0 exists only with 1278, and
	 * the unindexed cloth exists only with 1273. Only cloth6 and cloth7 have a "_sp" variant.
	 */
	public final static int altas21_witch_cloth0_1278 = 2131166752;
	public final static int altas21_witch_cloth1_1273 = 2131166757;
	public final static int altas21_witch_cloth1_1278 = 2131166756;
	public final static int altas21_witch_cloth2_1273 = 2131166659;
	public final static int altas21_witch_cloth2_1278 = 2131166679;
	public final static int altas21_witch_cloth3_1273 = 2131166656;
	public final static int altas21_witch_cloth3_1278 = 2131166670;
	public final static int altas21_witch_cloth4_1273 = 2131166725;
	public final static int altas21_witch_cloth4_1278 = 2131166726;
	public final static int altas21_witch_cloth5_1273 = 2131166682;
	public final static int altas21_witch_cloth5_1278 = 2131166651;
	public final static int altas21_witch_cloth6_1273 = 2131166755;
	public final static int altas21_witch_cloth6_1273_sp = 2131166711;
	public final static int altas21_witch_cloth6_1278 = 2131166660;
	public final static int altas21_witch_cloth7_1273 = 2131166760;
	public final static int altas21_witch_cloth7_1273_sp = 2131166648;
	public final static int altas21_witch_cloth7_1278 = 2131166728;
	public final static int altas21_witch_cloth8_1273 = 2131166722;
	public final static int altas21_witch_cloth8_1278 = 2131166721;
	public final static int altas21_witch_cloth9_1273 = 2131166740;
	public final static int altas21_witch_cloth9_1278 = 2131166686;
	public final static int altas21_witch_cloth_1273 = 2131166748;
	public final static int altas21_witch_helmet0_1271 = 2131166673;
	public final static int altas21_witch_helmet0_1271_sp = 2131166677;
	public final static int altas21_witch_helmet0_1276 = 2131166668;
}
