/*
 * Vertical compound view titled for your side or the enemy. setWarriors fills a gallery with
 * kill-count entries for the given castle slots. With no slots, it shows either an angel prompt,
 * only for your own side when monsters can be won and an angel is available, or an empty-reward
 * message.
 */
package com.brarotra.fantasyland.dialog.war.conquer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.war.KillCountAdapter;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class WarriorGalleryItem extends LinearLayout
{
	private Gallery dataGallery;
	private TextView emptyText, titleText;

	public WarriorGalleryItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	public WarriorGalleryItem(Context context)
	{
		super(context);
		initViews(context);
	}

	protected void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.war_warriorgallery, this);

		setOrientation(LinearLayout.VERTICAL);
		dataGallery = (Gallery) findViewById(R.id.data_gallery);
		emptyText = (TextView) findViewById(R.id.nodata_text);
		titleText = (TextView) findViewById(R.id.data_title);
	}

	/**
	 * angel_layout is hidden first, so calling this again with warriors present leaves no angel
	 * prompt visible.
	 */
	public void setWarriors(CastleItemSlot[] warriors, boolean self, boolean canWinMonsters)
	{
		titleText.setText(self ? R.string.self_warinfotitle : R.string.enemy_warinfotitle);

		findViewById(R.id.angel_layout).setVisibility(View.GONE);
		if (warriors != null)
		{
			KillCountAdapter adapder = new KillCountAdapter(HandlerActivity.getActiveActivity(), warriors);
			dataGallery.setAdapter(adapder);
			// Starts the gallery on its middle entry. With 5 entries, count / 2 selects index 2.
			dataGallery.setSelection(dataGallery.getCount() / 2);
			dataGallery.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}
		else
		{
			dataGallery.setVisibility(View.GONE);
			// Every condition must hold for the angel prompt. Otherwise a null warriors array
			// falls through to the noself_reward text.
			if (self && canWinMonsters && DataManager.instance.getAngelManager().isAngelAvailable())
			{
				emptyText.setVisibility(View.GONE);

				ImageView angelImage = (ImageView) findViewById(R.id.angel_image);
				angelImage.setImageBitmap(ResourceManager.instance.getBitmap(R.array.altas1_angel));
				// A tap on the angel image goes to AngelClickListener, which posts a dialog
				// through HandlerActivity.
				angelImage.setOnClickListener(new AngelClickListener(this));
				findViewById(R.id.angel_layout).setVisibility(View.VISIBLE);
			}
			else
			{
				emptyText.setText(R.string.noself_reward);
				emptyText.setVisibility(View.VISIBLE);
			}
		}
	}
}
