/*
 * One chest slot cell. A filled slot shows the user's name and icon and opens the friend detail on
 * click. An empty slot shows the wait-for-help text, with a different image for visitors than for
 * owners.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.content.Context;
import android.util.AttributeSet;

import com.brarotra.fantasyland.controls.UserSimpleItem;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;

public class ChestViewItem extends UserSimpleItem
{
	public ChestViewItem(Context context)
	{
		super(context);
	}

	public ChestViewItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void setData(UserAccount user)
	{
		super.setData(user);
		// Tests the data field set by super.setData rather than the argument itself.
		if (data == null)
		{
			nameView.setText(R.string.chestbox_waithelp);
			imageView.setImageResource(GameManager.instance.isCityVisiting() ? R.drawable.promo_box2 : R.drawable.user_iconmiss);
			// Empty slots start unclickable; ChestGridAdapter may attach a help listener
			// afterwards for visitors.
			setClickable(false);
		}
		else
		{
			nameView.setText(user.getName());
			UserIconHelper.setUserIcon(imageView, user.getIconIndex(), false, user.isVip());
			setClickable(true);
			setOnClickListener(new ChestItemClickListener(this));
		}
	}
}
