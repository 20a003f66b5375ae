/*
 * Simulates one battle unit: it holds stats built from its config, level bonus and abilities, an
 * axis-aligned box in battle units, and a state machine that update advances each tick. Every tick
 * update first ticks buffs and resolves finishing, death and knock-back, then runs spell and
 * passive timers, grows stateTimer in real or scaled time and calls the handler for the current
 * state. Most handlers end in findNextAction, which picks attacking, rushing, moving or waiting
 * from targets supplied by the commander and own army and from the neighbours kept in
 * incomingLinks and outgoingLinks. Damage flows through dealDamage or hit into takeDamage, with
 * calcDamage applying buffs, armor and the type ratio table, and every random roll comes from the
 * battle manager's seeded generator. commander stays null until reset, so reset must run before
 * the first update.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.LevelBonus;
import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.configs.SkillEffect;
import com.brarotra.fantasyland.battle.configs.SkillExecutor;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.configs.WarriorConfig.Category;
import com.brarotra.fantasyland.battle.configs.spellConfig.BuffSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellBanHeroConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.math.MathUtils;
import com.brarotra.fantasyland.battle.math.SeededRandom;
import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.warriors.buff.WarriorBuffs;
import com.brarotra.fantasyland.battle.warriors.passtive.HeroUniqueSpell;
import com.brarotra.fantasyland.battle.warriors.passtive.PassiveAbility;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class Warrior
{
	/**
	 * Added to the config's rangeX to give reachX, so even a unit with range 0 reaches a touching
	 * enemy: canMeleeHit needs maxX + reachX > other.minX, which fails when the edges are equal
	 * and reach is 0.
	 */
	private static final float DEFAULT_REACH_X = 0.03f;
	/**
	 * Overlaps shallower than this count as a gap of exactly 0 in horizontalGap and verticalGap,
	 * so boxes that touch with float error still read as touching.
	 */
	private static final float GAP = 0.03f;
	/**
	 * Base chance that a rush impact faints its target, scaled down through rollDodgedHit.
	 */
	private static final float DODGE_MISS_RATE = 0.3f;
	/**
	 * Half ranges handed to findWarriorsHitBy when a dying warrior with an explosion ability blows
	 * up.
	 */
	private static final float EXPLOSION_RANGE_X = 0.5f;
	private static final float EXPLOSION_RANGE_Y = 0.5f;

	/**
	 * Shared by both link sets; being TreeSets, they store only one of any two warriors this
	 * comparator ranks equal.
	 */
	private static Comparator priorityComparator = new WarriorPriorityComparator();
	private Warrior target;

	// 邻居节点
	private Set incomingLinks;
	/**
	 * incomingLinks holds the neighbours that can block this warrior's movement (calcMoveDelta and
	 * the rush check walk it); outgoingLinks holds the neighbours findClosestWithin searches.
	 * addIncoming and addOutgoing keep the warrior out of its own sets, and clearRelations rewires
	 * both.
	 */
	private Set outgoingLinks;

	private final int id;
	private final ArmyUnit profile;
	private final Army army;
	protected final WarriorConfig config;

	/**
	 * After construction it is changed only through setState, which also zeroes stateTimer and
	 * moveDelta.
	 */
	private Warrior$State state;
	private Spell[] spells;

	/**
	 * Parallel to spells: seconds left before the next auto-cast attempt for the spell at the same
	 * index.
	 */
	private float[] spellTimers;
	private Spell[] passiveSpells;
	/**
	 * Parallel to passiveSpells, counted down the same way.
	 */
	private float[] passiveTimers;

	private HeroUniqueSpell uniqueSpell;
	private PassiveAbility passiveAbility;

	private SpellConfig[] spellConfigs;
	private SpellConfig[] passiveConfigs;

	/**
	 * Signed speed set by enterRushing; rush adds rushSpeed × delta to posX each tick.
	 */
	private float rushSpeed;

	private float posX;
	private float posY;
	/**
	 * Signed speed from calcMoveDelta while moving; update multiplies it by delta, and units
	 * behind read it in limitMoveDelta to follow at no more than this speed.
	 */
	private float moveDelta;

	private float hp;
	/**
	 * Running sum of the signed amounts takeDamage applies, so damage adds negative values and
	 * heals positive ones, until resetDamageTaken.
	 */
	private float damageTaken;
	private float maxHp;
	private float maxHit;
	private float armor;
	private float evasion;
	private float accuracy;
	private float critChance;
	private float critPower;
	private float blockRate;
	private float hitRate;
	/**
	 * Scales the length of chill, burn and poison and of the hurting, faint and stone states; the
	 * reduceBad ability lowers it.
	 */
	private float effectScale = 1;
	private float damageMultiplier = 1;
	private int magicType = 0;
	private int magicLevel = 0;

	private float critReduction;
	private float critBonus;
	private float critResist;
	private float dodgeBonus;
	private float reviveChance;
	private float hpRegen;
	private float healRate;

	/**
	 * halfWidth and halfHeight come from the config size; the min and max edges are recomputed
	 * only by setPosX and setPosY.
	 */
	private float halfWidth;
	private float halfHeight;
	private float minX;
	private float minY;
	private float maxX;
	private float maxY;
	private float reachX;
	private float reachY;
	/**
	 * Vertical band widened by reachY on both sides; canMeleeHit and isOverlapping reject any unit
	 * whose box lies fully outside it.
	 */
	private float reachMinY;
	private float reachMaxY;

	/**
	 * Signed base speed: config.speed for the player side and its negative otherwise, so a speed
	 * of 2 gives 2 or -2.
	 */
	private float facing;
	/**
	 * attackTime is the length of one attack cycle and hitTime the moment the blow lands, both
	 * measured in the scaled attacking time.
	 */
	private float attackTime;
	private float hitTime;

	private float poisonChance;
	private float faintChance;
	private float weakChance;
	private float stoneChance;
	private float reduction;

	private boolean finished;
	private float frozenChance;
	private float frozenFactor;
	private float frozenDuration;

	/**
	 * Time spent in the current state; update grows it by real or scaled time and setState zeroes
	 * it.
	 */
	private float stateTimer;
	private float moveMultiplier = 1;
	private float speedMultiplier = 1;
	private float cooldownScale = 1;

	private SkillEffect skillEffect;
	private SkillConfig.TargetType typeRef;
	private Ability runAttack;
	private Ability crazyAbility;
	private Ability explosionAbility;
	private Ability specialAbility;
	private Ability damageShieldAbility;
	/**
	 * Keeps updateAttacking from landing more than one blow per cycle; enterAttacking clears it.
	 */
	private boolean attackStarted;
	private int attackCount;
	/**
	 * Counts hits taken through dealDamage; knocked footmen, trolls and archers die once it
	 * reaches 4.
	 */
	private int hitCount;

	/**
	 * Set by knockBack and never cleared here; update counts knockTimer down and calls die when it
	 * runs out.
	 */
	private boolean knocked;
	private float knockTimer;
	private Warrior knockedBy;
	private float regenTimer;

	private int castingSpellId;

	private boolean autoCast;
	/**
	 * Taken from army.isDefender, or true when the warrior has no army.
	 */
	private final boolean isPlayerSide;
	protected BattleManager battleManager;
	/**
	 * Army that targets are picked from: its own army for self-targeting units, otherwise the
	 * parent army, as set in reset.
	 */
	private Army commander;

	private WarriorEventListener listener;
	private final WarriorBuffs buffs = new WarriorBuffs();
	private WarriorWrapper wrapper;

	/**
	 * Arrays and link sets start empty so later loops never meet null. Position is not set here,
	 * so the box fields stay zero until setPosX and setPosY run; initStats comes last because it
	 * reads config and profile and may touch buffs.
	 */
	public Warrior(int index, ArmyUnit player, Army army)
	{
		super();

		this.incomingLinks = new TreeSet(priorityComparator);
		this.outgoingLinks = new TreeSet(priorityComparator);
		this.autoCast = true;
		this.spells = new Spell[0];
		this.spellTimers = new float[0];
		this.passiveSpells = new Spell[0];
		this.passiveTimers = new float[0];
		this.state = Warrior$State.idling;

		this.id = index;
		this.profile = player;
		this.army = army;
		// Without an army, battleManager stays null and the warrior counts as player side.
		if (army != null)
		{
			battleManager = army.getBattleManager();
			isPlayerSide = army.isDefender();
		}
		else
		{
			isPlayerSide = true;
		}

		config = player.getConfig();
		setSpells(config.spells);
		this.skillEffect = config.targeting;
		this.typeRef = config.getTargetType();
		this.halfWidth = config.width * 0.5f;
		this.halfHeight = config.height * 0.5f;
		this.reachX = config.rangeX + DEFAULT_REACH_X;
		this.reachY = config.rangeY;
		// Sign follows the side so that positive posX is the player's direction of travel.
		this.facing = isPlayerSide ? config.speed : -config.speed;
		this.attackTime = config.attackTime;
		this.hitTime = config.hitTime;

		initStats();
	}

	/**
	 * Heals healRate × delta; dealDamage passes the damage dealt as delta, so healRate 0.1 after a
	 * 50-point hit heals 5, unless the heal-block flag is set.
	 */
	private void tickHealing(float delta)
	{
		if (healRate == 0 || buffs.hasHealBlockFlag())
		{
			return;
		}

		changeHp(healRate * delta);
	}

	/**
	 * First and repeat delay for passives, uniform between 0 and 3 seconds from the seeded
	 * generator so a replay of the same seed repeats it.
	 */
	private float randomPassiveDelay()
	{
		return battleManager.getSeedGenerator().nextFloatBetween(0, 3);
	}

	/**
	 * Enabled spells retry after 1.5 to 4.5 seconds, others after 2.5 to 5.5.
	 */
	private float randomSpellDelay(Spell spell)
	{
		if (spell.isEnabled())
		{
			return battleManager.getSeedGenerator().nextFloatBetween(1.5f, 4.5f);
		}
		return battleManager.getSeedGenerator().nextFloatBetween(2.5f, 5.5f);
	}

	/**
	 * Rush impact. The target takes a share of its own max hp set by the run-attack value, through
	 * calcDamage and capped at 10 × this warrior's attack: max hp 1000 and value 0.2 give 200
	 * before armor, and with attack 15 the cap is 150.
	 */
	private void attackTarget()
	{
		if (!target.isAlive())
		{
			return;
		}

		float damage = target.calcDamage(this, target.getMaxHp() * runAttack.getValue());
		final int ram = 10;
		// The cap uses getMaxHit, so it includes the attack buff multiplier.
		damage = Math.min(ram * getMaxHit(), damage);
		target.hit(damage, Warrior$CriticalType.kNormal, false, true);
		// effectOnly is true, so the hit cannot trigger the target's damage shield; a target that
		// can still be hit may then faint.
		if (target.canBeHit() && DODGE_MISS_RATE > 0)
		{
			if (rollDodgedHit(DODGE_MISS_RATE, target))
			{
				target.faint();
			}
		}

		// After the impact the warrior leaves rushing by choosing a fresh action.
		findNextAction();
	}

	/**
	 * Choice order: no skill effect leaves the state as it is; a target in reach starts an attack;
	 * a front-line rusher with no same-side neighbour in incomingLinks rushes the commander's
	 * chosen target; otherwise it moves, or waits when blocked.
	 */
	private void findNextAction()
	{
		if (skillEffect == null)
		{
			return;
		}

		target = findTarget();
		if (target != null)
		{
			enterAttacking();
			return;
		}

		// 是否冲锋
		boolean canRushing = runAttack != null && army.isInFrontOfLine(this);
		if (canRushing)
		{
			// 已与友军接触时不冲锋
			boolean touched = false;
			Warrior warrior;
			for (Iterator iterator = incomingLinks.iterator(); iterator.hasNext();)
			{
				warrior = (Warrior) iterator.next();
				if (warrior.isPlayerSide == isPlayerSide)
				{
					touched = true;
					break;
				}
			}
			if (!touched)
			{
				// resolveTarget is only tried when no friendly neighbour touches, so a blocked
				// rusher falls through to moving.
				target = commander.resolveTarget(this, isSelfTarget());
				if (target != null)
				{
					enterRushing();
				}
			}
		}

		if (target == null)
		{
			float delta = calcMoveDelta();
			// Zero when facing is 0 or when a neighbour ahead blocks fully.
			if (delta == 0)
			{
				enterWaiting();
				return;
			}
			enterMoving();
			// Set after enterMoving because setState zeroes moveDelta.
			this.moveDelta = delta;
		}
	}

	/**
	 * Only front-line units pick targets; others get null and keep moving or waiting. All-target
	 * units try the commander with non-self targeting then their own army; the rest try the
	 * commander and, if that is another army, their own army's findOpponent.
	 */
	private Warrior findTarget()
	{
		Warrior target = null;
		if (army.isInFrontOfLine(this))
		{
			if (isAllTarget())
			{
				target = commander.chooseAction(this, false);
				if (target == null)
				{
					target = army.chooseAction(this, false);
				}
			}
			else
			{
				target = commander.chooseAction(this, isSelfTarget());
				if (target == null && army != commander)
				{
					target = army.findOpponent(this);
				}
			}
		}

		return target;
	}

	/**
	 * Clamps a signed move speed against one neighbour. Units with a gap between them never limit
	 * each other. A touching unit moving the same way and standing ahead caps the speed at its own
	 * moveDelta, so 0.5 behind a unit moving 0.3 becomes 0.3 and behind a waiting one becomes 0. A
	 * touching unit moving the other way stops it.
	 */
	private float limitMoveDelta(Warrior source, float delta)
	{
		if (facing == 0)
		{
			return 0;
		}

		// Positive only when the boxes are apart by more than touching tolerance.
		if (horizontalGap(source) > 0)
		{
			return delta;
		}

		// Same sign of facing means both travel the same way.
		if (facing * source.facing > 0)
		{
			// 只被前方的单位阻挡
			if (!((posX - source.posX) * facing > 0))
			{
				float sourceDelta = source.getMoveDelta();
				if (delta > 0 && sourceDelta < delta)
				{
					delta = sourceDelta;
				}
				else if (delta < 0 && sourceDelta > delta)
				{
					delta = sourceDelta;
				}
			}
		}
		else
		{
			// Opposite facings in contact, including a unit with facing 0, block completely.
			delta = 0;
		}

		return delta;
	}

	/**
	 * True when this warrior is rushing and already reaches its target, so two units rushing into
	 * each other can trade impacts in the same tick.
	 */
	private boolean isRushingIntoTarget()
	{
		return isRushing() && canMeleeHit(target);
	}

	public int getGridX()
	{
		return profile.getX();
	}

	public int getGridY()
	{
		return profile.getY();
	}

	public float getWorldX()
	{
		return battleManager.toWorldX(posX);
	}

	public float getWorldY()
	{
		return battleManager.toRightX(posY);
	}

	public float getWorldMinY()
	{
		return battleManager.toRightX(minY);
	}

	public float getWidth()
	{
		return battleManager.toDistance(halfWidth * 2);
	}

	public float getHeight()
	{
		return battleManager.toDistance(halfHeight * 2);
	}

	public float getPosX()
	{
		return posX;
	}

	public float getPosY()
	{
		return posY;
	}

	public float getMinX()
	{
		return minX;
	}

	public float getMaxX()
	{
		return maxX;
	}

	public float getMaxY()
	{
		return maxY;
	}

	public int getSizeX()
	{
		return config.width;
	}

	public int getSizeY()
	{
		return config.height;
	}

	/**
	 * Ends this warrior's fight: hurting, faint and stone drop to waiting, a charge buff is
	 * applied for the duration, and the finished flag makes the next update switch to dying unless
	 * the silence flag is set.
	 */
	public void finish(float duration)
	{
		switch (state)
		{
		case hurting:
		case faint:
		case stone:
			setState(Warrior$State.waiting);
			break;
		default:
			break;
		}

		// die calls this with the zombie duration when the revive roll succeeds, so a revived unit
		// stays on the field as finished.
		buffs.applyCharge(duration);
		finished = true;
		if (listener != null)
		{
			listener.onFinish();
		}
	}

	/**
	 * Has no effect on dead or finished units or while the freeze flag is set.
	 */
	public void frenzy(float duration)
	{
		if (!isAlive() || finished || buffs.hasFreezeFlag())
		{
			return;
		}

		buffs.applyFrenzy(duration);
	}

	/**
	 * Skipped when already shielded; the shield strength comes from WarriorConfig.shieldLife.
	 */
	public void shield(float duration)
	{
		if (!isAlive() || buffs.hasShieldFlag())
		{
			return;
		}

		buffs.applyShield(WarriorConfig.shieldLife, duration);
	}

	/**
	 * Only takes hold while attacking, and never on self-targeting units.
	 */
	public void cleave(Warrior source, float duration)
	{
		if (isSelfTarget() || !isAttacking())
		{
			return;
		}

		buffs.applyCleave(source, duration);
	}

	public void boost(float value, float duration)
	{
		buffs.applyBoost(value, duration);
	}

	public void stun(float duration)
	{
		buffs.applyStun(duration);
	}

	public void vulnerable(float value, float duration)
	{
		if (!isAlive() || buffs.hasShieldFlag())
		{
			return;
		}

		buffs.applyVulnerability(duration, value);
	}

	public void regen(float rate, float duration)
	{
		buffs.applyRegen(rate, duration);
	}

	public void applyModifiers(float first, float second, float third, float fourth)
	{
		buffs.setBonuses(first, second, third, fourth);
	}

	/**
	 * Skipped under the freeze flag or while casting the unique spell.
	 */
	public void chill(Warrior source, float duration, float factor)
	{
		if (buffs.hasFreezeFlag() || state == Warrior$State.uniqueSpelling)
		{
			return;
		}

		// effectScale shortens or lengthens the effect: 4 seconds at scale 0.75 last 3.
		duration *= effectScale;
		buffs.applyChill(source, duration, factor);
	}

	public void burn(Warrior source, float duration, float factor)
	{
		if (buffs.hasFreezeFlag() || state == Warrior$State.uniqueSpelling)
		{
			return;
		}

		duration *= effectScale;
		buffs.applyBurn(source, duration, factor);
	}

	public void poison(Warrior source, float duration, float factor)
	{
		if (buffs.hasFreezeFlag() || state == Warrior$State.uniqueSpelling)
		{
			return;
		}

		duration *= effectScale;
		buffs.applyPoison(source, duration, factor);
	}

	public boolean isSelfTarget()
	{
		return typeRef == SkillConfig.TargetType.self;
	}

	public boolean isAllTarget()
	{
		return typeRef == SkillConfig.TargetType.all;
	}

	public long getStamp()
	{
		return profile.getStamp();
	}

	public int getTag()
	{
		return profile.getTag();
	}

	public float getDamageTaken()
	{
		return damageTaken;
	}

	public void resetDamageTaken()
	{
		damageTaken = 0;
	}

	/**
	 * Picks a target again without changing state and sets the timer so the blow lands after
	 * elapsed more scaled time: hitTime 0.6 and elapsed 0.2 give a timer of 0.4, which passes 0.6
	 * after 0.2 more.
	 */
	public void resumeAttack(float elapsed)
	{
		target = findTarget();
		if (target != null)
		{
			stateTimer = hitTime - elapsed;
			attackStarted = false;
		}
	}

	/**
	 * Moves by rushSpeed each tick. On reaching the target, a target that is itself rushing into
	 * this one lands its impact first, then this one; if the target died before contact the action
	 * is chosen again, otherwise the rush goes on.
	 */
	protected void rush(float delta)
	{
		setPosX(posX + rushSpeed * delta);

		if (canMeleeHit(target))
		{
			if (target.isRushingIntoTarget())
			{
				target.attackTarget();
			}
			attackTarget();
		}
		else if (!target.isAlive())
		{
			findNextAction();
		}
	}

	/**
	 * Dying and dead units never count as damaged, whatever their hp.
	 */
	public boolean isDamaged()
	{
		switch (state)
		{
		case dying:
		case dead:
			return false;
		default:
			return hp < maxHp;
		}
	}

	/**
	 * win and lose also count as not alive, so units in a finished battle stop taking hits, buffs
	 * and spells.
	 */
	public boolean isAlive()
	{
		switch (state)
		{
		case dying:
		case dead:

		case win:
		case lose:
			return false;
		default:
			return true;
		}
	}

	public boolean isMoving()
	{
		return state.equals(Warrior$State.moving);
	}

	public boolean isAttacking()
	{
		return state.equals(Warrior$State.attacking);
	}

	public boolean isDead()
	{
		return state.equals(Warrior$State.dead);
	}

	public boolean isDying()
	{
		return state.equals(Warrior$State.dying);
	}

	public boolean isRushing()
	{
		return state.equals(Warrior$State.rushing);
	}

	public boolean isUniqueSpelling()
	{
		return state.equals(Warrior$State.uniqueSpelling);
	}

	public Warrior$State getState()
	{
		return state;
	}

	/**
	 * hit and dealDamage do nothing for a busy warrior except notify the listener.
	 */
	public boolean isBusy()
	{
		return state == Warrior$State.uniqueSpelling || finished;
	}

	/**
	 * Writes posX directly, leaving minX and maxX as they were.
	 */
	public void setPosXFromUnit(float posX)
	{
		this.posX = battleManager.toUnit(posX);
	}

	/**
	 * Places the box so its right edge sits at rightX; the three setters below place the left
	 * edge, top edge and right-based y in the same way.
	 */
	public void setRightX(float rightX)
	{
		this.setPosX(rightX - halfWidth);
	}

	public void setMinXFromLeft(float minX)
	{
		this.setPosX(halfWidth + minX);
	}

	public void setTopY(float topY)
	{
		this.setPosY(halfHeight + topY);
	}

	/**
	 * Writes posY directly, leaving minY, maxY and the reach band as they were.
	 */
	public void setPosYFromRight(float posY)
	{
		this.posY = battleManager.fromRightX(posY);
	}

	// 非乘算修正
	public void changeHp(float hp)
	{
		// Losses never take hp below 1: hp 10 and a change of -15 becomes -9, leaving 1; at hp 1
		// or less a loss is ignored. Gains are ignored at full hp.
		if (hp < 0)
		{
			if (this.hp <= 1)
			{
				return;
			}

			if (this.hp + hp <= 1)
			{
				hp = -this.hp + 1;
			}
		}
		else if (hp > 0)
		{
			if (this.hp >= this.maxHp)
			{
				return;
			}
		}

		// The weaken buff sees the amount before it is applied.
		buffs.applyWeaken(this, hp);
		takeDamage(hp, Warrior$CriticalType.kNone, false);
	}

	public void setFacing(float facing)
	{
		this.facing = facing;
	}

	public boolean containsPoint(float x, float y)
	{
		return minX <= x && x <= maxX && minY <= y && y <= maxY;
	}

	/**
	 * Scales a base chance by the roller's hitRate minus source's reduction and dodge bonus,
	 * capped at 0 so it can only lower the chance: base 0.3 with hitRate 0 and source reduction
	 * 0.2 rolls 0.3 × 0.8 = 0.24.
	 */
	public boolean rollDodgedHit(float hitRate, Warrior source)
	{
		float accuracyBonus = this.hitRate - source.reduction - source.dodgeBonus;
		if (accuracyBonus > 0)
		{
			accuracyBonus = 0;
		}
		return rollHit((accuracyBonus + 1) * hitRate, source);
	}

	/**
	 * Same as rollDodgedHit without the dodge bonus.
	 */
	public boolean rollHitScaled(float hitRate, Warrior source)
	{
		float accuracyBonus = this.hitRate - source.reduction;
		if (accuracyBonus > 0)
		{
			accuracyBonus = 0;
		}
		return rollHit((accuracyBonus + 1) * hitRate, source);
	}

	/**
	 * Zero or negative chances never roll; a soldier rolling against a hero source has its chance
	 * scaled by soldierOnHeroRate.
	 */
	public boolean rollHit(float hitRate, Warrior source)
	{
		if (hitRate <= 0)
		{
			return false;
		}

		if (isSoldier() && source.isHero())
		{
			hitRate *= WarriorConfig.soldierOnHeroRate;
		}

		return battleManager.getSeedGenerator().nextChance(hitRate);
	}

	public float getDodgeBonus()
	{
		return dodgeBonus;
	}

	public float getCritReduction()
	{
		return critReduction;
	}

	public float getCritBonus()
	{
		return critBonus;
	}

	public float getEffectScale()
	{
		return effectScale;
	}

	public float getReviveChance()
	{
		return reviveChance;
	}

	/**
	 * Includes the buff power bonus, so it changes while buffs run.
	 */
	public float getCritPower()
	{
		return critPower + buffs.getPowerBonus();
	}

	public float getBlockRate()
	{
		// Multiplied by the vulnerable factor from buffs.
		return blockRate * buffs.getVulnerableFactor();
	}

	public float getHitRate()
	{
		return hitRate;
	}

	public float getHpRegen()
	{
		return hpRegen;
	}

	public float getHealRate()
	{
		return healRate;
	}

	public void setMagic(int type, int level)
	{
		this.magicType = type;
		this.magicLevel = level;
	}

	public void setListener(WarriorEventListener listener)
	{
		this.listener = listener;
	}

	public void applyBan(SpellBanHeroConfig.BanType type, float duration)
	{
		buffs.applyBanEffect(type, duration);
	}

	/**
	 * Flat stats add the value; move speed, attack speed and cooldown multiply by 1 + value, so
	 * 0.2 twice turns 1.0 into 1.44; chance stats add value times the config's per-type scale.
	 * Types with no case are ignored.
	 */
	public void applyAbility(Ability$Type type, float value)
	{
		switch (type)
		{
		case hp:
			setMaxHp(getMaxHp() + value);
			break;
		case armor:
			setArmor(getArmor() + value);
			break;
		case attack:
			setMaxHit(getMaxHit() + value);
			break;
		case moveSpeed:
			setMoveMultiplier(getMoveMultiplier() * (1 + value));
			break;
		case attackSpeed:
			setSpeedMultiplier(getSpeedMultiplier() * (1 + value));
			break;
		case critical:
			// Each chance below uses its own config scale, so one ability value gives different
			// chances per unit type.
			setCritChance(getCritChance() + config.criticalScale * value);
			break;

		case coolDown:
			setCooldownScale(getCooldownScale() * (1 + value));
			break;
		case autoHp:
			setHpRegen(getHpRegen() + value);
			break;
		case attackToHp:
			setHealRate(getHealRate() + value);
			break;
		case miss:
			setAccuracy(getAccuracy() + config.missScale * value);
			break;
		case shoot:
			setEvasion(getEvasion() + config.shootScale * value);
			break;
		case frozen:
			// frozen uses the global frozen duration and effect as duration and factor.
			setFrozen(getFrozenChance() + config.frozenScale * value, WarriorConfig.frozenDuration, WarriorConfig.frozenEffect);
			break;
		case faint:
			setFaintChance(getFaintChance() + config.faintScale * value);
			break;
		case stone:
			setStoneChance(getStoneChance() + config.stoneScale * value);
			break;
		case weak:
			setWeakChance(getWeakChance() + config.weakScale * value);
			break;
		case resist:
			setReduction(getReduction() + config.resistScale * value);
			break;
		case poision:
			setPoisonChance(getPoisonChance() + value);
			break;
		case reduceSpeed:
			// Uses the frozen scale once for the chance, and the ability value becomes the frozen
			// factor.
			setFrozen(getFrozenChance() + config.frozenScale * 1, WarriorConfig.frozenEffect, value);
			break;
		case reduceBad:
			setEffectScale(getEffectScale() - value);
			break;
		case zombie:
			setReviveChance(getReviveChance() + value);
			break;
		case violence:
			setCritPower(getCritPower() + value);
			break;
		case block:
			setBlockRate(getBlockRate() + value);
			break;
		case real:
			setHitRate(getHitRate() + value);
			break;
		default:
			break;
		}
	}

	/**
	 * The listener receives the new and the old state before the field changes, and every
	 * transition restarts the state timer.
	 */
	protected void setState(Warrior$State state)
	{
		stateTimer = 0;
		moveDelta = 0;
		if (listener != null)
		{
			// Called before the field is written, so the listener can still read the old state
			// through getState.
			listener.onStateChanged(state, this.state);
		}
		this.state = state;
	}

	/**
	 * Only starts the countdown; update kills the warrior when knockTimer reaches 0.
	 */
	public void knockBack(Warrior source, float duration)
	{
		knocked = true;
		knockedBy = source;
		knockTimer = duration;
	}

	/**
	 * Special spells are turned into uniqueSpell, the last one winning, and left out of spells:
	 * three configs with one special give two spells. spellConfigs keeps every entry, special ones
	 * included. Timers stay 0 until reset rolls their delays.
	 */
	public void setSpells(SpellConfig[] spellConfigs)
	{
		this.spellConfigs = spellConfigs;
		if (spellConfigs == null)
		{
			spells = new Spell[0];
			spellTimers = new float[0];
			return;
		}

		int spellCount = spellConfigs.length;
		for (SpellConfig spellConfig : spellConfigs)
		{
			if (spellConfig.isSpecialSpell())
			{
				uniqueSpell = HeroUniqueSpell.create(this, (BuffSpellConfig) spellConfig);
				spellCount--;
			}
		}

		// All special or empty lists leave no regular spells.
		if (spellCount <= 0)
		{
			spells = new Spell[0];
			spellTimers = new float[0];
			return;
		}

		spells = new Spell[spellCount];
		spellTimers = new float[spellCount];

		int index = 0;
		for (int i = 0; i < spellConfigs.length; i++)
		{
			if (spellConfigs[i].isSpecialSpell())
			{
				continue;
			}

			spells[index] = new Spell(spellConfigs[i], this);
			index++;
		}
	}

	/**
	 * The next two compare the config's armor and attack type.
	 */
	public boolean hasArmor(ArmorType type)
	{
		return config.armorType.equals(type);
	}

	public boolean hasAttackType(AttackType type)
	{
		return config.attackType.equals(type);
	}

	/**
	 * Traps affect and are affected by everyone. Same-side units affect each other only when this
	 * one is knocked or the other is a wall, knocked or not alive; opposite sides only when this
	 * one is knocked and the other is a block.
	 */
	public boolean canAffect(Warrior other)
	{
		if (config.isTrap() || other.isTrap())
		{
			return true;
		}

		if (isPlayerSide == other.isPlayerSide)
		{
			return knocked || other.isWall() || other.isKnocked() || !other.isAlive();
		}

		if (knocked && other.isBlock())
		{
			return true;
		}

		return false;
	}

	/**
	 * Gap-based, so touching boxes count as within any non-negative range.
	 */
	public boolean isWithin(Warrior other, float halfRangeX, float halfRangeY)
	{
		return horizontalGap(other) <= halfRangeX && verticalGap(other) <= halfRangeY;
	}

	public float getMoveMultiplier()
	{
		return moveMultiplier;
	}

	public float getSpeedMultiplier()
	{
		return speedMultiplier;
	}

	public float getCooldownScale()
	{
		return cooldownScale;
	}

	public float getDamageMultiplier()
	{
		return damageMultiplier;
	}

	public int getMagicType()
	{
		return magicType;
	}

	public int getMagicLevel()
	{
		return magicLevel;
	}

	public ArmorType getArmorType()
	{
		return config.armorType;
	}

	public AttackType getAttackType()
	{
		return config.attackType;
	}

	public float getReachX()
	{
		return reachX;
	}

	public float getReachY()
	{
		return reachY;
	}

	/**
	 * The unit this warrior was created from; subclasses rebuild it from their current state.
	 */
	public ArmyUnit toArmyUnit()
	{
		return profile;
	}

	public WarriorConfig getConfig()
	{
		return config;
	}

	public ArmyUnit getProfile()
	{
		return profile;
	}

	public void idle()
	{
		setState(Warrior$State.idling);
	}

	public void faint()
	{
		setState(Warrior$State.faint);
	}

	public void stone()
	{
		setState(Warrior$State.stone);
	}

	/**
	 * Requires target to be set. Speed is the gap divided by rushDuration, negated for the enemy
	 * side so it moves toward lower x: a gap of 0.6 over 0.3 seconds gives 2 per second.
	 */
	public void enterRushing()
	{
		setState(Warrior$State.rushing);

		float rushDuration = WarriorConfig.rushDuration;
		float rushDistance = target.horizontalGap(this);
		if (!isPlayerSide)
		{
			rushDistance = -rushDistance;
		}

		rushSpeed = rushDistance / rushDuration;
	}

	/**
	 * Prepares the warrior for a fight: full hp, commander chosen, every spell put into cooldown
	 * with a random first delay, and the state set to waiting.
	 */
	public void reset()
	{
		hp = maxHp;
		regenTimer = 0;
		// Self-targeting units pick from their own army, all others from the parent army.
		commander = isSelfTarget() ? army : army.getParentArmy();

		for (int i = 0; i < spells.length; i++)
		{
			Spell spell = spells[i];
			spell.enterCoolDown();
			spellTimers[i] = randomSpellDelay(spell);
		}
		for (int i = 0; i < passiveSpells.length; i++)
		{
			passiveSpells[i].enterCoolDown();
			passiveTimers[i] = randomPassiveDelay();
		}
		enterWaiting();

		if (passiveAbility != null)
		{
			passiveAbility.reset();
		}
	}

	/**
	 * Moves the unit by this tick's step and re-evaluates only after 0.1 of scaled time, not on
	 * every tick.
	 */
	protected void advance(float delta)
	{
		setPosX(posX + delta);
		if (stateTimer > 0.1f)
		{
			findNextAction();
		}
	}

	/**
	 * A waiting unit looks for a new action every 0.2 seconds after it began waiting.
	 */
	protected void updateWaiting()
	{
		if (stateTimer > 0.2f)
		{
			findNextAction();
		}
	}

	/**
	 * Attack cycle: after hitTime of scaled time the blow lands once, swapping in a new target if
	 * the current one died. After attackTime the cycle repeats against a target still in reach or
	 * the action is re-chosen.
	 */
	protected void updateAttacking()
	{
		// Past attackTime the cycle ends: a target still in reach starts a new cycle through
		// enterAttacking, which resets the timer and the blow flag.
		if (stateTimer > attackTime)
		{
			if (target != null && canMeleeHit(target))
			{
				enterAttacking();
			}
			else
			{
				findNextAction();
			}
		}
		else if (!attackStarted && stateTimer > hitTime)
		{
			// A target that died during the wind-up is replaced before the blow.
			if (!target.isAlive())
			{
				target = findTarget();
			}
			if (target != null)
			{
				attackStarted = true;
				attackCount++;
				// The blow itself is delivered by the skill effect, with the special ability if
				// one was loaded.
				skillEffect.applyAbility(this, specialAbility);
			}
			else
			{
				findNextAction();
			}
		}
	}

	/**
	 * Hurting, faint and stone each last their configured time times effectScale, so a scale of
	 * 0.5 halves them.
	 */
	protected void updateHurting()
	{
		if (stateTimer > effectScale * WarriorConfig.HURT_TIME)
		{
			findNextAction();
		}
	}

	protected void updateFaint()
	{
		if (stateTimer > effectScale * WarriorConfig.faintDuration)
		{
			findNextAction();
		}
	}

	protected void updateStone()
	{
		if (stateTimer > effectScale * WarriorConfig.stoneDuration)
		{
			findNextAction();
		}
	}

	protected void updateIdle()
	{

	}

	/**
	 * The unique spell lasts its config's primary value in seconds.
	 */
	protected void updateUniqueSpelling()
	{
		if (stateTimer > uniqueSpell.getConfig().primary)
		{
			findNextAction();
		}
	}

	protected void updateSpelling()
	{
		if (stateTimer > config.spellTime)
		{
			findNextAction();
		}
	}

	/**
	 * Dying lasts DYING_TIME and then becomes dead, which update never leaves.
	 */
	protected void updateDying()
	{
		if (stateTimer > WarriorConfig.DYING_TIME)
		{
			enterDead();
		}
	}

	/**
	 * Reads the ability list of the config's skill targeting. Chance and combat types are applied
	 * to stats at once; run attack, explosion, crazy and damage shield are kept for later use;
	 * antimagic stuns immediately; the special and passive types each share one slot, so a later
	 * entry replaces an earlier one. Other types, including hp, armor and attack, are ignored
	 * here.
	 */
	protected void loadAbilities()
	{
		SkillExecutor effect = config.getSkillTargeting();
		if (effect == null)
		{
			return;
		}
		Ability[] abilities = effect.getAbilities();
		if (abilities == null)
		{
			return;
		}

		for (Ability ability : abilities)
		{
			Ability$Type type = ability.getType();
			switch (type)
			{
			case frozen:
			case faint:
			case stone:
			case weak:
			case poision:
			case reduceSpeed:

			case violence:
			case block:
			case real:
				applyAbility(type, ability.getValue());
				break;

			case runatt:
				runAttack = ability;
				break;
			case explosion:
				explosionAbility = ability;
				break;

			case antimagic:
				stun(ability.getValue());
				break;
			case crazy:
				crazyAbility = ability;
				break;
			case curse:
			case firegun:
			case iceBomb:
			case groupheal:
			case multipleAttack:
			case poisonAttack:
			case doubleAttack:
			case throughAttack:
			case throughIce:
				specialAbility = ability;
				break;

			case boltArrow:
			case angelShield:
			case fever:
				passiveAbility = new PassiveAbility(type, ability.getValue(), this);
				break;
			case damageShield:
				damageShieldAbility = ability;
				break;

			default:
				break;
			}
		}
	}

	/**
	 * One simulation tick of delta seconds; the order of the blocks below matters because each can
	 * change the state the next one reads.
	 */
	public void update(float delta)
	{
		// Buffs tick first so every check below sees this tick's flags.
		buffs.tickBuffs(delta);
		if (isAlive())
		{
			// A finished unit turns to dying once the silence flag is absent; while the flag lasts
			// it stays in the field as finished.
			if (finished)
			{
				if (!buffs.hasSilenceFlag())
				{
					setState(Warrior$State.dying);
					clearRelations();
				}
			}
			else if (hp <= 0)
			{
				// hp at or below 0 is turned into a death here rather than inside takeDamage.
				die();
			}
			else if (knocked)
			{
				// Knocked units die when the timer runs out, or earlier once footmen, trolls or
				// archers have taken 4 hits.
				knockTimer -= delta;
				if (knockTimer <= 0)
				{
					die();
				}
				else
				{
					switch (config.globalType)
					{
					case footman:
					case troll:
						if (hitCount >= 4)
						{
							die();
						}
						break;

					case archer:
						if (hitCount >= 4)
						{
							die();
						}
						break;
					default:
						break;
					}
				}
			}
		}

		// Checked again because the block above may have just killed the warrior.
		if (isAlive())
		{
			for (int i = 0; i < spells.length; i++)
			{
				Spell spell = spells[i];
				spell.update(delta, cooldownScale);
				// Spell cooldown always advances, but the cast delay only counts down while
				// auto-cast is on, the spell is ready and the warrior is active.
				if (!autoCast || !spell.isReady() || !isActive())
				{
					continue;
				}

				spellTimers[i] -= delta;
				if (spellTimers[i] > 0)
				{
					continue;
				}

				// Without a valid target the spell is not cast, but the delay is still re-rolled.
				if (spell.getConfig().hasValidTarget(this))
				{
					if (!spell.isEnabled())
					{
						spell.refreshParams();
					}
					spell.consumeAndCoolDown();
				}
				spellTimers[i] = randomSpellDelay(spell);
			}

			for (int i = 0; i < passiveSpells.length; i++)
			{
				Spell spell = passiveSpells[i];
				// Passives ignore cooldownScale.
				spell.update(delta, 1);
				if (!spell.isReady())
				{
					continue;
				}

				passiveTimers[i] -= delta;
				if (passiveTimers[i] > 0)
				{
					continue;
				}

				// A ready passive fires by refreshing and restarting its cycle; the listener is
				// told through onSpellRemoved.
				spell.refreshParams();
				spell.resetCycle();
				if (listener != null)
				{
					listener.onSpellRemoved(spell.getConfig());
				}
				passiveTimers[i] = randomPassiveDelay();
			}

			if (passiveAbility != null)
			{
				passiveAbility.update();
			}
			if (uniqueSpell != null)
			{
				uniqueSpell.update();
			}
		}

		// moveDelta already holds speed, so the step is moveDelta × delta and is not scaled again.
		float moveStep = 0;
		float stateDelta = delta;
		switch (state)
		{
		// Moving advances the timer by effective move speed and attacking by effective attack
		// speed, so these timers run in scaled time; other states use real time.
		case moving:
			moveStep = moveDelta * delta;
			stateDelta = getEffectiveMoveSpeed() * delta;
			break;
		case attacking:
			stateDelta = getEffectiveAttackSpeed() * delta;
			break;

		default:
			break;
		}
		stateTimer += stateDelta;

		switch (state)
		{
		case idling:
			updateIdle();
			break;
		case waiting:
			updateWaiting();
			break;
		case moving:
			advance(moveStep);
			break;
		case attacking:
			updateAttacking();
			break;
		case dying:
			updateDying();
			// Dying and dead units return here, skipping regeneration.
			return;
		case dead:
			return;

		case rushing:
			rush(delta);
			break;
		case hurting:
			updateHurting();
			break;
		case faint:
			updateFaint();
			break;
		case stone:
			updateStone();
			break;

		case spelling:
			updateSpelling();
			break;

		case uniqueSpelling:
			updateUniqueSpelling();
			break;
		default:
			break;
		}

		// Per-second hp change: hpRegen (0 under heal block) plus the shield amount minus the heal
		// bonus, so regen 5 with a heal bonus of 2 gives +3. It goes through changeHp, so it can
		// never kill.
		float regenBonus = buffs.hasHealBlockFlag() ? 0 : hpRegen;
		regenBonus = regenBonus + buffs.getShieldAmount() - buffs.getHealBonus();
		if (regenBonus != 0)
		{
			regenTimer += delta;
			// The timer is reset to 0, not reduced by 1, so any time beyond a whole second is
			// dropped.
			if (regenTimer >= 1)
			{
				regenTimer = 0;
				changeHp(regenBonus);
			}
		}
	}

	public boolean isFinished()
	{
		return finished;
	}

	public boolean isKnocked()
	{
		return knocked;
	}

	public Warrior getKnockedBy()
	{
		return knockedBy;
	}

	public boolean hasRunAttack()
	{
		return runAttack != null;
	}

	public boolean hasExplosion()
	{
		return explosionAbility != null;
	}

	/**
	 * Effective speeds combine the unit's multiplier with the buff multiplier.
	 */
	public float getEffectiveMoveSpeed()
	{
		return moveMultiplier * buffs.getDefenseMultiplier();
	}

	public float getEffectiveAttackSpeed()
	{
		return speedMultiplier * buffs.getSpeedMultiplier();
	}

	public float getHp()
	{
		return hp;
	}

	public float getMaxHp()
	{
		return maxHp;
	}

	public float getHpRatio()
	{
		return hp / maxHp;
	}

	public float getMaxHit()
	{
		return maxHit * buffs.getAttackMultiplier();
	}

	public float getArmor()
	{
		return armor;
	}

	public float getCritChance()
	{
		return critChance;
	}

	public float getAccuracy()
	{
		return accuracy * buffs.getVulnerableFactor();
	}

	public float getEvasion()
	{
		return evasion;
	}

	public float getFrozenChance()
	{
		return frozenChance;
	}

	public float getPoisonChance()
	{
		return poisonChance;
	}

	public float getFaintChance()
	{
		return faintChance;
	}

	public float getStoneChance()
	{
		return stoneChance;
	}

	public float getWeakChance()
	{
		return weakChance;
	}

	public float getReduction()
	{
		return reduction;
	}

	public float getCritResist()
	{
		return critResist;
	}

	/**
	 * Distance from the box edge to a point, each axis clamped at 0, so a point inside the box
	 * gives 0.
	 */
	public float distanceTo(float posX, float posY)
	{
		float dx = Math.abs(posX - this.posX) - halfWidth;
		if (dx <= 0)
		{
			dx = 0;
		}
		float dy = Math.abs(posY - this.posY) - halfHeight;
		if (dy <= 0)
		{
			dy = 0;
		}
		return MathUtils.length(dx, dy);
	}

	/**
	 * Applies the attack-type buff scale, then the attacker's wall multiplier when this is a wall,
	 * then subtracts armor scaled by the damage-taken buff, then multiplies by the type ratio: 100
	 * with scale 1, armor 20, factor 1 and ratio 1.5 gives (100 − 20) × 1.5 = 120. The result can
	 * be negative; only dealDamage floors it at 1.
	 */
	public float calcDamage(Warrior attacker, float damageValue)
	{
		// --------------- Important Damage Formula ----------------
		AttackType type = attacker.getAttackType();
		damageValue *= buffs.getAttackScale(type);
		if (isWall())
		{
			damageValue *= attacker.damageMultiplier;
		}
		// Armor is subtracted before the ratio, so the ratio also scales the armor's effect.
		damageValue -= armor * buffs.getDamageTaken();
		damageValue *= GameConfig.INSTANCE.getDamageRatio(type, config.armorType);
		return damageValue;
	}

	public float getMoveDelta()
	{
		return moveDelta;
	}

	public boolean isPlayerSide()
	{
		return isPlayerSide;
	}

	public BattleManager getBattleManager()
	{
		return battleManager;
	}

	public WarriorEventListener getListener()
	{
		return listener;
	}

	public int getBuffFlags()
	{
		return buffs.getActiveFlags();
	}

	/**
	 * Units rushing, hurting, stoned or casting never take critical hits.
	 */
	public boolean canCrit()
	{
		if (!isAlive())
		{
			return false;
		}

		switch (state)
		{
		case rushing:
		case hurting:
		case stone:
		case spelling:
		case uniqueSpelling:
			return false;
		default:
			return true;
		}
	}

	/**
	 * Used to decide whether a faint can land; faint is excluded here, so an already fainted unit
	 * cannot be fainted again.
	 */
	public boolean canBeHit()
	{
		if (!isAlive() || buffs.hasFreezeFlag())
		{
			return false;
		}

		switch (state)
		{
		case rushing:
		case faint:
		case stone:
		case spelling:
		case uniqueSpelling:
			return false;
		default:
			return true;
		}
	}

	/**
	 * Same as canBeHit except that a fainted unit can still be stoned.
	 */
	public boolean canBeStoned()
	{
		if (!isAlive() || buffs.hasFreezeFlag())
		{
			return false;
		}

		switch (state)
		{
		case rushing:
		case stone:
		case spelling:
		case uniqueSpelling:
			return false;
		default:
			return true;
		}
	}

	public boolean isActive()
	{
		return isAlive();
	}

	public boolean isMirrored()
	{
		return buffs.hasSlowFlag();
	}

	public boolean isOnRock()
	{
		return buffs.hasRageFlag();
	}

	/**
	 * Called on the defender. Busy defenders and those at or below 0 hp take nothing, and so does
	 * a defender the attacker misses. Normal attacks go through calcDamage, crits and block;
	 * counters skip them and use a 65% crit roll and a crit ratio instead. Returns the damage
	 * applied after the floor of 1.
	 */
	public float dealDamage(Warrior attacker, float damage, boolean counter)
	{
		if (isBusy())
		{
			notifyBlocked();
			return 0;
		}

		if (hp <= 0 || !attacker.rollHitChance(this))
		{
			return 0;
		}

		Warrior$CriticalType criticalType = Warrior$CriticalType.kNone;
		boolean blocked = false;
		if (counter)
		{
			// The counter crit only changes the hurting animation; hit always gets kNormal for
			// counters.
			if (canCrit() && battleManager.getSeedGenerator().nextChance(0.65f))
			{
				criticalType = Warrior$CriticalType.kNormal;
			}
		}
		else
		{
			damage = calcDamage(attacker, damage);
			if (canCrit())
			{
				criticalType = attacker.rollCritical(this);
			}
			switch (criticalType)
			{
			case kNormal:
				// Crit damage is multiplied by the global magnitude plus the attacker's crit
				// power.
				damage *= WarriorConfig.magnitude + attacker.getCritPower();
				break;
			default:
				break;
			}

			float blockRate = getBlockRate();
			if (blockRate > 0)
			{
				// Block chance falls with the attacker's hitRate: block 0.4 against hitRate 0.25
				// gives 0.3, and a block halves the damage.
				if (battleManager.getSeedGenerator().nextChance(blockRate * (1 - attacker.hitRate)))
				{
					damage *= 0.5f;
					blocked = true;
				}
			}
		}

		// Counted before the floor, for counters too, so even a 1-point hit advances a knocked
		// unit's death count.
		hitCount++;

		// Ratio is attacker's crit bonus + 1 − own crit reduction, capped at 1: bonus 0 and
		// reduction 0.2 scale the counter by 0.8.
		if (counter)
		{
			float ratio = attacker.critBonus + 1 - critReduction;
			if (ratio > 1)
			{
				ratio = 1;
			}

			damage *= ratio;
		}

		// Every landed hit deals at least 1, even when armor cancels it.
		if (damage < 1)
		{
			damage = 1;
		}

		hit(damage, counter ? Warrior$CriticalType.kNormal : criticalType, blocked, false);

		// Life steal and on-hit effects apply only to normal attacks, and on-hit effects only when
		// the defender survived.
		if (!counter)
		{
			attacker.tickHealing(damage);
			if (isAlive() && hp > 0)
			{
				attacker.onHitBy(this);
			}
		}

		return damage;
	}

	public Warrior getTarget()
	{
		return target;
	}

	/**
	 * Looks a spell up by its maximum cooldown; returns the first match, or null.
	 */
	public Spell getSpell(int maxCoolDown)
	{
		for (Spell spell : spells)
		{
			if (spell.getMaxCoolDown() == maxCoolDown)
			{
				return spell;
			}
		}

		return null;
	}

	/**
	 * Stats come from the config's base values. Level bonuses multiply hp, attack and armor by
	 * (1 + rate) and add flat accuracy and reduction.
	 */
	protected void initStats()
	{
		// Every stat is set from scratch, so calling this again undoes earlier abilities and buffs
		// to base stats.
		setMaxHp(config.life);
		setMaxHit(config.attack);
		setArmor(config.armor);
		setCritChance(config.critChance);
		setEvasion(config.evasion);
		setAccuracy(config.accuracy);
		setFrozen(0, 0, 0);
		setPoisonChance(0);
		setFaintChance(0);
		setWeakChance(0);
		setStoneChance(0);
		setReduction(0);

		setCritReduction(0);
		setCritBonus(0);
		setCritResist(0);
		setDodgeBonus(0);
		setHpRegen(0);
		setHealRate(0);
		setReviveChance(0);
		setCritPower(0);
		setBlockRate(0);
		setHitRate(0);

		setMoveMultiplier(1);
		setSpeedMultiplier(1);
		setCooldownScale(1);
		setEffectScale(1);

		// Level bonuses apply only for a positive sub index with a configured level: hp 100 at
		// rate 0.2 becomes 120, and accuracy and reduction get flat additions.
		int levelId = getSubIndex();
		if (levelId > 0)
		{
			LevelBonus levelBonus = GameConfig.INSTANCE.getLevelConfig(levelId);
			if (levelBonus != null)
			{
				// setMaxHp ignores this when the profile's direction is non-zero.
				setMaxHp(getMaxHp() * (levelBonus.getHpRate() + 1));
				setMaxHit(getMaxHit() * (levelBonus.getAttackRate() + 1));
				setArmor(getArmor() * (levelBonus.getArmorRate() + 1));
				setAccuracy(getAccuracy() + levelBonus.getAccuracyBonus());
				setReduction(levelBonus.getReductionBonus() + getReduction());
			}
		}

		// 最后load的才会override
		loadAbilities();
	}

	/**
	 * When off, update stops counting auto-cast delays down.
	 */
	void setAutoCast(boolean autoCast)
	{
		this.autoCast = autoCast;
	}

	/**
	 * Records which spell is being cast; the spelling state then lasts config.spellTime.
	 */
	void setSpelling(int spellId)
	{
		this.castingSpellId = spellId;
		setState(Warrior$State.spelling);
	}

	/**
	 * A null list replaces only the stored configs and keeps the current passives; otherwise each
	 * config gets a Spell, with timers left at 0 until reset rolls them.
	 */
	public void setPassives(SpellConfig[] spellConfigs)
	{
		this.passiveConfigs = spellConfigs;
		if (spellConfigs == null)
		{
			return;
		}

		int spellCount = spellConfigs.length;
		if (spellCount <= 0)
		{
			passiveSpells = new Spell[0];
			passiveTimers = new float[0];
			return;
		}

		passiveSpells = new Spell[spellCount];
		passiveTimers = new float[spellCount];

		for (int i = 0; i < spellConfigs.length; i++)
		{
			passiveSpells[i] = new Spell(spellConfigs[i], this);
		}
	}

	public int getAttackCount()
	{
		return attackCount;
	}

	/**
	 * Returns kNormal on a successful crit roll against target, otherwise kNone.
	 */
	public Warrior$CriticalType rollCritical(Warrior target)
	{
		// Chance above 0.3 counts half: 0.5 becomes 0.4. A soldier attacking a hero then scales it
		// by soldierOnHeroRate.
		float chance = critChance;
		if (chance > 0.3f)
		{
			// 超过0.3的部分减半
			chance = (chance - 0.3f) * 0.5f + 0.3f;
		}

		if (isSoldier() && target.isHero())
		{
			chance *= WarriorConfig.soldierOnHeroRate;
		}

		// Target's reduction and crit resist, less own hitRate, lower the chance; the bonus is
		// capped at 0 so hitRate can offset them but never raise the chance.
		float accuracyBonus = hitRate - target.reduction - target.critResist;
		if (accuracyBonus > 0)
		{
			accuracyBonus = 0;
		}

		return battleManager.getSeedGenerator().nextChance(chance * (accuracyBonus + 1)) ? Warrior$CriticalType.kNormal : Warrior$CriticalType.kNone;
	}

	/**
	 * Hit chance is 1 − target's accuracy + own evasion; at 1 or above no roll is made. Accuracy
	 * 0.2 and evasion 0.05 give 0.85, and a miss notifies the target's listener.
	 */
	public boolean rollHitChance(Warrior target)
	{
		float chance = 1 - target.getAccuracy() + evasion;
		if (chance < 1)
		{
			boolean hit = battleManager.getSeedGenerator().nextChance(chance);
			if (!hit)
			{
				target.notifyBlocked();
			}
			return hit;
		}
		return true;
	}

	public void notifyBlocked()
	{
		if (listener != null)
		{
			listener.onStart();
		}
	}

	/**
	 * Excludes itself, dead units, rocks and traps.
	 */
	public boolean canTargetOther(Warrior other)
	{
		return this != other && other.isAlive() && !other.isRockOrTrap();
	}

	public boolean isSoldier()
	{
		return config.isSoldier();
	}

	public boolean isHero()
	{
		return config.isHero();
	}

	public boolean isBlock()
	{
		return config.isBlock();
	}

	public boolean isTrap()
	{
		return config.isTrap();
	}

	public boolean isWall()
	{
		return config.isWall();
	}

	public boolean isRock()
	{
		return config.globalType.equals(GlobalType.rock);
	}

	public boolean isRockOrTrap()
	{
		return config.globalType.equals(GlobalType.rock) || config.category.equals(WarriorConfig.Category.Trap);
	}

	public boolean isMarked()
	{
		return profile.marked;
	}

	public WarriorConfig.Category getCategory()
	{
		return config.category;
	}

	public GlobalType getGlobalType()
	{
		return config.globalType;
	}

	/**
	 * Soldiers and heroes always count; other categories only when the profile id is the oil
	 * tank's id.
	 */
	public boolean isSiegeUnit()
	{
		switch (config.category)
		{
		case Soldier:
		case Hero:
			return true;
		default:
			return profile.getId() == GlobalType.oiltank.getId();
		}
	}

	/**
	 * Knocked units never count; civilians count whatever their category.
	 */
	public boolean isActiveUnit()
	{
		if (isKnocked())
		{
			return false;
		}

		// getWrapper creates the wrapper on first use.
		if (getWrapper().isCivilian())
		{
			return true;
		}

		switch (config.category)
		{
		case Soldier:
		case Hero:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Both rules need other's box to overlap the reach band in y. All-target units use a symmetric
	 * box around the centers; other units reach only forward along their side's direction.
	 */
	public boolean canMeleeHit(Warrior other)
	{
		if (this == other || reachMinY >= other.maxY || reachMaxY <= other.minY)
		{
			return false;
		}

		boolean inRange;
		if (isAllTarget())
		{
			// Sizes are ints, so the half-sum rounds down: widths 1 and 2 add only 1.
			inRange = Math.abs(other.posX - posX) <= reachX + (other.getSizeX() + getSizeX()) / 2
					&& Math.abs(other.posY - posY) <= reachY + (getSizeY() + other.getSizeY()) / 2;
		}
		else if (isPlayerSide)
		{
			// Player side reaches targets at or to the right of its center whose left edge is
			// within reach of its right edge.
			inRange = other.posX - posX >= 0 && maxX + reachX > other.minX;
		}
		else
		{
			// Mirror rule for the other side: targets at or to the left, checked against the left
			// edge.
			inRange = other.posX - posX <= 0 && minX - reachX < other.maxX;
		}

		return inRange && other.isAlive() && config.canTarget(other);
	}

	/**
	 * Like canMeleeHit without any x check: only the y band, life and the config's target rule.
	 */
	public boolean isOverlapping(Warrior other)
	{
		return this != other && reachMinY < other.maxY && reachMaxY > other.minY && other.isAlive() && config.canTarget(other);
	}

	/**
	 * True only when other is more than 2 units ahead in this side's direction of travel.
	 */
	public boolean isAhead(Warrior other)
	{
		if (isPlayerSide)
		{
			return other.minX > 2 + maxX;
		}
		return other.maxX < minX - 2;
	}

	/**
	 * The direction comes from other's side, not this one's.
	 */
	public boolean isBehind(Warrior other)
	{
		return isOverlappingY(other) && (other.isPlayerSide ? getPosX() > other.getPosX() : getPosX() < other.getPosX());
	}

	public boolean isOverlappingX(Warrior warrior)
	{
		return horizontalGap(warrior) < 0;
	}

	public boolean isOverlappingY(Warrior warrior)
	{
		return verticalGap(warrior) < 0;
	}

	/**
	 * Searches this warrior's own army with the same range on both axes.
	 */
	public Warrior[] findWarriorsNear(float distanceX)
	{
		return getArmy().findWarriorsHitBy(this, distanceX, distanceX);
	}

	public Warrior[] findNearestWarriors(int count)
	{
		return commander.findNearestWarriors(this, count);
	}

	/**
	 * Nearest targetable outgoing neighbour whose gap is within distance; distance shrinks to each
	 * match, and with ≤ a later neighbour at the same gap replaces an earlier one.
	 */
	public Warrior findClosestWithin(float distance)
	{
		Warrior closestWarrior = null;
		float dx;

		for (Warrior warrior : (Set<Warrior>) outgoingLinks)
		{
			if (!canTargetOther(warrior))
			{
				continue;
			}

			dx = horizontalGap(warrior);
			if (dx <= distance)
			{
				closestWarrior = warrior;
				distance = dx;
			}
		}

		return closestWarrior;
	}

	public void addIncoming(Warrior warrior)
	{
		if (warrior != this)
		{
			incomingLinks.add(warrior);
		}
	}

	public void addOutgoing(Warrior warrior)
	{
		if (warrior != this)
		{
			outgoingLinks.add(warrior);
		}
	}

	/**
	 * Removes this warrior from the neighbour graph when it leaves. Without incoming neighbours it
	 * only drops itself from its outgoing neighbours' incoming sets. Otherwise each incoming
	 * neighbour drops it and is joined to each outgoing neighbour that overlaps it in y: same side
	 * as a one-way link, opposite sides as mutual incoming links.
	 */
	public void clearRelations()
	{
		Warrior warrior;
		if (incomingLinks.isEmpty())
		{
			for (Iterator iterator = outgoingLinks.iterator(); iterator.hasNext();)
			{
				warrior = (Warrior) iterator.next();
				warrior.incomingLinks.remove(this);
			}
		}
		else
		{
			// 把自己失踪了，则其上下邻居就要直接连接
			Warrior subWarrior;
			for (Iterator iterator = incomingLinks.iterator(); iterator.hasNext();)
			{
				warrior = (Warrior) iterator.next();
				warrior.outgoingLinks.remove(this);
				warrior.incomingLinks.remove(this);

				for (Iterator iterator2 = outgoingLinks.iterator(); iterator2.hasNext();)
				{
					subWarrior = (Warrior) iterator2.next();

					if (warrior.isOverlappingY(subWarrior))
					{
						if (subWarrior.isPlayerSide == warrior.isPlayerSide)
						{
							warrior.addOutgoing(subWarrior);
							subWarrior.addIncoming(warrior);
						}
						else
						{
							warrior.addIncoming(subWarrior);
							subWarrior.addIncoming(warrior);
						}
					}

					// Done inside the loop so every outgoing neighbour forgets this warrior.
					subWarrior.incomingLinks.remove(this);
				}
			}
		}

		// Cleared last, after both sets have been walked.
		incomingLinks.clear();
		outgoingLinks.clear();
	}

	/**
	 * Point gap from this box's edge, clamped at 0 and without touching tolerance.
	 */
	public float horizontalGap(float otherX)
	{
		float dx = Math.abs(otherX - posX) - halfWidth;
		return dx <= 0 ? 0 : dx;
	}

	/**
	 * Gap between box edges; overlap within GAP reads as 0 and deeper overlap stays negative:
	 * centers 1.0 apart with half widths 0.5 and 0.51 give −0.01, which becomes 0, while −0.05
	 * stays.
	 */
	public float horizontalGap(Warrior warrior)
	{
		float dx = Math.abs(warrior.posX - posX) - (warrior.halfWidth + halfWidth);
		return (dx <= 0 && dx > -GAP) ? 0 : dx;
	}

	public float verticalGap(float otherY)
	{
		float dy = Math.abs(otherY - posY) - halfHeight;
		return dy <= 0 ? 0 : dy;
	}

	/**
	 * Same rule on the vertical axis.
	 */
	public float verticalGap(Warrior warrior)
	{
		float dy = Math.abs(warrior.posY - posY) - (warrior.halfHeight + halfHeight);
		return (dy <= 0 && dy > -GAP) ? 0 : dy;
	}

	/**
	 * True only when the y overlap with a band of height limitY is deeper than GAP.
	 */
	public boolean isNearY(float otherY, float limitY)
	{
		float dy = Math.abs(otherY - posY) - (0.5f * limitY + halfHeight);
		if (dy <= 0 && dy > -GAP)
		{
			dy = 0;
		}
		return dy < -GAP;
	}

	/**
	 * Buffs are cleared so a dead unit carries no timers.
	 */
	public void enterDead()
	{
		setState(Warrior$State.dead);
		buffs.clearBuffs();
	}

	public void setFrozen(float chance, float duration, float factor)
	{
		frozenChance = chance;
		frozenDuration = duration;
		frozenFactor = factor;
	}

	/**
	 * Kills a living warrior: hp set to 0, army notified and buffs cleared before the revive roll,
	 * so the army hears of the death even when the unit comes back as a finished zombie. Otherwise
	 * it starts dying, leaves the neighbour graph, idles its spells and may explode.
	 */
	public void die()
	{
		if (!isAlive())
		{
			return;
		}

		hp = 0;
		army.onWarriorDied(this);
		buffs.clearBuffs();

		if (reviveChance > 0 && !buffs.hasSilenceFlag())
		{
			if (battleManager.getSeedGenerator().nextChance(reviveChance))
			{
				finish(WarriorConfig.zombieDuration);
				return;
			}
		}

		setState(Warrior$State.dying);
		clearRelations();
		for (Spell spell : spells)
		{
			spell.setIdle();
		}

		if (explosionAbility != null)
		{
			Warrior[] targets;
			if (isAllTarget())
			{
				Warrior[] opponents = commander.findWarriorsHitBy(this, EXPLOSION_RANGE_X, EXPLOSION_RANGE_Y);
				Warrior[] friends = army.findWarriorsHitBy(this, EXPLOSION_RANGE_X, EXPLOSION_RANGE_Y);
				targets = new Warrior[opponents.length + friends.length];
				System.arraycopy(opponents, 0, targets, 0, opponents.length);
				System.arraycopy(friends, 0, targets, opponents.length, friends.length);
			}
			else
			{
				targets = commander.findWarriorsHitBy(this, EXPLOSION_RANGE_X, EXPLOSION_RANGE_Y);
			}

			// An explosion value above 1 is flat damage dealt to every non-wall target without
			// calcDamage; a value of 1 or below is a share of each target's max hp, so 0.3 of 500
			// gives 150 before armor.
			if (explosionAbility.getValue() > 1)
			{
				float ratio = explosionAbility.getValue();
				for (Warrior warrior : targets)
				{
					if (!warrior.isWall())
					{
						warrior.hit(ratio, Warrior$CriticalType.kNormal, false, false);
					}
				}
				return;
			}

			// Walls are not skipped in this branch.
			for (Warrior warrior : targets)
			{
				float damage = warrior.calcDamage(this, warrior.getMaxHp() * explosionAbility.getValue());
				final int ram = 10;
				// Here the cap uses raw maxHit, without the attack buff multiplier.
				damage = Math.min(ram * maxHit, damage);
				warrior.hit(damage, Warrior$CriticalType.kNormal, false, false);
			}
		}
	}

	/**
	 * Applies damage already computed. A busy unit ignores it; a damage shield reflects value ×
	 * damage to the nearest enemy while hp is below the shield threshold; a survivor then triggers
	 * its unique spell if it reacts to hits, else a crit puts it in hurting.
	 */
	public void hit(float damage, Warrior$CriticalType criticalType, boolean isBlocked, boolean effectOnly)
	{
		if (isBusy())
		{
			notifyBlocked();
			return;
		}

		takeDamage(-damage, criticalType, isBlocked);
		// effectOnly hits cannot reflect, so two shielded units never bounce damage back and
		// forth.
		if (!effectOnly && damageShieldAbility != null && hp < maxHp * WarriorConfig.damageShieldLife)
		{
			Warrior closest = commander.findNearestEnemy(this);
			if (closest != null)
			{
				closest.hit(damageShieldAbility.getValue() * damage, Warrior$CriticalType.kNormal, false, true);

				if (listener != null)
				{
					listener.onHit();
				}
			}
		}

		// A killed unit skips the reactions; update turns it dying next tick.
		if (hp <= 0)
		{
			return;
		}

		if (uniqueSpell != null
				&& (uniqueSpell.getConfig().isSpardaHeart() || uniqueSpell.getConfig().isOrcRage())
				&& uniqueSpell.canActivate())
		{
			uniqueSpell.trigger();
		}
		else if (criticalType != Warrior$CriticalType.kNone)
		{
			enterHurting();
		}
	}

	/**
	 * Applies a signed amount with no lower clamp, so hp can go negative. Heals are cut at max hp
	 * and amount is reduced to what was healed: hp 90 of 100 healed by 20 records 10.
	 */
	void takeDamage(float amount, Warrior$CriticalType criticalType, boolean blocked)
	{
		if (!isAlive() || state == Warrior$State.uniqueSpelling)
		{
			return;
		}

		hp += amount;
		if (hp > maxHp)
		{
			amount -= hp - maxHp;
			hp = maxHp;
		}

		damageTaken += amount;
		// Falling below 40% hp applies berserk once while the speed flag is absent.
		if (crazyAbility != null && hp < maxHp * 0.4f && !buffs.hasSpeedFlag())
		{
			buffs.applyBerserk(crazyAbility.getValue());
		}

		if (listener != null)
		{
			listener.onDamaged(amount, criticalType, blocked);
		}
	}

	public void enterWin()
	{
		if (isAlive())
		{
			setState(Warrior$State.win);
			buffs.clearBuffs();
		}
	}

	public void enterLose()
	{
		if (isAlive())
		{
			setState(Warrior$State.lose);
			buffs.clearBuffs();
		}
	}

	/**
	 * Returns facing × effective move speed, the signed speed calcMoveDelta starts from.
	 */
	public float calcBaseDamage()
	{
		return facing * getEffectiveMoveSpeed();
	}

	/**
	 * Starts from that speed and lets each living incoming neighbour lower it; it returns 0 as
	 * soon as any neighbour blocks fully.
	 */
	public float calcMoveDelta()
	{
		float delta = calcBaseDamage();
		if (delta == 0)
		{
			return delta;
		}

		for (Warrior warrior : (Set<Warrior>) incomingLinks)
		{
			if (warrior.isAlive())
			{
				delta = limitMoveDelta(warrior, delta);
				if (delta == 0)
				{
					return 0;
				}
			}
		}
		return delta;
	}

	/**
	 * Called on the attacker after a hit, with the defender as target, to roll on-hit effects.
	 * Poison rolls at full base chance and uses poisonChance as its strength; weak applies burn;
	 * stone is checked before faint, so faint is rolled only when the stone roll did not succeed.
	 */
	public void onHitBy(Warrior target)
	{
		if (poisonChance > 0 && rollHitScaled(1, target))
		{
			target.poison(this, WarriorConfig.poisonDuration, poisonChance);
		}
		// The poison-attack special ability adds a flat 15% roll on the shared generator.
		if (specialAbility != null && specialAbility.getType().equals(Ability$Type.poisonAttack) && getRandom().nextChance(0.15f))
		{
			target.poison(this, WarriorConfig.poisonDuration, specialAbility.getValue());
		}
		if (weakChance > 0 && rollHitScaled(weakChance, target))
		{
			target.burn(this, WarriorConfig.weakDuration, WarriorConfig.weakEffect);
		}
		if (frozenChance > 0 && rollHitScaled(frozenChance, target))
		{
			// A soldier's chill on a hero is scaled by frozenHeroRate.
			if (isSoldier() && target.isHero())
			{
				target.chill(this, frozenDuration, WarriorConfig.frozenHeroRate * frozenFactor);
			}
			else
			{
				target.chill(this, frozenDuration, frozenFactor);
			}
		}
		if (stoneChance > 0 && rollHitScaled(stoneChance, target))
		{
			if (target.canBeStoned())
			{
				target.stone();
			}
		}
		else if (faintChance > 0 && rollDodgedHit(faintChance, target) && target.canBeHit())
		{
			target.faint();
		}
	}

	public float getFacing()
	{
		return facing;
	}

	public void setEffectScale(float effectScale)
	{
		this.effectScale = effectScale;
	}

	public void setCritReduction(float critReduction)
	{
		this.critReduction = critReduction;
	}

	public void setCritBonus(float critBonus)
	{
		this.critBonus = critBonus;
	}

	/**
	 * A non-zero direction on the profile replaces every value given, including level bonuses and
	 * hp abilities.
	 */
	public void setMaxHp(float maxHp)
	{
		if (profile.direction != 0)
		{
			this.maxHp = profile.direction;
		}
		else
		{
			this.maxHp = maxHp;
		}
	}

	public void setHealRate(float healRate)
	{
		this.healRate = healRate;
	}

	public void setEvasion(float evasion)
	{
		this.evasion = evasion;
	}

	public void setReviveChance(float reviveChance)
	{
		this.reviveChance = reviveChance;
	}

	public void setCritPower(float critPower)
	{
		this.critPower = critPower;
	}

	public void setBlockRate(float blockRate)
	{
		this.blockRate = blockRate;
	}

	public void setHitRate(float hitRate)
	{
		this.hitRate = hitRate;
	}

	public void setHpRegen(float hpRegen)
	{
		this.hpRegen = hpRegen;
	}

	public void setCritResist(float critResist)
	{
		this.critResist = critResist;
	}

	public void setDodgeBonus(float dodgeBonus)
	{
		this.dodgeBonus = dodgeBonus;
	}

	public float getAttackTime()
	{
		return attackTime;
	}

	public float getHitTime()
	{
		return hitTime;
	}

	/**
	 * Both are read in the scaled attacking time.
	 */
	public void setAttackTimes(float attackTime, float hitTime)
	{
		this.attackTime = attackTime;
		this.hitTime = hitTime;
	}

	public void setMaxHit(float maxHit)
	{
		this.maxHit = maxHit;
	}

	public int getKindId()
	{
		return profile.getKindId();
	}

	public int getSubIndex()
	{
		return profile.getSubIndex();
	}

	public int getEncodedSelf()
	{
		return profile.encodeSelf();
	}

	public void setDamageMultiplier(float damageMultiplier)
	{
		this.damageMultiplier = damageMultiplier;
	}

	/**
	 * Keeps minX and maxX in step with the center; use this rather than writing posX.
	 */
	public void setPosX(float posX)
	{
		this.posX = posX;
		minX = posX - halfWidth;
		maxX = halfWidth + posX;
	}

	/**
	 * Also moves the reach band used in canMeleeHit and isOverlapping.
	 */
	public void setPosY(float posY)
	{
		this.posY = posY;
		minY = posY - halfHeight;
		maxY = halfHeight + posY;

		reachMinY = minY - reachY;
		reachMaxY = maxY + reachY;
	}

	public void setCritChance(float critChance)
	{
		this.critChance = critChance;
	}

	public void setArmor(float armor)
	{
		this.armor = armor;
	}

	public void setAccuracy(float accuracy)
	{
		this.accuracy = accuracy;
	}

	public void setWeakChance(float weakChance)
	{
		this.weakChance = weakChance;
	}

	public void setStoneChance(float stoneChance)
	{
		this.stoneChance = stoneChance;
	}

	public void setFaintChance(float faintChance)
	{
		this.faintChance = faintChance;
	}

	public void setPoisonChance(float poisonChance)
	{
		this.poisonChance = poisonChance;
	}

	public void setReduction(float reduction)
	{
		this.reduction = reduction;
	}

	public void setMoveMultiplier(float moveMultiplier)
	{
		this.moveMultiplier = moveMultiplier;
	}

	public void setSpeedMultiplier(float speedMultiplier)
	{
		this.speedMultiplier = speedMultiplier;
	}

	public void setCooldownScale(float cooldownScale)
	{
		this.cooldownScale = cooldownScale;
	}

	public HeroUniqueSpell getUniqueSpell()
	{
		return uniqueSpell;
	}

	/**
	 * Created on first use and reused afterwards.
	 */
	public WarriorWrapper getWrapper()
	{
		if (wrapper == null)
		{
			wrapper = new WarriorWrapper(this);
		}
		return wrapper;
	}

	public SeededRandom getRandom()
	{
		return battleManager.getSeedGenerator();
	}

	public Army getArmy()
	{
		return army;
	}

	public Army getCommander()
	{
		return commander;
	}

	/**
	 * Looks the slot up by the profile tag.
	 */
	public ArmySlot getArmySlot()
	{
		return army.getSlot(getTag());
	}

	public int getId()
	{
		return id;
	}

	public void enterWaiting()
	{
		setState(Warrior$State.waiting);
	}

	public void enterMoving()
	{
		setState(Warrior$State.moving);
	}

	/**
	 * Starts a fresh cycle: setState zeroes the timer, and the blow flag and count are cleared.
	 */
	public void enterAttacking()
	{
		setState(Warrior$State.attacking);
		attackStarted = false;
		attackCount = 0;
	}

	/**
	 * Never interrupts a unique spell.
	 */
	public void enterHurting()
	{
		if (state != Warrior$State.uniqueSpelling)
		{
			setState(Warrior$State.hurting);
		}
	}

	public void enterUniqueSpelling()
	{
		setState(Warrior$State.uniqueSpelling);
	}

	public int getConfigId()
	{
		return config.configId;
	}

	public Spell[] getSpells()
	{
		return spells;
	}

	/**
	 * Flattened pairs of level and index per config, special spells included: two configs give
	 * four entries.
	 */
	public Integer[] getSpellIds()
	{
		Integer[] ids;
		if (spellConfigs != null)
		{
			int length = spellConfigs.length;
			ids = new Integer[length * 2];
			for (int i = 0; i < length; i++)
			{
				ids[i * 2] = spellConfigs[i].getLevel();
				ids[i * 2 + 1] = spellConfigs[i].getIndex();
			}
		}
		else
		{
			ids = new Integer[0];
		}
		return ids;
	}

	/**
	 * Same layout for the passive configs.
	 */
	public Integer[] getPassiveSpellIds()
	{
		Integer[] ids;
		if (passiveConfigs != null)
		{
			int length = passiveConfigs.length;
			ids = new Integer[length * 2];
			for (int i = 0; i < length; i++)
			{
				ids[i * 2] = passiveConfigs[i].getLevel();
				ids[i * 2 + 1] = passiveConfigs[i].getIndex();
			}
		}
		else
		{
			ids = new Integer[0];
		}
		return ids;
	}

	public int getCastingSpellId()
	{
		return castingSpellId;
	}

	/**
	 * Set when this warrior was summoned as a follower; followers die with their master and are
	 * not recorded among the dead units.
	 */
	private Warrior master;

	/**
	 * Follower and recordable status both come from whether a master is set.
	 */
	public boolean isFollower()
	{
		return master != null;
	}

	public Warrior getMaster()
	{
		return master;
	}

	/**
	 * Binds a summoned follower to its master. It leaves the fight after the given seconds, the
	 * same way finish ends a warrior's fight.
	 */
	public void followOwner(Warrior owner, float seconds)
	{
		this.master = owner;
		finish(seconds);
	}

	public boolean isRecordable()
	{
		return master == null;
	}

	/**
	 * The army's wall (the commander unit of its Army2) is the commander: it is never blocked,
	 * and the army loses when it dies.
	 */
	public boolean isCommander()
	{
		return config.isWall();
	}

	/**
	 * Sides are compared by isPlayerSide only.
	 */
	public boolean isOpposing(Warrior other)
	{
		return isPlayerSide != other.isPlayerSide;
	}

	/**
	 * Called once the warrior stands in a front line.
	 */
	public void activate()
	{
		enterWaiting();
	}

	/**
	 * Whether the source may pick this warrior as a target.
	 */
	public boolean isValidTarget(Warrior source)
	{
		return source.canTargetOther(this);
	}

	/**
	 * Same rule as canTargetOther without the self check.
	 */
	public boolean isTargetable()
	{
		return isAlive() && !isRockOrTrap();
	}

	/**
	 * Edge-to-edge distance between the two boxes, 0 when they touch or overlap.
	 */
	public float distanceTo(Warrior other)
	{
		float dx = horizontalGap(other);
		float dy = verticalGap(other);
		return MathUtils.length(dx <= 0 ? 0 : dx, dy <= 0 ? 0 : dy);
	}

	/**
	 * Always the parent army, whatever the warrior's targeting type.
	 */
	public Army getEnemyArmy()
	{
		return army.getParentArmy();
	}

	/**
	 * After a hand-cast spell every spell waits at least the cast spell's cooldown, scaled by the
	 * cooldown multiplier.
	 */
	public void startCoolDown(int maxCoolDown)
	{
		// Timers below the scaled cooldown are raised to it: cooldown 10 at scale 0.8 makes every
		// timer at least 8.
		float coolDown = maxCoolDown * cooldownScale;
		for (int i = 0; i < spellTimers.length; i++)
		{
			if (spellTimers[i] < coolDown)
			{
				spellTimers[i] = coolDown;
			}
		}
	}

	/**
	 * Covers faint and stone; hurting does not count.
	 */
	public boolean isStunned()
	{
		return state == Warrior$State.faint || state == Warrior$State.stone;
	}

	public boolean isSilenced()
	{
		return buffs.hasSilenceFlag();
	}

	public boolean isRooted()
	{
		return buffs.hasFreezeFlag();
	}

	public boolean isBurning()
	{
		return (buffs.getActiveFlags() & WarriorBuffs.FLAG_HERO_HIT) != 0;
	}

	public boolean isInvulnerable()
	{
		return buffs.hasShieldFlag();
	}

	/**
	 * Summoned followers dissolve in half the time when they die.
	 */
	public boolean hasQuickDeath()
	{
		return master != null;
	}

	/**
	 * Walls, blocks and traps have no light-hurt animation.
	 */
	public boolean ignoresLightHurt()
	{
		return isWall() || isBlock() || isTrap();
	}

	/**
	 * Units that take no part in the fight (knocked, or neither soldier, hero nor civilian) show
	 * no damage feedback.
	 */
	public boolean isInactive()
	{
		return !isActiveUnit();
	}

	public Ability getSpecialSkill()
	{
		return specialAbility;
	}
}
