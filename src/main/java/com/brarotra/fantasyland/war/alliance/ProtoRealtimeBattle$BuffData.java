/*
 * Builds a buff-data message with three optional fields (an int type id, a float buff value and a
 * text extra) from setter calls or from protobuf wire bytes. Each field has its own presence bit
 * in bitField0_, and every setter, clear and parse case updates a value and its bit together.
 * buildPartial copies the set bits and all three values into the message. The extra field holds a
 * String after setExtra or a ByteString after parsing, and getExtra turns the ByteString into
 * UTF-8 text on first read and caches it. The change-buff notification builder uses this class as
 * the sub-builder for its embedded buff field.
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
 * Builder of ProtoRealtimeBattle$PBBuffData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class ProtoRealtimeBattle$BuffData extends GeneratedMessage.Builder<ProtoRealtimeBattle$BuffData>
        implements PBBuffDataOrBuilder {
    /**
     * Presence bits: 0x1 for typeId_, 0x2 for buff_, 0x4 for extra_. A cleared bit means the field
     * is absent, whatever value is stored.
     */
    private int bitField0_;
    private int typeId_;
    private float buff_;
    /**
     * Holds either a String or a ByteString, so reads of the text should go through getExtra,
     * which handles both forms.
     */
    private Object extra_ = "";

    ProtoRealtimeBattle$BuffData() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbBuffDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbBuffDataAccessorTable;
    }

    static ProtoRealtimeBattle$BuffData create() {
        return new ProtoRealtimeBattle$BuffData();
    }

    @Override
    public ProtoRealtimeBattle$BuffData clear() {
        super.clear();
        typeId_ = 0;
        // Each value is reset together with its own bit; after clear all three bits are cleared.
        bitField0_ = (bitField0_ & ~0x1);
        buff_ = 0F;
        bitField0_ = (bitField0_ & ~0x2);
        extra_ = "";
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public ProtoRealtimeBattle$BuffData clone() {
        // Snapshots through buildPartial into a fresh builder; the copy then changes independently
        // of this one.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBBuffData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBBuffData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBBuffData build() {
        ProtoRealtimeBattle$PBBuffData result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBBuffData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBBuffData result = buildPartial();
        // Same check as build, with the failure converted to InvalidProtocolBufferException for
        // parse callers.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBBuffData buildPartial() {
        ProtoRealtimeBattle$PBBuffData result = new ProtoRealtimeBattle$PBBuffData(this);
        int from_bitField0_ = bitField0_;
        // The output mask collects only the bits that are set here. The values themselves are
        // copied whether set or not, so absent fields carry 0, 0F or the current extra_.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.typeId_ = typeId_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.buff_ = buff_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        // extra_ is handed over in whatever form it has at this moment, String or still-undecoded
        // ByteString.
        result.extra_ = extra_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public ProtoRealtimeBattle$BuffData mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBBuffData) {
            return mergeFrom((ProtoRealtimeBattle$PBBuffData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ProtoRealtimeBattle$BuffData mergeFrom(ProtoRealtimeBattle$PBBuffData other) {
        // Reference comparison with the shared default instance skips the merge entirely.
        if (other == ProtoRealtimeBattle$PBBuffData.getDefaultInstance()) {
            return this;
        }
        // Scalar fields are overwritten, not combined: a field set in other replaces the current
        // value, and fields absent in other keep theirs. Example: with typeId 5 and buff 1.5 here,
        // and other carrying only typeId 7, the result has typeId 7 and buff 1.5.
        if (other.hasTypeId()) {
            setTypeId(other.getTypeId());
        }
        if (other.hasBuff()) {
            setBuff(other.getBuff());
        }
        if (other.hasExtra()) {
            setExtra(other.getExtra());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked, so the builder always reports itself initialized.
        return true;
    }

    @Override
    public ProtoRealtimeBattle$BuffData mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so repeated parses add to them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks end of input; unknown fields are saved before leaving.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                // Handles every tag other than 0, 16, 29 and 34, whatever the label's position in
                // the switch. A false result from parseUnknownField (an end-group tag) ends
                // parsing.
                default: {
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 16 is field 2 with the varint wire type, (2 << 3) | 0, read as a 32-bit int.
                case 16: {
                    bitField0_ |= 0x1;
                    typeId_ = input.readInt32();
                    break;
                }
                // Tag 29 is field 3 with the fixed 32-bit wire type, (3 << 3) | 5, read as a
                // float.
                case 29: {
                    bitField0_ |= 0x2;
                    buff_ = input.readFloat();
                    break;
                }
                // Tag 34 is field 4, length-delimited, (4 << 3) | 2. The bytes are kept raw and
                // decoded only when getExtra is called.
                case 34: {
                    bitField0_ |= 0x4;
                    extra_ = input.readBytes();
                    break;
                }
            }
        }
    }

    public boolean hasTypeId() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public int getTypeId() {
        return typeId_;
    }

    public ProtoRealtimeBattle$BuffData setTypeId(int value) {
        bitField0_ |= 0x1;
        typeId_ = value;
        onChanged();
        return this;
    }

    public ProtoRealtimeBattle$BuffData clearTypeId() {
        bitField0_ = (bitField0_ & ~0x1);
        typeId_ = 0;
        onChanged();
        return this;
    }

    public boolean hasBuff() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public float getBuff() {
        return buff_;
    }

    public ProtoRealtimeBattle$BuffData setBuff(float value) {
        bitField0_ |= 0x2;
        buff_ = value;
        onChanged();
        return this;
    }

    public ProtoRealtimeBattle$BuffData clearBuff() {
        bitField0_ = (bitField0_ & ~0x2);
        buff_ = 0F;
        onChanged();
        return this;
    }

    public boolean hasExtra() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public String getExtra() {
        // When extra_ holds a ByteString, it is decoded as UTF-8 and replaced by the String, so
        // later reads skip decoding. The presence bit is not touched.
        Object ref = extra_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            extra_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ProtoRealtimeBattle$BuffData setExtra(String value) {
        // Null is rejected before the bit is set, so a failed call leaves the field as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x4;
        extra_ = value;
        onChanged();
        return this;
    }

    public ProtoRealtimeBattle$BuffData clearExtra() {
        bitField0_ = (bitField0_ & ~0x4);
        // Resets to the extra value reported by the message type's default instance rather than to
        // a literal.
        extra_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance().getExtra();
        onChanged();
        return this;
    }
}
