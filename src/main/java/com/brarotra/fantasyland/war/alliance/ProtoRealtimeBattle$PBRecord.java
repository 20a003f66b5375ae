/*
 * Wraps a repeated list of record-item messages as one protocol-buffer message, and parseFrom
 * decodes it from bytes. The list has no presence bits. Each element is written as a
 * length-prefixed field 1, in list order. The total size is computed once and memoized, and
 * writeTo runs that computation first so each element's size is known before its length prefix is
 * written.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBRecord extends GeneratedMessage implements PBRecordOrBuilder {
   private static final ProtoRealtimeBattle$PBRecord defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Raw list whose elements are cast to ProtoRealtimeBattle$PBRecordItem by getRecords and to
    * MessageLite by the size and write loops.
    */
   List records_;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   static {
      defaultInstance = new ProtoRealtimeBattle$PBRecord(true);
      defaultInstance.initFields();
   }

   ProtoRealtimeBattle$PBRecord(PBRecordBuilder builder) {
      super(builder);
   }

   private ProtoRealtimeBattle$PBRecord(boolean noInit) {}

   public static ProtoRealtimeBattle$PBRecord getDefaultInstance() {
      return defaultInstance;
   }

   public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ProtoRealtimeBattle.pbRecordDescriptor;
   }

   private void initFields() {
      // An empty immutable list, so the default instance reports a count of 0.
      this.records_ = Collections.emptyList();
   }

   public static PBRecordBuilder newBuilder() {
      return PBRecordBuilder.create();
   }

   public static PBRecordBuilder newBuilder(ProtoRealtimeBattle$PBRecord prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   protected PBRecordBuilder newBuilder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return PBRecordBuilder.create();
   }

   /**
    * mergeFrom throws InvalidProtocolBufferException on malformed bytes; buildParsed then yields
    * the message from the cast builder.
    */
   public static ProtoRealtimeBattle$PBRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
      PBRecordBuilder builder = (PBRecordBuilder) newBuilder().mergeFrom(data);
      return builder.buildParsed();
   }

   public ProtoRealtimeBattle$PBRecord getDefaultInstanceTyped() {
      return defaultInstance;
   }

   /**
    * Throws IndexOutOfBoundsException for an index outside 0 to getRecordsCount() - 1.
    */
   public ProtoRealtimeBattle$PBRecordItem getRecords(int index) {
      return (ProtoRealtimeBattle$PBRecordItem)this.records_.get(index);
   }

   public int getRecordsCount() {
      return this.records_.size();
   }

   /**
    * Returns the stored list itself rather than a copy.
    */
   public List getRecordsList() {
      return this.records_;
   }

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

   public PBRecordBuilder newBuilderTyped() {
      return newBuilder();
   }

   public PBRecordBuilder toBuilderCopy() {
      return newBuilder(this);
   }

   @Override
   public PBRecordBuilder toBuilder() {
      return this.toBuilderCopy();
   }

   @Override
   public ProtoRealtimeBattle$PBRecord getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   @Override
   public PBRecordBuilder newBuilderForType() {
      return this.newBuilderTyped();
   }

   @Override
   protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   protected PBRecordBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoRealtimeBattle.pbRecordAccessorTable;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // writeMessage needs each element's size for its length prefix; computing the total first
      // caches those sizes.
      this.getSerializedSize();

      // Records are written in list order; duplicates are written as many times as they appear.
      for(int i = 0; i < this.records_.size(); ++i) {
         output.writeMessage(1, (com.google.protobuf.MessageLite)this.records_.get(i));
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

         // Each element costs a tag byte, a length varint and its own bytes. Two records of 6 and
         // 200 bytes give (1 + 1 + 6) + (1 + 2 + 200) = 211. An empty list gives 0 plus any
         // unknown fields.
         for(int i = 0; i < this.records_.size(); ++i) {
            int next = size + CodedOutputStream.computeMessageSize(1, (com.google.protobuf.MessageLite)this.records_.get(i));
            size = next;
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }
}
