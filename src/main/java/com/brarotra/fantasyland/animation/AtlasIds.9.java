package com.brarotra.fantasyland.animation;

/**
 * Constants that hold resource IDs for animation atlas regions, covering the altas7 set.
 */
public final class AtlasIds
{

    // angel
    public final static int altas7_angel_body = 2131168349;
    /**
     * The numeric values do not follow the name order. Look each region up by its constant name,
     * and never step from one ID to the next with arithmetic.
     */
    public final static int altas7_angel_hand = 2131168488;
    public final static int altas7_angel_head_light = 2131168178;
    public final static int altas7_angel_head_mark1 = 2131168252;
    public final static int altas7_angel_head_mark2 = 2131168251;
    public final static int altas7_angel_larm = 2131168524;
    public final static int altas7_angel_leg = 2131168613;
    public final static int altas7_angel_lfoot = 2131168532;
    public final static int altas7_angel_rarm = 2131168761;
    public final static int altas7_angel_reg = 2131168083;
    public final static int altas7_angel_rfoot = 2131168611;
    public final static int altas7_angel_shield_mark1 = 2131168028;
    public final static int altas7_angel_shield_mark2 = 2131168029;
    public final static int altas7_angel_shoulder = 2131168487;
    public final static int altas7_angel_shoulder2 = 2131168643;
    /**
     * The lv1 to lv6 sword IDs are not in ascending order (lv2 is higher than lv1, and lv3 through
     * lv6 count down). A level-indexed lookup needs an explicit table of these constants, not a
     * base ID plus an offset.
     */
    public final static int altas7_angel_sword_lv1 = 2131167983;
    public final static int altas7_angel_sword_lv2 = 2131167984;
    public final static int altas7_angel_sword_lv3 = 2131167982;
    public final static int altas7_angel_sword_lv4 = 2131167981;
    public final static int altas7_angel_sword_lv5 = 2131167980;
    public final static int altas7_angel_sword_lv6 = 2131167979;
    /**
     * Wing frames 1 to 6 are scattered across the range, so a frame sequence must list each
     * constant in order.
     */
    public final static int altas7_angel_wings1 = 2131168290;
    public final static int altas7_angel_wings2 = 2131168344;
    public final static int altas7_angel_wings3 = 2131168289;
    public final static int altas7_angel_wings4 = 2131168345;
    public final static int altas7_angel_wings5 = 2131168385;
    public final static int altas7_angel_wings6 = 2131168697;

    // archer
    public final static int altas7_archehand1 = 2131168367;
    public final static int altas7_archelefthand0 = 2131168408;
    public final static int altas7_archelefthand1 = 2131168000;
    public final static int altas7_archelefthand2 = 2131168801;
    public final static int altas7_archelefthand3 = 2131168301;
    public final static int altas7_archer2_armleft = 2131168035;
    public final static int altas7_archer2_arrow = 2131168166;
    public final static int altas7_archer2_braid = 2131168014;
    public final static int altas7_archer2_calfleft = 2131168418;
    public final static int altas7_archer2_calfright = 2131168795;
    public final static int altas7_archer2_chest = 2131168690;
    public final static int altas7_archer2_ear = 2131168474;
    public final static int altas7_archer2_groin = 2131168360;
    public final static int altas7_archer2_handleft = 2131168430;
    public final static int altas7_archer2_handright = 2131168443;
    public final static int altas7_archer2_head = 2131168379;
    public final static int altas7_archer2_mark1 = 2131168010;
    public final static int altas7_archer2_mark2 = 2131168031;
    public final static int altas7_archer2_scapulaleft = 2131168117;
    public final static int altas7_archer2_scapularight = 2131168773;
    public final static int altas7_archer2_shoesleft = 2131168185;
    public final static int altas7_archer2_shoesright = 2131168194;
    public final static int altas7_archer2_thighleft = 2131168337;
    public final static int altas7_archer2_thighright = 2131168037;
    public final static int altas7_archer2_wristerleft = 2131168302;
    public final static int altas7_archer2_wristerright = 2131168397;
    /**
     * This name is kept as spelled. Callers that use it must match it exactly.
     */
    public final static int altas7_archer2ighthand3 = 2131168144;
    public final static int altas7_archer_leftfoot1 = 2131168339;
    public final static int altas7_archer_leftfoot2 = 2131168002;
    public final static int altas7_archer_leftfoot3 = 2131168192;
    public final static int altas7_archerarrow_mark1 = 2131168016;
    public final static int altas7_archerarrow_mark2 = 2131168305;
    public final static int altas7_archerbody = 2131168716;
    public final static int altas7_archerbody2 = 2131168691;
    public final static int altas7_archerfoot = 2131168796;
    public final static int altas7_archerfoot2 = 2131168006;
    public final static int altas7_archerfoot3 = 2131168043;
    public final static int altas7_archerhair = 2131168481;
    public final static int altas7_archerhead2 = 2131168753;
    /**
     * Archer heads exist for all six levels, lv1 to lv6, and each level has its own unrelated ID.
     */
    public final static int altas7_archerhead_lv1 = 2131168413;
    public final static int altas7_archerhead_lv2 = 2131168475;
    public final static int altas7_archerhead_lv3 = 2131168476;
    public final static int altas7_archerhead_lv4 = 2131168477;
    public final static int altas7_archerhead_lv5 = 2131168460;
    public final static int altas7_archerhead_lv6 = 2131168411;
    public final static int altas7_archerighthand0 = 2131168113;
    public final static int altas7_archerighthand1 = 2131168111;
    public final static int altas7_archerighthand2 = 2131168147;
    /**
     * Arrow IDs for lv1 to lv6 are not monotonic, so pick them by name rather than by offset.
     */
    public final static int altas7_arrow_lv1 = 2131168154;
    public final static int altas7_arrow_lv2 = 2131168175;
    public final static int altas7_arrow_lv3 = 2131168077;
    public final static int altas7_arrow_lv4 = 2131168287;
    public final static int altas7_arrow_lv5 = 2131168276;
    public final static int altas7_arrow_lv6 = 2131168176;

    // assassin
    public final static int altas7_assassin2_body1 = 2131168452;
    public final static int altas7_assassin2_body2 = 2131168323;
    public final static int altas7_assassin2_head = 2131168266;
    public final static int altas7_assassin2_larm = 2131168122;
    public final static int altas7_assassin2_lfoot = 2131168161;
    public final static int altas7_assassin2_lhand = 2131168726;
    public final static int altas7_assassin2_lleg = 2131168121;
    public final static int altas7_assassin2_rarm = 2131168017;
    public final static int altas7_assassin2_rfoot = 2131168439;
    public final static int altas7_assassin2_rhand = 2131168622;
    public final static int altas7_assassin2_rleg = 2131168292;
    public final static int altas7_assassin2_weapon = 2131168148;
    public final static int altas7_assassin_body = 2131168598;
    public final static int altas7_assassin_body2 = 2131168315;
    public final static int altas7_assassin_head_lv1 = 2131168380;
    public final static int altas7_assassin_head_lv2 = 2131168335;
    public final static int altas7_assassin_head_lv3 = 2131168355;
    public final static int altas7_assassin_head_lv4 = 2131168238;
    public final static int altas7_assassin_head_lv5 = 2131168341;
    public final static int altas7_assassin_head_lv6 = 2131168307;
    /**
     * The assassin left arm has only lv1, lv3 and lv5 variants. Code that picks a part by level
     * must map lv2, lv4 and lv6 onto one of these, or it will ask for a constant that does not
     * exist.
     */
    public final static int altas7_assassin_larm_lv1 = 2131168075;
    public final static int altas7_assassin_larm_lv3 = 2131168038;
    public final static int altas7_assassin_larm_lv5 = 2131168123;
    /**
     * The feet have only lv1 and lv3 variants, so any other level needs its own mapping.
     */
    public final static int altas7_assassin_lfoot_lv1 = 2131168424;
    public final static int altas7_assassin_lfoot_lv3 = 2131168437;
    /**
     * The left hand covers lv1, lv3 and lv5 only, matching the left arm.
     */
    public final static int altas7_assassin_lhand_lv1 = 2131168106;
    public final static int altas7_assassin_lhand_lv3 = 2131168105;
    public final static int altas7_assassin_lhand_lv5 = 2131168007;
    public final static int altas7_assassin_lleg = 2131168303;
    /**
     * The right arm and right hand, unlike the left side, have all six levels.
     */
    public final static int altas7_assassin_rarm_lv1 = 2131168710;
    public final static int altas7_assassin_rarm_lv2 = 2131168741;
    public final static int altas7_assassin_rarm_lv3 = 2131168712;
    public final static int altas7_assassin_rarm_lv4 = 2131168352;
    public final static int altas7_assassin_rarm_lv5 = 2131168351;
    public final static int altas7_assassin_rarm_lv6 = 2131168023;
    public final static int altas7_assassin_rfoot_lv1 = 2131168469;
    public final static int altas7_assassin_rfoot_lv3 = 2131168410;
    public final static int altas7_assassin_rhand_lv1 = 2131168612;
    public final static int altas7_assassin_rhand_lv2 = 2131168618;
    public final static int altas7_assassin_rhand_lv3 = 2131168617;
    public final static int altas7_assassin_rhand_lv4 = 2131168620;
    public final static int altas7_assassin_rhand_lv5 = 2131168645;
    public final static int altas7_assassin_rhand_lv6 = 2131168646;
    public final static int altas7_assassin_rleg = 2131168036;
    public final static int altas7_assassin_weapon = 2131168096;

    // dragon
    public final static int altas7_dragon2_mark1 = 2131168517;
    public final static int altas7_dragon2_mark2 = 2131168519;
    /**
     * The dragon back-right part has only lv1, lv4 and lv5 variants, along with two mark regions.
     * A lookup by level must handle the levels that are missing.
     */
    public final static int altas7_dragon_backright1_lv1 = 2131168516;
    public final static int altas7_dragon_backright1_lv4 = 2131168520;
    public final static int altas7_dragon_backright1_lv5 = 2131168518;
    public final static int altas7_dragon_backright1_mark1 = 2131168129;
    public final static int altas7_dragon_backright1_mark2 = 2131168409;
    /**
     * The unsuffixed backright2 and backright3 sit beside their lv1 and lv5 variants. They are
     * separate regions with separate IDs.
     */
    public final static int altas7_dragon_backright2 = 2131168606;
    public final static int altas7_dragon_backright2_lv1 = 2131168604;
    public final static int altas7_dragon_backright2_lv5 = 2131168605;
    public final static int altas7_dragon_backright3 = 2131168275;
    public final static int altas7_dragon_backright3_lv1 = 2131168057;
    public final static int altas7_dragon_backright3_lv5 = 2131168056;
    public final static int altas7_dragon_body = 2131168193;
    /**
     * The body has lv1, lv4 and lv5 only. The head, further down, is the one dragon part with all
     * six levels.
     */
    public final static int altas7_dragon_body_lv1 = 2131168181;
    public final static int altas7_dragon_body_lv4 = 2131168198;
    public final static int altas7_dragon_body_lv5 = 2131168187;
    /**
     * The fire1 frames 1 to 6 have IDs out of frame order (for example, _2 is lower than _1). Play
     * them by name order, not ID order.
     */
    public final static int altas7_dragon_fire1_1 = 2131168086;
    public final static int altas7_dragon_fire1_2 = 2131168085;
    public final static int altas7_dragon_fire1_3 = 2131168090;
    public final static int altas7_dragon_fire1_4 = 2131168089;
    public final static int altas7_dragon_fire1_5 = 2131168087;
    public final static int altas7_dragon_fire1_6 = 2131168088;
    /**
     * Only frame 8 of the fire2 sequence is declared here.
     */
    public final static int altas7_dragon_fire2_8 = 2131168521;
    public final static int altas7_dragon_frontleftleg1 = 2131168137;
    public final static int altas7_dragon_frontleftleg2 = 2131168011;
    public final static int altas7_dragon_frontright1 = 2131168140;
    public final static int altas7_dragon_frontright1_lv1 = 2131168512;
    public final static int altas7_dragon_frontright1_lv4 = 2131168219;
    public final static int altas7_dragon_frontright1_lv5 = 2131168220;
    public final static int altas7_dragon_frontright2 = 2131168465;
    public final static int altas7_dragon_frontright2_lv1 = 2131168627;
    public final static int altas7_dragon_frontright2_lv5 = 2131168626;
    public final static int altas7_dragon_head = 2131168218;
    /**
     * All six head levels have distinct IDs that are not in level order.
     */
    public final static int altas7_dragon_head_lv1 = 2131168402;
    public final static int altas7_dragon_head_lv2 = 2131168382;
    public final static int altas7_dragon_head_lv3 = 2131168381;
    public final static int altas7_dragon_head_lv4 = 2131168377;
    public final static int altas7_dragon_head_lv5 = 2131168321;
    public final static int altas7_dragon_head_lv6 = 2131168340;
    public final static int altas7_dragon_mouth = 2131168393;
    /**
     * The mouth has only lv1 and lv5 variants.
     */
    public final static int altas7_dragon_mouth_lv1 = 2131168497;
    public final static int altas7_dragon_mouth_lv5 = 2131168496;
    /**
     * Each tail segment has an unsuffixed region plus lv1, lv4 and lv5.
     */
    public final static int altas7_dragon_tail1 = 2131168651;
    public final static int altas7_dragon_tail1_lv1 = 2131168652;
    public final static int altas7_dragon_tail1_lv4 = 2131168653;
    public final static int altas7_dragon_tail1_lv5 = 2131168138;
    public final static int altas7_dragon_tail2 = 2131168760;
    public final static int altas7_dragon_tail2_lv1 = 2131168756;
    public final static int altas7_dragon_tail2_lv4 = 2131168759;
    public final static int altas7_dragon_tail2_lv5 = 2131168758;
    public final static int altas7_dragon_tail3 = 2131168294;
    public final static int altas7_dragon_tail3_lv1 = 2131168324;
    public final static int altas7_dragon_tail3_lv4 = 2131168282;
    public final static int altas7_dragon_tail3_lv5 = 2131168283;

    // drum
    public final static int altas7_drum1 = 2131168150;
    public final static int altas7_drum2 = 2131168554;
    public final static int altas7_drum3 = 2131168501;
    public final static int altas7_drum4 = 2131168354;
    public final static int altas7_drum5 = 2131168269;

    // dwarf
    public final static int altas7_dwarf_bag = 2131168353;
    public final static int altas7_dwarf_beard = 2131168633;
    public final static int altas7_dwarf_beard1 = 2131168775;
    public final static int altas7_dwarf_beard2 = 2131168727;
    public final static int altas7_dwarf_beard3 = 2131168107;
    public final static int altas7_dwarf_body_mark1 = 2131168398;
    public final static int altas7_dwarf_body_mark2 = 2131168468;
    public final static int altas7_dwarf_cloth = 2131168099;
    public final static int altas7_dwarf_head = 2131168313;
    public final static int altas7_dwarf_leftarm1 = 2131168711;
    public final static int altas7_dwarf_leftarm1_mark1 = 2131168736;
    public final static int altas7_dwarf_leftarm1_mark2 = 2131168735;
    public final static int altas7_dwarf_leftarm2 = 2131168748;
    public final static int altas7_dwarf_leftearring = 2131168079;
    public final static int altas7_dwarf_leftfoot = 2131168052;
    public final static int altas7_dwarf_lefthand = 2131168447;
    public final static int altas7_dwarf_leftleg = 2131168446;
    public final static int altas7_dwarf_rightarm1_mark1 = 2131168649;
    public final static int altas7_dwarf_rightarm1_mark2 = 2131168650;
    public final static int altas7_dwarf_rightarm2 = 2131168664;
    public final static int altas7_dwarf_rightearring = 2131168065;
    public final static int altas7_dwarf_rightfoot = 2131168050;
    public final static int altas7_dwarf_rightleg = 2131168749;
    /**
     * The dwarf weapon has all six levels. The IDs are close together but not sequential, so do
     * not compute them.
     */
    public final static int altas7_dwarf_weapon_lv1 = 2131168091;
    public final static int altas7_dwarf_weapon_lv2 = 2131168074;
    public final static int altas7_dwarf_weapon_lv3 = 2131168092;
    public final static int altas7_dwarf_weapon_lv4 = 2131168093;
    public final static int altas7_dwarf_weapon_lv5 = 2131168080;
    public final static int altas7_dwarf_weapon_lv6 = 2131168082;
    /**
     * The dwarftrans constants are a separate set from the dwarf ones. They share part names but
     * never share IDs.
     */
    public final static int altas7_dwarftrans_bag = 2131168416;
    public final static int altas7_dwarftrans_beard = 2131168601;
    public final static int altas7_dwarftrans_beard1 = 2131168771;
    public final static int altas7_dwarftrans_beard2 = 2131168707;
    public final static int altas7_dwarftrans_beard3 = 2131168330;
    public final static int altas7_dwarftrans_body = 2131168504;
    public final static int altas7_dwarftrans_cloth = 2131168513;
    public final static int altas7_dwarftrans_fire = 2131168197;
    public final static int altas7_dwarftrans_hat = 2131168426;
    public final static int altas7_dwarftrans_head = 2131168326;
    public final static int altas7_dwarftrans_leftarm1 = 2131168738;
    public final static int altas7_dwarftrans_leftarm2 = 2131168783;
    public final static int altas7_dwarftrans_leftfoot = 2131168051;
    public final static int altas7_dwarftrans_lefthand = 2131168776;
    public final static int altas7_dwarftrans_leftleg = 2131168336;
    public final static int altas7_dwarftrans_rightarm1_mark1 = 2131168527;
    public final static int altas7_dwarftrans_rightarm1_mark2 = 2131168526;
    public final static int altas7_dwarftrans_rightarm2_mark1 = 2131168669;
    public final static int altas7_dwarftrans_rightarm2_mark2 = 2131168666;
    public final static int altas7_dwarftrans_rightfoot = 2131168046;
    public final static int altas7_dwarftrans_rightleg = 2131168264;
    public final static int altas7_dwarftrans_weapon = 2131168076;
    /**
     * The fire splash is filed under the dwarf heading, but nothing in its name ties it to either
     * dwarf set.
     */
    public final static int altas7_fire_splash = 2131168286;

    // flag
    public final static int altas7_flag_1 = 2131168500;
    public final static int altas7_flag_2 = 2131168127;
    public final static int altas7_flag_3 = 2131168404;
    public final static int altas7_flag_face_1 = 2131168281;
    public final static int altas7_flag_face_2 = 2131168273;
    public final static int altas7_flag_face_3 = 2131168200;
    public final static int altas7_flag_face_4 = 2131168582;
    public final static int altas7_flag_face_5 = 2131168602;
    public final static int altas7_flagbig_1 = 2131168267;
    public final static int altas7_flagbig_2 = 2131168084;
    public final static int altas7_flagbig_3 = 2131168223;
    public final static int altas7_flagbig_4 = 2131168171;
    public final static int altas7_flagbig_5 = 2131168208;
    public final static int altas7_flagbig_6 = 2131168165;
    /**
     * The last two flagbig frames have the lowest IDs in the group, so the IDs do not mark where
     * the sequence ends.
     */
    public final static int altas7_flagbig_7 = 2131167996;
    public final static int altas7_flagbig_8 = 2131167995;

    // footman
    public final static int altas7_footman2_body = 2131168565;
    public final static int altas7_footman2_head = 2131168414;
    /**
     * The head_03 constant is separate from footman2_head and has its own ID.
     */
    public final static int altas7_footman2_head_03 = 2131168425;
    public final static int altas7_footman2_shield = 2131168484;
    public final static int altas7_footman2_sword = 2131168134;
    public final static int altas7_footman2_tassel_mark1 = 2131168509;
    public final static int altas7_footman2_tassel_mark2 = 2131168511;
    public final static int altas7_footman2_udownarm_01 = 2131168701;
    public final static int altas7_footman2_uperarm = 2131168639;
    /**
     * This name is spelled with a capital T, unlike footman2_tassel. Java names are
     * case-sensitive, so references must match this spelling.
     */
    public final static int altas7_footman_Tassel_mark1 = 2131168662;
    public final static int altas7_footman_Tassel_mark2 = 2131168663;
    public final static int altas7_footman_body = 2131168566;
    public final static int altas7_footman_head = 2131168486;
    /**
     * Footman heads have all six levels, alongside an unsuffixed head region.
     */
    public final static int altas7_footman_head_lv1 = 2131168479;
    public final static int altas7_footman_head_lv2 = 2131168427;
    public final static int altas7_footman_head_lv3 = 2131168391;
    public final static int altas7_footman_head_lv4 = 2131168357;
    public final static int altas7_footman_head_lv5 = 2131168333;
    public final static int altas7_footman_head_lv6 = 2131168332;
    public final static int altas7_footman_leftfoot_01 = 2131167999;
    public final static int altas7_footman_leftfoot_02 = 2131168400;
    public final static int altas7_footman_leftfoot_03 = 2131168395;
    public final static int altas7_footman_rightfoot_01 = 2131168746;
    public final static int altas7_footman_rightfoot_02 = 2131168362;
    public final static int altas7_footman_rightfoot_03 = 2131168363;
    public final static int altas7_footman_shield = 2131168525;
    /**
     * Footman sword IDs for lv1 to lv6 are not monotonic, so select them by name.
     */
    public final static int altas7_footman_sword_lv1 = 2131168102;
    public final static int altas7_footman_sword_lv2 = 2131168158;
    public final static int altas7_footman_sword_lv3 = 2131168149;
    public final static int altas7_footman_sword_lv4 = 2131168153;
    public final static int altas7_footman_sword_lv5 = 2131168157;
    public final static int altas7_footman_sword_lv6 = 2131168151;
    public final static int altas7_footman_udownarm_01 = 2131168703;
    public final static int altas7_footman_udownarm_02 = 2131168263;
    public final static int altas7_footman_uperarm = 2131168731;
    /**
     * The ice pieces are filed under the footman heading, but nothing in their names ties them to
     * the footman.
     */
    public final static int altas7_icepiece = 2131168343;
    public final static int altas7_icepiece2 = 2131168255;

    // knight
    public final static int altas7_knight2_backlegsone = 2131168293;
    public final static int altas7_knight2_backlegsthree = 2131168798;
    public final static int altas7_knight2_backlegstwo = 2131168116;
    public final static int altas7_knight2_body_mark1 = 2131168568;
    public final static int altas7_knight2_body_mark2 = 2131168569;
    public final static int altas7_knight2_frontlegsone = 2131168184;
    public final static int altas7_knight2_frontlegsthree = 2131168062;
    public final static int altas7_knight2_frontlegstwo = 2131168794;
    public final static int altas7_knight2_helm_mark1 = 2131168254;
    public final static int altas7_knight2_helm_mark2 = 2131168253;
    public final static int altas7_knight2_horsebodyone = 2131168547;
    public final static int altas7_knight2_horsebodythree = 2131168522;
    public final static int altas7_knight2_horsebodytwo = 2131168540;
    public final static int altas7_knight2_horsehead = 2131168248;
    public final static int altas7_knight2_horsetailone = 2131168182;
    public final static int altas7_knight2_horsetailthree = 2131168119;
    public final static int altas7_knight2_horsetailtwo = 2131168003;
    public final static int altas7_knight2_leftarm = 2131168260;
    public final static int altas7_knight2_lefthand = 2131168695;
    public final static int altas7_knight2_leftscapula = 2131168713;
    public final static int altas7_knight2_rightarm = 2131168201;
    public final static int altas7_knight2_righthand = 2131168142;
    public final static int altas7_knight2_rightscapula = 2131168214;
    public final static int altas7_knight2_spear1 = 2131168055;
    public final static int altas7_knight2_spear2 = 2131168109;
    public final static int altas7_knight_backlegsone = 2131168765;
    public final static int altas7_knight_backlegsthree = 2131168399;
    public final static int altas7_knight_backlegstwo = 2131168799;
    public final static int altas7_knight_body_mark1 = 2131168580;
    public final static int altas7_knight_body_mark2 = 2131168579;
    public final static int altas7_knight_foot = 2131168642;
    public final static int altas7_knight_frontlegsone = 2131168364;
    public final static int altas7_knight_frontlegsthree = 2131168239;
    public final static int altas7_knight_frontlegstwo = 2131168213;
    public final static int altas7_knight_helm_mark1 = 2131168347;
    public final static int altas7_knight_helm_mark2 = 2131168346;
    public final static int altas7_knight_horsebodyone = 2131168546;
    public final static int altas7_knight_horsebodythree = 2131168523;
    public final static int altas7_knight_horsebodytwo = 2131168544;
    /**
     * The knight horse head is the only knight part with six level variants. The knight2 set has a
     * single horsehead.
     */
    public final static int altas7_knight_horsehead_lv1 = 2131168389;
    public final static int altas7_knight_horsehead_lv2 = 2131168374;
    public final static int altas7_knight_horsehead_lv3 = 2131168387;
    public final static int altas7_knight_horsehead_lv4 = 2131168390;
    public final static int altas7_knight_horsehead_lv5 = 2131168373;
    public final static int altas7_knight_horsehead_lv6 = 2131168376;
    /**
     * The knight set declares only the third tail piece, while knight2 has all three.
     */
    public final static int altas7_knight_horsetailthree = 2131168120;
    public final static int altas7_knight_leftarm = 2131168259;
    public final static int altas7_knight_lefthand = 2131168754;
    public final static int altas7_knight_leftscapula = 2131168768;
    public final static int altas7_knight_rightarm = 2131168725;
    public final static int altas7_knight_righthand = 2131168423;
    public final static int altas7_knight_rightscapula = 2131168211;

}
