/*
 * Draws one battlefield warrior as a Spine skeleton and keeps that skeleton in step with the
 * battle model held in the WarriorWrapper. The constructor loads the animation set, computes a
 * vertical draw offset and builds the HUD renderer. render then copies the model's world position,
 * scales the skeleton by grid row and size, and draws it. While the war manager is preparing it
 * uses a simple tinted path; otherwise it uses a state-driven path covering death fades, win/lose
 * greying and special death effects. playAnimation is the single entry for switching clips: it
 * first lets prepareTransition keep the old clip as a blend-out source, so the change is smoothed.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarriorSlotConfig;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland.events.HeroSkillLaunchEvent;
import com.brarotra.fantasyland.events.WarriorDeadAliveEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.ui.fightingscene.WarriorProgressBar;
import com.brarotra.fantasyland.war.rendereffect.SpineEffect2;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect$WeaponHittedEffect$WeaponHitType;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland.war.rendereffect.spine.TrapRangeEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

/**
 * Not recyclable, and finish unregisters it from the war item manager, so each instance is bound
 * to one warrior for its lifetime.
 */
public class RenderableWarrior extends RenderEffect {
	protected WarriorWrapper warrior;
	protected WarManager warManager;
	
	/**
	 * May be null; then the constructor skips animation setup and render draws nothing.
	 */
	protected Skeleton spine = null;
	
	/**
	 * Created only in onStart for warriors with a special death; while set, renderNormal draws it
	 * instead of the skeleton.
	 */
	private SpineEffect2 renderEffect;
	
	WarriorEffectRenderer hud;
	WarriorSpineRenderer buffEffect;
	TrapRangeEffect spineEffect;
	
	/**
	 * Copied from the model's world coordinates by updatePosition; the skeleton itself is placed
	 * at posY + heightOffset.
	 */
	protected float posX, posY;
	protected float heightOffset;
	
	private DeathEffect deadView;
	/**
	 * Colour multiplier for the dying fade, counting down from 1.0 (0.5 for quick deaths) to 0 and
	 * clamped there.
	 */
	private float dyingTimer;
	
	protected boolean highlighted;
	protected boolean engaged;
	
	protected WarriorProgressBar statusBar;
	
	/**
	 * Chooses which idle clip follows a finished clip in renderColored.
	 */
	private PrepareState prepareState;
	protected ColorType colorType =  ColorType.normal;
	
	protected int sortIndex = 0;
	
	AfterImageEffect shadow;
	private RestrainMark restrainMark = new RestrainMark();
	
	// Animation stuffs
	protected float animProgress =  1.0f;
	/**
	 * Blend state: currentAnim is the outgoing clip and animProgress its 0..1 fade position.
	 * animRate is the progress gained per time unit. resetAnimation (progress 1, rate 0) means no
	 * blend is running.
	 */
	protected float animRate =  1.0f;
	protected SpineAnimation currentAnim;
	protected SpineAnimation activeAnim;
	protected SpineAnimation walkAnim, dropAnim, faintAnim, attack1Anim, attack2Anim, standAnim, playAnim, viewAnim, defaultAnim, spellAnim, spell2Anim, uniqueAnim, hurtAnim, dieAnim, stoneAnim;
	private SpineAnimation lightHurtAnim;
	
	/**
	 * Base skeleton scale; render applies a per-frame scale on top of it and restores it
	 * afterwards.
	 */
	private float scale;

	public RenderableWarrior(WarriorWrapper warrior, WarManager warManager, Skeleton spine)
	{
		this.warrior = warrior;
		this.warManager = warManager;
		this.spine = spine;
		
		if (spine != null)
		{
			initAnimations();
			scale = spine.getScale();
			heightOffset = WarRenderHelper.computeSpacing(getGlobalType(), warrior.getHeight());
			hud = new WarriorEffectRenderer(this, spine);
			updatePosition();
			
			if (GameManager.instance.isWarView())
				setPrepareState(PrepareState.ViewIdle);
			else
				setPrepareState(PrepareState.PrepareWar);
		}
		
		// Runs again so posX/posY are also filled in when there is no skeleton.
		updatePosition();
	}
	
	/**
	 * Called before activeAnim is replaced. Win/lose always cancels blending. Death, faint, hurt,
	 * spell and unique clips cut in at once. Any other change to a different clip fades the old
	 * one out at rate 3, so the old clip is gone after about 0.33 time units.
	 */
	private void prepareTransition(SpineAnimation anim)
	{
		switch (warrior.getWarriorState())
		{
			case win:
			case lose:
				resetAnimation();
				return;
		}
		
		if (anim != null && activeAnim != null && activeAnim != anim)
		{
			if (anim == dieAnim || anim == faintAnim || anim == hurtAnim ||
					anim == spellAnim || anim == spell2Anim || anim == uniqueAnim)
				resetAnimation();
			else
			{
				currentAnim = activeAnim;
				animProgress = 0f;
				animRate = 3f;
			}
			return;
		}
		
		resetAnimation();
	}
	
	private void updateCurrentAnim(float deltaTime)
	{
		if (currentAnim != null)
		{
			// The old clip is applied first with weight 1 - animProgress, and activeAnim is then
			// mixed over it with weight animProgress. For example, at rate 3 a 0.1 step raises
			// progress from 0 to 0.3, so on the next frame the old clip keeps weight 0.7.
			boolean rate = currentAnim.advanceAndApply(deltaTime, 1.0f - animProgress, false);
			animProgress += animRate * deltaTime;
			if (animProgress >= 1.0f || !rate)
				resetAnimation();
		}
	}
	
	/**
	 * Idling and moving run at move speed and attacking at attack speed; other states are
	 * unscaled. For example, attack speed 1.5 turns a 0.02 step into 0.03.
	 */
	private float applySpeedScale(float deltaTime)
	{
		switch (warrior.getWarriorState())
		{
			case idling:
			case moving:
				deltaTime *= warrior.getMoveSpeed();
				break;
			case attacking:
				deltaTime *= warrior.getAttackSpeed();
				break;
		}
		
		return deltaTime;
	}
	
	/**
	 * Preparation path: when a clip ends, a drop clip moves on to stand. In PrepareWar and
	 * ViewSelect, a 1-in-8 roll picks the play clip over stand. ViewMoving gets no follow-up.
	 */
	private void renderColored(GL10 gl, float deltaTime)
	{
		if (activeAnim != null)
		{
			boolean ended = !activeAnim.advance(deltaTime);
			if (ended)
			{
				if (activeAnim == dropAnim)
					playAnimation(standAnim, false);
				else switch (prepareState)
				{
					case PrepareWar:
					case ViewSelect:
						boolean playStand = MathUtils.randomChance(1.0f / 8);
						playAnimation(playStand ? playAnim : standAnim, false);
						break;
					case ViewIdle:
						playAnimation(standAnim, false);
						break;
				}
			}
		}
		
		// Colour is reset to white each frame, then tinted from colorStateMap only when the
		// current ColorType has an entry.
		spine.setColorAll(1.0f);
		float[] colorState = (float[]) WarRenderHelper.colorStateMap.get(colorType);
		if (colorState != null)
			spine.setColor(colorState[0], colorState[1], colorState[2], colorState[3]);
		spine.draw(gl, deltaTime);
		
		if (hud != null)
			hud.render(gl, deltaTime);
	}
	
	/**
	 * Hidden warriors skip even the animation update, so their clips pause rather than run on
	 * unseen.
	 */
	private void renderNormal(GL10 gl, float deltaTime)
	{
		if (warrior.isHidden())
			return;
		
		updateAnimation(deltaTime);
		
		if (renderEffect != null)
			renderEffect.draw(gl, deltaTime);
		else
		{	
			if (deadView != null)
				deadView.draw(gl, deltaTime);
			else
			{
				Warrior$State state = warrior.getWarriorState();
				switch (state)
				{
				// Only the pose is updated, with every colour channel set to dyingTimer, so the
				// body fades as the timer drops toward 0.
				case dying:
					spine.setPoseOnly(true);
					spine.setColorAll(dyingTimer);
					spine.updateAll(gl, deltaTime);
					break;
				case win:
				case lose:
					if (warrior.isMoving())
						spine.setColor(WarRenderHelper.maskGrey[0], WarRenderHelper.maskGrey[1], WarRenderHelper.maskGrey[2], WarRenderHelper.maskGrey[3]);
					else
						spine.setColorAll(1f);
					spine.draw(gl, deltaTime);
					break;
				default:
					if (hud != null)
						hud.draw(gl, deltaTime);
					if (shadow != null && shadow.isActive())
						shadow.update(gl, deltaTime);
					break;
				}
			}
			// Drawn in every branch except the special death effect, including the dead view and
			// the dying fade.
			if (buffEffect != null)
				buffEffect.draw(gl, deltaTime);
		}
	}
	
	/**
	 * Must run before any bounds or draw position is read, since posX/posY are only copies of the
	 * model's coordinates.
	 */
	private void updatePosition()
	{
		posX = warrior.getWorldX();
		posY = warrior.getWorldY();
		
		if (spine != null)
		{
			spine.setPosition(posX, getDrawY());
			
			// No animation has been applied yet, so update the transforms directly.
			if (activeAnim == null)
				spine.updateWorldTransforms();
		}
	}
	
	private void resetAnimation()
	{
		currentAnim = null;
		animProgress = 1.0f;
		animRate = 0.0f;
	}
	
	public WarManager getWarManager()
	{
		return warManager;
	}
	
	public WarriorWrapper getWarrior()
	{
		return warrior;
	}
	
	public ArmyUnit getUnit()
	{
		return warrior.getUnit();
	}
	
	public int getColumn()
	{
		return warrior.getColumn();
	}
	
	public int getRow()
	{
		return warrior.getRow();
	}
	
	/**
	 * Inclusive last grid row; for example, row 2 with height 3 covers rows 2 to 4.
	 */
	public int getLastRow()
	{
		return warrior.getRow() + getHeight() - 1;
	}
	
	public int getWidth()
	{
		return warrior.getWidth();
	}
	
	public int getHeight()
	{
		return warrior.getHeight();
	}
	
	public boolean isMine()
	{
		return warrior.isMine();
	}
	
	/**
	 * True exactly when the warrior is a hero.
	 */
	public boolean isFlying()
	{
		return warrior.isHero();
	}
	
	public float getPosX()
	{
		return posX;
	}
	
	public float getPosY()
	{
		return posY;
	}
	
	/**
	 * Bounds are centred on posX/posY and do not include heightOffset, so they follow the model
	 * position rather than the drawn sprite.
	 */
	public float getLeft()
	{
		return posX - warrior.getBoundWidth() / 2f;
	}
	
	public float getRight()
	{
		return posX + warrior.getBoundWidth() / 2f;
	}
	
	public float getBottom()
	{
		return posY - warrior.getBoundHeight() / 2f;
	}
	
	public float getTop()
	{
		return posY + warrior.getBoundHeight() / 2f;
	}
	
	public int getSortIndex()
	{
		return sortIndex;
	}
	
	public WarriorEffectRenderer getHud()
	{
		return hud;
	}
	
	public RestrainMark getRestrainMark()
	{
		return restrainMark;
	}
	
	/**
	 * The army loses when its commander dies, so the commander is the side's loyal warrior.
	 */
	public boolean isLoyal()
	{
		return warrior.getWarrior().isCommander();
	}
	
	/**
	 * Restarts the stone animation, which updateAnimation advances while the warrior is stone.
	 */
	public static void playStone(RenderableWarrior warrior)
	{
		if (warrior.stoneAnim != null)
		{
			warrior.stoneAnim.restart(false);
			warrior.stoneAnim.play();
		}
	}
	
	/**
	 * Returns -1 when the skeleton has no "l_weapon" bone; the skeleton must be non-null.
	 */
	public int getWeaponTextureId()
	{
		Bone weaponBone = spine.findBone("l_weapon");
		return weaponBone != null ? weaponBone.getSlot().imageId : -1;
	}
	
	public float getWeaponScale()
	{
		Bone weaponBone = spine.findBone("l_weapon");
		// Falls back to SpineCache.unitScale when the bone is missing.
		return weaponBone != null ? weaponBone.worldScaleX : SpineCache.unitScale;
	}
	
	/**
	 * For a player-owned hero, enqueues a WarriorDeadAliveEvent with true first.
	 */
	protected void onStart()
	{
		if (isMine() && getGlobalType().isHero())
			EventManager.instance.enqueue(new WarriorDeadAliveEvent(this, true));
		
		// A warrior already switched to its dead view only gets its fade timer refilled and stand
		// replayed.
		if (deadView != null)
		{
			dyingTimer = 1.0f;
			playAnimation(standAnim, false);
		}
		else 
		{	
			// Clears the skeleton's listeners before the death clips start.
			spine.clearListeners();
			
			if (!warrior.isMoving())
			{
				if (warrior.hasSpecialDeath())
				{
					updatePosition();
					renderEffect = new SpineEffect2(spine, getPosX(), getPosY());
					// Passing null leaves no active clip, so updateAnimation takes its fallback
					// branch and counts dyingTimer down directly.
					playAnimation(null, false);
				}
				else
				    playAnimation(dieAnim, false);
				
				// Only enemies in a normal fight can drop a coin, and only when the slot config's
				// roll succeeds.
				if (!isMine() && FightingScene.isNormalFight())
				{
				    WarriorSlotConfig config = WarConfigManager.instance.getWarriorConfig(getGlobalType());
				    if (config.rollCoin())
				    {
				    	EffectPool.spawnSpineEffect(getPosX(), getPosY(), config.coinValue);
				    }
				}
			}
			
			if (hud != null)
				hud.resetScale();
		}
	}
	
	 protected void updateAnimation(float deltaTime)
	{
		// Main Anim
		if (activeAnim != null)
		{
			// A stone warrior advances the stone clip with unscaled time, or freezes the active
			// clip if no stone clip exists.
			if (warrior.getWarriorState() == Warrior$State.stone)
			{
				if (stoneAnim != null)
					stoneAnim.advance(deltaTime);
				else 
					activeAnim.advance(0); // hold the anim at the first frame...
			}
			else
			{
				deltaTime = applySpeedScale(deltaTime);
				updateCurrentAnim(deltaTime);
				// The clip is applied with weight animProgress, so a freshly started clip fades in
				// while currentAnim fades out.
				boolean ended = !activeAnim.advanceAndApply(deltaTime, animProgress, true);
				
				switch (warrior.getWarriorState())
				{
				case idling:
					if (ended)
					{
						// 80% stand, 20% play when an idle clip finishes.
						boolean randomPlay = MathUtils.randomChance(0.8f);
						playAnimation(randomPlay ? standAnim : playAnim, false);
					}
					break;
				case moving:
					break;
				case attacking:
					break;
				case spelling:
				case uniqueSpelling:
					break;
				case dying:
					// The fade starts only after the die clip has finished or while the warrior is
					// moving, so the death pose shows in full first.
					if (ended || warrior.isMoving())
					{
						dyingTimer -= deltaTime;
						if (dyingTimer < 0)
			            	dyingTimer = 0;
					}
					break;
				default:
					// States without their own case, such as faint or hurting, restart the same
					// clip when it ends.
					if (ended)
						playAnimation(activeAnim, false);
					break;
				}
			}
			
			// The light-hurt overlay is stepped alongside the active clip without replacing it.
			if (lightHurtAnim != null)
				lightHurtAnim.step(deltaTime);
		}
		else
		{
			spine.setColorAll(1.0f);
			if (warrior.getWarriorState() == Warrior$State.dying)
			{
				dyingTimer -= deltaTime;
				if (dyingTimer < 0)
	            	dyingTimer = 0;
			}
		}
	}
	 
	public void setPosition(float posX, float posY)
	{
		warrior.moveTo(posX, posY);
		updatePosition();
	}
	
	/**
	 * Picks the listener by kind: traps get an animation-state listener, obstacles a dying
	 * listener, and everything else the default. The fade timer is then refilled for the new
	 * warrior.
	 */
	public void setWarrior(WarriorWrapper warrior)
	{
		resetWarrior(warrior);
		
		if (this.warrior.isTrap())
			this.warrior.setListener(new AnimationStateListener(this));
		else if (this.warrior.isObstacle())
			this.warrior.setListener(new DyingListener(this));
		else
			this.warrior.setListener(new DefaultWarriorListener(this));
		
		resetDyingTimer();
	}
	
	public void setListener(WarriorEventListener listener)
	{
		warrior.setListener(listener);
	}
	
	public void setStatusBar(WarriorProgressBar statusBar)
	{
		this.statusBar = statusBar;
		// Both ends of the range are set to the warrior's current HP.
		if (this.statusBar != null)
			this.statusBar.setRange(warrior.getHp(), warrior.getHp());
	}
	
	/* ColorType */
	public void setColorType(ColorType colorType)
	{
		this.colorType = colorType;
	}
	
    /* PrepareState */
	public void setPrepareState(PrepareState prepareState)
	{
		this.prepareState = prepareState;
		
		// Traps, static warriors and obstacles always loop stand, whatever the state.
		if (warrior.isTrap() || warrior.isStatic() || warrior.isObstacle())
			playAnimation(standAnim, true);
		else switch (this.prepareState)
		{
		case PrepareWar:
			playAnimation(dropAnim, false);
			// The ring effect is placed at the drawn height, not at the model's Y.
			SpineEffects.playRingAt(getPosX(), getPosY() + heightOffset);
			break;
		case ViewIdle:
			playAnimation(standAnim, false);
			break;
		case ViewMoving:
			playAnimation(walkAnim, true);
			break;
		case ViewSelect:
			playAnimation(playAnim, true);
			break;
		}
	}
	
	/* Call this to play an spine animation */
	protected void playAnimation(SpineAnimation anim, boolean forced)
	{
		// Must run before activeAnim is overwritten, because prepareTransition reads the old clip
		// as the blend source.
		prepareTransition(anim);
		
		activeAnim = anim;
		if (activeAnim != null)
		{
			activeAnim.restart(forced);
			activeAnim.play();
		}
	}
	
	@Override
	public void render(GL10 gl, float deltaTime)
	{
		if (spine == null)
			return;
		
		updatePosition();
		int heightExtend = warrior.getRow();
		int widthExtend = warrior.getHeight();
		if (widthExtend > 1)
			heightExtend += widthExtend;
		// Scale grows with row and, for multi-row units, with height. Row 2 with height 1 gives
		// 2*0.03+0.85 = 0.91; row 3 with height 2 gives 5*0.03+0.85 = 1.0. Heroes get a further
		// ×1.1.
		float extendSize = heightExtend * 0.15f / 5.0f + 0.85f;
		float skeletonSacle = scale * extendSize;
		skeletonSacle = warrior.isHero() ? skeletonSacle * 1.1f : skeletonSacle;
		spine.setScale(skeletonSacle);
		
		// Static non-obstacles get no clips from initAnimations, so their transforms are refreshed
		// directly.
		if (warrior.isStatic() && !warrior.isObstacle())
			spine.updateWorldTransforms();
		
		if (warManager.isPreparing())
			renderColored(gl, deltaTime);
		else
			renderNormal(gl, deltaTime);
		
		// Restored so the skeleton holds its base scale outside render.
		spine.setScale(scale);
	}
	
	public boolean contains(int column, int row)
	{
		boolean rs = true;
		int width = getWidth();
		int height = getHeight();
		int warriorCol = getColumn();
		int warriorRow = getRow();
		
		if (isMine())
		{
			// Player units extend leftward from their column. Column 5 with width 2 covers columns
			// 4 and 5; an enemy at column 5 with width 2 covers columns 5 and 6.
			if (row < warriorRow || row >= warriorRow + height || column > warriorCol || column <= warriorCol - width)
				rs = false;
		}
		else
		{
			if (row < warriorRow || row >= warriorRow + height || column < warriorCol || column >= warriorCol + width)
				rs = false;
		}
		
		return rs;
	}
	
	public int setSortIndex(int sortIndex)
	{
		// Returns the value just assigned.
		return this.sortIndex = sortIndex;
	}
	
	public void resetWarrior(WarriorWrapper warrior)
	{
		this.warrior = warrior;
		if (this.warrior.hasAfterImage())
		{
			// The after-image is built on this same skeleton and is rebuilt or dropped whenever
			// the warrior is swapped.
			shadow = new AfterImageEffect(spine);
		}
		else
			shadow = null;
		updatePosition();
	}
	
	public void renderStatusBar(GL10 gl, float deltaTime)
	{
		if (warrior.isStatusBarVisible())
			if (statusBar != null)
				statusBar.render(gl, deltaTime);
		// The restrain mark is drawn at the top edge even when the status bar is hidden.
		restrainMark.draw(posX, getTop(), deltaTime);
	}
	
	public void setHighlighted(boolean highlighted)
	{
		this.highlighted = highlighted;
	}
	
	public boolean isPointInside(float x, float y)
	{
		return getLeft() <= x && x <= getRight() && getBottom() <= y && y <= getTop();
	}
	
	protected void setEngaged(boolean engaged)
	{
		this.engaged = engaged;
		// Engaging or releasing a warrior dims or undims the whole field through the war manager.
		warManager.setFieldDimmed(this.engaged);
	}
	
	@Override
	public void finish()
	{
		super.finish();
		warManager.getItemManager().removeWarrior(this);
	}
	
	@Override
	public boolean isRecyclable()
	{
		return false;
	}
	
	protected void initAnimations()
	{
		// Static warriors that are not obstacles get no clips at all.
		if (spine == null || warrior.isStatic()  && !warrior.isObstacle())
			return;
		
		if (warrior.isTrap())
		{
			// A trap has only the skeleton's default clip, reused for stand, default, view and
			// play.
			standAnim = spine.getDefaultAnimation();
			defaultAnim = standAnim;
			viewAnim = standAnim;
			playAnim = standAnim;
			standAnim.setLooping(true);
			spineEffect = new TrapRangeEffect(this);
			playAnimation(standAnim, true);
		}
		else if (warrior.isObstacle())
		{
			standAnim = spine.createAnimation("stand");
			defaultAnim = standAnim;
			viewAnim = standAnim;
			playAnim = standAnim;
			standAnim.setLooping(true);
			dieAnim = spine.createAnimation("die");
			playAnimation(standAnim, true);
		}
		else
		{
			dropAnim = spine.createAnimation("drop");
			
			defaultAnim = spine.createAnimation("stand");
			standAnim = defaultAnim;
			
			viewAnim = spine.createAnimation("play");
			playAnim = viewAnim;
			
			spellAnim = null;
			spell2Anim = null;
			
			walkAnim = spine.createAnimation("walk");
			// Missing walk or drop clips fall back to stand. The faint clip is used without a
			// check, so non-trap, non-obstacle skeletons must provide "faint".
			if (walkAnim == null)
				walkAnim = spine.createAnimation("stand");
			walkAnim.setLooping(true);
			attack1Anim = spine.createAnimation("attack1");
			attack2Anim = spine.createAnimation("attack2");
			hurtAnim = spine.createAnimation("hurt");
			dieAnim = spine.createAnimation("die");
			faintAnim = spine.createAnimation("faint");
			faintAnim.setLooping(true);
			
			lightHurtAnim = spine.createAnimation("light_hurt");
			stoneAnim = spine.createAnimation("stone");
			
			if (dropAnim == null)
				dropAnim = standAnim;
			
			spellAnim = spine.createAnimation("spell");
			spell2Anim = spine.createAnimation("spell2");
			uniqueAnim = spine.createAnimation("unique");
			
			spine.setToSetupPose();
			spine.setRootVisible(true);
			
			if (WarriorSpineRenderer.isSpecialType(getGlobalType()))
				buffEffect = new WarriorSpineRenderer(this);
		}
	}
	
	public float getDrawY()
	{
		return warrior.getWorldY() + heightOffset;
	}
	
	public void releaseEffect()
	{
		if (spineEffect != null)
			spineEffect.finish();
	}
	
	/* Restart dying timer to show the dissolve effect */
	protected void resetDyingTimer()
	{
		// A quick death halves the fade, starting it at 0.5 instead of 1.0.
		dyingTimer = warrior.getWarrior().hasQuickDeath() ? 0.5f : 1.0f; 
		if (hud != null)
			hud.setWarriorData(warrior);
	}
	
	public void playViewIdle()
	{
		playAnimation(viewAnim, true);
	}
	
	public void playHurtLight()
	{
		if (!warrior.getWarrior().ignoresLightHurt())
		{
			Warrior$State state = warrior.getWarriorState();
			switch (state)
			{
			// No light-hurt flinch while rushing, hurting, fainted or stone.
			case rushing:
			case hurting:
			case faint:
			case stone:
				break;
			default:
				// Restarts only when the overlay is not already playing, and then only on a 70%
				// roll.
				if (lightHurtAnim != null && !lightHurtAnim.isPlaying())
				{
					if (MathUtils.randomChance(0.7f))
					{
						lightHurtAnim.restart(false);
						lightHurtAnim.play();
					}
				}
				break;
			}
		}
	}
	
	public void onStatusBarEnd()
	{
		if (statusBar != null)
			statusBar.startCountdown();
	}
	
	protected void playIdleRandom()
	{
		// 1-in-8 chance of stand, otherwise play, forced to restart.
		boolean randomPlay = MathUtils.randomChance(1.0f / 8);
		playAnimation(randomPlay ? standAnim : playAnim, true);
	}
	
	protected void playAttackRandom()
	{
		// Attack 1 and attack 2 are picked with equal odds.
		playAnimation(MathUtils.randomBoolean() ? attack1Anim : attack2Anim, false);
	}
	
	protected void playSpell()
	{
		// Launch slot 0 uses the spell clip and any other slot uses spell2, each falling back to
		// play when missing. Player-side launches also enqueue the hero skill sound event.
		boolean playSpell1 = WarRenderHelper.getSpellLaunchSlot(warrior.getSpell()) == 0;
		playAnimation(playSpell1 ? (spellAnim != null ? spellAnim : playAnim) : (spell2Anim != null ? spell2Anim : playAnim), false);
		if (hud != null)
		{
			 hud.showHitEffect(1.0f);
		}
		
		if (isMine())
		{
			EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.heroskill));
		}
	}
	
	protected void playUnique()
	{
		playAnimation(uniqueAnim, false);
	}
	
	protected void playHurt()
	{
		playAnimation(hurtAnim, false);
		// The hit effect uses the model position, not the drawn height.
		SpineEffects.playWeaponHit(warrior.getWorldX(), warrior.getWorldY(), SpineEffect$WeaponHittedEffect$WeaponHitType.Critical);
	}
	
	protected void playFaint()
	{
		playAnimation(faintAnim, false);
		// Skipped when the HUD already shows an angel effect.
		if (hud != null && !hud.hasAngelEffect())
			SpineEffects.playWarriorAura(this);
	}
	
	protected void switchToDeadView()
	{
		// With the HUD cleared, later frames draw only the death effect, and onStart will just
		// refill the timer and replay stand.
		hud = null;
		deadView = new DeathEffect(this);
	}
	
	
	/* Shortcuts */
	public GlobalType getGlobalType()
	{
		// Maps the warrior's numeric type to a GlobalType on every call.
		return GlobalType.fromId(warrior.getType());
	}
	
	public boolean isDead()
	{
		return warrior.isDead();
	}
	
	/**
	 * Keys into WarRenderHelper.colorStateMap for renderColored's tint; a value with no map entry
	 * draws untinted.
	 */
	public enum ColorType
	{
		normal,
		draging,
		replaced,
		fadeout,
		mask,
	}
	
	public enum PrepareState
	{
		PrepareWar, /* Warriors dropping at war starting */
		ViewIdle, /* Play stand */
		ViewMoving, /* Play walk */
		ViewSelect, /* Play play */
	}
}
