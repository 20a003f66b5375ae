package com.brarotra.fantasyland.animation;

/**
 * Constant resource identifiers for the witch, angel and other atlas image assets.
 */
public final class AtlasIds {

    /**
     * These are compile-time constants, so Java copies their values into every class that reads
     * them. If you change a value here, rebuild every class that uses it, or those classes keep
     * the old number.
     */
    public final static int altas5_witch_helmet3_1241 = 2131167280;
    public final static int altas5_witch_helmet3_1246 = 2131167261;
    public final static int altas5_witch_helmet3_1251 = 2131167214;
    public final static int altas5_witch_helmet3_1256 = 2131167281;
    public final static int altas5_witch_helmet3_1261 = 2131167252;
    public final static int altas5_witch_leftarm = 2131167639;
    public final static int altas5_witch_lefthand = 2131167321;
    public final static int altas5_witch_pants0 = 2131167689;
    public final static int altas5_witch_pants0_1203 = 2131167686;
    public final static int altas5_witch_pants0_1208 = 2131167729;
    public final static int altas5_witch_pants0_1213 = 2131167672;
    public final static int altas5_witch_pants0_1218 = 2131167688;
    public final static int altas5_witch_pants0_1229 = 2131167629;
    public final static int altas5_witch_pants0_1234 = 2131167727;
    public final static int altas5_witch_pants0_1239 = 2131167673;
    public final static int altas5_witch_pants0_1244 = 2131167724;
    public final static int altas5_witch_pants0_1249 = 2131167687;
    public final static int altas5_witch_pants0_1254 = 2131167690;
    public final static int altas5_witch_pants0_1259 = 2131167723;
    public final static int altas5_witch_pants0_1264 = 2131167691;
    public final static int altas5_witch_pants1 = 2131167664;
    public final static int altas5_witch_pants1_1203 = 2131167624;
    public final static int altas5_witch_pants1_1208 = 2131167627;
    public final static int altas5_witch_pants1_1213 = 2131167605;
    public final static int altas5_witch_pants1_1218 = 2131167665;
    public final static int altas5_witch_pants1_1229 = 2131167626;
    public final static int altas5_witch_pants1_1234 = 2131167666;
    public final static int altas5_witch_pants1_1239 = 2131167628;
    public final static int altas5_witch_pants1_1244 = 2131167662;
    public final static int altas5_witch_pants1_1249 = 2131167590;
    public final static int altas5_witch_pants1_1254 = 2131167575;
    public final static int altas5_witch_pants1_1259 = 2131167674;
    public final static int altas5_witch_pants1_1264 = 2131167654;
    public final static int altas5_witch_pants2 = 2131167570;
    public final static int altas5_witch_pants2_1203 = 2131167560;
    /**
     * Some names have an _sp twin beside the plain one, but not all do. Code that builds the twin
     * name from the plain one must handle the case where no such field exists.
     */
    public final static int altas5_witch_pants2_1203_sp = 2131167397;
    public final static int altas5_witch_pants2_1208 = 2131167574;
    public final static int altas5_witch_pants2_1213 = 2131167527;
    public final static int altas5_witch_pants2_1218 = 2131167536;
    public final static int altas5_witch_pants2_1218_sp = 2131167441;
    public final static int altas5_witch_pants2_1229 = 2131167537;
    public final static int altas5_witch_pants2_1229_sp = 2131167376;
    public final static int altas5_witch_pants2_1234 = 2131167559;
    public final static int altas5_witch_pants2_1234_sp = 2131167231;
    public final static int altas5_witch_pants2_1239 = 2131167592;
    public final static int altas5_witch_pants2_1239_sp = 2131167461;
    public final static int altas5_witch_pants2_1244 = 2131167554;
    public final static int altas5_witch_pants2_1249 = 2131167546;
    public final static int altas5_witch_pants2_1249_sp = 2131167418;
    public final static int altas5_witch_pants2_1254 = 2131167549;
    public final static int altas5_witch_pants2_1259 = 2131167232;
    public final static int altas5_witch_pants2_1264 = 2131167547;
    public final static int altas5_witch_pants3 = 2131167853;
    public final static int altas5_witch_pants3_1203 = 2131167870;
    public final static int altas5_witch_pants3_1208 = 2131167798;
    public final static int altas5_witch_pants3_1213 = 2131167374;
    public final static int altas5_witch_pants3_1218 = 2131167831;
    public final static int altas5_witch_pants3_1229 = 2131167841;
    public final static int altas5_witch_pants3_1234 = 2131167225;
    public final static int altas5_witch_pants3_1239 = 2131167328;
    public final static int altas5_witch_pants3_1244 = 2131167777;
    public final static int altas5_witch_pants3_1249 = 2131167363;
    public final static int altas5_witch_pants3_1254 = 2131167760;
    public final static int altas5_witch_pants3_1259 = 2131167776;
    public final static int altas5_witch_pants3_1264 = 2131167652;
    public final static int altas5_witch_pants3_1264_sp = 2131167651;
    public final static int altas5_witch_pants4 = 2131167833;
    public final static int altas5_witch_pants4_1203 = 2131167834;
    public final static int altas5_witch_pants4_1208 = 2131167778;
    public final static int altas5_witch_pants4_1213 = 2131167373;
    public final static int altas5_witch_pants4_1218 = 2131167835;
    public final static int altas5_witch_pants4_1229 = 2131167805;
    public final static int altas5_witch_pants4_1234 = 2131167224;
    public final static int altas5_witch_pants4_1239 = 2131167415;
    public final static int altas5_witch_pants4_1244 = 2131167464;
    public final static int altas5_witch_pants4_1249 = 2131167362;
    public final static int altas5_witch_pants4_1254 = 2131167745;
    public final static int altas5_witch_pants4_1259 = 2131167757;
    public final static int altas5_witch_pants4_1264 = 2131167619;
    public final static int altas5_witch_pants4_1264_sp = 2131167620;
    public final static int altas5_witch_pants5 = 2131167707;
    public final static int altas5_witch_pants5_1203 = 2131167710;
    public final static int altas5_witch_pants5_1208 = 2131167728;
    public final static int altas5_witch_pants5_1213 = 2131167671;
    public final static int altas5_witch_pants5_1218 = 2131167708;
    public final static int altas5_witch_pants5_1229 = 2131167648;
    public final static int altas5_witch_pants5_1234 = 2131167698;
    public final static int altas5_witch_pants5_1239 = 2131167646;
    public final static int altas5_witch_pants5_1244 = 2131167703;
    public final static int altas5_witch_pants5_1249 = 2131167695;
    public final static int altas5_witch_pants5_1254 = 2131167680;
    public final static int altas5_witch_pants5_1259 = 2131167704;
    public final static int altas5_witch_pants5_1264 = 2131167705;
    public final static int altas5_witch_pants6 = 2131167713;
    public final static int altas5_witch_pants6_1203 = 2131167653;
    public final static int altas5_witch_pants6_1208 = 2131167578;
    public final static int altas5_witch_pants6_1213 = 2131167621;
    public final static int altas5_witch_pants6_1218 = 2131167675;
    public final static int altas5_witch_pants6_1229 = 2131167670;
    public final static int altas5_witch_pants6_1229_sp = 2131167594;
    public final static int altas5_witch_pants6_1234 = 2131167661;
    public final static int altas5_witch_pants6_1239 = 2131167571;
    public final static int altas5_witch_pants6_1244 = 2131167623;
    public final static int altas5_witch_pants6_1249 = 2131167568;
    public final static int altas5_witch_pants6_1254 = 2131167663;
    public final static int altas5_witch_pants6_1259 = 2131167625;
    public final static int altas5_witch_pants6_1264 = 2131167622;
    public final static int altas5_witch_pants7 = 2131167553;
    public final static int altas5_witch_pants7_1203 = 2131167577;
    public final static int altas5_witch_pants7_1203_sp = 2131167391;
    public final static int altas5_witch_pants7_1208 = 2131167567;
    public final static int altas5_witch_pants7_1213 = 2131167548;
    public final static int altas5_witch_pants7_1218 = 2131167284;
    public final static int altas5_witch_pants7_1218_sp = 2131167444;
    public final static int altas5_witch_pants7_1229 = 2131167529;
    public final static int altas5_witch_pants7_1229_sp = 2131167414;
    public final static int altas5_witch_pants7_1234 = 2131167525;
    public final static int altas5_witch_pants7_1234_sp = 2131167432;
    public final static int altas5_witch_pants7_1239 = 2131167563;
    public final static int altas5_witch_pants7_1239_sp = 2131167436;
    public final static int altas5_witch_pants7_1244 = 2131167419;
    public final static int altas5_witch_pants7_1249 = 2131167519;
    public final static int altas5_witch_pants7_1249_sp = 2131167400;
    public final static int altas5_witch_pants7_1254 = 2131167528;
    public final static int altas5_witch_pants7_1259 = 2131167524;
    public final static int altas5_witch_pants7_1264 = 2131167526;
    public final static int altas5_witch_rightarm = 2131167305;
    public final static int altas5_witch_shoe0 = 2131167265;
    public final static int altas5_witch_shoe1 = 2131167390;
    public final static int altas5_witch_shoe2 = 2131167602;
    public final static int altas5_witch_shoe3 = 2131167765;
    public final static int altas5_witch_shoe3_1204 = 2131167429;
    /**
     * The shoe entries use their own set of numeric suffixes, separate from the pants and helmet
     * suffixes. Don't assume a pants suffix has a matching shoe entry.
     */
    public final static int altas5_witch_shoe3_1204_sp = 2131167637;
    public final static int altas5_witch_shoe3_1209 = 2131167667;
    public final static int altas5_witch_shoe3_1219 = 2131167311;
    public final static int altas5_witch_shoe3_1230 = 2131167335;
    public final static int altas5_witch_shoe3_1235 = 2131167336;
    public final static int altas5_witch_shoe3_1240 = 2131167323;
    public final static int altas5_witch_shoe3_1245 = 2131167634;
    public final static int altas5_witch_shoe3_1250 = 2131167471;
    public final static int altas5_witch_shoe3_1255 = 2131167324;
    public final static int altas5_witch_shoe3_1260 = 2131167463;
    public final static int altas5_witch_shoe3_1265 = 2131167319;
    public final static int altas5_witch_shoe3_1265_sp = 2131167636;
    public final static int altas5_witch_shoe4 = 2131167754;
    /**
     * shoe4 has a single numbered entry. Code that expects the full run of suffixes for every shoe
     * will find it missing here.
     */
    public final static int altas5_witch_shoe4_1228 = 2131167469;
    public final static int altas5_witch_shoe5 = 2131167576;
    public final static int altas5_witch_shoe5_1204 = 2131167307;
    public final static int altas5_witch_shoe5_1204_sp = 2131167430;
    public final static int altas5_witch_shoe5_1209 = 2131167669;
    public final static int altas5_witch_shoe5_1214 = 2131167262;
    public final static int altas5_witch_shoe5_1219 = 2131167409;
    public final static int altas5_witch_shoe5_1219_sp = 2131167732;
    public final static int altas5_witch_shoe5_1230 = 2131167815;
    public final static int altas5_witch_shoe5_1235 = 2131167440;
    public final static int altas5_witch_shoe5_1240 = 2131167814;
    public final static int altas5_witch_shoe5_1245 = 2131167367;
    public final static int altas5_witch_shoe5_1245_sp = 2131167683;
    public final static int altas5_witch_shoe5_1250 = 2131167293;
    public final static int altas5_witch_shoe5_1255 = 2131167871;
    public final static int altas5_witch_shoe5_1260 = 2131167368;
    public final static int altas5_witch_shoe5_1265 = 2131167398;
    public final static int altas5_witch_shoe5_1265_sp = 2131167824;
    public final static int altas5_witch_shoe7 = 2131167865;
    public final static int altas5_witch_shoe7_1204 = 2131167866;
    public final static int altas5_witch_shoe7_1204_sp = 2131167607;
    public final static int altas5_witch_shoe7_1209 = 2131167851;
    public final static int altas5_witch_shoe7_1214 = 2131167862;
    public final static int altas5_witch_shoe7_1219 = 2131167804;
    public final static int altas5_witch_shoe7_1230 = 2131167819;
    public final static int altas5_witch_shoe7_1235 = 2131167863;
    public final static int altas5_witch_shoe7_1240 = 2131167803;
    public final static int altas5_witch_shoe7_1245 = 2131167246;
    public final static int altas5_witch_shoe7_1245_sp = 2131167217;
    public final static int altas5_witch_shoe7_1250 = 2131167850;
    public final static int altas5_witch_shoe7_1250_sp = 2131167782;
    public final static int altas5_witch_shoe7_1255 = 2131167306;
    public final static int altas5_witch_shoe7_1260 = 2131167535;
    public final static int altas5_witch_shoe7_1265 = 2131167864;
    /**
     * sp_light1 to sp_light4 are separate fields with unrelated values. Stepping through them in
     * order must go by name, not by adding one to a value.
     */
    public final static int altas5_witch_sp_light1 = 2131167720;
    public final static int altas5_witch_sp_light2 = 2131167220;
    public final static int altas5_witch_sp_light3 = 2131167206;
    public final static int altas5_witch_sp_light4 = 2131167452;
    /**
     * weapon0 has an entry for every suffix from 1222 to 1225. Only 1257 has no _sp twin, so code
     * that pairs the two needs a fallback.
     */
    public final static int altas5_witch_weapon0 = 2131167642;
    public final static int altas5_witch_weapon0_1201 = 2131167643;
    public final static int altas5_witch_weapon0_1201_sp = 2131167425;
    public final static int altas5_witch_weapon0_1206 = 2131167657;
    public final static int altas5_witch_weapon0_1206_sp = 2131167424;
    public final static int altas5_witch_weapon0_1211 = 2131167731;
    public final static int altas5_witch_weapon0_1211_sp = 2131167586;
    public final static int altas5_witch_weapon0_1216 = 2131167658;
    public final static int altas5_witch_weapon0_1216_sp = 2131167423;
    public final static int altas5_witch_weapon0_1222 = 2131167615;
    public final static int altas5_witch_weapon0_1222_sp = 2131167403;
    public final static int altas5_witch_weapon0_1223 = 2131167644;
    public final static int altas5_witch_weapon0_1223_sp = 2131167337;
    public final static int altas5_witch_weapon0_1224 = 2131167645;
    public final static int altas5_witch_weapon0_1224_sp = 2131167538;
    public final static int altas5_witch_weapon0_1225 = 2131167640;
    public final static int altas5_witch_weapon0_1225_sp = 2131167561;
    public final static int altas5_witch_weapon0_1227 = 2131167569;
    public final static int altas5_witch_weapon0_1227_sp = 2131167379;
    public final static int altas5_witch_weapon0_1232 = 2131167693;
    public final static int altas5_witch_weapon0_1232_sp = 2131167427;
    public final static int altas5_witch_weapon0_1237 = 2131167650;
    public final static int altas5_witch_weapon0_1237_sp = 2131167539;
    public final static int altas5_witch_weapon0_1242 = 2131167573;
    public final static int altas5_witch_weapon0_1242_sp = 2131167354;
    public final static int altas5_witch_weapon0_1247 = 2131167656;
    public final static int altas5_witch_weapon0_1247_sp = 2131167407;
    public final static int altas5_witch_weapon0_1252 = 2131167632;
    public final static int altas5_witch_weapon0_1252_sp = 2131167370;
    public final static int altas5_witch_weapon0_1257 = 2131167556;
    public final static int altas5_witch_weapon0_1262 = 2131167685;
    public final static int altas5_witch_weapon0_1262_sp = 2131167613;
    /**
     * weapon1 has no numbered entries, unlike weapon0.
     */
    public final static int altas5_witch_weapon1 = 2131167730;
    //altas6
    public final static int altas6 = 2131167872;
    /**
     * Every altas6_ value lies strictly between altas6 (2131167872) and altas7 (2131167978). For
     * example, altas6_turntable is 2131167873 and altas6_dragtip is 2131167977. A range check
     * built on those two bounds depends on that staying true.
     */
    public final static int altas6_aa_better_flag = 2131167971;
    public final static int altas6_aa_equal = 2131167970;
    public final static int altas6_aa_worse = 2131167969;
    public final static int altas6_armynum_btn = 2131167939;
    public final static int altas6_armyview = 2131167965;
    public final static int altas6_avatar_blood = 2131167900;
    public final static int altas6_avatar_circle = 2131167927;
    public final static int altas6_avatar_circle_back = 2131167899;
    public final static int altas6_avatar_mark = 2131167961;
    /**
     * The orc, spd and witch avatar parts come as plain and _hurt pairs. Code that swaps one for
     * the other needs both fields present.
     */
    public final static int altas6_avatar_orc_bodynormal = 2131167957;
    public final static int altas6_avatar_orc_bodynormal_hurt = 2131167956;
    public final static int altas6_avatar_orc_ear = 2131167945;
    public final static int altas6_avatar_orc_eyes = 2131167894;
    public final static int altas6_avatar_orc_eyes_close = 2131167936;
    public final static int altas6_avatar_orc_eyes_hurt = 2131167897;
    public final static int altas6_avatar_orc_headnormal = 2131167967;
    public final static int altas6_avatar_orc_headnormal_hurt = 2131167968;
    public final static int altas6_avatar_orc_hiar = 2131167937;
    public final static int altas6_avatar_orc_mouth = 2131167913;
    public final static int altas6_avatar_orc_mouth_hurt = 2131167912;
    public final static int altas6_avatar_spd_body = 2131167911;
    public final static int altas6_avatar_spd_ear = 2131167943;
    /**
     * eye1 and eye2 are adjacent values (2131167914 and 2131167915), but the other numbered pairs
     * here are not always adjacent. Don't derive one from the other by adding one.
     */
    public final static int altas6_avatar_spd_eye1 = 2131167914;
    public final static int altas6_avatar_spd_eye2 = 2131167915;
    public final static int altas6_avatar_spd_eye_hurt = 2131167923;
    public final static int altas6_avatar_spd_eyeclose = 2131167935;
    public final static int altas6_avatar_spd_face1 = 2131167953;
    public final static int altas6_avatar_spd_face2 = 2131167952;
    public final static int altas6_avatar_spd_hair = 2131167966;
    public final static int altas6_avatar_spd_hairleft = 2131167892;
    public final static int altas6_avatar_spd_hairright = 2131167934;
    public final static int altas6_avatar_spd_mouth1 = 2131167887;
    public final static int altas6_avatar_spd_mouth2 = 2131167886;
    public final static int altas6_avatar_spd_mouth_hurt = 2131167898;
    public final static int altas6_avatar_spd_mustache = 2131167880;
    /**
     * Of the witch avatar parts, only the ear carries the avatar_ prefix. The other witch parts in
     * this block are named altas6_witch_ without it.
     */
    public final static int altas6_avatar_witch_ear = 2131167976;
    public final static int altas6_btn_bang = 2131167958;
    public final static int altas6_btn_host = 2131167930;
    public final static int altas6_btn_host_on = 2131167929;
    /**
     * Names ending in _9 are kept apart from the others only by that suffix. Treat the suffix as
     * part of the name and don't strip it.
     */
    public final static int altas6_buttonboard_9 = 2131167933;
    public final static int altas6_cancel = 2131167883;
    public final static int altas6_changelinenew = 2131167896;
    public final static int altas6_confirm = 2131167895;
    public final static int altas6_cooldown = 2131167876;
    public final static int altas6_dragGrid = 2131167975;
    public final static int altas6_dragUI = 2131167877;
    public final static int altas6_dragtip = 2131167977;
    public final static int altas6_dragui_selected = 2131167949;
    public final static int altas6_fog = 2131167874;
    public final static int altas6_grid = 2131167972;
    public final static int altas6_grid_sel_green = 2131167959;
    public final static int altas6_grid_sel_red = 2131167960;
    public final static int altas6_levelback = 2131167938;
    public final static int altas6_light_9 = 2131167946;
    public final static int altas6_light_ef = 2131167918;
    public final static int altas6_mojotablebtn = 2131167917;
    public final static int altas6_process_blue = 2131167910;
    public final static int altas6_process_red = 2131167890;
    public final static int altas6_processback = 2131167889;
    public final static int altas6_replay_play = 2131167925;
    public final static int altas6_replay_restart = 2131167928;
    public final static int altas6_replay_skip = 2131167920;
    public final static int altas6_replay_speedup1 = 2131167924;
    public final static int altas6_replay_speedup2 = 2131167921;
    public final static int altas6_replay_stop = 2131167919;
    public final static int altas6_searchhero = 2131167963;
    public final static int altas6_skill_none = 2131167974;
    public final static int altas6_skillready = 2131167973;
    public final static int altas6_slidbutton = 2131167882;
    public final static int altas6_switcharmy = 2131167954;
    public final static int altas6_table = 2131167901;
    public final static int altas6_tablearrow = 2131167875;
    public final static int altas6_tablegift = 2131167948;
    public final static int altas6_turntable = 2131167873;
    public final static int altas6_ui_warriorlv = 2131167891;
    public final static int altas6_userboard_left = 2131167881;
    public final static int altas6_userboard_right = 2131167888;
    public final static int altas6_view_switch = 2131167964;
    public final static int altas6_vip = 2131167885;
    public final static int altas6_vip_frame = 2131167955;
    public final static int altas6_wallitem_ice = 2131167907;
    public final static int altas6_wallitem_rome = 2131167908;
    public final static int altas6_wallitem_thorn = 2131167909;
    public final static int altas6_wallitem_wall = 2131167906;
    public final static int altas6_wallitem_wall2 = 2131167903;
    public final static int altas6_wallitem_wood = 2131167902;
    public final static int altas6_wallitem_wood2 = 2131167905;
    public final static int altas6_wallitem_wood3 = 2131167904;
    public final static int altas6_war_replay_shared = 2131167926;
    /**
     * The names use "wargird" as they stand. Code that looks these fields up by name must use the
     * same spelling.
     */
    public final static int altas6_wargird1_9 = 2131167941;
    public final static int altas6_wargird2_9 = 2131167942;
    public final static int altas6_wargird3_9 = 2131167944;
    public final static int altas6_wargird4_9 = 2131167947;
    public final static int altas6_white = 2131167962;
    /**
     * The witch parts here are a separate set of values from the altas5_witch_ entries above. Both
     * can exist for the same body part without clashing.
     */
    public final static int altas6_witch_body = 2131167893;
    public final static int altas6_witch_eye1 = 2131167884;
    public final static int altas6_witch_eye2 = 2131167878;
    public final static int altas6_witch_eye3 = 2131167879;
    public final static int altas6_witch_face1 = 2131167950;
    public final static int altas6_witch_face2 = 2131167951;
    public final static int altas6_witch_hair = 2131167932;
    public final static int altas6_witch_hairleft = 2131167940;
    public final static int altas6_witch_hairright = 2131167931;
    public final static int altas6_witch_wingleft = 2131167916;
    public final static int altas6_witch_wingright = 2131167922;

    //altas7
    public final static int altas7 = 2131167978;
    /**
     * Every altas7_ value shown is greater than altas7 (2131167978). For example,
     * altas7_angel2_wings3 is 2131167990, the smallest here.
     */
    public final static int altas7_angel2_body = 2131168237;
    public final static int altas7_angel2_hand = 2131168388;
    public final static int altas7_angel2_head_mark1 = 2131168249;
    public final static int altas7_angel2_head_mark2 = 2131168256;
    public final static int altas7_angel2_larm = 2131168578;
    public final static int altas7_angel2_leg = 2131168135;
    public final static int altas7_angel2_lfoot = 2131168505;
    public final static int altas7_angel2_rarm = 2131168770;
    public final static int altas7_angel2_reg = 2131168751;
    public final static int altas7_angel2_rfoot = 2131168621;
    public final static int altas7_angel2_shield_mark1 = 2131168024;
    public final static int altas7_angel2_shield_mark2 = 2131168020;
    public final static int altas7_angel2_shoulder = 2131168406;
    public final static int altas7_angel2_sword = 2131167993;
    /**
     * The seven wing values are not in numeric order. wings3 and wings7 are 2131167990 and
     * 2131167991, while wings6 is 2131168718. Any frame sequence must list the fields by name.
     */
    public final static int altas7_angel2_wings1 = 2131168203;
    public final static int altas7_angel2_wings2 = 2131168258;
    public final static int altas7_angel2_wings3 = 2131167990;
    public final static int altas7_angel2_wings4 = 2131168262;
    public final static int altas7_angel2_wings5 = 2131168202;
    public final static int altas7_angel2_wings6 = 2131168718;
    public final static int altas7_angel2_wings7 = 2131167991;

}
