package com.brarotra.atlas;

// Resource ids of the images in the altas7 sprite atlas.
public final class AtlasIds {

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
}
