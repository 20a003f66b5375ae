/*
 * Holds the renderable warriors on a 15 by 6 battle grid and answers queries about them. These
 * include which warrior covers a cell, whether a footprint can be placed, which warriors lie
 * within a range, and where each side's units sit. New renderable warriors are built from army
 * units through the battle manager's left or right army, chosen by side, with a skeleton and
 * optional status bar. A touch is turned into posted info tasks rather than being handled inline.
 * All queries read the shared warriors list handed in by the caller.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.armys.WallUnit;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.ui.fightingscene.WarriorProgressBar;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;
import java.util.List;

public class WarFormation2
{
	/**
	 * Holds the warriors highlighted by the last selectInRange call, so the next call can
	 * unhighlight them before selecting again.
	 */
	private List selectedWarriors;
	private WarManager manager;
	/**
	 * The caller's list is stored as given, so later changes to it are seen here. Every entry is
	 * cast to RenderableWarrior.
	 */
	private ObjectList warriors;

	public WarFormation2(final ObjectList warriors, WarManager manager)
	{
		this.selectedWarriors = new ArrayList();
		this.warriors = warriors;
		this.manager = manager;
	}

	/**
	 * Attaches a health bar only for three kinds: monsters or flyers, the dololo type, and
	 * civilians. Monsters and flyers get one only during a war replay or when they are not the
	 * player's. Every other kind gets no bar.
	 */
	private void addHighlight(final RenderableWarrior w)
	{
		if (GlobalType.isMonsterType(w.getWarrior().getType()) || w.isFlying())
		{
			if (GameManager.instance.isWarReplay() || !w.isMine())
			{
				WarriorProgressBar hp1 = new WarriorProgressBar(1.2f * WarManager.tileWidth, 0.15f * WarManager.tileWidth, w, false);
				w.setStatusBar(hp1);
			}

		}
		else if (w.getGlobalType().equals(GlobalType.dololo))
		{
			WarriorProgressBar hp1 = new WarriorProgressBar(1.5f * WarManager.tileWidth, 0.17f * WarManager.tileWidth, w, true);
			w.setStatusBar(hp1);
		}
		else if (w.getWarrior().isCivilian())
		{
			WarriorProgressBar hp1 = new WarriorProgressBar(1.2f * WarManager.tileWidth, 0.15f * WarManager.tileWidth, w, true);
			w.setStatusBar(hp1);
		}
	}

	// 15 columns by 6 rows, column 7 excluded
	public static boolean isValidPosition(final int i, final int j)
	{
		// For example, (14, 5) is valid, while (7, 3) and (15, 0) are not.
		return i != 7 && i >= 0 && i < 15 && j >= 0 && j < 6;
	}

	public static boolean isInLeftHalf(final int i, final int j)
	{
		// Covers columns 0 to 6, the valid part of the board left of the excluded column 7.
		return i >= 0 && i < 7 && j >= 0 && j < 6;
	}

	/**
	 * Returns the first warrior in list order on the requested side that is not removed and covers
	 * the cell. Multi-cell warriors match any cell they contain. A null list gives null.
	 */
	protected RenderableWarrior getWarriorAt(final int i, final int j, final boolean isHomeHalf)
	{
		if (warriors != null)
		{
			for (int index = 0; index < warriors.size(); ++index)
			{

				RenderableWarrior renderablewarrior = (RenderableWarrior) warriors.get(index);

				if (renderablewarrior != null && renderablewarrior.isMine() == isHomeHalf && !renderablewarrior.getWarrior().isRemoved()
						&& renderablewarrior.contains(i, j))
				{
					return renderablewarrior;
				}
			}
		}
		return null;
	}

	/**
	 * Matches on object identity of the wrapper, not equality, and returns null when nothing
	 * matches.
	 */
	public RenderableWarrior getWarriorByData(final WarriorWrapper data)
	{
		for (int i = 0; i < warriors.size(); ++i)
		{
			RenderableWarrior w = (RenderableWarrior) warriors.get(i);
			if (w.warrior == data)
				return w;
		}
		return null;
	}

	/**
	 * Each call creates a new wrapper in the chosen army and a new renderable for it.
	 */
	protected RenderableWarrior getWarriorForArmy(final ArmyUnit unit, final boolean isHomeHalf)
	{
		final WarriorWrapper data = getBattleData(unit, isHomeHalf);
		return createWarrior(data);
	}

	public WarriorHud addHeroWarrior(final boolean isHomeHalf, final String ids, final int i, final int j, final int level, final boolean isChampion,
			final WallUnit unit, final int color)
	{
		final WarriorWrapper data = getBattleData(unit, isHomeHalf);
		// The cast holds only when the wrapper reports isWall(), since createWarrior builds a
		// WarriorHud only in that case.
		WarriorHud hud = (WarriorHud) createWarrior(data);
		hud.initHud(ids, i, j, level, isChampion, null, color);
		return hud;
	}

	/**
	 * Pixel coordinates are converted to world coordinates first. At most the first warrior hit
	 * gets an info task. Pets are then checked on their own, so one touch can post both tasks.
	 */
	public void selectAtTouch(float x, float y)
	{
		x = CameraManipulation.camera.pixelToWorldX(x);
		y = CameraManipulation.camera.pixelToWorldY(y);

		for (int i = 0; i < warriors.size(); ++i)
		{
			RenderableWarrior renderablewarrior = (RenderableWarrior) warriors.get(i);

			if (renderablewarrior.isPointInside(x, y))
			{
				HandlerActivity.postTask(new WarriorInfoTask(this, renderablewarrior));
				break;
			}
		}

		RenderablePet petRW = WarPetManager.findPetAt(x, y);
		if (petRW != null)
		{
			int petIndex = petRW.getIndex();
			// The value passed to the task as the pet's level is the pet's getTeam() result.
			int petLevel = petRW.getTeam();
			HandlerActivity.postTask(new PetInfoTask(this, petIndex, petLevel));
		}
	}

	/**
	 * Previous highlights are always cleared first, so a range of zero or less just clears the
	 * selection. Distance is inclusive, and hidden or removed warriors are skipped.
	 */
	protected void selectInRange(final float posX, final float posY, final float range, final boolean isHomeHalf)
	{
		if (!selectedWarriors.isEmpty())
		{
			for (int i = 0; i < selectedWarriors.size(); ++i)
				((RenderableWarrior) selectedWarriors.get(i)).setHighlighted(false);
			selectedWarriors.clear();
		}
		if (range > 0)
		{
			RenderableWarrior renderablewarrior;
			for (int i = 0; i < warriors.size(); ++i)
			{
				renderablewarrior = (RenderableWarrior) warriors.get(i);
				if (renderablewarrior.isMine() == isHomeHalf && !renderablewarrior.getWarrior().isHidden() && !renderablewarrior.getWarrior().isRemoved()
						&& renderablewarrior.getWarrior().getDistance(posX, posY) <= range)
				{
					renderablewarrior.setHighlighted(true);
					selectedWarriors.add(renderablewarrior);
				}
			}
		}
	}

	protected void applyColorType(final RenderableWarrior.ColorType type)
	{
		final int size = warriors.size();
		for (int i = 0; i < size; ++i)
			((RenderableWarrior) warriors.get(i)).setColorType(type);
	}

	/**
	 * When isLeft is true, the footprint grows toward lower columns. For example, i0 = 6 with
	 * width 2 checks columns 6 and 5, while isLeft false with i0 = 8 checks 8 and 9. Only warriors
	 * on the same side block, because isLeft is passed as the side.
	 */
	protected boolean canPlaceUnits(final int i0, final int j0, final int width, final int height, final boolean isLeft)
	{
		for (int i = 0; i < width; ++i)
		{
			for (int j = 0; j < height; ++j)
			{
				int index = isLeft ? i0 - i : i0 + i;
				if (!isValidPosition(index, j0 + j))
				{
					return false;
				}
				if (getWarriorAt(index, j0 + j, isLeft) != null)
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * The list parameter shadows the field; cell lookups still use the field. An occupant fails
	 * the check only if its type fails isNotBlock. Other occupants are added to the list once
	 * each, and additions made before a false return stay in the list.
	 */
	protected boolean canPlaceUnitsCollect(final int i0, final int j0, final int width, final int height, final boolean isLeft, final List warriors)
	{
		for (int i = 0; i < width; ++i)
		{
			for (int j = 0; j < height; ++j)
			{

				int index = isLeft ? i0 - i : i0 + i;
				if (!isValidPosition(index, j0 + j))
				{
					return false;
				}

				RenderableWarrior renderablewarrior = getWarriorAt(index, j0 + j, isLeft);

				if (renderablewarrior != null)
				{
					if (!WarRenderHelper.isNotBlock(renderablewarrior.getGlobalType()))
					{
						return false;
					}
					if (warriors != null && !warriors.contains(renderablewarrior))
					{
						warriors.add(renderablewarrior);
					}
				}
			}
		}

		return true;
	}

	protected boolean hasWarriorOfType(final int sortIndex, final boolean condiBattle)
	{
		for (int size = warriors.size(), i = 0; i < size; ++i)
		{
			RenderableWarrior w = (RenderableWarrior) warriors.get(i);
			// A sortIndex of -1 matches any sort index. When condiBattle is false, heroes are
			// excluded. Only the player's units count.
			if (w.isMine() && WarRenderHelper.isNotBlockOrTrap(w.getGlobalType()) && (sortIndex == -1 || w.getSortIndex() == sortIndex)
					&& (condiBattle || !w.getGlobalType().isHero()))
				return true;
		}
		return false;
	}

	protected boolean matchesWarrior(final WarriorWrapper data, final RenderableWarrior position)
	{
		// The wrapper's flipped flag is compared with the renderable's isMine().
		return data.isFlipped() == position.isMine() && data.getType() == position.getGlobalType().getId()
				&& data.getUnit().getX() == position.getColumn() && data.getUnit().getY() == position.getRow();
	}

	/**
	 * Returns null when the list is empty. If no warrior is on the requested side, the result
	 * stays {screenWidth, 0}, with min above max. Warriors at posX 100 and 300 give {100, 300}.
	 */
	public float[] getXRange(final boolean isHomeHalf)
	{
		float[] xRange = null;

		final int size = warriors.size();
		if (size > 0)
		{
			xRange = new float[]
			{ WarManager.screenWidth, 0 };
			for (int i = 0; i < size; ++i)
			{
				final RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
				if (warrior.isMine() == isHomeHalf)
				{
					if (warrior.getPosX() < xRange[0])
					{
						xRange[0] = warrior.getPosX();
					}
					if (warrior.getPosX() > xRange[1])
					{
						xRange[1] = warrior.getPosX();
					}
				}
			}
		}

		return xRange;
	}

	public WarriorWrapper getBattleData(final ArmyUnit unit, final boolean isHomeHalf)
	{
		BattleManager bm = manager.getBattleManager();
		// The home half uses the left army, and the other half uses the right army.
		return (isHomeHalf ? bm.getLeftArmy() : bm.getRightArmy()).createWarrior(unit, false).getWrapper();
	}

	/**
	 * Walls become a WarriorHud with no skeleton and no status bar. Heroes get a freshly built
	 * spine from their item and position ids. Others reuse a cached spine keyed by type, unit
	 * group, flip and tier.
	 */
	protected RenderableWarrior createWarrior(final WarriorWrapper wrapper)
	{
		RenderableWarrior p;
		if (wrapper.isWall())
		{
			p = new WarriorHud(wrapper, manager);
		}
		else
		{
			GlobalType type = GlobalType.fromId(wrapper.getType());

			Skeleton skeleton;
			if (wrapper.isHero())
			{
				HeroUnit hunit = (HeroUnit) wrapper.getUnit();
				skeleton = WarriorFactory.createSpine(type, wrapper.isFlipped(), hunit.getItemIds(), hunit.getPositionIds());
				p = new HeroWarrior(wrapper, manager, skeleton);
			}
			else
			{
				skeleton = WarriorFactory.getCachedSpine(type, wrapper.getUnitGroup(), wrapper.isFlipped(), wrapper.getTier());
				p = new RenderableWarrior(wrapper, manager, skeleton);
			}

			if (!GameManager.instance.isWarView())
				addHighlight(p);
		}

		return p;
	}

	// column, row and type id for each matching warrior
	public Integer[] getWarriorPositions(final boolean isHomeHalf)
	{
		List positions = new ArrayList();
		for (int i = 0; i < warriors.size(); ++i)
		{
			RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
			if (!WarRenderHelper.isNotBlockOrTrap(warrior.getGlobalType()))
			{
				continue;
			}
			if (warrior.isMine() != isHomeHalf)
			{
				continue;
			}
			positions.add(warrior.getColumn());
			positions.add(warrior.getRow());
			positions.add(warrior.getGlobalType().getId());
		}

		Integer[] res = positions.size() == 0 ? null : new Integer[positions.size()];
		if (res != null)
			positions.toArray(res);
		return res;
	}

	/**
	 * Collects the underlying unit objects of one side in list order. The result is an empty list,
	 * never null, when none match.
	 */
	public List getWarriorConfigs(boolean isHomeHalf)
	{
		List configs = new ArrayList();
		for (int i = 0; i < warriors.size(); ++i)
		{
			RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
			if (warrior.isMine() == isHomeHalf)
				configs.add(warrior.getWarrior().getUnit());
		}

		return configs;
	}
}
