package com.brarotra.fantasyland.animation;

/**
 * Holds integer ids as public static final int compile-time constants. javac copies such constants
 * into the classes that read them, so after changing a value, recompile every user of this class
 * as well as this file, or the old number stays in use.
 */
public final class AtlasIds {
	/**
	 * Declaration order does not follow numeric order in this group. For example,
	 * altas9_pet3_frontleg_left_2 is 2131169108 but is declared between entries in the 2131169069
	 * to 2131169070 range. Look an entry up by its name, not by where it sits in the list.
	 */
	public static final int altas9 = 2131169061;
	public static final int altas9_furnace = 2131169062;
	public static final int altas9_furnace_shadow = 2131169064;
	public static final int altas9_itempatch = 2131169065;
	public static final int altas9_pet3_mouth = 2131169067;
	public static final int altas9_textbtn = 2131169068;
	public static final int altas9_gemtext = 2131169069;
	/**
	 * Entries that differ only in a trailing frame number are not numbered in sequence. For
	 * example, altas9_pet3_frontleg_left_1 is 2131169200 while _left_2 is 2131169108, so a later
	 * frame cannot be reached by adding one to an earlier one.
	 */
	public static final int altas9_pet3_frontleg_left_2 = 2131169108;
	public static final int altas9_textbtn_disable = 2131169070;
	public static final int altas9_finger = 2131169075;
	public static final int altas9_textbtn_g = 2131169077;
	public static final int altas9_pet2_tail_4 = 2131169155;
	public static final int altas9_gray = 2131169078;
	public static final int altas9_pet2_eyes_close = 2131169079;
	public static final int altas9_pet3_ear_3 = 2131169084;
	public static final int altas9_furnacesmoke = 2131169080;
	public static final int altas9_gem_btn = 2131169074;
	public static final int altas9_pet1_wing_left_1 = 2131169082;
	public static final int altas9_pet1_wing_left_4 = 2131169089;
	public static final int altas9_pet_light7 = 2131169073;
	public static final int altas9_itemequiped = 2131169072;
	public static final int altas9_pet1_wing_right_4 = 2131169154;
	public static final int altas9_medal_human = 2131169087;
	public static final int altas9_medal_orc = 2131169164;
	public static final int altas9_pet2_head_4 = 2131169092;
	public static final int altas9_icon_arrow = 2131169099;
	public static final int altas9_pet3_frontleg_left_1 = 2131169200;
	public static final int altas9_icon_abilitydown = 2131169113;
	public static final int altas9_pet1_head_3 = 2131169094;
	public static final int altas9_pet1_head_4 = 2131169076;
	public static final int altas9_pet2_mouth_1 = 2131169101;
	public static final int altas9_round_brown_9 = 2131169142;
	public static final int altas9_pet2_arm_right_3 = 2131169095;
	public static final int altas9_gem_bk = 2131169091;
	public static final int altas9_pet2_arm_left_3 = 2131169096;
	public static final int altas9_pet3_ear_1 = 2131169081;
	public static final int altas9_icon_abilityup = 2131169119;
	public static final int altas9_pet2_arm_right_1 = 2131169103;
	public static final int altas9_pet3_mouth_cute = 2131169088;
	public static final int altas9_pet1_foot_left_4 = 2131169197;
	public static final int altas9_pet1_foot_right_4 = 2131169196;
	public static final int altas9_pet1_tongue = 2131169199;
	public static final int altas9_pet2_tail_3 = 2131169128;
	public static final int altas9_pet2_reg_right_4 = 2131169219;
	public static final int altas9_gemcompose1 = 2131169148;
	public static final int altas9_pet2_arm2_right_1 = 2131169146;
	public static final int altas9_pet1_mouth_1 = 2131169130;
	public static final int altas9_pet1_mouth_3 = 2131169129;
	public static final int altas9_pet3_eyes_close = 2131169071;
	public static final int altas9_pet_light6 = 2131169086;
	public static final int altas9_itemnumerbback = 2131169132;
	public static final int altas9_pet2_hand_right_1 = 2131169137;
	public static final int altas9_exchange = 2131169127;
	public static final int altas9_furnace_fire = 2131169191;
	public static final int altas9_pet3_tail_4 = 2131169118;
	public static final int altas9_pet3_bady_1 = 2131169131;
	public static final int altas9_pet2_ear_left_1 = 2131169236;
	public static final int altas9_pet3_head_1 = 2131169151;
	public static final int altas9_pet2_hand_left_1 = 2131169133;
	public static final int altas9_pet2_reg_left_4 = 2131169224;
	public static final int altas9_equipback = 2131169149;
	public static final int altas9_gemcompose2 = 2131169147;
	public static final int altas9_gray_border_9 = 2131169221;
	public static final int altas9_pet2_mouth_2 = 2131169233;
	public static final int altas9_cross = 2131169141;
	public static final int altas9_furnace_door = 2131169143;
	public static final int altas9_pet2_reg_left_1 = 2131169225;
	public static final int altas9_button_selected = 2131169156;
	public static final int altas9_pet3_tail_3 = 2131169120;
	public static final int altas9_confirm = 2131169161;
	public static final int altas9_pet3_tail_2 = 2131169121;
	public static final int altas9_back = 2131169165;
	public static final int altas9_pet2_ear_right_1 = 2131169218;
	public static final int altas9_pet2_ear_right_4 = 2131169217;
	public static final int altas9_icon_pans = 2131169176;
	public static final int altas9_pet3_tail_1 = 2131169124;
	public static final int altas9_noitem1 = 2131169178;
	public static final int altas9_pet2_tail_1 = 2131169166;
	public static final int altas9_gemback = 2131169150;
	public static final int altas9_pet1_head_1 = 2131169098;
	public static final int altas9_pet2_eyes = 2131169109;
	public static final int altas9_icon_weapon = 2131169173;
	public static final int altas9_tab_equip = 2131169168;
	public static final int altas9_trans_black_9 = 2131169117;
	public static final int altas9_pet1_head_2 = 2131169102;
	public static final int altas9_pet2_eyes_dead = 2131169111;
	public static final int altas9_pet2_mouth_dead = 2131169112;
	public static final int altas9_pet2_arm2_left_1 = 2131169145;
	public static final int altas9_medal_witch = 2131169107;
	public static final int altas9_dialog_bk_9 = 2131169116;
	public static final int altas9_pet2_arm2_left_4 = 2131169126;
	public static final int altas9_pet3_head_2 = 2131169153;
	public static final int altas9_pet3_head_3 = 2131169152;
	public static final int altas9_itemback1 = 2131169172;
	public static final int altas9_pet3_eyes_open = 2131169110;
	public static final int altas9_pet3_frontfoot_left = 2131169090;
	public static final int altas9_tab_diamond = 2131169169;
	public static final int altas9_pet2_arm2_left_3 = 2131169122;
	public static final int altas9_icon_ring = 2131169171;
	public static final int altas9_icon_shoes = 2131169170;
	public static final int altas9_icon_cloth = 2131169174;
	public static final int altas9_icon_artf = 2131169175;
	public static final int altas9_icon_helmet = 2131169177;
	public static final int altas9_itemback3 = 2131169179;
	public static final int altas9_pet1_eyes_open = 2131169201;
	public static final int altas9_pet1_eyes_close = 2131169202;
	public static final int altas9_pet1_eyes_death = 2131169203;
	public static final int altas9_pet1_eyes_happy = 2131169204;
	public static final int altas9_hp = 2131169230;
	public static final int altas9_attack = 2131169231;
	public static final int altas9_defence = 2131169232;
	public static final int altas9_soldout = 2131169235;
	public static final int altas9_nosale1 = 2131169234;
	public static final int altas9_pet2_head_3 = 2131169106;
	public static final int altas9_pet2_reg_left_3 = 2131169223;
	public static final int altas9_pet2_reg_right_3 = 2131169220;
	public static final int altas9_pet2_ear_left_4 = 2131169237;
	public static final int altas9_nosale = 2131169238;
	public static final int altas9_pet_light4 = 2131169093;
	public static final int altas9_nosale2 = 2131169239;
	public static final int altas9_pet1_foot_left_1 = 2131169104;
	public static final int altas9_pet1_foot_right_1 = 2131169212;
	public static final int altas9_furnace_light = 2131169083;
	public static final int altas9_visit_bk_9 = 2131169205;
	public static final int altas9_lv = 2131169208;
	public static final int altas9_hero_bk_9 = 2131169209;
	public static final int altas9_hero_bk2_9 = 2131169210;
	public static final int altas9_button_locker = 2131169211;
	public static final int altas9_pet2_foot_left_3 = 2131169206;
	public static final int altas9_pet2_foot_left_1 = 2131169085;
	public static final int altas9_pet2_foot_right_3 = 2131169207;
	public static final int altas9_pet2_foot_right_1 = 2131169213;
	public static final int altas9_tab_btn_1_9 = 2131169195;
	public static final int altas9_pet3_leg_left_1 = 2131169193;
	public static final int altas9_pet3_leg_left_3 = 2131169194;
	public static final int altas9_tab_btn_2_9 = 2131169198;
	public static final int altas9_pet_light1 = 2131169097;
	public static final int altas9_furnace_fire2 = 2131169162;
	public static final int altas9_pet1_wing_right_1 = 2131169160;
	public static final int altas9_pet_light5 = 2131169163;
	public static final int altas9_pet2_bady_1 = 2131169158;
	public static final int altas9_pet2_bady_3 = 2131169159;
	public static final int altas9_pet3_bady_3 = 2131169135;
	
	/**
	 * In this block the "_light" variants do not sit next to their base ids in a fixed direction.
	 * altas9_btn_up_light is one below altas9_btn_up, while altas9_btn_arrow_light is three above
	 * altas9_btn_arrow.
	 */
	public static final int altas9_arrow = 2131169180;
	public static final int altas9_btn_up = 2131169182;
	public static final int altas9_btn_up_light = 2131169181;
	public static final int altas9_btn_down = 2131169186;
	public static final int altas9_btn_down_light = 2131169185;
	public static final int altas9_btn_plus0 = 2131169184;
	public static final int altas9_btn_reduce1 = 2131169183;
	public static final int altas9_btn_arrow = 2131169187;
	public static final int altas9_btn_arrow_light = 2131169190;
	public static final int altas9_btn_reduce0 = 2131169188;
	public static final int altas9_btn_plus1 = 2131169189;
	public static final int altas9_furnace_fire1 = 2131169192;

	public static final int altas9_tab_spell = 2131169167;
	public static final int altas9_pet_star = 2131169157;
	
	public static final int altas9_pet_light2 = 2131169240;
	
	public static final int altas9_pet_lvup = 2131169063;

	public static final int altas9_datanumber = 2131169066;
	
	public static final int altas9_pet2_arm_left_1 = 2131169100;
	
	public static final int altas9_pet2_arm2_right_3 = 2131169125;
	public static final int altas9_pet2_arm2_right_4 = 2131169123;

	public static final int altas9_pet2_reg_right_1 = 2131169222;
	
	public static final int altas9_pet3_blackleg_right_1 = 2131169215;
	public static final int altas9_pet3_blackleg_right_3 = 2131169216;
	public static final int altas9_pet3_blackfoot_right = 2131169105;
	public static final int altas9_pet3_bady_4 = 2131169139;
	public static final int altas9_pet3_blackarm_right_1 = 2131169138;
	public static final int altas9_pet3_blackarm_right_3 = 2131169134;

	public static final int altas9_pet3_frontarm_right_1 = 2131169227;
	public static final int altas9_pet3_frontarm_right_3 = 2131169226;

	public static final int altas9_pet3_frontfoot_right = 2131169214;
	
	public static final int altas9_pet2_head_1 = 2131169115;
	public static final int altas9_pet2_head_2 = 2131169114;
	public static final int altas9_pet3_head_4 = 2131169144;
	
	public static final int altas9_pet2_hand_left_3 = 2131169140;
	public static final int altas9_pet2_hand_right_3 = 2131169136;
	
	public static final int altas9_pet3_arm_right_1 = 2131169228;
	public static final int altas9_pet3_arm_right_3 = 2131169229;

	public static final int altas9_repareneed = 2131169241;
	public static final int altas9_reparewarn = 2131169242;
	
	/**
	 * The altas8 entries sit below every altas9 value, for example 2131168807 against 2131169061,
	 * and are scattered within that range. Numbered names such as zhalie_1 to zhalie_4 are not in
	 * order either.
	 */
	public static final int altas8_treat_star1 = 2131168953;
	
	public static final int altas8_weapon_fire = 2131168920;
	
	public static final int altas8_witch_sp_light1 = 2131168939;
	public static final int altas8_witch_sp_light2 = 2131168849;
	public static final int altas8_witch_sp_light3 = 2131168807;
	
	public static final int altas8_zhalie_1 = 2131169002;
	public static final int altas8_zhalie_2 = 2131168831;
	public static final int altas8_zhalie_3 = 2131168828;
	public static final int altas8_zhalie_4 = 2131169019;
	public static final int altas8_zhalie_light1 = 2131169034;
	
	public static final int altas8_weak1 = 2131169016;
	public static final int altas8_weak3 = 2131169013;
	
	public static final int altas8_trapweak_1 = 2131168956;
	public static final int altas8_trapweak_2 = 2131169053;
	public static final int altas8_trapweak_3 = 2131168981;
	public static final int altas8_trapweak_4 = 2131169050;
	public static final int altas8_trapweak_5 = 2131168980;
	public static final int altas8_trapweak_6 = 2131168973;
	public static final int altas8_trappoision_1 = 2131168971;
	public static final int altas8_trappoision_2 = 2131169051;
	
	public static final int altas8_trapice_1 = 2131168861;
	public static final int altas8_trapice_2 = 2131168972;
	public static final int altas8_trapice_3 = 2131168889;
	
	/**
	 * The assistorc_0 to assistorc_3 values run in sequence, 2131169243 to 2131169246, so index n
	 * is assistorc_0 + n. Any code that depends on this breaks if an entry is inserted or
	 * renumbered.
	 */
	public static final int assistorc_0 = 2131169243;
	public static final int assistorc_1 = 2131169244;
	public static final int assistorc_2 = 2131169245;
	public static final int assistorc_3 = 2131169246;
	
	/**
	 * The assistor_0 to assistor_15 values run in sequence, 2131169247 to 2131169262. For example,
	 * assistor_0 + 15 = 2131169262 = assistor_15. The range starts right after assistorc_3, so the
	 * two blocks touch without overlapping.
	 */
	public static final int assistor_0 = 2131169247;
	public static final int assistor_1 = 2131169248;
	public static final int assistor_2 = 2131169249;
	public static final int assistor_3 = 2131169250;
	public static final int assistor_4 = 2131169251;
	public static final int assistor_5 = 2131169252;
	public static final int assistor_6 = 2131169253;
	public static final int assistor_7 = 2131169254;
	public static final int assistor_8 = 2131169255;
	public static final int assistor_9 = 2131169256;
	public static final int assistor_10 = 2131169257;
	public static final int assistor_11 = 2131169258;
	public static final int assistor_12 = 2131169259;
	public static final int assistor_13 = 2131169260;
	public static final int assistor_14 = 2131169261;
	public static final int assistor_15 = 2131169262;
	
	public static final int champion_content_init = 2131169263;
	public static final int camel_ip = 2131169264;
	public static final int gametips = 2131169265;
	/**
	 * str_1000 to str_1050 run in sequence, so str_1000 + 50 = 2131169316 = str_1050. The run
	 * stops there, and arithmetic past str_1050 gives the wrong id.
	 */
	public static final int str_1000 = 2131169266;
	public static final int str_1001 = 2131169267;
	public static final int str_1002 = 2131169268;
	public static final int str_1003 = 2131169269;
	public static final int str_1004 = 2131169270;
	public static final int str_1005 = 2131169271;
	public static final int str_1006 = 2131169272;
	public static final int str_1007 = 2131169273;
	public static final int str_1008 = 2131169274;
	public static final int str_1009 = 2131169275;
	public static final int str_1010 = 2131169276;
	public static final int str_1011 = 2131169277;
	public static final int str_1012 = 2131169278;
	public static final int str_1013 = 2131169279;
	public static final int str_1014 = 2131169280;
	public static final int str_1015 = 2131169281;
	public static final int str_1016 = 2131169282;
	public static final int str_1017 = 2131169283;
	public static final int str_1018 = 2131169284;
	public static final int str_1019 = 2131169285;
	public static final int str_1020 = 2131169286;
	public static final int str_1021 = 2131169287;
	public static final int str_1022 = 2131169288;
	public static final int str_1023 = 2131169289;
	public static final int str_1024 = 2131169290;
	public static final int str_1025 = 2131169291;
	public static final int str_1026 = 2131169292;
	public static final int str_1027 = 2131169293;
	public static final int str_1028 = 2131169294;
	public static final int str_1029 = 2131169295;
	public static final int str_1030 = 2131169296;
	public static final int str_1031 = 2131169297;
	public static final int str_1032 = 2131169298;
	public static final int str_1033 = 2131169299;
	public static final int str_1034 = 2131169300;
	public static final int str_1035 = 2131169301;
	public static final int str_1036 = 2131169302;
	public static final int str_1037 = 2131169303;
	public static final int str_1038 = 2131169304;
	public static final int str_1039 = 2131169305;
	public static final int str_1040 = 2131169306;
	public static final int str_1041 = 2131169307;
	public static final int str_1042 = 2131169308;
	public static final int str_1043 = 2131169309;
	public static final int str_1044 = 2131169310;
	public static final int str_1045 = 2131169311;
	public static final int str_1046 = 2131169312;
	public static final int str_1047 = 2131169313;
	public static final int str_1048 = 2131169314;
	public static final int str_1049 = 2131169315;
	public static final int str_1050 = 2131169316;
	/**
	 * The sequence breaks here: str_1050 is 2131169316 but str_1051 is 2131169489. An id worked
	 * out as str_1000 + 51 would be 2131169317, which is the value of str_1100, not str_1051.
	 */
	public static final int str_1051 = 2131169489;
	public static final int str_1052 = 2131169490;
	public static final int str_1053 = 2131169491;
	public static final int str_1054 = 2131169492;
	public static final int str_1055 = 2131169493;
	public static final int str_1056 = 2131169494;
	public static final int str_1057 = 2131169495;
	public static final int str_1058 = 2131169496;
	public static final int str_1059 = 2131169497;
	public static final int str_1060 = 2131169498;
	/**
	 * Another break: str_1060 is 2131169498, and str_1061 jumps to 2131169702 and runs in sequence
	 * up to str_1065.
	 */
	public static final int str_1061 = 2131169702;
	public static final int str_1062 = 2131169703;
	public static final int str_1063 = 2131169704;
	public static final int str_1064 = 2131169705;
	public static final int str_1065 = 2131169706;
	/**
	 * str_1100 to str_1149 continue directly from str_1050. For example, str_1050 + 1 = 2131169317
	 * = str_1100. Name order and value order cross between the 1000 and 1100 series.
	 */
	public static final int str_1100 = 2131169317;
	public static final int str_1101 = 2131169318;
	public static final int str_1102 = 2131169319;
	public static final int str_1103 = 2131169320;
	public static final int str_1104 = 2131169321;
	public static final int str_1105 = 2131169322;
	public static final int str_1106 = 2131169323;
	public static final int str_1107 = 2131169324;
	public static final int str_1108 = 2131169325;
	public static final int str_1109 = 2131169326;
	public static final int str_1110 = 2131169327;
	public static final int str_1111 = 2131169328;
	public static final int str_1112 = 2131169329;
	public static final int str_1113 = 2131169330;
	public static final int str_1114 = 2131169331;
	public static final int str_1115 = 2131169332;
	public static final int str_1116 = 2131169333;
	public static final int str_1117 = 2131169334;
	public static final int str_1118 = 2131169335;
	public static final int str_1119 = 2131169336;
	public static final int str_1120 = 2131169337;
	public static final int str_1121 = 2131169338;
	public static final int str_1122 = 2131169339;
	public static final int str_1123 = 2131169340;
	public static final int str_1124 = 2131169341;
	public static final int str_1125 = 2131169342;
	public static final int str_1126 = 2131169343;
	public static final int str_1127 = 2131169344;
	public static final int str_1128 = 2131169345;
	public static final int str_1129 = 2131169346;
	public static final int str_1130 = 2131169347;
	public static final int str_1131 = 2131169348;
	public static final int str_1132 = 2131169349;
	public static final int str_1133 = 2131169350;
	public static final int str_1134 = 2131169351;
	public static final int str_1135 = 2131169352;
	public static final int str_1136 = 2131169353;
	public static final int str_1137 = 2131169354;
	public static final int str_1138 = 2131169355;
	public static final int str_1139 = 2131169356;
	public static final int str_1140 = 2131169357;
	public static final int str_1141 = 2131169358;
	public static final int str_1142 = 2131169359;
	public static final int str_1143 = 2131169360;
	public static final int str_1144 = 2131169361;
	public static final int str_1145 = 2131169362;
	public static final int str_1146 = 2131169363;
	public static final int str_1147 = 2131169364;
	public static final int str_1148 = 2131169365;
	public static final int str_1149 = 2131169366;
	/**
	 * str_1150 continues directly after str_1060 (2131169498 + 1 = 2131169499), not after
	 * str_1149.
	 */
	public static final int str_1150 = 2131169499;
	public static final int str_1151 = 2131169500;
	public static final int str_1152 = 2131169501;
	public static final int str_1153 = 2131169502;
	public static final int str_1154 = 2131169503;
	public static final int str_1155 = 2131169504;
	public static final int str_1156 = 2131169505;
	public static final int str_1157 = 2131169506;
	public static final int str_1158 = 2131169507;
	public static final int str_1159 = 2131169508;
	public static final int str_1160 = 2131169707;
	public static final int str_1161 = 2131169708;
	public static final int str_1162 = 2131169709;
	public static final int str_1163 = 2131169710;
	public static final int str_1164 = 2131169711;
	/**
	 * str_1200 to str_1210 continue directly after str_1149 (2131169366 + 1 = 2131169367).
	 */
	public static final int str_1200 = 2131169367;
	public static final int str_1201 = 2131169368;
	public static final int str_1202 = 2131169369;
	public static final int str_1203 = 2131169370;
	public static final int str_1204 = 2131169371;
	public static final int str_1205 = 2131169372;
	public static final int str_1206 = 2131169373;
	public static final int str_1207 = 2131169374;
	public static final int str_1208 = 2131169375;
	public static final int str_1209 = 2131169376;
	public static final int str_1210 = 2131169377;
	/**
	 * str_1170 to str_1179 are declared after str_1210 but hold higher values, 2131169767 to
	 * 2131169776. They continue from str_1080 (2131169766), not from str_1164.
	 */
	public static final int str_1170 = 2131169767;
	public static final int str_1171 = 2131169768;
	public static final int str_1172 = 2131169769;
	public static final int str_1173 = 2131169770;
	public static final int str_1174 = 2131169771;
	public static final int str_1175 = 2131169772;
	public static final int str_1176 = 2131169773;
	public static final int str_1177 = 2131169774;
	public static final int str_1178 = 2131169775;
	public static final int str_1179 = 2131169776;
	/**
	 * str_1071 to str_1080 run in sequence, 2131169757 to 2131169766. No str_1066 to str_1070 is
	 * declared, so a loop over the 1060s range has to skip those names.
	 */
	public static final int str_1071 = 2131169757;
	public static final int str_1072 = 2131169758;
	public static final int str_1073 = 2131169759;
	public static final int str_1074 = 2131169760;
	public static final int str_1075 = 2131169761;
	public static final int str_1076 = 2131169762;
	public static final int str_1077 = 2131169763;
	public static final int str_1078 = 2131169764;
	public static final int str_1079 = 2131169765;
	public static final int str_1080 = 2131169766;
	/**
	 * runatt and the skill-like names that follow share the 2131170347 to 2131170365 range, but
	 * their declaration order differs from their value order.
	 */
	public static final int runatt = 2131170347;
	public static final int angelShield = 2131170361;
	
	/**
	 * The pay_ ids form one block, 2131169963 to 2131169969, but are not declared in value order.
	 * pay_molewallet holds the lowest value and pay_amazon the highest.
	 */
	public static final int pay_19pay = 2131169965;
	public static final int pay_alipay = 2131169964;
	public static final int pay_molewallet = 2131169963;
	public static final int pay_paypal = 2131169966;
	public static final int pay_checkout = 2131169967;
	public static final int pay_mokredit = 2131169968;
	public static final int pay_amazon = 2131169969;
	/**
	 * This block is declared in falling value order, from antihero at 2131170353 down to crazy at
	 * 2131170348. The entries after it do not follow that order.
	 */
	public static final int antihero = 2131170353;
	public static final int antimagic = 2131170352;
	public static final int antisting = 2131170351;
	public static final int antinormal = 2131170350;
	public static final int explosion = 2131170349;
	public static final int crazy = 2131170348;
	public static final int boltArrow = 2131170359;
	public static final int iceBomb = 2131170360;
	public static final int firegun = 2131170362;
	public static final int damageShield = 2131170363;
	public static final int fever = 2131170364;
	public static final int curse = 2131170365;
	public static final int multipleAttack = 2131170355;
	public static final int poisonAttack = 2131170356;
	public static final int groupheal = 2131170358;
	public static final int doubleAttack = 2131170357;
	
	/**
	 * These ids lie in 2131169970 to 2131169981, but declaration order differs from value order.
	 * daily_task_chests (2131169973) comes after openning_des2 (2131169974) in the list. No entry
	 * is declared for 2131169976 to 2131169980.
	 */
	public static final int openning_des = 2131169970;
	public static final int openning_des_2nd = 2131169971;
	public static final int friend_conquer_invite = 2131169972;
	public static final int bless_string = 2131169975;
	public static final int openning_des2 = 2131169974;
	public static final int daily_task_chests = 2131169973;
	public static final int hero_ranks = 2131169981;

}
