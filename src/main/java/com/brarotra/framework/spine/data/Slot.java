/*
 * Slot with an atlas name and transform; getId looks the id up once, -1 meaning not yet resolved,
 * then caches it.
 */
package com.brarotra.framework.spine.data;

import com.brarotra.framework.math.Transform2D;
import com.brarotra.framework.resources.ResourceManager;

public class Slot {
	public String name;
	public int id = -1;
	public Transform2D color = new Transform2D();
	
	public int getId() {
		if (id == -1)
			id = ResourceManager.instance.getAtlasId(name);
		return id;
	}
}
