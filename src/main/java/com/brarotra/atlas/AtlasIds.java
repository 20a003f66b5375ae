package com.brarotra.atlas;

/**
 * Holds only compile-time int constants, so Java copies each value into every class that reads it.
 * After changing a value, recompile all users, or they keep the old number. The fields are sorted
 * by name, not by value, so nearby fields do not have nearby values.
 */
public final class AtlasIds
{
    /**
     * Base of the altas0 group, 2131165184 (0x7F070000). Every altas0_ part below lies just above
     * it, from 2131165185 to 2131165484, so a range test against this base and altas1 separates
     * altas0 parts from other ids.
     */
    public static final int altas0 = 2131165184;
    /**
     * Part ids within one group are unique but not in name order. altas0_bdbody is 2131165282
     * while altas0_bdcrown is 2131165401. Look each id up by name; never compute one from another
     * by adding an offset.
     */
    public static final int altas0_bdbody = 2131165282;
    public static final int altas0_bdcrown = 2131165401;
    public static final int altas0_bdcrown2 = 2131165402;
    public static final int altas0_bdear = 2131165345;
    public static final int altas0_bdear2 = 2131165349;
    public static final int altas0_bdhead = 2131165242;
    /**
     * A numbered suffix does not mean a numerically later id. altas0_bdhead2 (2131165200) is
     * smaller than altas0_bdhead (2131165242).
     */
    public static final int altas0_bdhead2 = 2131165200;
    public static final int altas0_bdjaw = 2131165294;
    public static final int altas0_bdjaw2 = 2131165302;
    public static final int altas0_bdleftbackleg1 = 2131165330;
    public static final int altas0_bdleftbackleg2 = 2131165341;
    public static final int altas0_bdleftbackleg3 = 2131165337;
    public static final int altas0_bdleftleg1 = 2131165404;
    public static final int altas0_bdleftleg2 = 2131165274;
    public static final int altas0_bdleftleg3 = 2131165366;
    public static final int altas0_bdneck = 2131165232;
    public static final int altas0_bdneck2 = 2131165233;
    /**
     * The bdpop series jumps from 1 to 3, and bdrightleg has only 3. Code that builds these names
     * by looping over suffixes will miss the absent ones.
     */
    public static final int altas0_bdpop1 = 2131165467;
    public static final int altas0_bdpop3 = 2131165460;
    public static final int altas0_bdrightleg3 = 2131165376;
    public static final int altas0_bdtail = 2131165306;
    /**
     * The trailing underscore is part of the name and separates this id from altas0_bigcarbox_body
     * and the other altas0_bigcarbox_ parts.
     */
    public static final int altas0_bigcarbox_ = 2131165245;
    public static final int altas0_bigcarbox_body = 2131165386;
    public static final int altas0_bigcarbox_gun = 2131165436;
    public static final int altas0_bigcarbox_lgear = 2131165482;
    public static final int altas0_bigcarbox_lorgan = 2131165438;
    public static final int altas0_bigcarbox_lweel = 2131165479;
    public static final int altas0_bigcarbox_muzzle = 2131165331;
    public static final int altas0_bigcarbox_rgear = 2131165354;
    public static final int altas0_bigcarbox_rorgan = 2131165202;
    public static final int altas0_bigcarbox_rwheel = 2131165461;
    public static final int altas0_bigcarbox_shield = 2131165456;
    public static final int altas0_darkrider_body = 2131165434;
    public static final int altas0_darkrider_head = 2131165400;
    public static final int altas0_darkrider_leftfoot0 = 2131165226;
    public static final int altas0_darkrider_leftfoot1 = 2131165299;
    public static final int altas0_darkrider_leftfoot2 = 2131165264;
    public static final int altas0_darkrider_rightfoot0 = 2131165484;
    public static final int altas0_darkrider_rightfoot1 = 2131165300;
    public static final int altas0_darkrider_rightfoot2 = 2131165263;
    public static final int altas0_darkrider_shield = 2131165219;
    public static final int altas0_darkrider_sword = 2131165253;
    public static final int altas0_darkrider_uperarm0 = 2131165450;
    public static final int altas0_darkrider_uperarm1 = 2131165323;
    public static final int altas0_darkrider_uperarm2 = 2131165318;
    public static final int altas0_deadarch_arrow0 = 2131165228;
    public static final int altas0_deadarch_arrow1 = 2131165195;
    public static final int altas0_deadarch_body0 = 2131165215;
    public static final int altas0_deadarch_body1 = 2131165353;
    public static final int altas0_deadarch_head = 2131165403;
    public static final int altas0_deadarch_leftfoot0 = 2131165206;
    public static final int altas0_deadarch_leftfoot1 = 2131165255;
    public static final int altas0_deadarch_leftfoot2 = 2131165190;
    public static final int altas0_deadarch_lefthand0 = 2131165209;
    public static final int altas0_deadarch_lefthand1 = 2131165381;
    public static final int altas0_deadarch_lefthand2 = 2131165211;
    public static final int altas0_deadarch_lefthand3 = 2131165227;
    public static final int altas0_deadarch_rightfoot0 = 2131165270;
    public static final int altas0_deadarch_rightfoot1 = 2131165188;
    public static final int altas0_deadarch_rightfoot2 = 2131165189;
    public static final int altas0_deadarch_righthand0 = 2131165333;
    public static final int altas0_deadarch_righthand1 = 2131165210;
    public static final int altas0_deadarch_righthand2 = 2131165259;
    public static final int altas0_deadarch_righthand3 = 2131165380;
    public static final int altas0_dragonbody = 2131165248;
    public static final int altas0_dragoncrown = 2131165406;
    public static final int altas0_dragonear = 2131165360;
    public static final int altas0_dragonhead = 2131165243;
    public static final int altas0_dragonjaw = 2131165193;
    public static final int altas0_dragonleftbackleg1 = 2131165348;
    public static final int altas0_dragonleftbackleg2 = 2131165387;
    public static final int altas0_dragonleftbackleg3 = 2131165346;
    public static final int altas0_dragonleftleg1 = 2131165369;
    public static final int altas0_dragonleftleg2 = 2131165378;
    public static final int altas0_dragonleftleg3 = 2131165417;
    public static final int altas0_dragonnball = 2131165432;
    public static final int altas0_dragonneck = 2131165234;
    public static final int altas0_dragonrightleg1 = 2131165384;
    public static final int altas0_dragonrightleg2 = 2131165218;
    public static final int altas0_dragonrightleg3 = 2131165363;
    public static final int altas0_dragontail = 2131165283;
    public static final int altas0_dragonwing = 2131165364;
    public static final int altas0_dragonwing1 = 2131165236;
    public static final int altas0_dragonwing2 = 2131165343;
    public static final int altas0_dragonwing3 = 2131165289;
    public static final int altas0_fire_splash = 2131165286;
    public static final int altas0_fishmanbody = 2131165414;
    public static final int altas0_fishmanbody1 = 2131165377;
    public static final int altas0_fishmanbody2 = 2131165347;
    public static final int altas0_fishmanhead1 = 2131165375;
    public static final int altas0_fishmanhead2 = 2131165425;
    public static final int altas0_fishmanlefthand = 2131165291;
    public static final int altas0_fishmanlefthand2 = 2131165198;
    public static final int altas0_fishmanrighthand = 2131165396;
    public static final int altas0_fishmanrighthand2 = 2131165480;
    public static final int altas0_fishmanrighthand3 = 2131165463;
    public static final int altas0_fishmanrightshoulder1 = 2131165277;
    public static final int altas0_fishmanrightshoulder2 = 2131165469;
    public static final int altas0_fishmanrightwing1 = 2131165379;
    public static final int altas0_fishmanrightwing2 = 2131165453;
    /**
     * The spellings "rlefthand", "sshield", "mumydog", "uperarm", "lweel" and "somke" are the
     * field names as they stand. Renaming any of them breaks every reference that uses that
     * spelling.
     */
    public static final int altas0_fishmanrlefthand = 2131165359;
    public static final int altas0_fishmansshield = 2131165223;
    public static final int altas0_fishmansword = 2131165192;
    public static final int altas0_light_impact = 2131165290;
    public static final int altas0_medusa_body = 2131165433;
    public static final int altas0_medusa_body1 = 2131165221;
    public static final int altas0_medusa_body3 = 2131165362;
    public static final int altas0_medusa_head = 2131165340;
    public static final int altas0_medusa_head2 = 2131165328;
    public static final int altas0_medusa_head3 = 2131165272;
    public static final int altas0_medusa_head4 = 2131165280;
    public static final int altas0_medusa_head5 = 2131165316;
    public static final int altas0_medusa_lefthand = 2131165394;
    public static final int altas0_medusa_lefthand2 = 2131165237;
    public static final int altas0_medusa_righthand = 2131165244;
    public static final int altas0_medusa_righthand2 = 2131165344;
    public static final int altas0_medusa_rightshoulder1 = 2131165393;
    public static final int altas0_medusa_rightshoulder2 = 2131165466;
    public static final int altas0_medusa_rightwing1 = 2131165339;
    public static final int altas0_medusa_rightwing2 = 2131165250;
    public static final int altas0_medusa_rightwing3 = 2131165399;
    public static final int altas0_medusa_rightwing4 = 2131165224;
    public static final int altas0_medusa_rightwing5 = 2131165240;
    public static final int altas0_medusa_rightwing6 = 2131165214;
    public static final int altas0_medusa_shield = 2131165199;
    public static final int altas0_medusa_sword = 2131165216;
    public static final int altas0_mummydog_body1 = 2131165389;
    public static final int altas0_mummydog_body2 = 2131165458;
    public static final int altas0_mummydog_body3 = 2131165473;
    public static final int altas0_mummydog_head1 = 2131165445;
    public static final int altas0_mummydog_head2 = 2131165474;
    public static final int altas0_mummydog_leftfrontfoot = 2131165254;
    public static final int altas0_mummydog_leftfrontleg1 = 2131165308;
    public static final int altas0_mummydog_leftfrontleg2 = 2131165309;
    public static final int altas0_mummydog_lefthindfoot = 2131165257;
    public static final int altas0_mummydog_lefthindleg1 = 2131165238;
    public static final int altas0_mummydog_lefthindleg2 = 2131165310;
    public static final int altas0_mummydog_rightfrontfoot2 = 2131165311;
    public static final int altas0_mummydog_rightfrontleg1 = 2131165477;
    public static final int altas0_mummydog_rightfrontleg2 = 2131165442;
    public static final int altas0_mummydog_righthindfoot = 2131165267;
    public static final int altas0_mummydog_righthindleg3 = 2131165472;
    public static final int altas0_mummydog_tail1 = 2131165410;
    public static final int altas0_mummydog_tail2 = 2131165315;
    public static final int altas0_mummydog_tail3 = 2131165241;
    /**
     * altas0_mumydog_righthindleg and altas0_mummydog_righthindleg3 are separate fields with
     * separate values, even though their names are close.
     */
    public static final int altas0_mumydog_righthindleg = 2131165304;
    public static final int altas0_mumydog_righthindleg1 = 2131165454;
    public static final int altas0_muscle_weapon = 2131165185;
    public static final int altas0_musclemanarm1 = 2131165205;
    public static final int altas0_musclemanarm12 = 2131165284;
    public static final int altas0_musclemanarm2 = 2131165317;
    public static final int altas0_musclemanarm3 = 2131165327;
    public static final int altas0_musclemanarm4 = 2131165368;
    public static final int altas0_musclemanarmleft2 = 2131165329;
    public static final int altas0_musclemanarmleft3 = 2131165405;
    public static final int altas0_musclemanarmleft4 = 2131165407;
    public static final int altas0_musclemanbody = 2131165186;
    public static final int altas0_musclemanbody2 = 2131165249;
    public static final int altas0_musclemanleg1 = 2131165220;
    public static final int altas0_musclemanleg2 = 2131165338;
    public static final int altas0_musclemanleg3 = 2131165295;
    public static final int altas0_musclemanlimphead = 2131165276;
    public static final int altas0_rock = 2131165352;
    public static final int altas0_rockman_body0 = 2131165326;
    public static final int altas0_rockman_body1 = 2131165367;
    public static final int altas0_rockman_body2 = 2131165481;
    public static final int altas0_rockman_head0 = 2131165413;
    public static final int altas0_rockman_head1 = 2131165374;
    public static final int altas0_rockman_leftarm0 = 2131165424;
    public static final int altas0_rockman_leftarm1 = 2131165246;
    public static final int altas0_rockman_leftarm2 = 2131165390;
    public static final int altas0_rockman_leftarm3 = 2131165437;
    public static final int altas0_rockman_leftfoot0 = 2131165285;
    public static final int altas0_rockman_leftfoot1 = 2131165408;
    public static final int altas0_rockman_leftleg = 2131165455;
    public static final int altas0_rockman_rightarm0 = 2131165415;
    public static final int altas0_rockman_rightarm1 = 2131165279;
    public static final int altas0_rockman_rightarm2 = 2131165427;
    public static final int altas0_rockman_rightarm3 = 2131165385;
    public static final int altas0_rockman_rightfoot0 = 2131165230;
    public static final int altas0_rockman_rightfoot1 = 2131165314;
    public static final int altas0_rockman_rightleg = 2131165260;
    public static final int altas0_shadow = 2131165212;
    public static final int altas0_smoke = 2131165334;
    public static final int altas0_smoke1 = 2131165429;
    public static final int altas0_snowarm1 = 2131165422;
    public static final int altas0_snowarm12 = 2131165307;
    public static final int altas0_snowarm2 = 2131165281;
    public static final int altas0_snowbody = 2131165365;
    public static final int altas0_snowleg1 = 2131165395;
    public static final int altas0_snowleg3 = 2131165273;
    public static final int altas0_snowlimphead = 2131165421;
    public static final int altas0_sp_dark_head = 2131165196;
    public static final int altas0_sp_dark_shield = 2131165409;
    public static final int altas0_sp_dark_sword = 2131165336;
    public static final int altas0_sp_dead1 = 2131165213;
    public static final int altas0_sp_dragon1 = 2131165446;
    public static final int altas0_sp_dragon2 = 2131165465;
    public static final int altas0_sp_dragon3 = 2131165261;
    public static final int altas0_sp_dragon4 = 2131165420;
    public static final int altas0_sp_dragon5 = 2131165356;
    public static final int altas0_sp_dragon6 = 2131165397;
    public static final int altas0_sp_dragon7 = 2131165373;
    public static final int altas0_sp_dragon8 = 2131165278;
    public static final int altas0_sp_rock1 = 2131165418;
    public static final int altas0_sp_rock2 = 2131165217;
    public static final int altas0_sp_rock3 = 2131165391;
    public static final int altas0_sp_rock4 = 2131165225;
    public static final int altas0_sp_rock5 = 2131165303;
    public static final int altas0_sp_rock_circle = 2131165194;
    public static final int altas0_sp_rock_hit = 2131165462;
    public static final int altas0_sp_rock_somke = 2131165398;
    public static final int altas0_sp_snow1 = 2131165447;
    public static final int altas0_sp_snow2 = 2131165448;
    public static final int altas0_sp_snow3 = 2131165449;
    public static final int altas0_sp_snow4 = 2131165423;
    public static final int altas0_sp_snow5 = 2131165288;
    public static final int altas0_thief_body = 2131165452;
    public static final int altas0_thief_head = 2131165426;
    public static final int altas0_thief_leftfoot_01 = 2131165203;
    public static final int altas0_thief_leftfoot_02 = 2131165321;
    public static final int altas0_thief_leftfoot_03 = 2131165332;
    public static final int altas0_thief_sword = 2131165262;
    public static final int altas0_thief_udownarm_01 = 2131165355;
    public static final int altas0_thief_udownarm_02 = 2131165269;
    public static final int altas0_thief_udownarm_03 = 2131165251;
    public static final int altas0_thief_uperarm = 2131165312;
    public static final int altas0_thiefrider_backlegsone = 2131165247;
    public static final int altas0_thiefrider_backlegsthree = 2131165320;
    public static final int altas0_thiefrider_backlegstwo = 2131165319;
    public static final int altas0_thiefrider_body = 2131165324;
    public static final int altas0_thiefrider_body2 = 2131165325;
    public static final int altas0_thiefrider_frontlegsone = 2131165382;
    public static final int altas0_thiefrider_frontlegsthree = 2131165197;
    public static final int altas0_thiefrider_frontlegstwo = 2131165351;
    public static final int altas0_thiefrider_helm = 2131165419;
    public static final int altas0_thiefrider_horsebodyone = 2131165468;
    public static final int altas0_thiefrider_horsebodythree = 2131165440;
    public static final int altas0_thiefrider_horsebodytwo = 2131165443;
    public static final int altas0_thiefrider_horsehead = 2131165229;
    public static final int altas0_thiefrider_horsetail = 2131165383;
    public static final int altas0_thiefrider_horsetail2 = 2131165204;
    public static final int altas0_thiefrider_horsetail3 = 2131165430;
    public static final int altas0_thiefrider_lefthand = 2131165298;
    public static final int altas0_thiefrider_leftscapula = 2131165464;
    public static final int altas0_thiefrider_rightarm = 2131165297;
    public static final int altas0_thiefrider_righthand = 2131165313;
    public static final int altas0_thiefrider_spear2 = 2131165201;
    public static final int altas0_tub = 2131165342;
    public static final int altas0_wolf2_body1 = 2131165388;
    public static final int altas0_wolf2_body2 = 2131165457;
    public static final int altas0_wolf2_body3 = 2131165475;
    public static final int altas0_wolf2_head1 = 2131165435;
    public static final int altas0_wolf2_head2 = 2131165476;
    public static final int altas0_wolf2_leftfrontfoot = 2131165258;
    public static final int altas0_wolf2_leftfrontleg1 = 2131165335;
    public static final int altas0_wolf2_leftfrontleg2 = 2131165428;
    public static final int altas0_wolf2_lefthindfoot = 2131165256;
    public static final int altas0_wolf2_lefthindleg1 = 2131165268;
    public static final int altas0_wolf2_lefthindleg2 = 2131165372;
    public static final int altas0_wolf2_rightfrontfoot2 = 2131165301;
    public static final int altas0_wolf2_rightfrontleg1 = 2131165478;
    public static final int altas0_wolf2_rightfrontleg2 = 2131165441;
    public static final int altas0_wolf2_righthindfoot = 2131165266;
    public static final int altas0_wolf2_righthindleg3 = 2131165439;
    public static final int altas0_wolf2_tail1 = 2131165411;
    public static final int altas0_wolf2_tail2 = 2131165431;
    public static final int altas0_wolf2_tail3 = 2131165287;
    /**
     * The wolf_ prefix here differs from the wolf2_ prefix of the parts above. These ids are
     * separate fields, not part of the wolf2 numbering.
     */
    public static final int altas0_wolf_righthindleg = 2131165305;
    public static final int altas0_wolf_righthindleg1 = 2131165471;
    public static final int altas0_zb_head = 2131165444;
    public static final int altas0_zbbody = 2131165350;
    public static final int altas0_zbbody1 = 2131165252;
    public static final int altas0_zbleftfoot = 2131165231;
    public static final int altas0_zbleftfoot1 = 2131165207;
    public static final int altas0_zbleftfoot2 = 2131165191;
    public static final int altas0_zblefthand = 2131165296;
    public static final int altas0_zblefthand1 = 2131165271;
    public static final int altas0_zblefthand2 = 2131165239;
    public static final int altas0_zbrightdownhand = 2131165483;
    public static final int altas0_zbrightdownhand1 = 2131165293;
    public static final int altas0_zbrightdownhand2 = 2131165275;
    public static final int altas0_zbrightfoot = 2131165392;
    public static final int altas0_zbrightfoot1 = 2131165208;
    public static final int altas0_zbrightfoot2 = 2131165187;
    public static final int altas0_zombieshooter_1 = 2131165322;
    public static final int altas0_zombieshooter_2 = 2131165235;
    public static final int altas0_zombieshooter_belt = 2131165222;
    public static final int altas0_zombieshooter_chest = 2131165412;
    public static final int altas0_zombieshooter_hand1 = 2131165459;
    public static final int altas0_zombieshooter_hand2 = 2131165451;
    public static final int altas0_zombieshooter_hand3 = 2131165357;
    public static final int altas0_zombieshooter_hand4 = 2131165358;
    public static final int altas0_zombieshooter_leftthigh1 = 2131165371;
    public static final int altas0_zombieshooter_leftthigh2 = 2131165361;
    public static final int altas0_zombieshooter_leftthigh3 = 2131165265;
    public static final int altas0_zombieshooter_thigh1 = 2131165370;
    public static final int altas0_zombieshooter_thigh2 = 2131165470;
    public static final int altas0_zombieshooter_thigh3 = 2131165292;
    public static final int altas0_zombieshooter_weapon = 2131165416;
    /**
     * altas1 is 2131165485, exactly one past the highest altas0 part (2131165484). Each group base
     * therefore also marks where the previous group ends.
     */
    public static final int altas1 = 2131165485;
    /**
     * altas10 is 2131165588 and its parts run from 2131165589 to 2131165612, so altas11
     * (2131165613) follows with no gap. Sorting by name puts altas10 after altas1 because the
     * comparison is by text, not by number.
     */
    public static final int altas10 = 2131165588;
    public static final int altas10_background = 2131165589;
    public static final int altas10_blue_bk = 2131165607;
    public static final int altas10_cardback = 2131165605;
    public static final int altas10_cardfront = 2131165608;
    public static final int altas10_chip_act_icon = 2131165602;
    public static final int altas10_chip_big = 2131165592;
    public static final int altas10_chip_icon = 2131165603;
    public static final int altas10_chip_tail_e = 2131165612;
    public static final int altas10_chip_tail_s = 2131165598;
    public static final int altas10_cooldown = 2131165593;
    public static final int altas10_green_bk = 2131165591;
    public static final int altas10_item_bk = 2131165600;
    public static final int altas10_number = 2131165597;
    public static final int altas10_red_bk = 2131165609;
    public static final int altas10_score_icon = 2131165599;
    public static final int altas10_sente_flag = 2131165594;
    public static final int altas10_seq6_act_chip = 2131165610;
    public static final int altas10_seq6_chip = 2131165611;
    public static final int altas10_up_arrow = 2131165595;
    public static final int altas10_user_bk = 2131165606;
    public static final int altas10_wallitem_landwall = 2131165590;
    public static final int altas10_watch = 2131165596;
    public static final int altas10_win_icon = 2131165604;
    public static final int altas10_yellow_bk = 2131165601;
    /**
     * altas11 is 2131165613, but the altas11 parts start at 2131165653. Unlike altas0 and altas10,
     * this group does not begin right after its base, so a range test from the base must not
     * assume the parts are packed directly above it.
     */
    public static final int altas11 = 2131165613;
    public static final int altas11_orc_cloth = 2131165710;
    /**
     * The numeric suffixes such as 1002 and 1007 are part of the names and have no fixed relation
     * to the ids. altas11_orc_cloth_1002 (2131165703) is smaller than the unsuffixed
     * altas11_orc_cloth (2131165710).
     */
    public static final int altas11_orc_cloth_1002 = 2131165703;
    public static final int altas11_orc_cloth_1007 = 2131165663;
    /**
     * An _sp field has its own separate id and is not derived from the matching plain field.
     * altas11_orc_cloth_1007 is 2131165663 while altas11_orc_cloth_1007_sp is 2131165698.
     */
    public static final int altas11_orc_cloth_1007_sp = 2131165698;
    public static final int altas11_orc_cloth_1012 = 2131165708;
    public static final int altas11_orc_cloth_1017 = 2131165670;
    public static final int altas11_orc_cloth_1028 = 2131165675;
    public static final int altas11_orc_cloth_1033 = 2131165709;
    public static final int altas11_orc_cloth_1038 = 2131165674;
    public static final int altas11_orc_cloth_1043 = 2131165696;
    public static final int altas11_orc_cloth_1048 = 2131165697;
    public static final int altas11_orc_helmet = 2131165716;
    /**
     * altas11_orc_helmet0 and altas11_orc_helmet0_1023 have consecutive values (2131165769 and
     * 2131165768). This is the one case in the shown group where the suffixed id is lower by
     * exactly one, so do not rely on it for other pairs.
     */
    public static final int altas11_orc_helmet0 = 2131165769;
    public static final int altas11_orc_helmet0_1023 = 2131165768;
    public static final int altas11_orc_helmet_1000 = 2131165688;
    public static final int altas11_orc_helmet_1000_sp = 2131165731;
    public static final int altas11_orc_helmet_1005 = 2131165693;
    public static final int altas11_orc_helmet_1005_sp = 2131165653;
    public static final int altas11_orc_helmet_1010 = 2131165662;
    public static final int altas11_orc_helmet_1010_sp = 2131165695;
    public static final int altas11_orc_helmet_1015 = 2131165689;
    public static final int altas11_orc_helmet_1015_sp = 2131165685;
    /**
     * Both altas11_orc_helmet_1023 and altas11_orc_helmet0_1023 carry the 1023 suffix but hold
     * different values (2131165713 and 2131165768). Pick the field by its full name.
     */
    public static final int altas11_orc_helmet_1023 = 2131165713;
    public static final int altas11_orc_helmet_1023_sp = 2131165741;

	/**
	 * These are static final int fields with constant initializers, so Java copies their values
	 * into every class that reads them at compile time. If a value here changes, every class that
	 * uses it must be recompiled, or it will keep the old number.
	 */
	public static final int altas11_orc_helmet_1026 = 2131165692;
	public static final int altas11_orc_helmet_1026_sp = 2131165690;
	public static final int altas11_orc_helmet_1031 = 2131165701;
	public static final int altas11_orc_helmet_1031_sp = 2131165658;
	public static final int altas11_orc_helmet_1036 = 2131165699;
	public static final int altas11_orc_helmet_1036_sp = 2131165649;
	public static final int altas11_orc_helmet_1041 = 2131165681;
	public static final int altas11_orc_helmet_1041_sp = 2131165636;
	public static final int altas11_orc_helmet_1046 = 2131165700;
	public static final int altas11_orc_helmet_1046_sp = 2131165657;
	public static final int altas11_orc_hew1 = 2131165707;
	public static final int altas11_orc_hew2 = 2131165620;
	/**
	 * Some groups have a plain entry with no numeric suffix, such as pants0, next to numbered
	 * variants. The plain entry is its own constant, not a default that the variants fall back to.
	 */
	public static final int altas11_orc_pants0 = 2131165743;
	public static final int altas11_orc_pants0_1003 = 2131165724;
	public static final int altas11_orc_pants0_1003_sp = 2131165746;
	public static final int altas11_orc_pants0_1008 = 2131165725;
	public static final int altas11_orc_pants0_1008_sp = 2131165747;
	public static final int altas11_orc_pants0_1013 = 2131165727;
	public static final int altas11_orc_pants0_1013_sp = 2131165732;
	public static final int altas11_orc_pants0_1018 = 2131165726;
	public static final int altas11_orc_pants0_1018_sp = 2131165729;
	public static final int altas11_orc_pants0_1029 = 2131165722;
	public static final int altas11_orc_pants0_1029_sp = 2131165718;
	public static final int altas11_orc_pants0_1034 = 2131165723;
	public static final int altas11_orc_pants0_1034_sp = 2131165730;
	public static final int altas11_orc_pants0_1039 = 2131165720;
	public static final int altas11_orc_pants0_1039_sp = 2131165712;
	public static final int altas11_orc_pants0_1044 = 2131165719;
	public static final int altas11_orc_pants0_1044_sp = 2131165702;
	public static final int altas11_orc_pants0_1049 = 2131165721;
	public static final int altas11_orc_pants0_1049_sp = 2131165650;
	/**
	 * The pants1 variants have no "_sp" entries, unlike pants0. Code that builds an "_sp" name
	 * from a pants1 name will find no matching field.
	 */
	public static final int altas11_orc_pants1 = 2131165770;
	public static final int altas11_orc_pants1_1003 = 2131165755;
	public static final int altas11_orc_pants1_1008 = 2131165752;
	public static final int altas11_orc_pants1_1013 = 2131165751;
	public static final int altas11_orc_pants1_1018 = 2131165749;
	public static final int altas11_orc_pants1_1029 = 2131165728;
	public static final int altas11_orc_pants1_1034 = 2131165750;
	public static final int altas11_orc_pants1_1039 = 2131165624;
	public static final int altas11_orc_pants1_1044 = 2131165744;
	public static final int altas11_orc_pants1_1049 = 2131165745;
	public static final int altas11_orc_shoe0 = 2131165684;
	public static final int altas11_orc_shoe0_1008 = 2131165705;
	public static final int altas11_orc_shoe0_1015 = 2131165777;
	public static final int altas11_orc_shoe0_1040 = 2131165779;
	public static final int altas11_orc_shoe0_1045 = 2131165778;
	public static final int altas11_orc_shoe0_1050 = 2131165704;
	public static final int altas11_orc_shoe1 = 2131165640;
	public static final int altas11_orc_shoe1_1008 = 2131165683;
	public static final int altas11_orc_shoe1_1015 = 2131165682;
	public static final int altas11_orc_shoe1_1040 = 2131165638;
	public static final int altas11_orc_shoe1_1045 = 2131165639;
	public static final int altas11_orc_shoe1_1050 = 2131165634;
	public static final int altas11_orc_shoe2 = 2131165654;
	public static final int altas11_orc_shoe2_1030 = 2131165626;
	public static final int altas11_orc_shoe2_1040 = 2131165625;
	public static final int altas11_orc_shoe2_1045 = 2131165622;
	public static final int altas11_orc_shoe2_1050 = 2131165623;
	public static final int altas11_orc_shoe3 = 2131165661;
	public static final int altas11_orc_shoe3_1030 = 2131165655;
	public static final int altas11_orc_shoe3_1040 = 2131165660;
	public static final int altas11_orc_shoe3_1045 = 2131165656;
	public static final int altas11_orc_shoe3_1050 = 2131165659;
	public static final int altas11_orc_shoe4 = 2131165633;
	public static final int altas11_orc_shoe4_1004 = 2131165742;
	public static final int altas11_orc_shoe4_1004_sp = 2131165715;
	/**
	 * This "_sp" entry has no plain shoe4_1008 partner in this class. So "_sp" entries cannot be
	 * assumed to always have a base entry.
	 */
	public static final int altas11_orc_shoe4_1008_sp = 2131165767;
	public static final int altas11_orc_shoe4_1009 = 2131165739;
	public static final int altas11_orc_shoe4_1014 = 2131165740;
	public static final int altas11_orc_shoe4_1019 = 2131165738;
	public static final int altas11_orc_shoe4_1019_sp = 2131165631;
	public static final int altas11_orc_shoe4_1030 = 2131165736;
	public static final int altas11_orc_shoe4_1030_sp = 2131165706;
	public static final int altas11_orc_shoe4_1035 = 2131165737;
	public static final int altas11_orc_shoe4_1040 = 2131165734;
	public static final int altas11_orc_shoe4_1045 = 2131165735;
	public static final int altas11_orc_shoe4_1045_sp = 2131165673;
	public static final int altas11_orc_shoe4_1050 = 2131165733;
	public static final int altas11_orc_shoe4_1050_sp = 2131165632;
	public static final int altas11_orc_shoe5 = 2131165776;
	public static final int altas11_orc_shoe5_1004 = 2131165761;
	public static final int altas11_orc_shoe5_1009 = 2131165758;
	public static final int altas11_orc_shoe5_1014 = 2131165759;
	/**
	 * Suffix 1015 occurs in shoe5 but not in shoe4, so each group has its own set of suffixes. A
	 * suffix found in one group cannot be assumed to exist in another.
	 */
	public static final int altas11_orc_shoe5_1015 = 2131165766;
	public static final int altas11_orc_shoe5_1019 = 2131165760;
	public static final int altas11_orc_shoe5_1030 = 2131165765;
	public static final int altas11_orc_shoe5_1035 = 2131165763;
	public static final int altas11_orc_shoe5_1040 = 2131165762;
	public static final int altas11_orc_shoe5_1045 = 2131165714;
	public static final int altas11_orc_shoe5_1050 = 2131165764;
	public static final int altas11_orc_shoe6 = 2131165748;
	public static final int altas11_orc_shoe6_1030 = 2131165757;
	public static final int altas11_orc_shoe6_1040 = 2131165753;
	public static final int altas11_orc_shoe6_1045 = 2131165754;
	public static final int altas11_orc_shoe6_1050 = 2131165756;
	public static final int altas11_orc_shoe7 = 2131165780;
	public static final int altas11_orc_shoe7_1030 = 2131165775;
	public static final int altas11_orc_shoe7_1040 = 2131165774;
	public static final int altas11_orc_shoe7_1045 = 2131165772;
	public static final int altas11_orc_shoe7_1050 = 2131165773;
	public static final int altas11_orc_sp_fire1 = 2131165614;
	public static final int altas11_orc_sp_fire2 = 2131165665;
	public static final int altas11_orc_sp_fire3 = 2131165664;
	public static final int altas11_orc_sp_fire4 = 2131165771;
	public static final int altas11_orc_sp_fire5 = 2131165717;
	public static final int altas11_orc_sp_light1 = 2131165616;
	public static final int altas11_orc_sp_light2 = 2131165635;
	public static final int altas11_orc_sp_smoke1 = 2131165711;
	public static final int altas11_orc_sp_smoke2 = 2131165691;
	public static final int altas11_orc_sp_stone1 = 2131165617;
	public static final int altas11_orc_sp_stone2 = 2131165666;
	public static final int altas11_orc_sp_stone3 = 2131165618;
	public static final int altas11_orc_weapon = 2131165652;
	public static final int altas11_orc_weapon_1001 = 2131165646;
	public static final int altas11_orc_weapon_1006 = 2131165641;
	public static final int altas11_orc_weapon_1006_sp = 2131165667;
	public static final int altas11_orc_weapon_1011 = 2131165630;
	public static final int altas11_orc_weapon_1011_sp = 2131165672;
	public static final int altas11_orc_weapon_1016 = 2131165629;
	public static final int altas11_orc_weapon_1016_sp = 2131165669;
	public static final int altas11_orc_weapon_1020 = 2131165642;
	public static final int altas11_orc_weapon_1020_sp = 2131165676;
	/**
	 * Weapon suffixes are not evenly spaced. For example, 1020, 1021, 1022, 1024 and 1025 sit
	 * close together, while 1027, 1032 and 1037 step by five. Code that steps through suffixes by
	 * a fixed amount would skip real entries or ask for missing ones.
	 */
	public static final int altas11_orc_weapon_1021 = 2131165651;
	public static final int altas11_orc_weapon_1021_sp = 2131165678;
	public static final int altas11_orc_weapon_1022 = 2131165647;
	public static final int altas11_orc_weapon_1022_sp = 2131165668;
	public static final int altas11_orc_weapon_1024 = 2131165645;
	public static final int altas11_orc_weapon_1024_sp = 2131165686;
	public static final int altas11_orc_weapon_1025 = 2131165619;
	public static final int altas11_orc_weapon_1025_sp = 2131165694;
	public static final int altas11_orc_weapon_1027 = 2131165648;
	public static final int altas11_orc_weapon_1027_sp = 2131165637;
	public static final int altas11_orc_weapon_1032 = 2131165615;
	public static final int altas11_orc_weapon_1032_sp = 2131165687;
	public static final int altas11_orc_weapon_1037 = 2131165644;
	public static final int altas11_orc_weapon_1037_sp = 2131165679;
	public static final int altas11_orc_weapon_1042 = 2131165627;
	public static final int altas11_orc_weapon_1042_sp = 2131165680;
	public static final int altas11_orc_weapon_1047 = 2131165628;
	public static final int altas11_orc_weapon_1047_sp = 2131165677;
	public static final int altas11_orc_weapon_1052 = 2131165643;
	public static final int altas11_orc_weapon_1052_sp = 2131165671;
	public static final int altas11_shadow = 2131165621;
	/**
	 * altas12 with no suffix is a separate constant from every altas12_* entry. In value it sits
	 * just below all of them.
	 */
	public static final int altas12 = 2131165781;
	public static final int altas12_alli_auto_off = 2131165867;
	public static final int altas12_alli_auto_on = 2131165868;
	public static final int altas12_alli_circle = 2131165838;
	public static final int altas12_alli_war_layout = 2131165870;
	public static final int altas12_alli_war_layout2 = 2131165871;
	public static final int altas12_alliwar_chat = 2131165860;
	public static final int altas12_alliwar_chat2 = 2131165866;
	public static final int altas12_alliwar_report = 2131165872;
	public static final int altas12_alliwar_report2 = 2131165865;
	public static final int altas12_arrow_red = 2131165863;
	public static final int altas12_arrow_yellow = 2131165803;
	public static final int altas12_bang = 2131165841;
	public static final int altas12_blue_arrow = 2131165833;
	public static final int altas12_blue_tail = 2131165787;
	public static final int altas12_blueflag = 2131165876;
	public static final int altas12_board = 2131165782;
	public static final int altas12_bomb = 2131165888;
	public static final int altas12_boss_hp = 2131165894;
	public static final int altas12_bottom_none = 2131165878;
	public static final int altas12_bottom_res0 = 2131165879;
	public static final int altas12_bottom_res1 = 2131165882;
	public static final int altas12_bottom_res2 = 2131165880;
	public static final int altas12_buffdown = 2131165802;
	public static final int altas12_buffup = 2131165792;
	public static final int altas12_castle_blue0 = 2131165854;
	public static final int altas12_castle_blue1 = 2131165859;
	public static final int altas12_castle_red0 = 2131165858;
	public static final int altas12_castle_red1 = 2131165856;
	public static final int altas12_cd_1 = 2131165822;
	public static final int altas12_cd_2 = 2131165784;
	public static final int altas12_cd_3 = 2131165789;
	public static final int altas12_cd_4 = 2131165840;
	public static final int altas12_check = 2131165862;
	public static final int altas12_circle = 2131165798;
	public static final int altas12_count_blue = 2131165911;
	public static final int altas12_count_blues = 2131165827;
	public static final int altas12_count_red = 2131165901;
	public static final int altas12_count_reds = 2131165875;
	public static final int altas12_flag_blue = 2131165896;
	public static final int altas12_flag_blue1 = 2131165890;
	public static final int altas12_flag_blue2 = 2131165897;
	public static final int altas12_flag_blue3 = 2131165899;
	public static final int altas12_flag_blue4 = 2131165898;
	public static final int altas12_flag_blue5 = 2131165907;
	public static final int altas12_flag_body = 2131165885;
	public static final int altas12_flag_body1 = 2131165887;
	public static final int altas12_flag_body2 = 2131165874;
	public static final int altas12_flag_npc = 2131165909;
	public static final int altas12_flag_red = 2131165902;
	public static final int altas12_flag_red1 = 2131165900;
	public static final int altas12_flag_red2 = 2131165903;
	public static final int altas12_flag_red3 = 2131165908;
	public static final int altas12_flag_red4 = 2131165904;
	public static final int altas12_flag_red5 = 2131165905;
	public static final int altas12_glow = 2131165886;
	public static final int altas12_green_arrow = 2131165834;
	public static final int altas12_green_tail = 2131165788;
	public static final int altas12_harbor0 = 2131165818;
	public static final int altas12_harbor1 = 2131165853;
	public static final int altas12_info = 2131165857;
	public static final int altas12_info_item_back_9 = 2131165884;
	public static final int altas12_killer0 = 2131165843;
	public static final int altas12_killer1 = 2131165844;
	public static final int altas12_leftbottom = 2131165819;
	public static final int altas12_leftbottom1 = 2131165824;
	public static final int altas12_lefttop = 2131165797;
	public static final int altas12_lefttop1 = 2131165820;
	public static final int altas12_m_stone = 2131165895;
	public static final int altas12_minimap = 2131165861;
	public static final int altas12_npc_armynode = 2131165855;
	public static final int altas12_npc_lv1 = 2131165806;
	public static final int altas12_npc_lv2 = 2131165805;
	public static final int altas12_npc_lv3 = 2131165807;
	public static final int altas12_npc_lv4 = 2131165809;
	public static final int altas12_npc_lv5 = 2131165808;
	public static final int altas12_npc_lv6 = 2131165796;
	public static final int altas12_npc_tail = 2131165801;
	public static final int altas12_number = 2131165793;
	public static final int altas12_orange_arrow = 2131165852;
	public static final int altas12_orange_arrow2 = 2131165850;
	public static final int altas12_orange_tail = 2131165785;
	public static final int altas12_path_arrow = 2131165881;
	public static final int altas12_path_tail = 2131165910;
	public static final int altas12_reborn0 = 2131165869;
	public static final int altas12_reborn1 = 2131165791;
	public static final int altas12_red_arrow = 2131165832;
	public static final int altas12_red_tail = 2131165790;
	public static final int altas12_redcross = 2131165883;
	public static final int altas12_redcross1 = 2131165848;
	public static final int altas12_redflag = 2131165873;
	public static final int altas12_res = 2131165847;
	/**
	 * The digits 0 to 9 have values out of order, so res_num_0 plus a digit is not
	 * res_num_<digit>. For example, res_num_0 is 2131165829, but res_num_1 is 2131165817, not
	 * 2131165830. Map each digit through its own field.
	 */
	public static final int altas12_res_num_0 = 2131165829;
	public static final int altas12_res_num_1 = 2131165817;
	public static final int altas12_res_num_2 = 2131165816;
	public static final int altas12_res_num_3 = 2131165837;
	public static final int altas12_res_num_4 = 2131165813;
	public static final int altas12_res_num_5 = 2131165814;
	public static final int altas12_res_num_6 = 2131165815;
	public static final int altas12_res_num_7 = 2131165810;
	public static final int altas12_res_num_8 = 2131165811;
	public static final int altas12_res_num_9 = 2131165812;
	/**
	 * The plus and minus signs sit apart from the digit fields in value, so they must also be
	 * looked up by name.
	 */
	public static final int altas12_res_num_plus = 2131165835;
	public static final int altas12_res_num_sub = 2131165836;
	public static final int altas12_rightbottom = 2131165783;
	public static final int altas12_rightbottom1 = 2131165830;
	public static final int altas12_righttop = 2131165825;
	public static final int altas12_righttop1 = 2131165804;
	public static final int altas12_sea_bk = 2131165839;
	public static final int altas12_self_res = 2131165828;
	public static final int altas12_seq3_fight = 2131165845;
	public static final int altas12_seq4_spark = 2131165877;
	public static final int altas12_shadow = 2131165826;
	public static final int altas12_shadow_blue = 2131165823;
	public static final int altas12_shadow_red = 2131165799;
	public static final int altas12_ship_pop = 2131165892;
	public static final int altas12_star = 2131165831;
	public static final int altas12_star_gold = 2131165906;
	public static final int altas12_star_silver = 2131165864;
	public static final int altas12_target_res = 2131165842;
	public static final int altas12_unit0 = 2131165794;
	public static final int altas12_unit1 = 2131165795;
	public static final int altas12_vs = 2131165821;
	public static final int altas12_vs_sea = 2131165893;
	public static final int altas12_war_sword_1 = 2131165889;
	public static final int altas12_war_sword_2 = 2131165891;
	public static final int altas12_war_sword_light = 2131165800;
	public static final int altas12_watch = 2131165846;
	public static final int altas12_yellow_arrow = 2131165851;
	public static final int altas12_yellow_arrow2 = 2131165849;
	public static final int altas12_yellow_tail = 2131165786;
	/**
	 * altas13 with no suffix is a separate constant, below every altas13_* entry in value.
	 */
	public static final int altas13 = 2131165912;
	public static final int altas13_boss_scroll = 2131166108;
	public static final int altas13_boss_scroll_adv = 2131166109;
	public static final int altas13_chest1 = 2131166106;
	public static final int altas13_chest2 = 2131166107;
	public static final int altas13_chest3 = 2131166110;
	public static final int altas13_chest4 = 2131166113;
	public static final int altas13_chip_chest = 2131166114;
	/**
	 * Gem names sort as text, not as numbers. For example, gem10, gem100, gem101 and gem102 come
	 * before gem11, so reading fields in declaration order does not give numeric order.
	 */
	public static final int altas13_gem10 = 2131166111;
	public static final int altas13_gem100 = 2131166112;
	public static final int altas13_gem101 = 2131166099;
	public static final int altas13_gem102 = 2131166100;
	public static final int altas13_gem11 = 2131166097;
	public static final int altas13_gem110 = 2131166098;
	public static final int altas13_gem111 = 2131166101;
	public static final int altas13_gem112 = 2131166104;
	public static final int altas13_gem12 = 2131166105;
	public static final int altas13_gem20 = 2131166102;
	public static final int altas13_gem21 = 2131166103;
	public static final int altas13_gem22 = 2131166126;
	public static final int altas13_gem30 = 2131166127;
	public static final int altas13_gem31 = 2131166124;
	public static final int altas13_gem32 = 2131166125;
	public static final int altas13_gem40 = 2131166128;
	public static final int altas13_gem41 = 2131166131;
	public static final int altas13_gem42 = 2131166132;
	public static final int altas13_gem50 = 2131166129;
	public static final int altas13_gem51 = 2131166130;
	public static final int altas13_gem52 = 2131166117;
	public static final int altas13_gem60 = 2131166118;
	public static final int altas13_gem61 = 2131166115;
	public static final int altas13_gem62 = 2131166116;
	public static final int altas13_gem70 = 2131166119;
	public static final int altas13_gem71 = 2131166122;
	public static final int altas13_gem72 = 2131166123;
	public static final int altas13_gem80 = 2131166120;
	public static final int altas13_gem81 = 2131166121;
	public static final int altas13_gem82 = 2131166096;
	public static final int altas13_gem90 = 2131166071;
	public static final int altas13_gem91 = 2131166072;
	public static final int altas13_gem92 = 2131166069;
	public static final int altas13_gift_fantasy = 2131166070;
	public static final int altas13_gift_free = 2131166073;
	public static final int altas13_gift_pay = 2131166076;
	public static final int altas13_key = 2131166077;
	public static final int altas13_lockchest = 2131166074;
	public static final int altas13_material1 = 2131166075;
	public static final int altas13_material2 = 2131166062;
	public static final int altas13_material3 = 2131166063;
	public static final int altas13_material4 = 2131166060;
	public static final int altas13_material5 = 2131166061;
	public static final int altas13_material6 = 2131166064;
	/**
	 * Pet food suffixes are 1, 2 and 5 only. Code that loops from 1 upward will meet names with no
	 * field, such as pet_food_3.
	 */
	public static final int altas13_pet_food_1 = 2131166067;
	public static final int altas13_pet_food_2 = 2131166068;
	public static final int altas13_pet_food_5 = 2131166065;
	/**
	 * Within each themed prod_ group, the numbered entries do not have rising values. For example,
	 * prod_ChildrenDay2 is 2131166093 but prod_ChildrenDay3 is 2131166080. Index a group by name,
	 * never by an offset from its first entry.
	 */
	public static final int altas13_prod_ChildrenDay1 = 2131166092;
	public static final int altas13_prod_ChildrenDay2 = 2131166093;
	public static final int altas13_prod_ChildrenDay3 = 2131166080;
	public static final int altas13_prod_ChildrenDay4 = 2131166081;
	public static final int altas13_prod_ChildrenDay5 = 2131166078;
	public static final int altas13_prod_ChildrenDay6 = 2131166079;
	public static final int altas13_prod_ChildrenDay7 = 2131166082;
	public static final int altas13_prod_ChildrenDay8 = 2131166085;
	public static final int altas13_prod_ChildrenDay9 = 2131166086;
	public static final int altas13_prod_Chineseghostday1 = 2131166083;
	public static final int altas13_prod_Chineseghostday2 = 2131166084;
	public static final int altas13_prod_Chinesevalentineday1 = 2131166182;
	public static final int altas13_prod_Chinesevalentineday2 = 2131166183;
	/**
	 * Christmas entries run from 1 to 7 with values that jump both up and down. Treat each as a
	 * separate fixed constant.
	 */
	public static final int altas13_prod_Christmas1 = 2131166180;
	public static final int altas13_prod_Christmas2 = 2131166181;
	public static final int altas13_prod_Christmas3 = 2131166184;
	public static final int altas13_prod_Christmas4 = 2131166187;
	public static final int altas13_prod_Christmas5 = 2131166188;
	public static final int altas13_prod_Christmas6 = 2131166185;
	public static final int altas13_prod_Christmas7 = 2131166186;
	public static final int altas13_prod_DoubleNinthFestival1 = 2131166173;
	public static final int altas13_prod_DoubleNinthFestival2 = 2131166174;
	public static final int altas13_prod_DoubleNinthFestival3 = 2131166171;
	public static final int altas13_prod_DoubleNinthFestival4 = 2131166172;
	public static final int altas13_prod_DoubleNinthFestival5 = 2131166175;
	public static final int altas13_prod_DoubleNinthFestival6 = 2131166178;
	public static final int altas13_prod_DoubleNinthFestival7 = 2131166179;
	public static final int altas13_prod_DoubleNinthFestival8 = 2131166176;
	public static final int altas13_prod_DragonBoatFestival1 = 2131166177;
	public static final int altas13_prod_DragonBoatFestival2 = 2131166200;
	public static final int altas13_prod_EasterDay1 = 2131166202;
	public static final int altas13_prod_EasterDay2 = 2131166205;
	public static final int altas13_prod_MiddleautumnFestival1 = 2131166190;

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

	/**
	 * Each value here is a compile-time constant, so Java copies it into every class that reads
	 * it. If a value changes, every class that uses it must be recompiled, or that class will keep
	 * the old number.
	 */
	public static final int altas21_witch_helmet1_1271 = 2131166645;
	public static final int altas21_witch_helmet1_1276 = 2131166694;
	public static final int altas21_witch_helmet2_1271 = 2131166732;
	public static final int altas21_witch_helmet3_1271 = 2131166669;
	public static final int altas21_witch_helmet3_1276 = 2131166689;
	public static final int altas21_witch_pants0_1274 = 2131166741;
	public static final int altas21_witch_pants0_1279 = 2131166749;
	public static final int altas21_witch_pants1_1274 = 2131166718;
	public static final int altas21_witch_pants1_1279 = 2131166730;
	public static final int altas21_witch_pants2_1274 = 2131166665;
	public static final int altas21_witch_pants2_1279 = 2131166658;
	public static final int altas21_witch_pants3_1274 = 2131166744;
	public static final int altas21_witch_pants3_1274_sp = 2131166742;
	public static final int altas21_witch_pants3_1279 = 2131166747;
	public static final int altas21_witch_pants4_1274 = 2131166716;
	public static final int altas21_witch_pants4_1274_sp = 2131166724;
	public static final int altas21_witch_pants4_1279 = 2131166700;
	public static final int altas21_witch_pants5_1274 = 2131166737;
	public static final int altas21_witch_pants5_1279 = 2131166736;
	public static final int altas21_witch_pants6_1274 = 2131166691;
	public static final int altas21_witch_pants6_1279 = 2131166717;
	public static final int altas21_witch_pants7_1274 = 2131166662;
	public static final int altas21_witch_pants7_1279 = 2131166655;
	public static final int altas21_witch_shoe3_1275 = 2131166678;
	public static final int altas21_witch_shoe3_1275_sp = 2131166759;
	public static final int altas21_witch_shoe3_1280 = 2131166684;
	public static final int altas21_witch_shoe5_1275 = 2131166731;
	public static final int altas21_witch_shoe5_1280 = 2131166692;
	public static final int altas21_witch_shoe7_1275 = 2131166729;
	public static final int altas21_witch_shoe7_1280 = 2131166695;
	public static final int altas21_witch_weapon0_1272 = 2131166739;
	public static final int altas21_witch_weapon0_1272_sp = 2131166705;
	public static final int altas21_witch_weapon0_1277 = 2131166706;
	/**
	 * A bare atlas constant such as altas22, altas23, altas3 or altas4 is an ID in its own right,
	 * separate from the images named after it. Here, altas22 (2131166761) is one below
	 * altas22_bigfirewolf_lwing (2131166762).
	 */
	public static final int altas22 = 2131166761;
	public static final int altas22_bigfirewolf_body = 2131166782;
	public static final int altas22_bigfirewolf_head = 2131166785;
	public static final int altas22_bigfirewolf_ldownarm = 2131166788;
	public static final int altas22_bigfirewolf_lhand = 2131166795;
	public static final int altas22_bigfirewolf_lleg = 2131166793;
	public static final int altas22_bigfirewolf_luparm = 2131166796;
	public static final int altas22_bigfirewolf_lwing = 2131166762;
	public static final int altas22_bigfirewolf_lwing2 = 2131166802;
	public static final int altas22_bigfirewolf_mouch = 2131166813;
	public static final int altas22_bigfirewolf_mouch2 = 2131166772;
	public static final int altas22_bigfirewolf_neck = 2131166791;
	public static final int altas22_bigfirewolf_rdownarm = 2131166805;
	public static final int altas22_bigfirewolf_rhand = 2131166765;
	public static final int altas22_bigfirewolf_rhorn = 2131166809;
	public static final int altas22_bigfirewolf_ruparm = 2131166811;
	public static final int altas22_bigfirewolf_rwing = 2131166781;
	public static final int altas22_bigfirewolf_rwing2 = 2131166806;
	public static final int altas22_bigfirewolf_waist = 2131166789;
	/**
	 * The dragon_fire1 frames are numbered 1 to 6 by name, but their IDs are 2131166819,
	 * 2131166820, 2131166818, 2131166822, 2131166821 and 2131166823. To play them in order, list
	 * each constant by name rather than counting up from frame 1.
	 */
	public static final int altas22_dragon_fire1_1 = 2131166819;
	public static final int altas22_dragon_fire1_2 = 2131166820;
	public static final int altas22_dragon_fire1_3 = 2131166818;
	public static final int altas22_dragon_fire1_4 = 2131166822;
	public static final int altas22_dragon_fire1_5 = 2131166821;
	public static final int altas22_dragon_fire1_6 = 2131166823;
	public static final int altas22_explode3_light1_1 = 2131166786;
	public static final int altas22_firestoneman_body = 2131166804;
	public static final int altas22_firestoneman_head = 2131166800;
	public static final int altas22_firestoneman_ldownarm = 2131166792;
	public static final int altas22_firestoneman_ldownleg = 2131166835;
	public static final int altas22_firestoneman_lfoot = 2131166790;
	public static final int altas22_firestoneman_lhand = 2131166797;
	public static final int altas22_firestoneman_lhand_light = 2131166817;
	public static final int altas22_firestoneman_luparm = 2131166774;
	public static final int altas22_firestoneman_luparm_light = 2131166826;
	public static final int altas22_firestoneman_lupleg = 2131166824;
	public static final int altas22_firestoneman_mouth = 2131166766;
	public static final int altas22_firestoneman_rdownarm = 2131166807;
	public static final int altas22_firestoneman_rdownarm_light = 2131166831;
	public static final int altas22_firestoneman_rdownleg = 2131166769;
	public static final int altas22_firestoneman_rfoot = 2131166770;
	public static final int altas22_firestoneman_rhand = 2131166815;
	public static final int altas22_firestoneman_rhand_light = 2131166808;
	public static final int altas22_firestoneman_ruparm = 2131166798;
	public static final int altas22_firestoneman_rupleg = 2131166834;
	public static final int altas22_firestoneman_waist = 2131166803;
	public static final int altas22_firetortoise_blfoot = 2131166814;
	public static final int altas22_firetortoise_blleg = 2131166837;
	public static final int altas22_firetortoise_bozi = 2131166827;
	public static final int altas22_firetortoise_flfoot = 2131166801;
	public static final int altas22_firetortoise_flleg = 2131166838;
	public static final int altas22_firetortoise_frfoot = 2131166767;
	public static final int altas22_firetortoise_frleg = 2131166799;
	public static final int altas22_firetortoise_head = 2131166812;
	public static final int altas22_firetortoise_ke = 2131166780;
	public static final int altas22_firetortoise_ke_light = 2131166764;
	public static final int altas22_firetortoise_mouth = 2131166816;
	public static final int altas22_firetortoise_tale = 2131166810;
	public static final int altas22_firetortoiselbody = 2131166763;
	public static final int altas22_shadow = 2131166787;
	public static final int altas22_smoke = 2131166833;
	public static final int altas22_sp_circle = 2131166825;
	public static final int altas22_sp_dragon7 = 2131166840;
	public static final int altas22_sp_fire2 = 2131166794;
	public static final int altas22_sp_fire3 = 2131166768;
	public static final int altas22_sp_fire4 = 2131166784;
	public static final int altas22_sp_fire5 = 2131166771;
	public static final int altas22_sp_light2 = 2131166775;
	public static final int altas22_sp_rock1 = 2131166828;
	public static final int altas22_sp_rock3 = 2131166779;
	public static final int altas22_sp_rock4 = 2131166773;
	public static final int altas22_sp_rock_hit = 2131166783;
	public static final int altas22_sp_smoke1 = 2131166829;
	public static final int altas22_sp_smoke2 = 2131166839;
	/**
	 * The wind frames 0 to 2 happen to be consecutive (2131166842 to 2131166844), but wind3 is
	 * 2131166836. Treat these like every other sequence and refer to each frame by name.
	 */
	public static final int altas22_wind0 = 2131166842;
	public static final int altas22_wind1 = 2131166843;
	public static final int altas22_wind2 = 2131166844;
	public static final int altas22_wind3 = 2131166836;
	public static final int altas22_witch_sp_light1 = 2131166832;
	public static final int altas22_wolf_huan = 2131166776;
	public static final int altas22_zhalie_1 = 2131166830;
	public static final int altas22_zhalie_2 = 2131166778;
	public static final int altas22_zhalie_3 = 2131166777;
	public static final int altas22_zhalie_4 = 2131166841;
	public static final int altas23 = 2131166845;
	public static final int altas23_baoshi_seq12_6 = 2131166847;
	public static final int altas23_seq12_effect_4 = 2131166848;
	public static final int altas23_seq12_effect_5 = 2131166846;
	public static final int altas26 = 2131170624;
	public static final int altas26_detect = 2131170625;
	public static final int altas26_horn = 2131170626;
	public static final int altas26_gold_add = 2131170627;
	public static final int altas26_time_funnel = 2131170628;
	public static final int altas26_material1 = 2131170629;
	public static final int altas26_material5 = 2131170630;
	public static final int altas26_camel_berry = 2131170631;
	public static final int altas26_summon_scroll = 2131170632;
	public static final int altas26_summon_scroll2 = 2131170633;
	public static final int altas26_heal = 2131170634;
	public static final int altas26_pet_heal = 2131170635;
	public static final int altas26_pet_heal2 = 2131170636;
	public static final int altas27 = 2131170816;
	public static final int altas27_orc_sword = 2131170817;
	public static final int altas27_great_sword = 2131170818;
	public static final int altas27_alliance_sword = 2131170819;
	public static final int altas27_old_sword = 2131170820;
	public static final int altas27_sparta_spear = 2131170822;
	public static final int altas27_witch_staff = 2131170823;
	public static final int altas24 = 2131170432;
	public static final int altas24_footman = 2131170433;
	public static final int altas24_troll = 2131170434;
	public static final int altas24_archer = 2131170435;
	public static final int altas24_knight = 2131170436;
	public static final int altas24_wolf_rider = 2131170437;
	public static final int altas24_robot = 2131170438;
	public static final int altas24_priest = 2131170439;
	public static final int altas24_shaman = 2131170440;
	public static final int altas24_prophet = 2131170441;
	public static final int altas24_archangel = 2131170442;
	public static final int altas24_ninja = 2131170443;
	public static final int altas24_glaivethrower = 2131170444;
	public static final int altas24_orc_gun = 2131170445;
	public static final int altas24_orc_dragon = 2131170446;
	public static final int altas24_skull = 2131170447;
	public static final int altas24_ghost = 2131170448;
	public static final int altas24_footman2 = 2131170449;
	public static final int altas24_troll2 = 2131170450;
	public static final int altas24_archer2 = 2131170451;
	public static final int altas24_knight2 = 2131170452;
	public static final int altas24_wolf_rider2 = 2131170453;
	public static final int altas24_robot2 = 2131170454;
	public static final int altas24_priest2 = 2131170455;
	public static final int altas24_shaman2 = 2131170456;
	public static final int altas24_prophet2 = 2131170457;
	public static final int altas24_archangel2 = 2131170458;
	public static final int altas24_ninja2 = 2131170459;
	public static final int altas24_glaivethrower2 = 2131170460;
	public static final int altas24_orc_gun2 = 2131170461;
	public static final int altas24_orc_dragon2 = 2131170462;
	public static final int altas24_skull2 = 2131170463;
	public static final int altas24_ghost2 = 2131170464;
	public static final int altas25 = 2131170560;
	public static final int altas25_hero_orc = 2131170561;
	public static final int altas25_hero_sparta = 2131170562;
	public static final int altas25_hero_witch = 2131170563;
	public static final int altas25_zombshoter = 2131170564;
	public static final int altas25_thief = 2131170565;
	public static final int altas25_thiefrider = 2131170566;
	public static final int altas25_wolf = 2131170567;
	public static final int altas25_gun = 2131170568;
	public static final int altas25_fish = 2131170569;
	public static final int altas25_monkey = 2131170570;
	public static final int altas25_dorck = 2131170571;
	public static final int altas25_rockman = 2131170572;
	public static final int altas25_darkrider = 2131170573;
	public static final int altas25_blackdorck = 2131170574;
	public static final int altas25_medusa = 2131170575;
	public static final int altas25_muscleman = 2131170576;
	public static final int altas25_mummy = 2131170577;
	public static final int altas25_deadarch = 2131170578;
	public static final int altas25_mummydog = 2131170579;
	public static final int altas25_captain = 2131170580;
	public static final int altas25_dololo = 2131170581;
	public static final int altas25_fire_gui = 2131170582;
	public static final int altas25_fire_gaint = 2131170583;
	public static final int altas25_fire_dragon = 2131170584;
	/**
	 * The altas2 entries sort after altas23 by name, but their IDs (from 2131166506 to 2131166599)
	 * are all lower than every altas22 and altas23 ID here. Neither name order nor number order
	 * shows which atlas an ID comes from.
	 */
	public static final int altas2_army_tail = 2131166559;
	public static final int altas2_bone_tail = 2131166556;
	public static final int altas2_camel_body = 2131166532;
	public static final int altas2_camel_eyebaw = 2131166517;
	public static final int altas2_camel_face = 2131166575;
	public static final int altas2_camel_fur1 = 2131166558;
	public static final int altas2_camel_fur12 = 2131166564;
	public static final int altas2_camel_hat0 = 2131166519;
	public static final int altas2_camel_hat1 = 2131166520;
	public static final int altas2_camel_hat2 = 2131166593;
	public static final int altas2_camel_hat3 = 2131166589;
	public static final int altas2_camel_leftarm = 2131166591;
	public static final int altas2_camel_leftfinger = 2131166516;
	public static final int altas2_camel_longfur1 = 2131166588;
	public static final int altas2_camel_longfur2 = 2131166560;
	public static final int altas2_camel_mouth = 2131166511;
	public static final int altas2_camel_poker_body = 2131166530;
	public static final int altas2_camel_poker_eyebaw = 2131166518;
	public static final int altas2_camel_poker_face = 2131166585;
	public static final int altas2_camel_poker_fur1 = 2131166562;
	public static final int altas2_camel_poker_fur12 = 2131166563;
	public static final int altas2_camel_poker_hat0 = 2131166537;
	public static final int altas2_camel_poker_hat1 = 2131166526;
	public static final int altas2_camel_poker_hat2 = 2131166538;
	public static final int altas2_camel_poker_hat3 = 2131166592;
	public static final int altas2_camel_poker_leftarm = 2131166548;
	public static final int altas2_camel_poker_leftfinger = 2131166513;
	public static final int altas2_camel_poker_longfur1 = 2131166586;
	public static final int altas2_camel_poker_longfur2 = 2131166539;
	public static final int altas2_camel_poker_mouth = 2131166510;
	public static final int altas2_camel_poker_rightarm = 2131166599;
	public static final int altas2_camel_poker_righthand = 2131166536;
	public static final int altas2_camel_rightarm = 2131166535;
	public static final int altas2_camel_righthand = 2131166590;
	public static final int altas2_cloud0 = 2131166525;
	public static final int altas2_cloud1 = 2131166521;
	public static final int altas2_crystal_tail = 2131166522;
	public static final int altas2_exp_tail = 2131166554;
	public static final int altas2_gift = 2131166587;
	public static final int altas2_gift_light1 = 2131166547;
	public static final int altas2_gift_light2 = 2131166576;
	public static final int altas2_gift_point = 2131166512;
	public static final int altas2_gold_tail = 2131166555;
	public static final int altas2_mojo_tail = 2131166524;
	/**
	 * Each seq4 walking direction comes as a pair: a base frame and a frame with the suffix 1. The
	 * IDs of a pair are not always next to each other. For example, baby_up is 2131166581 and
	 * baby_up1 is 2131166573, so refer to both by name.
	 */
	public static final int altas2_seq4_army_head = 2131166566;
	public static final int altas2_seq4_baby_down = 2131166583;
	public static final int altas2_seq4_baby_down1 = 2131166584;
	public static final int altas2_seq4_baby_left = 2131166577;
	public static final int altas2_seq4_baby_left1 = 2131166578;
	public static final int altas2_seq4_baby_leftd = 2131166574;
	public static final int altas2_seq4_baby_leftd1 = 2131166582;
	public static final int altas2_seq4_baby_leftu = 2131166579;
	public static final int altas2_seq4_baby_leftu1 = 2131166580;
	public static final int altas2_seq4_baby_up = 2131166581;
	public static final int altas2_seq4_baby_up1 = 2131166573;
	public static final int altas2_seq4_bone = 2131166569;
	public static final int altas2_seq4_boy_down = 2131166515;
	public static final int altas2_seq4_boy_down1 = 2131166509;
	public static final int altas2_seq4_boy_left = 2131166508;
	public static final int altas2_seq4_boy_left1 = 2131166540;
	public static final int altas2_seq4_boy_leftd = 2131166533;
	public static final int altas2_seq4_boy_leftd1 = 2131166531;
	public static final int altas2_seq4_boy_leftu = 2131166543;
	public static final int altas2_seq4_boy_leftu1 = 2131166541;
	public static final int altas2_seq4_boy_up = 2131166542;
	public static final int altas2_seq4_boy_up1 = 2131166529;
	public static final int altas2_seq4_exp_head = 2131166570;
	public static final int altas2_seq4_girl_down = 2131166551;
	public static final int altas2_seq4_girl_down1 = 2131166546;
	public static final int altas2_seq4_girl_left = 2131166553;
	public static final int altas2_seq4_girl_left1 = 2131166544;
	public static final int altas2_seq4_girl_leftd = 2131166571;
	public static final int altas2_seq4_girl_leftd1 = 2131166549;
	public static final int altas2_seq4_girl_leftu = 2131166552;
	public static final int altas2_seq4_girl_leftu1 = 2131166550;
	public static final int altas2_seq4_girl_up = 2131166572;
	public static final int altas2_seq4_girl_up1 = 2131166545;
	public static final int altas2_seq4_idle = 2131166528;
	public static final int altas2_seq4_mojo_head = 2131166567;
	public static final int altas2_seq4_stone = 2131166568;
	public static final int altas2_seq4_work = 2131166527;
	public static final int altas2_seq6_coin = 2131166523;
	public static final int altas2_seq6_cry = 2131166514;
	public static final int altas2_seq6_crystal_head = 2131166565;
	public static final int altas2_seq9_fire = 2131166507;
	public static final int altas2_seq9_water = 2131166506;
	public static final int altas2_smoke0 = 2131166561;
	public static final int altas2_smoke1 = 2131166594;
	public static final int altas2_smoke2 = 2131166597;
	public static final int altas2_smoke3 = 2131166598;
	public static final int altas2_smoke4 = 2131166596;
	public static final int altas2_smoke5 = 2131166595;
	public static final int altas2_stone_tail = 2131166557;
	public static final int altas2_water = 2131166534;
	public static final int altas3 = 2131166849;
	public static final int altas3_adven_h1 = 2131166894;
	public static final int altas3_adven_h2 = 2131166893;
	public static final int altas3_adven_h3 = 2131166892;
	public static final int altas3_adven_sp = 2131166897;
	public static final int altas3_armygo = 2131166850;
	public static final int altas3_armyview = 2131166861;
	public static final int altas3_btn_autoarmy = 2131166862;
	public static final int altas3_btn_castle = 2131166856;
	public static final int altas3_btn_cleararmy = 2131166851;
	public static final int altas3_btn_fort = 2131166852;
	public static final int altas3_btn_guide = 2131166855;
	public static final int altas3_btn_loadarmy = 2131166858;
	public static final int altas3_btn_mirror = 2131166854;
	public static final int altas3_building_adven = 2131166896;
	public static final int altas3_building_advtech = 2131166895;
	public static final int altas3_building_alli = 2131166891;
	public static final int altas3_building_assists = 2131166887;
	public static final int altas3_building_casino = 2131166886;
	public static final int altas3_building_check = 2131166885;
	public static final int altas3_building_chest = 2131166890;
	public static final int altas3_building_chest_open = 2131166889;
	public static final int altas3_building_decompose = 2131166888;
	public static final int altas3_building_defence = 2131166907;
	public static final int altas3_building_defence_slave = 2131166906;
	public static final int altas3_building_defend = 2131166905;
	public static final int altas3_building_fix = 2131166910;
	public static final int altas3_building_fixall = 2131166909;
	public static final int altas3_building_fuse = 2131166908;
	public static final int altas3_building_inlay = 2131166904;
	public static final int altas3_building_move = 2131166900;
	public static final int altas3_building_peace = 2131166899;
	public static final int altas3_building_portal = 2131166898;
	public static final int altas3_building_produce = 2131166903;
	public static final int altas3_building_produce1 = 2131166902;
	public static final int altas3_building_produce2 = 2131166901;
	public static final int altas3_building_quick = 2131166873;
	public static final int altas3_building_seawar = 2131166870;
	public static final int altas3_building_sell = 2131166869;
	public static final int altas3_building_ship = 2131166868;
	public static final int altas3_building_speedup = 2131166872;
	public static final int altas3_building_supgrate = 2131166871;
	public static final int altas3_building_tech = 2131166864;
	public static final int altas3_building_top = 2131166865;
	public static final int altas3_building_transport = 2131166866;
	public static final int altas3_building_truce = 2131166867;
	public static final int altas3_building_update = 2131166874;
	public static final int altas3_cancel = 2131166881;
	public static final int altas3_cancelattack = 2131166857;
	public static final int altas3_confirmattack = 2131166860;
	public static final int altas3_fight = 2131166880;
	public static final int altas3_leave = 2131166882;
	public static final int altas3_leave_slave = 2131166884;
	public static final int altas3_rescurse = 2131166883;
	public static final int altas3_ri = 2131166876;
	public static final int altas3_save_formation = 2131166853;
	public static final int altas3_setarmy = 2131166859;
	public static final int altas3_ship_act = 2131166875;
	public static final int altas3_ship_res = 2131166877;
	public static final int altas3_shipmove = 2131166863;
	public static final int altas3_supply = 2131166879;
	public static final int altas3_takeresorce = 2131166878;
	public static final int altas4 = 2131166911;
	/**
	 * The artf levels lv1 to lv5 are not numbered in level order. For 500 they are 2131167104,
	 * 2131167105, 2131167102, 2131167103 and 2131167106, so no level can be worked out from
	 * another level's ID.
	 */
	public static final int altas4_artf_500_lv1 = 2131167104;
	public static final int altas4_artf_500_lv2 = 2131167105;
	public static final int altas4_artf_500_lv3 = 2131167102;
	public static final int altas4_artf_500_lv4 = 2131167103;
	public static final int altas4_artf_500_lv5 = 2131167106;
	public static final int altas4_artf_501_lv1 = 2131167109;
	public static final int altas4_artf_501_lv2 = 2131167110;
	public static final int altas4_artf_501_lv3 = 2131167107;
	public static final int altas4_artf_501_lv4 = 2131167108;
	public static final int altas4_artf_501_lv5 = 2131167095;
	public static final int altas4_artf_502_lv1 = 2131167096;
	public static final int altas4_artf_502_lv2 = 2131167093;
	public static final int altas4_artf_502_lv3 = 2131167094;
	public static final int altas4_artf_502_lv4 = 2131167097;
	public static final int altas4_artf_502_lv5 = 2131167100;
	public static final int altas4_artf_503_lv1 = 2131167101;
	public static final int altas4_artf_503_lv2 = 2131167098;
	public static final int altas4_artf_503_lv3 = 2131167099;
	public static final int altas4_artf_503_lv4 = 2131167122;
	public static final int altas4_artf_503_lv5 = 2131167123;
	public static final int altas4_artf_504_lv1 = 2131167120;
	public static final int altas4_artf_504_lv2 = 2131167121;
	public static final int altas4_artf_504_lv3 = 2131167124;
	public static final int altas4_artf_504_lv4 = 2131167127;
	public static final int altas4_artf_504_lv5 = 2131167128;
	public static final int altas4_artf_505_lv1 = 2131167125;
	public static final int altas4_artf_505_lv2 = 2131167126;
	public static final int altas4_artf_505_lv3 = 2131167113;
	public static final int altas4_artf_505_lv4 = 2131167114;
	public static final int altas4_artf_505_lv5 = 2131167111;
	public static final int altas4_artf_506_lv1 = 2131167112;
	public static final int altas4_artf_506_lv2 = 2131167115;
	public static final int altas4_artf_506_lv3 = 2131167118;
	public static final int altas4_artf_506_lv4 = 2131167119;
	public static final int altas4_artf_506_lv5 = 2131167116;
	/**
	 * The artf numbers skip from 506 to 535, 540 and 545. Only these artf numbers have constants
	 * here, so code that builds an artf number must stay within them.
	 */
	public static final int altas4_artf_535_lv1 = 2131167117;
	public static final int altas4_artf_535_lv2 = 2131167068;
	public static final int altas4_artf_535_lv3 = 2131167069;
	public static final int altas4_artf_535_lv4 = 2131167066;
	public static final int altas4_artf_535_lv5 = 2131167067;
	public static final int altas4_artf_540_lv1 = 2131167070;
	public static final int altas4_artf_540_lv2 = 2131167073;
	public static final int altas4_artf_540_lv3 = 2131167074;
	public static final int altas4_artf_540_lv4 = 2131167071;
	public static final int altas4_artf_540_lv5 = 2131167072;
	public static final int altas4_artf_545_lv1 = 2131167059;
	public static final int altas4_artf_545_lv2 = 2131167060;
	public static final int altas4_artf_545_lv3 = 2131167057;
	public static final int altas4_artf_545_lv4 = 2131167058;
	public static final int altas4_artf_545_lv5 = 2131167061;
	/**
	 * The deamon parts are not numbered the same way across parts. body has 14, 15, 16, 17, 19, 2,
	 * 3, 4, 5, 7, 8 and 9. handdown has the same set. head has 11, 14 to 19, and 2 to 4. So a
	 * number valid for one part may have no constant for another part.
	 */
	public static final int altas4_deamon_body14 = 2131167065;
	public static final int altas4_deamon_body15 = 2131167062;
	public static final int altas4_deamon_body16 = 2131167063;
	public static final int altas4_deamon_body17 = 2131167086;
	public static final int altas4_deamon_body19 = 2131167087;
	public static final int altas4_deamon_body2 = 2131167084;
	public static final int altas4_deamon_body3 = 2131167085;
	public static final int altas4_deamon_body4 = 2131167088;
	public static final int altas4_deamon_body5 = 2131167091;
	public static final int altas4_deamon_body7 = 2131167092;
	public static final int altas4_deamon_body8 = 2131167089;
	public static final int altas4_deamon_body9 = 2131167090;
	public static final int altas4_deamon_handdown14 = 2131167077;
	public static final int altas4_deamon_handdown15 = 2131167078;
	public static final int altas4_deamon_handdown16 = 2131167075;
	public static final int altas4_deamon_handdown17 = 2131167076;
	public static final int altas4_deamon_handdown19 = 2131167079;
	public static final int altas4_deamon_handdown2 = 2131167082;
	public static final int altas4_deamon_handdown3 = 2131167083;
	public static final int altas4_deamon_handdown4 = 2131167080;
	public static final int altas4_deamon_handdown5 = 2131167081;
	public static final int altas4_deamon_handdown7 = 2131167176;
	public static final int altas4_deamon_handdown8 = 2131167177;
	public static final int altas4_deamon_handdown9 = 2131167174;
	/**
	 * head11 and head18 have no matching body or handdown constant. Any code that looks up all
	 * three parts by one number has to handle that case.
	 */
	public static final int altas4_deamon_head11 = 2131167175;
	public static final int altas4_deamon_head14 = 2131167178;
	public static final int altas4_deamon_head15 = 2131167181;
	public static final int altas4_deamon_head16 = 2131167182;
	public static final int altas4_deamon_head17 = 2131167179;
	public static final int altas4_deamon_head18 = 2131167180;
	public static final int altas4_deamon_head19 = 2131167167;
	public static final int altas4_deamon_head2 = 2131167168;
	public static final int altas4_deamon_head3 = 2131167165;
	public static final int altas4_deamon_head4 = 2131167166;

	/**
	 * The values do not follow the order of the names. For example, head6 is 2131167169 but head9
	 * is 2131167170, so never work out one id from another by adding or subtracting.
	 */
	public static final int altas4_deamon_head6 = 2131167169;
	public static final int altas4_deamon_head7 = 2131167172;
	public static final int altas4_deamon_head8 = 2131167173;
	public static final int altas4_deamon_head9 = 2131167170;
	public static final int altas4_deamon_weapon10 = 2131167171;
	public static final int altas4_deamon_weapon11 = 2131167194;
	public static final int altas4_deamon_weapon12 = 2131167195;
	public static final int altas4_deamon_weapon13 = 2131167192;
	public static final int altas4_deamon_weapon14 = 2131167193;
	public static final int altas4_deamon_weapon15 = 2131167196;
	public static final int altas4_deamon_weapon16 = 2131167199;
	public static final int altas4_deamon_weapon17 = 2131167200;
	/**
	 * Within a group the numeric suffixes have gaps; for example, weapon18 is absent here. Look up
	 * a name before building it from a loop counter, or the reference will not resolve.
	 */
	public static final int altas4_deamon_weapon19 = 2131167197;
	public static final int altas4_deamon_weapon2 = 2131167198;
	public static final int altas4_deamon_weapon3 = 2131167185;
	public static final int altas4_deamon_weapon4 = 2131167186;
	public static final int altas4_deamon_weapon5 = 2131167183;
	public static final int altas4_deamon_weapon7 = 2131167184;
	public static final int altas4_deamon_weapon8 = 2131167187;
	public static final int altas4_deamon_weapon9 = 2131167190;
	public static final int altas4_deamon_wing14 = 2131167191;
	public static final int altas4_deamon_wing15 = 2131167188;
	public static final int altas4_deamon_wing16 = 2131167189;
	public static final int altas4_deamon_wing17 = 2131167140;
	public static final int altas4_deamon_wing19 = 2131167141;
	public static final int altas4_deamon_wing2 = 2131167138;
	public static final int altas4_deamon_wing3 = 2131167139;
	public static final int altas4_deamon_wing5 = 2131167142;
	public static final int altas4_deamon_wing7 = 2131167145;
	public static final int altas4_deamon_wing8 = 2131167146;
	public static final int altas4_deamon_wing9 = 2131167143;
	/**
	 * This name is spelled differently from its neighbours. Callers must use it exactly as
	 * written, and renaming any field breaks every reference to it.
	 */
	public static final int altas4_deamonn_wing4 = 2131167064;
	/**
	 * In this group the digits come before the part name (20body, 21cloth) rather than after it.
	 * Code that takes names apart must allow for both orders.
	 */
	public static final int altas4_demon_20body = 2131167144;
	public static final int altas4_demon_20head = 2131167131;
	public static final int altas4_demon_20weapon = 2131167132;
	public static final int altas4_demon_21cloth = 2131167129;
	public static final int altas4_demon_21head = 2131167130;
	public static final int altas4_demon_21pan = 2131167133;
	public static final int altas4_demon_21shoe = 2131167136;
	public static final int altas4_demon_21weapon = 2131167137;
	/**
	 * This name has a double underscore, and as with every field, callers must match it exactly.
	 */
	public static final int altas4_demon__2cloth = 2131167134;
	public static final int altas4_demon__2handdown = 2131167135;
	public static final int altas4_equip_harmmer = 2131167158;
	public static final int altas4_equip_harmmer3 = 2131167159;
	public static final int altas4_equip_harmmer5 = 2131167156;
	public static final int altas4_equip_harmmer7 = 2131167157;
	public static final int altas4_equip_orc_cloth1 = 2131167160;
	public static final int altas4_equip_orc_cloth14 = 2131167163;
	public static final int altas4_equip_orc_cloth15 = 2131167164;
	public static final int altas4_equip_orc_cloth16 = 2131167161;
	public static final int altas4_equip_orc_cloth17 = 2131167162;
	public static final int altas4_equip_orc_cloth18 = 2131167149;
	public static final int altas4_equip_orc_cloth3 = 2131167150;
	public static final int altas4_equip_orc_cloth4 = 2131167147;
	public static final int altas4_equip_orc_cloth5 = 2131167148;
	public static final int altas4_equip_orc_cloth6 = 2131167151;
	public static final int altas4_equip_orc_cloth7 = 2131167154;
	public static final int altas4_equip_orc_cloth8 = 2131167155;
	public static final int altas4_equip_orc_crystal = 2131167152;
	public static final int altas4_equip_orc_death = 2131167153;
	public static final int altas4_equip_orc_head1 = 2131167056;
	public static final int altas4_equip_orc_head11 = 2131166959;
	public static final int altas4_equip_orc_head14 = 2131166960;
	public static final int altas4_equip_orc_head15 = 2131166957;
	public static final int altas4_equip_orc_head16 = 2131166958;
	public static final int altas4_equip_orc_head17 = 2131166961;
	public static final int altas4_equip_orc_head18 = 2131166964;
	public static final int altas4_equip_orc_head3 = 2131166965;
	public static final int altas4_equip_orc_head4 = 2131166962;
	public static final int altas4_equip_orc_head5 = 2131166963;
	public static final int altas4_equip_orc_head6 = 2131166950;
	public static final int altas4_equip_orc_head7 = 2131166951;
	public static final int altas4_equip_orc_head8 = 2131166948;
	public static final int altas4_equip_orc_lolly = 2131166949;
	public static final int altas4_equip_orc_pan1 = 2131166952;
	public static final int altas4_equip_orc_pan14 = 2131166955;
	public static final int altas4_equip_orc_pan15 = 2131166956;
	public static final int altas4_equip_orc_pan16 = 2131166953;
	public static final int altas4_equip_orc_pan17 = 2131166954;
	public static final int altas4_equip_orc_pan18 = 2131166977;
	public static final int altas4_equip_orc_pan3 = 2131166978;
	public static final int altas4_equip_orc_pan4 = 2131166975;
	public static final int altas4_equip_orc_pan5 = 2131166976;
	public static final int altas4_equip_orc_pan6 = 2131166979;
	public static final int altas4_equip_orc_pan7 = 2131166982;
	public static final int altas4_equip_orc_pan8 = 2131166983;
	public static final int altas4_equip_orc_shoe1 = 2131166980;
	public static final int altas4_equip_orc_shoe14 = 2131166981;
	public static final int altas4_equip_orc_shoe15 = 2131166968;
	public static final int altas4_equip_orc_shoe16 = 2131166969;
	public static final int altas4_equip_orc_shoe17 = 2131166966;
	public static final int altas4_equip_orc_shoe18 = 2131166967;
	public static final int altas4_equip_orc_shoe3 = 2131166970;
	public static final int altas4_equip_orc_shoe4 = 2131166973;
	public static final int altas4_equip_orc_shoe5 = 2131166974;
	public static final int altas4_equip_orc_shoe6 = 2131166971;
	public static final int altas4_equip_orc_shoe7 = 2131166972;
	public static final int altas4_equip_orc_shoe8 = 2131166923;
	public static final int altas4_equip_orc_spike = 2131166924;
	public static final int altas4_equip_orc_toy = 2131166921;
	public static final int altas4_equip_orc_weapon14 = 2131166922;
	public static final int altas4_equip_orc_weapon15 = 2131166925;
	public static final int altas4_equip_orc_weapon16 = 2131166928;
	public static final int altas4_equip_orc_weapon17 = 2131166929;
	public static final int altas4_equip_orc_weapon18 = 2131166926;
	public static final int altas4_equip_orc_weapon4 = 2131166927;
	public static final int altas4_equip_orc_weapon6 = 2131166914;
	public static final int altas4_equip_orc_weapon8 = 2131166915;
	public static final int altas4_equip_ring0 = 2131166912;
	public static final int altas4_equip_ring1 = 2131166913;
	public static final int altas4_equip_ring10 = 2131166916;
	public static final int altas4_equip_ring11 = 2131166919;
	public static final int altas4_equip_ring2 = 2131166920;
	public static final int altas4_equip_ring3 = 2131166917;
	public static final int altas4_equip_ring4 = 2131166918;
	public static final int altas4_equip_ring5 = 2131166941;
	public static final int altas4_equip_ring6 = 2131166942;
	public static final int altas4_equip_ring7 = 2131166939;
	public static final int altas4_equip_ring8 = 2131166940;
	public static final int altas4_equip_ring9 = 2131166943;
	public static final int altas4_human_20cloth = 2131166946;
	public static final int altas4_human_20handdown = 2131166947;
	public static final int altas4_human_20head = 2131166944;
	public static final int altas4_human_20shoe = 2131166945;
	public static final int altas4_human_20weapon = 2131166932;
	public static final int altas4_human_21cloth = 2131166933;
	public static final int altas4_human_21head = 2131166930;
	public static final int altas4_human_21pan = 2131166931;
	public static final int altas4_human_21shoe = 2131166934;
	public static final int altas4_human_21weapon = 2131166937;
	public static final int altas4_human_body14 = 2131166938;
	public static final int altas4_human_body15 = 2131166935;
	public static final int altas4_human_body16 = 2131166936;
	public static final int altas4_human_body17 = 2131167031;
	public static final int altas4_human_body18 = 2131167032;
	public static final int altas4_human_body2 = 2131167029;
	public static final int altas4_human_body3 = 2131167030;
	public static final int altas4_human_body4 = 2131167033;
	public static final int altas4_human_body5 = 2131167036;
	public static final int altas4_human_body6 = 2131167037;
	public static final int altas4_human_body7 = 2131167034;
	public static final int altas4_human_body8 = 2131167035;
	public static final int altas4_human_head11 = 2131167022;
	public static final int altas4_human_head14 = 2131167023;
	public static final int altas4_human_head15 = 2131167020;
	public static final int altas4_human_head16 = 2131167021;
	public static final int altas4_human_head17 = 2131167024;
	public static final int altas4_human_head18 = 2131167027;
	public static final int altas4_human_head2 = 2131167028;
	public static final int altas4_human_head3 = 2131167025;
	public static final int altas4_human_head4 = 2131167026;
	public static final int altas4_human_head5 = 2131167049;
	public static final int altas4_human_head6 = 2131167050;
	public static final int altas4_human_head7 = 2131167047;
	public static final int altas4_human_head8 = 2131167048;
	public static final int altas4_human_rightarmdown14 = 2131167051;
	public static final int altas4_human_rightarmdown15 = 2131167054;
	public static final int altas4_human_rightarmdown16 = 2131167055;
	public static final int altas4_human_rightarmdown17 = 2131167052;
	public static final int altas4_human_rightarmdown18 = 2131167053;
	public static final int altas4_human_rightarmdown2 = 2131167040;
	public static final int altas4_human_rightarmdown3 = 2131167041;
	public static final int altas4_human_rightarmdown4 = 2131167038;
	public static final int altas4_human_rightarmdown5 = 2131167039;
	public static final int altas4_human_rightarmdown6 = 2131167042;
	public static final int altas4_human_rightarmdown7 = 2131167045;
	public static final int altas4_human_rightarmdown8 = 2131167046;
	public static final int altas4_human_shoulder14 = 2131167043;
	public static final int altas4_human_shoulder15 = 2131167044;
	public static final int altas4_human_shoulder16 = 2131166995;
	public static final int altas4_human_shoulder17 = 2131166996;
	public static final int altas4_human_shoulder18 = 2131166993;
	public static final int altas4_human_shoulder2 = 2131166994;
	public static final int altas4_human_shoulder3 = 2131166997;
	public static final int altas4_human_shoulder4 = 2131167000;
	public static final int altas4_human_shoulder5 = 2131167001;
	public static final int altas4_human_shoulder6 = 2131166998;
	public static final int altas4_human_shoulder7 = 2131166999;
	public static final int altas4_human_shoulder8 = 2131166986;
	public static final int altas4_human_weapon10 = 2131166987;
	public static final int altas4_human_weapon11 = 2131166984;
	public static final int altas4_human_weapon12 = 2131166985;
	public static final int altas4_human_weapon14 = 2131166988;
	public static final int altas4_human_weapon15 = 2131166991;
	public static final int altas4_human_weapon16 = 2131166992;
	public static final int altas4_human_weapon17 = 2131166989;
	public static final int altas4_human_weapon18 = 2131166990;
	public static final int altas4_human_weapon2 = 2131167013;
	public static final int altas4_human_weapon3 = 2131167014;
	public static final int altas4_human_weapon4 = 2131167011;
	public static final int altas4_human_weapon5 = 2131167012;
	public static final int altas4_human_weapon6 = 2131167015;
	public static final int altas4_human_weapon7 = 2131167018;
	public static final int altas4_human_weapon8 = 2131167019;
	public static final int altas4_human_weapon9 = 2131167016;
	public static final int altas4_orc_20cloth = 2131167017;
	public static final int altas4_orc_20handdown = 2131167004;
	public static final int altas4_orc_20head = 2131167005;
	public static final int altas4_orc_20shoe = 2131167002;
	public static final int altas4_orc_20weapon = 2131167003;
	public static final int altas4_orc_21cloth = 2131167006;
	public static final int altas4_orc_21head = 2131167009;
	public static final int altas4_orc_21pan = 2131167010;
	public static final int altas4_orc_21shoe = 2131167007;
	public static final int altas4_orc_21weapon = 2131167008;
	/**
	 * This field has no suffix at all, unlike the rest of its group, and it is a separate id from
	 * every altas5_* field below it.
	 */
	public static final int altas5 = 2131167201;
	public static final int altas5_orc_cloth_1053 = 2131167340;
	public static final int altas5_orc_cloth_1058 = 2131167338;
	public static final int altas5_orc_cloth_1063 = 2131167377;
	public static final int altas5_orc_helmet_1051 = 2131167290;
	/**
	 * Not every base name has an _sp partner. For example, altas5_orc_helmet_1051 has one, but
	 * altas5_orc_cloth_1053 does not. Check that the _sp field exists before building the name
	 * from its base.
	 */
	public static final int altas5_orc_helmet_1051_sp = 2131167247;
	public static final int altas5_orc_helmet_1056 = 2131167272;
	public static final int altas5_orc_helmet_1056_sp = 2131167218;
	public static final int altas5_orc_helmet_1061 = 2131167243;
	public static final int altas5_orc_helmet_1061_sp = 2131167276;
	public static final int altas5_orc_pants0_1054 = 2131167344;
	public static final int altas5_orc_pants0_1054_sp = 2131167341;
	public static final int altas5_orc_pants0_1059 = 2131167378;
	public static final int altas5_orc_pants0_1059_sp = 2131167355;
	public static final int altas5_orc_pants0_1064 = 2131167339;
	public static final int altas5_orc_pants0_1064_sp = 2131167343;
	/**
	 * The numeric tail is shared across part kinds. Here pants0_1054 and pants1_1054 are separate
	 * fields with different values, so the tail alone does not pick out one id.
	 */
	public static final int altas5_orc_pants1_1054 = 2131167591;
	public static final int altas5_orc_pants1_1059 = 2131167557;
	public static final int altas5_orc_pants1_1064 = 2131167551;
	public static final int altas5_orc_pants1_1064_sp = 2131167318;
	/**
	 * Each shoe index from 0 to 7 comes in 1055, 1060 and 1065 forms, but only some of them have
	 * _sp forms.
	 */
	public static final int altas5_orc_shoe0_1055 = 2131167678;
	public static final int altas5_orc_shoe0_1060 = 2131167676;
	public static final int altas5_orc_shoe0_1065 = 2131167677;
	public static final int altas5_orc_shoe1_1055 = 2131167618;
	public static final int altas5_orc_shoe1_1060 = 2131167601;
	public static final int altas5_orc_shoe1_1065 = 2131167598;
	public static final int altas5_orc_shoe2_1055 = 2131167310;
	public static final int altas5_orc_shoe2_1060 = 2131167270;
	public static final int altas5_orc_shoe2_1065 = 2131167228;
	public static final int altas5_orc_shoe3_1055 = 2131167314;
	public static final int altas5_orc_shoe3_1060 = 2131167327;
	public static final int altas5_orc_shoe3_1065 = 2131167315;
	public static final int altas5_orc_shoe4_1055 = 2131167581;
	public static final int altas5_orc_shoe4_1055_sp = 2131167416;
	public static final int altas5_orc_shoe4_1060 = 2131167506;
	public static final int altas5_orc_shoe4_1060_sp = 2131167411;
	public static final int altas5_orc_shoe4_1065 = 2131167330;
	public static final int altas5_orc_shoe5_1055 = 2131167630;
	public static final int altas5_orc_shoe5_1060 = 2131167540;
	public static final int altas5_orc_shoe5_1065 = 2131167210;
	public static final int altas5_orc_shoe5_1065_sp = 2131167269;
	public static final int altas5_orc_shoe6_1055 = 2131167660;
	public static final int altas5_orc_shoe6_1060 = 2131167585;
	public static final int altas5_orc_shoe6_1065 = 2131167583;
	public static final int altas5_orc_shoe7_1055 = 2131167694;
	public static final int altas5_orc_shoe7_1060 = 2131167649;
	public static final int altas5_orc_shoe7_1065 = 2131167647;
	public static final int altas5_orc_weapon_1052 = 2131167208;
	public static final int altas5_orc_weapon_1052_sp = 2131167222;
	public static final int altas5_orc_weapon_1057 = 2131167203;
	public static final int altas5_orc_weapon_1062 = 2131167202;
	public static final int altas5_orc_weapon_1062_sp = 2131167227;
	public static final int altas5_shadow = 2131167223;
	/**
	 * The prefixes sparda and sparta are both used in this class, and each field must be
	 * referenced with its own spelling.
	 */
	public static final int altas5_sparda_hew = 2131167734;
	public static final int altas5_sparda_hew1 = 2131167205;
	public static final int altas5_sparta_circle = 2131167294;
	/**
	 * This base name has no numeric tail, while the other sparta cloth fields do. It is a separate
	 * id from every tailed form.
	 */
	public static final int altas5_sparta_cloth = 2131167515;
	public static final int altas5_sparta_cloth_1102 = 2131167516;
	public static final int altas5_sparta_cloth_1107 = 2131167517;
	public static final int altas5_sparta_cloth_1112 = 2131167514;
	public static final int altas5_sparta_cloth_1117 = 2131167509;
	public static final int altas5_sparta_cloth_1127 = 2131167510;
	public static final int altas5_sparta_cloth_1132 = 2131167513;
	public static final int altas5_sparta_cloth_1137 = 2131167476;
	public static final int altas5_sparta_cloth_1137_sp = 2131167558;
	public static final int altas5_sparta_cloth_1142 = 2131167512;
	public static final int altas5_sparta_cloth_1147 = 2131167511;
	public static final int altas5_sparta_cloth_1152 = 2131167533;
	public static final int altas5_sparta_cloth_1157 = 2131167518;
	public static final int altas5_sparta_cloth_1162 = 2131167530;
	public static final int altas5_sparta_finger = 2131167342;
	/**
	 * The helmet0 tails mostly go up in steps of 5, from 1100 to 1160, but 1121 breaks that
	 * pattern and has no _sp partner.
	 */
	public static final int altas5_sparta_helmet0 = 2131167473;
	public static final int altas5_sparta_helmet0_1100 = 2131167475;
	public static final int altas5_sparta_helmet0_1100_sp = 2131167523;
	public static final int altas5_sparta_helmet0_1105 = 2131167357;
	public static final int altas5_sparta_helmet0_1105_sp = 2131167520;
	public static final int altas5_sparta_helmet0_1110 = 2131167474;
	public static final int altas5_sparta_helmet0_1110_sp = 2131167313;
	public static final int altas5_sparta_helmet0_1115 = 2131167360;
	public static final int altas5_sparta_helmet0_1115_sp = 2131167286;
	public static final int altas5_sparta_helmet0_1121 = 2131167371;
	public static final int altas5_sparta_helmet0_1125 = 2131167453;
	public static final int altas5_sparta_helmet0_1125_sp = 2131167465;
	public static final int altas5_sparta_helmet0_1130 = 2131167458;
	public static final int altas5_sparta_helmet0_1130_sp = 2131167356;
	public static final int altas5_sparta_helmet0_1135 = 2131167365;
	public static final int altas5_sparta_helmet0_1135_sp = 2131167358;
	public static final int altas5_sparta_helmet0_1140 = 2131167353;
	public static final int altas5_sparta_helmet0_1140_sp = 2131167278;
	public static final int altas5_sparta_helmet0_1145 = 2131167383;
	public static final int altas5_sparta_helmet0_1145_sp = 2131167359;
	public static final int altas5_sparta_helmet0_1150 = 2131167387;
	public static final int altas5_sparta_helmet0_1150_sp = 2131167325;
	public static final int altas5_sparta_helmet0_1155 = 2131167352;
	public static final int altas5_sparta_helmet0_1155_sp = 2131167279;
	public static final int altas5_sparta_helmet0_1160 = 2131167283;
	public static final int altas5_sparta_helmet0_1160_sp = 2131167428;
	public static final int altas5_sparta_helmet3 = 2131167442;
	public static final int altas5_sparta_helmet4 = 2131167291;
	public static final int altas5_sparta_leftarmdown_02 = 2131167267;
	/**
	 * Here a part name that already ends in digits (_02) gets a further tail. Code that splits a
	 * name on '_' will see more pieces than usual.
	 */
	public static final int altas5_sparta_leftarmdown_02_1163 = 2131167304;
	public static final int altas5_sparta_leftfoot_01 = 2131167738;
	public static final int altas5_sparta_leftfoot_01_1163 = 2131167532;
	public static final int altas5_sparta_lefthand = 2131167794;
	/**
	 * The pants0 tails go from 1103 to 1163 in steps of 5 but skip 1123. Do not build these names
	 * by stepping the tail.
	 */
	public static final int altas5_sparta_pants0 = 2131167617;
	public static final int altas5_sparta_pants0_1103 = 2131167579;
	public static final int altas5_sparta_pants0_1103_sp = 2131167587;
	public static final int altas5_sparta_pants0_1108 = 2131167612;
	public static final int altas5_sparta_pants0_1108_sp = 2131167593;
	public static final int altas5_sparta_pants0_1113 = 2131167684;
	public static final int altas5_sparta_pants0_1113_sp = 2131167582;
	public static final int altas5_sparta_pants0_1118 = 2131167507;
	public static final int altas5_sparta_pants0_1118_sp = 2131167555;
	public static final int altas5_sparta_pants0_1128 = 2131167616;
	public static final int altas5_sparta_pants0_1128_sp = 2131167580;
	public static final int altas5_sparta_pants0_1133 = 2131167544;
	public static final int altas5_sparta_pants0_1133_sp = 2131167609;
	public static final int altas5_sparta_pants0_1138 = 2131167412;
	public static final int altas5_sparta_pants0_1138_sp = 2131167589;
	public static final int altas5_sparta_pants0_1143 = 2131167611;
	public static final int altas5_sparta_pants0_1143_sp = 2131167550;
	public static final int altas5_sparta_pants0_1148 = 2131167614;
	public static final int altas5_sparta_pants0_1148_sp = 2131167562;
	public static final int altas5_sparta_pants0_1153 = 2131167588;
	public static final int altas5_sparta_pants0_1153_sp = 2131167584;
	public static final int altas5_sparta_pants0_1158 = 2131167610;
	public static final int altas5_sparta_pants0_1158_sp = 2131167608;
	public static final int altas5_sparta_pants0_1163 = 2131167572;
	public static final int altas5_sparta_pants0_1163_sp = 2131167552;
	/**
	 * Fewer pants1 fields exist than pants0 fields, and none of the pants1 fields shown has an _sp
	 * form.
	 */
	public static final int altas5_sparta_pants1 = 2131167364;
	public static final int altas5_sparta_pants1_1103 = 2131167797;
	public static final int altas5_sparta_pants1_1108 = 2131167784;
	public static final int altas5_sparta_pants1_1113 = 2131167229;
	public static final int altas5_sparta_pants1_1118 = 2131167722;
	public static final int altas5_sparta_pants1_1128 = 2131167758;
	public static final int altas5_sparta_pants1_1133 = 2131167809;
	public static final int altas5_sparta_pants1_1138 = 2131167740;

    /**
     * Every field here is a static final int set by a constant expression, so javac copies the
     * value into each class that reads it. Changing a number has no effect on those classes until
     * they are recompiled as well.
     */
    public static final int altas5_sparta_pants1_1143 = 2131167756;
    public static final int altas5_sparta_pants1_1148 = 2131167472;
    public static final int altas5_sparta_pants1_1153 = 2131167312;
    public static final int altas5_sparta_pants1_1158 = 2131167285;
    public static final int altas5_sparta_pants1_1163 = 2131167413;
    /**
     * Only some entries have a matching _sp field. Here only the 1163 variant of pants1 has one,
     * so a name built by appending _sp to another pants1 field has no constant behind it.
     */
    public static final int altas5_sparta_pants1_1163_sp = 2131167434;
    /**
     * This _sp field has no plain altas5_sparta_pants2 field beside it in this class.
     */
    public static final int altas5_sparta_pants2_sp = 2131167641;
    public static final int altas5_sparta_pants3 = 2131167759;
    public static final int altas5_sparta_pants3_1163 = 2131167780;
    public static final int altas5_sparta_pants4_1163 = 2131167854;
    public static final int altas5_sparta_pants6_1163 = 2131167207;
    public static final int altas5_sparta_rightarmdown_02 = 2131167725;
    public static final int altas5_sparta_rightarmdown_02_1163 = 2131167719;
    public static final int altas5_sparta_rightfoot_01 = 2131167714;
    public static final int altas5_sparta_rightfoot_01_1163 = 2131167742;
    public static final int altas5_sparta_shoe0 = 2131167790;
    public static final int altas5_sparta_shoe0_1104 = 2131167791;
    public static final int altas5_sparta_shoe0_1109 = 2131167785;
    public static final int altas5_sparta_shoe0_1114 = 2131167787;
    public static final int altas5_sparta_shoe0_1119 = 2131167789;
    public static final int altas5_sparta_shoe0_1129 = 2131167806;
    public static final int altas5_sparta_shoe0_1134 = 2131167795;
    public static final int altas5_sparta_shoe0_1139 = 2131167792;
    public static final int altas5_sparta_shoe0_1144 = 2131167793;
    public static final int altas5_sparta_shoe0_1149 = 2131167807;
    public static final int altas5_sparta_shoe0_1154 = 2131167839;
    public static final int altas5_sparta_shoe0_1159 = 2131167808;
    /**
     * Each shoe group lists the same suffixes, 1104 to 1164 with 1124 absent. A lookup that steps
     * through the suffixes has to skip 1124 or it will find no field.
     */
    public static final int altas5_sparta_shoe0_1164 = 2131167420;
    public static final int altas5_sparta_shoe1 = 2131167773;
    public static final int altas5_sparta_shoe1_1104 = 2131167769;
    public static final int altas5_sparta_shoe1_1109 = 2131167774;
    public static final int altas5_sparta_shoe1_1114 = 2131167764;
    public static final int altas5_sparta_shoe1_1119 = 2131167763;
    public static final int altas5_sparta_shoe1_1129 = 2131167770;
    public static final int altas5_sparta_shoe1_1134 = 2131167771;
    public static final int altas5_sparta_shoe1_1139 = 2131167768;
    public static final int altas5_sparta_shoe1_1144 = 2131167772;
    public static final int altas5_sparta_shoe1_1149 = 2131167762;
    public static final int altas5_sparta_shoe1_1154 = 2131167404;
    public static final int altas5_sparta_shoe1_1159 = 2131167767;
    public static final int altas5_sparta_shoe1_1164 = 2131167399;
    public static final int altas5_sparta_shoe2 = 2131167384;
    public static final int altas5_sparta_shoe2_1104 = 2131167386;
    public static final int altas5_sparta_shoe2_1109 = 2131167401;
    public static final int altas5_sparta_shoe2_1114 = 2131167385;
    public static final int altas5_sparta_shoe2_1119 = 2131167389;
    public static final int altas5_sparta_shoe2_1129 = 2131167388;
    public static final int altas5_sparta_shoe2_1134 = 2131167381;
    public static final int altas5_sparta_shoe2_1139 = 2131167408;
    public static final int altas5_sparta_shoe2_1144 = 2131167406;
    public static final int altas5_sparta_shoe2_1149 = 2131167382;
    public static final int altas5_sparta_shoe2_1154 = 2131167455;
    public static final int altas5_sparta_shoe2_1159 = 2131167456;
    public static final int altas5_sparta_shoe2_1164 = 2131167457;
    public static final int altas5_sparta_shoe3 = 2131167302;
    public static final int altas5_sparta_shoe3_1104 = 2131167300;
    public static final int altas5_sparta_shoe3_1109 = 2131167395;
    public static final int altas5_sparta_shoe3_1114 = 2131167392;
    public static final int altas5_sparta_shoe3_1119 = 2131167396;
    public static final int altas5_sparta_shoe3_1129 = 2131167333;
    public static final int altas5_sparta_shoe3_1134 = 2131167393;
    public static final int altas5_sparta_shoe3_1139 = 2131167331;
    public static final int altas5_sparta_shoe3_1144 = 2131167332;
    public static final int altas5_sparta_shoe3_1149 = 2131167320;
    public static final int altas5_sparta_shoe3_1154 = 2131167380;
    public static final int altas5_sparta_shoe3_1159 = 2131167301;
    public static final int altas5_sparta_shoe3_1164 = 2131167233;
    public static final int altas5_sparta_shoe4 = 2131167735;
    public static final int altas5_sparta_shoe4_1104 = 2131167788;
    public static final int altas5_sparta_shoe4_1109 = 2131167736;
    public static final int altas5_sparta_shoe4_1114 = 2131167739;
    public static final int altas5_sparta_shoe4_1119 = 2131167700;
    public static final int altas5_sparta_shoe4_1129 = 2131167699;
    public static final int altas5_sparta_shoe4_1134 = 2131167701;
    public static final int altas5_sparta_shoe4_1139 = 2131167696;
    public static final int altas5_sparta_shoe4_1144 = 2131167697;
    public static final int altas5_sparta_shoe4_1149 = 2131167702;
    public static final int altas5_sparta_shoe4_1154 = 2131167721;
    public static final int altas5_sparta_shoe4_1159 = 2131167726;
    public static final int altas5_sparta_shoe4_1164 = 2131167633;
    /**
     * In the shoe4 group, only the 1164 entry has an _sp field.
     */
    public static final int altas5_sparta_shoe4_1164_sp = 2131167741;
    public static final int altas5_sparta_shoe5 = 2131167781;
    public static final int altas5_sparta_shoe5_1104 = 2131167836;
    /**
     * In the shoe5 group, only the 1104 entry has an _sp field.
     */
    public static final int altas5_sparta_shoe5_1104_sp = 2131167681;
    public static final int altas5_sparta_shoe5_1109 = 2131167825;
    public static final int altas5_sparta_shoe5_1114 = 2131167799;
    public static final int altas5_sparta_shoe5_1119 = 2131167830;
    public static final int altas5_sparta_shoe5_1129 = 2131167800;
    public static final int altas5_sparta_shoe5_1134 = 2131167410;
    public static final int altas5_sparta_shoe5_1139 = 2131167838;
    public static final int altas5_sparta_shoe5_1144 = 2131167522;
    public static final int altas5_sparta_shoe5_1149 = 2131167775;
    public static final int altas5_sparta_shoe5_1154 = 2131167828;
    public static final int altas5_sparta_shoe5_1159 = 2131167829;
    public static final int altas5_sparta_shoe5_1164 = 2131167837;
    /**
     * Weapon suffixes are spaced unevenly (1120, 1122, 1123, 1124, 1126), unlike the shoe groups.
     * Most weapon entries have an _sp field, but 1156 does not.
     */
    public static final int altas5_sparta_weapon = 2131167274;
    public static final int altas5_sparta_weapon_1101 = 2131167241;
    public static final int altas5_sparta_weapon_1101_sp = 2131167240;
    public static final int altas5_sparta_weapon_1106 = 2131167257;
    public static final int altas5_sparta_weapon_1106_sp = 2131167326;
    public static final int altas5_sparta_weapon_1111 = 2131167277;
    public static final int altas5_sparta_weapon_1111_sp = 2131167447;
    public static final int altas5_sparta_weapon_1116 = 2131167263;
    public static final int altas5_sparta_weapon_1116_sp = 2131167251;
    public static final int altas5_sparta_weapon_1120 = 2131167204;
    public static final int altas5_sparta_weapon_1120_sp = 2131167211;
    public static final int altas5_sparta_weapon_1122 = 2131167216;
    public static final int altas5_sparta_weapon_1122_sp = 2131167322;
    public static final int altas5_sparta_weapon_1123 = 2131167266;
    public static final int altas5_sparta_weapon_1123_sp = 2131167254;
    public static final int altas5_sparta_weapon_1124 = 2131167260;
    public static final int altas5_sparta_weapon_1124_sp = 2131167334;
    public static final int altas5_sparta_weapon_1126 = 2131167309;
    public static final int altas5_sparta_weapon_1126_sp = 2131167308;
    public static final int altas5_sparta_weapon_1131 = 2131167242;
    public static final int altas5_sparta_weapon_1131_sp = 2131167299;
    public static final int altas5_sparta_weapon_1136 = 2131167219;
    public static final int altas5_sparta_weapon_1136_sp = 2131167275;
    public static final int altas5_sparta_weapon_1141 = 2131167234;
    public static final int altas5_sparta_weapon_1141_sp = 2131167212;
    public static final int altas5_sparta_weapon_1146 = 2131167239;
    public static final int altas5_sparta_weapon_1146_sp = 2131167238;
    public static final int altas5_sparta_weapon_1151 = 2131167237;
    public static final int altas5_sparta_weapon_1151_sp = 2131167236;
    public static final int altas5_sparta_weapon_1156 = 2131167235;
    public static final int altas5_sparta_weapon_1161 = 2131167209;
    public static final int altas5_sparta_weapon_1161_sp = 2131167317;
    /**
     * This _sp field belongs to the plain weapon entry with no suffix. It comes after the numbered
     * entries only because of name order.
     */
    public static final int altas5_sparta_weapon_sp = 2131167273;
    /**
     * Cloth0 has no 1263 entry, while cloth1 to cloth9 all do. Every cloth group skips 1222 and
     * jumps from 1217 to 1228.
     */
    public static final int altas5_witch_cloth0 = 2131167635;
    public static final int altas5_witch_cloth0_1202 = 2131167813;
    public static final int altas5_witch_cloth0_1207 = 2131167766;
    public static final int altas5_witch_cloth0_1212 = 2131167402;
    public static final int altas5_witch_cloth0_1217 = 2131167786;
    public static final int altas5_witch_cloth0_1228 = 2131167668;
    public static final int altas5_witch_cloth0_1233 = 2131167812;
    public static final int altas5_witch_cloth0_1238 = 2131167638;
    public static final int altas5_witch_cloth0_1243 = 2131167405;
    public static final int altas5_witch_cloth0_1248 = 2131167811;
    public static final int altas5_witch_cloth0_1253 = 2131167375;
    public static final int altas5_witch_cloth0_1258 = 2131167369;
    public static final int altas5_witch_cloth1 = 2131167818;
    public static final int altas5_witch_cloth1_1202 = 2131167816;
    public static final int altas5_witch_cloth1_1207 = 2131167761;
    public static final int altas5_witch_cloth1_1212 = 2131167655;
    public static final int altas5_witch_cloth1_1217 = 2131167822;
    public static final int altas5_witch_cloth1_1228 = 2131167659;
    public static final int altas5_witch_cloth1_1233 = 2131167821;
    public static final int altas5_witch_cloth1_1238 = 2131167737;
    public static final int altas5_witch_cloth1_1243 = 2131167820;
    public static final int altas5_witch_cloth1_1248 = 2131167823;
    public static final int altas5_witch_cloth1_1253 = 2131167810;
    public static final int altas5_witch_cloth1_1258 = 2131167826;
    public static final int altas5_witch_cloth1_1263 = 2131167817;
    public static final int altas5_witch_cloth2 = 2131167534;
    public static final int altas5_witch_cloth2_1202 = 2131167445;
    public static final int altas5_witch_cloth2_1207 = 2131167508;
    public static final int altas5_witch_cloth2_1212 = 2131167531;
    public static final int altas5_witch_cloth2_1217 = 2131167545;
    public static final int altas5_witch_cloth2_1228 = 2131167692;
    public static final int altas5_witch_cloth2_1233 = 2131167718;
    public static final int altas5_witch_cloth2_1238 = 2131167715;
    public static final int altas5_witch_cloth2_1243 = 2131167606;
    public static final int altas5_witch_cloth2_1248 = 2131167679;
    public static final int altas5_witch_cloth2_1253 = 2131167477;
    public static final int altas5_witch_cloth2_1258 = 2131167717;
    public static final int altas5_witch_cloth2_1263 = 2131167446;
    public static final int altas5_witch_cloth3 = 2131167755;
    public static final int altas5_witch_cloth3_1202 = 2131167753;
    public static final int altas5_witch_cloth3_1207 = 2131167752;
    public static final int altas5_witch_cloth3_1212 = 2131167751;
    public static final int altas5_witch_cloth3_1217 = 2131167747;
    public static final int altas5_witch_cloth3_1228 = 2131167743;
    public static final int altas5_witch_cloth3_1233 = 2131167750;
    public static final int altas5_witch_cloth3_1238 = 2131167748;
    public static final int altas5_witch_cloth3_1243 = 2131167749;
    public static final int altas5_witch_cloth3_1248 = 2131167746;
    public static final int altas5_witch_cloth3_1253 = 2131167478;
    public static final int altas5_witch_cloth3_1258 = 2131167295;
    public static final int altas5_witch_cloth3_1263 = 2131167443;
    public static final int altas5_witch_cloth4 = 2131167541;
    public static final int altas5_witch_cloth4_1202 = 2131167542;
    public static final int altas5_witch_cloth4_1207 = 2131167438;
    public static final int altas5_witch_cloth4_1212 = 2131167600;
    public static final int altas5_witch_cloth4_1217 = 2131167543;
    public static final int altas5_witch_cloth4_1228 = 2131167565;
    public static final int altas5_witch_cloth4_1233 = 2131167599;
    public static final int altas5_witch_cloth4_1238 = 2131167437;
    public static final int altas5_witch_cloth4_1243 = 2131167439;
    public static final int altas5_witch_cloth4_1248 = 2131167566;
    public static final int altas5_witch_cloth4_1253 = 2131167869;
    public static final int altas5_witch_cloth4_1258 = 2131167480;
    public static final int altas5_witch_cloth4_1263 = 2131167564;
    public static final int altas5_witch_cloth5 = 2131167485;
    public static final int altas5_witch_cloth5_1202 = 2131167490;
    public static final int altas5_witch_cloth5_1207 = 2131167487;
    public static final int altas5_witch_cloth5_1212 = 2131167488;
    public static final int altas5_witch_cloth5_1217 = 2131167486;
    public static final int altas5_witch_cloth5_1228 = 2131167303;
    public static final int altas5_witch_cloth5_1233 = 2131167482;
    public static final int altas5_witch_cloth5_1238 = 2131167289;
    public static final int altas5_witch_cloth5_1243 = 2131167481;
    public static final int altas5_witch_cloth5_1248 = 2131167483;
    public static final int altas5_witch_cloth5_1253 = 2131167298;
    public static final int altas5_witch_cloth5_1258 = 2131167316;
    public static final int altas5_witch_cloth5_1263 = 2131167226;
    public static final int altas5_witch_cloth6 = 2131167856;
    public static final int altas5_witch_cloth6_1202 = 2131167832;
    /**
     * Only cloth6 and cloth7 have _sp fields, and both use the same suffix set: 1202, 1212, 1233,
     * 1248 and 1263.
     */
    public static final int altas5_witch_cloth6_1202_sp = 2131167596;
    public static final int altas5_witch_cloth6_1207 = 2131167796;
    public static final int altas5_witch_cloth6_1212 = 2131167852;
    public static final int altas5_witch_cloth6_1212_sp = 2131167712;
    public static final int altas5_witch_cloth6_1217 = 2131167783;
    public static final int altas5_witch_cloth6_1228 = 2131167858;
    public static final int altas5_witch_cloth6_1233 = 2131167844;
    public static final int altas5_witch_cloth6_1233_sp = 2131167682;
    public static final int altas5_witch_cloth6_1238 = 2131167860;
    public static final int altas5_witch_cloth6_1243 = 2131167857;
    public static final int altas5_witch_cloth6_1248 = 2131167859;
    public static final int altas5_witch_cloth6_1248_sp = 2131167733;
    public static final int altas5_witch_cloth6_1253 = 2131167827;
    public static final int altas5_witch_cloth6_1258 = 2131167861;
    public static final int altas5_witch_cloth6_1263 = 2131167802;
    public static final int altas5_witch_cloth6_1263_sp = 2131167467;
    public static final int altas5_witch_cloth7 = 2131167846;
    public static final int altas5_witch_cloth7_1202 = 2131167840;
    public static final int altas5_witch_cloth7_1202_sp = 2131167597;
    public static final int altas5_witch_cloth7_1207 = 2131167843;
    public static final int altas5_witch_cloth7_1212 = 2131167847;
    public static final int altas5_witch_cloth7_1212_sp = 2131167744;
    public static final int altas5_witch_cloth7_1217 = 2131167848;
    public static final int altas5_witch_cloth7_1228 = 2131167250;
    public static final int altas5_witch_cloth7_1233 = 2131167855;
    public static final int altas5_witch_cloth7_1233_sp = 2131167711;
    public static final int altas5_witch_cloth7_1238 = 2131167867;
    public static final int altas5_witch_cloth7_1243 = 2131167845;
    public static final int altas5_witch_cloth7_1248 = 2131167842;
    public static final int altas5_witch_cloth7_1248_sp = 2131167709;
    public static final int altas5_witch_cloth7_1253 = 2131167868;
    public static final int altas5_witch_cloth7_1258 = 2131167329;
    public static final int altas5_witch_cloth7_1263 = 2131167849;
    public static final int altas5_witch_cloth7_1263_sp = 2131167468;
    public static final int altas5_witch_cloth8 = 2131167348;
    public static final int altas5_witch_cloth8_1202 = 2131167349;
    public static final int altas5_witch_cloth8_1207 = 2131167350;
    public static final int altas5_witch_cloth8_1212 = 2131167347;
    public static final int altas5_witch_cloth8_1217 = 2131167346;
    public static final int altas5_witch_cloth8_1228 = 2131167345;
    public static final int altas5_witch_cloth8_1233 = 2131167603;
    public static final int altas5_witch_cloth8_1238 = 2131167604;
    public static final int altas5_witch_cloth8_1243 = 2131167268;
    public static final int altas5_witch_cloth8_1248 = 2131167351;
    public static final int altas5_witch_cloth8_1253 = 2131167221;
    public static final int altas5_witch_cloth8_1258 = 2131167215;
    public static final int altas5_witch_cloth8_1263 = 2131167505;
    public static final int altas5_witch_cloth9 = 2131167495;
    public static final int altas5_witch_cloth9_1202 = 2131167498;
    public static final int altas5_witch_cloth9_1207 = 2131167497;
    public static final int altas5_witch_cloth9_1212 = 2131167492;
    public static final int altas5_witch_cloth9_1217 = 2131167496;
    public static final int altas5_witch_cloth9_1228 = 2131167493;
    public static final int altas5_witch_cloth9_1233 = 2131167499;
    public static final int altas5_witch_cloth9_1238 = 2131167504;
    public static final int altas5_witch_cloth9_1243 = 2131167491;
    public static final int altas5_witch_cloth9_1248 = 2131167503;
    public static final int altas5_witch_cloth9_1253 = 2131167502;
    public static final int altas5_witch_cloth9_1258 = 2131167259;
    public static final int altas5_witch_cloth9_1263 = 2131167501;
    /**
     * This name has no digit after "cloth", so a name built from the cloth index and a suffix
     * never produces it.
     */
    public static final int altas5_witch_cloth_1263 = 2131167779;
    public static final int altas5_witch_ear = 2131167801;
    /**
     * Helmet suffixes differ from cloth suffixes: they start at 1200 and include 1220 and 1221.
     * Helmet0 has an _sp field for every suffix except 1256.
     */
    public static final int altas5_witch_helmet0 = 2131167494;
    public static final int altas5_witch_helmet0_1200 = 2131167394;
    public static final int altas5_witch_helmet0_1200_sp = 2131167417;
    public static final int altas5_witch_helmet0_1205 = 2131167459;
    public static final int altas5_witch_helmet0_1205_sp = 2131167706;
    public static final int altas5_witch_helmet0_1210 = 2131167450;
    public static final int altas5_witch_helmet0_1210_sp = 2131167462;
    public static final int altas5_witch_helmet0_1215 = 2131167500;
    public static final int altas5_witch_helmet0_1215_sp = 2131167421;
    public static final int altas5_witch_helmet0_1220 = 2131167484;
    public static final int altas5_witch_helmet0_1220_sp = 2131167595;
    public static final int altas5_witch_helmet0_1221 = 2131167431;
    public static final int altas5_witch_helmet0_1221_sp = 2131167366;
    public static final int altas5_witch_helmet0_1226 = 2131167449;
    public static final int altas5_witch_helmet0_1226_sp = 2131167361;
    public static final int altas5_witch_helmet0_1231 = 2131167489;
    public static final int altas5_witch_helmet0_1231_sp = 2131167470;
    public static final int altas5_witch_helmet0_1236 = 2131167451;
    public static final int altas5_witch_helmet0_1236_sp = 2131167372;
    public static final int altas5_witch_helmet0_1241 = 2131167460;
    public static final int altas5_witch_helmet0_1241_sp = 2131167422;
    public static final int altas5_witch_helmet0_1246 = 2131167479;
    public static final int altas5_witch_helmet0_1246_sp = 2131167454;
    public static final int altas5_witch_helmet0_1251 = 2131167435;
    public static final int altas5_witch_helmet0_1251_sp = 2131167426;
    public static final int altas5_witch_helmet0_1256 = 2131167448;
    public static final int altas5_witch_helmet0_1261 = 2131167230;
    public static final int altas5_witch_helmet0_1261_sp = 2131167466;
    public static final int altas5_witch_helmet1 = 2131167433;
    /**
     * Helmet1 has no 1220 or 1221 entry, and none of its entries has an _sp field.
     */
    public static final int altas5_witch_helmet1_1200 = 2131167245;
    public static final int altas5_witch_helmet1_1205 = 2131167521;
    public static final int altas5_witch_helmet1_1210 = 2131167292;
    public static final int altas5_witch_helmet1_1215 = 2131167296;
    public static final int altas5_witch_helmet1_1226 = 2131167249;
    public static final int altas5_witch_helmet1_1231 = 2131167255;
    public static final int altas5_witch_helmet1_1236 = 2131167258;
    public static final int altas5_witch_helmet1_1241 = 2131167297;
    public static final int altas5_witch_helmet1_1246 = 2131167253;
    public static final int altas5_witch_helmet1_1251 = 2131167248;
    public static final int altas5_witch_helmet1_1256 = 2131167282;
    public static final int altas5_witch_helmet1_1261 = 2131167213;
    /**
     * Helmet2 has only this single suffixed entry, with no plain or other suffixed field.
     */
    public static final int altas5_witch_helmet2_1261 = 2131167631;
    /**
     * Helmet3 stops at 1236 and lacks 1215, 1220 and 1221. Its suffix set is not the same as
     * helmet0's or helmet1's.
     */
    public static final int altas5_witch_helmet3 = 2131167264;
    public static final int altas5_witch_helmet3_1200 = 2131167244;
    public static final int altas5_witch_helmet3_1205 = 2131167716;
    public static final int altas5_witch_helmet3_1210 = 2131167288;
    public static final int altas5_witch_helmet3_1226 = 2131167271;
    public static final int altas5_witch_helmet3_1231 = 2131167287;
    public static final int altas5_witch_helmet3_1236 = 2131167256;


	public static final int

	altas5_witch_helmet3_1241 = 2131167280,
	altas5_witch_helmet3_1246 = 2131167261,
	altas5_witch_helmet3_1251 = 2131167214,
	altas5_witch_helmet3_1256 = 2131167281,
	altas5_witch_helmet3_1261 = 2131167252,
	altas5_witch_leftarm = 2131167639,
	altas5_witch_lefthand = 2131167321,
	altas5_witch_pants0 = 2131167689,
	altas5_witch_pants0_1203 = 2131167686,
	altas5_witch_pants0_1208 = 2131167729,
	altas5_witch_pants0_1213 = 2131167672,
	altas5_witch_pants0_1218 = 2131167688,
	altas5_witch_pants0_1229 = 2131167629,
	altas5_witch_pants0_1234 = 2131167727,
	altas5_witch_pants0_1239 = 2131167673,
	altas5_witch_pants0_1244 = 2131167724,
	altas5_witch_pants0_1249 = 2131167687,
	altas5_witch_pants0_1254 = 2131167690,
	altas5_witch_pants0_1259 = 2131167723,
	altas5_witch_pants0_1264 = 2131167691,
	altas5_witch_pants1 = 2131167664,
	altas5_witch_pants1_1203 = 2131167624,
	altas5_witch_pants1_1208 = 2131167627,
	altas5_witch_pants1_1213 = 2131167605,
	altas5_witch_pants1_1218 = 2131167665,
	altas5_witch_pants1_1229 = 2131167626,
	altas5_witch_pants1_1234 = 2131167666,
	altas5_witch_pants1_1239 = 2131167628,
	altas5_witch_pants1_1244 = 2131167662,
	altas5_witch_pants1_1249 = 2131167590,
	altas5_witch_pants1_1254 = 2131167575,
	altas5_witch_pants1_1259 = 2131167674,
	altas5_witch_pants1_1264 = 2131167654,
	altas5_witch_pants2 = 2131167570,
	altas5_witch_pants2_1203 = 2131167560,
	altas5_witch_pants2_1203_sp = 2131167397,
	altas5_witch_pants2_1208 = 2131167574,
	altas5_witch_pants2_1213 = 2131167527,
	altas5_witch_pants2_1218 = 2131167536,
	altas5_witch_pants2_1218_sp = 2131167441,
	altas5_witch_pants2_1229 = 2131167537,
	altas5_witch_pants2_1229_sp = 2131167376,
	altas5_witch_pants2_1234 = 2131167559,
	altas5_witch_pants2_1234_sp = 2131167231,
	altas5_witch_pants2_1239 = 2131167592,
	altas5_witch_pants2_1239_sp = 2131167461,
	altas5_witch_pants2_1244 = 2131167554,
	altas5_witch_pants2_1249 = 2131167546,
	altas5_witch_pants2_1249_sp = 2131167418,
	altas5_witch_pants2_1254 = 2131167549,
	altas5_witch_pants2_1259 = 2131167232,
	altas5_witch_pants2_1264 = 2131167547,
	altas5_witch_pants3 = 2131167853,
	altas5_witch_pants3_1203 = 2131167870,
	altas5_witch_pants3_1208 = 2131167798,
	altas5_witch_pants3_1213 = 2131167374,
	altas5_witch_pants3_1218 = 2131167831,
	altas5_witch_pants3_1229 = 2131167841,
	altas5_witch_pants3_1234 = 2131167225,
	altas5_witch_pants3_1239 = 2131167328,
	altas5_witch_pants3_1244 = 2131167777,
	altas5_witch_pants3_1249 = 2131167363,
	altas5_witch_pants3_1254 = 2131167760,
	altas5_witch_pants3_1259 = 2131167776,
	altas5_witch_pants3_1264 = 2131167652,
	altas5_witch_pants3_1264_sp = 2131167651,
	altas5_witch_pants4 = 2131167833,
	altas5_witch_pants4_1203 = 2131167834,
	altas5_witch_pants4_1208 = 2131167778,
	altas5_witch_pants4_1213 = 2131167373,
	altas5_witch_pants4_1218 = 2131167835,
	altas5_witch_pants4_1229 = 2131167805,
	altas5_witch_pants4_1234 = 2131167224,
	altas5_witch_pants4_1239 = 2131167415,
	altas5_witch_pants4_1244 = 2131167464,
	altas5_witch_pants4_1249 = 2131167362,
	altas5_witch_pants4_1254 = 2131167745,
	altas5_witch_pants4_1259 = 2131167757,
	altas5_witch_pants4_1264 = 2131167619,
	altas5_witch_pants4_1264_sp = 2131167620,
	altas5_witch_pants5 = 2131167707,
	altas5_witch_pants5_1203 = 2131167710,
	altas5_witch_pants5_1208 = 2131167728,
	altas5_witch_pants5_1213 = 2131167671,
	altas5_witch_pants5_1218 = 2131167708,
	altas5_witch_pants5_1229 = 2131167648,
	altas5_witch_pants5_1234 = 2131167698,
	altas5_witch_pants5_1239 = 2131167646,
	altas5_witch_pants5_1244 = 2131167703,
	altas5_witch_pants5_1249 = 2131167695,
	altas5_witch_pants5_1254 = 2131167680,
	altas5_witch_pants5_1259 = 2131167704,
	altas5_witch_pants5_1264 = 2131167705,
	altas5_witch_pants6 = 2131167713,
	altas5_witch_pants6_1203 = 2131167653,
	altas5_witch_pants6_1208 = 2131167578,
	altas5_witch_pants6_1213 = 2131167621,
	altas5_witch_pants6_1218 = 2131167675,
	altas5_witch_pants6_1229 = 2131167670,
	altas5_witch_pants6_1229_sp = 2131167594,
	altas5_witch_pants6_1234 = 2131167661,
	altas5_witch_pants6_1239 = 2131167571,
	altas5_witch_pants6_1244 = 2131167623,
	altas5_witch_pants6_1249 = 2131167568,
	altas5_witch_pants6_1254 = 2131167663,
	altas5_witch_pants6_1259 = 2131167625,
	altas5_witch_pants6_1264 = 2131167622,
	altas5_witch_pants7 = 2131167553,
	altas5_witch_pants7_1203 = 2131167577,
	altas5_witch_pants7_1203_sp = 2131167391,
	altas5_witch_pants7_1208 = 2131167567,
	altas5_witch_pants7_1213 = 2131167548,
	altas5_witch_pants7_1218 = 2131167284,
	altas5_witch_pants7_1218_sp = 2131167444,
	altas5_witch_pants7_1229 = 2131167529,
	altas5_witch_pants7_1229_sp = 2131167414,
	altas5_witch_pants7_1234 = 2131167525,
	altas5_witch_pants7_1234_sp = 2131167432,
	altas5_witch_pants7_1239 = 2131167563,
	altas5_witch_pants7_1239_sp = 2131167436,
	altas5_witch_pants7_1244 = 2131167419,
	altas5_witch_pants7_1249 = 2131167519,
	altas5_witch_pants7_1249_sp = 2131167400,
	altas5_witch_pants7_1254 = 2131167528,
	altas5_witch_pants7_1259 = 2131167524,
	altas5_witch_pants7_1264 = 2131167526,
	altas5_witch_rightarm = 2131167305,
	altas5_witch_shoe0 = 2131167265,
	altas5_witch_shoe1 = 2131167390,
	altas5_witch_shoe2 = 2131167602,
	altas5_witch_shoe3 = 2131167765,
	altas5_witch_shoe3_1204 = 2131167429,
	altas5_witch_shoe3_1204_sp = 2131167637,
	altas5_witch_shoe3_1209 = 2131167667,
	altas5_witch_shoe3_1219 = 2131167311,
	altas5_witch_shoe3_1230 = 2131167335,
	altas5_witch_shoe3_1235 = 2131167336,
	altas5_witch_shoe3_1240 = 2131167323,
	altas5_witch_shoe3_1245 = 2131167634,
	altas5_witch_shoe3_1250 = 2131167471,
	altas5_witch_shoe3_1255 = 2131167324,
	altas5_witch_shoe3_1260 = 2131167463,
	altas5_witch_shoe3_1265 = 2131167319,
	altas5_witch_shoe3_1265_sp = 2131167636,
	altas5_witch_shoe4 = 2131167754,
	altas5_witch_shoe4_1228 = 2131167469,
	altas5_witch_shoe5 = 2131167576,
	altas5_witch_shoe5_1204 = 2131167307,
	altas5_witch_shoe5_1204_sp = 2131167430,
	altas5_witch_shoe5_1209 = 2131167669,
	altas5_witch_shoe5_1214 = 2131167262,
	altas5_witch_shoe5_1219 = 2131167409,
	altas5_witch_shoe5_1219_sp = 2131167732,
	altas5_witch_shoe5_1230 = 2131167815,
	altas5_witch_shoe5_1235 = 2131167440,
	altas5_witch_shoe5_1240 = 2131167814,
	altas5_witch_shoe5_1245 = 2131167367,
	altas5_witch_shoe5_1245_sp = 2131167683,
	altas5_witch_shoe5_1250 = 2131167293,
	altas5_witch_shoe5_1255 = 2131167871,
	altas5_witch_shoe5_1260 = 2131167368,
	altas5_witch_shoe5_1265 = 2131167398,
	altas5_witch_shoe5_1265_sp = 2131167824,
	altas5_witch_shoe7 = 2131167865,
	altas5_witch_shoe7_1204 = 2131167866,
	altas5_witch_shoe7_1204_sp = 2131167607,
	altas5_witch_shoe7_1209 = 2131167851,
	altas5_witch_shoe7_1214 = 2131167862,
	altas5_witch_shoe7_1219 = 2131167804,
	altas5_witch_shoe7_1230 = 2131167819,
	altas5_witch_shoe7_1235 = 2131167863,
	altas5_witch_shoe7_1240 = 2131167803,
	altas5_witch_shoe7_1245 = 2131167246,
	altas5_witch_shoe7_1245_sp = 2131167217,
	altas5_witch_shoe7_1250 = 2131167850,
	altas5_witch_shoe7_1250_sp = 2131167782,
	altas5_witch_shoe7_1255 = 2131167306,
	altas5_witch_shoe7_1260 = 2131167535,
	altas5_witch_shoe7_1265 = 2131167864,
	altas5_witch_sp_light1 = 2131167720,
	altas5_witch_sp_light2 = 2131167220,
	altas5_witch_sp_light3 = 2131167206,
	altas5_witch_sp_light4 = 2131167452,
	altas5_witch_weapon0 = 2131167642,
	altas5_witch_weapon0_1201 = 2131167643,
	altas5_witch_weapon0_1201_sp = 2131167425,
	altas5_witch_weapon0_1206 = 2131167657,
	altas5_witch_weapon0_1206_sp = 2131167424,
	altas5_witch_weapon0_1211 = 2131167731,
	altas5_witch_weapon0_1211_sp = 2131167586,
	altas5_witch_weapon0_1216 = 2131167658,
	altas5_witch_weapon0_1216_sp = 2131167423,
	altas5_witch_weapon0_1222 = 2131167615,
	altas5_witch_weapon0_1222_sp = 2131167403,
	altas5_witch_weapon0_1223 = 2131167644,
	altas5_witch_weapon0_1223_sp = 2131167337,
	altas5_witch_weapon0_1224 = 2131167645,
	altas5_witch_weapon0_1224_sp = 2131167538,
	altas5_witch_weapon0_1225 = 2131167640,
	altas5_witch_weapon0_1225_sp = 2131167561,
	altas5_witch_weapon0_1227 = 2131167569,
	altas5_witch_weapon0_1227_sp = 2131167379,
	altas5_witch_weapon0_1232 = 2131167693,
	altas5_witch_weapon0_1232_sp = 2131167427,
	altas5_witch_weapon0_1237 = 2131167650,
	altas5_witch_weapon0_1237_sp = 2131167539,
	altas5_witch_weapon0_1242 = 2131167573,
	altas5_witch_weapon0_1242_sp = 2131167354,
	altas5_witch_weapon0_1247 = 2131167656,
	altas5_witch_weapon0_1247_sp = 2131167407,
	altas5_witch_weapon0_1252 = 2131167632,
	altas5_witch_weapon0_1252_sp = 2131167370,
	altas5_witch_weapon0_1257 = 2131167556,
	altas5_witch_weapon0_1262 = 2131167685,
	altas5_witch_weapon0_1262_sp = 2131167613,
	altas5_witch_weapon1 = 2131167730,
	altas6 = 2131167872,
	altas6_aa_better_flag = 2131167971,
	altas6_aa_equal = 2131167970,
	altas6_aa_worse = 2131167969,
	altas6_armynum_btn = 2131167939,
	altas6_armyview = 2131167965,
	altas6_avatar_blood = 2131167900,
	altas6_avatar_circle = 2131167927,
	altas6_avatar_circle_back = 2131167899,
	altas6_avatar_mark = 2131167961,
	altas6_avatar_orc_bodynormal = 2131167957,
	altas6_avatar_orc_bodynormal_hurt = 2131167956,
	altas6_avatar_orc_ear = 2131167945,
	altas6_avatar_orc_eyes = 2131167894,
	altas6_avatar_orc_eyes_close = 2131167936,
	altas6_avatar_orc_eyes_hurt = 2131167897,
	altas6_avatar_orc_headnormal = 2131167967,
	altas6_avatar_orc_headnormal_hurt = 2131167968,
	altas6_avatar_orc_hiar = 2131167937,
	altas6_avatar_orc_mouth = 2131167913,
	altas6_avatar_orc_mouth_hurt = 2131167912,
	altas6_avatar_spd_body = 2131167911,
	altas6_avatar_spd_ear = 2131167943,
	altas6_avatar_spd_eye1 = 2131167914,
	altas6_avatar_spd_eye2 = 2131167915,
	altas6_avatar_spd_eye_hurt = 2131167923,
	altas6_avatar_spd_eyeclose = 2131167935,
	altas6_avatar_spd_face1 = 2131167953,
	altas6_avatar_spd_face2 = 2131167952,
	altas6_avatar_spd_hair = 2131167966,
	altas6_avatar_spd_hairleft = 2131167892,
	altas6_avatar_spd_hairright = 2131167934,
	altas6_avatar_spd_mouth1 = 2131167887,
	altas6_avatar_spd_mouth2 = 2131167886,
	altas6_avatar_spd_mouth_hurt = 2131167898,
	altas6_avatar_spd_mustache = 2131167880,
	altas6_avatar_witch_ear = 2131167976,
	altas6_btn_bang = 2131167958,
	altas6_btn_host = 2131167930,
	altas6_btn_host_on = 2131167929,
	altas6_buttonboard_9 = 2131167933,
	altas6_cancel = 2131167883,
	altas6_changelinenew = 2131167896,
	altas6_confirm = 2131167895,
	altas6_cooldown = 2131167876,
	altas6_dragGrid = 2131167975,
	altas6_dragUI = 2131167877,
	altas6_dragtip = 2131167977,
	altas6_dragui_selected = 2131167949,
	altas6_fog = 2131167874,
	altas6_grid = 2131167972,
	altas6_grid_sel_green = 2131167959,
	altas6_grid_sel_red = 2131167960,
	altas6_levelback = 2131167938,
	altas6_light_9 = 2131167946,
	altas6_light_ef = 2131167918,
	altas6_mojotablebtn = 2131167917,
	altas6_process_blue = 2131167910,
	altas6_process_red = 2131167890,
	altas6_processback = 2131167889,
	altas6_replay_play = 2131167925,
	altas6_replay_restart = 2131167928,
	altas6_replay_skip = 2131167920,
	altas6_replay_speedup1 = 2131167924,
	altas6_replay_speedup2 = 2131167921,
	altas6_replay_stop = 2131167919,
	altas6_searchhero = 2131167963,
	altas6_skill_none = 2131167974,
	altas6_skillready = 2131167973,
	altas6_slidbutton = 2131167882,
	altas6_switcharmy = 2131167954,
	altas6_table = 2131167901,
	altas6_tablearrow = 2131167875,
	altas6_tablegift = 2131167948,
	altas6_turntable = 2131167873,
	altas6_ui_warriorlv = 2131167891,
	altas6_userboard_left = 2131167881,
	altas6_userboard_right = 2131167888,
	altas6_view_switch = 2131167964,
	altas6_vip = 2131167885,
	altas6_vip_frame = 2131167955,
	altas6_wallitem_ice = 2131167907,
	altas6_wallitem_rome = 2131167908,
	altas6_wallitem_thorn = 2131167909,
	altas6_wallitem_wall = 2131167906,
	altas6_wallitem_wall2 = 2131167903,
	altas6_wallitem_wood = 2131167902,
	altas6_wallitem_wood2 = 2131167905,
	altas6_wallitem_wood3 = 2131167904,
	altas6_war_replay_shared = 2131167926,
	altas6_wargird1_9 = 2131167941,
	altas6_wargird2_9 = 2131167942,
	altas6_wargird3_9 = 2131167944,
	altas6_wargird4_9 = 2131167947,
	altas6_white = 2131167962,
	altas6_witch_body = 2131167893,
	altas6_witch_eye1 = 2131167884,
	altas6_witch_eye2 = 2131167878,
	altas6_witch_eye3 = 2131167879,
	altas6_witch_face1 = 2131167950,
	altas6_witch_face2 = 2131167951,
	altas6_witch_hair = 2131167932,
	altas6_witch_hairleft = 2131167940,
	altas6_witch_hairright = 2131167931,
	altas6_witch_wingleft = 2131167916,
	altas6_witch_wingright = 2131167922,
	altas7 = 2131167978,
	altas7_angel2_body = 2131168237,
	altas7_angel2_hand = 2131168388,
	altas7_angel2_head_mark1 = 2131168249,
	altas7_angel2_head_mark2 = 2131168256,
	altas7_angel2_larm = 2131168578,
	altas7_angel2_leg = 2131168135,
	altas7_angel2_lfoot = 2131168505,
	altas7_angel2_rarm = 2131168770,
	altas7_angel2_reg = 2131168751,
	altas7_angel2_rfoot = 2131168621,
	altas7_angel2_shield_mark1 = 2131168024,
	altas7_angel2_shield_mark2 = 2131168020,
	altas7_angel2_shoulder = 2131168406,
	altas7_angel2_sword = 2131167993,
	altas7_angel2_wings1 = 2131168203,
	altas7_angel2_wings2 = 2131168258,
	altas7_angel2_wings3 = 2131167990,
	altas7_angel2_wings4 = 2131168262,
	altas7_angel2_wings5 = 2131168202,
	altas7_angel2_wings6 = 2131168718,
	altas7_angel2_wings7 = 2131167991;


	/**
	 * These are compile-time constants, so Java copies each value into every class that reads it.
	 * A changed value only reaches callers after they are recompiled too, or they keep using the
	 * old id.
	 */
	public static final int altas7_angel_body = 2131168349;
	public static final int altas7_angel_hand = 2131168488;
	public static final int altas7_angel_head_light = 2131168178;
	public static final int altas7_angel_head_mark1 = 2131168252;
	public static final int altas7_angel_head_mark2 = 2131168251;
	public static final int altas7_angel_larm = 2131168524;
	public static final int altas7_angel_leg = 2131168613;
	public static final int altas7_angel_lfoot = 2131168532;
	public static final int altas7_angel_rarm = 2131168761;
	public static final int altas7_angel_reg = 2131168083;
	public static final int altas7_angel_rfoot = 2131168611;
	public static final int altas7_angel_shield_mark1 = 2131168028;
	public static final int altas7_angel_shield_mark2 = 2131168029;
	public static final int altas7_angel_shoulder = 2131168487;
	public static final int altas7_angel_shoulder2 = 2131168643;
	/**
	 * The sword levels lv1 to lv6 do not rise with the level: lv1 is larger than lv3, which is
	 * larger than lv6. Never compute a level's id by adding an offset to lv1. Use the named
	 * constant for each level.
	 */
	public static final int altas7_angel_sword_lv1 = 2131167983;
	public static final int altas7_angel_sword_lv2 = 2131167984;
	public static final int altas7_angel_sword_lv3 = 2131167982;
	public static final int altas7_angel_sword_lv4 = 2131167981;
	public static final int altas7_angel_sword_lv5 = 2131167980;
	public static final int altas7_angel_sword_lv6 = 2131167979;
	public static final int altas7_angel_wings1 = 2131168290;
	public static final int altas7_angel_wings2 = 2131168344;
	public static final int altas7_angel_wings3 = 2131168289;
	public static final int altas7_angel_wings4 = 2131168345;
	public static final int altas7_angel_wings5 = 2131168385;
	public static final int altas7_angel_wings6 = 2131168697;
	/**
	 * Names are matched exactly by callers, including spellings such as archehand, archelefthand
	 * and archerighthand. Renaming a constant breaks every reference to it, even where the
	 * spelling looks accidental.
	 */
	public static final int altas7_archehand1 = 2131168367;
	public static final int altas7_archelefthand0 = 2131168408;
	public static final int altas7_archelefthand1 = 2131168000;
	public static final int altas7_archelefthand2 = 2131168801;
	public static final int altas7_archelefthand3 = 2131168301;
	public static final int altas7_archer2_armleft = 2131168035;
	public static final int altas7_archer2_arrow = 2131168166;
	public static final int altas7_archer2_braid = 2131168014;
	public static final int altas7_archer2_calfleft = 2131168418;
	public static final int altas7_archer2_calfright = 2131168795;
	public static final int altas7_archer2_chest = 2131168690;
	public static final int altas7_archer2_ear = 2131168474;
	public static final int altas7_archer2_groin = 2131168360;
	public static final int altas7_archer2_handleft = 2131168430;
	public static final int altas7_archer2_handright = 2131168443;
	public static final int altas7_archer2_head = 2131168379;
	public static final int altas7_archer2_mark1 = 2131168010;
	public static final int altas7_archer2_mark2 = 2131168031;
	public static final int altas7_archer2_scapulaleft = 2131168117;
	public static final int altas7_archer2_scapularight = 2131168773;
	public static final int altas7_archer2_shoesleft = 2131168185;
	public static final int altas7_archer2_shoesright = 2131168194;
	public static final int altas7_archer2_thighleft = 2131168337;
	public static final int altas7_archer2_thighright = 2131168037;
	public static final int altas7_archer2_wristerleft = 2131168302;
	public static final int altas7_archer2_wristerright = 2131168397;
	/**
	 * This name is listed as it stands, as archer2ighthand3 with no underscore after archer2. It
	 * is not part of the archer2_ group, so a search on that prefix will not find it.
	 */
	public static final int altas7_archer2ighthand3 = 2131168144;
	public static final int altas7_archer_leftfoot1 = 2131168339;
	public static final int altas7_archer_leftfoot2 = 2131168002;
	public static final int altas7_archer_leftfoot3 = 2131168192;
	public static final int altas7_archerarrow_mark1 = 2131168016;
	public static final int altas7_archerarrow_mark2 = 2131168305;
	public static final int altas7_archerbody = 2131168716;
	public static final int altas7_archerbody2 = 2131168691;
	public static final int altas7_archerfoot = 2131168796;
	public static final int altas7_archerfoot2 = 2131168006;
	public static final int altas7_archerfoot3 = 2131168043;
	public static final int altas7_archerhair = 2131168481;
	public static final int altas7_archerhead2 = 2131168753;
	/**
	 * Head levels for the archer run lv1 through lv6 with unordered values, so a level-to-id
	 * lookup needs an explicit table rather than arithmetic.
	 */
	public static final int altas7_archerhead_lv1 = 2131168413;
	public static final int altas7_archerhead_lv2 = 2131168475;
	public static final int altas7_archerhead_lv3 = 2131168476;
	public static final int altas7_archerhead_lv4 = 2131168477;
	public static final int altas7_archerhead_lv5 = 2131168460;
	public static final int altas7_archerhead_lv6 = 2131168411;
	public static final int altas7_archerighthand0 = 2131168113;
	public static final int altas7_archerighthand1 = 2131168111;
	public static final int altas7_archerighthand2 = 2131168147;
	public static final int altas7_arrow_lv1 = 2131168154;
	public static final int altas7_arrow_lv2 = 2131168175;
	public static final int altas7_arrow_lv3 = 2131168077;
	public static final int altas7_arrow_lv4 = 2131168287;
	public static final int altas7_arrow_lv5 = 2131168276;
	public static final int altas7_arrow_lv6 = 2131168176;
	public static final int altas7_assassin2_body1 = 2131168452;
	public static final int altas7_assassin2_body2 = 2131168323;
	public static final int altas7_assassin2_head = 2131168266;
	public static final int altas7_assassin2_larm = 2131168122;
	public static final int altas7_assassin2_lfoot = 2131168161;
	public static final int altas7_assassin2_lhand = 2131168726;
	public static final int altas7_assassin2_lleg = 2131168121;
	public static final int altas7_assassin2_rarm = 2131168017;
	public static final int altas7_assassin2_rfoot = 2131168439;
	public static final int altas7_assassin2_rhand = 2131168622;
	public static final int altas7_assassin2_rleg = 2131168292;
	public static final int altas7_assassin2_weapon = 2131168148;
	public static final int altas7_assassin_body = 2131168598;
	public static final int altas7_assassin_body2 = 2131168315;
	public static final int altas7_assassin_head_lv1 = 2131168380;
	public static final int altas7_assassin_head_lv2 = 2131168335;
	public static final int altas7_assassin_head_lv3 = 2131168355;
	public static final int altas7_assassin_head_lv4 = 2131168238;
	public static final int altas7_assassin_head_lv5 = 2131168341;
	public static final int altas7_assassin_head_lv6 = 2131168307;
	/**
	 * The assassin's left arm, left foot and left hand exist only for some levels (lv1, lv3 and
	 * lv5, or lv1 and lv3). Code that builds a name or index from any level 1 to 6 will find no
	 * constant for the others. The right-side parts cover all six levels.
	 */
	public static final int altas7_assassin_larm_lv1 = 2131168075;
	public static final int altas7_assassin_larm_lv3 = 2131168038;
	public static final int altas7_assassin_larm_lv5 = 2131168123;
	public static final int altas7_assassin_lfoot_lv1 = 2131168424;
	public static final int altas7_assassin_lfoot_lv3 = 2131168437;
	public static final int altas7_assassin_lhand_lv1 = 2131168106;
	public static final int altas7_assassin_lhand_lv3 = 2131168105;
	public static final int altas7_assassin_lhand_lv5 = 2131168007;
	public static final int altas7_assassin_lleg = 2131168303;
	public static final int altas7_assassin_rarm_lv1 = 2131168710;
	public static final int altas7_assassin_rarm_lv2 = 2131168741;
	public static final int altas7_assassin_rarm_lv3 = 2131168712;
	public static final int altas7_assassin_rarm_lv4 = 2131168352;
	public static final int altas7_assassin_rarm_lv5 = 2131168351;
	public static final int altas7_assassin_rarm_lv6 = 2131168023;
	public static final int altas7_assassin_rfoot_lv1 = 2131168469;
	public static final int altas7_assassin_rfoot_lv3 = 2131168410;
	public static final int altas7_assassin_rhand_lv1 = 2131168612;
	public static final int altas7_assassin_rhand_lv2 = 2131168618;
	public static final int altas7_assassin_rhand_lv3 = 2131168617;
	public static final int altas7_assassin_rhand_lv4 = 2131168620;
	public static final int altas7_assassin_rhand_lv5 = 2131168645;
	public static final int altas7_assassin_rhand_lv6 = 2131168646;
	public static final int altas7_assassin_rleg = 2131168036;
	public static final int altas7_assassin_weapon = 2131168096;
	/**
	 * Each mark1/mark2 pair here has values that are close but not consecutive in a fixed
	 * direction. Sometimes mark2 is larger, sometimes smaller, so neither can be derived from the
	 * other.
	 */
	public static final int altas7_dragon2_mark1 = 2131168517;
	public static final int altas7_dragon2_mark2 = 2131168519;
	/**
	 * Dragon body parts come in a plain form plus only some levels (lv1, lv4, lv5 or lv1, lv5). A
	 * missing level has no constant, so callers must handle that case rather than assume a full
	 * lv1 to lv6 set.
	 */
	public static final int altas7_dragon_backright1_lv1 = 2131168516;
	public static final int altas7_dragon_backright1_lv4 = 2131168520;
	public static final int altas7_dragon_backright1_lv5 = 2131168518;
	public static final int altas7_dragon_backright1_mark1 = 2131168129;
	public static final int altas7_dragon_backright1_mark2 = 2131168409;
	public static final int altas7_dragon_backright2 = 2131168606;
	public static final int altas7_dragon_backright2_lv1 = 2131168604;
	public static final int altas7_dragon_backright2_lv5 = 2131168605;
	public static final int altas7_dragon_backright3 = 2131168275;
	public static final int altas7_dragon_backright3_lv1 = 2131168057;
	public static final int altas7_dragon_backright3_lv5 = 2131168056;
	public static final int altas7_dragon_body = 2131168193;
	public static final int altas7_dragon_body_lv1 = 2131168181;
	public static final int altas7_dragon_body_lv4 = 2131168198;
	public static final int altas7_dragon_body_lv5 = 2131168187;
	/**
	 * The six fire1 frames are numbered 1 to 6, but their values are out of order, so frame n is
	 * not fire1_1 plus n minus 1. Play them through the named constants in sequence.
	 */
	public static final int altas7_dragon_fire1_1 = 2131168086;
	public static final int altas7_dragon_fire1_2 = 2131168085;
	public static final int altas7_dragon_fire1_3 = 2131168090;
	public static final int altas7_dragon_fire1_4 = 2131168089;
	public static final int altas7_dragon_fire1_5 = 2131168087;
	public static final int altas7_dragon_fire1_6 = 2131168088;
	/**
	 * This is the only fire2 entry, so a loop over fire2 frames has just this one constant to use.
	 */
	public static final int altas7_dragon_fire2_8 = 2131168521;
	public static final int altas7_dragon_frontleftleg1 = 2131168137;
	public static final int altas7_dragon_frontleftleg2 = 2131168011;
	public static final int altas7_dragon_frontright1 = 2131168140;
	public static final int altas7_dragon_frontright1_lv1 = 2131168512;
	public static final int altas7_dragon_frontright1_lv4 = 2131168219;
	public static final int altas7_dragon_frontright1_lv5 = 2131168220;
	public static final int altas7_dragon_frontright2 = 2131168465;
	public static final int altas7_dragon_frontright2_lv1 = 2131168627;
	public static final int altas7_dragon_frontright2_lv5 = 2131168626;
	public static final int altas7_dragon_head = 2131168218;
	public static final int altas7_dragon_head_lv1 = 2131168402;
	public static final int altas7_dragon_head_lv2 = 2131168382;
	public static final int altas7_dragon_head_lv3 = 2131168381;
	public static final int altas7_dragon_head_lv4 = 2131168377;
	public static final int altas7_dragon_head_lv5 = 2131168321;
	public static final int altas7_dragon_head_lv6 = 2131168340;
	public static final int altas7_dragon_mouth = 2131168393;
	public static final int altas7_dragon_mouth_lv1 = 2131168497;
	public static final int altas7_dragon_mouth_lv5 = 2131168496;
	public static final int altas7_dragon_tail1 = 2131168651;
	public static final int altas7_dragon_tail1_lv1 = 2131168652;
	public static final int altas7_dragon_tail1_lv4 = 2131168653;
	public static final int altas7_dragon_tail1_lv5 = 2131168138;
	public static final int altas7_dragon_tail2 = 2131168760;
	public static final int altas7_dragon_tail2_lv1 = 2131168756;
	public static final int altas7_dragon_tail2_lv4 = 2131168759;
	public static final int altas7_dragon_tail2_lv5 = 2131168758;
	public static final int altas7_dragon_tail3 = 2131168294;
	public static final int altas7_dragon_tail3_lv1 = 2131168324;
	public static final int altas7_dragon_tail3_lv4 = 2131168282;
	public static final int altas7_dragon_tail3_lv5 = 2131168283;
	/**
	 * The drum frames 1 to 5 are separate, unordered ids, so stepping through an animation needs
	 * all five names listed explicitly.
	 */
	public static final int altas7_drum1 = 2131168150;
	public static final int altas7_drum2 = 2131168554;
	public static final int altas7_drum3 = 2131168501;
	public static final int altas7_drum4 = 2131168354;
	public static final int altas7_drum5 = 2131168269;
	public static final int altas7_dwarf_bag = 2131168353;
	public static final int altas7_dwarf_beard = 2131168633;
	public static final int altas7_dwarf_beard1 = 2131168775;
	public static final int altas7_dwarf_beard2 = 2131168727;
	public static final int altas7_dwarf_beard3 = 2131168107;
	public static final int altas7_dwarf_body_mark1 = 2131168398;
	public static final int altas7_dwarf_body_mark2 = 2131168468;
	public static final int altas7_dwarf_cloth = 2131168099;
	public static final int altas7_dwarf_head = 2131168313;
	public static final int altas7_dwarf_leftarm1 = 2131168711;
	public static final int altas7_dwarf_leftarm1_mark1 = 2131168736;
	public static final int altas7_dwarf_leftarm1_mark2 = 2131168735;
	public static final int altas7_dwarf_leftarm2 = 2131168748;
	public static final int altas7_dwarf_leftearring = 2131168079;
	public static final int altas7_dwarf_leftfoot = 2131168052;
	public static final int altas7_dwarf_lefthand = 2131168447;
	public static final int altas7_dwarf_leftleg = 2131168446;
	public static final int altas7_dwarf_rightarm1_mark1 = 2131168649;
	public static final int altas7_dwarf_rightarm1_mark2 = 2131168650;
	public static final int altas7_dwarf_rightarm2 = 2131168664;
	public static final int altas7_dwarf_rightearring = 2131168065;
	public static final int altas7_dwarf_rightfoot = 2131168050;
	public static final int altas7_dwarf_rightleg = 2131168749;
	public static final int altas7_dwarf_weapon_lv1 = 2131168091;
	public static final int altas7_dwarf_weapon_lv2 = 2131168074;
	public static final int altas7_dwarf_weapon_lv3 = 2131168092;
	public static final int altas7_dwarf_weapon_lv4 = 2131168093;
	public static final int altas7_dwarf_weapon_lv5 = 2131168080;
	public static final int altas7_dwarf_weapon_lv6 = 2131168082;
	/**
	 * The dwarftrans set mirrors the dwarf set part by part, but the ids differ and the two sets
	 * are not the same size. Dwarf has six weapon levels, while dwarftrans has one weapon plus
	 * extra parts such as fire, hat and body. Swapping between the two sets needs a mapping that
	 * allows for parts present in only one of them.
	 */
	public static final int altas7_dwarftrans_bag = 2131168416;
	public static final int altas7_dwarftrans_beard = 2131168601;
	public static final int altas7_dwarftrans_beard1 = 2131168771;
	public static final int altas7_dwarftrans_beard2 = 2131168707;
	public static final int altas7_dwarftrans_beard3 = 2131168330;
	public static final int altas7_dwarftrans_body = 2131168504;
	public static final int altas7_dwarftrans_cloth = 2131168513;
	public static final int altas7_dwarftrans_fire = 2131168197;
	public static final int altas7_dwarftrans_hat = 2131168426;
	public static final int altas7_dwarftrans_head = 2131168326;
	public static final int altas7_dwarftrans_leftarm1 = 2131168738;
	public static final int altas7_dwarftrans_leftarm2 = 2131168783;
	public static final int altas7_dwarftrans_leftfoot = 2131168051;
	public static final int altas7_dwarftrans_lefthand = 2131168776;
	public static final int altas7_dwarftrans_leftleg = 2131168336;
	public static final int altas7_dwarftrans_rightarm1_mark1 = 2131168527;
	public static final int altas7_dwarftrans_rightarm1_mark2 = 2131168526;
	public static final int altas7_dwarftrans_rightarm2_mark1 = 2131168669;
	public static final int altas7_dwarftrans_rightarm2_mark2 = 2131168666;
	public static final int altas7_dwarftrans_rightfoot = 2131168046;
	public static final int altas7_dwarftrans_rightleg = 2131168264;
	public static final int altas7_dwarftrans_weapon = 2131168076;
	public static final int altas7_fire_splash = 2131168286;
	public static final int altas7_flag_1 = 2131168500;
	public static final int altas7_flag_2 = 2131168127;
	public static final int altas7_flag_3 = 2131168404;
	public static final int altas7_flag_face_1 = 2131168281;
	public static final int altas7_flag_face_2 = 2131168273;
	public static final int altas7_flag_face_3 = 2131168200;
	public static final int altas7_flag_face_4 = 2131168582;
	public static final int altas7_flag_face_5 = 2131168602;
	public static final int altas7_flagbig_1 = 2131168267;
	public static final int altas7_flagbig_2 = 2131168084;
	public static final int altas7_flagbig_3 = 2131168223;
	public static final int altas7_flagbig_4 = 2131168171;
	public static final int altas7_flagbig_5 = 2131168208;
	public static final int altas7_flagbig_6 = 2131168165;
	/**
	 * flagbig_7 and flagbig_8 are one apart with 8 the smaller value, so frames in this series
	 * cannot be ordered by id.
	 */
	public static final int altas7_flagbig_7 = 2131167996;
	public static final int altas7_flagbig_8 = 2131167995;
	public static final int altas7_footman2_body = 2131168565;
	public static final int altas7_footman2_head = 2131168414;
	/**
	 * The suffix _03 is part of the name. There are no _01 or _02 heads for footman2.
	 */
	public static final int altas7_footman2_head_03 = 2131168425;
	public static final int altas7_footman2_shield = 2131168484;
	public static final int altas7_footman2_sword = 2131168134;
	public static final int altas7_footman2_tassel_mark1 = 2131168509;
	public static final int altas7_footman2_tassel_mark2 = 2131168511;
	public static final int altas7_footman2_udownarm_01 = 2131168701;
	public static final int altas7_footman2_uperarm = 2131168639;
	/**
	 * Tassel starts with a capital T here, unlike footman2_tassel above. Java names are
	 * case-sensitive, so both spellings must be used exactly as written.
	 */
	public static final int altas7_footman_Tassel_mark1 = 2131168662;
	public static final int altas7_footman_Tassel_mark2 = 2131168663;
	public static final int altas7_footman_body = 2131168566;
	public static final int altas7_footman_head = 2131168486;
	public static final int altas7_footman_head_lv1 = 2131168479;
	public static final int altas7_footman_head_lv2 = 2131168427;
	public static final int altas7_footman_head_lv3 = 2131168391;
	public static final int altas7_footman_head_lv4 = 2131168357;
	public static final int altas7_footman_head_lv5 = 2131168333;
	public static final int altas7_footman_head_lv6 = 2131168332;
	/**
	 * Foot frames _01 to _03 are separate ids with no fixed step between them.
	 */
	public static final int altas7_footman_leftfoot_01 = 2131167999;
	public static final int altas7_footman_leftfoot_02 = 2131168400;
	public static final int altas7_footman_leftfoot_03 = 2131168395;
	public static final int altas7_footman_rightfoot_01 = 2131168746;
	public static final int altas7_footman_rightfoot_02 = 2131168362;
	public static final int altas7_footman_rightfoot_03 = 2131168363;
	public static final int altas7_footman_shield = 2131168525;
	public static final int altas7_footman_sword_lv1 = 2131168102;
	public static final int altas7_footman_sword_lv2 = 2131168158;
	public static final int altas7_footman_sword_lv3 = 2131168149;
	public static final int altas7_footman_sword_lv4 = 2131168153;
	public static final int altas7_footman_sword_lv5 = 2131168157;
	public static final int altas7_footman_sword_lv6 = 2131168151;
	public static final int altas7_footman_udownarm_01 = 2131168703;
	public static final int altas7_footman_udownarm_02 = 2131168263;
	public static final int altas7_footman_uperarm = 2131168731;
	public static final int altas7_icepiece = 2131168343;
	public static final int altas7_icepiece2 = 2131168255;
	/**
	 * Legs, horse body and tail use the words one, two and three instead of digits, and are listed
	 * alphabetically rather than in frame order: one, three, two.
	 */
	public static final int altas7_knight2_backlegsone = 2131168293;
	public static final int altas7_knight2_backlegsthree = 2131168798;
	public static final int altas7_knight2_backlegstwo = 2131168116;
	public static final int altas7_knight2_body_mark1 = 2131168568;
	public static final int altas7_knight2_body_mark2 = 2131168569;
	public static final int altas7_knight2_frontlegsone = 2131168184;
	public static final int altas7_knight2_frontlegsthree = 2131168062;
	public static final int altas7_knight2_frontlegstwo = 2131168794;
	public static final int altas7_knight2_helm_mark1 = 2131168254;
	public static final int altas7_knight2_helm_mark2 = 2131168253;
	public static final int altas7_knight2_horsebodyone = 2131168547;
	public static final int altas7_knight2_horsebodythree = 2131168522;
	public static final int altas7_knight2_horsebodytwo = 2131168540;
	public static final int altas7_knight2_horsehead = 2131168248;
	public static final int altas7_knight2_horsetailone = 2131168182;
	public static final int altas7_knight2_horsetailthree = 2131168119;
	public static final int altas7_knight2_horsetailtwo = 2131168003;
	public static final int altas7_knight2_leftarm = 2131168260;
	public static final int altas7_knight2_lefthand = 2131168695;
	public static final int altas7_knight2_leftscapula = 2131168713;
	public static final int altas7_knight2_rightarm = 2131168201;
	public static final int altas7_knight2_righthand = 2131168142;
	public static final int altas7_knight2_rightscapula = 2131168214;
	public static final int altas7_knight2_spear1 = 2131168055;
	public static final int altas7_knight2_spear2 = 2131168109;
	public static final int altas7_knight_backlegsone = 2131168765;
	public static final int altas7_knight_backlegsthree = 2131168399;
	public static final int altas7_knight_backlegstwo = 2131168799;
	public static final int altas7_knight_body_mark1 = 2131168580;
	public static final int altas7_knight_body_mark2 = 2131168579;
	public static final int altas7_knight_foot = 2131168642;
	public static final int altas7_knight_frontlegsone = 2131168364;
	public static final int altas7_knight_frontlegsthree = 2131168239;
	public static final int altas7_knight_frontlegstwo = 2131168213;
	public static final int altas7_knight_helm_mark1 = 2131168347;
	public static final int altas7_knight_helm_mark2 = 2131168346;
	public static final int altas7_knight_horsebodyone = 2131168546;
	public static final int altas7_knight_horsebodythree = 2131168523;
	public static final int altas7_knight_horsebodytwo = 2131168544;
	/**
	 * The knight has six horse head levels, while knight2 has a single horsehead with no level.
	 * Code shared between the two cannot assume the same set of names.
	 */
	public static final int altas7_knight_horsehead_lv1 = 2131168389;
	public static final int altas7_knight_horsehead_lv2 = 2131168374;
	public static final int altas7_knight_horsehead_lv3 = 2131168387;
	public static final int altas7_knight_horsehead_lv4 = 2131168390;
	public static final int altas7_knight_horsehead_lv5 = 2131168373;
	public static final int altas7_knight_horsehead_lv6 = 2131168376;
	/**
	 * The knight has only horsetailthree, with no one or two, while knight2 has all three.
	 */
	public static final int altas7_knight_horsetailthree = 2131168120;
	public static final int altas7_knight_leftarm = 2131168259;
	public static final int altas7_knight_lefthand = 2131168754;
	public static final int altas7_knight_leftscapula = 2131168768;
	public static final int altas7_knight_rightarm = 2131168725;
	public static final int altas7_knight_righthand = 2131168423;
	public static final int altas7_knight_rightscapula = 2131168211;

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

	/**
	 * The values are compile-time constants, so any class that reads them gets the number copied
	 * in when it is built. If you change a value here, rebuild every class that uses it, or that
	 * class will keep the old id.
	 */
	public static final int altas7_thrower_shield_lv5 = 2131168371;
	public static final int altas7_thrower_shield_lv6 = 2131168392;
	public static final int altas7_troll2_chest2 = 2131168592;
	public static final int altas7_troll2_ear = 2131168081;
	public static final int altas7_troll2_feather = 2131168571;
	public static final int altas7_troll2_feather_mark1 = 2131168572;
	public static final int altas7_troll2_feather_mark2 = 2131168538;
	public static final int altas7_troll2_hair1 = 2131168365;
	public static final int altas7_troll2_hair2 = 2131168553;
	public static final int altas7_troll2_head = 2131168503;
	public static final int altas7_troll2_leftarm1 = 2131168744;
	public static final int altas7_troll2_leftfoot = 2131168064;
	public static final int altas7_troll2_lefthand = 2131168110;
	public static final int altas7_troll2_mark1 = 2131168537;
	public static final int altas7_troll2_mark2 = 2131168535;
	public static final int altas7_troll2_rightarm = 2131168767;
	public static final int altas7_troll2_rightarm2 = 2131168680;
	public static final int altas7_troll2_rightfoot = 2131168061;
	public static final int altas7_troll2_weapon = 2131168044;
	public static final int altas7_troll_body = 2131168591;
	public static final int altas7_troll_ear = 2131168708;
	public static final int altas7_troll_eyeball = 2131167989;
	public static final int altas7_troll_finger = 2131168033;
	public static final int altas7_troll_hair = 2131168456;
	public static final int altas7_troll_head = 2131168493;
	public static final int altas7_troll_hew = 2131168257;
	public static final int altas7_troll_hew2 = 2131168174;
	public static final int altas7_troll_leg1 = 2131168729;
	public static final int altas7_troll_leg2 = 2131168769;
	public static final int altas7_troll_lhand = 2131168471;
	public static final int altas7_troll_lu_arm = 2131168743;
	public static final int altas7_troll_mark1 = 2131168583;
	public static final int altas7_troll_mark2 = 2131168581;
	public static final int altas7_troll_mouth = 2131168162;
	public static final int altas7_troll_rd_arm = 2131168270;
	public static final int altas7_troll_ru_arm = 2131168766;
	public static final int altas7_troll_toe1 = 2131168186;
	public static final int altas7_troll_toe2 = 2131168195;
	/**
	 * The six weapon levels do not rise with the level number: lv1 is 2131168073 and lv2 is
	 * 2131168045. Code that picks a weapon by level should map each level to its field explicitly,
	 * not compute the id from lv1.
	 */
	public static final int altas7_troll_weapon_lv1 = 2131168073;
	public static final int altas7_troll_weapon_lv2 = 2131168045;
	public static final int altas7_troll_weapon_lv3 = 2131168054;
	public static final int altas7_troll_weapon_lv4 = 2131168066;
	public static final int altas7_troll_weapon_lv5 = 2131168059;
	public static final int altas7_troll_weapon_lv6 = 2131168053;
	public static final int altas7_wolf2_body1 = 2131168545;
	public static final int altas7_wolf2_body2 = 2131168536;
	public static final int altas7_wolf2_body3 = 2131168693;
	public static final int altas7_wolf2_head1 = 2131168375;
	public static final int altas7_wolf2_head2 = 2131168021;
	public static final int altas7_wolf2_leftfrontfoot = 2131168071;
	public static final int altas7_wolf2_leftfrontleg1 = 2131168401;
	public static final int altas7_wolf2_leftfrontleg2 = 2131168782;
	public static final int altas7_wolf2_lefthindfoot = 2131168070;
	public static final int altas7_wolf2_lefthindleg1 = 2131168417;
	public static final int altas7_wolf2_lefthindleg2 = 2131168750;
	public static final int altas7_wolf2_rightfrontfoot2 = 2131168366;
	public static final int altas7_wolf2_rightfrontleg1 = 2131168026;
	public static final int altas7_wolf2_rightfrontleg2 = 2131168752;
	public static final int altas7_wolf2_righthindfoot = 2131168159;
	public static final int altas7_wolf2_righthindleg1 = 2131168671;
	public static final int altas7_wolf2_righthindleg2 = 2131168069;
	public static final int altas7_wolf2_righthindleg3 = 2131168797;
	public static final int altas7_wolf2_tail1 = 2131168789;
	public static final int altas7_wolf2_tail2 = 2131168788;
	public static final int altas7_wolf2_tail3 = 2131168285;
	public static final int altas7_wolf_body1 = 2131168567;
	public static final int altas7_wolf_body2 = 2131168539;
	public static final int altas7_wolf_body3 = 2131168668;
	public static final int altas7_wolf_head1 = 2131168320;
	public static final int altas7_wolf_head2 = 2131168608;
	public static final int altas7_wolf_leftfrontfoot = 2131168240;
	public static final int altas7_wolf_leftfrontleg1 = 2131168338;
	public static final int altas7_wolf_leftfrontleg2 = 2131168212;
	public static final int altas7_wolf_lefthindfoot = 2131168183;
	public static final int altas7_wolf_lefthindleg1 = 2131168780;
	public static final int altas7_wolf_lefthindleg2 = 2131168791;
	public static final int altas7_wolf_rider2_body = 2131168247;
	public static final int altas7_wolf_rider2_hair_mark1 = 2131168507;
	public static final int altas7_wolf_rider2_hair_mark2 = 2131168506;
	public static final int altas7_wolf_rider2_head = 2131168310;
	public static final int altas7_wolf_rider2_head2 = 2131168600;
	public static final int altas7_wolf_rider2_left = 2131168687;
	public static final int altas7_wolf_rider2_leftforearm = 2131168723;
	public static final int altas7_wolf_rider2_lefthand = 2131168734;
	public static final int altas7_wolf_rider2_rightfoot = 2131168058;
	public static final int altas7_wolf_rider2_rightforearm = 2131168717;
	public static final int altas7_wolf_rider2_righthand = 2131168785;
	public static final int altas7_wolf_rider2_rightleg = 2131168677;
	public static final int altas7_wolf_rider2_rightupperarm = 2131168635;
	public static final int altas7_wolf_rider2_weapon = 2131168199;
	public static final int altas7_wolf_rider_body = 2131168348;
	public static final int altas7_wolf_rider_hair_mark1 = 2131168686;
	public static final int altas7_wolf_rider_hair_mark2 = 2131168685;
	public static final int altas7_wolf_rider_head2 = 2131168570;
	public static final int altas7_wolf_rider_head_mark1 = 2131168435;
	public static final int altas7_wolf_rider_head_mark2 = 2131168434;
	public static final int altas7_wolf_rider_left = 2131168689;
	public static final int altas7_wolf_rider_leftforearm = 2131168722;
	public static final int altas7_wolf_rider_lefthand = 2131168721;
	public static final int altas7_wolf_rider_rightfoot = 2131168407;
	public static final int altas7_wolf_rider_rightforearm = 2131168772;
	public static final int altas7_wolf_rider_righthand = 2131168779;
	public static final int altas7_wolf_rider_rightleg = 2131168709;
	public static final int altas7_wolf_rider_rightupperarm = 2131168688;
	/**
	 * The rider weapon ids for lv3 to lv6 are consecutive (2131168224 to 2131168227), but lv2 is
	 * 2131168228 and lv1 is 2131168436. Counting up from lv1, or from lv2, by the level number
	 * gives the wrong sprite.
	 */
	public static final int altas7_wolf_rider_weapon_lv1 = 2131168436;
	public static final int altas7_wolf_rider_weapon_lv2 = 2131168228;
	public static final int altas7_wolf_rider_weapon_lv3 = 2131168224;
	public static final int altas7_wolf_rider_weapon_lv4 = 2131168225;
	public static final int altas7_wolf_rider_weapon_lv5 = 2131168226;
	public static final int altas7_wolf_rider_weapon_lv6 = 2131168227;
	public static final int altas7_wolf_rightfrontfoot1 = 2131168445;
	public static final int altas7_wolf_rightfrontfoot2 = 2131168097;
	public static final int altas7_wolf_rightfrontleg1 = 2131168027;
	public static final int altas7_wolf_rightfrontleg2 = 2131168103;
	public static final int altas7_wolf_righthindfoot = 2131168155;
	public static final int altas7_wolf_righthindleg = 2131168676;
	public static final int altas7_wolf_righthindleg1 = 2131168682;
	public static final int altas7_wolf_righthindleg2 = 2131168241;
	public static final int altas7_wolf_righthindleg3 = 2131168786;
	public static final int altas7_wolf_tail1 = 2131168396;
	public static final int altas7_wolf_tail2 = 2131168442;
	public static final int altas7_wolf_tail3 = 2131168473;
	/**
	 * The bare altas8 id is a separate value from every altas8_ sprite id listed here. At
	 * 2131168802 it is lower than all of them; the lowest sprite id is hpnum at 2131168803. Never
	 * pass it where a sprite id is expected.
	 */
	public static final int altas8 = 2131168802;
	public static final int altas8_addattack_light1 = 2131168917;
	public static final int altas8_addattack_light2 = 2131168827;
	public static final int altas8_addattack_light3 = 2131168918;
	public static final int altas8_addattack_sword = 2131168835;
	public static final int altas8_addhp = 2131168944;
	public static final int altas8_addhp_2 = 2131168945;
	/**
	 * Numbered or suffixed variants in the effect group, such as _2, _3, _1 or levelN, are
	 * separate ids with no arithmetic relation. angel_circle is 2131169026, while the next field
	 * is 2131168848.
	 */
	public static final int altas8_angel_circle = 2131169026;
	public static final int altas8_angel_flash = 2131168848;
	public static final int altas8_angelsheild_light = 2131168977;
	public static final int altas8_angelsheild_light4 = 2131168826;
	public static final int altas8_angelsheild_pot = 2131168951;
	public static final int altas8_angelsheild_sheild1 = 2131168887;
	public static final int altas8_banhp = 2131168884;
	public static final int altas8_banhp_2 = 2131168813;
	public static final int altas8_banhp_2_2 = 2131168907;
	public static final int altas8_banhp_2_3 = 2131168876;
	public static final int altas8_banhp_3 = 2131169023;
	public static final int altas8_banhp_4 = 2131168993;
	public static final int altas8_banhp_5 = 2131168988;
	public static final int altas8_banhp_6 = 2131168992;
	public static final int altas8_banmagic3 = 2131168888;
	public static final int altas8_banmagic6 = 2131169024;
	public static final int altas8_banmagic7 = 2131168814;
	public static final int altas8_banmagic_hand1 = 2131168994;
	public static final int altas8_banmagic_hand2 = 2131168995;
	public static final int altas8_banmagic_piece = 2131168885;
	public static final int altas8_banmagic_state = 2131168986;
	public static final int altas8_bladewave_1 = 2131169008;
	public static final int altas8_bladewave_2 = 2131169025;
	public static final int altas8_bladewave_2_1 = 2131169027;
	public static final int altas8_bladewave_3 = 2131169042;
	public static final int altas8_bladewave_3_1 = 2131169043;
	public static final int altas8_bladewave_4 = 2131169040;
	public static final int altas8_bladewave_4_1 = 2131169041;
	public static final int altas8_bluepar = 2131169059;
	/**
	 * In each bolt pair, the _1 id can be lower or higher than the base id: bolt10 is 2131168819
	 * and bolt10_1 is 2131168818, but bolt11_1 is 2131168829, above bolt11's 2131168824. Always
	 * refer to the named field.
	 */
	public static final int altas8_bolt10 = 2131168819;
	public static final int altas8_bolt10_1 = 2131168818;
	public static final int altas8_bolt11 = 2131168824;
	public static final int altas8_bolt11_1 = 2131168829;
	public static final int altas8_bolt12 = 2131168863;
	public static final int altas8_bolt12_1 = 2131168855;
	public static final int altas8_bolt13 = 2131168984;
	public static final int altas8_bolt13_1 = 2131168983;
	public static final int altas8_bolt14 = 2131168867;
	public static final int altas8_bolt14_1 = 2131168866;
	public static final int altas8_bolt6 = 2131168961;
	public static final int altas8_bolt6_1 = 2131168962;
	public static final int altas8_bolt7 = 2131168820;
	public static final int altas8_bolt7_1 = 2131168817;
	public static final int altas8_bolt8 = 2131168816;
	public static final int altas8_bolt8_1 = 2131168822;
	public static final int altas8_bolt9 = 2131168823;
	public static final int altas8_bolt9_1 = 2131168821;
	public static final int altas8_bolt_ball = 2131168954;
	public static final int altas8_callsmoke = 2131168935;
	public static final int altas8_coin = 2131169031;
	public static final int altas8_deadhalo = 2131168886;
	public static final int altas8_dragfirehead = 2131169005;
	public static final int altas8_dragfirehead2 = 2131168940;
	public static final int altas8_dragfirehead2_2 = 2131168947;
	public static final int altas8_dragfirehead3_2 = 2131168943;
	public static final int altas8_dragfirehead4_2 = 2131168952;
	public static final int altas8_dragfirehead_2 = 2131169009;
	public static final int altas8_dragfirehead_3 = 2131169007;
	public static final int altas8_dragfirehead_4 = 2131169022;
	public static final int altas8_dragon_fire1 = 2131168854;
	public static final int altas8_dragon_fire2 = 2131168942;
	public static final int altas8_dragon_fire3 = 2131168833;
	public static final int altas8_dragon_fire4 = 2131168999;
	public static final int altas8_dragon_fire5 = 2131169021;
	public static final int altas8_dragon_fire6 = 2131168850;
	public static final int altas8_dragon_fire7 = 2131168840;
	public static final int altas8_dragon_fire8 = 2131168974;
	public static final int altas8_dragonfire = 2131169036;
	public static final int altas8_dragonfire_2 = 2131169020;
	public static final int altas8_dragonfire_3 = 2131169037;
	public static final int altas8_dragonfire_4 = 2131169039;
	public static final int altas8_effect_gui_ice1 = 2131168911;
	public static final int altas8_effect_gui_ice2 = 2131168868;
	public static final int altas8_effect_gui_ice3 = 2131168915;
	public static final int altas8_effect_gui_iceball = 2131168997;
	public static final int altas8_effect_gui_spell_1 = 2131168916;
	public static final int altas8_effect_gui_spell_2 = 2131168968;
	public static final int altas8_effect_gui_spell_3 = 2131168921;
	public static final int altas8_effect_gui_spell_4 = 2131168950;
	public static final int altas8_effect_gui_spell_5 = 2131168910;
	public static final int altas8_effect_gui_spell_smoke = 2131168941;
	public static final int altas8_effect_ice2_3 = 2131168897;
	public static final int altas8_effect_ice2_5 = 2131168869;
	public static final int altas8_exp_light = 2131168846;
	public static final int altas8_exp_prophetboom1 = 2131168985;
	public static final int altas8_exp_prophetboom2 = 2131168937;
	public static final int altas8_exp_prophetboom_smoke = 2131169004;
	public static final int altas8_exp_prophetboom_stone1 = 2131168806;
	public static final int altas8_exp_prophetboom_stone2 = 2131168808;
	public static final int altas8_exp_prophetboom_stone3 = 2131168805;
	public static final int altas8_exp_smoke = 2131169044;
	public static final int altas8_exp_sting = 2131168836;
	public static final int altas8_exp_stone = 2131169030;
	public static final int altas8_explode2_boom = 2131168877;
	public static final int altas8_explode2_boom_1 = 2131168891;
	public static final int altas8_explode2_boom_2 = 2131168890;
	public static final int altas8_explode2_ground_0 = 2131168804;
	public static final int altas8_explode2_ground_1 = 2131168809;
	public static final int altas8_explode2_ground_2 = 2131168811;
	public static final int altas8_explode2_ground_3 = 2131168810;
	public static final int altas8_explode2_light1 = 2131168858;
	public static final int altas8_explode2_light1_1 = 2131168865;
	public static final int altas8_explode2_light1_2 = 2131168864;
	public static final int altas8_explode2_light3 = 2131168976;
	public static final int altas8_explode2_light3_1 = 2131168975;
	public static final int altas8_explode2_smoke = 2131169003;
	public static final int altas8_explode2_smoke1 = 2131169000;
	public static final int altas8_explode2_smoke2 = 2131169048;
	public static final int altas8_explode3_Woodoo = 2131168898;
	public static final int altas8_explode3_Woodoo_1 = 2131168922;
	public static final int altas8_explode3_Woodoo_2 = 2131168923;
	public static final int altas8_explode3_light1 = 2131168913;
	public static final int altas8_explode3_light1_1 = 2131168914;
	public static final int altas8_explode3_light1_2 = 2131168912;
	public static final int altas8_explode3_light3 = 2131168859;
	public static final int altas8_explode3_light3_1 = 2131168839;
	public static final int altas8_explode3_light3_2 = 2131168838;
	public static final int altas8_explode3_light5 = 2131168958;
	public static final int altas8_explode3_light5_1 = 2131168960;
	public static final int altas8_explode3_light5_2 = 2131168959;
	public static final int altas8_explode3_skeleton1 = 2131169046;
	public static final int altas8_explode3_skeleton1_1 = 2131169047;
	public static final int altas8_explode3_skeleton1_2 = 2131169049;
	public static final int altas8_explode3_smoke1 = 2131169017;
	public static final int altas8_explode3_smoke2 = 2131169018;
	public static final int altas8_fire_crack = 2131168892;
	public static final int altas8_fire_light1 = 2131168853;
	public static final int altas8_fire_light1_1 = 2131168851;
	public static final int altas8_fire_light2 = 2131168830;
	public static final int altas8_fire_light2_1 = 2131168825;
	public static final int altas8_fire_light4 = 2131168882;
	public static final int altas8_fire_light4_1 = 2131168847;
	public static final int altas8_fire_smoke = 2131168957;
	public static final int altas8_fire_stone = 2131168909;
	public static final int altas8_fireball_pati = 2131168932;
	public static final int altas8_fireball_patilevel2 = 2131168928;
	public static final int altas8_fireball_patilevel3 = 2131168931;
	public static final int altas8_fireballback = 2131168955;
	public static final int altas8_firesmoke = 2131168903;
	public static final int altas8_fishball = 2131169001;
	public static final int altas8_flyskull = 2131168929;
	public static final int altas8_flyskulllevel2 = 2131168927;
	public static final int altas8_flyskulllevel3 = 2131168930;
	public static final int altas8_glow = 2131169033;
	public static final int altas8_greenpar = 2131169057;
	public static final int altas8_hpcircle = 2131168938;
	public static final int altas8_hpcircle_2 = 2131168926;
	public static final int altas8_hpnum = 2131168803;
	public static final int altas8_ice1 = 2131168841;
	public static final int altas8_ice_light1 = 2131168906;
	public static final int altas8_ice_light2 = 2131168998;
	public static final int altas8_ice_light3 = 2131169052;
	public static final int altas8_ice_light4 = 2131168837;
	public static final int altas8_light = 2131168844;
	public static final int altas8_medusa_eye = 2131168949;
	public static final int altas8_miss = 2131168842;
	public static final int altas8_mori2 = 2131169045;
	public static final int altas8_mori3 = 2131168812;
	public static final int altas8_mori_smoke = 2131168904;
	public static final int altas8_normalHit = 2131168948;
	public static final int altas8_poision1 = 2131169014;
	public static final int altas8_poision3 = 2131169058;
	public static final int altas8_poision_po1 = 2131168991;
	public static final int altas8_poision_tail = 2131168905;
	public static final int altas8_priestblood1 = 2131169060;
	public static final int altas8_redpar = 2131169054;
	public static final int altas8_seagunball = 2131169038;
	public static final int altas8_shaman_bolt1 = 2131168856;
	public static final int altas8_shaman_bolt2 = 2131168970;
	public static final int altas8_shaman_bolt3 = 2131168969;
	public static final int altas8_shaman_bolt4 = 2131168987;
	public static final int altas8_shield = 2131169015;
	public static final int altas8_shield1 = 2131168879;
	public static final int altas8_shield2 = 2131168881;
	public static final int altas8_shield3 = 2131168880;
	public static final int altas8_shield4 = 2131168870;
	public static final int altas8_shieldstar = 2131169028;
	public static final int altas8_shieldstar_2 = 2131168989;
	public static final int altas8_skill_skull = 2131169010;
	public static final int altas8_skill_skulllevel2 = 2131169012;
	public static final int altas8_skill_skulllevel3 = 2131169011;
	public static final int altas8_skillhit1_fire = 2131168895;
	public static final int altas8_skillhit1_normal = 2131168893;
	public static final int altas8_skillhit1_poision = 2131168857;
	public static final int altas8_skillhit1_spell = 2131168896;
	public static final int altas8_skillhit1_sting = 2131168894;
	public static final int altas8_skillhit_fire = 2131169056;
	public static final int altas8_skillhit_normal = 2131168908;
	public static final int altas8_skillhit_posion = 2131168990;
	public static final int altas8_skillhit_spell = 2131168982;
	public static final int altas8_skillhit_star = 2131169029;
	public static final int altas8_skillhit_sting = 2131168900;
	public static final int altas8_skull_1 = 2131168925;
	public static final int altas8_skull_2 = 2131168924;
	public static final int altas8_smoke = 2131168875;
	public static final int altas8_smoke_1 = 2131168843;
	public static final int altas8_smoke_2 = 2131168815;
	public static final int altas8_smoke_3 = 2131168899;
	public static final int altas8_soilderspell_1 = 2131168832;
	public static final int altas8_soilderspell_2 = 2131169035;
	public static final int altas8_soilderspell_3 = 2131168860;
	public static final int altas8_soilderspell_7 = 2131168996;
	public static final int altas8_soilderspell_8 = 2131168862;
	public static final int altas8_spell_circle = 2131168901;
	public static final int altas8_spell_spark1 = 2131169006;
	public static final int altas8_spell_spark16 = 2131168883;
	public static final int altas8_spell_spark2 = 2131168834;
	public static final int altas8_starpar = 2131169055;
	public static final int altas8_stone_smoke = 2131168902;
	/**
	 * stone01 to stone12 are numbered in the name only. Their ids, such as 2131168946 for stone01
	 * and 2131168933 for stone02, are not in sequence. Code that picks a stone at random should
	 * choose from an explicit list of these fields.
	 */
	public static final int altas8_stone_stone01 = 2131168946;
	public static final int altas8_stone_stone02 = 2131168933;
	public static final int altas8_stone_stone03 = 2131169032;
	public static final int altas8_stone_stone04 = 2131168934;
	public static final int altas8_stone_stone05 = 2131168978;
	public static final int altas8_stone_stone06 = 2131168919;
	public static final int altas8_stone_stone07 = 2131168872;
	public static final int altas8_stone_stone08 = 2131168874;
	public static final int altas8_stone_stone09 = 2131168979;
	public static final int altas8_stone_stone10 = 2131168878;
	public static final int altas8_stone_stone11 = 2131168873;
	public static final int altas8_stone_stone12 = 2131168963;
	public static final int altas8_trap_fire2 = 2131168871;
	public static final int altas8_trap_ice = 2131168967;
	public static final int altas8_trap_mine = 2131168845;
	public static final int altas8_trap_minelight = 2131168852;
	public static final int altas8_trap_poision = 2131168936;
	public static final int altas8_trap_range = 2131168966;
	public static final int altas8_trap_weak = 2131168965;
	public static final int altas8_trap_xfire = 2131168964;

    /**
     * Every value lies between 2131168807 and 2131170365, well inside the positive int range (max
     * 2147483647), so none of them can be confused with 0 or a negative sentinel.
     */
    public final static int altas9 = 2131169061;

    /**
     * Within the altas9 group the numeric order does not follow the name order: altas9_arrow is
     * 2131169180 while altas9_attack is 2131169231, so adjacent names cannot be assumed to hold
     * adjacent values.
     */
    public final static int altas9_arrow = 2131169180;
    public final static int altas9_attack = 2131169231;
    public final static int altas9_back = 2131169165;
    public final static int altas9_btn_arrow = 2131169187;
    public final static int altas9_btn_arrow_light = 2131169190;
    public final static int altas9_btn_down = 2131169186;
    public final static int altas9_btn_down_light = 2131169185;
    public final static int altas9_btn_plus0 = 2131169184;
    public final static int altas9_btn_plus1 = 2131169189;
    public final static int altas9_btn_reduce0 = 2131169188;
    public final static int altas9_btn_reduce1 = 2131169183;
    public final static int altas9_btn_up = 2131169182;
    public final static int altas9_btn_up_light = 2131169181;
    public final static int altas9_button_locker = 2131169211;
    public final static int altas9_button_selected = 2131169156;
    public final static int altas9_confirm = 2131169161;
    public final static int altas9_cross = 2131169141;
    public final static int altas9_datanumber = 2131169066;
    public final static int altas9_defence = 2131169232;
    public final static int altas9_dialog_bk_9 = 2131169116;
    public final static int altas9_equipback = 2131169149;
    public final static int altas9_exchange = 2131169127;
    public final static int altas9_finger = 2131169075;
    public final static int altas9_furnace = 2131169062;
    public final static int altas9_furnace_door = 2131169143;
    public final static int altas9_furnace_fire = 2131169191;
    public final static int altas9_furnace_fire1 = 2131169192;
    public final static int altas9_furnace_fire2 = 2131169162;
    public final static int altas9_furnace_light = 2131169083;
    public final static int altas9_furnace_shadow = 2131169064;
    public final static int altas9_furnacesmoke = 2131169080;
    public final static int altas9_gem_bk = 2131169091;
    public final static int altas9_gem_btn = 2131169074;
    public final static int altas9_gemback = 2131169150;
    public final static int altas9_gemcompose1 = 2131169148;
    public final static int altas9_gemcompose2 = 2131169147;
    public final static int altas9_gemtext = 2131169069;
    public final static int altas9_gray = 2131169078;
    public final static int altas9_gray_border_9 = 2131169221;
    public final static int altas9_hero_bk2_9 = 2131169210;
    public final static int altas9_hero_bk_9 = 2131169209;
    public final static int altas9_hp = 2131169230;
    public final static int altas9_icon_abilitydown = 2131169113;
    public final static int altas9_icon_abilityup = 2131169119;
    public final static int altas9_icon_arrow = 2131169099;
    public final static int altas9_icon_artf = 2131169175;
    public final static int altas9_icon_cloth = 2131169174;
    public final static int altas9_icon_helmet = 2131169177;
    public final static int altas9_icon_pans = 2131169176;
    public final static int altas9_icon_ring = 2131169171;
    public final static int altas9_icon_shoes = 2131169170;
    public final static int altas9_icon_weapon = 2131169173;
    public final static int altas9_itemback1 = 2131169172;
    public final static int altas9_itemback3 = 2131169179;
    public final static int altas9_itemequiped = 2131169072;
    public final static int altas9_itemnumerbback = 2131169132;
    public final static int altas9_itempatch = 2131169065;
    public final static int altas9_lv = 2131169208;
    public final static int altas9_medal_human = 2131169087;
    public final static int altas9_medal_orc = 2131169164;
    public final static int altas9_medal_witch = 2131169107;
    public final static int altas9_noitem1 = 2131169178;
    public final static int altas9_nosale = 2131169238;
    public final static int altas9_nosale1 = 2131169234;
    public final static int altas9_nosale2 = 2131169239;
    /**
     * The pet1 eye states are the consecutive values 2131169201 to 2131169204, but in the order
     * open, close, death, happy rather than the order listed, so index arithmetic over these four
     * gives open first.
     */
    public final static int altas9_pet1_eyes_close = 2131169202;
    public final static int altas9_pet1_eyes_death = 2131169203;
    public final static int altas9_pet1_eyes_happy = 2131169204;
    public final static int altas9_pet1_eyes_open = 2131169201;
    /**
     * Frame suffixes skip numbers (left_1 then left_4, with no left_2 or left_3), so code that
     * builds a frame sequence by incrementing a suffix will not find every step as a constant
     * here.
     */
    public final static int altas9_pet1_foot_left_1 = 2131169104;
    public final static int altas9_pet1_foot_left_4 = 2131169197;
    public final static int altas9_pet1_foot_right_1 = 2131169212;
    public final static int altas9_pet1_foot_right_4 = 2131169196;
    public final static int altas9_pet1_head_1 = 2131169098;
    public final static int altas9_pet1_head_2 = 2131169102;
    public final static int altas9_pet1_head_3 = 2131169094;
    public final static int altas9_pet1_head_4 = 2131169076;
    public final static int altas9_pet1_mouth_1 = 2131169130;
    public final static int altas9_pet1_mouth_3 = 2131169129;
    public final static int altas9_pet1_tongue = 2131169199;
    public final static int altas9_pet1_wing_left_1 = 2131169082;
    public final static int altas9_pet1_wing_left_4 = 2131169089;
    public final static int altas9_pet1_wing_right_1 = 2131169160;
    public final static int altas9_pet1_wing_right_4 = 2131169154;
    public final static int altas9_pet2_arm2_left_1 = 2131169145;
    public final static int altas9_pet2_arm2_left_3 = 2131169122;
    public final static int altas9_pet2_arm2_left_4 = 2131169126;
    public final static int altas9_pet2_arm2_right_1 = 2131169146;
    public final static int altas9_pet2_arm2_right_3 = 2131169125;
    public final static int altas9_pet2_arm2_right_4 = 2131169123;
    public final static int altas9_pet2_arm_left_1 = 2131169100;
    public final static int altas9_pet2_arm_left_3 = 2131169096;
    public final static int altas9_pet2_arm_right_1 = 2131169103;
    public final static int altas9_pet2_arm_right_3 = 2131169095;
    /**
     * The spelling "bady" is part of the identifier; a search for "body" will not find these two
     * constants or the pet3 ones below.
     */
    public final static int altas9_pet2_bady_1 = 2131169158;
    public final static int altas9_pet2_bady_3 = 2131169159;
    public final static int altas9_pet2_ear_left_1 = 2131169236;
    public final static int altas9_pet2_ear_left_4 = 2131169237;
    public final static int altas9_pet2_ear_right_1 = 2131169218;
    public final static int altas9_pet2_ear_right_4 = 2131169217;
    public final static int altas9_pet2_eyes = 2131169109;
    public final static int altas9_pet2_eyes_close = 2131169079;
    public final static int altas9_pet2_eyes_dead = 2131169111;
    public final static int altas9_pet2_foot_left_1 = 2131169085;
    public final static int altas9_pet2_foot_left_3 = 2131169206;
    public final static int altas9_pet2_foot_right_1 = 2131169213;
    public final static int altas9_pet2_foot_right_3 = 2131169207;
    public final static int altas9_pet2_hand_left_1 = 2131169133;
    public final static int altas9_pet2_hand_left_3 = 2131169140;
    public final static int altas9_pet2_hand_right_1 = 2131169137;
    public final static int altas9_pet2_hand_right_3 = 2131169136;
    public final static int altas9_pet2_head_1 = 2131169115;
    public final static int altas9_pet2_head_2 = 2131169114;
    public final static int altas9_pet2_head_3 = 2131169106;
    public final static int altas9_pet2_head_4 = 2131169092;
    public final static int altas9_pet2_mouth_1 = 2131169101;
    public final static int altas9_pet2_mouth_2 = 2131169233;
    public final static int altas9_pet2_mouth_dead = 2131169112;
    public final static int altas9_pet2_reg_left_1 = 2131169225;
    public final static int altas9_pet2_reg_left_3 = 2131169223;
    public final static int altas9_pet2_reg_left_4 = 2131169224;
    public final static int altas9_pet2_reg_right_1 = 2131169222;
    public final static int altas9_pet2_reg_right_3 = 2131169220;
    public final static int altas9_pet2_reg_right_4 = 2131169219;
    public final static int altas9_pet2_tail_1 = 2131169166;
    public final static int altas9_pet2_tail_3 = 2131169128;
    public final static int altas9_pet2_tail_4 = 2131169155;
    public final static int altas9_pet3_arm_right_1 = 2131169228;
    public final static int altas9_pet3_arm_right_3 = 2131169229;
    public final static int altas9_pet3_bady_1 = 2131169131;
    public final static int altas9_pet3_bady_3 = 2131169135;
    public final static int altas9_pet3_bady_4 = 2131169139;
    public final static int altas9_pet3_blackarm_right_1 = 2131169138;
    public final static int altas9_pet3_blackarm_right_3 = 2131169134;
    public final static int altas9_pet3_blackfoot_right = 2131169105;
    public final static int altas9_pet3_blackleg_right_1 = 2131169215;
    public final static int altas9_pet3_blackleg_right_3 = 2131169216;
    public final static int altas9_pet3_ear_1 = 2131169081;
    public final static int altas9_pet3_ear_3 = 2131169084;
    public final static int altas9_pet3_eyes_close = 2131169071;
    public final static int altas9_pet3_eyes_open = 2131169110;
    public final static int altas9_pet3_frontarm_right_1 = 2131169227;
    public final static int altas9_pet3_frontarm_right_3 = 2131169226;
    public final static int altas9_pet3_frontfoot_left = 2131169090;
    public final static int altas9_pet3_frontfoot_right = 2131169214;
    public final static int altas9_pet3_frontleg_left_1 = 2131169200;
    public final static int altas9_pet3_frontleg_left_2 = 2131169108;
    public final static int altas9_pet3_head_1 = 2131169151;
    public final static int altas9_pet3_head_2 = 2131169153;
    public final static int altas9_pet3_head_3 = 2131169152;
    public final static int altas9_pet3_head_4 = 2131169144;
    public final static int altas9_pet3_leg_left_1 = 2131169193;
    public final static int altas9_pet3_leg_left_3 = 2131169194;
    public final static int altas9_pet3_mouth = 2131169067;
    public final static int altas9_pet3_mouth_cute = 2131169088;
    public final static int altas9_pet3_tail_1 = 2131169124;
    public final static int altas9_pet3_tail_2 = 2131169121;
    public final static int altas9_pet3_tail_3 = 2131169120;
    public final static int altas9_pet3_tail_4 = 2131169118;
    /**
     * The light frames skip 3 in the name, and their values are not ordered by suffix (light2 is
     * 2131169240, light4 is 2131169093), so treat each as a separate id.
     */
    public final static int altas9_pet_light1 = 2131169097;
    public final static int altas9_pet_light2 = 2131169240;
    public final static int altas9_pet_light4 = 2131169093;
    public final static int altas9_pet_light5 = 2131169163;
    public final static int altas9_pet_light6 = 2131169086;
    public final static int altas9_pet_light7 = 2131169073;
    public final static int altas9_pet_lvup = 2131169063;
    public final static int altas9_pet_star = 2131169157;
    public final static int altas9_repareneed = 2131169241;
    public final static int altas9_reparewarn = 2131169242;
    public final static int altas9_round_brown_9 = 2131169142;
    public final static int altas9_soldout = 2131169235;
    public final static int altas9_tab_btn_1_9 = 2131169195;
    public final static int altas9_tab_btn_2_9 = 2131169198;
    public final static int altas9_tab_diamond = 2131169169;
    public final static int altas9_tab_equip = 2131169168;
    public final static int altas9_tab_spell = 2131169167;
    public final static int altas9_textbtn = 2131169068;
    public final static int altas9_textbtn_disable = 2131169070;
    public final static int altas9_textbtn_g = 2131169077;
    public final static int altas9_trans_black_9 = 2131169117;
    public final static int altas9_visit_bk_9 = 2131169205;

    /**
     * These skill names use camelCase and share the 2131170347 to 2131170365 block with the
     * lowercase ones further down, so the case of a name says nothing about which block it falls
     * in.
     */
    public final static int angelShield = 2131170361;
    public final static int antihero = 2131170353;
    public final static int antimagic = 2131170352;
    public final static int antinormal = 2131170350;
    public final static int antisting = 2131170351;
    /**
     * assistor_0 to assistor_15 are consecutive: assistor_n equals 2131169247 + n, so assistor_9
     * is 2131169256. Their names are listed in string order (0, 1, 10, 11, ...), not numeric
     * order.
     */
    public final static int assistor_0 = 2131169247;
    public final static int assistor_1 = 2131169248;
    public final static int assistor_10 = 2131169257;
    public final static int assistor_11 = 2131169258;
    public final static int assistor_12 = 2131169259;
    public final static int assistor_13 = 2131169260;
    public final static int assistor_14 = 2131169261;
    public final static int assistor_15 = 2131169262;
    public final static int assistor_2 = 2131169249;
    public final static int assistor_3 = 2131169250;
    public final static int assistor_4 = 2131169251;
    public final static int assistor_5 = 2131169252;
    public final static int assistor_6 = 2131169253;
    public final static int assistor_7 = 2131169254;
    public final static int assistor_8 = 2131169255;
    public final static int assistor_9 = 2131169256;
    /**
     * assistorc_0 to assistorc_3 sit directly below the assistor block: assistorc_n equals
     * 2131169243 + n, so assistorc_3 (2131169246) is one less than assistor_0.
     */
    public final static int assistorc_0 = 2131169243;
    public final static int assistorc_1 = 2131169244;
    public final static int assistorc_2 = 2131169245;
    public final static int assistorc_3 = 2131169246;
    public final static int boltArrow = 2131170359;

    /**
     * This altas8 group is listed after later groups and spans 2131168807 to 2131169053, all below
     * altas9 (2131169061); its values are scattered, so none can be derived from a neighbour.
     */
    public final static int altas8_treat_star1 = 2131168953;
    public final static int altas8_trapice_1 = 2131168861;
    public final static int altas8_trapice_2 = 2131168972;
    public final static int altas8_trapice_3 = 2131168889;
    public final static int altas8_trappoision_1 = 2131168971;
    public final static int altas8_trappoision_2 = 2131169051;
    public final static int altas8_trapweak_1 = 2131168956;
    public final static int altas8_trapweak_2 = 2131169053;
    public final static int altas8_trapweak_3 = 2131168981;
    public final static int altas8_trapweak_4 = 2131169050;
    public final static int altas8_trapweak_5 = 2131168980;
    public final static int altas8_trapweak_6 = 2131168973;
    public final static int altas8_weak1 = 2131169016;
    public final static int altas8_weak3 = 2131169013;
    public final static int altas8_weapon_fire = 2131168920;
    public final static int altas8_witch_sp_light1 = 2131168939;
    public final static int altas8_witch_sp_light2 = 2131168849;
    public final static int altas8_witch_sp_light3 = 2131168807;
    public final static int altas8_zhalie_1 = 2131169002;
    public final static int altas8_zhalie_2 = 2131168831;
    public final static int altas8_zhalie_3 = 2131168828;
    public final static int altas8_zhalie_4 = 2131169019;
    public final static int altas8_zhalie_light1 = 2131169034;


    public final static int bless_string = 2131169975;

    /**
     * champion_content_init and camel_ip are consecutive (2131169263 and 2131169264) and continue
     * straight on from assistor_15 (2131169262).
     */
    public final static int champion_content_init = 2131169263;
    public final static int camel_ip = 2131169264;

    public final static int crazy = 2131170348;
    public final static int curse = 2131170365;
    public final static int daily_task_chests = 2131169973;
    public final static int damageShield = 2131170363;
    public final static int doubleAttack = 2131170357;

    public final static int explosion = 2131170349;

    public final static int fever = 2131170364;
    public final static int firegun = 2131170362;
    public final static int friend_conquer_invite = 2131169972;

    /**
     * gametips (2131169265) is the value just before str_1000 (2131169266).
     */
    public final static int gametips = 2131169265;
    public final static int groupheal = 2131170358;

    public final static int hero_ranks = 2131169981;

    public final static int iceBomb = 2131170360;

    public final static int multipleAttack = 2131170355;

    /**
     * The opening-text ids are not in name order: openning_des2 (2131169974) is above
     * openning_des_2nd (2131169971), so the two suffixes are different entries, not spellings of
     * one.
     */
    public final static int openning_des = 2131169970;
    public final static int openning_des2 = 2131169974;
    public final static int openning_des_2nd = 2131169971;

    /**
     * The pay_ ids fill 2131169963 to 2131169969 with one id per provider and no gaps; adding a
     * provider here means choosing a value outside that run to avoid a clash.
     */
    public final static int pay_19pay = 2131169965;
    public final static int pay_alipay = 2131169964;
    public final static int pay_amazon = 2131169969;
    public final static int pay_checkout = 2131169967;
    public final static int pay_mokredit = 2131169968;
    public final static int pay_molewallet = 2131169963;
    public final static int pay_paypal = 2131169966;
    public final static int poisonAttack = 2131170356;

    public final static int runatt = 2131170347;




    /**
     * str_1000 to str_1050 are consecutive: str_n equals 2131168266 + n, so str_1050 is
     * 2131169316. The formula stops there; str_1051 jumps to 2131169489.
     */
    public final static int str_1000 = 2131169266;
    public final static int str_1001 = 2131169267;
    public final static int str_1002 = 2131169268;
    public final static int str_1003 = 2131169269;
    public final static int str_1004 = 2131169270;
    public final static int str_1005 = 2131169271;
    public final static int str_1006 = 2131169272;
    public final static int str_1007 = 2131169273;
    public final static int str_1008 = 2131169274;
    public final static int str_1009 = 2131169275;
    public final static int str_1010 = 2131169276;
    public final static int str_1011 = 2131169277;
    public final static int str_1012 = 2131169278;
    public final static int str_1013 = 2131169279;
    public final static int str_1014 = 2131169280;
    public final static int str_1015 = 2131169281;
    public final static int str_1016 = 2131169282;
    public final static int str_1017 = 2131169283;
    public final static int str_1018 = 2131169284;
    public final static int str_1019 = 2131169285;
    public final static int str_1020 = 2131169286;
    public final static int str_1021 = 2131169287;
    public final static int str_1022 = 2131169288;
    public final static int str_1023 = 2131169289;
    public final static int str_1024 = 2131169290;
    public final static int str_1025 = 2131169291;
    public final static int str_1026 = 2131169292;
    public final static int str_1027 = 2131169293;
    public final static int str_1028 = 2131169294;
    public final static int str_1029 = 2131169295;
    public final static int str_1030 = 2131169296;
    public final static int str_1031 = 2131169297;
    public final static int str_1032 = 2131169298;
    public final static int str_1033 = 2131169299;
    public final static int str_1034 = 2131169300;
    public final static int str_1035 = 2131169301;
    public final static int str_1036 = 2131169302;
    public final static int str_1037 = 2131169303;
    public final static int str_1038 = 2131169304;
    public final static int str_1039 = 2131169305;
    public final static int str_1040 = 2131169306;
    public final static int str_1041 = 2131169307;
    public final static int str_1042 = 2131169308;
    public final static int str_1043 = 2131169309;
    public final static int str_1044 = 2131169310;
    public final static int str_1045 = 2131169311;
    public final static int str_1046 = 2131169312;
    public final static int str_1047 = 2131169313;
    public final static int str_1048 = 2131169314;
    public final static int str_1049 = 2131169315;
    public final static int str_1050 = 2131169316;
    /**
     * str_1051 to str_1060 run from 2131169489 upward, that is str_n = 2131168438 + n, so the
     * earlier formula gives wrong values from here on.
     */
    public final static int str_1051 = 2131169489;
    public final static int str_1052 = 2131169490;
    public final static int str_1053 = 2131169491;
    public final static int str_1054 = 2131169492;
    public final static int str_1055 = 2131169493;
    public final static int str_1056 = 2131169494;
    public final static int str_1057 = 2131169495;
    public final static int str_1058 = 2131169496;
    public final static int str_1059 = 2131169497;
    public final static int str_1060 = 2131169498;

    /**
     * str_1061 to str_1065 restart at 2131169702 (str_n = 2131168641 + n); str_1066 to str_1070
     * have no constant.
     */
    public final static int str_1061 = 2131169702;
    public final static int str_1062 = 2131169703;
    public final static int str_1063 = 2131169704;
    public final static int str_1064 = 2131169705;
    public final static int str_1065 = 2131169706;

    /**
     * str_1071 to str_1080 restart at 2131169757 (str_n = 2131168686 + n), leaving a gap in both
     * names and values.
     */
    public final static int str_1071 = 2131169757;
    public final static int str_1072 = 2131169758;
    public final static int str_1073 = 2131169759;
    public final static int str_1074 = 2131169760;
    public final static int str_1075 = 2131169761;
    public final static int str_1076 = 2131169762;
    public final static int str_1077 = 2131169763;
    public final static int str_1078 = 2131169764;
    public final static int str_1079 = 2131169765;
    public final static int str_1080 = 2131169766;

    /**
     * str_1100 to str_1149 continue directly from str_1050: str_1100 is 2131169317, one above
     * str_1050, with str_n = 2131168217 + n inside this run.
     */
    public final static int str_1100 = 2131169317;
    public final static int str_1101 = 2131169318;
    public final static int str_1102 = 2131169319;
    public final static int str_1103 = 2131169320;
    public final static int str_1104 = 2131169321;
    public final static int str_1105 = 2131169322;
    public final static int str_1106 = 2131169323;
    public final static int str_1107 = 2131169324;
    public final static int str_1108 = 2131169325;
    public final static int str_1109 = 2131169326;
    public final static int str_1110 = 2131169327;
    public final static int str_1111 = 2131169328;
    public final static int str_1112 = 2131169329;
    public final static int str_1113 = 2131169330;
    public final static int str_1114 = 2131169331;
    public final static int str_1115 = 2131169332;
    public final static int str_1116 = 2131169333;
    public final static int str_1117 = 2131169334;
    public final static int str_1118 = 2131169335;
    public final static int str_1119 = 2131169336;
    public final static int str_1120 = 2131169337;
    public final static int str_1121 = 2131169338;
    public final static int str_1122 = 2131169339;
    public final static int str_1123 = 2131169340;
    public final static int str_1124 = 2131169341;
    public final static int str_1125 = 2131169342;
    public final static int str_1126 = 2131169343;
    public final static int str_1127 = 2131169344;
    public final static int str_1128 = 2131169345;
    public final static int str_1129 = 2131169346;
    public final static int str_1130 = 2131169347;
    public final static int str_1131 = 2131169348;
    public final static int str_1132 = 2131169349;
    public final static int str_1133 = 2131169350;
    public final static int str_1134 = 2131169351;
    public final static int str_1135 = 2131169352;
    public final static int str_1136 = 2131169353;
    public final static int str_1137 = 2131169354;
    public final static int str_1138 = 2131169355;
    public final static int str_1139 = 2131169356;
    public final static int str_1140 = 2131169357;
    public final static int str_1141 = 2131169358;
    public final static int str_1142 = 2131169359;
    public final static int str_1143 = 2131169360;
    public final static int str_1144 = 2131169361;
    public final static int str_1145 = 2131169362;
    public final static int str_1146 = 2131169363;
    public final static int str_1147 = 2131169364;
    public final static int str_1148 = 2131169365;
    public final static int str_1149 = 2131169366;
    /**
     * str_1150 to str_1159 continue from str_1060 (2131169498), so str_1150 is 2131169499; each
     * hundred's overflow run follows the previous hundred's, not its own base run.
     */
    public final static int str_1150 = 2131169499;
    public final static int str_1151 = 2131169500;
    public final static int str_1152 = 2131169501;
    public final static int str_1153 = 2131169502;
    public final static int str_1154 = 2131169503;
    public final static int str_1155 = 2131169504;
    public final static int str_1156 = 2131169505;
    public final static int str_1157 = 2131169506;
    public final static int str_1158 = 2131169507;
    public final static int str_1159 = 2131169508;

    /**
     * str_1160 to str_1164 follow str_1065 (2131169706), starting at 2131169707.
     */
    public final static int str_1160 = 2131169707;
    public final static int str_1161 = 2131169708;
    public final static int str_1162 = 2131169709;
    public final static int str_1163 = 2131169710;
    public final static int str_1164 = 2131169711;

    /**
     * str_1170 to str_1179 follow str_1080 (2131169766), starting at 2131169767; names from 1165
     * to 1169 and 1180 to 1199 have no constant.
     */
    public final static int str_1170 = 2131169767;
    public final static int str_1171 = 2131169768;
    public final static int str_1172 = 2131169769;
    public final static int str_1173 = 2131169770;
    public final static int str_1174 = 2131169771;
    public final static int str_1175 = 2131169772;
    public final static int str_1176 = 2131169773;
    public final static int str_1177 = 2131169774;
    public final static int str_1178 = 2131169775;
    public final static int str_1179 = 2131169776;

    /**
     * str_1200 to str_1210 follow str_1149 (2131169366), so str_1200 is 2131169367 and str_n =
     * 2131168167 + n up to str_1210 = 2131169377.
     */
    public final static int str_1200 = 2131169367;
    public final static int str_1201 = 2131169368;
    public final static int str_1202 = 2131169369;
    public final static int str_1203 = 2131169370;
    public final static int str_1204 = 2131169371;
    public final static int str_1205 = 2131169372;
    public final static int str_1206 = 2131169373;
    public final static int str_1207 = 2131169374;
    public final static int str_1208 = 2131169375;
    public final static int str_1209 = 2131169376;
    public final static int str_1210 = 2131169377;

	/**
	 * str_1211 to str_1250 are consecutive ids, from 2131169378 up to 2131169417. That is 40 names
	 * for 40 values, each one more than the last. Code that steps through this run by adding an
	 * offset to str_1211 depends on the run having no gaps.
	 */
	public static final int str_1211 = 2131169378;
	public static final int str_1212 = 2131169379;
	public static final int str_1213 = 2131169380;
	public static final int str_1214 = 2131169381;
	public static final int str_1215 = 2131169382;
	public static final int str_1216 = 2131169383;
	public static final int str_1217 = 2131169384;
	public static final int str_1218 = 2131169385;
	public static final int str_1219 = 2131169386;
	public static final int str_1220 = 2131169387;
	public static final int str_1221 = 2131169388;
	public static final int str_1222 = 2131169389;
	public static final int str_1223 = 2131169390;
	public static final int str_1224 = 2131169391;
	public static final int str_1225 = 2131169392;
	public static final int str_1226 = 2131169393;
	public static final int str_1227 = 2131169394;
	public static final int str_1228 = 2131169395;
	public static final int str_1229 = 2131169396;
	public static final int str_1230 = 2131169397;
	public static final int str_1231 = 2131169398;
	public static final int str_1232 = 2131169399;
	public static final int str_1233 = 2131169400;
	public static final int str_1234 = 2131169401;
	public static final int str_1235 = 2131169402;
	public static final int str_1236 = 2131169403;
	public static final int str_1237 = 2131169404;
	public static final int str_1238 = 2131169405;
	public static final int str_1239 = 2131169406;
	public static final int str_1240 = 2131169407;
	public static final int str_1241 = 2131169408;
	public static final int str_1242 = 2131169409;
	public static final int str_1243 = 2131169410;
	public static final int str_1244 = 2131169411;
	public static final int str_1245 = 2131169412;
	public static final int str_1246 = 2131169413;
	public static final int str_1247 = 2131169414;
	public static final int str_1248 = 2131169415;
	public static final int str_1249 = 2131169416;
	public static final int str_1250 = 2131169417;

	/**
	 * The run breaks here. str_1250 is 2131169417 but str_1251 is 2131169509, a jump of 92.
	 * Arithmetic that crosses from one block into the next would land on unrelated ids.
	 */
	public static final int str_1251 = 2131169509;
	public static final int str_1252 = 2131169510;
	public static final int str_1253 = 2131169511;
	public static final int str_1254 = 2131169512;
	public static final int str_1255 = 2131169513;
	public static final int str_1256 = 2131169514;
	public static final int str_1257 = 2131169515;
	public static final int str_1258 = 2131169516;
	public static final int str_1259 = 2131169517;
	public static final int str_1260 = 2131169518;
	/**
	 * Another jump inside one numbered block. str_1260 is 2131169518 and str_1261 is 2131169712.
	 * Offsets from str_1251 are only valid for str_1251 to str_1260.
	 */
	public static final int str_1261 = 2131169712;
	public static final int str_1262 = 2131169713;
	public static final int str_1263 = 2131169714;
	public static final int str_1264 = 2131169715;
	public static final int str_1265 = 2131169716;

	/**
	 * No str_1266 to str_1270 exist. Code that builds these names from a counter must skip that
	 * range.
	 */
	public static final int str_1271 = 2131169777;
	public static final int str_1272 = 2131169778;
	public static final int str_1273 = 2131169779;
	public static final int str_1274 = 2131169780;
	public static final int str_1275 = 2131169781;
	public static final int str_1276 = 2131169782;
	public static final int str_1277 = 2131169783;
	public static final int str_1278 = 2131169784;
	public static final int str_1279 = 2131169785;
	public static final int str_1280 = 2131169786;

	/**
	 * In this block the suffixes do not rise in step with the values. str_20700 is 2131169476, but
	 * str_20600 is 2131169455 and str_20800 is 2131169592. Look each one up by name and never
	 * compute it from a neighbour.
	 */
	public static final int str_20000 = 2131169449;
	public static final int str_20100 = 2131169450;
	public static final int str_20200 = 2131169451;
	public static final int str_20300 = 2131169452;
	public static final int str_20400 = 2131169453;
	public static final int str_20500 = 2131169454;
	public static final int str_20600 = 2131169455;
	public static final int str_20700 = 2131169476;
	public static final int str_20800 = 2131169592;
	public static final int str_20900 = 2131169593;
	public static final int str_21000 = 2131169478;
	public static final int str_22000 = 2131169456;
	public static final int str_22001 = 2131169457;
	public static final int str_22010 = 2131169458;
	public static final int str_22020 = 2131169459;
	public static final int str_22030 = 2131169460;
	public static final int str_22040 = 2131169461;
	public static final int str_22050 = 2131169462;
	public static final int str_22060 = 2131169463;
	public static final int str_22070 = 2131169464;
	public static final int str_22071 = 2131169465;
	public static final int str_22072 = 2131169466;
	public static final int str_22073 = 2131169467;
	/**
	 * str_22074 to str_22077 sit far from str_22073 (2131169467). For example, str_22074 is
	 * 2131169601, so the 22070 group is not one contiguous range.
	 */
	public static final int str_22074 = 2131169601;
	public static final int str_22075 = 2131169623;
	public static final int str_22076 = 2131169624;
	public static final int str_22077 = 2131169689;
	public static final int str_22080 = 2131169468;
	public static final int str_22081 = 2131169469;
	public static final int str_22082 = 2131169470;
	public static final int str_22083 = 2131169471;
	public static final int str_22084 = 2131169472;
	/**
	 * str_22085 is 2131169737, outside the 2131169468 to 2131169472 run held by str_22080 to
	 * str_22084.
	 */
	public static final int str_22085 = 2131169737;
	public static final int str_22090 = 2131169473;
	public static final int str_22091 = 2131169474;
	public static final int str_22092 = 2131169475;

	/**
	 * str_22100 to str_22172 run without gaps from 2131169519 to 2131169591, which is 73 names for
	 * 73 values.
	 */
	public static final int str_22100 = 2131169519;
	public static final int str_22101 = 2131169520;
	public static final int str_22102 = 2131169521;
	public static final int str_22103 = 2131169522;
	public static final int str_22104 = 2131169523;
	public static final int str_22105 = 2131169524;
	public static final int str_22106 = 2131169525;
	public static final int str_22107 = 2131169526;
	public static final int str_22108 = 2131169527;
	public static final int str_22109 = 2131169528;
	public static final int str_22110 = 2131169529;
	public static final int str_22111 = 2131169530;
	public static final int str_22112 = 2131169531;
	public static final int str_22113 = 2131169532;
	public static final int str_22114 = 2131169533;
	public static final int str_22115 = 2131169534;
	public static final int str_22116 = 2131169535;
	public static final int str_22117 = 2131169536;
	public static final int str_22118 = 2131169537;
	public static final int str_22119 = 2131169538;
	public static final int str_22120 = 2131169539;
	public static final int str_22121 = 2131169540;
	public static final int str_22122 = 2131169541;
	public static final int str_22123 = 2131169542;
	public static final int str_22124 = 2131169543;
	public static final int str_22125 = 2131169544;
	public static final int str_22126 = 2131169545;
	public static final int str_22127 = 2131169546;
	public static final int str_22128 = 2131169547;
	public static final int str_22129 = 2131169548;
	public static final int str_22130 = 2131169549;
	public static final int str_22131 = 2131169550;
	public static final int str_22132 = 2131169551;
	public static final int str_22133 = 2131169552;
	public static final int str_22134 = 2131169553;
	public static final int str_22135 = 2131169554;
	public static final int str_22136 = 2131169555;
	public static final int str_22137 = 2131169556;
	public static final int str_22138 = 2131169557;
	public static final int str_22139 = 2131169558;
	public static final int str_22140 = 2131169559;
	public static final int str_22141 = 2131169560;
	public static final int str_22142 = 2131169561;
	public static final int str_22143 = 2131169562;
	public static final int str_22144 = 2131169563;
	public static final int str_22145 = 2131169564;
	public static final int str_22146 = 2131169565;
	public static final int str_22147 = 2131169566;
	public static final int str_22148 = 2131169567;
	public static final int str_22149 = 2131169568;
	public static final int str_22150 = 2131169569;
	public static final int str_22151 = 2131169570;
	public static final int str_22152 = 2131169571;
	public static final int str_22153 = 2131169572;
	public static final int str_22154 = 2131169573;
	public static final int str_22155 = 2131169574;
	public static final int str_22156 = 2131169575;
	public static final int str_22157 = 2131169576;
	public static final int str_22158 = 2131169577;
	public static final int str_22159 = 2131169578;
	public static final int str_22160 = 2131169579;
	public static final int str_22161 = 2131169580;
	public static final int str_22162 = 2131169581;
	public static final int str_22163 = 2131169582;
	public static final int str_22164 = 2131169583;
	public static final int str_22165 = 2131169584;
	public static final int str_22166 = 2131169585;
	public static final int str_22167 = 2131169586;
	public static final int str_22168 = 2131169587;
	public static final int str_22169 = 2131169588;
	public static final int str_22170 = 2131169589;
	public static final int str_22171 = 2131169590;
	public static final int str_22172 = 2131169591;

	/**
	 * Continuing from str_22172, this range skips values. 2131169592 and 2131169593 belong to
	 * str_20800 and str_20900. 2131169601 belongs to str_22074, which is why str_22180 follows
	 * str_22179 with a step of 2.
	 */
	public static final int str_22173 = 2131169594;
	public static final int str_22174 = 2131169595;
	public static final int str_22175 = 2131169596;
	public static final int str_22176 = 2131169597;
	public static final int str_22177 = 2131169598;
	public static final int str_22178 = 2131169599;
	public static final int str_22179 = 2131169600;
	public static final int str_22180 = 2131169602;
	public static final int str_22181 = 2131169603;
	public static final int str_22182 = 2131169604;
	public static final int str_22183 = 2131169605;
	public static final int str_22184 = 2131169606;
	public static final int str_22185 = 2131169607;
	public static final int str_22186 = 2131169608;
	public static final int str_22187 = 2131169609;
	public static final int str_22188 = 2131169610;
	public static final int str_22189 = 2131169611;
	public static final int str_22190 = 2131169612;
	public static final int str_22191 = 2131169613;
	public static final int str_22192 = 2131169614;
	public static final int str_22193 = 2131169615;
	public static final int str_22194 = 2131169616;
	public static final int str_22195 = 2131169617;
	public static final int str_22196 = 2131169618;
	public static final int str_22197 = 2131169619;
	public static final int str_22198 = 2131169620;
	public static final int str_22199 = 2131169621;
	public static final int str_22200 = 2131169622;
	/**
	 * The step of 3 from str_22200 (2131169622) to str_22201 (2131169625) exists because str_22075
	 * and str_22076 take the two values in between.
	 */
	public static final int str_22201 = 2131169625;
	public static final int str_22202 = 2131169626;
	public static final int str_22203 = 2131169627;
	public static final int str_22204 = 2131169628;
	public static final int str_22205 = 2131169629;
	public static final int str_22206 = 2131169630;
	public static final int str_22207 = 2131169631;
	public static final int str_22208 = 2131169632;
	public static final int str_22209 = 2131169633;
	public static final int str_22210 = 2131169634;
	public static final int str_22211 = 2131169635;
	public static final int str_22212 = 2131169636;
	public static final int str_22213 = 2131169637;
	public static final int str_22214 = 2131169638;
	public static final int str_22215 = 2131169639;
	public static final int str_22216 = 2131169640;
	public static final int str_22217 = 2131169641;
	public static final int str_22218 = 2131169642;
	public static final int str_22219 = 2131169643;
	public static final int str_22220 = 2131169644;
	public static final int str_22221 = 2131169645;
	public static final int str_22222 = 2131169646;
	public static final int str_22223 = 2131169647;
	public static final int str_22224 = 2131169648;
	public static final int str_22225 = 2131169649;
	public static final int str_22226 = 2131169650;
	public static final int str_22227 = 2131169651;
	public static final int str_22228 = 2131169652;
	public static final int str_22229 = 2131169653;
	public static final int str_22230 = 2131169654;
	public static final int str_22231 = 2131169655;
	public static final int str_22232 = 2131169656;
	public static final int str_22233 = 2131169657;
	public static final int str_22234 = 2131169658;
	public static final int str_22235 = 2131169659;
	public static final int str_22236 = 2131169660;
	public static final int str_22237 = 2131169661;
	public static final int str_22238 = 2131169662;
	public static final int str_22239 = 2131169663;
	public static final int str_22240 = 2131169664;
	public static final int str_22241 = 2131169665;
	public static final int str_22242 = 2131169666;
	public static final int str_22243 = 2131169667;
	public static final int str_22244 = 2131169668;
	public static final int str_22245 = 2131169669;
	public static final int str_22246 = 2131169670;
	public static final int str_22247 = 2131169671;
	public static final int str_22248 = 2131169672;
	public static final int str_22249 = 2131169673;
	public static final int str_22250 = 2131169674;
	public static final int str_22251 = 2131169675;
	public static final int str_22252 = 2131169676;
	public static final int str_22253 = 2131169677;
	public static final int str_22254 = 2131169678;
	public static final int str_22255 = 2131169679;
	public static final int str_22256 = 2131169680;
	public static final int str_22257 = 2131169681;
	public static final int str_22258 = 2131169682;
	public static final int str_22259 = 2131169683;
	public static final int str_22260 = 2131169684;
	public static final int str_22261 = 2131169685;
	public static final int str_22262 = 2131169686;
	public static final int str_22263 = 2131169687;
	public static final int str_22264 = 2131169688;
	/**
	 * str_22264 is 2131169688 and str_22265 is 2131169697. str_22077 and str_500 to str_506 fill
	 * part of the range in between.
	 */
	public static final int str_22265 = 2131169697;
	public static final int str_22266 = 2131169698;
	public static final int str_22267 = 2131169699;
	public static final int str_22268 = 2131169717;
	public static final int str_22269 = 2131169718;
	public static final int str_22270 = 2131169719;
	public static final int str_22271 = 2131169720;
	public static final int str_22272 = 2131169721;
	public static final int str_22273 = 2131169722;
	public static final int str_22274 = 2131169723;
	public static final int str_22275 = 2131169724;
	public static final int str_22276 = 2131169725;
	public static final int str_22277 = 2131169726;
	public static final int str_22278 = 2131169727;
	public static final int str_22279 = 2131169728;
	public static final int str_22280 = 2131169729;
	public static final int str_22281 = 2131169730;
	public static final int str_22282 = 2131169731;
	public static final int str_22283 = 2131169732;
	public static final int str_22284 = 2131169733;
	public static final int str_22285 = 2131169734;
	public static final int str_22286 = 2131169735;
	public static final int str_22287 = 2131169736;
	/**
	 * 2131169737 is held by str_22085, so str_22288 resumes at 2131169738.
	 */
	public static final int str_22288 = 2131169738;
	public static final int str_22289 = 2131169739;
	public static final int str_22290 = 2131169740;
	public static final int str_22291 = 2131169741;
	public static final int str_22292 = 2131169742;
	public static final int str_22293 = 2131169743;
	public static final int str_22294 = 2131169744;
	public static final int str_22295 = 2131169745;
	public static final int str_22296 = 2131169746;
	public static final int str_22297 = 2131169747;
	public static final int str_22298 = 2131169748;
	public static final int str_22299 = 2131169749;
	public static final int str_22300 = 2131169750;
	public static final int str_22301 = 2131169751;
	public static final int str_22302 = 2131169752;
	public static final int str_22303 = 2131169753;
	public static final int str_22304 = 2131169754;
	public static final int str_22305 = 2131169755;
	public static final int str_22306 = 2131169756;
	/**
	 * The ids jump from 2131169756 to 2131169790. str_1271 to str_1280 and str_535 to str_545 hold
	 * part of that range.
	 */
	public static final int str_22307 = 2131169790;
	public static final int str_22308 = 2131169791;
	public static final int str_22309 = 2131169792;
	public static final int str_22310 = 2131169793;
	public static final int str_22311 = 2131169794;
	public static final int str_22312 = 2131169795;
	public static final int str_22313 = 2131169796;
	public static final int str_22314 = 2131169797;
	public static final int str_22315 = 2131169798;
	public static final int str_22316 = 2131169799;
	public static final int str_22317 = 2131169800;
	public static final int str_22318 = 2131169801;
	public static final int str_22319 = 2131169802;
	public static final int str_22320 = 2131169803;
	public static final int str_22321 = 2131169804;
	public static final int str_22322 = 2131169805;
	public static final int str_22323 = 2131169806;
	public static final int str_22324 = 2131169807;
	public static final int str_22325 = 2131169808;
	public static final int str_22326 = 2131169809;
	public static final int str_22327 = 2131169810;
	public static final int str_22328 = 2131169811;

	public static final int str_23000 = 2131169477;

	/**
	 * The three-digit blocks are also broken up. str_310 and str_311 follow str_309 at a distance,
	 * for example 2131169427 then 2131169487.
	 */
	public static final int str_300 = 2131169418;
	public static final int str_301 = 2131169419;
	public static final int str_302 = 2131169420;
	public static final int str_303 = 2131169421;
	public static final int str_304 = 2131169422;
	public static final int str_305 = 2131169423;
	public static final int str_306 = 2131169424;
	public static final int str_307 = 2131169425;
	public static final int str_308 = 2131169426;
	public static final int str_309 = 2131169427;
	public static final int str_310 = 2131169487;
	public static final int str_311 = 2131169488;

	public static final int str_400 = 2131169428;
	public static final int str_401 = 2131169429;
	public static final int str_402 = 2131169430;
	public static final int str_403 = 2131169431;
	public static final int str_404 = 2131169432;
	public static final int str_405 = 2131169433;
	public static final int str_406 = 2131169434;
	public static final int str_407 = 2131169435;
	public static final int str_408 = 2131169436;
	public static final int str_409 = 2131169437;
	public static final int str_410 = 2131169438;
	public static final int str_411 = 2131169439;
	public static final int str_412 = 2131169440;
	public static final int str_413 = 2131169441;
	public static final int str_414 = 2131169442;
	public static final int str_415 = 2131169443;
	public static final int str_416 = 2131169444;
	public static final int str_417 = 2131169445;
	public static final int str_418 = 2131169446;
	public static final int str_419 = 2131169447;
	public static final int str_420 = 2131169448;

	/**
	 * No str_421 to str_428 exist. Like str_429 to str_433, each surviving name keeps its own
	 * value, and nothing here connects the suffix to the id.
	 */
	public static final int str_429 = 2131169479;
	public static final int str_430 = 2131169480;
	public static final int str_431 = 2131169481;
	public static final int str_432 = 2131169482;
	public static final int str_433 = 2131169483;

	public static final int str_443 = 2131169700;
	public static final int str_444 = 2131169701;

	/**
	 * The suffixes here go up in threes, while the values go up by one, from 2131169484 to
	 * 2131169486.
	 */
	public static final int str_490 = 2131169484;
	public static final int str_493 = 2131169485;
	public static final int str_496 = 2131169486;

	public static final int str_500 = 2131169690;
	public static final int str_501 = 2131169691;
	public static final int str_502 = 2131169692;
	public static final int str_503 = 2131169693;
	public static final int str_504 = 2131169694;
	public static final int str_505 = 2131169695;
	public static final int str_506 = 2131169696;

	public static final int str_535 = 2131169787;
	public static final int str_540 = 2131169788;
	public static final int str_545 = 2131169789;

	public static final int str_alchemy_lab = 2131169835;

	/**
	 * From here on, fields are declared as "final static", which means the same as "static final".
	 * Values are not in declaration order: for example, str_magic is 2131169825 but str_shooting,
	 * declared after it, is 2131169824.
	 */
	public final static int str_castle = 2131169812;
	public final static int str_altar = 2131169814;
	public final static int str_alli_castle = 2131169815;
	public final static int str_alli_warehouse = 2131169816;
	public final static int str_barrack = 2131169817;
	public final static int str_range = 2131169818;
	public final static int str_library = 2131169819;
	public final static int str_magic_temple = 2131169821;
	public final static int str_mech_lab = 2131169822;
	public final static int str_magic = 2131169825;
	public final static int str_shooting = 2131169824;

	public final static int str_pet_house = 2131169827;
	public final static int str_house = 2131169829;
	/**
	 * str_gold_mine is declared after str_crystal_mine but has the lower value, 2131169830. Do not
	 * rely on declaration order when sorting or indexing.
	 */
	public final static int str_crystal_mine = 2131169831;
	public final static int str_gold_mine = 2131169830;

	public final static int str_cage = 2131169832;
	public final static int str_portal = 2131169834;

	public final static int str_alli_door = 2131169836;

	public final static int str_church = 2131169838;

	public final static int str_gold_larger = 2131169837;

	public final static int str_alli_tree = 2131169842;
	public final static int str_alli_angel = 2131169841;
	public final static int str_alli_magicdoor = 2131169840;
	public final static int str_alli_cage = 2131169828;
	public final static int str_magic_tower = 2131169957;

	public final static int str_black_hall = 2131169955;
	public final static int str_bone = 2131169956;

	/**
	 * No id for a number-free brick name sits between str_brick2 and str_brick3. str_brick2 is
	 * 2131169848 and str_brick3 is 2131169850, so the brick ids are not one run either.
	 */
	public final static int str_brick2 = 2131169848;

	public final static int str_brick3 = 2131169850;
	public final static int str_brick1 = 2131169851;
	public final static int str_brick4 = 2131169852;
	public final static int str_brick5 = 2131169853;
	public final static int str_brick6 = 2131169854;
	public final static int str_brick7 = 2131169855;
	public final static int str_brick8 = 2131169856;
	public final static int str_brick9 = 2131169857;
	/**
	 * str_brick10 to str_brick13 (2131169923 to 2131169926) and str_brick14 (2131169958) are apart
	 * from str_brick1 to str_brick9. Loops over brick numbers must use the names, not an offset.
	 */
	public final static int str_brick10 = 2131169923;
	public final static int str_brick11 = 2131169924;
	public final static int str_brick12 = 2131169925;
	public final static int str_brick13 = 2131169926;
	public final static int str_brick14 = 2131169958;

	public final static int str_PropAlliCoin = 2131169920;
	public final static int str_reputation = 2131169921;
	public final static int str_crystal = 2131169917;
	public final static int str_gold = 2131169916;
	public final static int str_mojo = 2131169918;
	public final static int str_coupon = 2131169922;

	public final static int str_magic_forest = 2131169927;

	/**
	 * str_miracle0 to str_miracle4 are contiguous, from 2131169937 to 2131169941. An index from 0
	 * to 4 added to str_miracle0 lands on these five ids and nothing else.
	 */
	public final static int str_miracle0 = 2131169937;
	public final static int str_miracle1 = 2131169938;
	public final static int str_miracle2 = 2131169939;
	public final static int str_miracle3 = 2131169940;
	public final static int str_miracle4 = 2131169941;

	/**
	 * The unit ids lie between 2131170366 and 2131170431 but are declared out of order and with
	 * gaps. str_archer (2131170368) is declared after str_priest2 (2131170408). Use each field
	 * directly.
	 */
	public final static int str_footman = 2131170366;
	public final static int str_hero_orc = 2131170367;
	public final static int str_robot = 2131170372;
	public final static int str_knight = 2131170369;
	public final static int str_prophet = 2131170371;
	public final static int str_priest = 2131170373;
	public final static int str_hero_sparta = 2131170377;
	public final static int str_hero_witch = 2131170378;
	public final static int str_ninja = 2131170380;
	public final static int str_glaivethrower = 2131170381;
	public final static int str_rock = 2131170383;
	public final static int str_priest2 = 2131170408;
	public final static int str_archer = 2131170368;
	public final static int str_bomb = 2131170391;
	public final static int str_shaman = 2131170374;
	public final static int str_dorck = 2131170390;
	public final static int str_fish = 2131170388;
	public final static int str_monkey = 2131170389;
	public final static int str_gun = 2131170387;
	public final static int str_darkrider = 2131170393;
	public final static int str_rockman = 2131170392;
	public final static int str_blackdorck = 2131170394;
	public final static int str_medusa = 2131170395;
	public final static int str_muscleman = 2131170396;
	public final static int str_deadarch = 2131170398;
	public final static int str_mummy = 2131170397;
	public final static int str_mummydog = 2131170399;
	public final static int str_ninja2 = 2131170405;
	public final static int str_glaivethrower2 = 2131170407;
	public final static int str_archangel = 2131170376;
	public final static int str_archangel2 = 2131170411;
	public final static int str_prophet2 = 2131170409;
	public final static int str_shaman2 = 2131170410;

	public final static int str_civilian = 2131170413;
	public final static int str_civilian2 = 2131170414;
	public final static int str_captain = 2131170412;
	public final static int str_footman2 = 2131170400;
	public final static int str_knight2 = 2131170402;
	public final static int str_robot2 = 2131170403;
	public final static int str_archer2 = 2131170404;
	public final static int str_frozentrap = 2131170415;
	public final static int str_poisiontrap = 2131170416;
	public final static int str_firetrap = 2131170418;
	public final static int str_orc_gun = 2131170421;
	public final static int str_orc_dragon = 2131170422;
	public final static int str_orc_gun2 = 2131170423;
	public final static int str_orc_dragon2 = 2131170424;
	public final static int str_dololo = 2131170420;
	public final static int str_oiltank = 2131170419;
	public final static int str_skull = 2131170425;
	public final static int str_ghost = 2131170427;
	public final static int str_ghost2 = 2131170428;
	public final static int str_fire_gui = 2131170429;
	public final static int str_fire_gaint = 2131170430;
	public final static int str_fire_dragon = 2131170431;
	public final static int str_armywall = 2131170821;

	/**
	 * str_40001 to str_40004 are contiguous, from 2131169959 to 2131169962.
	 */
	public static final int str_40001 = 2131169959;
	public static final int str_40002 = 2131169960;
	public static final int str_40003 = 2131169961;
	public static final int str_40004 = 2131169962;

    /**
     * Every field here is a static final int set from a constant, so Java copies the value into
     * each class that reads it when that class is compiled. If a value changes, every class that
     * uses it must be recompiled, or it will keep the old number.
     */
    public static final int str_skull2 = 2131170426;
    public static final int str_smithy = 2131169823;
    public static final int str_stable = 2131169820;
    public static final int str_stone = 2131169919;
    public static final int str_stone_mine = 2131169843;
    public static final int str_store = 2131169813;
    /**
     * The numeric suffix of a task name is not a dense index. Here str_task1, str_task3 and
     * str_task6 exist but str_task2, str_task4 and str_task5 do not. Code that builds a name from
     * a counter and looks it up must expect some numbers to have no field.
     */
    public static final int str_task1 = 2131169982;
    /**
     * str_task98 is 2131170040 and str_task101 is 2131170041, so the values stay consecutive even
     * though suffixes 99 and 100 are absent.
     */
    public static final int str_task101 = 2131170041;
    public static final int str_task102 = 2131170042;
    public static final int str_task103 = 2131170043;
    public static final int str_task104 = 2131170044;
    public static final int str_task105 = 2131170045;
    public static final int str_task106 = 2131170046;
    public static final int str_task107 = 2131170047;
    public static final int str_task108 = 2131170048;
    /**
     * The suffix jumps from 108 to 112 here while the value only moves from 2131170048 to
     * 2131170049. This is another point where the suffix gap is not mirrored in the values.
     */
    public static final int str_task112 = 2131170049;
    public static final int str_task113 = 2131170050;
    public static final int str_task116 = 2131170051;
    public static final int str_task117 = 2131170052;
    public static final int str_task118 = 2131170053;
    public static final int str_task119 = 2131170054;
    public static final int str_task120 = 2131170055;
    public static final int str_task121 = 2131170056;
    public static final int str_task122 = 2131170057;
    public static final int str_task123 = 2131170058;
    public static final int str_task125 = 2131170059;
    public static final int str_task126 = 2131170060;
    public static final int str_task127 = 2131170061;
    public static final int str_task128 = 2131170062;
    public static final int str_task129 = 2131170063;
    public static final int str_task130 = 2131170064;
    public static final int str_task131 = 2131170065;
    public static final int str_task132 = 2131170066;
    public static final int str_task133 = 2131170067;
    public static final int str_task134 = 2131170068;
    public static final int str_task135 = 2131170069;
    public static final int str_task136 = 2131170070;
    public static final int str_task137 = 2131170071;
    public static final int str_task139 = 2131170072;
    public static final int str_task141 = 2131170073;
    public static final int str_task142 = 2131170074;
    public static final int str_task144 = 2131170075;
    public static final int str_task145 = 2131170076;
    public static final int str_task146 = 2131170077;
    public static final int str_task147 = 2131170078;
    public static final int str_task148 = 2131170079;
    public static final int str_task149 = 2131170080;
    public static final int str_task150 = 2131170081;
    public static final int str_task152 = 2131170082;
    public static final int str_task153 = 2131170083;
    public static final int str_task154 = 2131170084;
    public static final int str_task155 = 2131170085;
    public static final int str_task157 = 2131170086;
    public static final int str_task158 = 2131170087;
    public static final int str_task159 = 2131170088;
    public static final int str_task160 = 2131170089;
    public static final int str_task161 = 2131170090;
    public static final int str_task162 = 2131170091;
    public static final int str_task163 = 2131170092;
    public static final int str_task165 = 2131170093;
    public static final int str_task166 = 2131170094;
    public static final int str_task167 = 2131170095;
    public static final int str_task168 = 2131170096;
    public static final int str_task169 = 2131170097;
    public static final int str_task170 = 2131170098;
    public static final int str_task171 = 2131170099;
    /**
     * The suffix jumps from 171 to 187 while the value steps by one, from 2131170099 to
     * 2131170100.
     */
    public static final int str_task187 = 2131170100;
    public static final int str_task188 = 2131170101;
    public static final int str_task189 = 2131170102;
    public static final int str_task190 = 2131170103;
    public static final int str_task191 = 2131170104;
    public static final int str_task192 = 2131170105;
    public static final int str_task193 = 2131170106;
    public static final int str_task194 = 2131170107;
    public static final int str_task195 = 2131170108;
    public static final int str_task196 = 2131170109;
    public static final int str_task197 = 2131170110;
    public static final int str_task198 = 2131170111;
    public static final int str_task199 = 2131170112;
    public static final int str_task200 = 2131170113;
    public static final int str_task201 = 2131170114;
    public static final int str_task202 = 2131170115;
    public static final int str_task203 = 2131170116;
    public static final int str_task204 = 2131170117;
    public static final int str_task205 = 2131170118;
    public static final int str_task206 = 2131170119;
    public static final int str_task207 = 2131170120;
    public static final int str_task208 = 2131170121;
    public static final int str_task209 = 2131170122;
    public static final int str_task210 = 2131170123;
    public static final int str_task211 = 2131170124;
    public static final int str_task212 = 2131170125;
    public static final int str_task213 = 2131170126;
    public static final int str_task214 = 2131170127;
    public static final int str_task215 = 2131170128;
    public static final int str_task216 = 2131170129;
    public static final int str_task217 = 2131170130;
    public static final int str_task218 = 2131170131;
    public static final int str_task219 = 2131170132;
    public static final int str_task220 = 2131170133;
    public static final int str_task221 = 2131170134;
    public static final int str_task222 = 2131170135;
    public static final int str_task223 = 2131170136;
    public static final int str_task224 = 2131170137;
    public static final int str_task225 = 2131170138;
    public static final int str_task226 = 2131170139;
    public static final int str_task227 = 2131170140;
    public static final int str_task228 = 2131170141;
    public static final int str_task229 = 2131170142;
    public static final int str_task230 = 2131170143;
    public static final int str_task231 = 2131170144;
    public static final int str_task232 = 2131170145;
    public static final int str_task233 = 2131170146;
    public static final int str_task234 = 2131170147;
    public static final int str_task235 = 2131170148;
    public static final int str_task236 = 2131170149;
    public static final int str_task237 = 2131170150;
    public static final int str_task238 = 2131170151;
    public static final int str_task239 = 2131170152;
    public static final int str_task240 = 2131170153;
    public static final int str_task241 = 2131170154;
    public static final int str_task242 = 2131170155;
    public static final int str_task243 = 2131170156;
    public static final int str_task244 = 2131170157;
    public static final int str_task245 = 2131170158;
    public static final int str_task246 = 2131170159;
    public static final int str_task247 = 2131170160;
    public static final int str_task248 = 2131170161;
    public static final int str_task249 = 2131170162;
    public static final int str_task250 = 2131170163;
    public static final int str_task251 = 2131170164;
    public static final int str_task252 = 2131170165;
    public static final int str_task253 = 2131170166;
    public static final int str_task254 = 2131170167;
    public static final int str_task255 = 2131170168;
    public static final int str_task256 = 2131170169;
    public static final int str_task257 = 2131170170;
    public static final int str_task258 = 2131170171;
    public static final int str_task259 = 2131170172;
    public static final int str_task260 = 2131170173;
    public static final int str_task261 = 2131170174;
    public static final int str_task262 = 2131170175;
    public static final int str_task263 = 2131170176;
    public static final int str_task264 = 2131170177;
    public static final int str_task265 = 2131170178;
    public static final int str_task266 = 2131170179;
    public static final int str_task267 = 2131170180;
    public static final int str_task268 = 2131170181;
    public static final int str_task269 = 2131170182;
    public static final int str_task270 = 2131170183;
    public static final int str_task271 = 2131170184;
    public static final int str_task272 = 2131170185;
    public static final int str_task273 = 2131170186;
    public static final int str_task274 = 2131170187;
    public static final int str_task275 = 2131170188;
    public static final int str_task276 = 2131170189;
    public static final int str_task277 = 2131170190;
    public static final int str_task278 = 2131170191;
    public static final int str_task279 = 2131170192;
    public static final int str_task280 = 2131170193;
    public static final int str_task281 = 2131170194;
    public static final int str_task282 = 2131170195;
    public static final int str_task283 = 2131170196;
    public static final int str_task284 = 2131170197;
    public static final int str_task285 = 2131170198;
    public static final int str_task286 = 2131170199;
    public static final int str_task287 = 2131170200;
    public static final int str_task288 = 2131170201;
    public static final int str_task289 = 2131170202;
    public static final int str_task290 = 2131170203;
    public static final int str_task291 = 2131170204;
    public static final int str_task292 = 2131170205;
    public static final int str_task293 = 2131170206;
    public static final int str_task294 = 2131170207;
    public static final int str_task295 = 2131170208;
    public static final int str_task296 = 2131170209;
    public static final int str_task297 = 2131170210;
    public static final int str_task298 = 2131170211;
    public static final int str_task299 = 2131170212;
    public static final int str_task3 = 2131169983;
    public static final int str_task300 = 2131170213;
    public static final int str_task301 = 2131170214;
    public static final int str_task302 = 2131170215;
    public static final int str_task303 = 2131170216;
    public static final int str_task304 = 2131170217;
    public static final int str_task305 = 2131170218;
    public static final int str_task306 = 2131170219;
    public static final int str_task307 = 2131170220;
    public static final int str_task308 = 2131170221;
    public static final int str_task309 = 2131170222;
    public static final int str_task310 = 2131170223;
    public static final int str_task311 = 2131170224;
    public static final int str_task312 = 2131170225;
    public static final int str_task313 = 2131170226;
    public static final int str_task314 = 2131170227;
    public static final int str_task315 = 2131170228;
    public static final int str_task316 = 2131170229;
    public static final int str_task317 = 2131170230;
    public static final int str_task318 = 2131170231;
    public static final int str_task319 = 2131170232;
    public static final int str_task32 = 2131169985;
    public static final int str_task320 = 2131170233;
    public static final int str_task321 = 2131170234;
    public static final int str_task322 = 2131170235;
    public static final int str_task323 = 2131170236;
    public static final int str_task324 = 2131170237;
    public static final int str_task325 = 2131170238;
    public static final int str_task326 = 2131170239;
    public static final int str_task327 = 2131170240;
    public static final int str_task328 = 2131170241;
    public static final int str_task329 = 2131170242;
    public static final int str_task33 = 2131169986;
    public static final int str_task330 = 2131170243;
    public static final int str_task331 = 2131170244;
    public static final int str_task332 = 2131170245;
    public static final int str_task333 = 2131170246;
    public static final int str_task334 = 2131170247;
    public static final int str_task335 = 2131170248;
    public static final int str_task336 = 2131170249;
    public static final int str_task337 = 2131170250;
    public static final int str_task338 = 2131170251;
    public static final int str_task339 = 2131170252;
    public static final int str_task340 = 2131170253;
    public static final int str_task341 = 2131170254;
    public static final int str_task342 = 2131170255;
    public static final int str_task343 = 2131170256;
    public static final int str_task344 = 2131170257;
    public static final int str_task345 = 2131170258;
    public static final int str_task346 = 2131170259;
    public static final int str_task347 = 2131170260;
    public static final int str_task348 = 2131170261;
    public static final int str_task349 = 2131170262;
    public static final int str_task350 = 2131170263;
    public static final int str_task351 = 2131170264;
    public static final int str_task352 = 2131170265;
    public static final int str_task353 = 2131170266;
    public static final int str_task354 = 2131170267;
    /**
     * str_task355 does not follow its neighbours. str_task354 is 2131170267 and str_task356 is
     * 2131170268, but this field is 2131170335. Arithmetic on neighbouring task ids would give a
     * wrong result at this point.
     */
    public static final int str_task355 = 2131170335;
    public static final int str_task356 = 2131170268;
    public static final int str_task357 = 2131170269;
    public static final int str_task358 = 2131170270;
    public static final int str_task359 = 2131170271;
    public static final int str_task36 = 2131169987;
    public static final int str_task360 = 2131170272;
    public static final int str_task361 = 2131170273;
    public static final int str_task362 = 2131170274;
    public static final int str_task363 = 2131170275;
    public static final int str_task364 = 2131170276;
    public static final int str_task365 = 2131170277;
    public static final int str_task366 = 2131170278;
    public static final int str_task367 = 2131170279;
    public static final int str_task368 = 2131170280;
    public static final int str_task369 = 2131170281;
    public static final int str_task37 = 2131169988;
    public static final int str_task370 = 2131170282;
    public static final int str_task371 = 2131170283;
    public static final int str_task372 = 2131170284;
    public static final int str_task373 = 2131170285;
    public static final int str_task374 = 2131170286;
    public static final int str_task375 = 2131170287;
    public static final int str_task376 = 2131170288;
    public static final int str_task377 = 2131170289;
    public static final int str_task378 = 2131170290;
    public static final int str_task379 = 2131170291;
    public static final int str_task380 = 2131170292;
    public static final int str_task381 = 2131170293;
    public static final int str_task382 = 2131170294;
    public static final int str_task383 = 2131170295;
    public static final int str_task384 = 2131170296;
    public static final int str_task385 = 2131170297;
    public static final int str_task386 = 2131170298;
    public static final int str_task387 = 2131170299;
    public static final int str_task388 = 2131170300;
    public static final int str_task389 = 2131170301;
    public static final int str_task39 = 2131169989;
    public static final int str_task390 = 2131170302;
    public static final int str_task391 = 2131170303;
    public static final int str_task392 = 2131170304;
    public static final int str_task393 = 2131170305;
    public static final int str_task394 = 2131170306;
    public static final int str_task395 = 2131170307;
    public static final int str_task396 = 2131170308;
    public static final int str_task397 = 2131170309;
    public static final int str_task398 = 2131170310;
    public static final int str_task399 = 2131170311;
    public static final int str_task400 = 2131170312;
    public static final int str_task401 = 2131170313;
    public static final int str_task402 = 2131170314;
    public static final int str_task403 = 2131170315;
    public static final int str_task404 = 2131170316;
    public static final int str_task405 = 2131170317;
    /**
     * str_task406 is 2131170336, not the next value after str_task405 (2131170317). Its value sits
     * between task_daily16 and task_daily17.
     */
    public static final int str_task406 = 2131170336;
    public static final int str_task42 = 2131169990;
    public static final int str_task45 = 2131169991;
    public static final int str_task48 = 2131169992;
    public static final int str_task49 = 2131169993;
    public static final int str_task50 = 2131169994;
    public static final int str_task51 = 2131169995;
    public static final int str_task52 = 2131169996;
    public static final int str_task53 = 2131169997;
    public static final int str_task54 = 2131169998;
    public static final int str_task55 = 2131169999;
    public static final int str_task56 = 2131170000;
    public static final int str_task57 = 2131170001;
    public static final int str_task58 = 2131170002;
    public static final int str_task59 = 2131170003;
    public static final int str_task6 = 2131169984;
    public static final int str_task60 = 2131170004;
    public static final int str_task61 = 2131170005;
    public static final int str_task62 = 2131170006;
    public static final int str_task63 = 2131170007;
    public static final int str_task64 = 2131170008;
    public static final int str_task65 = 2131170009;
    public static final int str_task66 = 2131170010;
    public static final int str_task67 = 2131170011;
    public static final int str_task68 = 2131170012;
    public static final int str_task70 = 2131170013;
    public static final int str_task71 = 2131170014;
    public static final int str_task72 = 2131170015;
    public static final int str_task73 = 2131170016;
    public static final int str_task74 = 2131170017;
    public static final int str_task75 = 2131170018;
    public static final int str_task76 = 2131170019;
    public static final int str_task77 = 2131170020;
    public static final int str_task78 = 2131170021;
    public static final int str_task80 = 2131170022;
    public static final int str_task81 = 2131170023;
    public static final int str_task82 = 2131170024;
    public static final int str_task83 = 2131170025;
    public static final int str_task84 = 2131170026;
    public static final int str_task85 = 2131170027;
    public static final int str_task86 = 2131170028;
    public static final int str_task87 = 2131170029;
    public static final int str_task88 = 2131170030;
    public static final int str_task89 = 2131170031;
    public static final int str_task90 = 2131170032;
    public static final int str_task91 = 2131170033;
    public static final int str_task92 = 2131170034;
    public static final int str_task93 = 2131170035;
    public static final int str_task94 = 2131170036;
    public static final int str_task95 = 2131170037;
    public static final int str_task96 = 2131170038;
    public static final int str_task97 = 2131170039;
    public static final int str_task98 = 2131170040;
    /**
     * The tech fields follow string order of their names, so related entries are spread apart. For
     * example, the adv_ group of values runs from 2131169930 to 2131169936, but in this list it is
     * ordered by the word after adv_.
     */
    public static final int str_tech_adv_accurate = 2131169932;
    public static final int str_tech_adv_agile = 2131169935;
    public static final int str_tech_adv_attack = 2131169931;
    public static final int str_tech_adv_defence = 2131169936;
    public static final int str_tech_adv_power = 2131169930;
    public static final int str_tech_adv_speed = 2131169934;
    public static final int str_tech_adv_strength = 2131169933;
    public static final int str_tech_attackspeed = 2131169867;
    public static final int str_tech_block = 2131169903;
    public static final int str_tech_critical = 2131169864;
    public static final int str_tech_crystal = 2131169859;
    public static final int str_tech_faint = 2131169865;
    public static final int str_tech_gold = 2131169858;
    /**
     * The block, hp, miss, move, resist and resistspell entries come in none/light/heavy variants.
     * Within each kind the values rise in that order, for example nonehp 2131169893, lighthp
     * 2131169894 and heavyhp 2131169895. They are not grouped together in this list.
     */
    public static final int str_tech_heavyblock = 2131169945;
    public static final int str_tech_heavyhp = 2131169895;
    public static final int str_tech_heavymiss = 2131169898;
    public static final int str_tech_heavymove = 2131169906;
    public static final int str_tech_heavyresist = 2131169901;
    public static final int str_tech_heavyresistspell = 2131169909;
    public static final int str_tech_heroArmor = 2131169912;
    public static final int str_tech_heroAttackSpeed = 2131169915;
    public static final int str_tech_heroAttackToHp = 2131169914;
    public static final int str_tech_heroAutohp = 2131169913;
    public static final int str_tech_heroattack = 2131169910;
    public static final int str_tech_herocd = 2131169911;
    public static final int str_tech_herocritical = 2131169879;
    public static final int str_tech_herofirm = 2131169882;
    public static final int str_tech_herohp = 2131169873;
    public static final int str_tech_heromiss = 2131169876;
    public static final int str_tech_heromove = 2131169878;
    public static final int str_tech_heroreal = 2131169883;
    public static final int str_tech_heroresistspell = 2131169874;
    public static final int str_tech_heroshoots = 2131169877;
    public static final int str_tech_herospell = 2131169880;
    public static final int str_tech_herotenacity = 2131169881;
    public static final int str_tech_heroviolence = 2131169902;
    public static final int str_tech_hp = 2131169862;
    public static final int str_tech_lab = 2131169826;
    public static final int str_tech_lightblock = 2131169944;
    public static final int str_tech_lighthp = 2131169894;
    public static final int str_tech_lightmiss = 2131169897;
    public static final int str_tech_lightmove = 2131169905;
    public static final int str_tech_lightresist = 2131169900;
    public static final int str_tech_lightresistspell = 2131169908;
    /**
     * The attack, critical, faint, real, shoot, attackspeed and violence entries come in
     * normal/sting/magic variants. Within each kind the values rise in that order, for example
     * normalattack 2131169868, stingattack 2131169869 and magicattack 2131169870.
     */
    public static final int str_tech_magicattack = 2131169870;
    public static final int str_tech_magicattackspeed = 2131169954;
    public static final int str_tech_magiccritical = 2131169889;
    public static final int str_tech_magicfaint = 2131169892;
    public static final int str_tech_magicreal = 2131169948;
    public static final int str_tech_magicshoot = 2131169886;
    public static final int str_tech_magicviolence = 2131169951;
    public static final int str_tech_miss = 2131169861;
    public static final int str_tech_move = 2131169863;
    public static final int str_tech_noneblock = 2131169943;
    public static final int str_tech_nonehp = 2131169893;
    public static final int str_tech_nonemiss = 2131169896;
    public static final int str_tech_nonemove = 2131169904;
    public static final int str_tech_noneresist = 2131169899;
    public static final int str_tech_noneresistspell = 2131169907;
    public static final int str_tech_normalattack = 2131169868;
    public static final int str_tech_normalattackspeed = 2131169952;
    public static final int str_tech_normalcritical = 2131169887;
    public static final int str_tech_normalfaint = 2131169890;
    public static final int str_tech_normalreal = 2131169946;
    public static final int str_tech_normalshoot = 2131169884;
    public static final int str_tech_normalviolence = 2131169949;
    public static final int str_tech_real = 2131169928;
    public static final int str_tech_recruit = 2131169860;
    public static final int str_tech_resist = 2131169866;
    public static final int str_tech_resistspell = 2131169875;
    public static final int str_tech_shoot = 2131169872;
    public static final int str_tech_stingattack = 2131169869;
    public static final int str_tech_stingattackspeed = 2131169953;
    public static final int str_tech_stingcritical = 2131169888;
    public static final int str_tech_stingfaint = 2131169891;
    public static final int str_tech_stingreal = 2131169947;
    public static final int str_tech_stingshoot = 2131169885;
    public static final int str_tech_stingviolence = 2131169950;
    public static final int str_tech_violence = 2131169929;
    public static final int str_tech_walldamage = 2131169942;
    public static final int str_tech_wallhp = 2131169871;
    public static final int str_thief = 2131170384;
    public static final int str_thiefrider = 2131170385;
    public static final int str_tree = 2131169845;
    /**
     * The tree suffixes are not in value order. str_tree4 is 2131169844, below str_tree at
     * 2131169845, and str_tree3 is 2131169849, skipping 2131169848. A lookup that counts up from
     * str_tree would not reach them in suffix order.
     */
    public static final int str_tree1 = 2131169846;
    public static final int str_tree2 = 2131169847;
    public static final int str_tree3 = 2131169849;
    public static final int str_tree4 = 2131169844;
    public static final int str_troll = 2131170370;
    public static final int str_troll2 = 2131170401;
    public static final int str_tub = 2131170382;
    public static final int str_war_temple = 2131169839;
    public static final int str_warehouse = 2131169833;
    public static final int str_weaktrap = 2131170417;
    public static final int str_wolf = 2131170386;
    public static final int str_wolf_rider = 2131170375;
    public static final int str_wolf_rider2 = 2131170406;
    public static final int str_zombshoter = 2131170379;
    /**
     * The task_daily suffixes run from 0 to 26 with no gaps. This list shows them in string order,
     * so task_daily10 through task_daily19 come before task_daily2.
     */
    public static final int task_daily0 = 2131170318;
    public static final int task_daily1 = 2131170319;
    public static final int task_daily10 = 2131170328;
    public static final int task_daily11 = 2131170329;
    public static final int task_daily12 = 2131170330;
    public static final int task_daily13 = 2131170331;
    public static final int task_daily14 = 2131170332;
    public static final int task_daily15 = 2131170333;
    public static final int task_daily16 = 2131170334;
    /**
     * The run breaks after task_daily16. task_daily17 is 2131170337, not 2131170335, because
     * 2131170335 and 2131170336 are held by str_task355 and str_task406. From here to task_daily26
     * (2131170346) the values are consecutive again, so base-plus-index arithmetic from
     * task_daily0 fails for suffixes 17 and up.
     */
    public static final int task_daily17 = 2131170337;
    public static final int task_daily18 = 2131170338;
    public static final int task_daily19 = 2131170339;
    public static final int task_daily2 = 2131170320;
    public static final int task_daily20 = 2131170340;
    public static final int task_daily21 = 2131170341;
    public static final int task_daily22 = 2131170342;
    public static final int task_daily23 = 2131170343;
    public static final int task_daily24 = 2131170344;
    public static final int task_daily25 = 2131170345;
    public static final int task_daily26 = 2131170346;
    public static final int task_daily3 = 2131170321;
    public static final int task_daily4 = 2131170322;
    public static final int task_daily5 = 2131170323;
    public static final int task_daily6 = 2131170324;
    public static final int task_daily7 = 2131170325;
    public static final int task_daily8 = 2131170326;
    public static final int task_daily9 = 2131170327;
    /**
     * throughAttack and the warrior_magic fields do not use the str_ prefix, but they are plain
     * int ids in the same way as the rest of this class.
     */
    public static final int throughAttack = 2131170354;
    /**
     * The warrior_magic values are consecutive from 2131169976 to 2131169980, but not in the order
     * listed. resist is 2131169979 and movespeed is 2131169980, the reverse of their string order.
     */
    public static final int warrior_magic_attack = 2131169976;
    public static final int warrior_magic_block = 2131169977;
    public static final int warrior_magic_hp = 2131169978;
    public static final int warrior_magic_movespeed = 2131169980;
    public static final int warrior_magic_resist = 2131169979;
}
