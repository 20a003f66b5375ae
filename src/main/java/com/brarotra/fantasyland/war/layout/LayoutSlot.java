package com.brarotra.fantasyland.war.layout;

public class LayoutSlot {
	
	public String slotKey = "";
	// Groups of three values; the third of each is a GlobalType id
	public Integer[] slotLayout = {0};
}
