/*
 * Pairs one angle reading with the touch time it was taken at.
 */
package com.brarotra.fantasyland.manipulation;

class AngleSample {
	float angle;
	long time;
	
	AngleSample(float angleIn, long timeIn)
	{
		angle = angleIn;
		time = timeIn;
	}
}
