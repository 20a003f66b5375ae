/*
 * Base for scenes that carry an int array of ids. The class-pair constructors take the array from
 * HandlerActivity.takeIntArray("loty"), while the array constructor stores the caller's array, and
 * subclasses read the protected ids field.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;

public abstract class BaseArrayScene extends BaseScene
{
	@Override
	public boolean clearsScene() {
		return false;
	}

	/**
	 * May be null, because takeIntArray or the caller can supply null, so subclasses must check it
	 * before use.
	 */
	protected int[] ids;

	public BaseArrayScene()
	{
		this(null, null);
	}

	public BaseArrayScene(Class<?> previousSceneType, Class<?> mainmenuSceneType)
	{
		super(previousSceneType, mainmenuSceneType);

		setIds(HandlerActivity.takeIntArray("loty"));
	}

	public BaseArrayScene(int[] resIds)
	{
		super(null, null);

		setIds(resIds);
	}

	private void setIds(int[] resIds)
	{
		this.ids = resIds;
	}
}
