package com.brarotra.fantasyland.animation;

/**
 * Resource identifiers of texture atlas images.
 */
public final class AtlasIds
{
	//witch equipment
	public static final int altas21_witch_helmet2_1271 = 2131166732;
	/**
	 * Every field is a static final int set to a literal, so the compiler copies the value into
	 * each class that reads it. If a value changes here, every user must be rebuilt, or it keeps
	 * the old number.
	 */
	public static final int altas21_witch_helmet3_1271 = 2131166669;
	/**
	 * Names that differ only in the trailing number, such as 1271 and 1276, hold unrelated values.
	 * One cannot be worked out from the other.
	 */
	public static final int altas21_witch_helmet3_1276 = 2131166689;
	public static final int altas21_witch_helmet1_1271 = 2131166645;
	public static final int altas21_witch_helmet1_1276 = 2131166694;
	/**
	 * A name ending in _sp has its own id, not an offset from the plain name. The weapon0 trio
	 * runs 2131166739, 2131166705 for _sp, and 2131166706 for 1277.
	 */
	public static final int altas21_witch_weapon0_1272 = 2131166739;
	public static final int altas21_witch_weapon0_1277 = 2131166706;
	public static final int altas21_witch_weapon0_1272_sp = 2131166705;
	/**
	 * Within a group, the 1274 and 1279 values are not adjacent. pants3 holds 2131166744 and
	 * 2131166747, while pants7 holds 2131166662 and 2131166655, so look each one up by name.
	 */
	public static final int altas21_witch_pants3_1274 = 2131166744;
	public static final int altas21_witch_pants3_1279 = 2131166747;
	public static final int altas21_witch_pants3_1274_sp = 2131166742;
	public static final int altas21_witch_pants7_1274 = 2131166662;
	public static final int altas21_witch_pants7_1279 = 2131166655;
	public static final int altas21_witch_pants2_1274 = 2131166665;
	public static final int altas21_witch_pants2_1279 = 2131166658;
	public static final int altas21_witch_pants6_1274 = 2131166691;
	public static final int altas21_witch_pants6_1279 = 2131166717;
	public static final int altas21_witch_pants5_1274 = 2131166737;
	public static final int altas21_witch_pants5_1279 = 2131166736;
	public static final int altas21_witch_pants0_1274 = 2131166741;
	public static final int altas21_witch_pants0_1279 = 2131166749;
	public static final int altas21_witch_pants1_1274 = 2131166718;
	public static final int altas21_witch_pants1_1279 = 2131166730;
	public static final int altas21_witch_pants4_1274 = 2131166716;
	public static final int altas21_witch_pants4_1274_sp = 2131166724;
	public static final int altas21_witch_pants4_1279 = 2131166700;
	public static final int altas21_witch_shoe7_1275 = 2131166729;
	public static final int altas21_witch_shoe7_1280 = 2131166695;
	public static final int altas21_witch_shoe5_1275 = 2131166731;
	public static final int altas21_witch_shoe5_1280 = 2131166692;
	public static final int altas21_witch_shoe3_1275 = 2131166678;
	public static final int altas21_witch_shoe3_1275_sp = 2131166759;
	public static final int altas21_witch_shoe3_1280 = 2131166684;

	/**
	 * The bare altas22 constant is a separate id from every altas22_ entry. The entries run from
	 * 2131166762 to 2131166844 and do not count up from it.
	 */
	public static final int altas22 = 2131166761;
	public static final int altas22_firestoneman_head = 2131166800;
	public static final int altas22_firestoneman_rhand = 2131166815;
	public static final int altas22_firestoneman_lhand = 2131166797;
	public static final int altas22_firestoneman_body = 2131166804;
	public static final int altas22_firestoneman_waist = 2131166803;
	public static final int altas22_firestoneman_rfoot = 2131166770;
	public static final int altas22_firestoneman_lfoot = 2131166790;
	public static final int altas22_firestoneman_lupleg = 2131166824;
	public static final int altas22_smoke = 2131166833;
	public static final int altas22_sp_fire4 = 2131166784;
	public static final int altas22_sp_rock4 = 2131166773;
	public static final int altas22_sp_rock3 = 2131166779;
	public static final int altas22_sp_rock1 = 2131166828;
	public static final int altas22_shadow = 2131166787;
	public static final int altas22_zhalie_2 = 2131166778;
	public static final int altas22_zhalie_3 = 2131166777;
	public static final int altas22_zhalie_1 = 2131166830;
	public static final int altas22_zhalie_4 = 2131166841;
	public static final int altas22_firestoneman_rhand_light = 2131166808;
	public static final int altas22_firestoneman_lhand_light = 2131166817;
	public static final int altas22_firestoneman_rdownarm = 2131166807;
	public static final int altas22_firestoneman_luparm_light = 2131166826;
	public static final int altas22_firestoneman_rdownarm_light = 2131166831;
	public static final int altas22_firestoneman_rupleg = 2131166834;
	public static final int altas22_firestoneman_rdownleg = 2131166769;
	public static final int altas22_firestoneman_ruparm = 2131166798;
	public static final int altas22_firestoneman_luparm = 2131166774;
	public static final int altas22_firestoneman_ldownleg = 2131166835;
	public static final int altas22_firestoneman_ldownarm = 2131166792;
	public static final int altas22_sp_fire5 = 2131166771;
	public static final int altas22_explode3_light1_1 = 2131166786;
	public static final int altas22_sp_circle = 2131166825;
	//dragon
	public static final int altas22_dragon_fire1_1 = 2131166819;
	/**
	 * The six dragon_fire1 frames are not in ascending order. Frames 1 to 6 hold 819, 820, 818,
	 * 822, 821 and 823 in the last three digits, so adding a frame index to the frame 1 id gives
	 * the wrong image. Frames have to be listed by name.
	 */
	public static final int altas22_dragon_fire1_2 = 2131166820;
	public static final int altas22_dragon_fire1_3 = 2131166818;
	public static final int altas22_dragon_fire1_4 = 2131166822;
	public static final int altas22_dragon_fire1_5 = 2131166821;
	public static final int altas22_dragon_fire1_6 = 2131166823;
	/**
	 * This frame's name has no _1_ numbering, so it is not part of the dragon_fire1 run above.
	 */
	public static final int altas22_sp_dragon7 = 2131166840;

	public static final int altas22_sp_light2 = 2131166775;
	public static final int altas22_sp_smoke1 = 2131166829;
	public static final int altas22_sp_rock_hit = 2131166783;
	public static final int altas22_sp_fire2 = 2131166794;
	public static final int altas22_sp_smoke2 = 2131166839;
	public static final int altas22_sp_fire3 = 2131166768;
	public static final int altas22_firetortoiselbody = 2131166763;
	public static final int altas22_bigfirewolf_lhand = 2131166795;
	public static final int altas22_bigfirewolf_rhand = 2131166765;
	public static final int altas22_bigfirewolf_head = 2131166785;
	public static final int altas22_bigfirewolf_mouch2 = 2131166772;
	public static final int altas22_bigfirewolf_rwing = 2131166781;
	public static final int altas22_bigfirewolf_lwing = 2131166762;
	public static final int altas22_bigfirewolf_rhorn = 2131166809;
	public static final int altas22_bigfirewolf_rwing2 = 2131166806;
	public static final int altas22_bigfirewolf_mouch = 2131166813;
	public static final int altas22_bigfirewolf_ruparm = 2131166811;
	public static final int altas22_bigfirewolf_rdownarm = 2131166805;
	public static final int altas22_bigfirewolf_lwing2 = 2131166802;
	public static final int altas22_bigfirewolf_lleg = 2131166793;
	public static final int altas22_bigfirewolf_luparm = 2131166796;
	public static final int altas22_bigfirewolf_ldownarm = 2131166788;
	public static final int altas22_bigfirewolf_neck = 2131166791;
	public static final int altas22_bigfirewolf_waist = 2131166789;
	public static final int altas22_bigfirewolf_body = 2131166782;
	
	/**
	 * The firetortoise parts are scattered through the altas22 range, as are firetortoiselbody
	 * above and firestoneman_mouth below. Any lookup should go by name rather than by a value
	 * range.
	 */
	public static final int altas22_firetortoise_mouth = 2131166816;
	public static final int altas22_firetortoise_head = 2131166812;
	public static final int altas22_firetortoise_tale = 2131166810;
	public static final int altas22_firetortoise_frfoot = 2131166767;
	public static final int altas22_firetortoise_frleg = 2131166799;
	public static final int altas22_firetortoise_flfoot = 2131166801;
	public static final int altas22_firetortoise_flleg = 2131166838;
	public static final int altas22_firetortoise_blfoot = 2131166814;
    public static final int altas22_firetortoise_blleg = 2131166837;
    public static final int altas22_firetortoise_bozi = 2131166827;
    public static final int altas22_firetortoise_ke = 2131166780;
    public static final int altas22_firetortoise_ke_light = 2131166764;
    
    public static final int altas22_firestoneman_mouth = 2131166766;
    
    public static final int altas22_wolf_huan = 2131166776;
    
    /**
     * wind0 to wind2 hold consecutive values, 842 to 844, but wind3 is 836. A loop that adds an
     * index to wind0 would miss it.
     */
    public static final int altas22_wind0 = 2131166842;
    public static final int altas22_wind1 = 2131166843;
    public static final int altas22_wind2 = 2131166844;
    public static final int altas22_wind3 = 2131166836;
    
    public static final int altas22_witch_sp_light1 = 2131166832;
    
    /**
     * The altas23 entries hold the three values right after this base, but out of name order:
     * effect_5 is 846, baoshi_seq12_6 is 847 and effect_4 is 848.
     */
    public static final int altas23 = 2131166845;
    public static final int altas23_baoshi_seq12_6 = 2131166847;
    public static final int altas23_seq12_effect_4 = 2131166848;
    public static final int altas23_seq12_effect_5 = 2131166846;
    
    
    /**
     * Unlike altas22, altas23, altas3 and altas4, the altas2 entries have no bare base constant in
     * this class.
     */
    public static final int altas2_camel_body = 2131166532;
    public static final int altas2_camel_eyebaw = 2131166517;
    public static final int altas2_camel_mouth = 2131166511;
    public static final int altas2_camel_leftfinger = 2131166516;
    public static final int altas2_camel_hat0 = 2131166519;
    public static final int altas2_camel_hat1 = 2131166520;
    public static final int altas2_camel_leftarm = 2131166591;
    public static final int altas2_camel_rightarm = 2131166535;
    public static final int altas2_camel_face = 2131166575;
    public static final int altas2_camel_righthand = 2131166590;
    public static final int altas2_camel_fur1 = 2131166558;
    public static final int altas2_camel_fur12 = 2131166564;
    public static final int altas2_camel_hat3 = 2131166589;
    public static final int altas2_camel_hat2 = 2131166593;
    /**
     * Each camel part has a poker variant with its own id. Switching a skin means choosing the
     * other constant, not applying an offset.
     */
    public static final int altas2_camel_poker_mouth = 2131166510;
    public static final int altas2_camel_poker_leftfinger = 2131166513;
    public static final int altas2_camel_poker_hat0 = 2131166537;
    public static final int altas2_camel_poker_righthand = 2131166536;
    public static final int altas2_camel_poker_hat1 = 2131166526;
    public static final int altas2_camel_poker_hat2 = 2131166538;
    public static final int altas2_camel_poker_hat3 = 2131166592;
    public static final int altas2_camel_poker_body = 2131166530;
    public static final int altas2_camel_poker_leftarm = 2131166548;
    public static final int altas2_camel_poker_rightarm = 2131166599;
    public static final int altas2_camel_poker_face = 2131166585;
    public static final int altas2_camel_poker_fur1 = 2131166562;
    public static final int altas2_camel_poker_fur12 = 2131166563;
    public static final int altas2_camel_poker_eyebaw = 2131166518;
    public static final int altas2_camel_poker_longfur1 = 2131166586;
    public static final int altas2_camel_longfur1 = 2131166588;
    public static final int altas2_camel_longfur2 = 2131166560;
    public static final int altas2_camel_poker_longfur2 = 2131166539;
    
    public static final int altas2_army_tail = 2131166559;
    public static final int altas2_bone_tail = 2131166556;
    public static final int altas2_crystal_tail = 2131166522;
    public static final int altas2_exp_tail = 2131166554;
    public static final int altas2_gold_tail = 2131166555;
    public static final int altas2_mojo_tail = 2131166524;
    public static final int altas2_stone_tail = 2131166557;
    
    public static final int altas2_cloud0 = 2131166525;
    public static final int altas2_cloud1 = 2131166521;
    public static final int altas2_gift = 2131166587;
    public static final int altas2_gift_light1 = 2131166547;
    public static final int altas2_gift_light2 = 2131166576;
    public static final int altas2_gift_point = 2131166512;
    
    /**
     * The boy, girl and baby facings each come in a plain and a 1 set, and each is an independent
     * id. There is no right-facing name, only up, down, left, leftu and leftd.
     */
    public static final int altas2_seq4_boy_up = 2131166542;
    public static final int altas2_seq4_boy_down = 2131166515;
    public static final int altas2_seq4_boy_left = 2131166508;
    public static final int altas2_seq4_boy_leftu = 2131166543;
    public static final int altas2_seq4_boy_leftd = 2131166533;
    
    public static final int altas2_seq4_girl_up = 2131166572;
    public static final int altas2_seq4_girl_down = 2131166551;
    public static final int altas2_seq4_girl_left = 2131166553;
    public static final int altas2_seq4_girl_leftu = 2131166552;
    public static final int altas2_seq4_girl_leftd = 2131166571;
    public static final int altas2_seq4_mojo_head = 2131166567;
    public static final int altas2_seq6_crystal_head = 2131166565;
    public static final int altas2_seq4_bone = 2131166569;
    public static final int altas2_seq4_stone = 2131166568;
    public static final int altas2_seq4_army_head = 2131166566;
    public static final int altas2_seq4_exp_head = 2131166570;
    public static final int altas2_seq4_idle = 2131166528;
    public static final int altas2_seq4_work = 2131166527;
    public static final int altas2_seq4_baby_up = 2131166581;
    public static final int altas2_seq4_baby_down = 2131166583;
    public static final int altas2_seq4_baby_leftu = 2131166579;
    public static final int altas2_seq4_baby_leftd = 2131166574;
    public static final int altas2_seq4_baby_left = 2131166577;
    /**
     * The 1 frames are not adjacent to their plain partners. boy_down is 2131166515 while
     * boy_down1 is 2131166509.
     */
    public static final int altas2_seq4_boy_down1 = 2131166509;
    public static final int altas2_seq4_boy_up1 = 2131166529;
    public static final int altas2_seq4_boy_left1 = 2131166540;
    public static final int altas2_seq4_boy_leftd1 = 2131166531;
    public static final int altas2_seq4_boy_leftu1 = 2131166541;
    public static final int altas2_seq4_girl_down1 = 2131166546;
    public static final int altas2_seq4_girl_up1 = 2131166545;
    public static final int altas2_seq4_girl_left1 = 2131166544;
    public static final int altas2_seq4_girl_leftd1 = 2131166549;
    public static final int altas2_seq4_girl_leftu1 = 2131166550;
    public static final int altas2_seq4_baby_up1 = 2131166573;
    public static final int altas2_seq4_baby_down1 = 2131166584;
    public static final int altas2_seq4_baby_left1 = 2131166578;
    public static final int altas2_seq4_baby_leftd1 = 2131166582;
    public static final int altas2_seq4_baby_leftu1 = 2131166580;
    public static final int altas2_seq6_cry = 2131166514;
    
    public static final int altas2_seq9_fire = 2131166507;
    public static final int altas2_seq9_water = 2131166506;
    public static final int altas2_seq6_coin = 2131166523;
    
    /**
     * smoke0 to smoke5 are not consecutive. smoke0 is 561 in the last three digits and the rest
     * run 594, 597, 598, 596, 595, so index into an explicit list.
     */
    public static final int altas2_smoke0 = 2131166561;
    public static final int altas2_smoke1 = 2131166594;
    public static final int altas2_smoke2 = 2131166597;
    public static final int altas2_smoke3 = 2131166598;
    public static final int altas2_smoke4 = 2131166596;
    public static final int altas2_smoke5 = 2131166595;
    public static final int altas2_water = 2131166534;
    
    /**
     * The altas3 base is one below its first button, btn_armygo at 850. Nothing in this class
     * relies on that spacing.
     */
    public static final int altas3 = 2131166849;
    public static final int altas3_btn_guide = 2131166855;
    public static final int altas3_btn_mirror = 2131166854;
    public static final int altas3_btn_castle = 2131166856;
    
    public static final int altas3_adven_sp = 2131166897;
    
    public static final int altas3_adven_h1 = 2131166894;
    public static final int altas3_adven_h2 = 2131166893;
    public static final int altas3_adven_h3 = 2131166892;
    public static final int altas3_building_adven = 2131166896;
    public static final int altas3_building_advtech = 2131166895;
    public static final int altas3_building_alli = 2131166891;
    public static final int altas3_building_top = 2131166865;
    public static final int altas3_building_chest = 2131166890;
    public static final int altas3_building_chest_open = 2131166889;
    public static final int altas3_building_decompose = 2131166888;
    public static final int altas3_building_assists = 2131166887;
    public static final int altas3_building_casino = 2131166886;
    public static final int altas3_building_check = 2131166885;
    public static final int altas3_building_tech = 2131166864;
    public static final int altas3_building_portal = 2131166898;
    public static final int altas3_building_peace = 2131166899;
    public static final int altas3_building_move = 2131166900;
    public static final int altas3_building_produce2 = 2131166901;
    public static final int altas3_building_produce1 = 2131166902;
    public static final int altas3_building_produce = 2131166903;
    public static final int altas3_building_inlay = 2131166904;
    public static final int altas3_building_defend = 2131166905;
    /**
     * defend, defence and defence_slave are three distinct images with three distinct ids.
     */
    public static final int altas3_building_defence = 2131166907;
    public static final int altas3_building_defence_slave = 2131166906;
    public static final int altas3_building_fuse = 2131166908;
    public static final int altas3_building_fixall = 2131166909;
    public static final int altas3_building_fix = 2131166910;
    public static final int altas3_building_supgrate = 2131166871;
    public static final int altas3_building_speedup = 2131166872;
    public static final int altas3_building_quick = 2131166873;
    public static final int altas3_building_update = 2131166874;
    public static final int altas3_building_seawar = 2131166870;
    public static final int altas3_btn_cleararmy = 2131166851;
    public static final int altas3_btn_fort = 2131166852;
    public static final int altas3_btn_autoarmy = 2131166862;
    public static final int altas3_btn_loadarmy = 2131166858;
    public static final int altas3_building_transport = 2131166866;
    public static final int altas3_building_truce = 2131166867;
    public static final int altas3_building_sell = 2131166869;
    public static final int altas3_building_ship = 2131166868;
    public static final int altas3_shipmove = 2131166863;
    public static final int altas3_leave = 2131166882;
    public static final int altas3_leave_slave = 2131166884;
    public static final int altas3_rescurse = 2131166883;
    public static final int altas3_fight = 2131166880;
    public static final int altas3_cancel = 2131166881;
    public static final int altas3_cancelattack = 2131166857;
    public static final int altas3_save_formation = 2131166853;

    public static final int altas3_setarmy = 2131166859;
    public static final int altas3_confirmattack = 2131166860;
    public static final int altas3_armyview = 2131166861;
    public static final int altas3_armygo = 2131166850;
    public static final int altas3_ri = 2131166876;
    public static final int altas3_supply = 2131166879;
    public static final int altas3_takeresorce = 2131166878;

    
    //ship
    public static final int altas3_ship_res = 2131166877;
    public static final int altas3_ship_act = 2131166875;
    
    
    public static final int altas4 = 2131166911;
    
    /**
     * The demon head, body and handdown numbers skip values, for example no head5 to head10. Only
     * the names listed here exist, so a number built from a suffix may have no constant.
     */
    public static final int altas4_deamon_head2 = 2131167168;
    public static final int altas4_deamon_head3 = 2131167165;
    public static final int altas4_deamon_head4 = 2131167166;
    public static final int altas4_deamon_head11 = 2131167175;
    public static final int altas4_deamon_head14 = 2131167178;
    public static final int altas4_deamon_head15 = 2131167181;
    public static final int altas4_deamon_head16 = 2131167182;
    public static final int altas4_deamon_head17 = 2131167179;
    public static final int altas4_deamon_head18 = 2131167180;
    public static final int altas4_deamon_head19 = 2131167167;
    public static final int altas4_deamon_body2 = 2131167084;
    public static final int altas4_deamon_body3 = 2131167085;
    public static final int altas4_deamon_body4 = 2131167088;
    public static final int altas4_deamon_body5 = 2131167091;
    public static final int altas4_deamon_body7 = 2131167092;
    public static final int altas4_deamon_body8 = 2131167089;
    public static final int altas4_deamon_body9 = 2131167090;
    public static final int altas4_deamon_body14 = 2131167065;
    public static final int altas4_deamon_body15 = 2131167062;
    public static final int altas4_deamon_body16 = 2131167063;
    public static final int altas4_deamon_body17 = 2131167086;
    public static final int altas4_deamon_body19 = 2131167087;
    
    /**
     * handdown7 to handdown9 sit in the 2131167174 to 2131167177 range, near the heads rather than
     * the other handdown entries.
     */
    public static final int altas4_deamon_handdown2 = 2131167082;
    public static final int altas4_deamon_handdown3 = 2131167083;
    public static final int altas4_deamon_handdown4 = 2131167080;
    public static final int altas4_deamon_handdown5 = 2131167081;
    public static final int altas4_deamon_handdown7 = 2131167176;
    public static final int altas4_deamon_handdown8 = 2131167177;
    public static final int altas4_deamon_handdown9 = 2131167174;
    public static final int altas4_deamon_handdown14 = 2131167077;
    public static final int altas4_deamon_handdown15 = 2131167078;
    public static final int altas4_deamon_handdown16 = 2131167075;
    public static final int altas4_deamon_handdown17 = 2131167076;
    public static final int altas4_deamon_handdown19 = 2131167079;
    
    //artf
    //500
    public static final int altas4_artf_500_lv1 = 2131167104;
    /**
     * Within an artf group, lv1 to lv5 are not in value order. Group 500 holds 104, 105, 102, 103
     * and 106, so a level's image has to be picked by its own name, never as lv1 plus level minus
     * one.
     */
    public static final int altas4_artf_500_lv2 = 2131167105;
    public static final int altas4_artf_500_lv3 = 2131167102;
    public static final int altas4_artf_500_lv4 = 2131167103;
    public static final int altas4_artf_500_lv5 = 2131167106;

    //501
    public static final int altas4_artf_501_lv1 = 2131167109;
    public static final int altas4_artf_501_lv2 = 2131167110;
    public static final int altas4_artf_501_lv3 = 2131167107;
    public static final int altas4_artf_501_lv4 = 2131167108;
    /**
     * The last level of a group can fall outside the group's other values. 501_lv5 is 2131167095,
     * below all the 501 lv1 to lv4 values.
     */
    public static final int altas4_artf_501_lv5 = 2131167095;

    //502
    public static final int altas4_artf_502_lv1 = 2131167096;
    public static final int altas4_artf_502_lv2 = 2131167093;
    public static final int altas4_artf_502_lv3 = 2131167094;
    public static final int altas4_artf_502_lv4 = 2131167097;
    public static final int altas4_artf_502_lv5 = 2131167100;

    //503
    public static final int altas4_artf_503_lv1 = 2131167101;
    public static final int altas4_artf_503_lv2 = 2131167098;
    public static final int altas4_artf_503_lv3 = 2131167099;
    public static final int altas4_artf_503_lv4 = 2131167122;
    public static final int altas4_artf_503_lv5 = 2131167123;

    //504
    public static final int altas4_artf_504_lv1 = 2131167120;
    public static final int altas4_artf_504_lv2 = 2131167121;
    public static final int altas4_artf_504_lv3 = 2131167124;
    public static final int altas4_artf_504_lv4 = 2131167127;
    public static final int altas4_artf_504_lv5 = 2131167128;

    //505
    public static final int altas4_artf_505_lv1 = 2131167125;
    public static final int altas4_artf_505_lv2 = 2131167126;
    public static final int altas4_artf_505_lv3 = 2131167113;
    public static final int altas4_artf_505_lv4 = 2131167114;
    public static final int altas4_artf_505_lv5 = 2131167111;

    //506
    public static final int altas4_artf_506_lv1 = 2131167112;
    public static final int altas4_artf_506_lv2 = 2131167115;
    public static final int altas4_artf_506_lv3 = 2131167118;
    public static final int altas4_artf_506_lv4 = 2131167119;
    public static final int altas4_artf_506_lv5 = 2131167116;

    //535
    public static final int altas4_artf_535_lv1 = 2131167117;
    /**
     * Group numbers in the names (500 to 506, then 535, 540, 545) are not spaced like the ids.
     * 535_lv1 is 2131167117, but 535_lv2 drops to 2131167068.
     */
    public static final int altas4_artf_535_lv2 = 2131167068;
    public static final int altas4_artf_535_lv3 = 2131167069;
    public static final int altas4_artf_535_lv4 = 2131167066;
    public static final int altas4_artf_535_lv5 = 2131167067;

    //540
    public static final int altas4_artf_540_lv1 = 2131167070;
    public static final int altas4_artf_540_lv2 = 2131167073;
    public static final int altas4_artf_540_lv3 = 2131167074;
    public static final int altas4_artf_540_lv4 = 2131167071;
    public static final int altas4_artf_540_lv5 = 2131167072;

    //545
    public static final int altas4_artf_545_lv1 = 2131167059;
    public static final int altas4_artf_545_lv2 = 2131167060;
    public static final int altas4_artf_545_lv3 = 2131167057;
    public static final int altas4_artf_545_lv4 = 2131167058;
    public static final int altas4_artf_545_lv5 = 2131167061;
}
