package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Message holding userKey (field 1), index (field 2), timeLeft (field 3) and endTime (field 4);
 * bitField0_ bits 1, 2, 4 and 8 record which of them were set, in that order.
 */
public final class ProtoRealtimeBattle$PBRebornData extends GeneratedMessage implements ProtoRealtimeBattle$PBRebornDataOrBuilder {
   private static final ProtoRealtimeBattle$PBRebornData defaultInstance;
   private static final long serialVersionUID = 0L;
   int bitField0_;
   long endTime_;
   int index_;
   int timeLeft_;
   Object userKey_;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   static {
      // The default instance is built with the no-init constructor and then given field defaults,
      // so it never passes through a builder.
      defaultInstance = new ProtoRealtimeBattle$PBRebornData(true);
      defaultInstance.initFields();
   }

   private ProtoRealtimeBattle$PBRebornData(PBRebornDataBuilder builder) {
      super(builder);
   }

   private ProtoRealtimeBattle$PBRebornData(boolean noInit) {}

   public static ProtoRealtimeBattle$PBRebornData getDefaultInstance() {
      return defaultInstance;
   }

   public static final com.google.protobuf.bb getDescriptor() {
      return ProtoRealtimeBattle.o;
   }

   /**
    * Converts a String key to bytes once and caches the bytes in userKey_, so later writes and
    * size calls skip re-encoding.
    */
   private com.google.protobuf.f getUserKeyBytes() {
      Object value = this.userKey_;
      com.google.protobuf.f bytes;
      if(value instanceof String) {
         bytes = com.google.protobuf.f.a((String)value);
         this.userKey_ = bytes;
      } else {
         bytes = (com.google.protobuf.f)value;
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

   public static PBRebornDataBuilder newBuilder(ProtoRealtimeBattle$PBRebornData prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   protected PBRebornDataBuilder newBuilder(com.google.protobuf.bz parent) {
      return new PBRebornDataBuilder(parent);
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
    * userKey_ holds either a String or bytes; the decoded String is cached back only when the
    * check on the bytes passes, otherwise every call decodes again.
    */
   public String getUserKey() {
      Object value = this.userKey_;
      String result;
      if(value instanceof String) {
         result = (String)value;
      } else {
         com.google.protobuf.f bytes = (com.google.protobuf.f)value;
         result = bytes.c();
         if(com.google.protobuf.cl.a(bytes)) {
            this.userKey_ = result;
         }
      }

      return result;
   }

   public boolean hasEndTime() {
      boolean set = true;
      boolean result;
      // Bit 8 is endTime, even though endTime is the last field declared; keep the bit-to-field
      // mapping in step with the builder.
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

   public PBRebornDataBuilder newBuilderTyped() {
      return newBuilder();
   }

   public PBRebornDataBuilder toBuilderCopy() {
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
      return ProtoRealtimeBattle.p;
   }

   @Override
   public void a(CodedOutputStream output) throws IOException {
      // The size is computed first so that memoizedSerializedSize is filled before any bytes are
      // written.
      this.F();
      if((this.bitField0_ & 1) == 1) {
         output.a(1, this.getUserKeyBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         output.a(2, this.index_);
      }

      if((this.bitField0_ & 4) == 4) {
         output.a(3, this.timeLeft_);
      }

      if((this.bitField0_ & 8) == 8) {
         // endTime is a long, so it is written with the 64-bit call, unlike the int fields above.
         output.b(4, this.endTime_);
      }

      this.aa_().a(output);
   }

   @Override
   public int F() {
      // The size is cached on the first call; this relies on the message not changing after it is
      // built.
      int cached = this.memoizedSerializedSize;
      if(cached != -1) {
         return cached;
      } else {
         int size = 0;
         if((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.c(1, this.getUserKeyBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.e(2, this.index_);
         }

         if((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.e(3, this.timeLeft_);
         }

         if((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.e(4, this.endTime_);
         }

         size += this.aa_().F();
         this.memoizedSerializedSize = size;
         return size;
      }
   }
}
