package com.brarotra.fantasyland.animation;

// Resource ids of the texture atlas images.
public final class AtlasIds
{
	/**
	 * The atlas image and each of its parts share the upper 16 bits 0x7f07 and differ only in the
	 * low 16 bits. A part's id is never computed from its atlas id by adding an offset. Every
	 * constant here is looked up by its exact value, so each must keep the value that was
	 * generated for it.
	 */
	public static final int altas0 = 0x7f070000;
	/**
	 * The ids for the parts of altas0 are not in name order. For example, bdbody is 0x0062 but
	 * bdcrown is 0x00d9. Code must never step from one part to the next by adding 1. Each part has
	 * to be referenced through its own constant.
	 */
	public static final int altas0_bdbody = 0x7f070062;
	public static final int altas0_bdcrown = 0x7f0700d9;
	public static final int altas0_bdcrown2 = 0x7f0700da;
	public static final int altas0_bdear = 0x7f0700a1;
	public static final int altas0_bdear2 = 0x7f0700a5;
	public static final int altas0_bdhead = 0x7f07003a;
	public static final int altas0_bdhead2 = 0x7f070010;
	public static final int altas0_bdjaw = 0x7f07006e;
	public static final int altas0_bdjaw2 = 0x7f070076;
	public static final int altas0_bdleftbackleg1 = 0x7f070092;
	public static final int altas0_bdleftbackleg2 = 0x7f07009d;
	public static final int altas0_bdleftbackleg3 = 0x7f070099;
	public static final int altas0_bdleftleg1 = 0x7f0700dc;
	public static final int altas0_bdleftleg2 = 0x7f07005a;
	public static final int altas0_bdleftleg3 = 0x7f0700b6;
	public static final int altas0_bdneck = 0x7f070030;
	public static final int altas0_bdneck2 = 0x7f070031;
	public static final int altas0_bdpop1 = 0x7f07011b;
	public static final int altas0_bdpop3 = 0x7f070114;
	public static final int altas0_bdrightleg3 = 0x7f0700c0;
	public static final int altas0_bdtail = 0x7f07007a;
	/**
	 * The trailing underscore is part of the name. It is a separate constant from the other
	 * bigcarbox entries, with its own value, 0x7f07003d.
	 */
	public static final int altas0_bigcarbox_ = 0x7f07003d;
	public static final int altas0_bigcarbox_body = 0x7f0700ca;
	public static final int altas0_bigcarbox_gun = 0x7f0700fc;
	public static final int altas0_bigcarbox_lgear = 0x7f07012a;
	public static final int altas0_bigcarbox_lorgan = 0x7f0700fe;
	public static final int altas0_bigcarbox_lweel = 0x7f070127;
	public static final int altas0_bigcarbox_muzzle = 0x7f070093;
	public static final int altas0_bigcarbox_rgear = 0x7f0700aa;
	public static final int altas0_bigcarbox_rorgan = 0x7f070012;
	public static final int altas0_bigcarbox_rwheel = 0x7f070115;
	public static final int altas0_bigcarbox_shield = 0x7f070110;
	public static final int altas0_darkrider_body = 0x7f0700fa;
	public static final int altas0_darkrider_head = 0x7f0700d8;
	public static final int altas0_darkrider_leftfoot0 = 0x7f07002a;
	public static final int altas0_darkrider_leftfoot1 = 0x7f070073;
	public static final int altas0_darkrider_leftfoot2 = 0x7f070050;
	public static final int altas0_darkrider_rightfoot0 = 0x7f07012c;
	public static final int altas0_darkrider_rightfoot1 = 0x7f070074;
	public static final int altas0_darkrider_rightfoot2 = 0x7f07004f;
	public static final int altas0_darkrider_shield = 0x7f070023;
	public static final int altas0_darkrider_sword = 0x7f070045;
	public static final int altas0_darkrider_uperarm0 = 0x7f07010a;
	public static final int altas0_darkrider_uperarm1 = 0x7f07008b;
	public static final int altas0_darkrider_uperarm2 = 0x7f070086;
	public static final int altas0_deadarch_arrow0 = 0x7f07002c;
	public static final int altas0_deadarch_arrow1 = 0x7f07000b;
	public static final int altas0_deadarch_body0 = 0x7f07001f;
	public static final int altas0_deadarch_body1 = 0x7f0700a9;
	public static final int altas0_deadarch_head = 0x7f0700db;
	public static final int altas0_deadarch_leftfoot0 = 0x7f070016;
	public static final int altas0_deadarch_leftfoot1 = 0x7f070047;
	public static final int altas0_deadarch_leftfoot2 = 0x7f070006;
	public static final int altas0_deadarch_lefthand0 = 0x7f070019;
	public static final int altas0_deadarch_lefthand1 = 0x7f0700c5;
	public static final int altas0_deadarch_lefthand2 = 0x7f07001b;
	public static final int altas0_deadarch_lefthand3 = 0x7f07002b;
	public static final int altas0_deadarch_rightfoot0 = 0x7f070056;
	public static final int altas0_deadarch_rightfoot1 = 0x7f070004;
	public static final int altas0_deadarch_rightfoot2 = 0x7f070005;
	public static final int altas0_deadarch_righthand0 = 0x7f070095;
	public static final int altas0_deadarch_righthand1 = 0x7f07001a;
	public static final int altas0_deadarch_righthand2 = 0x7f07004b;
	public static final int altas0_deadarch_righthand3 = 0x7f0700c4;
	public static final int altas0_dragonbody = 0x7f070040;
	public static final int altas0_dragoncrown = 0x7f0700de;
	public static final int altas0_dragonear = 0x7f0700b0;
	public static final int altas0_dragonhead = 0x7f07003b;
	public static final int altas0_dragonjaw = 0x7f070009;
	public static final int altas0_dragonleftbackleg1 = 0x7f0700a4;
	public static final int altas0_dragonleftbackleg2 = 0x7f0700cb;
	public static final int altas0_dragonleftbackleg3 = 0x7f0700a2;
	public static final int altas0_dragonleftleg1 = 0x7f0700b9;
	public static final int altas0_dragonleftleg2 = 0x7f0700c2;
	public static final int altas0_dragonleftleg3 = 0x7f0700e9;
	public static final int altas0_dragonnball = 0x7f0700f8;
	public static final int altas0_dragonneck = 0x7f070032;
	public static final int altas0_dragonrightleg1 = 0x7f0700c8;
	public static final int altas0_dragonrightleg2 = 0x7f070022;
	public static final int altas0_dragonrightleg3 = 0x7f0700b3;
	public static final int altas0_dragontail = 0x7f070063;
	public static final int altas0_dragonwing = 0x7f0700b4;
	public static final int altas0_dragonwing1 = 0x7f070034;
	public static final int altas0_dragonwing2 = 0x7f07009f;
	public static final int altas0_dragonwing3 = 0x7f070069;
	public static final int altas0_fire_splash = 0x7f070066;
	public static final int altas0_fishmanbody = 0x7f0700e6;
	public static final int altas0_fishmanbody1 = 0x7f0700c1;
	public static final int altas0_fishmanbody2 = 0x7f0700a3;
	public static final int altas0_fishmanhead1 = 0x7f0700bf;
	public static final int altas0_fishmanhead2 = 0x7f0700f1;
	public static final int altas0_fishmanlefthand = 0x7f07006b;
	public static final int altas0_fishmanlefthand2 = 0x7f07000e;
	public static final int altas0_fishmanrighthand = 0x7f0700d4;
	public static final int altas0_fishmanrighthand2 = 0x7f070128;
	public static final int altas0_fishmanrighthand3 = 0x7f070117;
	public static final int altas0_fishmanrightshoulder1 = 0x7f07005d;
	public static final int altas0_fishmanrightshoulder2 = 0x7f07011d;
	public static final int altas0_fishmanrightwing1 = 0x7f0700c3;
	public static final int altas0_fishmanrightwing2 = 0x7f07010d;
	public static final int altas0_fishmanrlefthand = 0x7f0700af;
	public static final int altas0_fishmansshield = 0x7f070027;
	public static final int altas0_fishmansword = 0x7f070008;
	public static final int altas0_light_impact = 0x7f07006a;
	public static final int altas0_medusa_body = 0x7f0700f9;
	public static final int altas0_medusa_body1 = 0x7f070025;
	public static final int altas0_medusa_body3 = 0x7f0700b2;
	public static final int altas0_medusa_head = 0x7f07009c;
	public static final int altas0_medusa_head2 = 0x7f070090;
	public static final int altas0_medusa_head3 = 0x7f070058;
	public static final int altas0_medusa_head4 = 0x7f070060;
	public static final int altas0_medusa_head5 = 0x7f070084;
	public static final int altas0_medusa_lefthand = 0x7f0700d2;
	public static final int altas0_medusa_lefthand2 = 0x7f070035;
	public static final int altas0_medusa_righthand = 0x7f07003c;
	public static final int altas0_medusa_righthand2 = 0x7f0700a0;
	public static final int altas0_medusa_rightshoulder1 = 0x7f0700d1;
	public static final int altas0_medusa_rightshoulder2 = 0x7f07011a;
	public static final int altas0_medusa_rightwing1 = 0x7f07009b;
	public static final int altas0_medusa_rightwing2 = 0x7f070042;
	public static final int altas0_medusa_rightwing3 = 0x7f0700d7;
	public static final int altas0_medusa_rightwing4 = 0x7f070028;
	public static final int altas0_medusa_rightwing5 = 0x7f070038;
	public static final int altas0_medusa_rightwing6 = 0x7f07001e;
	public static final int altas0_medusa_shield = 0x7f07000f;
	public static final int altas0_medusa_sword = 0x7f070020;
	public static final int altas0_mummydog_body1 = 0x7f0700cd;
	public static final int altas0_mummydog_body2 = 0x7f070112;
	public static final int altas0_mummydog_body3 = 0x7f070121;
	public static final int altas0_mummydog_head1 = 0x7f070105;
	public static final int altas0_mummydog_head2 = 0x7f070122;
	public static final int altas0_mummydog_leftfrontfoot = 0x7f070046;
	public static final int altas0_mummydog_leftfrontleg1 = 0x7f07007c;
	public static final int altas0_mummydog_leftfrontleg2 = 0x7f07007d;
	public static final int altas0_mummydog_lefthindfoot = 0x7f070049;
	public static final int altas0_mummydog_lefthindleg1 = 0x7f070036;
	public static final int altas0_mummydog_lefthindleg2 = 0x7f07007e;
	public static final int altas0_mummydog_rightfrontfoot2 = 0x7f07007f;
	public static final int altas0_mummydog_rightfrontleg1 = 0x7f070125;
	public static final int altas0_mummydog_rightfrontleg2 = 0x7f070102;
	public static final int altas0_mummydog_righthindfoot = 0x7f070053;
	public static final int altas0_mummydog_righthindleg3 = 0x7f070120;
	public static final int altas0_mummydog_tail1 = 0x7f0700e2;
	public static final int altas0_mummydog_tail2 = 0x7f070083;
	public static final int altas0_mummydog_tail3 = 0x7f070039;
	/**
	 * The mumydog entries are separate constants from the mummydog entries above. They have their
	 * own values, so one spelling cannot stand in for the other.
	 */
	public static final int altas0_mumydog_righthindleg = 0x7f070078;
	public static final int altas0_mumydog_righthindleg1 = 0x7f07010e;
	public static final int altas0_muscle_weapon = 0x7f070001;
	public static final int altas0_musclemanarm1 = 0x7f070015;
	public static final int altas0_musclemanarm12 = 0x7f070064;
	public static final int altas0_musclemanarm2 = 0x7f070085;
	public static final int altas0_musclemanarm3 = 0x7f07008f;
	public static final int altas0_musclemanarm4 = 0x7f0700b8;
	public static final int altas0_musclemanarmleft2 = 0x7f070091;
	public static final int altas0_musclemanarmleft3 = 0x7f0700dd;
	public static final int altas0_musclemanarmleft4 = 0x7f0700df;
	public static final int altas0_musclemanbody = 0x7f070002;
	public static final int altas0_musclemanbody2 = 0x7f070041;
	public static final int altas0_musclemanleg1 = 0x7f070024;
	public static final int altas0_musclemanleg2 = 0x7f07009a;
	public static final int altas0_musclemanleg3 = 0x7f07006f;
	public static final int altas0_musclemanlimphead = 0x7f07005c;
	public static final int altas0_rock = 0x7f0700a8;
	public static final int altas0_rockman_body0 = 0x7f07008e;
	public static final int altas0_rockman_body1 = 0x7f0700b7;
	public static final int altas0_rockman_body2 = 0x7f070129;
	public static final int altas0_rockman_head0 = 0x7f0700e5;
	public static final int altas0_rockman_head1 = 0x7f0700be;
	public static final int altas0_rockman_leftarm0 = 0x7f0700f0;
	public static final int altas0_rockman_leftarm1 = 0x7f07003e;
	public static final int altas0_rockman_leftarm2 = 0x7f0700ce;
	public static final int altas0_rockman_leftarm3 = 0x7f0700fd;
	public static final int altas0_rockman_leftfoot0 = 0x7f070065;
	public static final int altas0_rockman_leftfoot1 = 0x7f0700e0;
	public static final int altas0_rockman_leftleg = 0x7f07010f;
	public static final int altas0_rockman_rightarm0 = 0x7f0700e7;
	public static final int altas0_rockman_rightarm1 = 0x7f07005f;
	public static final int altas0_rockman_rightarm2 = 0x7f0700f3;
	public static final int altas0_rockman_rightarm3 = 0x7f0700c9;
	public static final int altas0_rockman_rightfoot0 = 0x7f07002e;
	public static final int altas0_rockman_rightfoot1 = 0x7f070082;
	public static final int altas0_rockman_rightleg = 0x7f07004c;
	/**
	 * shadow, smoke, rock and tub sit in altas0 alongside the character parts. Their ids fall
	 * inside the same 0x0001 to 0x012c low range as the parts.
	 */
	public static final int altas0_shadow = 0x7f07001c;
	public static final int altas0_smoke = 0x7f070096;
	public static final int altas0_smoke1 = 0x7f0700f5;
	public static final int altas0_snowarm1 = 0x7f0700ee;
	public static final int altas0_snowarm12 = 0x7f07007b;
	public static final int altas0_snowarm2 = 0x7f070061;
	public static final int altas0_snowbody = 0x7f0700b5;
	public static final int altas0_snowleg1 = 0x7f0700d3;
	public static final int altas0_snowleg3 = 0x7f070059;
	public static final int altas0_snowlimphead = 0x7f0700ed;
	public static final int altas0_sp_dark_head = 0x7f07000c;
	public static final int altas0_sp_dark_shield = 0x7f0700e1;
	public static final int altas0_sp_dark_sword = 0x7f070098;
	public static final int altas0_sp_dead1 = 0x7f07001d;
	public static final int altas0_sp_dragon1 = 0x7f070106;
	public static final int altas0_sp_dragon2 = 0x7f070119;
	public static final int altas0_sp_dragon3 = 0x7f07004d;
	public static final int altas0_sp_dragon4 = 0x7f0700ec;
	public static final int altas0_sp_dragon5 = 0x7f0700ac;
	public static final int altas0_sp_dragon6 = 0x7f0700d5;
	public static final int altas0_sp_dragon7 = 0x7f0700bd;
	public static final int altas0_sp_dragon8 = 0x7f07005e;
	public static final int altas0_sp_rock1 = 0x7f0700ea;
	public static final int altas0_sp_rock2 = 0x7f070021;
	public static final int altas0_sp_rock3 = 0x7f0700cf;
	public static final int altas0_sp_rock4 = 0x7f070029;
	public static final int altas0_sp_rock5 = 0x7f070077;
	public static final int altas0_sp_rock_circle = 0x7f07000a;
	public static final int altas0_sp_rock_hit = 0x7f070116;
	public static final int altas0_sp_rock_somke = 0x7f0700d6;
	public static final int altas0_sp_snow1 = 0x7f070107;
	public static final int altas0_sp_snow2 = 0x7f070108;
	public static final int altas0_sp_snow3 = 0x7f070109;
	public static final int altas0_sp_snow4 = 0x7f0700ef;
	public static final int altas0_sp_snow5 = 0x7f070068;
	public static final int altas0_thief_body = 0x7f07010c;
	public static final int altas0_thief_head = 0x7f0700f2;
	public static final int altas0_thief_leftfoot_01 = 0x7f070013;
	public static final int altas0_thief_leftfoot_02 = 0x7f070089;
	public static final int altas0_thief_leftfoot_03 = 0x7f070094;
	public static final int altas0_thief_sword = 0x7f07004e;
	public static final int altas0_thief_udownarm_01 = 0x7f0700ab;
	public static final int altas0_thief_udownarm_02 = 0x7f070055;
	public static final int altas0_thief_udownarm_03 = 0x7f070043;
	public static final int altas0_thief_uperarm = 0x7f070080;
	public static final int altas0_thiefrider_backlegsone = 0x7f07003f;
	public static final int altas0_thiefrider_backlegsthree = 0x7f070088;
	public static final int altas0_thiefrider_backlegstwo = 0x7f070087;
	public static final int altas0_thiefrider_body = 0x7f07008c;
	public static final int altas0_thiefrider_body2 = 0x7f07008d;
	public static final int altas0_thiefrider_frontlegsone = 0x7f0700c6;
	public static final int altas0_thiefrider_frontlegsthree = 0x7f07000d;
	public static final int altas0_thiefrider_frontlegstwo = 0x7f0700a7;
	public static final int altas0_thiefrider_helm = 0x7f0700eb;
	public static final int altas0_thiefrider_horsebodyone = 0x7f07011c;
	public static final int altas0_thiefrider_horsebodythree = 0x7f070100;
	public static final int altas0_thiefrider_horsebodytwo = 0x7f070103;
	public static final int altas0_thiefrider_horsehead = 0x7f07002d;
	public static final int altas0_thiefrider_horsetail = 0x7f0700c7;
	public static final int altas0_thiefrider_horsetail2 = 0x7f070014;
	public static final int altas0_thiefrider_horsetail3 = 0x7f0700f6;
	public static final int altas0_thiefrider_lefthand = 0x7f070072;
	public static final int altas0_thiefrider_leftscapula = 0x7f070118;
	public static final int altas0_thiefrider_rightarm = 0x7f070071;
	public static final int altas0_thiefrider_righthand = 0x7f070081;
	public static final int altas0_thiefrider_spear2 = 0x7f070011;
	public static final int altas0_tub = 0x7f07009e;
	public static final int altas0_wolf2_body1 = 0x7f0700cc;
	public static final int altas0_wolf2_body2 = 0x7f070111;
	public static final int altas0_wolf2_body3 = 0x7f070123;
	public static final int altas0_wolf2_head1 = 0x7f0700fb;
	public static final int altas0_wolf2_head2 = 0x7f070124;
	public static final int altas0_wolf2_leftfrontfoot = 0x7f07004a;
	public static final int altas0_wolf2_leftfrontleg1 = 0x7f070097;
	public static final int altas0_wolf2_leftfrontleg2 = 0x7f0700f4;
	public static final int altas0_wolf2_lefthindfoot = 0x7f070048;
	public static final int altas0_wolf2_lefthindleg1 = 0x7f070054;
	public static final int altas0_wolf2_lefthindleg2 = 0x7f0700bc;
	public static final int altas0_wolf2_rightfrontfoot2 = 0x7f070075;
	public static final int altas0_wolf2_rightfrontleg1 = 0x7f070126;
	public static final int altas0_wolf2_rightfrontleg2 = 0x7f070101;
	public static final int altas0_wolf2_righthindfoot = 0x7f070052;
	public static final int altas0_wolf2_righthindleg3 = 0x7f0700ff;
	public static final int altas0_wolf2_tail1 = 0x7f0700e3;
	public static final int altas0_wolf2_tail2 = 0x7f0700f7;
	public static final int altas0_wolf2_tail3 = 0x7f070067;
	public static final int altas0_wolf_righthindleg = 0x7f070079;
	public static final int altas0_wolf_righthindleg1 = 0x7f07011f;
	public static final int altas0_zb_head = 0x7f070104;
	public static final int altas0_zbbody = 0x7f0700a6;
	public static final int altas0_zbbody1 = 0x7f070044;
	public static final int altas0_zbleftfoot = 0x7f07002f;
	public static final int altas0_zbleftfoot1 = 0x7f070017;
	public static final int altas0_zbleftfoot2 = 0x7f070007;
	public static final int altas0_zblefthand = 0x7f070070;
	public static final int altas0_zblefthand1 = 0x7f070057;
	public static final int altas0_zblefthand2 = 0x7f070037;
	public static final int altas0_zbrightdownhand = 0x7f07012b;
	public static final int altas0_zbrightdownhand1 = 0x7f07006d;
	public static final int altas0_zbrightdownhand2 = 0x7f07005b;
	public static final int altas0_zbrightfoot = 0x7f0700d0;
	public static final int altas0_zbrightfoot1 = 0x7f070018;
	public static final int altas0_zbrightfoot2 = 0x7f070003;
	public static final int altas0_zombieshooter_1 = 0x7f07008a;
	public static final int altas0_zombieshooter_2 = 0x7f070033;
	public static final int altas0_zombieshooter_belt = 0x7f070026;
	public static final int altas0_zombieshooter_chest = 0x7f0700e4;
	public static final int altas0_zombieshooter_hand1 = 0x7f070113;
	public static final int altas0_zombieshooter_hand2 = 0x7f07010b;
	public static final int altas0_zombieshooter_hand3 = 0x7f0700ad;
	public static final int altas0_zombieshooter_hand4 = 0x7f0700ae;
	public static final int altas0_zombieshooter_leftthigh1 = 0x7f0700bb;
	public static final int altas0_zombieshooter_leftthigh2 = 0x7f0700b1;
	public static final int altas0_zombieshooter_leftthigh3 = 0x7f070051;
	public static final int altas0_zombieshooter_thigh1 = 0x7f0700ba;
	public static final int altas0_zombieshooter_thigh2 = 0x7f07011e;
	public static final int altas0_zombieshooter_thigh3 = 0x7f07006c;
	/**
	 * altas0_zombieshooter_weapon, at 0x00e8, is the last altas0 part in name order but not the
	 * highest id. The highest low value among the altas0 parts is 0x012c (darkrider_rightfoot0).
	 * That value is exactly one below altas1.
	 */
	public static final int altas0_zombieshooter_weapon = 0x7f0700e8;
	/**
	 * altas1 is 0x7f07012d. 0x12d is 301, so 0x000 to 0x12c gives 301 ids: altas0 itself plus its
	 * 300 parts. The listed parts use every one of them with no gaps. Adding a part to altas0 with
	 * a new id would collide with this value unless the ids after it are regenerated too.
	 */
	public static final int altas1 = 0x7f07012d;
	/**
	 * The constants are sorted by name as strings, so altas10 and altas11 come right after altas1
	 * and before any higher single digit. Their values are still ordered by number: altas10 is
	 * 0x194 and altas11 is 0x1ad.
	 */
	public static final int altas10 = 0x7f070194;
	/**
	 * The altas10 parts fill 0x195 to 0x1ac. That range holds 24 ids, and with altas10 itself at
	 * 0x194 the block is 25 ids, running up to altas11 at 0x1ad (0x1ad - 0x194 = 0x19 = 25). As in
	 * altas0, the part ids are not in name order: background is 0x195 but blue_bk is 0x1a7.
	 */
	public static final int altas10_background = 0x7f070195;
	public static final int altas10_blue_bk = 0x7f0701a7;
	public static final int altas10_cardback = 0x7f0701a5;
	public static final int altas10_cardfront = 0x7f0701a8;
	public static final int altas10_chip_act_icon = 0x7f0701a2;
	public static final int altas10_chip_big = 0x7f070198;
	public static final int altas10_chip_icon = 0x7f0701a3;
	public static final int altas10_chip_tail_e = 0x7f0701ac;
	public static final int altas10_chip_tail_s = 0x7f07019e;
	public static final int altas10_cooldown = 0x7f070199;
	public static final int altas10_green_bk = 0x7f070197;
	public static final int altas10_item_bk = 0x7f0701a0;
	public static final int altas10_number = 0x7f07019d;
	public static final int altas10_red_bk = 0x7f0701a9;
	public static final int altas10_score_icon = 0x7f07019f;
	public static final int altas10_sente_flag = 0x7f07019a;
	public static final int altas10_seq6_act_chip = 0x7f0701aa;
	public static final int altas10_seq6_chip = 0x7f0701ab;
	public static final int altas10_up_arrow = 0x7f07019b;
	public static final int altas10_user_bk = 0x7f0701a6;
	public static final int altas10_wallitem_landwall = 0x7f070196;
	public static final int altas10_watch = 0x7f07019c;
	public static final int altas10_win_icon = 0x7f0701a4;
	public static final int altas10_yellow_bk = 0x7f0701a1;
	/**
	 * The altas11 parts do not start right after altas11. Their lowest shown value is 0x1d5
	 * (orc_helmet_1005_sp), which leaves the range 0x1ae to 0x1d4 unused by the names here. The
	 * highest shown is 0x249 (orc_helmet0).
	 */
	public static final int altas11 = 0x7f0701ad;
	public static final int altas11_orc_cloth = 0x7f07020e;
	/**
	 * The numeric suffixes such as 1002 and 1007 are only part of each name. They have no
	 * arithmetic link to the id: orc_cloth_1002 is 0x207 while orc_cloth_1007 is 0x1df.
	 */
	public static final int altas11_orc_cloth_1002 = 0x7f070207;
	public static final int altas11_orc_cloth_1007 = 0x7f0701df;
	/**
	 * Each _sp entry is its own id and is not a fixed distance from its base entry. orc_cloth_1007
	 * is 0x1df and orc_cloth_1007_sp is 0x202, while orc_helmet_1005 is 0x1fd and
	 * orc_helmet_1005_sp is 0x1d5. Code must never derive one from the other by adding or
	 * subtracting.
	 */
	public static final int altas11_orc_cloth_1007_sp = 0x7f070202;
	public static final int altas11_orc_cloth_1012 = 0x7f07020c;
	public static final int altas11_orc_cloth_1017 = 0x7f0701e6;
	public static final int altas11_orc_cloth_1028 = 0x7f0701eb;
	public static final int altas11_orc_cloth_1033 = 0x7f07020d;
	public static final int altas11_orc_cloth_1038 = 0x7f0701ea;
	public static final int altas11_orc_cloth_1043 = 0x7f070200;
	public static final int altas11_orc_cloth_1048 = 0x7f070201;
	public static final int altas11_orc_helmet = 0x7f070214;
	/**
	 * orc_helmet0 and orc_helmet are distinct constants with different values, 0x249 and 0x214.
	 * Likewise, orc_helmet0_1023 (0x248) differs from orc_helmet_1023 (0x211).
	 */
	public static final int altas11_orc_helmet0 = 0x7f070249;
	public static final int altas11_orc_helmet0_1023 = 0x7f070248;
	public static final int altas11_orc_helmet_1000 = 0x7f0701f8;
	public static final int altas11_orc_helmet_1000_sp = 0x7f070223;
	public static final int altas11_orc_helmet_1005 = 0x7f0701fd;
	public static final int altas11_orc_helmet_1005_sp = 0x7f0701d5;
	public static final int altas11_orc_helmet_1010 = 0x7f0701de;
	public static final int altas11_orc_helmet_1010_sp = 0x7f0701ff;
	public static final int altas11_orc_helmet_1015 = 0x7f0701f9;
	public static final int altas11_orc_helmet_1015_sp = 0x7f0701f5;
	public static final int altas11_orc_helmet_1023 = 0x7f070211;
	/**
	 * These are static final int fields initialised with constant expressions, so Java copies
	 * their values into every class that reads them at compile time. After any value here changes,
	 * all code using it must be recompiled. Otherwise the old number stays in effect.
	 */
	public static final int altas11_orc_helmet_1023_sp = 0x7f07022d;
}
