package com.brarotra.fantasyland.data.alliance;

/**
 * A player's position in an alliance, read from the "alli_pos" number (0 applicant, 1 leader,
 * 2 vice leader, 3 member, anything else none).
 */
public enum AllianceMemberType
{
	Invalid,
	Applicant,
	Leader,
	ViceLeader,
	Member
}
