/*
 * Queues Spine JSON resources and parses them into SpineCache ahead of use. resourcePaths starts
 * with a fixed set of SkeletonData resources, which loadResources parses once before clearing the
 * list. After that, the add methods queue the skeleton that unitResourceMap gives for each unit
 * type of an army, skipping any already cached or queued. preloadWithProgress parses the queue on
 * the calling thread and posts ShowProgressTask, SetProgressTask and, on failure, HideProgressTask
 * to HandlerActivity; those tasks share the progressDialog field declared here. Both loadResources
 * and preloadWithProgress end by clearing the queue.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.animation.SkeletonData3;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourcePreloader {
	/**
	 * Only the UI-thread tasks set and clear this field; SetProgressTask reads it, so
	 * ShowProgressTask must have run first.
	 */
	static LoadingView progressDialog;

	/**
	 * Unit type to the SkeletonData3 resource that addUnitResource queues when that type appears
	 * in an army.
	 */
	public static Map unitResourceMap = new HashMap();

	/**
	 * Pending resources in parse order; the static block seeds it with the fixed SkeletonData
	 * entries that loadResources parses.
	 */
	static List resourcePaths = new ArrayList();
	static {
		// The fixed list; loadResources parses these entries in the order they are added.
		resourcePaths.add(SkeletonData.orcAvatarJson);
		resourcePaths.add(SkeletonData.witchAvatarJson);
		resourcePaths.add(SkeletonData.spdAvatarJson);
		resourcePaths.add(SkeletonData.hpBar);
		resourcePaths.add(SkeletonData.banhpAnimJson);
		resourcePaths.add(SkeletonData.banhpSmallAnimJson);
		resourcePaths.add(SkeletonData.banmagicAnimJson);
		resourcePaths.add(SkeletonData.banmagicStateAnimJson);
		resourcePaths.add(SkeletonData.bladeWaveAnimJson);
		resourcePaths.add(SkeletonData.shieldAnimJson);
		resourcePaths.add(SkeletonData.boltAnimJson);
		resourcePaths.add(SkeletonData.callSmokeAnimJson);
		resourcePaths.add(SkeletonData.coinSmokeAnimJson);
		resourcePaths.add(SkeletonData.smokePuffSkeleton);
		resourcePaths.add(SkeletonData.explosionStoneSkeleton);
		resourcePaths.add(SkeletonData.boomExplosionSkeleton);
		resourcePaths.add(SkeletonData.explodeSkeleton);
		resourcePaths.add(SkeletonData.spellSparkSkeleton);
		resourcePaths.add(SkeletonData.fireSkeleton);
		resourcePaths.add(SkeletonData.dragonSkeletonJson);
		resourcePaths.add(SkeletonData.furnaceSkeletonJson);
		resourcePaths.add(SkeletonData.giftSkeleton);
		resourcePaths.add(SkeletonData.sparkSkeleton);
		resourcePaths.add(SkeletonData.poisonSkeleton);
		resourcePaths.add(SkeletonData.skillHitSkeleton);
		resourcePaths.add(SkeletonData.spellCircleSkeleton);
		resourcePaths.add(SkeletonData.stoneSkeletonJson);
		resourcePaths.add(SkeletonData.fogAnimationJson);
		resourcePaths.add(SkeletonData.weakAnimationJson);
		resourcePaths.add(SkeletonData.angelShield);
		resourcePaths.add(SkeletonData.priestBloodSkeleton);
		resourcePaths.add(SkeletonData.prophetBoomSkeleton);
		resourcePaths.add(SkeletonData.shamanBoltSkeleton);
		resourcePaths.add(SkeletonData.iceTrapSkeletonJson);
		resourcePaths.add(SkeletonData.rainAnimationJson);
		resourcePaths.add(SkeletonData.trapPoisonAnimationJson);
		resourcePaths.add(SkeletonData.trapWeakAnimationJson);
		resourcePaths.add(SkeletonData.fireTrapSkeletonJson);

		resourcePaths.add(SkeletonData.petLightSkeleton);
		resourcePaths.add(SkeletonData.petLevelUpSkeleton);
		resourcePaths.add(SkeletonData.petCircleSkeleton);

		// Unit skeletons keyed by GlobalType; the pet types at the end of the block map to pet
		// skeletons.
		unitResourceMap.put(GlobalType.footman, SkeletonData3.skeletonJson36);
		unitResourceMap.put(GlobalType.troll, SkeletonData3.skeletonJson24);
		unitResourceMap.put(GlobalType.archer, SkeletonData3.animationJson2);
		unitResourceMap.put(GlobalType.knight, SkeletonData3.skeletonJson3);
		unitResourceMap.put(GlobalType.wolf_rider, SkeletonData3.skeletonJson25);

		unitResourceMap.put(GlobalType.robot, SkeletonData3.robotSkeleton);
		unitResourceMap.put(GlobalType.priest, SkeletonData3.skeletonJson13);
		unitResourceMap.put(GlobalType.shaman, SkeletonData3.skeletonJson18);
		unitResourceMap.put(GlobalType.prophet, SkeletonData3.skeletonJson14);
		unitResourceMap.put(GlobalType.archangel, SkeletonData3.skeletonJson16);

		unitResourceMap.put(GlobalType.zombshoter, SkeletonData3.skeletonJson27);
		unitResourceMap.put(GlobalType.ninja, SkeletonData3.skeletonJson8);
		unitResourceMap.put(GlobalType.glaivethrower, SkeletonData3.skeletonJson39);

		unitResourceMap.put(GlobalType.footman2, SkeletonData3.skeletonData2);
		unitResourceMap.put(GlobalType.troll2, SkeletonData3.trollAnimData);
		unitResourceMap.put(GlobalType.archer2, SkeletonData3.skeletonJson29);
		unitResourceMap.put(GlobalType.knight2, SkeletonData3.skeletonJson4);
		unitResourceMap.put(GlobalType.wolf_rider2, SkeletonData3.skeletonJson26);

		unitResourceMap.put(GlobalType.robot2, SkeletonData3.robotSkeletonJson);

		unitResourceMap.put(GlobalType.ninja2, SkeletonData3.ninjaSkeleton);
		unitResourceMap.put(GlobalType.glaivethrower2, SkeletonData3.glaivethrower2Skeleton);

		unitResourceMap.put(GlobalType.archangel2, SkeletonData3.skeletonJson28);
		unitResourceMap.put(GlobalType.priest2, SkeletonData3.skeletonData);
		unitResourceMap.put(GlobalType.shaman2, SkeletonData3.skeletonJson19);
		unitResourceMap.put(GlobalType.prophet2, SkeletonData3.skeletonJson15);

		unitResourceMap.put(GlobalType.orc_gun, SkeletonData3.skeletonJson11);
		unitResourceMap.put(GlobalType.orc_gun2, SkeletonData3.skeletonJson12);
		unitResourceMap.put(GlobalType.orc_dragon, SkeletonData3.skeletonJson9);
		unitResourceMap.put(GlobalType.orc_dragon2, SkeletonData3.skeletonJson10);
		unitResourceMap.put(GlobalType.skull, SkeletonData3.skeletonJson20);
		unitResourceMap.put(GlobalType.skull2, SkeletonData3.skeletonJson21);

		unitResourceMap.put(GlobalType.ghost, SkeletonData3.skeletonJson37);
		unitResourceMap.put(GlobalType.ghost2, SkeletonData3.skeletonJson38);

		unitResourceMap.put(GlobalType.hero_orc, SkeletonData3.heroOrcSkeleton);
		unitResourceMap.put(GlobalType.hero_sparta, SkeletonData3.skeletonJson);
		unitResourceMap.put(GlobalType.hero_witch, SkeletonData3.skeletonJson2);

		unitResourceMap.put(GlobalType.tub, SkeletonData3.tubAnimData);
		unitResourceMap.put(GlobalType.rock, SkeletonData3.rockSkeletonJson);

		unitResourceMap.put(GlobalType.thief, SkeletonData3.skeletonJson22);
		unitResourceMap.put(GlobalType.thiefrider, SkeletonData3.skeletonJson23);
		unitResourceMap.put(GlobalType.wolf, SkeletonData3.animationJson);
		unitResourceMap.put(GlobalType.gun, SkeletonData3.skeletonJson40);

		unitResourceMap.put(GlobalType.fish, SkeletonData3.json);
		unitResourceMap.put(GlobalType.monkey, SkeletonData3.SKELETON_JSON);
		unitResourceMap.put(GlobalType.dorck, SkeletonData3.skeletonJson35);
		unitResourceMap.put(GlobalType.captain, SkeletonData3.boneAnimationJson);
		unitResourceMap.put(GlobalType.dololo, SkeletonData3.skeletonJson34);

		unitResourceMap.put(GlobalType.fire_gui, SkeletonData3.data);
		unitResourceMap.put(GlobalType.fire_gaint, SkeletonData3.animationData);
		unitResourceMap.put(GlobalType.fire_dragon, SkeletonData3.skeletonJson30);
		unitResourceMap.put(GlobalType.rockman, SkeletonData3.skeletonJson17);
		unitResourceMap.put(GlobalType.darkrider, SkeletonData3.skeletonJson32);
		unitResourceMap.put(GlobalType.blackdorck, SkeletonData3.skeletonJson31);

		unitResourceMap.put(GlobalType.rockman, SkeletonData3.skeletonJson17);
		unitResourceMap.put(GlobalType.darkrider, SkeletonData3.skeletonJson32);
		unitResourceMap.put(GlobalType.blackdorck, SkeletonData3.skeletonJson31);

		unitResourceMap.put(GlobalType.medusa, SkeletonData3.skeletonJson5);
		unitResourceMap.put(GlobalType.muscleman, SkeletonData3.skeletonJson7);
		unitResourceMap.put(GlobalType.mummy, SkeletonData3.ANIMATION_DATA);
		unitResourceMap.put(GlobalType.deadarch, SkeletonData3.skeletonJson33);
		unitResourceMap.put(GlobalType.mummydog, SkeletonData3.skeletonJson6);
		unitResourceMap.put(GlobalType.blackdorck, SkeletonData3.skeletonJson31);

		unitResourceMap.put(GlobalType.civilian, SkeletonData3.flagSkeleton);
		unitResourceMap.put(GlobalType.civilian2, SkeletonData3.bigFlagSkeleton);
		unitResourceMap.put(GlobalType.oiltank, SkeletonData3.drumSkeleton);

		unitResourceMap.put(GlobalType.pet_orc_1, SkeletonData3.SKELETON_JSON2);
		unitResourceMap.put(GlobalType.pet_sparta_1, SkeletonData3.pet2Skeleton);
		unitResourceMap.put(GlobalType.pet_witch_1, SkeletonData3.pet1Skeleton);
	}

	/**
	 * Parses every queued path and then pet1Skeleton into SpineCache, then empties the queue, so
	 * units queued before this call are parsed here too.
	 */
	public static void loadResources() {
		try {
			// An exception from any parse ends the loop and skips the later paths, but the clear
			// below still runs and drops them.
			for (String resourcePath : (List<String>) resourcePaths) {
				SpineCache.shared.parseSpineJson(resourcePath);
			}

			SpineCache.shared.parseSpineJson(SkeletonData3.pet1Skeleton);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clearing here leaves the queue empty for the per-unit resources added later.
		resourcePaths.clear();
	}

	public static void addUnitResource(GlobalType type) {
		// armywall returns before any lookup, so nothing is queued for it.
		if (type == GlobalType.armywall) {
			return;
		}

		// The map lookup gives null for a type without an entry.
		String unitResource = (String) unitResourceMap.get(type);
		// The two checks keep a resource out of the queue when SpineCache already holds it or it
		// is already pending, so a repeated unit type queues it only once.
		if (!SpineCache.shared.isCached(unitResource) && !resourcePaths.contains(unitResource)) {
			resourcePaths.add(unitResource);
		}
	}

	public static void addArmyResources(Collection army) {
		// A null army is ignored; each unit's id is turned into a GlobalType before lookup.
		if (army != null) {
			for (ArmyUnit unit : (Collection<ArmyUnit>) army) {
				addUnitResource(GlobalType.fromId(unit.getId()));
			}
		}
	}

	public static void addAllUnitResources() {
		// Walks the type keys of the player's total soldiers map; the counts are not used.
		for (GlobalType type : (Set<GlobalType>) DataManager.instance.getPlayer().getArmyData().getTotalSoldiers().keySet()) {
			addUnitResource(type);
		}
		// Adds the other city's army too; addUnitResource's duplicate check skips the types already
		// queued.
		if (DataManager.instance.hasExtraArmy()) {
			for (GlobalType type : (Set<GlobalType>) DataManager.instance.getArmyDataOfHelper().getTotalSoldiers().keySet()) {
				addUnitResource(type);
			}
		}
	}

	// Parses the pending resources while showing a progress view on the UI thread.
	public static void preloadWithProgress() {
		// Only more than two pending paths get parsed here; with 0, 1 or 2 nothing is parsed, and
		// the clear below still empties the queue.
		if (resourcePaths.size() > 2) {
			// UI work goes through HandlerActivity.postTask because parsing runs on the calling
			// thread; the view is built there and sized from the queue.
			HandlerActivity.postTask(new ShowProgressTask());
			try {
				int index = 0;
				while (index < resourcePaths.size()) {
					String resourcePath = (String) resourcePaths.get(index);
					SpineCache.shared.parseSpineJson(resourcePath);
					// Progress counts from 1, so after the last of, say, 5 paths the bar is set to
					// 5, the size that ShowProgressTask gave the view.
					HandlerActivity.postTask(new SetProgressTask(index + 1));
					index++;
				}
			} catch (Exception e) {
				// A failed parse stops the loop and posts the task that removes the progress view.
				HandlerActivity.postTask(new HideProgressTask());
			}
			// Posted whether or not parsing failed.
			HandlerActivity.postTask(new ResourceReleaser());
		}
		// Emptied in every case, so a later call starts with only newly added resources.
		resourcePaths.clear();
	}
}
