/*
 * A list row that inflates its own layout and fills it from one UserAccount: level, address, name
 * with status label, icon, optional comment, alliance and a badge. bind keeps the account so click
 * handlers can read it back through getData.
 */
package com.brarotra.fantasyland.activities.conquer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ConquerItem extends LinearLayout {

	private TextView levelText;
	private TextView nameText;
	private TextView nameNoteText;
	private TextView addressText;
	private TextView commentText;
	private TextView allianceText;
	private ImageView iconImage;
	private ImageView labelImage;
	
	private UserAccount account;

	public ConquerItem(Context context) {
		super(context);
		initViews(context);
	}

	public ConquerItem(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initViews(context);
	}

	/**
	 * Inflates into this view itself, so the looked-up children belong to this row; both
	 * constructors do this before bind can be called.
	 */
	private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.conquer_item, this);
        
        levelText = (TextView)findViewById(R.id.level);
        nameText = (TextView)findViewById(R.id.name);
        nameNoteText = (TextView)findViewById(R.id.name_note);
        addressText = (TextView)findViewById(R.id.address);
        commentText = (TextView)findViewById(R.id.comment);
        iconImage = (ImageView)findViewById(R.id.icon);
        labelImage = (ImageView)findViewById(R.id.label);
        allianceText = (TextView)findViewById(R.id.alliaInfo);
    }

    public void bind(final UserAccount account, CharSequence note1, CharSequence note2) {
        // The account is stored even when null, so getData then returns null for a hidden row.
        this.account = account;
    	if (account != null) {
    		// The shown level is one more than the stored one, e.g. 0 shows as 1.
    		levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(account.getLevel() + 1)));
    		addressText.setText(account.getDraftInfo().getAddress());
    		nameNoteText.setText(note1);
    		
    		// A null note2 collapses the comment with GONE instead of leaving empty space.
    		if (note2 != null) {
    			commentText.setText(note2);
    			commentText.setVisibility(View.VISIBLE);
    		}
    		else
    			commentText.setVisibility(View.GONE);
    		
    		UserIconHelper.setUserIcon(iconImage, account.getIconIndex(), account.isStatusFlag4(), account.isVip());
    		nameText.setText(UserIconHelper.formatLabel(account.getName(), account.isStatusFlag4()));
    		
    		final String allianceName = account.getAllianceName();
    		if (allianceName != null && allianceName.length() > 0) {
    			allianceText.setVisibility(View.VISIBLE);
    			allianceText.setText(allianceName);
    		}
    		else
    			allianceText.setVisibility(View.GONE);
    		
    		// The local-user badge wins over the alliance badge; with neither, the badge is
    		// INVISIBLE and still keeps its space.
    		if (account.isLocalUser()) {
    			labelImage.setImageResource(R.drawable.verified_friends);
    			labelImage.setVisibility(View.VISIBLE);
    		}
    		else if (account.isInMyAlliance()) {
        		labelImage.setImageResource(R.drawable.alli_member);
        		labelImage.setVisibility(View.VISIBLE);
    		}
    		else
    			labelImage.setVisibility(View.INVISIBLE);
    		
    		setVisibility(View.VISIBLE);
    	} else {
    		// A null account hides the row with INVISIBLE, so it still takes its height.
    		setVisibility(View.INVISIBLE);
    	}
    }
    
    public UserAccount getData() {
    	return account;
    }

	/**
	 * Changes only the text; the comment's visibility from the last bind stays as it was.
	 */
	public void setComment(final CharSequence newComment) {
		commentText.setText(newComment);
	}
}
