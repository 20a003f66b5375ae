/*
 * Empty interface extending protobuf MessageOrBuilder; it declares no members of its own.
 */
package com.brarotra.fantasyland.war.alliance;

public interface PBBuffDataOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
