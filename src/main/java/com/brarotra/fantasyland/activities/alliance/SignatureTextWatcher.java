package com.brarotra.fantasyland.activities.alliance;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the announcement field of a leader or vice leader: any change enables the save button
 * that refreshInfo left disabled.
 */
class SignatureTextWatcher implements TextWatcher
{
	final MyAllianceControl owner;
	
	SignatureTextWatcher(MyAllianceControl owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		owner.setEditEnabled(true);
	}
}
