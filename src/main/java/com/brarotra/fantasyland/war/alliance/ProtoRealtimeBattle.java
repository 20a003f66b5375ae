package com.brarotra.fantasyland.war.alliance;

public final class ProtoRealtimeBattle {

    static com.google.protobuf.bb messageDescriptor1;
    static com.google.protobuf.cd accessorTable2;
    static com.google.protobuf.bb messageDescriptor3;
    static com.google.protobuf.cd accessorTable4;
    static com.google.protobuf.bb messageDescriptor5;
    static com.google.protobuf.cd accessorTable6;
    static com.google.protobuf.bb messageDescriptor7;
    static com.google.protobuf.cd accessorTable8;
    static com.google.protobuf.bb messageDescriptor9;
    static com.google.protobuf.cd accessorTable10;
    static com.google.protobuf.bb messageDescriptor11;
    static com.google.protobuf.cd accessorTable12;
    static com.google.protobuf.bb messageDescriptor13;
    static com.google.protobuf.cd accessorTable14;
    static com.google.protobuf.bb messageDescriptor15;
    static com.google.protobuf.cd accessorTable16;
    static com.google.protobuf.bb messageDescriptor17;
    static com.google.protobuf.cd accessorTable18;
    static com.google.protobuf.bb messageDescriptor19;
    static com.google.protobuf.cd accessorTable20;
    static com.google.protobuf.bb messageDescriptor21;
    static com.google.protobuf.cd accessorTable22;
    static com.google.protobuf.bb messageDescriptor23;
    static com.google.protobuf.cd accessorTable24;
    static com.google.protobuf.bb messageDescriptor25;
    static com.google.protobuf.cd accessorTable26;
    static com.google.protobuf.bb messageDescriptor27;
    static com.google.protobuf.bb messageDescriptor28;
    static com.google.protobuf.cd accessorTable29;
    static com.google.protobuf.bb messageDescriptor30;
    static com.google.protobuf.cd accessorTable31;
    static com.google.protobuf.bb messageDescriptor32;
    static com.google.protobuf.cd accessorTable33;
    static com.google.protobuf.bb messageDescriptor34;
    static com.google.protobuf.cd accessorTable35;
    static com.google.protobuf.bb messageDescriptor36;
    static com.google.protobuf.cd accessorTable37;
    static com.google.protobuf.bb messageDescriptor38;
    static com.google.protobuf.cd accessorTable39;
    static com.google.protobuf.bb messageDescriptor40;
    static com.google.protobuf.cd accessorTable41;
    static com.google.protobuf.bb messageDescriptor42;
    static com.google.protobuf.cd accessorTable43;
    static com.google.protobuf.bb messageDescriptor44;
    static com.google.protobuf.cd accessorTable45;
    static com.google.protobuf.bb messageDescriptor46;
    static com.google.protobuf.cd accessorTable47;
    static com.google.protobuf.bb messageDescriptor48;
    static com.google.protobuf.cd accessorTable49;
    static com.google.protobuf.bb messageDescriptor50;
    static com.google.protobuf.cd accessorTable51;
    static com.google.protobuf.bh fileDescriptor;
    static com.google.protobuf.cd accessorTable52;
    static com.google.protobuf.bb messageDescriptor53;
    static com.google.protobuf.cd accessorTable54;
    static com.google.protobuf.bb messageDescriptor55;
    static com.google.protobuf.cd accessorTable56;
    static com.google.protobuf.bb messageDescriptor57;
    static com.google.protobuf.cd accessorTable58;
    static com.google.protobuf.bb messageDescriptor59;
    static com.google.protobuf.cd accessorTable60;
    static com.google.protobuf.bb messageDescriptor61;
    static com.google.protobuf.cd accessorTable62;
    static com.google.protobuf.bb messageDescriptor63;
    static com.google.protobuf.cd accessorTable64;
    static com.google.protobuf.bb messageDescriptor65;
    static com.google.protobuf.cd accessorTable66;
    static com.google.protobuf.bb messageDescriptor67;
    static com.google.protobuf.cd accessorTable68;
    static com.google.protobuf.bb messageDescriptor69;
    static com.google.protobuf.cd accessorTable70;
    static com.google.protobuf.bb messageDescriptor71;
    static com.google.protobuf.cd accessorTable72;
    static com.google.protobuf.bb messageDescriptor73;
    static com.google.protobuf.cd accessorTable74;
    static com.google.protobuf.bb messageDescriptor75;
    static com.google.protobuf.cd accessorTable76;

    public static com.google.protobuf.bh getDescriptor() {
        return fileDescriptor;
    }

    // Builds the file descriptor from the serialized descriptor data.
    static {
        java.lang.String[] descriptorData = {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        };
        AllianceProtoInitializer assigner = new AllianceProtoInitializer();
        com.google.protobuf.bh.a(descriptorData,
                new com.google.protobuf.bh[] {

                }, assigner);
    }

}
