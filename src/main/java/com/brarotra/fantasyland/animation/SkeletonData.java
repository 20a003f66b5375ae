package com.brarotra.fantasyland.animation;

// Skeleton bone and animation definitions, each as a JSON string, in the layout of SkeletonData2.
public class SkeletonData
{

	/**
	 * The descriptions these names stand for are not part of the sources. Missing art shows as a
	 * plain placeholder: the root, a "body" bone drawn with the unit shadow image (64 x 24), so that
	 * every skeleton has a visible size, the bones the code looks up by name (undrawn), and empty
	 * animations under every name the code plays. A soldier's body is its own image instead
	 * (altas24_<type>: a block in its own colour with its name), so the soldiers tell apart; a
	 * hero's or monster's likewise (altas25_<type>).
	 */
	static final String PLACEHOLDER = placeholder("altas0_shadow");

	static String placeholder(String image)
	{
		String[] bones = { "mark", "l_weapon", "look1", "look2", "bone6", "bone7", "flag_bone", "ui_bone", "base_mark",
				"text", "close_button", "ship", "item", "hand", "effect", "sp_voilence_1", "sp_voilence_2", "sp_voilence_3",
				"sp_voilence_4", "sp_voilence_5", "sp_voilence_6", "sp_voilence_7", "sp_voilence_8", "back_bone", "hit_bone",
				"blade_bone1", "blade_bone2", "blade_bone3", "main", "number", "number1", "number2", "shield", "circle", "mark1", "mark2", "arrow" };
		String[] anims = { "animation", "stand", "stand1", "walk", "drop", "play", "attack1", "attack2", "hurt", "light_hurt",
				"die", "faint", "drag", "stay", "born", "gone", "win", "lose", "wait", "click", "unique", "stone", "spell",
				"spell2", "get", "disappear", "1", "2" };
		StringBuilder json = new StringBuilder("{ \"Bones\" : [[\"root\",-1,0,0,1,1,0,\"\",[],0,0],"
				+ "[\"body\",0,0,0,1,1,0,\"\",[[\"" + image + "\",0,0,1,1,0]],0,0]");
		for (String bone : bones)
			json.append(",[\"").append(bone).append("\",0,0,0,1,1,0,\"\",[],0,0]");
		json.append("],\"Anims\" : [");
		for (int i = 0; i < anims.length; i++)
			json.append(i == 0 ? "" : ",").append("[\"").append(anims[i]).append("\",[],[]]");
		return json.append("],\"Order\" : [1] } ").toString();
	}

	private static final String EMPTY_SKELETON = PLACEHOLDER;

	/** The hero avatars (UnitAvatar) look up the "mark" bone and the "stand1" animation, which the placeholder has. */
	private static final String EMPTY_AVATAR = PLACEHOLDER;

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
	public static String furnaceSkeletonJson = EMPTY_SKELETON;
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
