package com.brarotra.fantasyland.war.alliance;

/**
 * Protobuf read accessor type for PBOccupyNotification.
 */
public interface PBOccupyNotificationOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
