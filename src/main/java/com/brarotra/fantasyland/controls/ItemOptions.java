/*
 * Plain holder of an item's display options, defaulting to iconIndex -1, visible and not
 * highlighted.
 */
package com.brarotra.fantasyland.controls;

public class ItemOptions
{
	public int iconIndex = -1;
	public String title;
	public String tip;
	public String subtitle;
	public String caption;
	public boolean visible = true;
	public boolean highlighted = false;
}
