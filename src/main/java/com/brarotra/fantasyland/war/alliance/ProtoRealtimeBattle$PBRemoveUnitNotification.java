package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message holding key and index under field numbers 4 and 5, not 1 and 2; bits 1 and 2 of
 * bitField0_ mark their presence.
 */
public final class ProtoRealtimeBattle$PBRemoveUnitNotification extends GeneratedMessage implements ProtoRealtimeBattle$PBRemoveUnitNotificationOrBuilder {
   private static final ProtoRealtimeBattle$PBRemoveUnitNotification defaultInstance;
   private static final long serialVersionUID = 0L;
   int bitField0_;
   int index_;
   Object key_;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   static {
      defaultInstance = new ProtoRealtimeBattle$PBRemoveUnitNotification(true);
      defaultInstance.initFields();
   }

   private ProtoRealtimeBattle$PBRemoveUnitNotification(PBRemoveUnitNotificationBuilder builder) {
      super(builder);
   }

   private ProtoRealtimeBattle$PBRemoveUnitNotification(boolean noInit) {}

   public static ProtoRealtimeBattle$PBRemoveUnitNotification getDefaultInstance() {
      return defaultInstance;
   }

   public static final com.google.protobuf.bb getDescriptor() {
      return ProtoRealtimeBattle.aq;
   }

   /**
    * Turns a String key into bytes and stores the bytes in key_, so repeated serialization reuses
    * a single encoding.
    */
   private com.google.protobuf.f getKeyBytes() {
      Object value = this.key_;
      com.google.protobuf.f bytes;
      if(value instanceof String) {
         bytes = com.google.protobuf.f.a((String)value);
         this.key_ = bytes;
      } else {
         bytes = (com.google.protobuf.f)value;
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

   protected PBRemoveUnitNotificationBuilder newBuilder(com.google.protobuf.bz parent) {
      return new PBRemoveUnitNotificationBuilder(parent);
   }

   /**
    * Parses a byte array that uses tags 4 and 5; data tagged 1 or 2 lands in the unknown fields
    * instead.
    */
   public static ProtoRealtimeBattle$PBRemoveUnitNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
      PBRemoveUnitNotificationBuilder builder = (PBRemoveUnitNotificationBuilder) newBuilder().a(data);
      return builder.buildParsed();
   }

   public ProtoRealtimeBattle$PBRemoveUnitNotification getDefaultInstanceTyped() {
      return defaultInstance;
   }

   public int getIndex() {
      return this.index_;
   }

   /**
    * A bytes value decodes to a String on each call until the check on the bytes passes; only then
    * is the String cached.
    */
   public String getKey() {
      Object value = this.key_;
      String result;
      if(value instanceof String) {
         result = (String)value;
      } else {
         com.google.protobuf.f bytes = (com.google.protobuf.f)value;
         result = bytes.c();
         if(com.google.protobuf.cl.a(bytes)) {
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

   @Override
   public final boolean E() {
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
      return newBuilder(this);
   }

   @Override
   public com.google.protobuf.ct J() {
      return this.toBuilderCopy();
   }

   @Override
   public com.google.protobuf.cq K() {
      return this.getDefaultInstanceTyped();
   }

   @Override
   public com.google.protobuf.cr L() {
      return this.newBuilderTyped();
   }

   @Override
   protected Object writeReplace() {
      return super.writeReplace();
   }

   @Override
   protected com.google.protobuf.cr b(com.google.protobuf.bz parent) {
      return this.newBuilder(parent);
   }

   @Override
   protected com.google.protobuf.cd X_() {
      return ProtoRealtimeBattle.ar;
   }

   @Override
   public void a(CodedOutputStream output) throws IOException {
      this.F();
      if((this.bitField0_ & 1) == 1) {
         // The key is written under tag 4, and F() must use the same tag or the computed size will
         // not match the bytes written.
         output.a(4, this.getKeyBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         output.a(5, this.index_);
      }

      this.aa_().a(output);
   }

   @Override
   public int F() {
      int cached = this.memoizedSerializedSize;
      if(cached != -1) {
         return cached;
      } else {
         // Size is 0 plus any set fields plus the unknown fields; it is cached in
         // memoizedSerializedSize.
         int size = 0;
         if((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.c(4, this.getKeyBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.e(5, this.index_);
         }

         size += this.aa_().F();
         this.memoizedSerializedSize = size;
         return size;
      }
   }
}
