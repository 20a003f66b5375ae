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
}
