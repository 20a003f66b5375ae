/*
 * Keeps ContributionDialog.contributed in step with the input field, holding it between 0 and
 * maxAmount. Only onTextChanged does any work; the other two callbacks are empty.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.text.Editable;
import android.text.TextWatcher;

class ContributionTextWatcher implements TextWatcher
{
	final ContributionDialog owner;
	
	ContributionTextWatcher(ContributionDialog owner)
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
		try
		{
			int amount = Integer.parseInt(s.toString());
			// Skipping when the parsed value equals contributed stops the setText calls below from
			// looping. For example, with maxAmount 100, typing 250 sets 100 and writes "100"; the
			// re-entry parses 100, which already matches, and does nothing.
			if (amount != owner.contributed)
			{
				if (amount < 0)
				{
					owner.contributed = 0;
					owner.inputField.setText("0");
				}
				else if (amount > owner.maxAmount)
				{
					owner.contributed = owner.maxAmount;
					owner.inputField.setText(owner.contributed + "");
				}
				else
				{
					owner.contributed = amount;
				}
			}
		}
		catch (Exception e)
		{
			// Text that does not parse, such as an empty field, sets 0 but leaves the field as
			// typed.
			owner.contributed = 0;
		}
	}
}
