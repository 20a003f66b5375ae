package com.brarotra.fantasyland.war.alliance;

/**
 * Protobuf read accessor type for PBMarchNotification.
 */
public interface PBMarchNotificationOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
