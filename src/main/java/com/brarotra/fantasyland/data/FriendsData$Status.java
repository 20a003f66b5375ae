/*
 * Relation of a user to the local player's friend lists.
 */
package com.brarotra.fantasyland.data;

public enum FriendsData$Status
{
	Verified,
	UnVerified,
	Request,
	Unknown
}
