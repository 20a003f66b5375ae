package com.brarotra.atlas;

/**
 * Holds one int constant per atlas entry. Each is static final with a literal value, so Java
 * copies it into every class that reads it at compile time. Changing a value here only takes
 * effect in callers after they are recompiled too.
 */
public final class AtlasIds {
	  /**
	   * The ids within a _lv1 to _lv6 series are not consecutive and not in ascending order. Here
	   * lv1 is 2131168560, lv2 is 2131168562 and lv3 is 2131168625. A level's id cannot be
	   * computed from lv1 plus an offset, so look up each level by its own name.
	   */
	  public static final int altas7_knight_spear1_lv1 = 2131168560;
	  public static final int altas7_knight_spear1_lv2 = 2131168562;
	  public static final int altas7_knight_spear1_lv3 = 2131168625;
	  public static final int altas7_knight_spear1_lv4 = 2131168563;
	  public static final int altas7_knight_spear1_lv5 = 2131168561;
	  public static final int altas7_knight_spear1_lv6 = 2131168610;
	  /**
	   * The spear2 series runs downward and below spear1: lv1 is 2131168115 and lv4 is 2131168098.
	   * Do not assume one series follows another in value.
	   */
	  public static final int altas7_knight_spear2_lv1 = 2131168115;
	  public static final int altas7_knight_spear2_lv2 = 2131168112;
	  public static final int altas7_knight_spear2_lv3 = 2131168101;
	  public static final int altas7_knight_spear2_lv4 = 2131168098;
	  public static final int altas7_knight_spear2_lv5 = 2131168094;
	  public static final int altas7_knight_spear2_lv6 = 2131168100;
	  public static final int altas7_light2_ball = 2131168461;
	  public static final int altas7_light_impact = 2131168559;
	  public static final int altas7_lighting = 2131168331;
	  public static final int altas7_ninja2_mark1 = 2131168308;
	  public static final int altas7_ninja2_mark2 = 2131168306;
	  public static final int altas7_ninja2body = 2131168557;
	  public static final int altas7_ninja2body1 = 2131168548;
	  public static final int altas7_ninja2body1_mark1 = 2131168529;
	  public static final int altas7_ninja2body1_mark2 = 2131168531;
	  public static final int altas7_ninja2leftfoot = 2131168742;
	  public static final int altas7_ninja2leftfoot2 = 2131168072;
	  public static final int altas7_ninja2lefthand = 2131168673;
	  public static final int altas7_ninja2rightdownhand = 2131168705;
	  public static final int altas7_ninja2rightfoot = 2131168675;
	  public static final int altas7_ninja2rightfoot2 = 2131168067;
	  public static final int altas7_ninja2righthand = 2131168781;
	  public static final int altas7_ninja2rightuphand = 2131168757;
	  public static final int altas7_ninja2shuriken = 2131168564;
	  public static final int altas7_ninja2shurikendao = 2131168172;
	  public static final int altas7_ninja_mark1 = 2131168528;
	  public static final int altas7_ninja_mark2 = 2131168530;
	  public static final int altas7_ninjabody = 2131168556;
	  public static final int altas7_ninjahead = 2131168421;
	  public static final int altas7_ninjaleftfoot = 2131168740;
	  public static final int altas7_ninjaleftfoot2 = 2131168130;
	  public static final int altas7_ninjalefthand = 2131168672;
	  public static final int altas7_ninjarightdownhand = 2131168704;
	  public static final int altas7_ninjarightfoot = 2131168674;
	  public static final int altas7_ninjarightfoot2 = 2131168068;
	  public static final int altas7_ninjarighthand = 2131168747;
	  public static final int altas7_ninjarightuphand = 2131168755;
	  public static final int altas7_ninjashurikendao = 2131168173;
	  public static final int altas7_ninjaweapon_lv1 = 2131168657;
	  public static final int altas7_ninjaweapon_lv2 = 2131168656;
	  public static final int altas7_ninjaweapon_lv3 = 2131168628;
	  public static final int altas7_ninjaweapon_lv4 = 2131168593;
	  public static final int altas7_ninjaweapon_lv5 = 2131168594;
	  public static final int altas7_ninjaweapon_lv6 = 2131168595;
	  /**
	   * Parts split into _mark1 and _mark2 are separate constants with unrelated values. For
	   * example, 2131168322 and 2131168179 for this pair, so the two cannot be paired by
	   * arithmetic.
	   */
	  public static final int altas7_priest2_bodyone_mark1 = 2131168322;
	  public static final int altas7_priest2_bodyone_mark2 = 2131168179;
	  public static final int altas7_priest2_head = 2131168250;
	  public static final int altas7_priest2_leftarmsone = 2131168679;
	  public static final int altas7_priest2_leftarmstwo = 2131168177;
	  public static final int altas7_priest2_leftfoot_mark1 = 2131168047;
	  public static final int altas7_priest2_leftfoot_mark2 = 2131168032;
	  public static final int altas7_priest2_rightarmsone = 2131168661;
	  public static final int altas7_priest2_rightfoot_mark1 = 2131168190;
	  public static final int altas7_priest2_rightfoot_mark2 = 2131168189;
	  public static final int altas7_priest2_righthand = 2131168470;
	  public static final int altas7_priest2_staves = 2131168034;
	  public static final int altas7_priest_bodyone_mark1 = 2131168458;
	  public static final int altas7_priest_bodyone_mark2 = 2131168457;
	  public static final int altas7_priest_bodytwo_mark1 = 2131168543;
	  public static final int altas7_priest_bodytwo_mark2 = 2131168542;
	  public static final int altas7_priest_head_lv1 = 2131168356;
	  public static final int altas7_priest_head_lv2 = 2131168383;
	  public static final int altas7_priest_head_lv3 = 2131168378;
	  public static final int altas7_priest_head_lv4 = 2131168298;
	  public static final int altas7_priest_head_lv5 = 2131168243;
	  public static final int altas7_priest_head_lv6 = 2131168242;
	  public static final int altas7_priest_leftarmsone = 2131168745;
	  public static final int altas7_priest_leftarmstwo = 2131168774;
	  public static final int altas7_priest_leftfoot_mark1 = 2131168049;
	  public static final int altas7_priest_leftfoot_mark2 = 2131168048;
	  public static final int altas7_priest_lefthand = 2131168441;
	  public static final int altas7_priest_rightarmsone = 2131168715;
	  public static final int altas7_priest_rightfoot_mark1 = 2131168191;
	  public static final int altas7_priest_rightfoot_mark2 = 2131168188;
	  public static final int altas7_priest_righthand = 2131168008;
	  public static final int altas7_priest_staves = 2131168125;
	  public static final int altas7_prophet2_body = 2131168491;
	  public static final int altas7_prophet2_crutch = 2131167985;
	  public static final int altas7_prophet2_head2 = 2131168573;
	  public static final int altas7_prophet2_head_mark1 = 2131168268;
	  public static final int altas7_prophet2_head_mark2 = 2131168297;
	  public static final int altas7_prophet2_leftarm = 2131168706;
	  public static final int altas7_prophet2_lefthand = 2131168261;
	  public static final int altas7_prophet2_rightarm = 2131168575;
	  public static final int altas7_prophet_body = 2131168510;
	  public static final int altas7_prophet_body1 = 2131168133;
	  public static final int altas7_prophet_body2 = 2131168588;
	  public static final int altas7_prophet_crutch_lv1 = 2131168019;
	  public static final int altas7_prophet_crutch_lv2 = 2131168018;
	  public static final int altas7_prophet_crutch_lv3 = 2131168009;
	  public static final int altas7_prophet_crutch_lv4 = 2131168012;
	  public static final int altas7_prophet_crutch_lv5 = 2131167994;
	  public static final int altas7_prophet_crutch_lv6 = 2131167998;
	  public static final int altas7_prophet_goatee1 = 2131168236;
	  public static final int altas7_prophet_goatee2 = 2131168438;
	  public static final int altas7_prophet_head1_mark1 = 2131168311;
	  public static final int altas7_prophet_head1_mark2 = 2131168312;
	  public static final int altas7_prophet_head2 = 2131168405;
	  public static final int altas7_prophet_leftarm = 2131168724;
	  public static final int altas7_prophet_leftarm1 = 2131168778;
	  public static final int altas7_prophet_leftarm2 = 2131168587;
	  public static final int altas7_prophet_leftfoot = 2131168196;
	  public static final int altas7_prophet_lefthand = 2131168419;
	  public static final int altas7_prophet_paopao = 2131168728;
	  public static final int altas7_prophet_rightarm = 2131168631;
	  public static final int altas7_prophet_rightarm1_lv1 = 2131168637;
	  public static final int altas7_prophet_rightarm1_lv2 = 2131168644;
	  public static final int altas7_prophet_rightarm1_lv3 = 2131168636;
	  public static final int altas7_prophet_rightarm1_lv4 = 2131168638;
	  public static final int altas7_prophet_rightarm1_lv5 = 2131168599;
	  public static final int altas7_prophet_rightarm1_lv6 = 2131168549;
	  public static final int altas7_prophet_rightarm2_lv1 = 2131168630;
	  public static final int altas7_prophet_rightarm2_lv2 = 2131168616;
	  public static final int altas7_prophet_rightarm2_lv3 = 2131168615;
	  public static final int altas7_prophet_rightarm2_lv4 = 2131168614;
	  public static final int altas7_prophet_rightarm2_lv5 = 2131168590;
	  public static final int altas7_prophet_rightarm2_lv6 = 2131168589;
	  public static final int altas7_prophet_rightfoot = 2131168039;
	  public static final int altas7_prophet_zz = 2131168739;
	  public static final int altas7_robot2_chainsaw = 2131168206;
	  public static final int altas7_robot2_exhaust = 2131168245;
	  public static final int altas7_robot2_head = 2131168325;
	  public static final int altas7_robot2_light = 2131168296;
	  public static final int altas7_robot2_robotarm = 2131168143;
	  public static final int altas7_robot2_robotlbody = 2131168216;
	  public static final int altas7_robot2_robotlhand_mark1 = 2131168222;
	  public static final int altas7_robot2_robotlhand_mark2 = 2131168221;
	  public static final int altas7_robot2_robotrhand_mark1 = 2131168358;
	  public static final int altas7_robot2_robotrhand_mark2 = 2131168361;
	  public static final int altas7_robot_arm = 2131168001;
	  public static final int altas7_robot_body = 2131168737;
	  public static final int altas7_robot_chainsaw_lv1 = 2131168318;
	  public static final int altas7_robot_chainsaw_lv2 = 2131168209;
	  public static final int altas7_robot_chainsaw_lv3 = 2131168217;
	  public static final int altas7_robot_chainsaw_lv4 = 2131168215;
	  public static final int altas7_robot_chainsaw_lv5 = 2131168207;
	  public static final int altas7_robot_chainsaw_lv6 = 2131168180;
	  public static final int altas7_robot_dclaws = 2131168429;
	  public static final int altas7_robot_exhaust = 2131168467;
	  public static final int altas7_robot_head_lv1 = 2131168277;
	  public static final int altas7_robot_head_lv2 = 2131168040;
	  public static final int altas7_robot_head_lv3 = 2131168328;
	  public static final int altas7_robot_head_lv4 = 2131168291;
	  public static final int altas7_robot_head_lv5 = 2131168284;
	  public static final int altas7_robot_head_lv6 = 2131168288;
	  public static final int altas7_robot_lcalf = 2131168495;
	  public static final int altas7_robot_leg = 2131168694;
	  public static final int altas7_robot_lfoot1 = 2131168316;
	  public static final int altas7_robot_lfoot2 = 2131168274;
	  public static final int altas7_robot_lhand = 2131168160;
	  public static final int altas7_robot_mask = 2131168234;
	  public static final int altas7_robot_rbody = 2131168394;
	  public static final int altas7_robot_rcalf = 2131168550;
	  public static final int altas7_robot_rfoot1 = 2131168466;
	  public static final int altas7_robot_rfoot2 = 2131168359;
	  public static final int altas7_robot_rhand = 2131168420;
	  public static final int altas7_robot_robotarm_lv1 = 2131168489;
	  public static final int altas7_robot_robotarm_lv2 = 2131168233;
	  public static final int altas7_robot_robotarm_lv3 = 2131168210;
	  public static final int altas7_robot_robotarm_lv4 = 2131168146;
	  public static final int altas7_robot_robotarm_lv5 = 2131168124;
	  public static final int altas7_robot_robotarm_lv6 = 2131168131;
	  public static final int altas7_robot_robothand = 2131168678;
	  public static final int altas7_robot_robotlbody = 2131168136;
	  public static final int altas7_robot_robotlhand_mark1 = 2131168163;
	  public static final int altas7_robot_robotlhand_mark2 = 2131168164;
	  public static final int altas7_robot_robotrhand_mark1 = 2131168279;
	  public static final int altas7_robot_robotrhand_mark2 = 2131168280;
	  public static final int altas7_robot_uclaws = 2131168558;
	  /**
	   * This constant has no character prefix in its name, unlike most constants in this class.
	   */
	  public static final int altas7_shadow = 2131167992;
	  public static final int altas7_shaman2_belt = 2131168167;
	  public static final int altas7_shaman2_body = 2131168603;
	  public static final int altas7_shaman2_hat_mark1 = 2131168204;
	  public static final int altas7_shaman2_hat_mark2 = 2131168205;
	  public static final int altas7_shaman2_leftarm = 2131168733;
	  public static final int altas7_shaman2_leftfoot = 2131168060;
	  public static final int altas7_shaman2_lefthand = 2131168514;
	  public static final int altas7_shaman2_leftleg = 2131168022;
	  public static final int altas7_shaman2_rightarm = 2131168732;
	  public static final int altas7_shaman2_rightfoot = 2131168041;
	  public static final int altas7_shaman2_righthand = 2131168586;
	  public static final int altas7_shaman2_rightleg = 2131168025;
	  public static final int altas7_shaman_belt = 2131168095;
	  public static final int altas7_shaman_belt_mark1 = 2131168168;
	  public static final int altas7_shaman_belt_mark2 = 2131168145;
	  public static final int altas7_shaman_body = 2131168235;
	  public static final int altas7_shaman_hat = 2131168459;
	  public static final int altas7_shaman_hat_mark1 = 2131168440;
	  public static final int altas7_shaman_hat_mark2 = 2131168444;
	  public static final int altas7_shaman_head = 2131168472;
	  public static final int altas7_shaman_leftarm = 2131168720;
	  public static final int altas7_shaman_leftear = 2131168730;
	  public static final int altas7_shaman_leftearbob = 2131168005;
	  public static final int altas7_shaman_leftfoot = 2131168063;
	  public static final int altas7_shaman_lefthand_lv1 = 2131168659;
	  public static final int altas7_shaman_lefthand_lv2 = 2131168574;
	  public static final int altas7_shaman_lefthand_lv3 = 2131168502;
	  public static final int altas7_shaman_lefthand_lv4 = 2131168482;
	  public static final int altas7_shaman_lefthand_lv5 = 2131168412;
	  public static final int altas7_shaman_lefthand_lv6 = 2131168386;
	  public static final int altas7_shaman_leftleg = 2131168777;
	  public static final int altas7_shaman_rightarm = 2131168265;
	  public static final int altas7_shaman_rightear = 2131168787;
	  public static final int altas7_shaman_rightearbob = 2131167997;
	  public static final int altas7_shaman_rightfoot = 2131168042;
	  public static final int altas7_shaman_righthand_lv1 = 2131168692;
	  public static final int altas7_shaman_righthand_lv2 = 2131168585;
	  public static final int altas7_shaman_righthand_lv3 = 2131168584;
	  public static final int altas7_shaman_righthand_lv4 = 2131168126;
	  public static final int altas7_shaman_righthand_lv5 = 2131168508;
	  public static final int altas7_shaman_righthand_lv6 = 2131168485;
	  public static final int altas7_shaman_rightleg = 2131168790;
	  public static final int altas7_shaman_tail = 2131168597;
	  /**
	   * The double underscore is part of the name as it stands. Any reference must spell it
	   * exactly the same way.
	   */
	  public static final int altas7_skull__mouth = 2131168684;
	  public static final int altas7_skull_body_mark1 = 2131168462;
	  public static final int altas7_skull_body_mark2 = 2131168463;
	  public static final int altas7_skull_head_lv1 = 2131168464;
	  public static final int altas7_skull_head_lv2 = 2131168453;
	  public static final int altas7_skull_head_lv3 = 2131168431;
	  public static final int altas7_skull_head_lv4 = 2131168450;
	  public static final int altas7_skull_head_lv5 = 2131168451;
	  public static final int altas7_skull_head_lv6 = 2131168314;
	  public static final int altas7_skull_larm = 2131168700;
	  public static final int altas7_skull_lleg = 2131168648;
	  public static final int altas7_skull_rarm1 = 2131168665;
	  public static final int altas7_skull_rarm2 = 2131168640;
	  public static final int altas7_skull_rhand = 2131168764;
	  public static final int altas7_skull_rleg = 2131168552;
	  public static final int altas7_skull_sword_lv1 = 2131168128;
	  public static final int altas7_skull_sword_lv2 = 2131168156;
	  public static final int altas7_skull_sword_lv3 = 2131168132;
	  public static final int altas7_skull_sword_lv4 = 2131168104;
	  public static final int altas7_skull_sword_lv5 = 2131168030;
	  public static final int altas7_skull_sword_lv6 = 2131168015;
	  public static final int altas7_skullking__mouth = 2131168683;
	  public static final int altas7_skullking_body = 2131168428;
	  public static final int altas7_skullking_head_mark1 = 2131168231;
	  public static final int altas7_skullking_head_mark2 = 2131168230;
	  public static final int altas7_skullking_larm = 2131168699;
	  public static final int altas7_skullking_lleg = 2131168647;
	  public static final int altas7_skullking_rarm1 = 2131168667;
	  public static final int altas7_skullking_rarm2 = 2131168152;
	  public static final int altas7_skullking_rhand = 2131168327;
	  public static final int altas7_skullking_rleg = 2131168555;
	  /**
	   * Only lv1 is declared for this sword. Code that picks a level by name can resolve nothing
	   * past lv1 here.
	   */
	  public static final int altas7_skullking_sword_lv1 = 2131168004;
	  public static final int altas7_smoke = 2131168800;
	  public static final int altas7_smoke1 = 2131168784;
	  public static final int altas7_soldies_hew = 2131168632;
	  public static final int altas7_soldies_hew2 = 2131168078;
	  public static final int altas7_sp_arrow3 = 2131168670;
	  public static final int altas7_sp_arrow4 = 2131168551;
	  public static final int altas7_sp_arrow5 = 2131168541;
	  public static final int altas7_sp_baozha = 2131168232;
	  public static final int altas7_sp_blood1 = 2131168792;
	  public static final int altas7_sp_blood2 = 2131168793;
	  public static final int altas7_sp_blueroll = 2131168698;
	  public static final int altas7_sp_eyel = 2131168763;
	  public static final int altas7_sp_eyer = 2131168114;
	  public static final int altas7_sp_fire1 = 2131168494;
	  public static final int altas7_sp_fire2 = 2131168609;
	  public static final int altas7_sp_fire3 = 2131168295;
	  public static final int altas7_sp_foot_face = 2131168714;
	  public static final int altas7_sp_foot_shield = 2131168702;
	  public static final int altas7_sp_foot_sword = 2131167988;
	  public static final int altas7_sp_juqi = 2131167986;
	  public static final int altas7_sp_juqi2 = 2131168449;
	  public static final int altas7_sp_juqi_yellow = 2131168300;
	  public static final int altas7_sp_smoke = 2131168455;
	  public static final int altas7_sp_tear = 2131167987;
	  public static final int altas7_thrower2_body = 2131168271;
	  public static final int altas7_thrower2_chin_mark1 = 2131168139;
	  public static final int altas7_thrower2_chin_mark2 = 2131168141;
	  public static final int altas7_thrower2_gun = 2131168342;
	  public static final int altas7_thrower2_lgear = 2131168719;
	  public static final int altas7_thrower2_lorgan = 2131168246;
	  public static final int altas7_thrower2_lwheel = 2131168607;
	  /**
	   * Both altas7_thrower2_lwheel and altas7_thrower2_lwheel_lv1 exist, and they hold different
	   * values. They are separate constants, not aliases.
	   */
	  public static final int altas7_thrower2_lwheel_lv1 = 2131168634;
	  public static final int altas7_thrower2_muzzle = 2131168108;
	  public static final int altas7_thrower2_rbody = 2131168498;
	  public static final int altas7_thrower2_rgear = 2131168619;
	  public static final int altas7_thrower2_rorgan = 2131168229;
	  public static final int altas7_thrower2_rwheel = 2131168492;
	  public static final int altas7_thrower2_shield = 2131168454;
	  public static final int altas7_thrower2_weapon = 2131168317;
	  public static final int altas7_thrower_body_lv1 = 2131168403;
	  public static final int altas7_thrower_body_lv2 = 2131168370;
	  public static final int altas7_thrower_body_lv3 = 2131168369;
	  public static final int altas7_thrower_body_lv4 = 2131168372;
	  public static final int altas7_thrower_body_lv5 = 2131168278;
	  public static final int altas7_thrower_body_lv6 = 2131168272;
	  public static final int altas7_thrower_bullet_lv1 = 2131168623;
	  public static final int altas7_thrower_bullet_lv2 = 2131168533;
	  public static final int altas7_thrower_bullet_lv3 = 2131168448;
	  public static final int altas7_thrower_bullet_lv4 = 2131168334;
	  public static final int altas7_thrower_bullet_lv5 = 2131168368;
	  public static final int altas7_thrower_bullet_lv6 = 2131168319;
	  public static final int altas7_thrower_chin_mark1 = 2131168169;
	  public static final int altas7_thrower_chin_mark2 = 2131168170;
	  public static final int altas7_thrower_gun = 2131168432;
	  public static final int altas7_thrower_lgear = 2131168762;
	  public static final int altas7_thrower_lorgan_lv1 = 2131168515;
	  public static final int altas7_thrower_lorgan_lv2 = 2131168499;
	  public static final int altas7_thrower_lorgan_lv3 = 2131168480;
	  public static final int altas7_thrower_lorgan_lv4 = 2131168415;
	  public static final int altas7_thrower_lorgan_lv5 = 2131168384;
	  public static final int altas7_thrower_lorgan_lv6 = 2131168309;
	  public static final int altas7_thrower_lwheel_lv1 = 2131168696;
	  public static final int altas7_thrower_lwheel_lv2 = 2131168658;
	  public static final int altas7_thrower_lwheel_lv3 = 2131168654;
	  public static final int altas7_thrower_lwheel_lv4 = 2131168660;
	  public static final int altas7_thrower_lwheel_lv5 = 2131168655;
	  public static final int altas7_thrower_lwheel_lv6 = 2131168641;
	  public static final int altas7_thrower_muzzle = 2131168118;
	  public static final int altas7_thrower_rbody = 2131168329;
	  public static final int altas7_thrower_rgear = 2131168681;
	  public static final int altas7_thrower_rorgan_lv1 = 2131168013;
	  public static final int altas7_thrower_rorgan_lv2 = 2131168422;
	  public static final int altas7_thrower_rorgan_lv3 = 2131168350;
	  public static final int altas7_thrower_rorgan_lv4 = 2131168304;
	  public static final int altas7_thrower_rorgan_lv5 = 2131168299;
	  public static final int altas7_thrower_rorgan_lv6 = 2131168244;
	  public static final int altas7_thrower_rwheel_lv1 = 2131168624;
	  public static final int altas7_thrower_rwheel_lv2 = 2131168629;
	  public static final int altas7_thrower_rwheel_lv3 = 2131168576;
	  public static final int altas7_thrower_rwheel_lv4 = 2131168596;
	  public static final int altas7_thrower_rwheel_lv5 = 2131168577;
	  public static final int altas7_thrower_rwheel_lv6 = 2131168534;
	  /**
	   * The shield series stops at lv4 in this class, while the other thrower series here go up to
	   * lv6. A lookup for shield lv5 or lv6 would find no constant.
	   */
	  public static final int altas7_thrower_shield_lv1 = 2131168490;
	  public static final int altas7_thrower_shield_lv2 = 2131168478;
	  public static final int altas7_thrower_shield_lv3 = 2131168433;
	  public static final int altas7_thrower_shield_lv4 = 2131168483;
}
