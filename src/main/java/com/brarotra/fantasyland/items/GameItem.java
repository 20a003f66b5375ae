/*
 * Base class for placeable 3D items in a city scene. init loads the mesh, decides whether the item
 * is large, and scales its bounding box so the footprint spans size grid units; it must run before
 * setPosition, which moves the mesh. setPosition recomputes the integer grid rectangle from x and
 * z and moves the mesh and every attached listener. Each update queues on-screen items to the
 * world as overlay or effect. render then draws either the running spin or pulse effect or the
 * plain mesh, followed by the listeners. Selection and applyFade together set the grey level that
 * draw applies.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.items.effects.Effect;
import com.brarotra.fantasyland.items.effects.PulseEffect;
import com.brarotra.fantasyland.items.effects.SpinEffect;
import com.brarotra.fantasyland.manipulation.MyCamera;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DBase;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.IntRect;
import com.brarotra.ndk.graphics.AABox;
import com.brarotra.ndk.graphics.Ray;
import com.brarotra.ndk.mesh.Mesh;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public abstract class GameItem extends Spatial3DBase
{
	protected AABox transform;
	protected Mesh mesh;
	protected boolean isLarge;
	protected SpinEffect moveAction;
	protected PulseEffect removeAction;
	protected Effect activeAction;
	/**
	 * Footprint in grid cells, rewritten in place by updateBounds on every setPosition; isOnScreen
	 * tests it against the camera.
	 */
	public IntRect bounds = new IntRect();
	/**
	 * Shared scratch rectangle returned by gridRectAt; the next call overwrites it, so callers
	 * must copy what they keep.
	 */
	private static final IntRect tmpRect = new IntRect();

	public CityScene world;
	public GlobalType type;

	public float colorScale = 1;

	public int size;
	/**
	 * Lazily created list of Renderable3D objects that follow the item's position and draw after
	 * it; addListener keeps each instance at most once.
	 */
	private ArrayList listeners;

	private boolean selected;

	public GameItem(GlobalType data, CityScene world)
	{
		this.type = data;
		this.world = world;
	}
	
	public abstract boolean isSelectable();

	/**
	 * Centres a size-by-size square on (x, y): for x = 3.5, y = 2.5 and size 3 it gives left 2,
	 * top 1, width and height 3.
	 */
	public IntRect computeRect(IntRect rect, float x, float y, int size)
	{
		rect.left = Math.round(x / 1.0f - size * 0.5f);
		rect.top = Math.round(y / 1.0f - size * 0.5f);
		rect.width = rect.height = size;
		return rect;
	}

	public IntRect gridRectAt(float x, float y)
	{
		return computeRect(tmpRect, x, y, size);
	}

	@Override
	public void update(float elapsedTime)
	{
		// Off-screen items are not queued, so they are not drawn this frame.
		if (!isOnScreen())
			return;

		// only items in view are queued for rendering
		if (isLarge)
			world.addOverlay(this);
		else
			world.addEffect(this);
	}

	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		// Keeps the grid rectangle and the mesh and listener positions in step with the new
		// position.
		updateBounds();
		transformTo(x, y, z);
	}

	public void placeAt(int gridX, int gridZ)
	{
		float gridSize = 1.0f;
		// Converts a grid corner to the item's centre: gridX 2 with size 4 gives x = 4.0, and the
		// current height is kept.
		setPosition((gridX + size * 0.5f) * gridSize, getY(), (gridZ + size * 0.5f) * gridSize);
	}

	public void init(int meshId, int level, int size)
	{
		mesh = new Mesh();
		mesh.initiate(meshId, level);

		// isLarge decides in update whether the item goes to the overlay or the effect queue.
		isLarge = ThemeConfig.isKnownModel(level);

		this.size = bounds.width = bounds.height = size;

		float sizeWidth = 1.0f * size;
		transform = mesh.getAABB();
		// Scales the box so its X and Z extents equal size; a box 2 wide with size 4 is scaled by
		// 2, and Y is left unchanged.
		transform.setScale(sizeWidth / transform.getXSize(), 1, sizeWidth / transform.getZSize());
	}

	public void addListener(Renderable3D listener)
	{
		if (listeners == null)
		{
			listeners = new ArrayList();
		}

		if (!listeners.contains(listener))
		{
			listeners.add(listener);
			// A new listener is moved to the item at once instead of waiting for the next
			// setPosition.
			listener.setPosition(position.x, position.y, position.z);
		}
	}

	public void playAction(Runnable callback)
	{
		// The spin effect is created once and reused; the callback is handed to its start.
		activeAction = getMoveAction();
		activeAction.start(callback);
	}

	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		gl.glColor4f(colorScale, colorScale, colorScale, 1);
		render(gl, elapsedTime);
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
		if (world != null)
		{
			// Passes 0.7 to the world when selecting and 1.0 when deselecting.
			world.updateObjects(selected ? 0.7f : 1.0f);
		}
	}

	public boolean checkVisible(Ray ray)
	{
		return ray.intersects(transform);
	}

	public boolean hasListener(Class clazz)
	{
		if (listeners != null)
		{
			for (Object object : listeners)
			{
				// Matches the exact runtime class, so instances of subclasses of clazz are not
				// found.
				if (object.getClass().equals(clazz))
					return true;
			}
		}
		return false;
	}

	public final void applyFade(float alpha)
	{
		// A selected item ignores alpha and stays at 1, so a scene-wide fade leaves it at full
		// colour.
		colorScale = selected ? 1 : alpha;
	}

	protected void transformTo(float x, float y, float z)
	{
		mesh.setOrigin(x, y, z);

		if (listeners != null)
		{
			for (int i = 0, count = listeners.size(); i < count; ++i)
				((Renderable3D) listeners.get(i)).setPosition(x, y, z);
		}
	}

	public void removeListener(Renderable3D listener)
	{
		if (listeners != null)
			listeners.remove(listener);
	}

	public void removeListenerOfClass(Class clazz)
	{
		if (listeners != null)
		{
			for (Object object : listeners)
			{
				if (object.getClass().equals(clazz))
				{
					listeners.remove(object);
					// Leaves the loop right after removing, so only the first listener of that
					// class goes and the iterator never steps over the changed list.
					break;
				}
			}
		}
	}

	public void playRemoveAction(Runnable callback)
	{
		activeAction = getRemoveAction();
		activeAction.start(callback);

		// The capture sound is queued on every call, even when the pulse effect is restarted.
		EventManager.instance.enqueue(new SoundEffectEvent(R.raw.capture));
	}

	public void render(GL10 gl, float elapsedTime)
	{
		// While a spin or pulse effect runs it renders the mesh itself; otherwise the mesh is
		// drawn as is. Listeners draw afterwards in both cases.
		if (isActionRunning())
			activeAction.apply(mesh, gl, elapsedTime);
		else
			mesh.render();

		renderListeners(gl, elapsedTime);
	}

	public Object getListener(Class clazz)
	{
		if (listeners != null)
		{
			for (Object object : listeners)
			{
				if (object.getClass().equals(clazz))
					return object;
			}
		}
		return null;
	}

	protected void renderListeners(GL10 gl, float elapsedTime)
	{
		if (listeners != null)
		{
			for (int i = 0; i < listeners.size(); ++i)
				((Renderable3D) listeners.get(i)).draw(gl, elapsedTime);
		}
	}

	public GlobalType getType()
	{
		return type;
	}

	public ItemConfig getConfig()
	{
		return ItemConfigs.INSTANCE.getConfigOf(type);
	}

	public Mesh getMesh()
	{
		return mesh;
	}

	public AABox getTransform()
	{
		return transform;
	}

	public IntRect getBounds()
	{
		return bounds;
	}

	public float getSize()
	{
		return size;
	}

	public IntRect updateBounds()
	{
		// Uses x and z because the grid lies in the horizontal plane.
		return computeRect(bounds, position.x, position.z, size);
	}

	public boolean isOnScreen()
	{
		return MyCamera.isInView(bounds);
	}

	public void playDefaultAction()
	{
		playAction(null);
	}

	public void removeDefaultAction()
	{
		playRemoveAction(null);
	}

	public boolean isActionRunning()
	{
		// False until some effect has been started.
		return activeAction != null ? activeAction.isRunning() : false;
	}

	protected SpinEffect getMoveAction()
	{
		if (moveAction == null)
			moveAction = new SpinEffect(2);

		return moveAction;
	}

	protected PulseEffect getRemoveAction()
	{
		if (removeAction == null)
			removeAction = new PulseEffect();

		return removeAction;
	}

	public void clearListeners()
	{
		if (listeners != null)
			listeners.clear();
	}
}
