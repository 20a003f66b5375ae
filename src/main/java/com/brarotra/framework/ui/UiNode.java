package com.brarotra.framework.ui;

import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.RenderableBase;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * A node of the UI tree. Positions are relative to the parent; children are drawn after their
 * parent, in the order they were added.
 */
public class UiNode extends UiEvent implements Renderable
{
	protected UiNode parent;
	protected ArrayList children;
	protected float width;
	protected float height;
	protected boolean visible = true;
	protected PRIORITY priority = PRIORITY.MIDDLE;
	protected ObjectList actions;
	/**
	 * Set by addRenderPriority: the node is then a layer of the render queue, which draws it
	 * while it is visible.
	 */
	private RenderableBase renderList;
	protected boolean touchable = true;
	protected float hitScale = 1;

	public void setParent(UiNode parent)
	{
		this.parent = parent;
	}

	public UiNode getParent()
	{
		return parent;
	}

	public void addChild(UiNode child)
	{
		if (child == null)
			return;
		if (children == null)
			children = new ArrayList();
		// A node may sit in more than one list (a button drawn by one group and touched through a
		// ButtonGroup), so it is not taken from its old parent; parent is the last one.
		if (!children.contains(child))
			children.add(child);
		child.setParent(this);
	}

	/**
	 * Adds the child at the given place in the drawing order; 0 draws it first, under the others.
	 */
	public void insertChild(int index, UiNode child)
	{
		if (child == null)
			return;
		if (children == null)
			children = new ArrayList();
		children.remove(child);
		children.add(Math.max(0, Math.min(index, children.size())), child);
		child.setParent(this);
	}

	public void removeChild(UiNode child)
	{
		// A node still listed by another parent keeps that one.
		if (children != null && children.remove(child) && child.parent == this)
			child.setParent(null);
	}

	public void clearChildren()
	{
		if (children != null)
		{
			for (int i = 0; i < children.size(); ++i)
			{
				UiNode child = (UiNode)children.get(i);
				if (child.parent == this)
					child.setParent(null);
			}
			children.clear();
		}
	}

	public ArrayList getChildren()
	{
		if (children == null)
			children = new ArrayList();
		return children;
	}

	public int getChildCount()
	{
		return children == null ? 0 : children.size();
	}

	/**
	 * Hit test for a touch given in the parent's coordinates, against the box centred on the
	 * node's position; subclasses act on the touch when this is true.
	 */
	public boolean onTouch(float x, float y)
	{
		return touchable && isVisible() && Math.abs(x - posX) <= getWidth() * 0.5f && Math.abs(y - posY) <= getHeight() * 0.5f;
	}

	/**
	 * A node that is not touchable lets touches pass to what lies under it.
	 */
	public void setTouchable(boolean touchable)
	{
		this.touchable = touchable;
	}

	public boolean isTouchable()
	{
		return touchable;
	}

	/**
	 * Takes the node out of its parent.
	 */
	public void detach()
	{
		if (parent != null)
			parent.removeChild(this);
	}

	public void moveTo(float x, float y)
	{
		setPosition(x, y);
	}

	/**
	 * Positions are centres, so this places the origin.
	 */
	public void setCenter(float x, float y)
	{
		setOrigin(x, y);
	}

	/**
	 * Places the node's origin, its centre, in the parent's coordinates.
	 */
	public void setOrigin(float x, float y)
	{
		setPosition(x, y);
	}

	/**
	 * Places the left edge at x, in the parent's coordinates.
	 */
	public void setLeft(float left)
	{
		setX(left + getWidth() * 0.5f);
	}

	public void setRight(float right)
	{
		setX(right - getWidth() * 0.5f);
	}

	/**
	 * Places the top edge at y; the top is the lower y, as in getTop.
	 */
	public void setTop(float top)
	{
		setY(top + getHeight() * 0.5f);
	}

	public float getCenterX()
	{
		return getWorldX();
	}

	public float getCenterY()
	{
		return getWorldY();
	}

	public float getLeft()
	{
		return getWorldX() - getWidth() * 0.5f;
	}

	public float getRight()
	{
		return getWorldX() + getWidth() * 0.5f;
	}

	public float getTop()
	{
		return getWorldY() - getHeight() * 0.5f;
	}

	public float getBottom()
	{
		return getWorldY() + getHeight() * 0.5f;
	}

	public float getWorldX()
	{
		return parent == null ? posX : parent.getWorldX() + posX;
	}

	public float getWorldY()
	{
		return parent == null ? posY : parent.getWorldY() + posY;
	}

	public void setSize(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	/**
	 * Sizes the node so that its longer side is the given size; images keep their aspect ratio.
	 */
	public void setSize(float size)
	{
		if (width >= height)
			setWidth(size);
		else
			setHeight(size);
	}

	public void setWidth(float width)
	{
		setSize(width, height);
	}

	public void setHeight(float height)
	{
		setSize(width, height);
	}

	public float getWidth()
	{
		return width * scale;
	}

	public float getHeight()
	{
		return height * scale;
	}

	/**
	 * Hit test in screen coordinates against the box centred on the node's world position.
	 */
	public boolean contains(float px, float py)
	{
		return Math.abs(px - getWorldX()) <= getWidth() * 0.5f * hitScale && Math.abs(py - getWorldY()) <= getHeight() * 0.5f * hitScale;
	}

	/**
	 * Grows (above 1) or shrinks the box that contains tests, around the centre.
	 */
	public void setHitScale(float hitScale)
	{
		this.hitScale = hitScale;
	}

	/**
	 * Attaches the action to this node without running it; startActions runs every attached one.
	 */
	public void addAction(Action action)
	{
		if (action == null)
			return;
		action.setTarget(this);
		if (actions == null)
			actions = new ObjectList();
		if (!actions.contains(action))
			actions.add(action);
	}

	/**
	 * Attaches the action and runs it from the start.
	 */
	public void runAction(Action action)
	{
		addAction(action);
		if (action != null)
			action.run();
	}

	/**
	 * Stops and drops the attached actions, then attaches this one alone; startActions runs it.
	 */
	public void setAction(Action action)
	{
		stopActions();
		if (actions != null)
			actions.clear();
		addAction(action);
	}

	/**
	 * The first attached action, or null.
	 */
	public Action getAction()
	{
		return actions == null || actions.isEmpty() ? null : (Action)actions.get(0);
	}

	public void startActions()
	{
		if (actions != null)
		{
			for (int i = 0; i < actions.size(); ++i)
				((Action)actions.get(i)).run();
		}
	}

	public void stopActions()
	{
		if (actions != null)
		{
			for (int i = 0; i < actions.size(); ++i)
				((Action)actions.get(i)).stop();
		}
	}

	/**
	 * Stops the attached actions and puts scale and angle back to rest.
	 */
	public void resetState()
	{
		stopActions();
		setScale(1);
		setAngle(0);
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		if (!isVisible())
			return;
		drawContent(gl, deltaTime);
		drawChildren(gl, deltaTime);
	}

	/**
	 * What the node itself shows; drawn before its children.
	 */
	public void drawContent(GL10 gl, float deltaTime)
	{
	}

	/**
	 * Each child gets its per-frame update, given this node's world position, then is drawn.
	 */
	protected void drawChildren(GL10 gl, float deltaTime)
	{
		if (children != null)
		{
			for (int i = 0; i < children.size(); ++i)
			{
				UiNode child = (UiNode)children.get(i);
				child.update(deltaTime, getWorldX(), getWorldY());
				child.draw(gl, deltaTime);
			}
		}
	}

	/**
	 * Per-frame hook run before the node is drawn as a child, with the parent's world position;
	 * nodes that follow something or move on their own override it.
	 */
	public void update(float deltaTime, float parentX, float parentY)
	{
	}

	public void render(GL10 gl, float deltaTime)
	{
		draw(gl, deltaTime);
	}

	@Override
	public void setVisible(boolean visible)
	{
		this.visible = visible;
		if (renderList != null)
			renderList.setRegistered(this, visible);
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public PRIORITY getPriority()
	{
		return priority;
	}

	/**
	 * Makes the node a layer of the render queue at this priority: from now on showing it puts it
	 * in the queue and hiding it takes it out.
	 */
	public void addRenderPriority(PRIORITY priority)
	{
		this.priority = priority;
		if (renderList == null)
			renderList = new RenderableBase();
		renderList.setPriority(priority);
	}

	/**
	 * Stops the running action and detaches the node and its children.
	 */
	public void dispose()
	{
		stopActions();
		if (children != null)
		{
			// From the end, since each child removes itself from this list.
			for (int i = children.size() - 1; i >= 0; --i)
				((UiNode)children.get(i)).dispose();
		}
		clearChildren();
		if (parent != null)
			parent.removeChild(this);
		if (renderList != null)
			renderList.setRegistered(this, false);
	}
}
