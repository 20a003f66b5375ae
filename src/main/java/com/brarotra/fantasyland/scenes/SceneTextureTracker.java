/*
 * Records which texture IDs each scene requests, keyed by the scene's getName. On a scene change
 * it saves the outgoing scene's set and may unload textures the incoming scene is not recorded as
 * needing. It then makes the incoming scene's set current and loads every texture recorded for it.
 * Requests that arrive before any scene is set are ignored.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneChangeListener;
import com.brarotra.framework.graphics.TextureListener;
import com.brarotra.ndk.graphics.TextureManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SceneTextureTracker implements SceneChangeListener, TextureListener {
	private Map texturesByScene = new HashMap();
	private String sceneKey;
	private Set currentTextures;
	private Integer[] idBuffer = new Integer[32];

	private Set texturesFor(String key) {
		Set set = (Set) texturesByScene.get(key);
		if (set == null) {
			set = new HashSet();
			texturesByScene.put(key, set);
		}
		return set;
	}

	@Override
	public synchronized void onTextureRequested(int textureId) {
		if (currentTextures != null)
			currentTextures.add(textureId);
	}

	@Override
	public synchronized void onSceneChange(Scene oldScene, Scene newScene, boolean freeUnused) {
		if (sceneKey != null)
			texturesByScene.put(sceneKey, currentTextures);

		// A null sceneKey means no scene was tracked yet, so the first change frees nothing.
		if (freeUnused && sceneKey != null) {
			if (newScene == null) {
				// No next scene: unload every texture the current scene used
				Integer j;
				for (Iterator iterator = currentTextures.iterator(); iterator.hasNext(); TextureManager.INSTANCE.unloadTexture(j.intValue()))
					j = (Integer) iterator.next();

			} else if (sceneKey != newScene.getName()) {
				// Unload only the textures the next scene does not use
				Set set = texturesFor(newScene.getName());
				Iterator iterator1 = currentTextures.iterator();
				do {
					if (!iterator1.hasNext())
						break;
					Integer j = (Integer) iterator1.next();
					if (!set.contains(j))
						TextureManager.INSTANCE.unloadTexture(j.intValue());
				} while (true);
			}
		}
		if (newScene != null) {
			sceneKey = newScene.getName();
			currentTextures = texturesFor(sceneKey);
			int size = currentTextures.size();
			// The buffer grows only when too small, with two spare slots: 40 recorded IDs against
			// 32 slots give a new buffer of 42. The loop reads only the first size entries.
			if (idBuffer.length < size)
				idBuffer = new Integer[size + 2];
			currentTextures.toArray(idBuffer);
			for (int i = 0; i < size; i++)
				TextureManager.INSTANCE.loadTexture(idBuffer[i].intValue());

		}
	}

}
