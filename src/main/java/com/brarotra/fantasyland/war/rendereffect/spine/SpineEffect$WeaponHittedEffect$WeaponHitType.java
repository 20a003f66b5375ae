package com.brarotra.fantasyland.war.rendereffect.spine;

/**
 * The order matters: playHit uses each ordinal as the display index for the hit bones, so
 * reordering changes the attachment shown.
 */
public enum SpineEffect$WeaponHittedEffect$WeaponHitType
{
	Lighting,//闪电
	Critical,//割伤
	Poision,//中毒
	Spell,//被技能打中
	Sting;//被刺
}
