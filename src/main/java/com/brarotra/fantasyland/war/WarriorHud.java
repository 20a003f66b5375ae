/*
 * Player banner for one side of a battle, built as a RenderableWarrior with no animation of its
 * own. setWarrior installs a HudDamageListener, so HP changes reach the UserBoard. initHud builds
 * the board, places it at its side's edge, adds icons for the nonzero tech bonuses of the army's
 * centre unit, and registers the HUD as an overlay. render only queues a HudRenderable on the
 * front queue, and finish disposes the board. initHud reads the warrior's HP and army, so a
 * warrior must be set before it runs.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.fightingscene.UserBoard;
import com.brarotra.fantasyland.war.alliance.battleclassic.BuffEffect;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class WarriorHud extends RenderableWarrior
{
	UserBoard infoBar;
	BuffEffect[] buffEffects;
	private Renderable renderable = new HudRenderable(this);

	boolean hudVisible = true;

	public WarriorHud(WarriorWrapper warrior, WarManager warManager)
	{
		super(warrior, warManager, null);
	}

	private BuffEffect createBuff(float cx, float cy, BuffType buff, float value)
	{
		final BuffEffect buffEffect = new BuffEffect();
		buffEffect.setPosition(cx, cy);
		buffEffect.setBuff(buff, value);
		return buffEffect;
	}

	/**
	 * Does nothing for the HUD.
	 */
	@Override
	protected void onStart()
	{
		
	};
	
	@Override
	public void setWarrior(WarriorWrapper warrior)
	{
		this.warrior = warrior;
		// Each call installs a new HudDamageListener, so the HUD reacts only to damage events.
		this.warrior.setListener(new HudDamageListener(this));
	}
	
	public void setupDrafts(DraftInfo info, int flag, DraftInfo draft, int pvpRank)
	{
		// The account's name, level, icon and VIP flag fill the board, and flag becomes the shown
		// score.
		initHud(info.name, info.level, flag, info.iconIndex, info.isVip(), draft, pvpRank);
	}

	public void initHud(String name, int level, int flag, int headIndex, boolean isVip, DraftInfo draftInfo, int pvpRank)
	{
		infoBar = new UserBoard(isMine(),  R.array.altas6_process_red);
		if (draftInfo != null)
			infoBar.setDraft(draftInfo);
		// The board's x sits 53% of its width in from its own side's screen edge, so the two sides
		// mirror each other; y is 55% of its height.
		if (isMine())
			infoBar.setPosition(infoBar.getWidth() * 0.53f, infoBar.getHeight() * 0.55f);
		else
			infoBar.setPosition(WarManager.screenWidth - infoBar.getWidth() * 0.53f, infoBar.getHeight() * 0.55f);

		infoBar.setStatus(headIndex, false, isVip);
		infoBar.setName(name);
		infoBar.setLevel(level);
		infoBar.setScore(flag);
		infoBar.setPvpRank(pvpRank);
		infoBar.setAlpha(1.0f);
		infoBar.setFrameVisible(false);
		infoBar.setVisible(true);
		infoBar.show();

		// The bar starts full, showing max of max.
		final int max = (int) warrior.getMaxHp();
		infoBar.setOffset(max, max);

		final ArmySlot army = warrior.getArmy();
		if (army != null)
		{
			final TechBonuses fleetInfo = army.centerUnit;
			if (fleetInfo != null)
			{
				// Icons step by two Node sizes, toward larger x for the own side and smaller x for
				// the other.
				float delta = Node.SIZE * 2;
				if (!isMine())
					delta = -delta;
				float cx = infoBar.getX() - (isMine() ? infoBar.getWidth() * 0.2f : infoBar.getWidth() * 0.2f);
				float cy = infoBar.getY();
				// The first icon position is offset by half a step.
				cx += delta * 0.5f;

				final List<BuffEffect> effectList = new ArrayList<BuffEffect>();

				// Trace with step d from start s: an hp icon sits at s + 0.5d, then cx moves to s
				// + 1.5d. The later bonuses advance before placing, so hero hp lands at s + 2.5d
				// when hp is present, or at s + 1.5d when it is not.
				float value = fleetInfo.getBonus(GlobalType.tech_hp);
				if (value != 0)
				{
					effectList.add(createBuff(cx, cy, BuffType.Hp, value));
					cx += delta;
				}
				value = fleetInfo.getBonus(GlobalType.tech_herohp);
				if (value != 0)
				{
					cx += delta;
					effectList.add(createBuff(cx, cy, BuffType.HeroHp, value));
				}
				value = fleetInfo.getBonus(GlobalType.tech_normalattack);
				if (value != 0)
				{
					cx += delta;
					effectList.add(createBuff(cx, cy, BuffType.Attack, value));
				}

				value = fleetInfo.getBonus(GlobalType.tech_heroattack);
				if (value != 0)
				{
					cx += delta;
					effectList.add(createBuff(cx, cy, BuffType.HeroAttack, value));
				}

				// Left null when no bonus is nonzero; HudRenderable checks for that.
				if (!effectList.isEmpty())
				{
					buffEffects = new BuffEffect[effectList.size()];
					effectList.toArray(buffEffects);
				}
			}
		}
		// Registering as an overlay makes render run each frame.
		EffectManager.INSTANCE.addOverlay(this);
	}

	@Override
	public void render(GL10 gl, float deltaTime)
	{
		// Drawing is deferred: the HudRenderable draws when the front queue is processed.
		FrontRenderQueue.instance.add(renderable);
	}

	public void setHudVisible(boolean visible)
	{
		hudVisible = visible;
	}

	@Override
	public void finish()
	{
		// infoBar is null if initHud never ran, so disposal is skipped then.
		super.finish();
		if (infoBar != null)
			infoBar.dispose();
	}
	
	public void updatePosition()
	{
		// Plays eight trail effects at random heights within the grid along the own side's outer
		// column. The third argument grows by 0.15 per trail, from 0 to 1.05.
		final float cx = isMine() ? WarManager.tileWidth * 0.5f : WarManager.screenWidth - WarManager.tileWidth * 0.5f;
		for (int i = 0; i < 8; ++i)
		{
			final float cy = MathUtils.randomFloatRange(WarManager.gridTop, WarManager.gridBottom);
			SpineEffects.playTrailAt(cx, cy, i * 0.15f, 0.5f);
		}
	}

	public int resetAnimation()
	{
		// Returns the maximum HP truncated to int; no animation is touched.
		return (int) warrior.getMaxHp();
	}
	
	public UserBoard getInfoBar()
	{
		return infoBar;
	}
}
