/*
 * Marker interface that adds no members to protobuf's MessageOrBuilder.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.MessageOrBuilder;

public interface AllianceStatusOrBuilder extends MessageOrBuilder {
}
