package com.brarotra.fantasyland.animation;

// Resource ID constants for atlas sprite parts.
public final class AtlasIds
{
    /**
     * Each field is a static final int with a constant initializer, so javac copies the value into
     * every class that reads it. Changing a number here has no effect on callers until they are
     * recompiled too.
     */
    public static final int altas5_sparta_pants1_1143 = 2131167756;
    public static final int altas5_sparta_pants1_1148 = 2131167472;
    public static final int altas5_sparta_pants1_1153 = 2131167312;
    public static final int altas5_sparta_pants1_1158 = 2131167285;
    public static final int altas5_sparta_pants1_1163 = 2131167413;
    /**
     * A name ending in _sp is a separate constant with its own value, not something derived from
     * the name without the suffix. Code that wants the _sp variant has to name this field
     * explicitly.
     */
    public static final int altas5_sparta_pants1_1163_sp = 2131167434;
    /**
     * This entry has only an _sp form and no plain altas5_sparta_pants2 constant. A lookup built
     * by dropping the suffix would find nothing here.
     */
    public static final int altas5_sparta_pants2_sp = 2131167641;
    public static final int altas5_sparta_pants3 = 2131167759;
    public static final int altas5_sparta_pants3_1163 = 2131167780;
    public static final int altas5_sparta_pants4_1163 = 2131167854;
    public static final int altas5_sparta_pants6_1163 = 2131167207;
    public static final int altas5_sparta_rightarmdown_02 = 2131167725;
    public static final int altas5_sparta_rightarmdown_02_1163 = 2131167719;
    public static final int altas5_sparta_rightfoot_01 = 2131167714;
    public static final int altas5_sparta_rightfoot_01_1163 = 2131167742;
    /**
     * The shoe0 to shoe5 groups all use the same numeric suffixes, from 1104 to 1164 in steps of 5
     * with no 1124. Their values do not follow that pattern, though. For example, shoe0_1104 is
     * 2131167791 and shoe0_1109 is 2131167785, so a neighbour's value cannot be computed from the
     * suffix.
     */
    public static final int altas5_sparta_shoe0 = 2131167790;
    public static final int altas5_sparta_shoe0_1104 = 2131167791;
    public static final int altas5_sparta_shoe0_1109 = 2131167785;
    public static final int altas5_sparta_shoe0_1114 = 2131167787;
    public static final int altas5_sparta_shoe0_1119 = 2131167789;
    public static final int altas5_sparta_shoe0_1129 = 2131167806;
    public static final int altas5_sparta_shoe0_1134 = 2131167795;
    public static final int altas5_sparta_shoe0_1139 = 2131167792;
    public static final int altas5_sparta_shoe0_1144 = 2131167793;
    public static final int altas5_sparta_shoe0_1149 = 2131167807;
    public static final int altas5_sparta_shoe0_1154 = 2131167839;
    public static final int altas5_sparta_shoe0_1159 = 2131167808;
    public static final int altas5_sparta_shoe0_1164 = 2131167420;
    public static final int altas5_sparta_shoe1 = 2131167773;
    public static final int altas5_sparta_shoe1_1104 = 2131167769;
    public static final int altas5_sparta_shoe1_1109 = 2131167774;
    public static final int altas5_sparta_shoe1_1114 = 2131167764;
    public static final int altas5_sparta_shoe1_1119 = 2131167763;
    public static final int altas5_sparta_shoe1_1129 = 2131167770;
    public static final int altas5_sparta_shoe1_1134 = 2131167771;
    public static final int altas5_sparta_shoe1_1139 = 2131167768;
    public static final int altas5_sparta_shoe1_1144 = 2131167772;
    public static final int altas5_sparta_shoe1_1149 = 2131167762;
    public static final int altas5_sparta_shoe1_1154 = 2131167404;
    public static final int altas5_sparta_shoe1_1159 = 2131167767;
    public static final int altas5_sparta_shoe1_1164 = 2131167399;
    public static final int altas5_sparta_shoe2 = 2131167384;
    public static final int altas5_sparta_shoe2_1104 = 2131167386;
    public static final int altas5_sparta_shoe2_1109 = 2131167401;
    public static final int altas5_sparta_shoe2_1114 = 2131167385;
    public static final int altas5_sparta_shoe2_1119 = 2131167389;
    public static final int altas5_sparta_shoe2_1129 = 2131167388;
    public static final int altas5_sparta_shoe2_1134 = 2131167381;
    public static final int altas5_sparta_shoe2_1139 = 2131167408;
    public static final int altas5_sparta_shoe2_1144 = 2131167406;
    public static final int altas5_sparta_shoe2_1149 = 2131167382;
    public static final int altas5_sparta_shoe2_1154 = 2131167455;
    public static final int altas5_sparta_shoe2_1159 = 2131167456;
    public static final int altas5_sparta_shoe2_1164 = 2131167457;
    public static final int altas5_sparta_shoe3 = 2131167302;
    public static final int altas5_sparta_shoe3_1104 = 2131167300;
    public static final int altas5_sparta_shoe3_1109 = 2131167395;
    public static final int altas5_sparta_shoe3_1114 = 2131167392;
    public static final int altas5_sparta_shoe3_1119 = 2131167396;
    public static final int altas5_sparta_shoe3_1129 = 2131167333;
    public static final int altas5_sparta_shoe3_1134 = 2131167393;
    public static final int altas5_sparta_shoe3_1139 = 2131167331;
    public static final int altas5_sparta_shoe3_1144 = 2131167332;
    public static final int altas5_sparta_shoe3_1149 = 2131167320;
    public static final int altas5_sparta_shoe3_1154 = 2131167380;
    public static final int altas5_sparta_shoe3_1159 = 2131167301;
    public static final int altas5_sparta_shoe3_1164 = 2131167233;
    public static final int altas5_sparta_shoe4 = 2131167735;
    public static final int altas5_sparta_shoe4_1104 = 2131167788;
    public static final int altas5_sparta_shoe4_1109 = 2131167736;
    public static final int altas5_sparta_shoe4_1114 = 2131167739;
    public static final int altas5_sparta_shoe4_1119 = 2131167700;
    public static final int altas5_sparta_shoe4_1129 = 2131167699;
    public static final int altas5_sparta_shoe4_1134 = 2131167701;
    public static final int altas5_sparta_shoe4_1139 = 2131167696;
    public static final int altas5_sparta_shoe4_1144 = 2131167697;
    public static final int altas5_sparta_shoe4_1149 = 2131167702;
    public static final int altas5_sparta_shoe4_1154 = 2131167721;
    public static final int altas5_sparta_shoe4_1159 = 2131167726;
    public static final int altas5_sparta_shoe4_1164 = 2131167633;
    public static final int altas5_sparta_shoe4_1164_sp = 2131167741;
    public static final int altas5_sparta_shoe5 = 2131167781;
    public static final int altas5_sparta_shoe5_1104 = 2131167836;
    public static final int altas5_sparta_shoe5_1104_sp = 2131167681;
    public static final int altas5_sparta_shoe5_1109 = 2131167825;
    public static final int altas5_sparta_shoe5_1114 = 2131167799;
    public static final int altas5_sparta_shoe5_1119 = 2131167830;
    public static final int altas5_sparta_shoe5_1129 = 2131167800;
    public static final int altas5_sparta_shoe5_1134 = 2131167410;
    public static final int altas5_sparta_shoe5_1139 = 2131167838;
    public static final int altas5_sparta_shoe5_1144 = 2131167522;
    public static final int altas5_sparta_shoe5_1149 = 2131167775;
    public static final int altas5_sparta_shoe5_1154 = 2131167828;
    public static final int altas5_sparta_shoe5_1159 = 2131167829;
    public static final int altas5_sparta_shoe5_1164 = 2131167837;
    /**
     * The weapon suffixes are not evenly spaced. 1120, 1122, 1123 and 1124 sit between 1116 and
     * 1126, and 1156 has no _sp partner while its neighbours do. A loop that steps through
     * suffixes by a fixed amount would miss or invent entries.
     */
    public static final int altas5_sparta_weapon = 2131167274;
    public static final int altas5_sparta_weapon_1101 = 2131167241;
    public static final int altas5_sparta_weapon_1101_sp = 2131167240;
    public static final int altas5_sparta_weapon_1106 = 2131167257;
    public static final int altas5_sparta_weapon_1106_sp = 2131167326;
    public static final int altas5_sparta_weapon_1111 = 2131167277;
    public static final int altas5_sparta_weapon_1111_sp = 2131167447;
    public static final int altas5_sparta_weapon_1116 = 2131167263;
    public static final int altas5_sparta_weapon_1116_sp = 2131167251;
    public static final int altas5_sparta_weapon_1120 = 2131167204;
    public static final int altas5_sparta_weapon_1120_sp = 2131167211;
    public static final int altas5_sparta_weapon_1122 = 2131167216;
    public static final int altas5_sparta_weapon_1122_sp = 2131167322;
    public static final int altas5_sparta_weapon_1123 = 2131167266;
    public static final int altas5_sparta_weapon_1123_sp = 2131167254;
    public static final int altas5_sparta_weapon_1124 = 2131167260;
    public static final int altas5_sparta_weapon_1124_sp = 2131167334;
    public static final int altas5_sparta_weapon_1126 = 2131167309;
    public static final int altas5_sparta_weapon_1126_sp = 2131167308;
    public static final int altas5_sparta_weapon_1131 = 2131167242;
    public static final int altas5_sparta_weapon_1131_sp = 2131167299;
    public static final int altas5_sparta_weapon_1136 = 2131167219;
    public static final int altas5_sparta_weapon_1136_sp = 2131167275;
    public static final int altas5_sparta_weapon_1141 = 2131167234;
    public static final int altas5_sparta_weapon_1141_sp = 2131167212;
    public static final int altas5_sparta_weapon_1146 = 2131167239;
    public static final int altas5_sparta_weapon_1146_sp = 2131167238;
    public static final int altas5_sparta_weapon_1151 = 2131167237;
    public static final int altas5_sparta_weapon_1151_sp = 2131167236;
    public static final int altas5_sparta_weapon_1156 = 2131167235;
    public static final int altas5_sparta_weapon_1161 = 2131167209;
    public static final int altas5_sparta_weapon_1161_sp = 2131167317;
    /**
     * altas5_sparta_weapon_sp is the _sp form of the unsuffixed altas5_sparta_weapon, which has a
     * different value.
     */
    public static final int altas5_sparta_weapon_sp = 2131167273;
    /**
     * The witch cloth groups skip 1222 and use 1228 after 1217, so the step between suffixes is
     * not always 5. cloth0 also has no 1263 entry, while cloth1 to cloth9 do.
     */
    public static final int altas5_witch_cloth0 = 2131167635;
    public static final int altas5_witch_cloth0_1202 = 2131167813;
    public static final int altas5_witch_cloth0_1207 = 2131167766;
    public static final int altas5_witch_cloth0_1212 = 2131167402;
    public static final int altas5_witch_cloth0_1217 = 2131167786;
    public static final int altas5_witch_cloth0_1228 = 2131167668;
    public static final int altas5_witch_cloth0_1233 = 2131167812;
    public static final int altas5_witch_cloth0_1238 = 2131167638;
    public static final int altas5_witch_cloth0_1243 = 2131167405;
    public static final int altas5_witch_cloth0_1248 = 2131167811;
    public static final int altas5_witch_cloth0_1253 = 2131167375;
    public static final int altas5_witch_cloth0_1258 = 2131167369;
    public static final int altas5_witch_cloth1 = 2131167818;
    public static final int altas5_witch_cloth1_1202 = 2131167816;
    public static final int altas5_witch_cloth1_1207 = 2131167761;
    public static final int altas5_witch_cloth1_1212 = 2131167655;
    public static final int altas5_witch_cloth1_1217 = 2131167822;
    public static final int altas5_witch_cloth1_1228 = 2131167659;
    public static final int altas5_witch_cloth1_1233 = 2131167821;
    public static final int altas5_witch_cloth1_1238 = 2131167737;
    public static final int altas5_witch_cloth1_1243 = 2131167820;
    public static final int altas5_witch_cloth1_1248 = 2131167823;
    public static final int altas5_witch_cloth1_1253 = 2131167810;
    public static final int altas5_witch_cloth1_1258 = 2131167826;
    public static final int altas5_witch_cloth1_1263 = 2131167817;
    public static final int altas5_witch_cloth2 = 2131167534;
    public static final int altas5_witch_cloth2_1202 = 2131167445;
    public static final int altas5_witch_cloth2_1207 = 2131167508;
    public static final int altas5_witch_cloth2_1212 = 2131167531;
    public static final int altas5_witch_cloth2_1217 = 2131167545;
    public static final int altas5_witch_cloth2_1228 = 2131167692;
    public static final int altas5_witch_cloth2_1233 = 2131167718;
    public static final int altas5_witch_cloth2_1238 = 2131167715;
    public static final int altas5_witch_cloth2_1243 = 2131167606;
    public static final int altas5_witch_cloth2_1248 = 2131167679;
    public static final int altas5_witch_cloth2_1253 = 2131167477;
    public static final int altas5_witch_cloth2_1258 = 2131167717;
    public static final int altas5_witch_cloth2_1263 = 2131167446;
    public static final int altas5_witch_cloth3 = 2131167755;
    public static final int altas5_witch_cloth3_1202 = 2131167753;
    public static final int altas5_witch_cloth3_1207 = 2131167752;
    public static final int altas5_witch_cloth3_1212 = 2131167751;
    public static final int altas5_witch_cloth3_1217 = 2131167747;
    public static final int altas5_witch_cloth3_1228 = 2131167743;
    public static final int altas5_witch_cloth3_1233 = 2131167750;
    public static final int altas5_witch_cloth3_1238 = 2131167748;
    public static final int altas5_witch_cloth3_1243 = 2131167749;
    public static final int altas5_witch_cloth3_1248 = 2131167746;
    public static final int altas5_witch_cloth3_1253 = 2131167478;
    public static final int altas5_witch_cloth3_1258 = 2131167295;
    public static final int altas5_witch_cloth3_1263 = 2131167443;
    public static final int altas5_witch_cloth4 = 2131167541;
    public static final int altas5_witch_cloth4_1202 = 2131167542;
    public static final int altas5_witch_cloth4_1207 = 2131167438;
    public static final int altas5_witch_cloth4_1212 = 2131167600;
    public static final int altas5_witch_cloth4_1217 = 2131167543;
    public static final int altas5_witch_cloth4_1228 = 2131167565;
    public static final int altas5_witch_cloth4_1233 = 2131167599;
    public static final int altas5_witch_cloth4_1238 = 2131167437;
    public static final int altas5_witch_cloth4_1243 = 2131167439;
    public static final int altas5_witch_cloth4_1248 = 2131167566;
    public static final int altas5_witch_cloth4_1253 = 2131167869;
    public static final int altas5_witch_cloth4_1258 = 2131167480;
    public static final int altas5_witch_cloth4_1263 = 2131167564;
    public static final int altas5_witch_cloth5 = 2131167485;
    public static final int altas5_witch_cloth5_1202 = 2131167490;
    public static final int altas5_witch_cloth5_1207 = 2131167487;
    public static final int altas5_witch_cloth5_1212 = 2131167488;
    public static final int altas5_witch_cloth5_1217 = 2131167486;
    public static final int altas5_witch_cloth5_1228 = 2131167303;
    public static final int altas5_witch_cloth5_1233 = 2131167482;
    public static final int altas5_witch_cloth5_1238 = 2131167289;
    public static final int altas5_witch_cloth5_1243 = 2131167481;
    public static final int altas5_witch_cloth5_1248 = 2131167483;
    public static final int altas5_witch_cloth5_1253 = 2131167298;
    public static final int altas5_witch_cloth5_1258 = 2131167316;
    public static final int altas5_witch_cloth5_1263 = 2131167226;
    public static final int altas5_witch_cloth6 = 2131167856;
    public static final int altas5_witch_cloth6_1202 = 2131167832;
    /**
     * Only cloth6 and cloth7 have _sp forms, and only for 1202, 1212, 1233, 1248 and 1263.
     */
    public static final int altas5_witch_cloth6_1202_sp = 2131167596;
    public static final int altas5_witch_cloth6_1207 = 2131167796;
    public static final int altas5_witch_cloth6_1212 = 2131167852;
    public static final int altas5_witch_cloth6_1212_sp = 2131167712;
    public static final int altas5_witch_cloth6_1217 = 2131167783;
    public static final int altas5_witch_cloth6_1228 = 2131167858;
    public static final int altas5_witch_cloth6_1233 = 2131167844;
    public static final int altas5_witch_cloth6_1233_sp = 2131167682;
    public static final int altas5_witch_cloth6_1238 = 2131167860;
    public static final int altas5_witch_cloth6_1243 = 2131167857;
    public static final int altas5_witch_cloth6_1248 = 2131167859;
    public static final int altas5_witch_cloth6_1248_sp = 2131167733;
    public static final int altas5_witch_cloth6_1253 = 2131167827;
    public static final int altas5_witch_cloth6_1258 = 2131167861;
    public static final int altas5_witch_cloth6_1263 = 2131167802;
    public static final int altas5_witch_cloth6_1263_sp = 2131167467;
    public static final int altas5_witch_cloth7 = 2131167846;
    public static final int altas5_witch_cloth7_1202 = 2131167840;
    public static final int altas5_witch_cloth7_1202_sp = 2131167597;
    public static final int altas5_witch_cloth7_1207 = 2131167843;
    public static final int altas5_witch_cloth7_1212 = 2131167847;
    public static final int altas5_witch_cloth7_1212_sp = 2131167744;
    public static final int altas5_witch_cloth7_1217 = 2131167848;
    public static final int altas5_witch_cloth7_1228 = 2131167250;
    public static final int altas5_witch_cloth7_1233 = 2131167855;
    public static final int altas5_witch_cloth7_1233_sp = 2131167711;
    public static final int altas5_witch_cloth7_1238 = 2131167867;
    public static final int altas5_witch_cloth7_1243 = 2131167845;
    public static final int altas5_witch_cloth7_1248 = 2131167842;
    public static final int altas5_witch_cloth7_1248_sp = 2131167709;
    public static final int altas5_witch_cloth7_1253 = 2131167868;
    public static final int altas5_witch_cloth7_1258 = 2131167329;
    public static final int altas5_witch_cloth7_1263 = 2131167849;
    public static final int altas5_witch_cloth7_1263_sp = 2131167468;
    public static final int altas5_witch_cloth8 = 2131167348;
    public static final int altas5_witch_cloth8_1202 = 2131167349;
    public static final int altas5_witch_cloth8_1207 = 2131167350;
    public static final int altas5_witch_cloth8_1212 = 2131167347;
    public static final int altas5_witch_cloth8_1217 = 2131167346;
    public static final int altas5_witch_cloth8_1228 = 2131167345;
    public static final int altas5_witch_cloth8_1233 = 2131167603;
    public static final int altas5_witch_cloth8_1238 = 2131167604;
    public static final int altas5_witch_cloth8_1243 = 2131167268;
    public static final int altas5_witch_cloth8_1248 = 2131167351;
    public static final int altas5_witch_cloth8_1253 = 2131167221;
    public static final int altas5_witch_cloth8_1258 = 2131167215;
    public static final int altas5_witch_cloth8_1263 = 2131167505;
    public static final int altas5_witch_cloth9 = 2131167495;
    public static final int altas5_witch_cloth9_1202 = 2131167498;
    public static final int altas5_witch_cloth9_1207 = 2131167497;
    public static final int altas5_witch_cloth9_1212 = 2131167492;
    public static final int altas5_witch_cloth9_1217 = 2131167496;
    public static final int altas5_witch_cloth9_1228 = 2131167493;
    public static final int altas5_witch_cloth9_1233 = 2131167499;
    public static final int altas5_witch_cloth9_1238 = 2131167504;
    public static final int altas5_witch_cloth9_1243 = 2131167491;
    public static final int altas5_witch_cloth9_1248 = 2131167503;
    public static final int altas5_witch_cloth9_1253 = 2131167502;
    public static final int altas5_witch_cloth9_1258 = 2131167259;
    public static final int altas5_witch_cloth9_1263 = 2131167501;
    /**
     * altas5_witch_cloth_1263 has no digit after cloth, so it is a different name from every
     * altas5_witch_clothN_1263 constant, with its own value.
     */
    public static final int altas5_witch_cloth_1263 = 2131167779;
    public static final int altas5_witch_ear = 2131167801;
    public static final int altas5_witch_helmet0 = 2131167494;
    /**
     * helmet0 pairs almost every suffix with an _sp form, but 1256 has none. 1220 and 1221 both
     * appear, which breaks the step of 5.
     */
    public static final int altas5_witch_helmet0_1200 = 2131167394;
    public static final int altas5_witch_helmet0_1200_sp = 2131167417;
    public static final int altas5_witch_helmet0_1205 = 2131167459;
    public static final int altas5_witch_helmet0_1205_sp = 2131167706;
    public static final int altas5_witch_helmet0_1210 = 2131167450;
    public static final int altas5_witch_helmet0_1210_sp = 2131167462;
    public static final int altas5_witch_helmet0_1215 = 2131167500;
    public static final int altas5_witch_helmet0_1215_sp = 2131167421;
    public static final int altas5_witch_helmet0_1220 = 2131167484;
    public static final int altas5_witch_helmet0_1220_sp = 2131167595;
    public static final int altas5_witch_helmet0_1221 = 2131167431;
    public static final int altas5_witch_helmet0_1221_sp = 2131167366;
    public static final int altas5_witch_helmet0_1226 = 2131167449;
    public static final int altas5_witch_helmet0_1226_sp = 2131167361;
    public static final int altas5_witch_helmet0_1231 = 2131167489;
    public static final int altas5_witch_helmet0_1231_sp = 2131167470;
    public static final int altas5_witch_helmet0_1236 = 2131167451;
    public static final int altas5_witch_helmet0_1236_sp = 2131167372;
    public static final int altas5_witch_helmet0_1241 = 2131167460;
    public static final int altas5_witch_helmet0_1241_sp = 2131167422;
    public static final int altas5_witch_helmet0_1246 = 2131167479;
    public static final int altas5_witch_helmet0_1246_sp = 2131167454;
    public static final int altas5_witch_helmet0_1251 = 2131167435;
    public static final int altas5_witch_helmet0_1251_sp = 2131167426;
    public static final int altas5_witch_helmet0_1256 = 2131167448;
    public static final int altas5_witch_helmet0_1261 = 2131167230;
    public static final int altas5_witch_helmet0_1261_sp = 2131167466;
    public static final int altas5_witch_helmet1 = 2131167433;
    /**
     * helmet1 has no 1220 or 1221 entry and no _sp forms, so its suffix set differs from
     * helmet0's.
     */
    public static final int altas5_witch_helmet1_1200 = 2131167245;
    public static final int altas5_witch_helmet1_1205 = 2131167521;
    public static final int altas5_witch_helmet1_1210 = 2131167292;
    public static final int altas5_witch_helmet1_1215 = 2131167296;
    public static final int altas5_witch_helmet1_1226 = 2131167249;
    public static final int altas5_witch_helmet1_1231 = 2131167255;
    public static final int altas5_witch_helmet1_1236 = 2131167258;
    public static final int altas5_witch_helmet1_1241 = 2131167297;
    public static final int altas5_witch_helmet1_1246 = 2131167253;
    public static final int altas5_witch_helmet1_1251 = 2131167248;
    public static final int altas5_witch_helmet1_1256 = 2131167282;
    public static final int altas5_witch_helmet1_1261 = 2131167213;
    /**
     * helmet2 has only the 1261 entry, with no unsuffixed constant.
     */
    public static final int altas5_witch_helmet2_1261 = 2131167631;
    /**
     * helmet3 covers fewer suffixes than helmet0 and helmet1. It has 1200 to 1210 and 1226 to
     * 1236, but no 1215, 1220, 1221 or anything after 1236.
     */
    public static final int altas5_witch_helmet3 = 2131167264;
    public static final int altas5_witch_helmet3_1200 = 2131167244;
    public static final int altas5_witch_helmet3_1205 = 2131167716;
    public static final int altas5_witch_helmet3_1210 = 2131167288;
    public static final int altas5_witch_helmet3_1226 = 2131167271;
    public static final int altas5_witch_helmet3_1231 = 2131167287;
    public static final int altas5_witch_helmet3_1236 = 2131167256;
}
