/*
 * One spell's button in the hero bar. Rendering runs a small state machine: cooldown shows a
 * shrinking cooldown overlay, the moment the spell becomes ready triggers a white flash, and after
 * the flash the ready icon shows. Instant spells are cast on a tap through cast. Other spells get
 * a drag tip and a spine aim animator. startDrag, drag and endDrag move the aim point and push it
 * to the shared SpellAimer, and cast queues a drag spell at a point on the board.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.Spell;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.ui.equip.EquipItemInfo;
import com.brarotra.fantasyland.ui.processui.ProcessUI;
import com.brarotra.fantasyland.ui.processui.ProcessUI.ProcessType;
import com.brarotra.fantasyland.war.SpellAimer;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.actions.ScalarAction;
import com.brarotra.framework.ui.actions.SequenceAction;
import com.brarotra.ndk.graphics.NumberFont;

import javax.microedition.khronos.opengles.GL10;

public class SpellButton extends UIImage
{
	/**
	 * Vertical shift, as an int, applied to every aim point in startDrag, drag and cast. With a
	 * tileWidth of 100 it is −30; with 90 it truncates to −27.
	 */
	private static final int OFFSET_Y = -(int)(WarManager.tileWidth * 0.3f);
	
	private Spell spell;
	private ProcessUI cooldownBar;
	
	private static boolean isOutsideBoard(float px, float py)
	{
		// A point counts as off the board if it is above gridTop by more than half a tile or below
		// gridBottom; cast ignores such drops.
		return py > WarManager.gridTop + WarManager.tileWidth * 0.5f || py  < WarManager.gridBottom;
	}
	
	private UIImage readyIcon = new UIImage();
	private UIGroup counterLabel;
	private UIImage whiteFlash = new UIImage();
	private UIImage dragTip;
	/**
	 * Holds 0 before the first frame, 1 while cooling down, 2 while the white flash plays and 3
	 * once ready.
	 */
	private int state = 0;

	// Drag
	private boolean selfTarget;
	private float range;
	private boolean dragging;
	private float dragX, dragY;
	private SpellAimer aimer;
	private SpellSpineAnimator animator;
	
	public SpellButton(WarManager warManager, Spell spell, float scale)
	{
		// All buttons share the war's item manager as their aimer, and endDrag resets it to a zero
		// target.
		this.aimer = warManager.getItemManager();
		this.spell = spell;
		this.selfTarget = spell.getConfig().getTargetType() == SkillConfig.TargetType.self;
		setTextureByWidth(WarConfigManager.instance.getEntry(this.spell.getMaxCoolDown()).getIconId(), scale);

		init();
	}
	
	private void init()
	{
		cooldownBar = new ProcessUI(ProcessType.Up, 0, R.array.altas6_cooldown, width, width);
		cooldownBar.setRange(1.0f, 1.0f);
		initFlash();
		initCounter();
		
		readyIcon = new UIImage();
		readyIcon.setTexture(R.array.altas6_skillready, width * 1.08f, width * 1.08f);
		addChild(readyIcon);
		
		// Instant spells stop here, so animator and dragTip stay null and render skips them.
		if (spell.isEnabled())
			return;
		
		// The spell range is converted to board distance for the aimer, and the aim animation is
		// scaled by three times the raw range.
		range = spell.getOwner().getBattleManager().toDistance(spell.getRange());
		animator = new SpellSpineAnimator(this);
		animator.setScale(spell.getRange() * 3.0f);
		
		dragTip = new UIImage();
		dragTip.setTextureByWidth(R.array.altas6_dragtip, width * 0.4f);
		dragTip.setOffsetX(width * 0.55f);
		dragTip.setOffsetY(-height * 0.55f);
		addChild(dragTip);
	}
	
	private void initFlash()
	{
		SequenceAction whiteSequence = new SequenceAction();
		ScalarAction fadeIn = new ScalarAction();
		fadeIn.setRange(0.0f, 1.0f);
		fadeIn.setDuration(0.15f);
		ScalarAction fadeOut = new ScalarAction();
		fadeOut.setRange(1.0f, 0.0f);
		fadeOut.setDuration(0.15f);
		whiteSequence.addAction(fadeIn);
		whiteSequence.addAction(fadeOut);
		
		whiteFlash.setTexture(R.array.altas6_white, width, width);
		whiteFlash.runAction(whiteSequence);
		addChild(whiteFlash);
	}
	
	private void initCounter()
	{
		counterLabel = new UIGroup();
		NumberFont bitmaps = new NumberFont(2);
		int digitWidth = (int)(getWidth() * 0.2f);
		bitmaps.load(EquipItemInfo.DATA_NUMBER_ATLAS.getMesh(), digitWidth, (int)(digitWidth * 1.4f), digitWidth);
		// Digit glyphs are 20% of the button width wide and 1.4 times that tall.
		bitmaps.mapChar(':', 1);
		counterLabel.setNumberText(bitmaps);
		// The counter shows (cost + 1) / 10, so a cost of 4 displays 0.5.
		float numberPercent = (spell.getCost() + 1) / 10.0f;
		counterLabel.setNumber(numberPercent);
		counterLabel.setOffset(-width * 0.075f, height * 0.1f);
		addChild(counterLabel);
	}
	
	private void showCooldown()
	{
		// The guard applies the dimmed colour only once, on entering cooldown, rather than every
		// frame.
		if (state != 1)
		{
			state = 1;
			sprite.setColor(0.9f, 0.9f, 0.9f, 1.0f);
			counterLabel.setColor(0.9f, 0.9f, 0.9f, 1.0f);
		}
	}
	
	private void showReady()
	{
		if (state != 3)
		{
			state = 3;
			sprite.setBrightness(1.0f);
			counterLabel.setAlpha(1.0f);
		}
	}
	
	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		cooldownBar.moveTo(posX, posY);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		sprite.update(dt);
		counterLabel.render(gl, 0.0f);
		if (spell.isReady())
		{
			// Becoming ready straight from cooldown starts the flash (state 2) before the ready
			// look is shown.
			if (state == 1)
			{
				state = 2;
				whiteFlash.startActions();
				whiteFlash.setAlpha(0.0f);
			}
			else if (whiteFlash.getAction().isStopped())
			{
				showReady();
				readyIcon.render(gl, dt);
			}
		}
		else
			showCooldown();
		
		if (state == 1)
		{
			// The overlay shows the remaining cooldown, so a progress of 0.25 draws the bar at
			// 0.75 of its full range of 1.
			cooldownBar.setValue(1.0f - spell.getCoolDownProgress());
			cooldownBar.render(gl, 0.0f);
		}
		else if (state == 2)
			whiteFlash.render(gl, 0.0f);
		
		if (animator != null)
		{
			animator.setPosition(dragX, dragY);
			animator.render(gl, dt);
		}
		
		if (dragTip != null)
			dragTip.render(gl, dt);
	}
	
	@Override
	public boolean onTouch(float x, float y)
	{
		if (!spell.isReady())
			return false;
		
		// Distances are doubled and compared with the full size, so a hit means being within half
		// the width and height of the position. With a width of 100 and posX 200, x 240 hits and x
		// 260 misses.
		float dx = (posX - x) * 2.0f;
		float dy = (posY - y) * 2.0f;
		return (-width < dx && dx < width && -height < dy && dy < height);
	}
	
	public void cast(float x, float y)
	{
		// Nothing is queued while the owning unit is inactive.
		if (!spell.getOwner().isActive())
			return;
		
		// Instant spells ignore the target point; drag spells are queued only on the board, with
		// the same OFFSET_Y shift that drag shows.
		if (spell.isEnabled())
			((AbilityWarrior)spell.getOwner()).queueTapSpell(spell.getMaxCoolDown());
		else if (!isOutsideBoard(x, y))
			((AbilityWarrior)spell.getOwner()).queueDragSpell(spell.getMaxCoolDown(), x, y + OFFSET_Y);
	}

	public void startDrag(float x, float y)
	{
		dragging = true;
		dragX = x;
		// Stores the aim point, not the finger position; render draws at it as is.
		dragY = y + OFFSET_Y;
		animator.appear();
	}
	
	public void drag(float x, float y)
	{
		dragX = x;
		dragY = y + OFFSET_Y;
		// Each move re-targets the aimer with the spell's range and whether it targets self.
		aimer.setTarget(dragX, dragY, range, selfTarget);
	}
	
	public void endDrag()
	{
		dragging = false;
		// A zero range and position clear the shared aim.
		aimer.setTarget(0.0f, 0.0f, 0.0f, false);
		if (animator != null)
			animator.disappear();
	}
	
	public boolean isDragging()
	{
		return dragging;
	}
	
	public boolean isInstant()
	{
		return spell.isEnabled();
	}
	
	public Spell getSpell()
	{
		return spell;
	}
}
