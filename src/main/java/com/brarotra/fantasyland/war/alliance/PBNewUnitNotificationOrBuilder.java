package com.brarotra.fantasyland.war.alliance;

/**
 * Protobuf read accessor type for PBNewUnitNotification.
 */
public interface PBNewUnitNotificationOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
