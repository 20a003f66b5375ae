/*
 * States of the multi-player PVP flow: idle, Waiting, Fighting and coolDown.
 */
package com.brarotra.fantasyland.data;

public enum MultiPVPState$MultiState
{
	idle, Waiting, Fighting, coolDown
}
