package com.brarotra.fantasyland.animation;

// Excerpt from a larger class. This part holds resource ID constants for atlas images,
// covering orc equipment and altas12 and altas13 sprite entries.
public final class AtlasIds
{
    /**
     * These are static final int compile-time constants, so Java copies their values into every
     * class that reads them. Changing a value here has no effect on a caller until that caller is
     * recompiled too.
     */
    public static final int altas11_orc_helmet_1026_sp = 2131165690;
    public static final int altas11_orc_helmet_1041_sp = 2131165636;
    public static final int altas11_orc_helmet_1036_sp = 2131165649;
    public static final int altas11_orc_helmet_1031_sp = 2131165658;
    public static final int altas11_orc_helmet_1046_sp = 2131165657;
    /**
     * The pants0 entries with _sp follow the same rule. altas11_orc_pants0_1039_sp is 2131165712,
     * while altas11_orc_pants0_1039 further down is 2131165720.
     */
    public static final int altas11_orc_pants0_1039_sp = 2131165712;
    public static final int altas11_orc_pants0_1044_sp = 2131165702;
    public static final int altas11_orc_pants0_1029_sp = 2131165718;
    public static final int altas11_orc_pants0_1003_sp = 2131165746;
    public static final int altas11_orc_pants0_1008_sp = 2131165747;
    public static final int altas11_orc_pants0_1013_sp = 2131165732;
    public static final int altas11_orc_pants0_1018_sp = 2131165729;
    public static final int altas11_orc_pants0_1034_sp = 2131165730;
    public static final int altas11_orc_pants0_1049_sp = 2131165650;
    /**
     * The bare altas11_orc_weapon holds its own value, 2131165652. It is not the value of any
     * numbered weapon entry, so code that wants a specific variant must name that variant.
     */
    public static final int altas11_orc_weapon = 2131165652;
    public static final int altas11_orc_weapon_1024 = 2131165645;
    public static final int altas11_orc_weapon_1001 = 2131165646;
    public static final int altas11_orc_weapon_1006 = 2131165641;
    public static final int altas11_orc_weapon_1011 = 2131165630;
    public static final int altas11_orc_weapon_1016 = 2131165629;
    public static final int altas11_orc_weapon_1020 = 2131165642;
    public static final int altas11_orc_weapon_1021 = 2131165651;
    public static final int altas11_orc_weapon_1022 = 2131165647;
    public static final int altas11_orc_weapon_1025 = 2131165619;
    public static final int altas11_orc_weapon_1027 = 2131165648;
    public static final int altas11_orc_weapon_1032 = 2131165615;
    public static final int altas11_orc_weapon_1037 = 2131165644;
    public static final int altas11_orc_weapon_1042 = 2131165627;
    public static final int altas11_orc_weapon_1047 = 2131165628;
    public static final int altas11_orc_weapon_1052 = 2131165643;
    /**
     * The unnumbered pants and shoe names, such as altas11_orc_pants0 (2131165743) and
     * altas11_orc_shoe0 (2131165684), are separate entries from their numbered forms. No value
     * here is derived from another.
     */
    public static final int altas11_orc_pants1 = 2131165770;
    public static final int altas11_orc_pants0 = 2131165743;
    public static final int altas11_orc_shoe4 = 2131165633;
    public static final int altas11_orc_shoe5 = 2131165776;
    public static final int altas11_orc_shoe0 = 2131165684;
    public static final int altas11_orc_shoe1 = 2131165640;
    public static final int altas11_orc_shoe2 = 2131165654;
    public static final int altas11_orc_shoe3 = 2131165661;
    public static final int altas11_orc_shoe6 = 2131165748;
    public static final int altas11_orc_shoe7 = 2131165780;
    public static final int altas11_orc_helmet_1036 = 2131165699;
    public static final int altas11_orc_helmet_1046 = 2131165700;
    public static final int altas11_orc_helmet_1026 = 2131165692;
    public static final int altas11_orc_helmet_1041 = 2131165681;
    public static final int altas11_orc_helmet_1031 = 2131165701;
    public static final int altas11_orc_hew2 = 2131165620;
    public static final int altas11_orc_hew1 = 2131165707;
    public static final int altas11_orc_sp_smoke1 = 2131165711;
    public static final int altas11_orc_sp_smoke2 = 2131165691;
    public static final int altas11_orc_sp_fire1 = 2131165614;
    public static final int altas11_orc_sp_fire2 = 2131165665;
    public static final int altas11_orc_sp_fire3 = 2131165664;
    public static final int altas11_orc_sp_fire4 = 2131165771;
    public static final int altas11_orc_sp_fire5 = 2131165717;
    public static final int altas11_orc_sp_light1 = 2131165616;
    public static final int altas11_orc_sp_light2 = 2131165635;
    public static final int altas11_orc_sp_stone1 = 2131165617;
    public static final int altas11_orc_sp_stone2 = 2131165666;
    public static final int altas11_orc_sp_stone3 = 2131165618;
    /**
     * This shadow entry belongs to the altas11 group. altas12_shadow is a different name with a
     * different value, 2131165826.
     */
    public static final int altas11_shadow = 2131165621;
    public static final int altas11_orc_pants1_1018 = 2131165749;
    public static final int altas11_orc_pants1_1029 = 2131165728;
    public static final int altas11_orc_pants1_1034 = 2131165750;
    public static final int altas11_orc_pants1_1039 = 2131165624;
    public static final int altas11_orc_pants1_1044 = 2131165744;
    public static final int altas11_orc_pants1_1049 = 2131165745;
    public static final int altas11_orc_pants0_1003 = 2131165724;
    public static final int altas11_orc_pants0_1008 = 2131165725;
    public static final int altas11_orc_pants0_1013 = 2131165727;
    public static final int altas11_orc_pants0_1018 = 2131165726;
    public static final int altas11_orc_pants0_1034 = 2131165723;
    public static final int altas11_orc_pants0_1044 = 2131165719;
    public static final int altas11_orc_pants0_1029 = 2131165722;
    public static final int altas11_orc_pants0_1039 = 2131165720;
    public static final int altas11_orc_pants0_1049 = 2131165721;
    public static final int altas11_orc_pants1_1003 = 2131165755;
    public static final int altas11_orc_pants1_1008 = 2131165752;
    public static final int altas11_orc_pants1_1013 = 2131165751;
    public static final int altas11_orc_weapon_1052_sp = 2131165671;
    public static final int altas11_orc_weapon_1047_sp = 2131165677;
    public static final int altas11_orc_weapon_1042_sp = 2131165680;
    public static final int altas11_orc_weapon_1037_sp = 2131165679;
    public static final int altas11_orc_weapon_1021_sp = 2131165678;
    public static final int altas11_orc_weapon_1027_sp = 2131165637;
    public static final int altas11_orc_weapon_1022_sp = 2131165668;
    public static final int altas11_orc_weapon_1006_sp = 2131165667;
    public static final int altas11_orc_weapon_1011_sp = 2131165672;
    public static final int altas11_orc_weapon_1016_sp = 2131165669;
    public static final int altas11_orc_weapon_1020_sp = 2131165676;
    public static final int altas11_orc_weapon_1024_sp = 2131165686;
    public static final int altas11_orc_weapon_1032_sp = 2131165687;
    public static final int altas11_orc_weapon_1025_sp = 2131165694;
    /**
     * Not every shoe has the same set of numbered entries. shoe2 and shoe3 stop at 1030 to 1050,
     * while shoe4 and shoe5 also have 1004 to 1019. A lookup built by pasting a shoe index and a
     * number into a name can therefore ask for an entry that does not exist here.
     */
    public static final int altas11_orc_shoe2_1050 = 2131165623;
    public static final int altas11_orc_shoe2_1045 = 2131165622;
    public static final int altas11_orc_shoe3_1050 = 2131165659;
    public static final int altas11_orc_shoe3_1045 = 2131165656;
    public static final int altas11_orc_shoe3_1040 = 2131165660;
    public static final int altas11_orc_shoe3_1030 = 2131165655;
    public static final int altas11_orc_shoe2_1040 = 2131165625;
    public static final int altas11_orc_shoe2_1030 = 2131165626;
    public static final int altas11_orc_shoe1_1050 = 2131165634;
    public static final int altas11_orc_shoe1_1045 = 2131165639;
    public static final int altas11_orc_shoe1_1040 = 2131165638;
    public static final int altas11_orc_shoe1_1015 = 2131165682;
    public static final int altas11_orc_shoe1_1008 = 2131165683;
    public static final int altas11_orc_shoe0_1050 = 2131165704;
    public static final int altas11_orc_shoe0_1045 = 2131165778;
    public static final int altas11_orc_shoe0_1040 = 2131165779;
    public static final int altas11_orc_shoe0_1015 = 2131165777;
    public static final int altas11_orc_shoe0_1008 = 2131165705;
    public static final int altas11_orc_shoe4_1050 = 2131165733;
    /**
     * Only some shoe4 numbers have an _sp entry: 1050, 1045, 1030, 1019, 1008 and 1004.
     * shoe4_1008_sp exists even though there is no plain shoe4_1008.
     */
    public static final int altas11_orc_shoe4_1050_sp = 2131165632;
    public static final int altas11_orc_shoe4_1045 = 2131165735;
    public static final int altas11_orc_shoe4_1045_sp = 2131165673;
    public static final int altas11_orc_shoe4_1040 = 2131165734;
    public static final int altas11_orc_shoe4_1035 = 2131165737;
    public static final int altas11_orc_shoe4_1030 = 2131165736;
    public static final int altas11_orc_shoe4_1030_sp = 2131165706;
    public static final int altas11_orc_shoe4_1019 = 2131165738;
    public static final int altas11_orc_shoe4_1019_sp = 2131165631;
    public static final int altas11_orc_shoe4_1014 = 2131165740;
    public static final int altas11_orc_shoe4_1009 = 2131165739;
    public static final int altas11_orc_shoe4_1008_sp = 2131165767;
    public static final int altas11_orc_shoe4_1004 = 2131165742;
    public static final int altas11_orc_shoe4_1004_sp = 2131165715;
    public static final int altas11_orc_shoe5_1050 = 2131165764;
    public static final int altas11_orc_shoe5_1045 = 2131165714;
    public static final int altas11_orc_shoe5_1040 = 2131165762;
    public static final int altas11_orc_shoe5_1035 = 2131165763;
    public static final int altas11_orc_shoe5_1030 = 2131165765;
    public static final int altas11_orc_shoe5_1019 = 2131165760;
    public static final int altas11_orc_shoe5_1014 = 2131165759;
    public static final int altas11_orc_shoe5_1009 = 2131165758;
    public static final int altas11_orc_shoe5_1004 = 2131165761;
    /**
     * shoe5_1015 is the only shoe5 entry whose number is not a multiple of five after 1004 to
     * 1019. It is listed after 1004, out of step with the descending order above it.
     */
    public static final int altas11_orc_shoe5_1015 = 2131165766;
    public static final int altas11_orc_shoe6_1050 = 2131165756;
    public static final int altas11_orc_shoe6_1045 = 2131165754;
    public static final int altas11_orc_shoe6_1040 = 2131165753;
    public static final int altas11_orc_shoe6_1030 = 2131165757;
    public static final int altas11_orc_shoe7_1050 = 2131165773;
    public static final int altas11_orc_shoe7_1045 = 2131165772;
    public static final int altas11_orc_shoe7_1040 = 2131165774;
    public static final int altas11_orc_shoe7_1030 = 2131165775;
    /**
     * The altas12 entries run as one unbroken sequence, from 2131165781 for altas12 up to
     * 2131165911 for altas12_count_blue, each one more than the entry before it. An entry added in
     * the middle would shift every later value.
     */
    public static final int altas12 = 2131165781;
    public static final int altas12_board = 2131165782;
    public static final int altas12_rightbottom = 2131165783;
    public static final int altas12_cd_2 = 2131165784;
    public static final int altas12_orange_tail = 2131165785;
    public static final int altas12_yellow_tail = 2131165786;
    public static final int altas12_blue_tail = 2131165787;
    public static final int altas12_green_tail = 2131165788;
    public static final int altas12_cd_3 = 2131165789;
    public static final int altas12_red_tail = 2131165790;
    public static final int altas12_reborn1 = 2131165791;
    public static final int altas12_buffup = 2131165792;
    public static final int altas12_number = 2131165793;
    /**
     * unit0 and unit1 happen to be adjacent, 2131165794 and 2131165795. Other numbered families in
     * this class are not, so that pattern cannot be relied on.
     */
    public static final int altas12_unit0 = 2131165794;
    public static final int altas12_unit1 = 2131165795;
    public static final int altas12_npc_lv6 = 2131165796;
    public static final int altas12_lefttop = 2131165797;
    public static final int altas12_circle = 2131165798;
    public static final int altas12_shadow_red = 2131165799;
    public static final int altas12_war_sword_light = 2131165800;
    public static final int altas12_npc_tail = 2131165801;
    public static final int altas12_buffdown = 2131165802;
    public static final int altas12_arrow_yellow = 2131165803;
    public static final int altas12_righttop1 = 2131165804;
    /**
     * The npc_lv entries are not ordered by level. lv2 is 2131165805, lv1 is 2131165806, and lv6
     * sits apart at 2131165796. Each level needs its own explicit constant.
     */
    public static final int altas12_npc_lv2 = 2131165805;
    public static final int altas12_npc_lv1 = 2131165806;
    public static final int altas12_npc_lv3 = 2131165807;
    public static final int altas12_npc_lv5 = 2131165808;
    public static final int altas12_npc_lv4 = 2131165809;
    /**
     * The res_num digits are not in digit order by value. res_num_7 is 2131165810, but res_num_0
     * is 2131165829 and res_num_3 is 2131165837. Code must not compute a digit's value as
     * res_num_0 plus the digit.
     */
    public static final int altas12_res_num_7 = 2131165810;
    public static final int altas12_res_num_8 = 2131165811;
    public static final int altas12_res_num_9 = 2131165812;
    public static final int altas12_res_num_4 = 2131165813;
    public static final int altas12_res_num_5 = 2131165814;
    public static final int altas12_res_num_6 = 2131165815;
    public static final int altas12_res_num_2 = 2131165816;
    public static final int altas12_res_num_1 = 2131165817;
    public static final int altas12_harbor0 = 2131165818;
    public static final int altas12_leftbottom = 2131165819;
    public static final int altas12_lefttop1 = 2131165820;
    public static final int altas12_vs = 2131165821;
    public static final int altas12_cd_1 = 2131165822;
    public static final int altas12_shadow_blue = 2131165823;
    public static final int altas12_leftbottom1 = 2131165824;
    public static final int altas12_righttop = 2131165825;
    public static final int altas12_shadow = 2131165826;
    /**
     * count_blues, count_reds, count_blue and count_red are four distinct names with four distinct
     * values. Plural and singular forms must not be mixed up.
     */
    public static final int altas12_count_blues = 2131165827;
    public static final int altas12_self_res = 2131165828;
    public static final int altas12_res_num_0 = 2131165829;
    public static final int altas12_rightbottom1 = 2131165830;
    public static final int altas12_star = 2131165831;
    public static final int altas12_red_arrow = 2131165832;
    public static final int altas12_blue_arrow = 2131165833;
    public static final int altas12_green_arrow = 2131165834;
    public static final int altas12_res_num_plus = 2131165835;
    public static final int altas12_res_num_sub = 2131165836;
    public static final int altas12_res_num_3 = 2131165837;
    public static final int altas12_alli_circle = 2131165838;
    public static final int altas12_sea_bk = 2131165839;
    public static final int altas12_cd_4 = 2131165840;
    public static final int altas12_bang = 2131165841;
    public static final int altas12_target_res = 2131165842;
    public static final int altas12_killer0 = 2131165843;
    public static final int altas12_killer1 = 2131165844;
    public static final int altas12_seq3_fight = 2131165845;
    public static final int altas12_watch = 2131165846;
    public static final int altas12_res = 2131165847;
    public static final int altas12_redcross1 = 2131165848;
    public static final int altas12_yellow_arrow2 = 2131165849;
    public static final int altas12_orange_arrow2 = 2131165850;
    public static final int altas12_yellow_arrow = 2131165851;
    public static final int altas12_orange_arrow = 2131165852;
    public static final int altas12_harbor1 = 2131165853;
    public static final int altas12_castle_blue0 = 2131165854;
    public static final int altas12_npc_armynode = 2131165855;
    public static final int altas12_castle_red1 = 2131165856;
    public static final int altas12_info = 2131165857;
    public static final int altas12_castle_red0 = 2131165858;
    public static final int altas12_castle_blue1 = 2131165859;
    public static final int altas12_alliwar_chat = 2131165860;
    public static final int altas12_minimap = 2131165861;
    public static final int altas12_check = 2131165862;
    public static final int altas12_arrow_red = 2131165863;
    public static final int altas12_star_silver = 2131165864;
    public static final int altas12_alliwar_report2 = 2131165865;
    public static final int altas12_alliwar_chat2 = 2131165866;
    public static final int altas12_alli_auto_off = 2131165867;
    public static final int altas12_alli_auto_on = 2131165868;
    public static final int altas12_reborn0 = 2131165869;
    public static final int altas12_alli_war_layout = 2131165870;
    public static final int altas12_alli_war_layout2 = 2131165871;
    public static final int altas12_alliwar_report = 2131165872;
    public static final int altas12_redflag = 2131165873;
    public static final int altas12_flag_body2 = 2131165874;
    public static final int altas12_count_reds = 2131165875;
    public static final int altas12_blueflag = 2131165876;
    public static final int altas12_seq4_spark = 2131165877;
    public static final int altas12_bottom_none = 2131165878;
    public static final int altas12_bottom_res0 = 2131165879;
    public static final int altas12_bottom_res2 = 2131165880;
    public static final int altas12_path_arrow = 2131165881;
    public static final int altas12_bottom_res1 = 2131165882;
    public static final int altas12_redcross = 2131165883;
    /**
     * The _9 suffix here is part of the name. It is not an index into a sequence.
     */
    public static final int altas12_info_item_back_9 = 2131165884;
    public static final int altas12_flag_body = 2131165885;
    public static final int altas12_glow = 2131165886;
    public static final int altas12_flag_body1 = 2131165887;
    public static final int altas12_bomb = 2131165888;
    public static final int altas12_war_sword_1 = 2131165889;
    /**
     * The flag_blue and flag_red numbers are not contiguous either. flag_blue4 (2131165898) comes
     * before flag_blue3 (2131165899), and flag_red5 is present while flag_blue5 lies elsewhere.
     */
    public static final int altas12_flag_blue1 = 2131165890;
    public static final int altas12_war_sword_2 = 2131165891;
    public static final int altas12_ship_pop = 2131165892;
    public static final int altas12_vs_sea = 2131165893;
    public static final int altas12_boss_hp = 2131165894;
    public static final int altas12_m_stone = 2131165895;
    public static final int altas12_flag_blue = 2131165896;
    public static final int altas12_flag_blue2 = 2131165897;
    public static final int altas12_flag_blue4 = 2131165898;
    public static final int altas12_flag_blue3 = 2131165899;
    public static final int altas12_flag_red1 = 2131165900;
    public static final int altas12_count_red = 2131165901;
    public static final int altas12_flag_red = 2131165902;
    public static final int altas12_flag_red2 = 2131165903;
    public static final int altas12_flag_red4 = 2131165904;
    public static final int altas12_flag_red5 = 2131165905;
    public static final int altas12_star_gold = 2131165906;
    public static final int altas12_flag_blue5 = 2131165907;
    public static final int altas12_flag_red3 = 2131165908;
    public static final int altas12_flag_npc = 2131165909;
    public static final int altas12_path_tail = 2131165910;
    public static final int altas12_count_blue = 2131165911;
    /**
     * altas13 is 2131165912, one past the last altas12 value. Its sprite entries, however, start
     * far higher, around 2131166060, and are not sequential.
     */
    public static final int altas13 = 2131165912;
    /**
     * The gem entries are not in name order. gem61 is 2131166115, gem60 is 2131166118, and gem10
     * is 2131166111, so each gem has to be read by its own constant.
     */
    public static final int altas13_gem61 = 2131166115;
    public static final int altas13_gem62 = 2131166116;
    public static final int altas13_gift_fantasy = 2131166070;
    public static final int altas13_gem92 = 2131166069;
    public static final int altas13_gem91 = 2131166072;
    public static final int altas13_gem90 = 2131166071;
    public static final int altas13_gem82 = 2131166096;
    public static final int altas13_gem81 = 2131166121;
    public static final int altas13_gem80 = 2131166120;
    public static final int altas13_gem72 = 2131166123;
    public static final int altas13_gem71 = 2131166122;
    public static final int altas13_gem70 = 2131166119;
    public static final int altas13_gem60 = 2131166118;
    public static final int altas13_gem52 = 2131166117;
    public static final int altas13_gem51 = 2131166130;
    public static final int altas13_gem50 = 2131166129;
    public static final int altas13_gem42 = 2131166132;
    public static final int altas13_gem41 = 2131166131;
    public static final int altas13_gem40 = 2131166128;
    public static final int altas13_gem32 = 2131166125;
    public static final int altas13_gem31 = 2131166124;
    public static final int altas13_gem30 = 2131166127;
    public static final int altas13_gem22 = 2131166126;
    public static final int altas13_gem21 = 2131166103;
    public static final int altas13_gem20 = 2131166102;
    public static final int altas13_gem12 = 2131166105;
    public static final int altas13_gem11 = 2131166097;
    public static final int altas13_gem10 = 2131166111;
    public static final int altas13_gift_free = 2131166073;
    /**
     * gem110, gem111 and gem112 are named entries of their own. gem110 is not gem11 followed by a
     * 0.
     */
    public static final int altas13_gem110 = 2131166098;
    public static final int altas13_gem101 = 2131166099;
    public static final int altas13_gem100 = 2131166112;
    public static final int altas13_gem102 = 2131166100;
    public static final int altas13_gem112 = 2131166104;
    public static final int altas13_gem111 = 2131166101;
    /**
     * The material entries go up to material6, but their values do not follow the numbers.
     * material4 has the lowest value, 2131166060.
     */
    public static final int altas13_material5 = 2131166061;
    public static final int altas13_material6 = 2131166064;
    public static final int altas13_material3 = 2131166063;
    public static final int altas13_material1 = 2131166075;
    public static final int altas13_gift_pay = 2131166076;
    public static final int altas13_pet_food_5 = 2131166065;
    public static final int altas13_pet_food_1 = 2131166067;
    public static final int altas13_pet_food_2 = 2131166068;
    public static final int altas13_boss_scroll = 2131166108;
    public static final int altas13_boss_scroll_adv = 2131166109;
    public static final int altas13_chest1 = 2131166106;
    public static final int altas13_chest2 = 2131166107;
    public static final int altas13_chest3 = 2131166110;
    public static final int altas13_chest4 = 2131166113;
    public static final int altas13_chip_chest = 2131166114;
    public static final int altas13_key = 2131166077;
    public static final int altas13_lockchest = 2131166074;
    public static final int altas13_material2 = 2131166062;
    public static final int altas13_material4 = 2131166060;
    /**
     * The numbered prod_ entries within one family are not in numeric order. ChildrenDay3
     * (2131166080) sits below ChildrenDay1 (2131166092).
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
    /**
     * The prod_ family names mix letter case as written, for example Chineseghostday and
     * DoubleNinthFestival. Any code that builds these names from strings must match that exact
     * spelling.
     */
    public static final int altas13_prod_Chinesevalentineday1 = 2131166182;
    public static final int altas13_prod_Chinesevalentineday2 = 2131166183;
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
}
