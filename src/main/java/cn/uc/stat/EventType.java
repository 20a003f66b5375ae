package cn.uc.stat;

/**
 * Kinds of events sent to the statistics service.
 */
public enum EventType {
	ACTION
}
