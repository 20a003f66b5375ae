/*
 * Holds skeleton JSON strings for units and props, each built by SkeletonData.placeholder or taken
 * from SkeletonData.PLACEHOLDER. A field given an image gets a skeleton whose drawn body bone
 * shows that image; the rest share the one shadow-bodied string. Static initializers set every
 * field on first use of the class, which also initializes SkeletonData; the fields stay public and
 * reassignable.
 */
package com.brarotra.fantasyland.animation;

// Skeleton bone and animation definitions, each as a JSON string, in the layout of SkeletonData2.
public class SkeletonData3
{

	/** The descriptions these names stand for are not part of the sources: SkeletonData's placeholder (a soldier's, hero's or monster's with its own image). */
	private static final String EMPTY_SKELETON = SkeletonData.PLACEHOLDER;

	/**
	 * Each placeholder call builds its own string: the root, a body bone showing the named image,
	 * 37 undrawn named bones and 28 empty animations. The draw order is [1], so only the body
	 * (bone index 1) is drawn.
	 */
	public static String ANIMATION_DATA = SkeletonData.placeholder("altas25_mummy");
	public static String SKELETON_JSON = SkeletonData.placeholder("altas25_monkey");
	/**
	 * EMPTY_SKELETON sits above every field that reads it because static initializers run in
	 * textual order.
	 */
	public static String SKELETON_JSON2 = EMPTY_SKELETON;
	public static String animationData = SkeletonData.placeholder("altas25_fire_gaint");
	public static String animationJson = SkeletonData.placeholder("altas25_wolf");
	/**
	 * animationJson2 is a soldier's skeleton (altas24_) among hero and monster ones (altas25_);
	 * only the image, not the field name, tells which it is.
	 */
	public static String animationJson2 = SkeletonData.placeholder("altas24_archer");
	/**
	 * bigFlagSkeleton and flagSkeleton get the generic placeholder, not the two-bone skeleton in
	 * SkeletonData.flag, so they have no "flag" bone.
	 */
	public static String bigFlagSkeleton = EMPTY_SKELETON;
	public static String boneAnimationJson = SkeletonData.placeholder("altas25_captain");
	public static String data = SkeletonData.placeholder("altas25_fire_gui");
	public static String drumSkeleton = EMPTY_SKELETON;
	public static String flagSkeleton = EMPTY_SKELETON;
	public static String glaivethrower2Skeleton = SkeletonData.placeholder("altas24_glaivethrower2");
	public static String heroOrcSkeleton = SkeletonData.placeholder("altas25_hero_orc");
	public static String introSkeleton = EMPTY_SKELETON;
	public static String json = SkeletonData.placeholder("altas25_fish");
	/**
	 * ninjaSkeleton and skeletonJson8 differ only by image (altas24_ninja2 against altas24_ninja).
	 * The same plain-and-2 pairing runs through robot, priest, footman, orc_gun, orc_dragon,
	 * prophet, shaman, skull, wolf_rider, archangel, archer, knight, ghost, glaivethrower and
	 * troll.
	 */
	public static String ninjaSkeleton = SkeletonData.placeholder("altas24_ninja2");
	public static String pet1Skeleton = EMPTY_SKELETON;
	public static String pet2Skeleton = EMPTY_SKELETON;
	public static String pokerCamelSkeletonJson = EMPTY_SKELETON;
	public static String robotSkeleton = SkeletonData.placeholder("altas24_robot");
	public static String robotSkeletonJson = SkeletonData.placeholder("altas24_robot2");
	public static String rockSkeletonJson = EMPTY_SKELETON;
	public static String skeletonData = SkeletonData.placeholder("altas24_priest2");
	public static String skeletonData2 = SkeletonData.placeholder("altas24_footman2");
	public static String skeletonJson = SkeletonData.placeholder("altas25_hero_sparta");
	/**
	 * Numbered names sort as strings, so skeletonJson10 to skeletonJson19 sit between skeletonJson
	 * and skeletonJson2.
	 */
	public static String skeletonJson10 = SkeletonData.placeholder("altas24_orc_dragon2");
	public static String skeletonJson11 = SkeletonData.placeholder("altas24_orc_gun");
	public static String skeletonJson12 = SkeletonData.placeholder("altas24_orc_gun2");
	public static String skeletonJson13 = SkeletonData.placeholder("altas24_priest");
	public static String skeletonJson14 = SkeletonData.placeholder("altas24_prophet");
	public static String skeletonJson15 = SkeletonData.placeholder("altas24_prophet2");
	public static String skeletonJson16 = SkeletonData.placeholder("altas24_archangel");
	public static String skeletonJson17 = SkeletonData.placeholder("altas25_rockman");
	public static String skeletonJson18 = SkeletonData.placeholder("altas24_shaman");
	public static String skeletonJson19 = SkeletonData.placeholder("altas24_shaman2");
	public static String skeletonJson2 = SkeletonData.placeholder("altas25_hero_witch");
	public static String skeletonJson20 = SkeletonData.placeholder("altas24_skull");
	public static String skeletonJson21 = SkeletonData.placeholder("altas24_skull2");
	public static String skeletonJson22 = SkeletonData.placeholder("altas25_thief");
	public static String skeletonJson23 = SkeletonData.placeholder("altas25_thiefrider");
	public static String skeletonJson24 = SkeletonData.placeholder("altas24_troll");
	public static String skeletonJson25 = SkeletonData.placeholder("altas24_wolf_rider");
	public static String skeletonJson26 = SkeletonData.placeholder("altas24_wolf_rider2");
	public static String skeletonJson27 = SkeletonData.placeholder("altas25_zombshoter");
	public static String skeletonJson28 = SkeletonData.placeholder("altas24_archangel2");
	public static String skeletonJson29 = SkeletonData.placeholder("altas24_archer2");
	public static String skeletonJson3 = SkeletonData.placeholder("altas24_knight");
	public static String skeletonJson30 = SkeletonData.placeholder("altas25_fire_dragon");
	public static String skeletonJson31 = SkeletonData.placeholder("altas25_blackdorck");
	public static String skeletonJson32 = SkeletonData.placeholder("altas25_darkrider");
	public static String skeletonJson33 = SkeletonData.placeholder("altas25_deadarch");
	public static String skeletonJson34 = SkeletonData.placeholder("altas25_dololo");
	public static String skeletonJson35 = SkeletonData.placeholder("altas25_dorck");
	public static String skeletonJson36 = SkeletonData.placeholder("altas24_footman");
	public static String skeletonJson37 = SkeletonData.placeholder("altas24_ghost");
	public static String skeletonJson38 = SkeletonData.placeholder("altas24_ghost2");
	public static String skeletonJson39 = SkeletonData.placeholder("altas24_glaivethrower");
	public static String skeletonJson4 = SkeletonData.placeholder("altas24_knight2");
	public static String skeletonJson40 = SkeletonData.placeholder("altas25_gun");
	public static String skeletonJson5 = SkeletonData.placeholder("altas25_medusa");
	public static String skeletonJson6 = SkeletonData.placeholder("altas25_mummydog");
	public static String skeletonJson7 = SkeletonData.placeholder("altas25_muscleman");
	public static String skeletonJson8 = SkeletonData.placeholder("altas24_ninja");
	public static String skeletonJson9 = SkeletonData.placeholder("altas24_orc_dragon");
	public static String trollAnimData = SkeletonData.placeholder("altas24_troll2");
	/**
	 * tubAnimData has no image of its own and shares EMPTY_SKELETON's instance, as do
	 * SKELETON_JSON2 and the flag, drum, intro, pet, camel and rock fields.
	 */
	public static String tubAnimData = EMPTY_SKELETON;

}
