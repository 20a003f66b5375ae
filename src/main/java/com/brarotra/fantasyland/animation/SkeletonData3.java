package com.brarotra.fantasyland.animation;

// Skeleton bone and animation definitions, each as a JSON string, in the layout of SkeletonData2.
public class SkeletonData3
{

	/** The descriptions these names stand for are not part of the sources: SkeletonData's placeholder. */
	private static final String EMPTY_SKELETON = SkeletonData.PLACEHOLDER;

	public static String ANIMATION_DATA = EMPTY_SKELETON;
	public static String SKELETON_JSON = EMPTY_SKELETON;
	public static String SKELETON_JSON2 = EMPTY_SKELETON;
	public static String animationData = EMPTY_SKELETON;
	public static String animationJson = EMPTY_SKELETON;
	public static String animationJson2 = EMPTY_SKELETON;
	public static String bigFlagSkeleton = EMPTY_SKELETON;
	public static String boneAnimationJson = EMPTY_SKELETON;
	public static String data = EMPTY_SKELETON;
	public static String drumSkeleton = EMPTY_SKELETON;
	public static String flagSkeleton = EMPTY_SKELETON;
	public static String glaivethrower2Skeleton = EMPTY_SKELETON;
	public static String heroOrcSkeleton = EMPTY_SKELETON;
	public static String introSkeleton = EMPTY_SKELETON;
	public static String json = EMPTY_SKELETON;
	public static String ninjaSkeleton = EMPTY_SKELETON;
	public static String pet1Skeleton = EMPTY_SKELETON;
	public static String pet2Skeleton = EMPTY_SKELETON;
	public static String pokerCamelSkeletonJson = EMPTY_SKELETON;
	public static String robotSkeleton = EMPTY_SKELETON;
	public static String robotSkeletonJson = EMPTY_SKELETON;
	public static String rockSkeletonJson = EMPTY_SKELETON;
	public static String skeletonData = EMPTY_SKELETON;
	public static String skeletonData2 = EMPTY_SKELETON;
	public static String skeletonJson = EMPTY_SKELETON;
	public static String skeletonJson10 = EMPTY_SKELETON;
	public static String skeletonJson11 = EMPTY_SKELETON;
	public static String skeletonJson12 = EMPTY_SKELETON;
	public static String skeletonJson13 = EMPTY_SKELETON;
	public static String skeletonJson14 = EMPTY_SKELETON;
	public static String skeletonJson15 = EMPTY_SKELETON;
	public static String skeletonJson16 = EMPTY_SKELETON;
	public static String skeletonJson17 = EMPTY_SKELETON;
	public static String skeletonJson18 = EMPTY_SKELETON;
	public static String skeletonJson19 = EMPTY_SKELETON;
	public static String skeletonJson2 = EMPTY_SKELETON;
	public static String skeletonJson20 = EMPTY_SKELETON;
	public static String skeletonJson21 = EMPTY_SKELETON;
	public static String skeletonJson22 = EMPTY_SKELETON;
	public static String skeletonJson23 = EMPTY_SKELETON;
	public static String skeletonJson24 = EMPTY_SKELETON;
	public static String skeletonJson25 = EMPTY_SKELETON;
	public static String skeletonJson26 = EMPTY_SKELETON;
	public static String skeletonJson27 = EMPTY_SKELETON;
	public static String skeletonJson28 = EMPTY_SKELETON;
	public static String skeletonJson29 = EMPTY_SKELETON;
	public static String skeletonJson3 = EMPTY_SKELETON;
	public static String skeletonJson30 = EMPTY_SKELETON;
	public static String skeletonJson31 = EMPTY_SKELETON;
	public static String skeletonJson32 = EMPTY_SKELETON;
	public static String skeletonJson33 = EMPTY_SKELETON;
	public static String skeletonJson34 = EMPTY_SKELETON;
	public static String skeletonJson35 = EMPTY_SKELETON;
	public static String skeletonJson36 = EMPTY_SKELETON;
	public static String skeletonJson37 = EMPTY_SKELETON;
	public static String skeletonJson38 = EMPTY_SKELETON;
	public static String skeletonJson39 = EMPTY_SKELETON;
	public static String skeletonJson4 = EMPTY_SKELETON;
	public static String skeletonJson40 = EMPTY_SKELETON;
	public static String skeletonJson5 = EMPTY_SKELETON;
	public static String skeletonJson6 = EMPTY_SKELETON;
	public static String skeletonJson7 = EMPTY_SKELETON;
	public static String skeletonJson8 = EMPTY_SKELETON;
	public static String skeletonJson9 = EMPTY_SKELETON;
	public static String trollAnimData = EMPTY_SKELETON;
	public static String tubAnimData = EMPTY_SKELETON;

}
