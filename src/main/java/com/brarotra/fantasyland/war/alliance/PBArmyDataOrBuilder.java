package com.brarotra.fantasyland.war.alliance;

/**
 * Protobuf read accessor type for PBArmyData.
 */
public interface PBArmyDataOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
