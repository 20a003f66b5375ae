/*
 * Read-access interface for a protobuf message; it adds nothing beyond MessageOrBuilder.
 */
package com.brarotra.fantasyland.war.alliance;

public interface BattleLayoutOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
