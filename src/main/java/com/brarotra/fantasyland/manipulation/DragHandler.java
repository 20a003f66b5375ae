/*
 * Drags an ArmyNode across the board. While the finger moves, the camera scrolls when the pointer
 * leaves a central box, and the pointer is turned into world coordinates to either select a buff
 * target under it or drop the node there. setBattle supplies the node, onStart clears it, update
 * begins the drag, and touch-up ends it; without an active node, control returns to the default
 * handler.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.war.alliance.battleclassic.ArmyNode;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.RenderableBase;

import javax.microedition.khronos.opengles.GL10;

class DragHandler extends BaseHandler implements Renderable
{
	/**
	 * Edge-scroll box: a pointer outside these bounds pans the camera by edgeMargin on each move
	 * event.
	 */
	private final float minX = GraphicsContext.scaleWidth(0.10f);
	private final float maxX = GraphicsContext.scaleWidth(0.90f);
	private final float minY = GraphicsContext.scaleHeight(0.10f);
	private final float maxY = GraphicsContext.scaleHeight(0.90f);
	private final float edgeMargin = GraphicsContext.scaleWidth(0.01f);
	
	private RenderableBase renderer = new RenderableBase();
	
	private ArmyNode battleView;
	
	final ManipulationState manipulationState;
	
	DragHandler(ManipulationState state)
	{
		super(state);
		manipulationState = state;
	}
	
	/**
	 * A drag counts as active only while the node's Node exists and is not yet ready; a null
	 * battleView or Node counts as inactive.
	 */
	private boolean hasActiveNode()
	{
		if (battleView != null)
		{
			Node node = battleView.getNode();
			return node != null && !node.isReady();
		}
		return false;
	}
	
	@Override
	public void update()
	{
		// onStart cleared battleView, so a drag begins only if setBattle supplied a node after
		// that; otherwise control goes straight back.
		if (battleView != null)
		{
			battleView.onDragStart();
			setVisible(true);
		}
		else
		{
			manipulationState.setListener(manipulationState.defaultHandler);
		}
	}

	@Override 
	public void onTouchMove(float x, float y, long time)
	{
		// Scroll direction comes from the previous pointer position (lastX/lastY), not the current
		// one; an axis whose last position was inside its bounds does not move.
		if (x < minX || x > maxX || y < minY || y > maxY)
		{
			float moveX = 0;
			float moveY = 0;
			if (manipulationState.lastX < minX)
				moveX = -edgeMargin;
			else if (manipulationState.lastX > maxX)
				moveX = edgeMargin;
			if (manipulationState.lastY < minY)
				moveY = -edgeMargin;
			else if (manipulationState.lastY > maxY)
				moveY = edgeMargin;
			CameraManipulation.camera.translate(moveX, moveY);
		}
		
		float worldX = CameraManipulation.camera.pixelToWorldX(x);
		float worldY = CameraManipulation.camera.pixelToWorldY(y);
		if (this.hasActiveNode())
		{
			Node[] targets = battleView.getBuffTargets();
			// With no buff targets, the node is neither selected nor dropped on this move.
			if (targets != null)
			{
				boolean placed = false;
				// Only the first target under the pointer is considered
				for (Node target : targets)
				{
					// The hit test is a square reaching Node.BASE_SIZE each way from the target
					// centre, in world units; a hit on a target that cannot be placed still ends
					// the search, and the node is then dropped at the pointer.
					if (Math.abs(target.getCenterX() - worldX) < Node.BASE_SIZE
							&& Math.abs(target.getCenterY() - worldY) < Node.BASE_SIZE)
					{
						if (Node.canPlace(target.getConfig()))
						{
							battleView.selectTarget(target, manipulationState.battle.findGroup(battleView.getTargetNode(), target.getConfig().id));
							placed = true;
						}
						break;
					}
				}
				
				if (!placed)
				{
					battleView.dropAt(worldX, worldY);
				}
			}
		}
		else
		{
			manipulationState.setListener(manipulationState.defaultHandler);
		}
	}
	
	public void setBattle(ArmyNode battleView)
	{
		this.battleView = battleView;
	}

	@Override
	public void draw(GL10 gl, float dt)
	{
		if (battleView != null)
			battleView.drawTargets(gl, dt);
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		renderer.setRegistered(this, visible);
	}
	
	@Override
	public void onStart()
	{
		battleView = null;
		setVisible(false);
	}
	
	@Override
	public void onTouchUp(float x, float y, long time)
	{
		if (this.hasActiveNode())
		{
			battleView.onDragEnd();
		}
		manipulationState.setListener(manipulationState.defaultHandler);
	}

	@Override
	public boolean isVisible()
	{
		return renderer.isRegistered(this);
	}

	@Override
	public PRIORITY getPriority()
	{
		return renderer.getPriority();
	}
}
