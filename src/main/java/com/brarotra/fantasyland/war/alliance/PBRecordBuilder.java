/*
 * Collects a list of ProtoRealtimeBattle$PBRecordItem entries and builds an immutable
 * ProtoRealtimeBattle$PBRecord from them. Entries arrive one by one through addRecords, in bulk
 * through addAllRecords or mergeFrom, or through the stream parser, which builds each nested item
 * with PBRecordItemBuilder. The list is copy-on-write: bitField0_ bit 0x1 says whether records_ is
 * a private ArrayList that this builder may change in place. buildPartial hands that list to the
 * message and clears the bit, so the next change copies the list first and never alters a message
 * already built.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of ProtoRealtimeBattle$PBRecord; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBRecordBuilder extends GeneratedMessage.Builder<PBRecordBuilder>
        implements PBRecordOrBuilder {
    /**
     * Only bit 0x1 is used, and it means "records_ is our own mutable copy", not that a field is
     * present.
     */
    private int bitField0_;
    /**
     * Starts as the shared immutable empty list; ensureRecordsIsMutable replaces it with an
     * ArrayList before the first change.
     */
    private List<ProtoRealtimeBattle$PBRecordItem> records_ = Collections.emptyList();

    PBRecordBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbRecordDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbRecordAccessorTable;
    }

    static PBRecordBuilder create() {
        return new PBRecordBuilder();
    }

    @Override
    public PBRecordBuilder clear() {
        super.clear();
        records_ = Collections.emptyList();
        // Clearing the bit together with the list reset means the next add copies the empty list
        // instead of writing into Collections.emptyList().
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public PBRecordBuilder clone() {
        // buildPartial freezes records_ as a side effect, so after a clone the original builder
        // copies its list again on its next change.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBRecord.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBRecord getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBRecord.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBRecord build() {
        ProtoRealtimeBattle$PBRecord result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBRecord buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBRecord result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBRecord buildPartial() {
        ProtoRealtimeBattle$PBRecord result = new ProtoRealtimeBattle$PBRecord(this);
        if ((bitField0_ & 0x1) == 0x1) {
            // The list is wrapped read-only and shared with the result; clearing the bit forces
            // ensureRecordsIsMutable to copy before any later change, so the built message never
            // sees it.
            records_ = Collections.unmodifiableList(records_);
            bitField0_ = (bitField0_ & ~0x1);
        }
        result.records_ = records_;
        onBuilt();
        return result;
    }

    @Override
    public PBRecordBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBRecord) {
            return mergeFrom((ProtoRealtimeBattle$PBRecord) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBRecordBuilder mergeFrom(ProtoRealtimeBattle$PBRecord other) {
        // The default instance has no records, so merging it would change nothing.
        if (other == ProtoRealtimeBattle$PBRecord.getDefaultInstance()) {
            return this;
        }
        if (!other.records_.isEmpty()) {
            // When this builder holds no entries it takes other's list object as is and clears the
            // bit, so no copy is made unless this builder later changes it; otherwise other's
            // entries are appended, e.g. [a, b] merged with [c] gives [a, b, c].
            if (records_.isEmpty()) {
                records_ = other.records_;
                bitField0_ = (bitField0_ & ~0x1);
            } else {
                ensureRecordsIsMutable();
                records_.addAll(other.records_);
            }
            onChanged();
        }
        // Unknown fields are merged even when other has no records.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBRecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so earlier ones are kept.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 from readTag marks end of input.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // A false result ends parsing of this message early; a true result means the
                    // field went into unknownFields.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited: each occurrence is one nested item, parsed
                // into a fresh sub-builder and appended, so repeated occurrences keep their stream
                // order.
                case 10: {
                    PBRecordItemBuilder subBuilder = PBRecordItemBuilder.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    // buildPartial is used so a nested item is added without the initialization
                    // check that build would apply.
                    addRecords(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    /**
     * Copies the current list, whether the shared empty list, a list taken from another message or
     * one frozen by buildPartial, into a new ArrayList once, then marks it as owned.
     */
    private void ensureRecordsIsMutable() {
        if (!((bitField0_ & 0x1) == 0x1)) {
            records_ = new ArrayList<ProtoRealtimeBattle$PBRecordItem>(records_);
            bitField0_ |= 0x1;
        }
    }

    public List<ProtoRealtimeBattle$PBRecordItem> getRecordsList() {
        // A read-only view of the current list object; once a later change copies the list, this
        // view no longer follows the builder.
        return Collections.unmodifiableList(records_);
    }

    public int getRecordsCount() {
        return records_.size();
    }

    public ProtoRealtimeBattle$PBRecordItem getRecords(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to count minus 1.
        return records_.get(index);
    }

    public PBRecordBuilder setRecords(int index, ProtoRealtimeBattle$PBRecordItem value) {
        // Nulls are rejected here so the list never holds a null entry.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRecordsIsMutable();
        records_.set(index, value);
        onChanged();
        return this;
    }

    public PBRecordBuilder addRecords(ProtoRealtimeBattle$PBRecordItem value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRecordsIsMutable();
        records_.add(value);
        onChanged();
        return this;
    }

    public PBRecordBuilder addRecords(PBRecordItemBuilder builderForValue) {
        ensureRecordsIsMutable();
        // Uses build rather than buildPartial, so any initialization failure of the sub-builder
        // throws here and nothing is added.
        records_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public PBRecordBuilder addAllRecords(Iterable<? extends ProtoRealtimeBattle$PBRecordItem> values) {
        ensureRecordsIsMutable();
        // Appends every element of values after the list is made mutable; the existing entries
        // stay in front.
        super.addAll(values, records_);
        onChanged();
        return this;
    }

    public PBRecordBuilder clearRecords() {
        // Resets to the shared empty list and drops ownership, so a list shared with a built
        // message is left untouched.
        records_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1);
        onChanged();
        return this;
    }
}
