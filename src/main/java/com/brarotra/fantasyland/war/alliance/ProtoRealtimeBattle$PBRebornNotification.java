/*
 * Represents an immutable protocol-buffer message carrying a string key and two 32-bit integers,
 * with a static parseFrom that decodes it from a byte array. Bits 1, 2 and 4 of bitField0_ mark
 * which of key_, index_ and nodeId_ are present. The has-methods, writeTo and getSerializedSize
 * all read those same bits. The key is stored as a String or a UTF-8 ByteString and is converted
 * lazily by getKey and getKeyBytes. getSerializedSize memoizes its result, and writeTo runs it
 * before writing.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBRebornNotification extends GeneratedMessage implements PBRebornNotificationOrBuilder {
   private static final ProtoRealtimeBattle$PBRebornNotification defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Bit 1 is key_, bit 2 is index_ and bit 4 is nodeId_; they are written as field numbers 1, 2
    * and 3.
    */
   int bitField0_;
   int index_;
   /**
    * Either a String or a ByteString; which one depends on whether getKey or getKeyBytes ran last.
    */
   Object key_;
   int nodeId_;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   static {
      // The default instance has every field at its default and no presence bits set.
      defaultInstance = new ProtoRealtimeBattle$PBRebornNotification(true);
      defaultInstance.initFields();
   }

   ProtoRealtimeBattle$PBRebornNotification(PBRebornNotificationBuilder builder) {
      super(builder);
   }

   private ProtoRealtimeBattle$PBRebornNotification(boolean noInit) {}

   public static ProtoRealtimeBattle$PBRebornNotification getDefaultInstance() {
      return defaultInstance;
   }

   public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ProtoRealtimeBattle.pbRebornNotificationDescriptor;
   }

   /**
    * Converts the String form to UTF-8 bytes and stores them, so getSerializedSize and writeTo
    * encode identical bytes without converting twice.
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
      this.nodeId_ = 0;
   }

   public static PBRebornNotificationBuilder newBuilder() {
      return PBRebornNotificationBuilder.create();
   }

   public static PBRebornNotificationBuilder newBuilder(ProtoRealtimeBattle$PBRebornNotification prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   protected PBRebornNotificationBuilder newBuilder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return PBRebornNotificationBuilder.create();
   }

   /**
    * mergeFrom throws InvalidProtocolBufferException for malformed bytes. Its return value is cast
    * back to the concrete builder so buildParsed can produce this type.
    */
   public static ProtoRealtimeBattle$PBRebornNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
      PBRebornNotificationBuilder builder = (PBRebornNotificationBuilder) newBuilder().mergeFrom(data);
      return builder.buildParsed();
   }

   public ProtoRealtimeBattle$PBRebornNotification getDefaultInstanceTyped() {
      return defaultInstance;
   }

   public int getIndex() {
      return this.index_;
   }

   /**
    * A String is returned as is. A ByteString is decoded each time, and the result replaces the
    * bytes only if they are valid UTF-8. Otherwise the original bytes stay, so re-serializing does
    * not alter them.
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

   /**
    * Returns 0 when bit 4 is clear; use hasNodeId to tell an absent value from a real 0.
    */
   public int getNodeId() {
      return this.nodeId_;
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

   public boolean hasNodeId() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 4) == 4) {
         result = set;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * With no required fields the check always passes; the first call stores 1 so later calls
    * answer from the cache.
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

   public PBRebornNotificationBuilder newBuilderTyped() {
      return newBuilder();
   }

   public PBRebornNotificationBuilder toBuilderCopy() {
      // newBuilder(this) merges every field into a new builder, so edits there leave this message
      // unchanged.
      return newBuilder(this);
   }

   @Override
   public PBRebornNotificationBuilder toBuilder() {
      return this.toBuilderCopy();
   }

   @Override
   public ProtoRealtimeBattle$PBRebornNotification getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   @Override
   public PBRebornNotificationBuilder newBuilderForType() {
      return this.newBuilderTyped();
   }

   @Override
   protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   protected PBRebornNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoRealtimeBattle.pbRebornNotificationAccessorTable;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size before writing, and leaves key_ in ByteString form for the
      // writeBytes call below.
      this.getSerializedSize();
      // Only fields whose presence bit is set are written, in the order key, index, nodeId.
      if((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getKeyBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeInt32(2, this.index_);
      }

      if((this.bitField0_ & 4) == 4) {
         output.writeInt32(3, this.nodeId_);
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
         // Example: key "k1" costs 1 tag + 1 length + 2 bytes = 4, index_ 3 costs 2, and nodeId_
         // 300 costs 1 tag + 2 varint bytes = 3. That gives 9, plus any unknown fields.
         if((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.index_);
         }

         if((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.nodeId_);
         }

         size += this.getUnknownFields().getSerializedSize();
         // Cached permanently; nothing in this class resets it.
         this.memoizedSerializedSize = size;
         return size;
      }
   }
}
