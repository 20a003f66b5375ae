/*
 * Handles a click on an instance row. It marks the row selected in the adapter, then selects the
 * id at the same index of instanceConfigs' keys, so the adapter's list must be in that key order.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.AdapterView;

class InstanceItemClickListener implements AdapterView.OnItemClickListener
{
	final AllianceInstanceDialog owner;
	
	InstanceItemClickListener(AllianceInstanceDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		owner.instanceAdapter.select(view, position);
		owner.selectInstance(owner.instanceConfigs.keyAt(position));
	}
}
