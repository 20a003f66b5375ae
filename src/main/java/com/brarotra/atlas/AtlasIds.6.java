package com.brarotra.atlas;

/**
 * Holds int identifiers keyed by name. Every field is a static final int set from a literal, so
 * each is a compile-time constant and Java copies its value into any class that uses it. Changing
 * a value here does nothing for a caller until that caller is recompiled too.
 */
public final class AtlasIds
{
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
}
