/*
 * Holds one immutable record entry as a protocol-buffer message with two 32-bit integers, a 64-bit
 * time and an opaque byte payload. Bits in bitField0_ mark which fields are present. writeTo and
 * getSerializedSize encode only the present fields, and the size is memoized on the first call.
 * Unlike the key fields in the neighbouring messages, the payload is kept only as a ByteString and
 * is never converted to text. The record list message casts its elements to this type.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBRecordItem extends GeneratedMessage implements PBRecordItemOrBuilder {
   private static final ProtoRealtimeBattle$PBRecordItem defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Bit 1 is type_, bit 2 is timeleft_, bit 4 is time_ and bit 8 is data_. For time_ (field 4)
    * and data_ (field 3) the bit order differs from the field numbers.
    */
   int bitField0_;
   /**
    * Starts as ByteString.EMPTY rather than null.
    */
   com.google.protobuf.ByteString data_;
   long time_;
   int timeleft_;
   int type_;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   static {
      // The default instance has zeros and an empty payload, with no presence bits set.
      defaultInstance = new ProtoRealtimeBattle$PBRecordItem(true);
      defaultInstance.initFields();
   }

   ProtoRealtimeBattle$PBRecordItem(PBRecordItemBuilder builder) {
      super(builder);
   }

   private ProtoRealtimeBattle$PBRecordItem(boolean noInit) {}

   public static ProtoRealtimeBattle$PBRecordItem getDefaultInstance() {
      return defaultInstance;
   }

   public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ProtoRealtimeBattle.pbRecordItemDescriptor;
   }

   private void initFields() {
      this.type_ = 0;
      this.timeleft_ = 0;
      this.time_ = 0L;
      this.data_ = com.google.protobuf.ByteString.EMPTY;
   }

   public static PBRecordItemBuilder newBuilder() {
      return PBRecordItemBuilder.create();
   }

   public static PBRecordItemBuilder newBuilder(ProtoRealtimeBattle$PBRecordItem prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   protected PBRecordItemBuilder newBuilder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return PBRecordItemBuilder.create();
   }

   public ProtoRealtimeBattle$PBRecordItem getDefaultInstanceTyped() {
      return defaultInstance;
   }

   /**
    * Returns the stored ByteString; ByteString is immutable, so callers cannot change the payload
    * through it.
    */
   public com.google.protobuf.ByteString getData() {
      return this.data_;
   }

   public long getTime() {
      return this.time_;
   }

   public int getTimeleft() {
      return this.timeleft_;
   }

   public int getType() {
      return this.type_;
   }

   /**
    * Bit 8, not bit 4, marks the payload.
    */
   public boolean hasData() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 8) == 8) {
         result = set;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasTime() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 4) == 4) {
         result = set;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasTimeleft() {
      boolean set = true;
      boolean result;
      if((this.bitField0_ & 2) == 2) {
         result = set;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasType() {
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
    * No required fields exist, so the first call stores 1 and returns true.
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

   public PBRecordItemBuilder newBuilderTyped() {
      return newBuilder();
   }

   public PBRecordItemBuilder toBuilderCopy() {
      return newBuilder(this);
   }

   @Override
   public PBRecordItemBuilder toBuilder() {
      return this.toBuilderCopy();
   }

   @Override
   public ProtoRealtimeBattle$PBRecordItem getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   @Override
   public PBRecordItemBuilder newBuilderForType() {
      return this.newBuilderTyped();
   }

   @Override
   protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   protected PBRecordItemBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoRealtimeBattle.pbRecordItemAccessorTable;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Caches the total size before anything is written, so repeated writes reuse it.
      this.getSerializedSize();
      // Fields are written in field-number order 1, 2, 3, 4, so the bit 8 check for data_ comes
      // before the bit 4 check for time_.
      if((this.bitField0_ & 1) == 1) {
         output.writeInt32(1, this.type_);
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeInt32(2, this.timeleft_);
      }

      // The payload goes out as a length-delimited field with its raw bytes unchanged.
      if((this.bitField0_ & 8) == 8) {
         output.writeBytes(3, this.data_);
      }

      if((this.bitField0_ & 4) == 4) {
         output.writeInt64(4, this.time_);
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
         // Example: type_ 2 costs 2 bytes, timeleft_ 30 costs 2, a 10-byte data_ costs 1 + 1 + 10
         // = 12, and time_ 1000 costs 3, for 19 in total. Unset fields add nothing.
         if((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.type_);
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.timeleft_);
         }

         if((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(3, this.data_);
         }

         if((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt64Size(4, this.time_);
         }

         size += this.getUnknownFields().getSerializedSize();
         // Never reset here, so the fields must stay fixed after the first size call.
         this.memoizedSerializedSize = size;
         return size;
      }
   }
}
