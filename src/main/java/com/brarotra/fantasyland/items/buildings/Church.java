/*
 * Defines a conditional church building that gets a swinging ChurchSpire attached through
 * addListener once its level reaches six.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;

public class Church extends ConditionalBuilding 
{
	private ChurchSpire spire;
	
	protected Church(int level, CityScene world) 
	{
		super(GlobalType.church, level, world);
	}
	
	@Override
	public void init(int level, int size, int interval)
	{
		super.init(level, size, interval);
		// The null check keeps repeated init calls from attaching a second spire, and a church
		// below level 6 gets none.
		if (this.level >= 6 && spire == null)
		{
			spire = new ChurchSpire();
			addListener(spire);
		}
	}
}
