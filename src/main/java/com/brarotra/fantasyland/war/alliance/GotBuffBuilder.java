/*
 * Assembles a PBGotBuffNotification with a string key, an int index and a nested PBBuffData
 * effect, either through setters or by decoding protobuf wire input in
 * mergeFrom(CodedInputStream). Each setter and each decoded field records presence in bitField0_
 * (0x1 key, 0x2 index, 0x4 effect), and buildPartial copies the values and those bits into a new
 * message. Merging from another message overwrites the scalar fields it has set but merges the
 * nested effect field by field. build and buildParsed both wrap buildPartial and differ only in
 * the exception they raise when the result reports it is not initialized.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder of ProtoRealtimeBattle$PBGotBuffNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class GotBuffBuilder extends GeneratedMessage.Builder<GotBuffBuilder>
        implements GotBuffOrBuilder {
    /**
     * Presence bits; clearing a field's bit makes its has method report false, and the matching
     * clear method also puts the value back to its default.
     */
    private int bitField0_;
    /**
     * Holds either a String from setKey or the raw ByteString read from the wire; getKey converts
     * the latter on first read.
     */
    private Object key_ = "";
    private int index_;
    /**
     * Starts as the shared default PBBuffData rather than null, so getEffect never returns null.
     */
    private ProtoRealtimeBattle$PBBuffData effect_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();

    GotBuffBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbGotBuffNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbGotBuffNotificationAccessorTable;
    }

    static GotBuffBuilder create() {
        return new GotBuffBuilder();
    }

    @Override
    public GotBuffBuilder clear() {
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        effect_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public GotBuffBuilder clone() {
        // Copies by snapshotting the current state into a message and merging it into a fresh
        // builder; buildPartial always creates a new instance, so the default-instance shortcut in
        // mergeFrom never skips the copy.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBGotBuffNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBGotBuffNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBGotBuffNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBGotBuffNotification build() {
        ProtoRealtimeBattle$PBGotBuffNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBGotBuffNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBGotBuffNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Used on the parse path, so an incomplete result surfaces as the checked
            // InvalidProtocolBufferException instead of the exception build throws.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBGotBuffNotification buildPartial() {
        ProtoRealtimeBattle$PBGotBuffNotification result = new ProtoRealtimeBattle$PBGotBuffNotification(this);
        // A presence bit is copied only when the field was set, but the values are copied
        // unconditionally, so an unset index still carries 0 into the message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        // The key goes across in whatever form it currently has, String or ByteString.
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.effect_ = effect_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public GotBuffBuilder mergeFrom(Message other) {
        // The same message type takes the field-aware path below; any other message falls back to
        // the base class merge.
        if (other instanceof ProtoRealtimeBattle$PBGotBuffNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBGotBuffNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public GotBuffBuilder mergeFrom(ProtoRealtimeBattle$PBGotBuffNotification other) {
        // Identity check against the default instance, which has no field set, lets such a merge
        // return without touching any state.
        if (other == ProtoRealtimeBattle$PBGotBuffNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasEffect()) {
            // The effect is merged rather than replaced, so subfields set only in the existing
            // effect survive.
            mergeEffect(other.getEffect());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public GotBuffBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so repeated parses into one builder
        // accumulate them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted; the gathered unknown fields are stored
                // before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognised tags are kept as unknown fields; when parseUnknownField returns
                    // false (an end-group tag) this message ends.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), kept as bytes and decoded only
                // when getKey is called.
                case 10: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                // Tag 16 is field 2 encoded as a varint (2 << 3 | 0).
                case 16: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
                // Tag 26 is field 3, length-delimited; the existing effect is loaded into the
                // sub-builder first, so a second occurrence of the field merges into the first
                // instead of replacing it.
                case 26: {
                    ProtoRealtimeBattle$BuffData subBuilder = ProtoRealtimeBattle$BuffData.create();
                    if (hasEffect()) {
                        subBuilder.mergeFrom(getEffect());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setEffect(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Decodes a wire ByteString as UTF-8 once and caches the String in key_, so later calls skip
     * the decode.
     */
    public String getKey() {
        Object ref = key_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public GotBuffBuilder setKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public GotBuffBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Resets to the default instance's key so the builder reads the same as an empty message.
        key_ = ProtoRealtimeBattle$PBGotBuffNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public GotBuffBuilder setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public GotBuffBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasEffect() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public ProtoRealtimeBattle$PBBuffData getEffect() {
        return effect_;
    }

    public GotBuffBuilder setEffect(ProtoRealtimeBattle$PBBuffData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        effect_ = value;
        onChanged();
        bitField0_ |= 0x4;
        return this;
    }

    public GotBuffBuilder setEffect(ProtoRealtimeBattle$BuffData builderForValue) {
        // Calls build on the given sub-builder, so any exception its build raises for an
        // incomplete effect propagates from here.
        effect_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x4;
        return this;
    }

    public GotBuffBuilder mergeEffect(ProtoRealtimeBattle$PBBuffData value) {
        // Merges only when an effect is present and is not the shared default instance; otherwise
        // value is stored as is, which covers the first merge into an empty builder.
        if (((bitField0_ & 0x4) == 0x4) && effect_ != ProtoRealtimeBattle$PBBuffData.getDefaultInstance()) {
            effect_ = ProtoRealtimeBattle$BuffData.create().mergeFrom(effect_).mergeFrom(value).buildPartial();
        } else {
            effect_ = value;
        }
        onChanged();
        bitField0_ |= 0x4;
        return this;
    }

    public GotBuffBuilder clearEffect() {
        // Restores the shared default so getEffect stays non-null after clearing.
        effect_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }
}
