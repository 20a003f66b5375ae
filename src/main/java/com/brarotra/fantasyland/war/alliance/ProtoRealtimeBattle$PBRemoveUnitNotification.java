/*
 * Represents an immutable protocol-buffer message with a string key and a 32-bit index, which
 * parseFrom decodes from bytes. Bits 1 and 2 of bitField0_ record whether key_ and index_ are
 * present, and both writeTo and getSerializedSize skip absent fields. On the wire the key uses
 * field number 4 and the index field number 5, not 1 and 2, so readers and writers must use those
 * numbers. The key switches lazily between String and UTF-8 ByteString forms, and the encoded size
 * is memoized on first use.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBRemoveUnitNotification extends GeneratedMessage implements PBRemoveUnitNotificationOrBuilder {
   private static final ProtoRealtimeBattle$PBRemoveUnitNotification defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Bit 1 marks key_ and bit 2 marks index_; no other bits are read.
    */
   int bitField0_;
   int index_;
   /**
    * Either a String or a ByteString, converted on demand by getKey and getKeyBytes.
    */
   Object key_;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   static {
      // Built with defaults, an empty key and index 0, with no presence bits set.
      defaultInstance = new ProtoRealtimeBattle$PBRemoveUnitNotification(true);
      defaultInstance.initFields();
   }

   ProtoRealtimeBattle$PBRemoveUnitNotification(PBRemoveUnitNotificationBuilder builder) {
      super(builder);
   }

   private ProtoRealtimeBattle$PBRemoveUnitNotification(boolean noInit) {}

   public static ProtoRealtimeBattle$PBRemoveUnitNotification getDefaultInstance() {
      return defaultInstance;
   }

   public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ProtoRealtimeBattle.pbRemoveUnitNotificationDescriptor;
   }

   /**
    * Caches the UTF-8 encoding in key_ so that size computation and writing use the same
    * ByteString.
    */
   private com.google.protobuf.ByteString getKeyBytes() {
      Object value = this.key_;
      com.google.protobuf.ByteString bytes;
      if(value instanceof String) {
         bytes = com.google.protobuf.ByteString.copyFromUtf8((String)value);
         this.key_ = bytes;
      } else {
         bytes = (com.google.protobuf.ByteString)value;
      }

      return bytes;
   }

   private void initFields() {
      this.key_ = "";
      this.index_ = 0;
   }

   public static PBRemoveUnitNotificationBuilder newBuilder() {
      return PBRemoveUnitNotificationBuilder.create();
   }

   public static PBRemoveUnitNotificationBuilder newBuilder(ProtoRealtimeBattle$PBRemoveUnitNotification prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   protected PBRemoveUnitNotificationBuilder newBuilder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return PBRemoveUnitNotificationBuilder.create();
   }

   /**
    * Throws InvalidProtocolBufferException when mergeFrom meets malformed bytes. The cast restores
    * the concrete builder type that buildParsed needs.
    */
   public static ProtoRealtimeBattle$PBRemoveUnitNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
      PBRemoveUnitNotificationBuilder builder = (PBRemoveUnitNotificationBuilder) newBuilder().mergeFrom(data);
      return builder.buildParsed();
   }

   public ProtoRealtimeBattle$PBRemoveUnitNotification getDefaultInstanceTyped() {
      return defaultInstance;
   }

   /**
    * Returns 0 both for an absent index and for an explicit 0; hasIndex tells them apart.
    */
   public int getIndex() {
      return this.index_;
   }

   /**
    * Decodes a ByteString on each call and keeps the String only for valid UTF-8, so invalid bytes
    * are preserved for later writes.
    */
   public String getKey() {
      Object value = this.key_;
      String result;
      if(value instanceof String) {
         result = (String)value;
      } else {
         com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)value;
         result = bytes.toStringUtf8();
         if(com.google.protobuf.Internal.isValidUtf8(bytes)) {
            this.key_ = result;
         }
      }

      return result;
   }

   public boolean hasIndex() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 2) == 2) {
         result = set;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasKey() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 1) == 1) {
         result = set;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * There are no required fields; the first call caches 1 and returns true.
    */
   @Override
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      if(state != -1) {
         boolean result;
         if(state == 1) {
            result = true;
         } else {
            result = false;
         }

         return result;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   public PBRemoveUnitNotificationBuilder newBuilderTyped() {
      return newBuilder();
   }

   public PBRemoveUnitNotificationBuilder toBuilderCopy() {
      // Copies every field into a new builder through mergeFrom.
      return newBuilder(this);
   }

   @Override
   public PBRemoveUnitNotificationBuilder toBuilder() {
      return this.toBuilderCopy();
   }

   @Override
   public ProtoRealtimeBattle$PBRemoveUnitNotification getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   @Override
   public PBRemoveUnitNotificationBuilder newBuilderForType() {
      return this.newBuilderTyped();
   }

   @Override
   protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   protected PBRemoveUnitNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoRealtimeBattle.pbRemoveUnitNotificationAccessorTable;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Memoizes the size and converts a String key to bytes before any output is written.
      this.getSerializedSize();
      if((this.bitField0_ & 1) == 1) {
         // Field number 4 on the wire, guarded by presence bit 1.
         output.writeBytes(4, this.getKeyBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         // Field number 5 on the wire, guarded by presence bit 2.
         output.writeInt32(5, this.index_);
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      int cached = this.memoizedSerializedSize;
      if(cached != -1) {
         return cached;
      } else {
         int size = 0;
         // Tags for fields 4 and 5 still fit in one byte. A key of "u7" costs 1 + 1 + 2 = 4 bytes
         // and index_ 12 costs 1 + 1 = 2, for 6 in total.
         if((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(4, this.getKeyBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(5, this.index_);
         }

         size += this.getUnknownFields().getSerializedSize();
         // Stays cached for the life of the object, since nothing here clears it.
         this.memoizedSerializedSize = size;
         return size;
      }
   }
}
