/*
 * Shows a pet's spine figure over a background with two skill slots, cycles its body animations,
 * and plays glow and level-up effects. The constructor builds everything and subscribes to taps
 * and pet updates. update drives the body animations: wait loops and sometimes switches to win or
 * play, which fall back to wait when they stop. Tapping a filled slot opens an item upgrade with a
 * HeroSelectTask, which later calls updateSlot on this panel.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.hero.HeroData;
import com.brarotra.fantasyland.data.hero.SkillEntry;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.events.PetUpdateEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.war.WarPetManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventedRectangle;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

public class HeroPanel extends EventedRectangle {

	private Skeleton body;
	private SpineAnimation waitAnim;
	private SpineAnimation winAnim;
	private SpineAnimation playAnim;
	private SpineAnimation currentAnim;

	private UIImage root;
	private Skeleton skeleton;
	private SpineAnimation fxAnim;
	private Skeleton effect;
	private SpineAnimation effectAnim;
	private HeroSlot[] slots;

	/**
	 * x and y are the panel's top-left corner, while realX and realY are its center, which is
	 * where the background, panel and spines are placed.
	 */
	public HeroPanel(HeroData heroData, float x, float y, float width, float height) {

		root = new UIImage();
		slots = new HeroSlot[2];
		body = WarPetManager.createPetSpine(GlobalType.fromId(heroData.getId()), heroData.getPrimaryLevel());
		float realX = x + width / 2;
		float realY = y + height / 2;
		root.setImage(R.array.altas9_hero_bk_9, width, height);
		root.setCenter(realX, realY);
		setPosition(realX, realY);
		setSize(width, height);
		// Scales the body so it is 60% of the panel width; with width 300 and a measured body
		// width of 200, the scale is 0.9, giving 180.
		body.applyScale(width * 0.6f / SkeletonRenderer.computeBounds(body).width);
		// Must run before playAnimation and before skeleton and effect are positioned, because it
		// assigns those fields.
		loadAnimations();
		playAnimation(waitAnim);
		body.setPosition(realX, realY + height / 6f);
		skeleton.setPosition(realX, realY + height / 6f);
		effect.setPosition(realX, realY - height / 5f);

		subscribe(EventType.SingleTap);
		subscribe(EventType.PetUpdate);
		registerEvents();

		// With width 300: pad is 18, actualPad is 72 and slotWidth is 76. The two slot centers are
		// at x+112 and x+206, and slotY is y+height-56.
		float pad = width * 0.06f;
		float actualPad = width * 0.24f;
		float slotWidth = (width - actualPad) / 3;
		float slotY = y + height - pad - slotWidth / 2;
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new HeroSlot(heroData.getSkill(i), slotWidth);
			slots[i].setCenter(x + pad + (i + 1) * (pad + slotWidth), slotY);
		}
	}

	/**
	 * Refreshes the first slot whose current skill has this id, using the pet's latest entry. It
	 * does nothing if there is no pet, the pet lacks the skill, or no slot holds it.
	 */
	void updateSlot(int skillId) {
		HeroData heroData = DataManager.instance.getPlayer().getPet();
		if (heroData == null)
			return;
		SkillEntry data = heroData.findSkill(skillId);
		if (data == null)
			return;
		for (int i = 0; i < slots.length; i++) {
			SkillEntry oldData = slots[i].getItem();
			if (oldData != null && oldData.skillId == skillId) {
				slots[i].setItem(data);
				break;
			}
		}
	}

	/**
	 * Restarts each effect only if it has stopped, so repeated updates don't cut one short. The
	 * level-up effect needs event.changed, but the number text spawns on every update.
	 */
	private void onPetUpdate(PetUpdateEvent event) {
		if (fxAnim.isStopped()) {
			fxAnim.restart(false);
			fxAnim.play();
		}
		if (event.changed && effectAnim.isStopped()) {
			effectAnim.restart(false);
			effectAnim.play();
		}
		EffectPool.spawnNumberText(effect.getPositionX(), effect.getPositionY(), event.level, event.visible);
	}

	private void playAnimation(SpineAnimation spineAnimation) {
		currentAnim = spineAnimation;
		currentAnim.restart(false);
		currentAnim.play();
	}

	/**
	 * The first slot that contains the point wins. It returns true even for an empty slot, so that
	 * tap neither opens a dialog nor triggers an idle action.
	 */
	private boolean handleTap(float x, float y) {
		HeroSlot selectedSlot = null;
		for (int i = 0; i < slots.length; i++) {
			if (slots[i].contains(x, y)) {
				selectedSlot = slots[i];
				break;
			}
		}
		if (selectedSlot != null) {
			SkillEntry selectedSkill = selectedSlot.getItem();
			if (selectedSkill != null) {
				int skillId = selectedSkill.skillId;
				HeroSelectTask task = new HeroSelectTask(this, skillId);
				DialogFlags.startItemUpgrade(skillId, selectedSkill.skillLevel, task);
			}
		}
		return selectedSlot != null;
	}

	private void loadAnimations() {
		waitAnim = body.createAnimation("wait");
		waitAnim.setLooping(true);
		winAnim = body.createAnimation("win");
		playAnim = body.createAnimation("play");
		skeleton = SpineCache.shared.createSpine(SkeletonData.petLightSkeleton, false, true);
		skeleton.applyScale(0.6f);
		fxAnim = skeleton.getDefaultAnimation();
		effect = SpineCache.shared.createSpine(SkeletonData.petLevelUpSkeleton, false, true);
		effectAnim = effect.getDefaultAnimation();
	}

	/**
	 * Only starts an action from the wait pose, so a tap during win or play doesn't restart it.
	 */
	private void playIdle() {
		if (currentAnim == waitAnim)
			playAnimation(MathUtils.randomBoolean() ? winAnim : playAnim);
	}

	@Override
	public void update(float dtime) {
		// advance returning false means the animation has stopped; wait loops, so only win and
		// play end and return to wait.
		boolean isStopped = !currentAnim.advance(dtime);
		if (currentAnim == waitAnim) {
			// rarely leave the waiting pose for a random action
			if (MathUtils.randomChance(0.0001f))
				playAnimation(MathUtils.randomBoolean() ? winAnim : playAnim);
		} else if (isStopped)
			playAnimation(waitAnim);
	}

	@Override
	public void onEvent(Event event) {
		switch (event.getType()) {
		case SingleTap:
			PointEvent pointEvent = (PointEvent) event;
			boolean handled = handleTap(pointEvent.getX(), pointEvent.getY());
			// Slots get the tap first; only unhandled taps inside the panel bounds trigger an
			// action.
			if (!handled && containsPoint(pointEvent.getX(), pointEvent.getY()))
				playIdle();
			break;
		case PetUpdate:
			onPetUpdate((PetUpdateEvent) event);
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(GL10 gl, float dtime) {
		root.draw(gl, dtime);
		body.draw(gl, dtime);
		// Effects advance only here and are drawn only while advance reports them running; slots
		// are drawn last so they sit on top.
		if (fxAnim.advance(dtime))
			skeleton.draw(gl, dtime);
		if (effectAnim.advance(dtime))
			effect.draw(gl, dtime);
		for (int i = 0; i < slots.length; i++)
			slots[i].draw(gl, dtime);
	}

}
