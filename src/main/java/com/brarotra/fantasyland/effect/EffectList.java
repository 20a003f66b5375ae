/*
 * Keeps render effects sorted by ascending layer and draws them in that order each frame,
 * returning finished ones to their pool. During the pass, finished entries are set to null and
 * compact removes them afterward, so indices stay valid while the loop runs.
 */
package com.brarotra.fantasyland.effect;

import com.brarotra.framework.util.ObjectList;

import javax.microedition.khronos.opengles.GL10;

public class EffectList {
	public ObjectList items;

	public EffectList() {
		items = new ObjectList(128);
	}

	public void finishAll() {
		for (int i = 0; i < items.size(); ++i) {
			RenderEffect effect = (RenderEffect) items.get(i);
			effect.finish();
		}
		// finishAll marks every effect finished but does not recycle any into EffectPool.
		items.clear();
	}

	public void add(RenderEffect effect) {
		if (effect != null)
			insert(effect, effect.getLayer());
	}

	/**
	 * The effect goes before the first entry with a strictly greater layer, so equal layers keep
	 * insertion order. E.g. with layers 1, 3, 3 a new 2 gives 1, 2, 3, 3, while a new 3 goes last.
	 */
	public void insert(RenderEffect effect, int layer) {
		for (int i = 0; i < items.size(); ++i) {
			RenderEffect existing = (RenderEffect) items.get(i);
			if (existing == null)
				continue;
			if (existing.getLayer() > layer) {
				items.insert(i, effect);
				return;
			}
		}
		items.append(effect);
	}

	public void renderAll(GL10 gl, float frameTime) {
		for (int i = 0; i < items.size(); ++i) {
			RenderEffect effect = (RenderEffect) items.get(i);
			if (effect == null)
				continue;
			effect.render(gl, frameTime);
			if (effect.isFinished()) {
				// Effects that are not recyclable are just dropped from the list.
				if (effect.isRecyclable())
					EffectPool.recycle(effect);
				items.set(i, null);
			}
		}
		items.compact();
	}

	public void remove(RenderEffect effect) {
		items.remove(effect);
	}
}
