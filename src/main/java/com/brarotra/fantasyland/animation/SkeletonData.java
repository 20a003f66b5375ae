package com.brarotra.fantasyland.animation;

// Skeleton bone and animation definitions, each as a JSON string, in the layout of SkeletonData2.
public class SkeletonData
{

	/**
	 * The descriptions these names stand for are not part of the sources; each holds a skeleton
	 * with only the root bone, an empty "animation" and the empty unit animations a warrior plays
	 * (stand, walk, drop, play, attack1, attack2, hurt, die, faint, drag), which parses and draws nothing.
	 */
	private static final String EMPTY_SKELETON = "{ \"Bones\" : [[\"root\",-1,0,0,1,1,0,\"\",[],0,0]],\"Anims\" : [[\"animation\",[],[]],[\"stand\",[],[]],[\"walk\",[],[]],[\"drop\",[],[]],[\"play\",[],[]],[\"attack1\",[],[]],[\"attack2\",[],[]],[\"hurt\",[],[]],[\"die\",[],[]],[\"faint\",[],[]],[\"drag\",[],[]]],\"Order\" : [] } ";

	/**
	 * The hero avatars (UnitAvatar) also look up a "mark" bone and a "stand1" animation; their
	 * placeholder adds them.
	 */
	private static final String EMPTY_AVATAR = EMPTY_SKELETON.replace("[],0,0]]", "[],0,0],[\"mark\",0,0,0,1,1,0,\"\",[],0,0]]")
			.replace("[\"stand\",[],[]],", "[\"stand\",[],[]],[\"stand1\",[],[]],");

	/**
	 * The alliance map node's flag, likewise empty: the root with the "flag" and "body" bones it
	 * dresses (drawn, each with its plain image) and its born, stand and gone animations.
	 */
	private static final String FLAG_SKELETON = "{ \"Bones\" : [[\"root\",-1,0,0,1,1,0,\"\",[],0,0],[\"body\",0,0,0,1,1,0,\"\",[[\"altas12_flag_body\",0,0,1,1,0]],0,0],[\"flag\",0,0,0,1,1,0,\"\",[[\"altas12_flag_blue\",0,0,1,1,0]],0,0]],\"Anims\" : [[\"born\",[],[]],[\"stand\",[],[]],[\"gone\",[],[]]],\"Order\" : [1,2] } ";

	public static String SPELL_AIM = EMPTY_SKELETON;
	public static String angelAnimJson = EMPTY_SKELETON;
	public static String angelShield = EMPTY_SKELETON;
	public static String attackEffect = EMPTY_SKELETON;
	public static String banhpAnimJson = EMPTY_SKELETON;
	public static String banhpSmallAnimJson = EMPTY_SKELETON;
	public static String banmagicAnimJson = EMPTY_SKELETON;
	public static String banmagicStateAnimJson = EMPTY_SKELETON;
	public static String bladeWaveAnimJson = EMPTY_SKELETON;
	public static String boltAnimJson = EMPTY_SKELETON;
	public static String boomExplosionSkeleton = EMPTY_SKELETON;
	public static String callSmokeAnimJson = EMPTY_SKELETON;
	public static String coinSmokeAnimJson = EMPTY_SKELETON;
	public static String dololoBoltAnimJson = EMPTY_SKELETON;
	public static String dragonFireAnim = EMPTY_SKELETON;
	public static String dragonFireSkeleton = EMPTY_SKELETON;
	public static String dragonSkeletonJson = EMPTY_SKELETON;
	public static String explodeSkeleton = EMPTY_SKELETON;
	public static String explosionStoneSkeleton = EMPTY_SKELETON;
	public static String fireEffectAnim = EMPTY_SKELETON;
	public static String fireSkeleton = EMPTY_SKELETON;
	public static String fireTrapSkeletonJson = EMPTY_SKELETON;
	public static String flag = FLAG_SKELETON;
	public static String fogAnimationJson = EMPTY_SKELETON;
	// The furnace also plays "get" and "stay".
	public static String furnaceSkeletonJson = EMPTY_SKELETON.replace("[\"animation\",[],[]]", "[\"animation\",[],[]],[\"get\",[],[]],[\"stay\",[],[]]");
	public static String giftSkeleton = EMPTY_SKELETON;
	public static String hpBar = EMPTY_SKELETON;
	public static String iceBallSkeleton = EMPTY_SKELETON;
	public static String iceSkeleton = EMPTY_SKELETON;
	public static String iceTrapSkeletonJson = EMPTY_SKELETON;
	public static String impactAnimJson = EMPTY_SKELETON;
	public static String orcAvatarJson = EMPTY_AVATAR;
	public static String petCircleSkeleton = EMPTY_SKELETON;
	public static String petLevelUpSkeleton = EMPTY_SKELETON;
	public static String petLightSkeleton = EMPTY_SKELETON;
	public static String poisonSkeleton = EMPTY_SKELETON;
	public static String priestBloodSkeleton = EMPTY_SKELETON;
	public static String prophetBoomSkeleton = EMPTY_SKELETON;
	public static String rainAnimationJson = EMPTY_SKELETON;
	public static String redCrossAnimJson2 = EMPTY_SKELETON;
	public static String shamanBoltSkeleton = EMPTY_SKELETON;
	public static String shieldAnimJson = EMPTY_SKELETON;
	public static String skeletonJson = EMPTY_SKELETON;
	public static String skillHitSkeleton = EMPTY_SKELETON;
	public static String smokePuffSkeleton = EMPTY_SKELETON;
	public static String sparkSkeleton = EMPTY_SKELETON;
	public static String spdAvatarJson = EMPTY_AVATAR;
	public static String spellCircleSkeleton = EMPTY_SKELETON;
	public static String spellSparkSkeleton = EMPTY_SKELETON;
	public static String stoneSkeletonJson = EMPTY_SKELETON;
	public static String trapPoisonAnimationJson = EMPTY_SKELETON;
	public static String trapWeakAnimationJson = EMPTY_SKELETON;
	public static String warSwordAnimJson = EMPTY_SKELETON;
	public static String weakAnimationJson = EMPTY_SKELETON;
	public static String windAnimJson = EMPTY_SKELETON;
	public static String witchAuraAnim = EMPTY_SKELETON;
	public static String witchAvatarJson = EMPTY_AVATAR;
	public static String witchLightSkeletonJson = EMPTY_SKELETON;
	public static String wolfHuanAnimJson = EMPTY_SKELETON;
	public static String zhalieEffectSkeletonJson = EMPTY_SKELETON;

}
