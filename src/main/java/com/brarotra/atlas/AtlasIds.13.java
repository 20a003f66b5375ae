package com.brarotra.atlas;

// String resource ids.
public final class AtlasIds {
	/**
	 * str_1211 to str_1250 are consecutive ids, from 2131169378 up to 2131169417. That is 40 names
	 * for 40 values, each one more than the last. Code that steps through this run by adding an
	 * offset to str_1211 depends on the run having no gaps.
	 */
	public static final int str_1211 = 2131169378;
	public static final int str_1212 = 2131169379;
	public static final int str_1213 = 2131169380;
	public static final int str_1214 = 2131169381;
	public static final int str_1215 = 2131169382;
	public static final int str_1216 = 2131169383;
	public static final int str_1217 = 2131169384;
	public static final int str_1218 = 2131169385;
	public static final int str_1219 = 2131169386;
	public static final int str_1220 = 2131169387;
	public static final int str_1221 = 2131169388;
	public static final int str_1222 = 2131169389;
	public static final int str_1223 = 2131169390;
	public static final int str_1224 = 2131169391;
	public static final int str_1225 = 2131169392;
	public static final int str_1226 = 2131169393;
	public static final int str_1227 = 2131169394;
	public static final int str_1228 = 2131169395;
	public static final int str_1229 = 2131169396;
	public static final int str_1230 = 2131169397;
	public static final int str_1231 = 2131169398;
	public static final int str_1232 = 2131169399;
	public static final int str_1233 = 2131169400;
	public static final int str_1234 = 2131169401;
	public static final int str_1235 = 2131169402;
	public static final int str_1236 = 2131169403;
	public static final int str_1237 = 2131169404;
	public static final int str_1238 = 2131169405;
	public static final int str_1239 = 2131169406;
	public static final int str_1240 = 2131169407;
	public static final int str_1241 = 2131169408;
	public static final int str_1242 = 2131169409;
	public static final int str_1243 = 2131169410;
	public static final int str_1244 = 2131169411;
	public static final int str_1245 = 2131169412;
	public static final int str_1246 = 2131169413;
	public static final int str_1247 = 2131169414;
	public static final int str_1248 = 2131169415;
	public static final int str_1249 = 2131169416;
	public static final int str_1250 = 2131169417;

	/**
	 * The run breaks here. str_1250 is 2131169417 but str_1251 is 2131169509, a jump of 92.
	 * Arithmetic that crosses from one block into the next would land on unrelated ids.
	 */
	public static final int str_1251 = 2131169509;
	public static final int str_1252 = 2131169510;
	public static final int str_1253 = 2131169511;
	public static final int str_1254 = 2131169512;
	public static final int str_1255 = 2131169513;
	public static final int str_1256 = 2131169514;
	public static final int str_1257 = 2131169515;
	public static final int str_1258 = 2131169516;
	public static final int str_1259 = 2131169517;
	public static final int str_1260 = 2131169518;
	/**
	 * Another jump inside one numbered block. str_1260 is 2131169518 and str_1261 is 2131169712.
	 * Offsets from str_1251 are only valid for str_1251 to str_1260.
	 */
	public static final int str_1261 = 2131169712;
	public static final int str_1262 = 2131169713;
	public static final int str_1263 = 2131169714;
	public static final int str_1264 = 2131169715;
	public static final int str_1265 = 2131169716;

	/**
	 * No str_1266 to str_1270 exist. Code that builds these names from a counter must skip that
	 * range.
	 */
	public static final int str_1271 = 2131169777;
	public static final int str_1272 = 2131169778;
	public static final int str_1273 = 2131169779;
	public static final int str_1274 = 2131169780;
	public static final int str_1275 = 2131169781;
	public static final int str_1276 = 2131169782;
	public static final int str_1277 = 2131169783;
	public static final int str_1278 = 2131169784;
	public static final int str_1279 = 2131169785;
	public static final int str_1280 = 2131169786;

	/**
	 * In this block the suffixes do not rise in step with the values. str_20700 is 2131169476, but
	 * str_20600 is 2131169455 and str_20800 is 2131169592. Look each one up by name and never
	 * compute it from a neighbour.
	 */
	public static final int str_20000 = 2131169449;
	public static final int str_20100 = 2131169450;
	public static final int str_20200 = 2131169451;
	public static final int str_20300 = 2131169452;
	public static final int str_20400 = 2131169453;
	public static final int str_20500 = 2131169454;
	public static final int str_20600 = 2131169455;
	public static final int str_20700 = 2131169476;
	public static final int str_20800 = 2131169592;
	public static final int str_20900 = 2131169593;
	public static final int str_21000 = 2131169478;
	public static final int str_22000 = 2131169456;
	public static final int str_22001 = 2131169457;
	public static final int str_22010 = 2131169458;
	public static final int str_22020 = 2131169459;
	public static final int str_22030 = 2131169460;
	public static final int str_22040 = 2131169461;
	public static final int str_22050 = 2131169462;
	public static final int str_22060 = 2131169463;
	public static final int str_22070 = 2131169464;
	public static final int str_22071 = 2131169465;
	public static final int str_22072 = 2131169466;
	public static final int str_22073 = 2131169467;
	/**
	 * str_22074 to str_22077 sit far from str_22073 (2131169467). For example, str_22074 is
	 * 2131169601, so the 22070 group is not one contiguous range.
	 */
	public static final int str_22074 = 2131169601;
	public static final int str_22075 = 2131169623;
	public static final int str_22076 = 2131169624;
	public static final int str_22077 = 2131169689;
	public static final int str_22080 = 2131169468;
	public static final int str_22081 = 2131169469;
	public static final int str_22082 = 2131169470;
	public static final int str_22083 = 2131169471;
	public static final int str_22084 = 2131169472;
	/**
	 * str_22085 is 2131169737, outside the 2131169468 to 2131169472 run held by str_22080 to
	 * str_22084.
	 */
	public static final int str_22085 = 2131169737;
	public static final int str_22090 = 2131169473;
	public static final int str_22091 = 2131169474;
	public static final int str_22092 = 2131169475;

	/**
	 * str_22100 to str_22172 run without gaps from 2131169519 to 2131169591, which is 73 names for
	 * 73 values.
	 */
	public static final int str_22100 = 2131169519;
	public static final int str_22101 = 2131169520;
	public static final int str_22102 = 2131169521;
	public static final int str_22103 = 2131169522;
	public static final int str_22104 = 2131169523;
	public static final int str_22105 = 2131169524;
	public static final int str_22106 = 2131169525;
	public static final int str_22107 = 2131169526;
	public static final int str_22108 = 2131169527;
	public static final int str_22109 = 2131169528;
	public static final int str_22110 = 2131169529;
	public static final int str_22111 = 2131169530;
	public static final int str_22112 = 2131169531;
	public static final int str_22113 = 2131169532;
	public static final int str_22114 = 2131169533;
	public static final int str_22115 = 2131169534;
	public static final int str_22116 = 2131169535;
	public static final int str_22117 = 2131169536;
	public static final int str_22118 = 2131169537;
	public static final int str_22119 = 2131169538;
	public static final int str_22120 = 2131169539;
	public static final int str_22121 = 2131169540;
	public static final int str_22122 = 2131169541;
	public static final int str_22123 = 2131169542;
	public static final int str_22124 = 2131169543;
	public static final int str_22125 = 2131169544;
	public static final int str_22126 = 2131169545;
	public static final int str_22127 = 2131169546;
	public static final int str_22128 = 2131169547;
	public static final int str_22129 = 2131169548;
	public static final int str_22130 = 2131169549;
	public static final int str_22131 = 2131169550;
	public static final int str_22132 = 2131169551;
	public static final int str_22133 = 2131169552;
	public static final int str_22134 = 2131169553;
	public static final int str_22135 = 2131169554;
	public static final int str_22136 = 2131169555;
	public static final int str_22137 = 2131169556;
	public static final int str_22138 = 2131169557;
	public static final int str_22139 = 2131169558;
	public static final int str_22140 = 2131169559;
	public static final int str_22141 = 2131169560;
	public static final int str_22142 = 2131169561;
	public static final int str_22143 = 2131169562;
	public static final int str_22144 = 2131169563;
	public static final int str_22145 = 2131169564;
	public static final int str_22146 = 2131169565;
	public static final int str_22147 = 2131169566;
	public static final int str_22148 = 2131169567;
	public static final int str_22149 = 2131169568;
	public static final int str_22150 = 2131169569;
	public static final int str_22151 = 2131169570;
	public static final int str_22152 = 2131169571;
	public static final int str_22153 = 2131169572;
	public static final int str_22154 = 2131169573;
	public static final int str_22155 = 2131169574;
	public static final int str_22156 = 2131169575;
	public static final int str_22157 = 2131169576;
	public static final int str_22158 = 2131169577;
	public static final int str_22159 = 2131169578;
	public static final int str_22160 = 2131169579;
	public static final int str_22161 = 2131169580;
	public static final int str_22162 = 2131169581;
	public static final int str_22163 = 2131169582;
	public static final int str_22164 = 2131169583;
	public static final int str_22165 = 2131169584;
	public static final int str_22166 = 2131169585;
	public static final int str_22167 = 2131169586;
	public static final int str_22168 = 2131169587;
	public static final int str_22169 = 2131169588;
	public static final int str_22170 = 2131169589;
	public static final int str_22171 = 2131169590;
	public static final int str_22172 = 2131169591;

	/**
	 * Continuing from str_22172, this range skips values. 2131169592 and 2131169593 belong to
	 * str_20800 and str_20900. 2131169601 belongs to str_22074, which is why str_22180 follows
	 * str_22179 with a step of 2.
	 */
	public static final int str_22173 = 2131169594;
	public static final int str_22174 = 2131169595;
	public static final int str_22175 = 2131169596;
	public static final int str_22176 = 2131169597;
	public static final int str_22177 = 2131169598;
	public static final int str_22178 = 2131169599;
	public static final int str_22179 = 2131169600;
	public static final int str_22180 = 2131169602;
	public static final int str_22181 = 2131169603;
	public static final int str_22182 = 2131169604;
	public static final int str_22183 = 2131169605;
	public static final int str_22184 = 2131169606;
	public static final int str_22185 = 2131169607;
	public static final int str_22186 = 2131169608;
	public static final int str_22187 = 2131169609;
	public static final int str_22188 = 2131169610;
	public static final int str_22189 = 2131169611;
	public static final int str_22190 = 2131169612;
	public static final int str_22191 = 2131169613;
	public static final int str_22192 = 2131169614;
	public static final int str_22193 = 2131169615;
	public static final int str_22194 = 2131169616;
	public static final int str_22195 = 2131169617;
	public static final int str_22196 = 2131169618;
	public static final int str_22197 = 2131169619;
	public static final int str_22198 = 2131169620;
	public static final int str_22199 = 2131169621;
	public static final int str_22200 = 2131169622;
	/**
	 * The step of 3 from str_22200 (2131169622) to str_22201 (2131169625) exists because str_22075
	 * and str_22076 take the two values in between.
	 */
	public static final int str_22201 = 2131169625;
	public static final int str_22202 = 2131169626;
	public static final int str_22203 = 2131169627;
	public static final int str_22204 = 2131169628;
	public static final int str_22205 = 2131169629;
	public static final int str_22206 = 2131169630;
	public static final int str_22207 = 2131169631;
	public static final int str_22208 = 2131169632;
	public static final int str_22209 = 2131169633;
	public static final int str_22210 = 2131169634;
	public static final int str_22211 = 2131169635;
	public static final int str_22212 = 2131169636;
	public static final int str_22213 = 2131169637;
	public static final int str_22214 = 2131169638;
	public static final int str_22215 = 2131169639;
	public static final int str_22216 = 2131169640;
	public static final int str_22217 = 2131169641;
	public static final int str_22218 = 2131169642;
	public static final int str_22219 = 2131169643;
	public static final int str_22220 = 2131169644;
	public static final int str_22221 = 2131169645;
	public static final int str_22222 = 2131169646;
	public static final int str_22223 = 2131169647;
	public static final int str_22224 = 2131169648;
	public static final int str_22225 = 2131169649;
	public static final int str_22226 = 2131169650;
	public static final int str_22227 = 2131169651;
	public static final int str_22228 = 2131169652;
	public static final int str_22229 = 2131169653;
	public static final int str_22230 = 2131169654;
	public static final int str_22231 = 2131169655;
	public static final int str_22232 = 2131169656;
	public static final int str_22233 = 2131169657;
	public static final int str_22234 = 2131169658;
	public static final int str_22235 = 2131169659;
	public static final int str_22236 = 2131169660;
	public static final int str_22237 = 2131169661;
	public static final int str_22238 = 2131169662;
	public static final int str_22239 = 2131169663;
	public static final int str_22240 = 2131169664;
	public static final int str_22241 = 2131169665;
	public static final int str_22242 = 2131169666;
	public static final int str_22243 = 2131169667;
	public static final int str_22244 = 2131169668;
	public static final int str_22245 = 2131169669;
	public static final int str_22246 = 2131169670;
	public static final int str_22247 = 2131169671;
	public static final int str_22248 = 2131169672;
	public static final int str_22249 = 2131169673;
	public static final int str_22250 = 2131169674;
	public static final int str_22251 = 2131169675;
	public static final int str_22252 = 2131169676;
	public static final int str_22253 = 2131169677;
	public static final int str_22254 = 2131169678;
	public static final int str_22255 = 2131169679;
	public static final int str_22256 = 2131169680;
	public static final int str_22257 = 2131169681;
	public static final int str_22258 = 2131169682;
	public static final int str_22259 = 2131169683;
	public static final int str_22260 = 2131169684;
	public static final int str_22261 = 2131169685;
	public static final int str_22262 = 2131169686;
	public static final int str_22263 = 2131169687;
	public static final int str_22264 = 2131169688;
	/**
	 * str_22264 is 2131169688 and str_22265 is 2131169697. str_22077 and str_500 to str_506 fill
	 * part of the range in between.
	 */
	public static final int str_22265 = 2131169697;
	public static final int str_22266 = 2131169698;
	public static final int str_22267 = 2131169699;
	public static final int str_22268 = 2131169717;
	public static final int str_22269 = 2131169718;
	public static final int str_22270 = 2131169719;
	public static final int str_22271 = 2131169720;
	public static final int str_22272 = 2131169721;
	public static final int str_22273 = 2131169722;
	public static final int str_22274 = 2131169723;
	public static final int str_22275 = 2131169724;
	public static final int str_22276 = 2131169725;
	public static final int str_22277 = 2131169726;
	public static final int str_22278 = 2131169727;
	public static final int str_22279 = 2131169728;
	public static final int str_22280 = 2131169729;
	public static final int str_22281 = 2131169730;
	public static final int str_22282 = 2131169731;
	public static final int str_22283 = 2131169732;
	public static final int str_22284 = 2131169733;
	public static final int str_22285 = 2131169734;
	public static final int str_22286 = 2131169735;
	public static final int str_22287 = 2131169736;
	/**
	 * 2131169737 is held by str_22085, so str_22288 resumes at 2131169738.
	 */
	public static final int str_22288 = 2131169738;
	public static final int str_22289 = 2131169739;
	public static final int str_22290 = 2131169740;
	public static final int str_22291 = 2131169741;
	public static final int str_22292 = 2131169742;
	public static final int str_22293 = 2131169743;
	public static final int str_22294 = 2131169744;
	public static final int str_22295 = 2131169745;
	public static final int str_22296 = 2131169746;
	public static final int str_22297 = 2131169747;
	public static final int str_22298 = 2131169748;
	public static final int str_22299 = 2131169749;
	public static final int str_22300 = 2131169750;
	public static final int str_22301 = 2131169751;
	public static final int str_22302 = 2131169752;
	public static final int str_22303 = 2131169753;
	public static final int str_22304 = 2131169754;
	public static final int str_22305 = 2131169755;
	public static final int str_22306 = 2131169756;
	/**
	 * The ids jump from 2131169756 to 2131169790. str_1271 to str_1280 and str_535 to str_545 hold
	 * part of that range.
	 */
	public static final int str_22307 = 2131169790;
	public static final int str_22308 = 2131169791;
	public static final int str_22309 = 2131169792;
	public static final int str_22310 = 2131169793;
	public static final int str_22311 = 2131169794;
	public static final int str_22312 = 2131169795;
	public static final int str_22313 = 2131169796;
	public static final int str_22314 = 2131169797;
	public static final int str_22315 = 2131169798;
	public static final int str_22316 = 2131169799;
	public static final int str_22317 = 2131169800;
	public static final int str_22318 = 2131169801;
	public static final int str_22319 = 2131169802;
	public static final int str_22320 = 2131169803;
	public static final int str_22321 = 2131169804;
	public static final int str_22322 = 2131169805;
	public static final int str_22323 = 2131169806;
	public static final int str_22324 = 2131169807;
	public static final int str_22325 = 2131169808;
	public static final int str_22326 = 2131169809;
	public static final int str_22327 = 2131169810;
	public static final int str_22328 = 2131169811;

	public static final int str_23000 = 2131169477;

	/**
	 * The three-digit blocks are also broken up. str_310 and str_311 follow str_309 at a distance,
	 * for example 2131169427 then 2131169487.
	 */
	public static final int str_300 = 2131169418;
	public static final int str_301 = 2131169419;
	public static final int str_302 = 2131169420;
	public static final int str_303 = 2131169421;
	public static final int str_304 = 2131169422;
	public static final int str_305 = 2131169423;
	public static final int str_306 = 2131169424;
	public static final int str_307 = 2131169425;
	public static final int str_308 = 2131169426;
	public static final int str_309 = 2131169427;
	public static final int str_310 = 2131169487;
	public static final int str_311 = 2131169488;

	public static final int str_400 = 2131169428;
	public static final int str_401 = 2131169429;
	public static final int str_402 = 2131169430;
	public static final int str_403 = 2131169431;
	public static final int str_404 = 2131169432;
	public static final int str_405 = 2131169433;
	public static final int str_406 = 2131169434;
	public static final int str_407 = 2131169435;
	public static final int str_408 = 2131169436;
	public static final int str_409 = 2131169437;
	public static final int str_410 = 2131169438;
	public static final int str_411 = 2131169439;
	public static final int str_412 = 2131169440;
	public static final int str_413 = 2131169441;
	public static final int str_414 = 2131169442;
	public static final int str_415 = 2131169443;
	public static final int str_416 = 2131169444;
	public static final int str_417 = 2131169445;
	public static final int str_418 = 2131169446;
	public static final int str_419 = 2131169447;
	public static final int str_420 = 2131169448;

	/**
	 * No str_421 to str_428 exist. Like str_429 to str_433, each surviving name keeps its own
	 * value, and nothing here connects the suffix to the id.
	 */
	public static final int str_429 = 2131169479;
	public static final int str_430 = 2131169480;
	public static final int str_431 = 2131169481;
	public static final int str_432 = 2131169482;
	public static final int str_433 = 2131169483;

	public static final int str_443 = 2131169700;
	public static final int str_444 = 2131169701;

	/**
	 * The suffixes here go up in threes, while the values go up by one, from 2131169484 to
	 * 2131169486.
	 */
	public static final int str_490 = 2131169484;
	public static final int str_493 = 2131169485;
	public static final int str_496 = 2131169486;

	public static final int str_500 = 2131169690;
	public static final int str_501 = 2131169691;
	public static final int str_502 = 2131169692;
	public static final int str_503 = 2131169693;
	public static final int str_504 = 2131169694;
	public static final int str_505 = 2131169695;
	public static final int str_506 = 2131169696;

	public static final int str_535 = 2131169787;
	public static final int str_540 = 2131169788;
	public static final int str_545 = 2131169789;

	public static final int str_alchemy_lab = 2131169835;

	/**
	 * From here on, fields are declared as "final static", which means the same as "static final".
	 * Values are not in declaration order: for example, str_magic is 2131169825 but str_shooting,
	 * declared after it, is 2131169824.
	 */
	public final static int str_castle = 2131169812;
	public final static int str_altar = 2131169814;
	public final static int str_alli_castle = 2131169815;
	public final static int str_alli_warehouse = 2131169816;
	public final static int str_barrack = 2131169817;
	public final static int str_range = 2131169818;
	public final static int str_library = 2131169819;
	public final static int str_magic_temple = 2131169821;
	public final static int str_mech_lab = 2131169822;
	public final static int str_magic = 2131169825;
	public final static int str_shooting = 2131169824;

	public final static int str_pet_house = 2131169827;
	public final static int str_house = 2131169829;
	/**
	 * str_gold_mine is declared after str_crystal_mine but has the lower value, 2131169830. Do not
	 * rely on declaration order when sorting or indexing.
	 */
	public final static int str_crystal_mine = 2131169831;
	public final static int str_gold_mine = 2131169830;

	public final static int str_cage = 2131169832;
	public final static int str_portal = 2131169834;

	public final static int str_alli_door = 2131169836;

	public final static int str_church = 2131169838;

	public final static int str_gold_larger = 2131169837;

	public final static int str_alli_tree = 2131169842;
	public final static int str_alli_angel = 2131169841;
	public final static int str_alli_magicdoor = 2131169840;
	public final static int str_alli_cage = 2131169828;
	public final static int str_magic_tower = 2131169957;

	public final static int str_black_hall = 2131169955;
	public final static int str_bone = 2131169956;

	/**
	 * No id for a number-free brick name sits between str_brick2 and str_brick3. str_brick2 is
	 * 2131169848 and str_brick3 is 2131169850, so the brick ids are not one run either.
	 */
	public final static int str_brick2 = 2131169848;

	public final static int str_brick3 = 2131169850;
	public final static int str_brick1 = 2131169851;
	public final static int str_brick4 = 2131169852;
	public final static int str_brick5 = 2131169853;
	public final static int str_brick6 = 2131169854;
	public final static int str_brick7 = 2131169855;
	public final static int str_brick8 = 2131169856;
	public final static int str_brick9 = 2131169857;
	/**
	 * str_brick10 to str_brick13 (2131169923 to 2131169926) and str_brick14 (2131169958) are apart
	 * from str_brick1 to str_brick9. Loops over brick numbers must use the names, not an offset.
	 */
	public final static int str_brick10 = 2131169923;
	public final static int str_brick11 = 2131169924;
	public final static int str_brick12 = 2131169925;
	public final static int str_brick13 = 2131169926;
	public final static int str_brick14 = 2131169958;

	public final static int str_PropAlliCoin = 2131169920;
	public final static int str_reputation = 2131169921;
	public final static int str_crystal = 2131169917;
	public final static int str_gold = 2131169916;
	public final static int str_mojo = 2131169918;
	public final static int str_coupon = 2131169922;

	public final static int str_magic_forest = 2131169927;

	/**
	 * str_miracle0 to str_miracle4 are contiguous, from 2131169937 to 2131169941. An index from 0
	 * to 4 added to str_miracle0 lands on these five ids and nothing else.
	 */
	public final static int str_miracle0 = 2131169937;
	public final static int str_miracle1 = 2131169938;
	public final static int str_miracle2 = 2131169939;
	public final static int str_miracle3 = 2131169940;
	public final static int str_miracle4 = 2131169941;

	/**
	 * The unit ids lie between 2131170366 and 2131170431 but are declared out of order and with
	 * gaps. str_archer (2131170368) is declared after str_priest2 (2131170408). Use each field
	 * directly.
	 */
	public final static int str_footman = 2131170366;
	public final static int str_hero_orc = 2131170367;
	public final static int str_robot = 2131170372;
	public final static int str_knight = 2131170369;
	public final static int str_prophet = 2131170371;
	public final static int str_priest = 2131170373;
	public final static int str_hero_sparta = 2131170377;
	public final static int str_hero_witch = 2131170378;
	public final static int str_ninja = 2131170380;
	public final static int str_glaivethrower = 2131170381;
	public final static int str_rock = 2131170383;
	public final static int str_priest2 = 2131170408;
	public final static int str_archer = 2131170368;
	public final static int str_bomb = 2131170391;
	public final static int str_shaman = 2131170374;
	public final static int str_dorck = 2131170390;
	public final static int str_fish = 2131170388;
	public final static int str_monkey = 2131170389;
	public final static int str_gun = 2131170387;
	public final static int str_darkrider = 2131170393;
	public final static int str_rockman = 2131170392;
	public final static int str_blackdorck = 2131170394;
	public final static int str_medusa = 2131170395;
	public final static int str_muscleman = 2131170396;
	public final static int str_deadarch = 2131170398;
	public final static int str_mummy = 2131170397;
	public final static int str_mummydog = 2131170399;
	public final static int str_ninja2 = 2131170405;
	public final static int str_glaivethrower2 = 2131170407;
	public final static int str_archangel = 2131170376;
	public final static int str_archangel2 = 2131170411;
	public final static int str_prophet2 = 2131170409;
	public final static int str_shaman2 = 2131170410;

	public final static int str_civilian = 2131170413;
	public final static int str_civilian2 = 2131170414;
	public final static int str_captain = 2131170412;
	public final static int str_footman2 = 2131170400;
	public final static int str_knight2 = 2131170402;
	public final static int str_robot2 = 2131170403;
	public final static int str_archer2 = 2131170404;
	public final static int str_frozentrap = 2131170415;
	public final static int str_poisiontrap = 2131170416;
	public final static int str_firetrap = 2131170418;
	public final static int str_orc_gun = 2131170421;
	public final static int str_orc_dragon = 2131170422;
	public final static int str_orc_gun2 = 2131170423;
	public final static int str_orc_dragon2 = 2131170424;
	public final static int str_dololo = 2131170420;
	public final static int str_oiltank = 2131170419;
	public final static int str_skull = 2131170425;
	public final static int str_ghost = 2131170427;
	public final static int str_ghost2 = 2131170428;
	public final static int str_fire_gui = 2131170429;
	public final static int str_fire_gaint = 2131170430;
	public final static int str_fire_dragon = 2131170431;

	/**
	 * str_40001 to str_40004 are contiguous, from 2131169959 to 2131169962.
	 */
	public static final int str_40001 = 2131169959;
	public static final int str_40002 = 2131169960;
	public static final int str_40003 = 2131169961;
	public static final int str_40004 = 2131169962;
}
