package com.brarotra.fantasyland.animation;

/**
 * Every field is a compile-time int constant, so the Java compiler copies its value into each
 * class that reads it. Changing a value here has no effect on already-compiled callers until they
 * are rebuilt too.
 */
public final class AtlasIds {
	public static final int altas7_troll_rd_arm = 2131168270;
	public static final int altas7_troll_ru_arm = 2131168766;
	public static final int altas7_troll_lu_arm = 2131168743;
	public static final int altas7_troll_leg2 = 2131168769;
	public static final int altas7_troll_leg1 = 2131168729;
	public static final int altas7_troll_hew = 2131168257;
	public static final int altas7_troll_head = 2131168493;
	public static final int altas7_troll_mark1 = 2131168583;
	public static final int altas7_troll_mark2 = 2131168581;
	public static final int altas7_troll_lhand = 2131168471;
	public static final int altas7_troll_hair = 2131168456;
	public static final int altas7_troll_ear = 2131168708; 
	public static final int altas7_troll_hew2 = 2131168174;
	public static final int altas7_troll_toe1 = 2131168186;
	public static final int altas7_troll_mouth = 2131168162;
	public static final int altas7_troll_toe2 = 2131168195;
	public static final int altas7_troll_finger = 2131168033;
	/**
	 * The weapon levels are not spaced evenly and are not in level order. For example, lv1 is
	 * 2131168073 while lv2 is 2131168045, 28 lower. A level's id cannot be worked out from lv1
	 * plus an offset; each level has to be named explicitly.
	 */
	public static final int altas7_troll_weapon_lv2 = 2131168045;
	public static final int altas7_troll_weapon_lv6 = 2131168053;
	public static final int altas7_troll_weapon_lv3 = 2131168054;
	public static final int altas7_troll_weapon_lv5 = 2131168059;
	public static final int altas7_troll_weapon_lv4 = 2131168066;
	public static final int altas7_troll_weapon_lv1 = 2131168073;
	public static final int altas7_troll_eyeball = 2131167989;
	public static final int altas7_troll_body = 2131168591;
	/**
	 * These two thrower constants sit among the troll ids but use a different name prefix. Look
	 * them up by name, not by their position in this list.
	 */
	public static final int altas7_thrower_shield_lv6 = 2131168392;	
	public static final int altas7_thrower_shield_lv5 = 2131168371;

	/**
	 * The troll2 set does not mirror the troll set. Names and part counts differ, so code shared
	 * between the two cannot assume a matching field exists for each part.
	 */
	public static final int altas7_troll2_rightfoot = 2131168061;
	public static final int altas7_troll2_rightarm = 2131168767;
	public static final int altas7_troll2_weapon = 2131168044;
	public static final int altas7_troll2_leftfoot = 2131168064;
	public static final int altas7_troll2_rightarm2 = 2131168680;
	public static final int altas7_troll2_ear = 2131168081;
	public static final int altas7_troll2_hair1 = 2131168365;
	public static final int altas7_troll2_feather = 2131168571;
	public static final int altas7_troll2_mark1 = 2131168537;
	public static final int altas7_troll2_chest2 = 2131168592;
	public static final int altas7_troll2_mark2 = 2131168535;
	public static final int altas7_troll2_hair2 = 2131168553;
	public static final int altas7_troll2_feather_mark1 = 2131168572;
	public static final int altas7_troll2_feather_mark2 = 2131168538;
	public static final int altas7_troll2_head = 2131168503;
	public static final int altas7_troll2_leftarm1 = 2131168744;
	public static final int altas7_troll2_lefthand = 2131168110;
	
	/**
	 * Within each creature group the numeric order of ids does not follow the order of the fields.
	 * The gaps can be hundreds apart. For example, head1 is 2131168320 and head2 is 2131168608.
	 */
	public static final int altas7_wolf_head1 = 2131168320;
	public static final int altas7_wolf_head2 = 2131168608;
	public static final int altas7_wolf_body1 = 2131168567;
	public static final int altas7_wolf_body2 = 2131168539;
	public static final int altas7_wolf_body3 = 2131168668;
	public static final int altas7_wolf_leftfrontleg1 = 2131168338;
	public static final int altas7_wolf_leftfrontfoot = 2131168240;
	public static final int altas7_wolf_leftfrontleg2 = 2131168212;
	/**
	 * This field sits before lefthindleg1 although it names a right hind part. Match on the name,
	 * not on where it appears in the group.
	 */
	public static final int altas7_wolf_righthindleg2 = 2131168241;		
	public static final int altas7_wolf_lefthindleg1 = 2131168780;
	public static final int altas7_wolf_lefthindleg2 = 2131168791;
	public static final int altas7_wolf_righthindfoot = 2131168155;	
	public static final int altas7_wolf_righthindleg = 2131168676;
	public static final int altas7_wolf_righthindleg1 = 2131168682;
	public static final int altas7_wolf_rightfrontleg1 = 2131168027;
	public static final int altas7_wolf_rightfrontfoot2 = 2131168097;
	public static final int altas7_wolf_tail3 = 2131168473;
	
	
	/**
	 * These wolf fields continue the wolf group above after a blank gap. A full list of wolf parts
	 * has to include both blocks.
	 */
	public static final int altas7_wolf_rightfrontleg2 = 2131168103;
	public static final int altas7_wolf_lefthindfoot = 2131168183;
	public static final int altas7_wolf_righthindleg3 = 2131168786;
	public static final int altas7_wolf_rightfrontfoot1 = 2131168445;
	public static final int altas7_wolf_tail1 = 2131168396;
	public static final int altas7_wolf_tail2 = 2131168442;
	
	/**
	 * The wolf2 group has a field for every wolf part name. The values still differ throughout, so
	 * the two sets of ids cannot be swapped for each other.
	 */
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

	public static final int altas7_wolf_rider2_head = 2131168310;

	/**
	 * The two hair mark ids differ by exactly one, 2131168507 and 2131168506, but mark1 is the
	 * higher. Code that steps from one to the other must subtract, not add.
	 */
	public static final int altas7_wolf_rider2_hair_mark1 = 2131168507;
	public static final int altas7_wolf_rider2_hair_mark2 = 2131168506;	

	public static final int altas7_wolf_rider2_body = 2131168247;
	public static final int altas7_wolf_rider2_head2 = 2131168600;
	public static final int altas7_wolf_rider2_left = 2131168687;
	public static final int altas7_wolf_rider2_rightleg = 2131168677;
	public static final int altas7_wolf_rider2_rightupperarm = 2131168635;
	public static final int altas7_wolf_rider2_leftforearm = 2131168723;
	public static final int altas7_wolf_rider2_rightforearm = 2131168717;
	public static final int altas7_wolf_rider2_lefthand = 2131168734;	
	public static final int altas7_wolf_rider2_weapon = 2131168199;
	public static final int altas7_wolf_rider2_rightfoot = 2131168058;
	public static final int altas7_wolf_rider2_righthand = 2131168785;
	
	/**
	 * This group has head2 but no field named plain head, unlike the rider2 group above. A lookup
	 * keyed on a shared part list will not find a head entry here.
	 */
	public static final int altas7_wolf_rider_head2 = 2131168570;
	/**
	 * As with the rider2 hair marks, mark1 is one above mark2: 2131168435 and 2131168434.
	 */
	public static final int altas7_wolf_rider_head_mark1 = 2131168435;
	public static final int altas7_wolf_rider_head_mark2 = 2131168434;	
	public static final int altas7_wolf_rider_body = 2131168348;
	public static final int altas7_wolf_rider_hair_mark1 = 2131168686;
	public static final int altas7_wolf_rider_hair_mark2 = 2131168685;	
	public static final int altas7_wolf_rider_rightfoot = 2131168407;
	public static final int altas7_wolf_rider_left = 2131168689;
	public static final int altas7_wolf_rider_rightleg = 2131168709;
	public static final int altas7_wolf_rider_rightupperarm = 2131168688;
	public static final int altas7_wolf_rider_leftforearm = 2131168722;
	public static final int altas7_wolf_rider_lefthand = 2131168721;	
	public static final int altas7_wolf_rider_righthand = 2131168779;
	public static final int altas7_wolf_rider_rightforearm = 2131168772;	
	/**
	 * Levels 2 to 6 fall in the narrow range 2131168224 to 2131168228, but not in level order: lv3
	 * is lowest and lv2 highest. Level 1, at 2131168436, lies outside that range. The level cannot
	 * be computed from the id, and the id cannot be computed from the level.
	 */
	public static final int altas7_wolf_rider_weapon_lv1 = 2131168436;
	public static final int altas7_wolf_rider_weapon_lv2 = 2131168228;
	public static final int altas7_wolf_rider_weapon_lv3 = 2131168224;
	public static final int altas7_wolf_rider_weapon_lv4 = 2131168225;
	public static final int altas7_wolf_rider_weapon_lv5 = 2131168226;
	public static final int altas7_wolf_rider_weapon_lv6 = 2131168227;
	
	/**
	 * This constant has only the group prefix and no suffix. It is a separate value from every
	 * altas8_ field that follows it.
	 */
	public static final int altas8= 2131168802;
	public static final int altas8_addattack_light2 = 2131168827;
	public static final int altas8_angelsheild_light4 = 2131168826;
	public static final int altas8_banhp_2 = 2131168813;
	public static final int altas8_banmagic7 = 2131168814;
	public static final int altas8_bolt10_1 = 2131168818;
	public static final int altas8_bolt10 = 2131168819;
	public static final int altas8_bolt8 = 2131168816;
	/**
	 * Each bolt id has a companion with the _1 suffix, and the pair are not adjacent in value. For
	 * example, bolt8 is 2131168816 and bolt8_1 is 2131168822. Keep both ids of a pair when adding
	 * or changing one.
	 */
	public static final int altas8_bolt8_1 = 2131168822;
	public static final int altas8_bolt9 = 2131168823;
	public static final int altas8_bolt9_1 = 2131168821;
	public static final int altas8_bolt7_1 = 2131168817;
	public static final int altas8_bolt7 = 2131168820;
	public static final int altas8_bolt11 = 2131168824;
	public static final int altas8_bolt11_1 = 2131168829;
	/**
	 * smoke_1 is the larger of these two ids, 2131168843 against 2131168815. Numeric order runs
	 * opposite to the suffix order here.
	 */
	public static final int altas8_smoke_2 = 2131168815;
	public static final int altas8_smoke_1 = 2131168843;
	public static final int altas8_explode2_ground_2 = 2131168811;
	public static final int altas8_explode2_ground_3 = 2131168810;	
	public static final int altas8_explode2_ground_1 = 2131168809;	
	public static final int altas8_explode2_light3 = 2131168976;
	public static final int altas8_explode2_light3_1 = 2131168975;
	public static final int altas8_mori3 = 2131168812;
	public static final int altas8_bolt12_1 = 2131168855;
	public static final int altas8_bolt12 = 2131168863;
	public static final int altas8_soilderspell_3 = 2131168860;
	public static final int altas8_soilderspell_8 = 2131168862;	
	public static final int altas8_fire_light1_1 = 2131168851;
	public static final int altas8_exp_prophetboom_stone3 = 2131168805;
	public static final int altas8_exp_prophetboom_stone1 = 2131168806;
	public static final int altas8_fire_light1= 2131168853;
	/**
	 * The explode2 ground frames 0 to 3 are scattered: 2131168804, 2131168809, 2131168811 and
	 * 2131168810. Iterate by name, not by stepping the id.
	 */
	public static final int altas8_explode2_ground_0 = 2131168804;
	public static final int altas8_explode2_boom = 2131168877;
	public static final int altas8_angelsheild_sheild1 = 2131168887;
	public static final int altas8_banmagic3 = 2131168888;
	public static final int altas8_deadhalo = 2131168886;
	public static final int altas8_spell_spark2 = 2131168834;
	public static final int altas8_explode3_Woodoo = 2131168898;
	public static final int altas8_skillhit1_spell = 2131168896;
	public static final int altas8_skillhit1_sting = 2131168894;
	public static final int altas8_skillhit1_normal = 2131168893;
	public static final int altas8_fire_crack = 2131168892;
	public static final int altas8_skillhit1_poision = 2131168857;
	public static final int altas8_explode3_light1 = 2131168913;
	public static final int altas8_skillhit1_fire = 2131168895;
	public static final int altas8_soilderspell_1 = 2131168832;
	public static final int altas8_poision_tail = 2131168905;
	public static final int altas8_stone_smoke = 2131168902;
	public static final int altas8_spell_circle = 2131168901;
	public static final int altas8_explode3_smoke2 = 2131169018;
	public static final int altas8_explode3_smoke1 = 2131169017;	
	public static final int altas8_skillhit_sting = 2131168900;
	public static final int altas8_firesmoke = 2131168903;
	public static final int altas8_mori_smoke = 2131168904;
	public static final int altas8_dragonfire_3 = 2131169037;
	public static final int altas8_dragonfire_4 = 2131169039;	
	public static final int altas8_dragonfire = 2131169036;
	/**
	 * These ids take a second suffix on top of banhp_2. Each one is a separate constant, not a
	 * frame index of banhp_2.
	 */
	public static final int altas8_banhp_2_2 = 2131168907;
	public static final int altas8_spell_spark16 = 2131168883;
	public static final int altas8_banhp_2_3 = 2131168876;
	public static final int altas8_bolt14_1 = 2131168866;
	public static final int altas8_bolt14 = 2131168867;
	public static final int altas8_effect_ice2_3 = 2131168897;
	public static final int altas8_fire_light4_1 = 2131168847;
	public static final int altas8_fire_light4 = 2131168882;
	public static final int altas8_explode2_smoke = 2131169003;
	public static final int altas8_explode3_light5_1 = 2131168960;
	public static final int altas8_explode3_light5 = 2131168958;
	public static final int altas8_smoke_3 = 2131168899;
	public static final int altas8_banmagic_hand1 = 2131168994;
	public static final int altas8_banmagic_hand2 = 2131168995;
	public static final int altas8_hpnum = 2131168803;
	/**
	 * skeleton1_1 and skeleton1_2 are 2131169047 and 2131169049, so one value is skipped between
	 * them. A loop over consecutive ids would pick up a value that has no field here.
	 */
	public static final int altas8_explode3_skeleton1 = 2131169046;
	public static final int altas8_explode3_skeleton1_1 = 2131169047;
	public static final int altas8_explode3_skeleton1_2 = 2131169049;	
	public static final int altas8_hpcircle_2 = 2131168926;	
	public static final int altas8_skull_2 = 2131168924;
	public static final int altas8_skull_1 = 2131168925;
	public static final int altas8_flyskull = 2131168929;
	public static final int altas8_flyskulllevel2 = 2131168927;
	public static final int altas8_fireball_patilevel2 = 2131168928;
	
	/**
	 * Several fields from here to the end of this block omit the space before the equals sign, and
	 * one line has extra leading whitespace. A text search on the form "name =" will miss them.
	 */
	public static final int altas8_addattack_light1 = 2131168917; 
	public static final int altas8_hpcircle = 2131168938; 
	public static final int altas8_explode3_Woodoo_1= 2131168922; 
	public static final int 	altas8_explode3_Woodoo_2= 2131168923; 
	public static final int altas8_skill_skull= 2131169010; 
	public static final int altas8_exp_prophetboom2 = 2131168937; 
	public static final int altas8_soilderspell_7= 2131168996; 
	public static final int altas8_shieldstar= 2131169028; 
	public static final int altas8_smoke= 2131168875; 
	
	public static final int altas8_fishball= 2131169001;
	
	
	/**
	 * altas8_shield and the numbered shield1 to shield4 fields are separate values. The unnumbered
	 * one is not shield1.
	 */
	public static final int altas8_shield = 2131169015;
	
	
	public static final int altas8_exp_stone = 2131169030;

	public static final int altas8_priestblood1 = 2131169060;
	public static final int altas8_starpar = 2131169055;
	public static final int altas8_greenpar = 2131169057;
	public static final int altas8_redpar = 2131169054;	
	public static final int altas8_bluepar = 2131169059;
	
	/**
	 * From this block on, fields are mostly listed by name. Id order is still unrelated to name
	 * order.
	 */
	public static final int altas8_addattack_light3 = 2131168918;
	public static final int altas8_addattack_sword = 2131168835;
	public static final int altas8_addhp = 2131168944;
	public static final int altas8_addhp_2 = 2131168945;
	public static final int altas8_angel_circle = 2131169026;
	public static final int altas8_angel_flash = 2131168848;
	public static final int altas8_angelsheild_light = 2131168977;
	public static final int altas8_angelsheild_pot = 2131168951;
	public static final int altas8_banhp = 2131168884;
	public static final int altas8_banhp_3 = 2131169023;
	public static final int altas8_banhp_4 = 2131168993;
	public static final int altas8_banhp_5 = 2131168988;
	public static final int altas8_banhp_6 = 2131168992;
	public static final int altas8_banmagic6 = 2131169024;
	public static final int altas8_banmagic_piece = 2131168885;
	public static final int altas8_banmagic_state = 2131168986;
	public static final int altas8_bladewave_1 = 2131169008;
	public static final int altas8_bladewave_2 = 2131169025;
	public static final int altas8_bladewave_2_1 = 2131169027;
	public static final int altas8_bladewave_3 = 2131169042;
	public static final int altas8_bladewave_3_1 = 2131169043;
	public static final int altas8_bladewave_4 = 2131169040;
	public static final int altas8_bladewave_4_1 = 2131169041;
	public static final int altas8_bolt13 = 2131168984;
	public static final int altas8_bolt13_1 = 2131168983;
	public static final int altas8_bolt6 = 2131168961;
	public static final int altas8_bolt6_1 = 2131168962;
	public static final int altas8_bolt_ball = 2131168954;
	public static final int altas8_callsmoke = 2131168935;
	public static final int altas8_coin = 2131169031;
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
	public static final int altas8_dragonfire_2 = 2131169020;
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
	public static final int altas8_effect_ice2_5 = 2131168869;
	public static final int altas8_exp_light = 2131168846;
	public static final int altas8_exp_prophetboom1 = 2131168985;
	public static final int altas8_exp_prophetboom_smoke = 2131169004;
	public static final int altas8_exp_prophetboom_stone2 = 2131168808;
	public static final int altas8_exp_smoke = 2131169044;
	public static final int altas8_exp_sting = 2131168836;
	public static final int altas8_explode2_boom_1 = 2131168891;
	public static final int altas8_explode2_boom_2 = 2131168890;
	public static final int altas8_explode2_light1 = 2131168858;
	public static final int altas8_explode2_light1_1 = 2131168865;
	public static final int altas8_explode2_light1_2 = 2131168864;
	public static final int altas8_explode2_smoke1 = 2131169000;
	public static final int altas8_explode2_smoke2 = 2131169048;
	public static final int altas8_explode3_light1_1 = 2131168914;
	public static final int altas8_explode3_light1_2 = 2131168912;
	public static final int altas8_explode3_light3 = 2131168859;
	public static final int altas8_explode3_light3_1 = 2131168839;
	public static final int altas8_explode3_light3_2 = 2131168838;
	public static final int altas8_explode3_light5_2 = 2131168959;
	public static final int altas8_fire_light2 = 2131168830;
	public static final int altas8_fire_light2_1 = 2131168825;
	public static final int altas8_fire_smoke = 2131168957;
	public static final int altas8_fire_stone = 2131168909;
	public static final int altas8_fireball_pati = 2131168932;
	public static final int altas8_fireball_patilevel3 = 2131168931;
	public static final int altas8_fireballback = 2131168955;
	public static final int altas8_flyskulllevel3 = 2131168930;
	public static final int altas8_glow = 2131169033;
	public static final int altas8_ice1 = 2131168841;
	public static final int altas8_ice_light1 = 2131168906;
	public static final int altas8_ice_light2 = 2131168998;
	public static final int altas8_ice_light3 = 2131169052;
	public static final int altas8_ice_light4 = 2131168837;
	public static final int altas8_light = 2131168844;
	public static final int altas8_medusa_eye = 2131168949;
	public static final int altas8_miss = 2131168842;
	public static final int altas8_mori2 = 2131169045;
	public static final int altas8_normalHit = 2131168948;
	public static final int altas8_poision1 = 2131169014;
	public static final int altas8_poision3 = 2131169058;
	public static final int altas8_poision_po1 = 2131168991;
	public static final int altas8_seagunball = 2131169038;
	public static final int altas8_shaman_bolt1 = 2131168856;
	public static final int altas8_shaman_bolt2 = 2131168970;
	public static final int altas8_shaman_bolt3 = 2131168969;
	public static final int altas8_shaman_bolt4 = 2131168987;
	public static final int altas8_shield1 = 2131168879;
	public static final int altas8_shield2 = 2131168881;
	public static final int altas8_shield3 = 2131168880;
	public static final int altas8_shield4 = 2131168870;
	public static final int altas8_shieldstar_2 = 2131168989;
	public static final int altas8_skill_skulllevel2 = 2131169012;
	public static final int altas8_skill_skulllevel3 = 2131169011;
	public static final int altas8_skillhit_fire = 2131169056;
	public static final int altas8_skillhit_normal = 2131168908;
	public static final int altas8_skillhit_posion = 2131168990;
	public static final int altas8_skillhit_spell = 2131168982;
	public static final int altas8_skillhit_star = 2131169029;
	public static final int altas8_soilderspell_2 = 2131169035;
	public static final int altas8_spell_spark1 = 2131169006;
	/**
	 * stone01 to stone12 are scattered across the range; stone01 is 2131168946 and stone02 is
	 * 2131168933. To pick the nth stone, keep these fields in an indexed array instead of adding n
	 * to a base.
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
	/**
	 * The trap ids are not contiguous. trap_fire2 is 2131168871 and trap_ice is 2131168967.
	 */
	public static final int altas8_trap_fire2 = 2131168871;
	public static final int altas8_trap_ice = 2131168967;
	public static final int altas8_trap_mine = 2131168845;
	public static final int altas8_trap_minelight = 2131168852;
	public static final int altas8_trap_poision = 2131168936;
	public static final int altas8_trap_range = 2131168966;
	public static final int altas8_trap_weak = 2131168965;
	public static final int altas8_trap_xfire = 2131168964;
	
}
