/*
 * Holds one immutable protocol-buffer message with a string key, two 32-bit integers and a 64-bit
 * time value, and writes it to the wire. Bits in bitField0_ record which values are present. The
 * has-methods read those bits, and writeTo and getSerializedSize encode only the present fields.
 * The key is kept as either a String or a UTF-8 ByteString and switches between them lazily,
 * depending on which accessor ran last. The encoded size is computed once and memoized, and
 * writeTo runs that computation first so both see the same byte form of the key.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBRebornData extends GeneratedMessage implements PBRebornDataOrBuilder {
   private static final ProtoRealtimeBattle$PBRebornData defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits: 1 for userKey_, 2 for index_, 4 for timeLeft_, 8 for endTime_. No method in
    * this class sets them, so on the default instance they stay 0 and every has-method returns
    * false.
    */
   int bitField0_;
   long endTime_;
   int index_;
   int timeLeft_;
   /**
    * Holds either a String or a ByteString; getUserKey and getUserKeyBytes replace the stored form
    * in place.
    */
   Object userKey_;
   /**
    * -1 means not yet checked; the only other value ever stored here is 1.
    */
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   static {
      // Uses the constructor that skips the builder, then initFields fills the defaults: an empty
      // key and zeros.
      defaultInstance = new ProtoRealtimeBattle$PBRebornData(true);
      defaultInstance.initFields();
   }

   ProtoRealtimeBattle$PBRebornData(PBRebornDataBuilder builder) {
      super(builder);
   }

   private ProtoRealtimeBattle$PBRebornData(boolean noInit) {}

   public static ProtoRealtimeBattle$PBRebornData getDefaultInstance() {
      return defaultInstance;
   }

   public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ProtoRealtimeBattle.pbRebornDataDescriptor;
   }

   /**
    * Encodes a String key to UTF-8 once and stores the ByteString back, so later size and write
    * calls reuse the same bytes. A key already held as bytes is returned unchanged.
    */
   private com.google.protobuf.ByteString getUserKeyBytes() {
      Object value = this.userKey_;
      com.google.protobuf.ByteString bytes;
      if(value instanceof String) {
         bytes = com.google.protobuf.ByteString.copyFromUtf8((String)value);
         this.userKey_ = bytes;
      } else {
         bytes = (com.google.protobuf.ByteString)value;
      }

      return bytes;
   }

   private void initFields() {
      this.userKey_ = "";
      this.index_ = 0;
      this.timeLeft_ = 0;
      this.endTime_ = 0L;
   }

   public static PBRebornDataBuilder newBuilder() {
      return PBRebornDataBuilder.create();
   }

   /**
    * Copies the prototype into a fresh builder via mergeFrom, so later edits to the builder do not
    * touch the prototype.
    */
   public static PBRebornDataBuilder newBuilder(ProtoRealtimeBattle$PBRebornData prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   protected PBRebornDataBuilder newBuilder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return PBRebornDataBuilder.create();
   }

   public ProtoRealtimeBattle$PBRebornData getDefaultInstanceTyped() {
      return defaultInstance;
   }

   public int getIndex() {
      return this.index_;
   }

   public long getEndTime() {
      return this.endTime_;
   }

   public int getTimeLeft() {
      return this.timeLeft_;
   }

   /**
    * A String value is returned directly. A ByteString is decoded on every call, and the decoded
    * String is cached back only when the bytes are valid UTF-8. Invalid input therefore keeps its
    * raw bytes for re-encoding and is decoded again on the next call.
    */
   public String getUserKey() {
      Object value = this.userKey_;
      String result;
      if(value instanceof String) {
         result = (String)value;
      } else {
         com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString)value;
         result = bytes.toStringUtf8();
         if(com.google.protobuf.Internal.isValidUtf8(bytes)) {
            this.userKey_ = result;
         }
      }

      return result;
   }

   /**
    * True only when bit 8 is set; getEndTime returns 0 when it is not.
    */
   public boolean hasEndTime() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 8) == 8) {
         result = set;
      } else {
         result = false;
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

   public boolean hasTimeLeft() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 4) == 4) {
         result = set;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasUserKey() {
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
    * The message has no required fields, so the first call records 1 and every call returns true.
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

   public PBRebornDataBuilder newBuilderTyped() {
      return newBuilder();
   }

   public PBRebornDataBuilder toBuilderCopy() {
      return newBuilder(this);
   }

   @Override
   public PBRebornDataBuilder toBuilder() {
      return this.toBuilderCopy();
   }

   @Override
   public ProtoRealtimeBattle$PBRebornData getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   @Override
   public PBRebornDataBuilder newBuilderForType() {
      return this.newBuilderTyped();
   }

   @Override
   protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   protected PBRebornDataBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoRealtimeBattle.pbRebornDataAccessorTable;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Fills memoizedSerializedSize before any bytes are written. It also turns a String key into
      // its cached ByteString, so getUserKeyBytes below returns the same bytes that were measured.
      this.getSerializedSize();
      // Fields are written in field-number order 1 to 4, each only when its presence bit is set;
      // unset fields contribute no bytes.
      if((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getUserKeyBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeInt32(2, this.index_);
      }

      if((this.bitField0_ & 4) == 4) {
         output.writeInt32(3, this.timeLeft_);
      }

      if((this.bitField0_ & 8) == 8) {
         output.writeInt64(4, this.endTime_);
      }

      // Unknown fields carried from parsing are appended after the known ones, so they survive a
      // round trip.
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      int cached = this.memoizedSerializedSize;
      // No method here resets the cache, so the fields must not change after the first size
      // computation.
      if(cached != -1) {
         return cached;
      } else {
         int size = 0;
         // Each present field costs a tag byte plus its payload. For example, index_ = 5 gives 1 +
         // 1 = 2 bytes, a userKey of "ab" gives 1 + 1 + 2 = 4, and endTime_ = 1000 gives 1 + 2 =
         // 3, for 9 in total. A negative index_ is sign-extended and costs 1 + 10 bytes.
         if((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.getUserKeyBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.index_);
         }

         if((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.timeLeft_);
         }

         if((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(4, this.endTime_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }
}
