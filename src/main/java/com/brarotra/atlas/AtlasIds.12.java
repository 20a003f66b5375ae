package com.brarotra.atlas;

/**
 * Holds fixed int identifiers as compile-time constants; javac copies each value into any class
 * that reads it, so changing a value here only reaches callers once they are recompiled too.
 */
public final class AtlasIds
{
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
}
