package com.brarotra.atlas;

// String resource ids for unit, building, task and tech names.
public final class AtlasIds {
    /**
     * Every field here is a static final int set from a constant, so Java copies the value into
     * each class that reads it when that class is compiled. If a value changes, every class that
     * uses it must be recompiled, or it will keep the old number.
     */
    public static final int str_skull2 = 2131170426;
    public static final int str_smithy = 2131169823;
    public static final int str_stable = 2131169820;
    public static final int str_stone = 2131169919;
    public static final int str_stone_mine = 2131169843;
    public static final int str_store = 2131169813;
    /**
     * The numeric suffix of a task name is not a dense index. Here str_task1, str_task3 and
     * str_task6 exist but str_task2, str_task4 and str_task5 do not. Code that builds a name from
     * a counter and looks it up must expect some numbers to have no field.
     */
    public static final int str_task1 = 2131169982;
    /**
     * str_task98 is 2131170040 and str_task101 is 2131170041, so the values stay consecutive even
     * though suffixes 99 and 100 are absent.
     */
    public static final int str_task101 = 2131170041;
    public static final int str_task102 = 2131170042;
    public static final int str_task103 = 2131170043;
    public static final int str_task104 = 2131170044;
    public static final int str_task105 = 2131170045;
    public static final int str_task106 = 2131170046;
    public static final int str_task107 = 2131170047;
    public static final int str_task108 = 2131170048;
    /**
     * The suffix jumps from 108 to 112 here while the value only moves from 2131170048 to
     * 2131170049. This is another point where the suffix gap is not mirrored in the values.
     */
    public static final int str_task112 = 2131170049;
    public static final int str_task113 = 2131170050;
    public static final int str_task116 = 2131170051;
    public static final int str_task117 = 2131170052;
    public static final int str_task118 = 2131170053;
    public static final int str_task119 = 2131170054;
    public static final int str_task120 = 2131170055;
    public static final int str_task121 = 2131170056;
    public static final int str_task122 = 2131170057;
    public static final int str_task123 = 2131170058;
    public static final int str_task125 = 2131170059;
    public static final int str_task126 = 2131170060;
    public static final int str_task127 = 2131170061;
    public static final int str_task128 = 2131170062;
    public static final int str_task129 = 2131170063;
    public static final int str_task130 = 2131170064;
    public static final int str_task131 = 2131170065;
    public static final int str_task132 = 2131170066;
    public static final int str_task133 = 2131170067;
    public static final int str_task134 = 2131170068;
    public static final int str_task135 = 2131170069;
    public static final int str_task136 = 2131170070;
    public static final int str_task137 = 2131170071;
    public static final int str_task139 = 2131170072;
    public static final int str_task141 = 2131170073;
    public static final int str_task142 = 2131170074;
    public static final int str_task144 = 2131170075;
    public static final int str_task145 = 2131170076;
    public static final int str_task146 = 2131170077;
    public static final int str_task147 = 2131170078;
    public static final int str_task148 = 2131170079;
    public static final int str_task149 = 2131170080;
    public static final int str_task150 = 2131170081;
    public static final int str_task152 = 2131170082;
    public static final int str_task153 = 2131170083;
    public static final int str_task154 = 2131170084;
    public static final int str_task155 = 2131170085;
    public static final int str_task157 = 2131170086;
    public static final int str_task158 = 2131170087;
    public static final int str_task159 = 2131170088;
    public static final int str_task160 = 2131170089;
    public static final int str_task161 = 2131170090;
    public static final int str_task162 = 2131170091;
    public static final int str_task163 = 2131170092;
    public static final int str_task165 = 2131170093;
    public static final int str_task166 = 2131170094;
    public static final int str_task167 = 2131170095;
    public static final int str_task168 = 2131170096;
    public static final int str_task169 = 2131170097;
    public static final int str_task170 = 2131170098;
    public static final int str_task171 = 2131170099;
    /**
     * The suffix jumps from 171 to 187 while the value steps by one, from 2131170099 to
     * 2131170100.
     */
    public static final int str_task187 = 2131170100;
    public static final int str_task188 = 2131170101;
    public static final int str_task189 = 2131170102;
    public static final int str_task190 = 2131170103;
    public static final int str_task191 = 2131170104;
    public static final int str_task192 = 2131170105;
    public static final int str_task193 = 2131170106;
    public static final int str_task194 = 2131170107;
    public static final int str_task195 = 2131170108;
    public static final int str_task196 = 2131170109;
    public static final int str_task197 = 2131170110;
    public static final int str_task198 = 2131170111;
    public static final int str_task199 = 2131170112;
    public static final int str_task200 = 2131170113;
    public static final int str_task201 = 2131170114;
    public static final int str_task202 = 2131170115;
    public static final int str_task203 = 2131170116;
    public static final int str_task204 = 2131170117;
    public static final int str_task205 = 2131170118;
    public static final int str_task206 = 2131170119;
    public static final int str_task207 = 2131170120;
    public static final int str_task208 = 2131170121;
    public static final int str_task209 = 2131170122;
    public static final int str_task210 = 2131170123;
    public static final int str_task211 = 2131170124;
    public static final int str_task212 = 2131170125;
    public static final int str_task213 = 2131170126;
    public static final int str_task214 = 2131170127;
    public static final int str_task215 = 2131170128;
    public static final int str_task216 = 2131170129;
    public static final int str_task217 = 2131170130;
    public static final int str_task218 = 2131170131;
    public static final int str_task219 = 2131170132;
    public static final int str_task220 = 2131170133;
    public static final int str_task221 = 2131170134;
    public static final int str_task222 = 2131170135;
    public static final int str_task223 = 2131170136;
    public static final int str_task224 = 2131170137;
    public static final int str_task225 = 2131170138;
    public static final int str_task226 = 2131170139;
    public static final int str_task227 = 2131170140;
    public static final int str_task228 = 2131170141;
    public static final int str_task229 = 2131170142;
    public static final int str_task230 = 2131170143;
    public static final int str_task231 = 2131170144;
    public static final int str_task232 = 2131170145;
    public static final int str_task233 = 2131170146;
    public static final int str_task234 = 2131170147;
    public static final int str_task235 = 2131170148;
    public static final int str_task236 = 2131170149;
    public static final int str_task237 = 2131170150;
    public static final int str_task238 = 2131170151;
    public static final int str_task239 = 2131170152;
    public static final int str_task240 = 2131170153;
    public static final int str_task241 = 2131170154;
    public static final int str_task242 = 2131170155;
    public static final int str_task243 = 2131170156;
    public static final int str_task244 = 2131170157;
    public static final int str_task245 = 2131170158;
    public static final int str_task246 = 2131170159;
    public static final int str_task247 = 2131170160;
    public static final int str_task248 = 2131170161;
    public static final int str_task249 = 2131170162;
    public static final int str_task250 = 2131170163;
    public static final int str_task251 = 2131170164;
    public static final int str_task252 = 2131170165;
    public static final int str_task253 = 2131170166;
    public static final int str_task254 = 2131170167;
    public static final int str_task255 = 2131170168;
    public static final int str_task256 = 2131170169;
    public static final int str_task257 = 2131170170;
    public static final int str_task258 = 2131170171;
    public static final int str_task259 = 2131170172;
    public static final int str_task260 = 2131170173;
    public static final int str_task261 = 2131170174;
    public static final int str_task262 = 2131170175;
    public static final int str_task263 = 2131170176;
    public static final int str_task264 = 2131170177;
    public static final int str_task265 = 2131170178;
    public static final int str_task266 = 2131170179;
    public static final int str_task267 = 2131170180;
    public static final int str_task268 = 2131170181;
    public static final int str_task269 = 2131170182;
    public static final int str_task270 = 2131170183;
    public static final int str_task271 = 2131170184;
    public static final int str_task272 = 2131170185;
    public static final int str_task273 = 2131170186;
    public static final int str_task274 = 2131170187;
    public static final int str_task275 = 2131170188;
    public static final int str_task276 = 2131170189;
    public static final int str_task277 = 2131170190;
    public static final int str_task278 = 2131170191;
    public static final int str_task279 = 2131170192;
    public static final int str_task280 = 2131170193;
    public static final int str_task281 = 2131170194;
    public static final int str_task282 = 2131170195;
    public static final int str_task283 = 2131170196;
    public static final int str_task284 = 2131170197;
    public static final int str_task285 = 2131170198;
    public static final int str_task286 = 2131170199;
    public static final int str_task287 = 2131170200;
    public static final int str_task288 = 2131170201;
    public static final int str_task289 = 2131170202;
    public static final int str_task290 = 2131170203;
    public static final int str_task291 = 2131170204;
    public static final int str_task292 = 2131170205;
    public static final int str_task293 = 2131170206;
    public static final int str_task294 = 2131170207;
    public static final int str_task295 = 2131170208;
    public static final int str_task296 = 2131170209;
    public static final int str_task297 = 2131170210;
    public static final int str_task298 = 2131170211;
    public static final int str_task299 = 2131170212;
    public static final int str_task3 = 2131169983;
    public static final int str_task300 = 2131170213;
    public static final int str_task301 = 2131170214;
    public static final int str_task302 = 2131170215;
    public static final int str_task303 = 2131170216;
    public static final int str_task304 = 2131170217;
    public static final int str_task305 = 2131170218;
    public static final int str_task306 = 2131170219;
    public static final int str_task307 = 2131170220;
    public static final int str_task308 = 2131170221;
    public static final int str_task309 = 2131170222;
    public static final int str_task310 = 2131170223;
    public static final int str_task311 = 2131170224;
    public static final int str_task312 = 2131170225;
    public static final int str_task313 = 2131170226;
    public static final int str_task314 = 2131170227;
    public static final int str_task315 = 2131170228;
    public static final int str_task316 = 2131170229;
    public static final int str_task317 = 2131170230;
    public static final int str_task318 = 2131170231;
    public static final int str_task319 = 2131170232;
    public static final int str_task32 = 2131169985;
    public static final int str_task320 = 2131170233;
    public static final int str_task321 = 2131170234;
    public static final int str_task322 = 2131170235;
    public static final int str_task323 = 2131170236;
    public static final int str_task324 = 2131170237;
    public static final int str_task325 = 2131170238;
    public static final int str_task326 = 2131170239;
    public static final int str_task327 = 2131170240;
    public static final int str_task328 = 2131170241;
    public static final int str_task329 = 2131170242;
    public static final int str_task33 = 2131169986;
    public static final int str_task330 = 2131170243;
    public static final int str_task331 = 2131170244;
    public static final int str_task332 = 2131170245;
    public static final int str_task333 = 2131170246;
    public static final int str_task334 = 2131170247;
    public static final int str_task335 = 2131170248;
    public static final int str_task336 = 2131170249;
    public static final int str_task337 = 2131170250;
    public static final int str_task338 = 2131170251;
    public static final int str_task339 = 2131170252;
    public static final int str_task340 = 2131170253;
    public static final int str_task341 = 2131170254;
    public static final int str_task342 = 2131170255;
    public static final int str_task343 = 2131170256;
    public static final int str_task344 = 2131170257;
    public static final int str_task345 = 2131170258;
    public static final int str_task346 = 2131170259;
    public static final int str_task347 = 2131170260;
    public static final int str_task348 = 2131170261;
    public static final int str_task349 = 2131170262;
    public static final int str_task350 = 2131170263;
    public static final int str_task351 = 2131170264;
    public static final int str_task352 = 2131170265;
    public static final int str_task353 = 2131170266;
    public static final int str_task354 = 2131170267;
    /**
     * str_task355 does not follow its neighbours. str_task354 is 2131170267 and str_task356 is
     * 2131170268, but this field is 2131170335. Arithmetic on neighbouring task ids would give a
     * wrong result at this point.
     */
    public static final int str_task355 = 2131170335;
    public static final int str_task356 = 2131170268;
    public static final int str_task357 = 2131170269;
    public static final int str_task358 = 2131170270;
    public static final int str_task359 = 2131170271;
    public static final int str_task36 = 2131169987;
    public static final int str_task360 = 2131170272;
    public static final int str_task361 = 2131170273;
    public static final int str_task362 = 2131170274;
    public static final int str_task363 = 2131170275;
    public static final int str_task364 = 2131170276;
    public static final int str_task365 = 2131170277;
    public static final int str_task366 = 2131170278;
    public static final int str_task367 = 2131170279;
    public static final int str_task368 = 2131170280;
    public static final int str_task369 = 2131170281;
    public static final int str_task37 = 2131169988;
    public static final int str_task370 = 2131170282;
    public static final int str_task371 = 2131170283;
    public static final int str_task372 = 2131170284;
    public static final int str_task373 = 2131170285;
    public static final int str_task374 = 2131170286;
    public static final int str_task375 = 2131170287;
    public static final int str_task376 = 2131170288;
    public static final int str_task377 = 2131170289;
    public static final int str_task378 = 2131170290;
    public static final int str_task379 = 2131170291;
    public static final int str_task380 = 2131170292;
    public static final int str_task381 = 2131170293;
    public static final int str_task382 = 2131170294;
    public static final int str_task383 = 2131170295;
    public static final int str_task384 = 2131170296;
    public static final int str_task385 = 2131170297;
    public static final int str_task386 = 2131170298;
    public static final int str_task387 = 2131170299;
    public static final int str_task388 = 2131170300;
    public static final int str_task389 = 2131170301;
    public static final int str_task39 = 2131169989;
    public static final int str_task390 = 2131170302;
    public static final int str_task391 = 2131170303;
    public static final int str_task392 = 2131170304;
    public static final int str_task393 = 2131170305;
    public static final int str_task394 = 2131170306;
    public static final int str_task395 = 2131170307;
    public static final int str_task396 = 2131170308;
    public static final int str_task397 = 2131170309;
    public static final int str_task398 = 2131170310;
    public static final int str_task399 = 2131170311;
    public static final int str_task400 = 2131170312;
    public static final int str_task401 = 2131170313;
    public static final int str_task402 = 2131170314;
    public static final int str_task403 = 2131170315;
    public static final int str_task404 = 2131170316;
    public static final int str_task405 = 2131170317;
    /**
     * str_task406 is 2131170336, not the next value after str_task405 (2131170317). Its value sits
     * between task_daily16 and task_daily17.
     */
    public static final int str_task406 = 2131170336;
    public static final int str_task42 = 2131169990;
    public static final int str_task45 = 2131169991;
    public static final int str_task48 = 2131169992;
    public static final int str_task49 = 2131169993;
    public static final int str_task50 = 2131169994;
    public static final int str_task51 = 2131169995;
    public static final int str_task52 = 2131169996;
    public static final int str_task53 = 2131169997;
    public static final int str_task54 = 2131169998;
    public static final int str_task55 = 2131169999;
    public static final int str_task56 = 2131170000;
    public static final int str_task57 = 2131170001;
    public static final int str_task58 = 2131170002;
    public static final int str_task59 = 2131170003;
    public static final int str_task6 = 2131169984;
    public static final int str_task60 = 2131170004;
    public static final int str_task61 = 2131170005;
    public static final int str_task62 = 2131170006;
    public static final int str_task63 = 2131170007;
    public static final int str_task64 = 2131170008;
    public static final int str_task65 = 2131170009;
    public static final int str_task66 = 2131170010;
    public static final int str_task67 = 2131170011;
    public static final int str_task68 = 2131170012;
    public static final int str_task70 = 2131170013;
    public static final int str_task71 = 2131170014;
    public static final int str_task72 = 2131170015;
    public static final int str_task73 = 2131170016;
    public static final int str_task74 = 2131170017;
    public static final int str_task75 = 2131170018;
    public static final int str_task76 = 2131170019;
    public static final int str_task77 = 2131170020;
    public static final int str_task78 = 2131170021;
    public static final int str_task80 = 2131170022;
    public static final int str_task81 = 2131170023;
    public static final int str_task82 = 2131170024;
    public static final int str_task83 = 2131170025;
    public static final int str_task84 = 2131170026;
    public static final int str_task85 = 2131170027;
    public static final int str_task86 = 2131170028;
    public static final int str_task87 = 2131170029;
    public static final int str_task88 = 2131170030;
    public static final int str_task89 = 2131170031;
    public static final int str_task90 = 2131170032;
    public static final int str_task91 = 2131170033;
    public static final int str_task92 = 2131170034;
    public static final int str_task93 = 2131170035;
    public static final int str_task94 = 2131170036;
    public static final int str_task95 = 2131170037;
    public static final int str_task96 = 2131170038;
    public static final int str_task97 = 2131170039;
    public static final int str_task98 = 2131170040;
    /**
     * The tech fields follow string order of their names, so related entries are spread apart. For
     * example, the adv_ group of values runs from 2131169930 to 2131169936, but in this list it is
     * ordered by the word after adv_.
     */
    public static final int str_tech_adv_accurate = 2131169932;
    public static final int str_tech_adv_agile = 2131169935;
    public static final int str_tech_adv_attack = 2131169931;
    public static final int str_tech_adv_defence = 2131169936;
    public static final int str_tech_adv_power = 2131169930;
    public static final int str_tech_adv_speed = 2131169934;
    public static final int str_tech_adv_strength = 2131169933;
    public static final int str_tech_attackspeed = 2131169867;
    public static final int str_tech_block = 2131169903;
    public static final int str_tech_critical = 2131169864;
    public static final int str_tech_crystal = 2131169859;
    public static final int str_tech_faint = 2131169865;
    public static final int str_tech_gold = 2131169858;
    /**
     * The block, hp, miss, move, resist and resistspell entries come in none/light/heavy variants.
     * Within each kind the values rise in that order, for example nonehp 2131169893, lighthp
     * 2131169894 and heavyhp 2131169895. They are not grouped together in this list.
     */
    public static final int str_tech_heavyblock = 2131169945;
    public static final int str_tech_heavyhp = 2131169895;
    public static final int str_tech_heavymiss = 2131169898;
    public static final int str_tech_heavymove = 2131169906;
    public static final int str_tech_heavyresist = 2131169901;
    public static final int str_tech_heavyresistspell = 2131169909;
    public static final int str_tech_heroArmor = 2131169912;
    public static final int str_tech_heroAttackSpeed = 2131169915;
    public static final int str_tech_heroAttackToHp = 2131169914;
    public static final int str_tech_heroAutohp = 2131169913;
    public static final int str_tech_heroattack = 2131169910;
    public static final int str_tech_herocd = 2131169911;
    public static final int str_tech_herocritical = 2131169879;
    public static final int str_tech_herofirm = 2131169882;
    public static final int str_tech_herohp = 2131169873;
    public static final int str_tech_heromiss = 2131169876;
    public static final int str_tech_heromove = 2131169878;
    public static final int str_tech_heroreal = 2131169883;
    public static final int str_tech_heroresistspell = 2131169874;
    public static final int str_tech_heroshoots = 2131169877;
    public static final int str_tech_herospell = 2131169880;
    public static final int str_tech_herotenacity = 2131169881;
    public static final int str_tech_heroviolence = 2131169902;
    public static final int str_tech_hp = 2131169862;
    public static final int str_tech_lab = 2131169826;
    public static final int str_tech_lightblock = 2131169944;
    public static final int str_tech_lighthp = 2131169894;
    public static final int str_tech_lightmiss = 2131169897;
    public static final int str_tech_lightmove = 2131169905;
    public static final int str_tech_lightresist = 2131169900;
    public static final int str_tech_lightresistspell = 2131169908;
    /**
     * The attack, critical, faint, real, shoot, attackspeed and violence entries come in
     * normal/sting/magic variants. Within each kind the values rise in that order, for example
     * normalattack 2131169868, stingattack 2131169869 and magicattack 2131169870.
     */
    public static final int str_tech_magicattack = 2131169870;
    public static final int str_tech_magicattackspeed = 2131169954;
    public static final int str_tech_magiccritical = 2131169889;
    public static final int str_tech_magicfaint = 2131169892;
    public static final int str_tech_magicreal = 2131169948;
    public static final int str_tech_magicshoot = 2131169886;
    public static final int str_tech_magicviolence = 2131169951;
    public static final int str_tech_miss = 2131169861;
    public static final int str_tech_move = 2131169863;
    public static final int str_tech_noneblock = 2131169943;
    public static final int str_tech_nonehp = 2131169893;
    public static final int str_tech_nonemiss = 2131169896;
    public static final int str_tech_nonemove = 2131169904;
    public static final int str_tech_noneresist = 2131169899;
    public static final int str_tech_noneresistspell = 2131169907;
    public static final int str_tech_normalattack = 2131169868;
    public static final int str_tech_normalattackspeed = 2131169952;
    public static final int str_tech_normalcritical = 2131169887;
    public static final int str_tech_normalfaint = 2131169890;
    public static final int str_tech_normalreal = 2131169946;
    public static final int str_tech_normalshoot = 2131169884;
    public static final int str_tech_normalviolence = 2131169949;
    public static final int str_tech_real = 2131169928;
    public static final int str_tech_recruit = 2131169860;
    public static final int str_tech_resist = 2131169866;
    public static final int str_tech_resistspell = 2131169875;
    public static final int str_tech_shoot = 2131169872;
    public static final int str_tech_stingattack = 2131169869;
    public static final int str_tech_stingattackspeed = 2131169953;
    public static final int str_tech_stingcritical = 2131169888;
    public static final int str_tech_stingfaint = 2131169891;
    public static final int str_tech_stingreal = 2131169947;
    public static final int str_tech_stingshoot = 2131169885;
    public static final int str_tech_stingviolence = 2131169950;
    public static final int str_tech_violence = 2131169929;
    public static final int str_tech_walldamage = 2131169942;
    public static final int str_tech_wallhp = 2131169871;
    public static final int str_thief = 2131170384;
    public static final int str_thiefrider = 2131170385;
    public static final int str_tree = 2131169845;
    /**
     * The tree suffixes are not in value order. str_tree4 is 2131169844, below str_tree at
     * 2131169845, and str_tree3 is 2131169849, skipping 2131169848. A lookup that counts up from
     * str_tree would not reach them in suffix order.
     */
    public static final int str_tree1 = 2131169846;
    public static final int str_tree2 = 2131169847;
    public static final int str_tree3 = 2131169849;
    public static final int str_tree4 = 2131169844;
    public static final int str_troll = 2131170370;
    public static final int str_troll2 = 2131170401;
    public static final int str_tub = 2131170382;
    public static final int str_war_temple = 2131169839;
    public static final int str_warehouse = 2131169833;
    public static final int str_weaktrap = 2131170417;
    public static final int str_wolf = 2131170386;
    public static final int str_wolf_rider = 2131170375;
    public static final int str_wolf_rider2 = 2131170406;
    public static final int str_zombshoter = 2131170379;
    /**
     * The task_daily suffixes run from 0 to 26 with no gaps. This list shows them in string order,
     * so task_daily10 through task_daily19 come before task_daily2.
     */
    public static final int task_daily0 = 2131170318;
    public static final int task_daily1 = 2131170319;
    public static final int task_daily10 = 2131170328;
    public static final int task_daily11 = 2131170329;
    public static final int task_daily12 = 2131170330;
    public static final int task_daily13 = 2131170331;
    public static final int task_daily14 = 2131170332;
    public static final int task_daily15 = 2131170333;
    public static final int task_daily16 = 2131170334;
    /**
     * The run breaks after task_daily16. task_daily17 is 2131170337, not 2131170335, because
     * 2131170335 and 2131170336 are held by str_task355 and str_task406. From here to task_daily26
     * (2131170346) the values are consecutive again, so base-plus-index arithmetic from
     * task_daily0 fails for suffixes 17 and up.
     */
    public static final int task_daily17 = 2131170337;
    public static final int task_daily18 = 2131170338;
    public static final int task_daily19 = 2131170339;
    public static final int task_daily2 = 2131170320;
    public static final int task_daily20 = 2131170340;
    public static final int task_daily21 = 2131170341;
    public static final int task_daily22 = 2131170342;
    public static final int task_daily23 = 2131170343;
    public static final int task_daily24 = 2131170344;
    public static final int task_daily25 = 2131170345;
    public static final int task_daily26 = 2131170346;
    public static final int task_daily3 = 2131170321;
    public static final int task_daily4 = 2131170322;
    public static final int task_daily5 = 2131170323;
    public static final int task_daily6 = 2131170324;
    public static final int task_daily7 = 2131170325;
    public static final int task_daily8 = 2131170326;
    public static final int task_daily9 = 2131170327;
    /**
     * throughAttack and the warrior_magic fields do not use the str_ prefix, but they are plain
     * int ids in the same way as the rest of this class.
     */
    public static final int throughAttack = 2131170354;
    /**
     * The warrior_magic values are consecutive from 2131169976 to 2131169980, but not in the order
     * listed. resist is 2131169979 and movespeed is 2131169980, the reverse of their string order.
     */
    public static final int warrior_magic_attack = 2131169976;
    public static final int warrior_magic_block = 2131169977;
    public static final int warrior_magic_hp = 2131169978;
    public static final int warrior_magic_movespeed = 2131169980;
    public static final int warrior_magic_resist = 2131169979;
}
