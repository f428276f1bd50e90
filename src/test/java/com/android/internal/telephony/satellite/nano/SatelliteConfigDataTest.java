/*
 * Tests the satellite configuration messages against fixed wire bytes. It covers decoding from
 * whole arrays, framed slices and pushed limits, and exact encoding that leaves out defaults and
 * nulls. It also covers packed and unpacked repeated services, keeping unknown fields, merging and
 * clearing, rejecting malformed input, and multi-byte varints and UTF-8. TREE and REGION are
 * shared fixtures. assertTree checks every value TREE holds, so the decoding tests stay in step
 * with the encoding test, which must reproduce TREE byte for byte.
 */
package com.android.internal.telephony.satellite.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.internal.telephony.protobuf.nano.CodedInputByteBufferNano;
import com.android.internal.telephony.protobuf.nano.InvalidProtocolBufferNanoException;
import com.android.internal.telephony.protobuf.nano.MessageNano;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.CarrierSupportedSatelliteServicesProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.SatelliteConfigProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.SatelliteProviderCapabilityProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.SatelliteRegionProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.TelephonyConfigProto;

import java.util.Arrays;
import java.util.HexFormat;

import org.junit.Test;

/**
 * Checks each job of the library against bytes written by hand from the wire format, since a
 * round trip alone passes when reading and writing share a mistake.
 */
public class SatelliteConfigDataTest {

    /** The device region: cell file {1, 2}, countries US and CA, allowed. */
    private static final String REGION = "0a 02 01 02 12 02 55 53 12 02 43 41 18 01";

    /**
     * Version 8; carrier 1 with PLMN 310830 allowing services 1 and 3; carrier 2 with no
     * capabilities; then the region.
     */
    private static final String TREE = "0a 28 08 08"
            + " 12 10 08 01 12 0c 0a 06 33 31 30 38 33 30 10 01 10 03"
            + " 12 02 08 02"
            + " 1a 0e " + REGION;

    /**
     * The delimiter must be exactly one space between byte pairs, so each fixture piece joined to
     * another starts with a space.
     */
    private static byte[] hex(String bytes) {
        return HexFormat.ofDelimiter(" ").parseHex(bytes);
    }

    /**
     * Every value stored in TREE is checked, including the second carrier's empty capability
     * array.
     */
    private static void assertTree(TelephonyConfigProto config) {
        assertEquals(8, config.satellite.version);
        CarrierSupportedSatelliteServicesProto[] carriers =
                config.satellite.carrierSupportedSatelliteServices;
        assertEquals(2, carriers.length);
        assertEquals(1, carriers[0].carrierId);
        assertEquals(1, carriers[0].supportedSatelliteProviderCapabilities.length);
        assertEquals("310830", carriers[0].supportedSatelliteProviderCapabilities[0].carrierPlmn);
        assertArrayEquals(new int[] {1, 3},
                carriers[0].supportedSatelliteProviderCapabilities[0].allowedServices);
        assertEquals(2, carriers[1].carrierId);
        // A carrier with no capabilities decodes to an empty array, not null.
        assertEquals(0, carriers[1].supportedSatelliteProviderCapabilities.length);
        SatelliteRegionProto region = config.satellite.deviceSatelliteRegion;
        assertArrayEquals(new byte[] {1, 2}, region.s2CellFile);
        assertArrayEquals(new String[] {"US", "CA"}, region.countryCodes);
        assertTrue(region.isAllowed);
    }

    @Test
    public void decodesTheWholeTree() throws Exception {
        assertTree(TelephonyConfigProto.parseFrom(hex(TREE)));
        // REGION also parses on its own as a region message, because TREE holds it byte for byte.
        assertArrayEquals(new String[] {"US", "CA"},
                SatelliteRegionProto.parseFrom(hex(REGION)).countryCodes);
    }

    @Test
    public void encodesExactBytesLeavingOutDefaultsAndNulls() {
        SatelliteProviderCapabilityProto capability = new SatelliteProviderCapabilityProto();
        capability.carrierPlmn = "310830";
        capability.allowedServices = new int[] {1, 3};
        CarrierSupportedSatelliteServicesProto first = new CarrierSupportedSatelliteServicesProto();
        first.carrierId = 1;
        // The null entry ahead of the capability is expected to be left out when writing, since
        // TREE holds one capability.
        first.supportedSatelliteProviderCapabilities =
                new SatelliteProviderCapabilityProto[] {null, capability};
        CarrierSupportedSatelliteServicesProto second = new CarrierSupportedSatelliteServicesProto();
        second.carrierId = 2;
        TelephonyConfigProto config = new TelephonyConfigProto();
        config.satellite = new SatelliteConfigProto();
        config.satellite.version = 8;
        // The null carrier between the two is expected to be skipped the same way.
        config.satellite.carrierSupportedSatelliteServices =
                new CarrierSupportedSatelliteServicesProto[] {first, null, second};
        config.satellite.deviceSatelliteRegion = new SatelliteRegionProto();
        config.satellite.deviceSatelliteRegion.s2CellFile = new byte[] {1, 2};
        // A null country code is skipped as well, leaving US and CA.
        config.satellite.deviceSatelliteRegion.countryCodes = new String[] {"US", null, "CA"};
        config.satellite.deviceSatelliteRegion.isAllowed = true;

        // An exact match proves the field order and that the nulls are left out.
        assertArrayEquals(hex(TREE), MessageNano.toByteArray(config));
        // A message whose fields all hold defaults encodes to no bytes at all.
        assertEquals(0, MessageNano.toByteArray(new SatelliteConfigProto()).length);
        assertEquals(0, MessageNano.toByteArray(new SatelliteProviderCapabilityProto()).length);
        assertEquals(0, MessageNano.toByteArray(new SatelliteRegionProto()).length);
    }

    @Test
    public void decodesFromAStreamToItsEndOrToAPushedLimit() throws Exception {
        // The bytes around the tree lie outside the input and would not parse.
        byte[] framed = hex("ff " + TREE + " ff");
        // The offset skips the leading byte. The length ends the input before the trailing byte,
        // where readTag returns 0.
        assertTree(TelephonyConfigProto.parseFrom(
                CodedInputByteBufferNano.newInstance(framed, 1, framed.length - 2)));

        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(hex(REGION + " 08 05"));
        // 14 is the length of REGION in bytes. Without the limit, the region parse would go on
        // into the two trailing bytes.
        int oldLimit = input.pushLimit(14);
        assertArrayEquals(new String[] {"US", "CA"},
                SatelliteRegionProto.parseFrom(input).countryCodes);
        // Restoring the old limit leaves only the trailing field to read, which the next parse
        // takes as version 5.
        input.popLimit(oldLimit);
        assertEquals(5, SatelliteConfigProto.parseFrom(input).version);
    }

    @Test
    public void readsAllowedServicesPackedAndUnpackedAndWritesThemUnpacked() throws Exception {
        SatelliteProviderCapabilityProto capability =
                SatelliteProviderCapabilityProto.parseFrom(hex("10 01 12 03 02 ac 02 10 04"));
        assertArrayEquals(new int[] {1, 2, 300, 4}, capability.allowedServices);
        // Each value is written with its own tag, so the packed run does not come back.
        assertArrayEquals(hex("10 01 10 02 10 ac 02 10 04"), MessageNano.toByteArray(capability));
    }

    @Test
    public void keepsUnknownFieldsAndWritesThemAfterTheKnownOnes() throws Exception {
        // Fields 4 to 8 as varint, length-delimited, fixed64, fixed32 and a group holding a
        // nested group, around the known version.
        String others = " 2a 01 ff 31 01 02 03 04 05 06 07 08 3d 01 02 03 04"
                + " 43 08 01 0b 10 02 0c 44";
        SatelliteConfigProto config = SatelliteConfigProto.parseFrom(hex("20 05 08 07" + others));
        assertEquals(7, config.version);
        // Known fields are written first, then the unknown ones in the order read, each copied
        // with its own tag bytes.
        assertArrayEquals(hex("08 07 20 05" + others), MessageNano.toByteArray(config));

        // An end-group tag ends the message, leaving what follows to the caller.
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(hex("08 07 0c 08 09"));
        // The first parse stops at the end-group tag without failing, and the second parse reads
        // on from the byte after it.
        assertEquals(7, SatelliteConfigProto.parseFrom(input).version);
        assertEquals(9, SatelliteConfigProto.parseFrom(input).version);
    }

    @Test
    public void mergesIntoHeldDataAndClearsToDefaults() throws Exception {
        TelephonyConfigProto config = TelephonyConfigProto.parseFrom(hex(TREE));
        // The expected merge is this: a scalar is replaced (version 9), repeated fields are
        // appended (a third carrier, MX), and fields the new bytes lack keep their held values in
        // the region.
        MessageNano.mergeFrom(config, hex("0a 0c 08 09 12 02 08 03 1a 04 12 02 4d 58"));

        SatelliteConfigProto satellite = config.satellite;
        assertEquals(9, satellite.version);
        assertEquals(3, satellite.carrierSupportedSatelliteServices.length);
        assertEquals(3, satellite.carrierSupportedSatelliteServices[2].carrierId);
        assertArrayEquals(new String[] {"US", "CA", "MX"},
                satellite.deviceSatelliteRegion.countryCodes);
        assertArrayEquals(new byte[] {1, 2}, satellite.deviceSatelliteRegion.s2CellFile);
        assertTrue(satellite.deviceSatelliteRegion.isAllowed);

        // clear() puts every field back to its default: the message encodes to nothing, the region
        // becomes null, and the carriers become the shared empty array.
        satellite.clear();
        assertEquals(0, MessageNano.toByteArray(satellite).length);
        assertNull(satellite.deviceSatelliteRegion);
        assertSame(CarrierSupportedSatelliteServicesProto.emptyArray(),
                satellite.carrierSupportedSatelliteServices);
        assertEquals(0, SatelliteRegionProto.emptyArray().length);
        // emptyArray() returns the same instance on every call, so assertSame above can hold.
        assertSame(SatelliteRegionProto.emptyArray(), SatelliteRegionProto.emptyArray());
    }

    @Test
    public void rejectsMalformedInput() {
        // Dropping the last three characters of TREE removes one byte and its separator, so the
        // hex still parses and only the wire data is short.
        String[] malformed = {
            TREE.substring(0, TREE.length() - 3),  // truncated inside the region
            "08",  // truncated varint
            "31 01 02",  // truncated fixed64
            "08 ff ff ff ff ff ff ff ff ff ff 01",  // varint of eleven bytes
            "1a ff ff ff ff 0f",  // negative length
            "1a 05 08 01",  // length past the end
            "00",  // field number 0
            "26 00",  // wire type 6
            "0c",  // stray end-group tag
            "1a 01 0c",  // nested message ending on an end-group tag
            "43 08 01 4c",  // group ended by another field's end-group tag
            "43 08 01",  // group never ended
        };
        // The hex is passed as the message, so a failing assertion names the case.
        for (String bytes : malformed) {
            assertThrows(bytes, InvalidProtocolBufferNanoException.class,
                    () -> SatelliteConfigProto.parseFrom(hex(bytes)));
        }
        // A packed value may not run past the length of its run.
        assertThrows(InvalidProtocolBufferNanoException.class,
                () -> SatelliteProviderCapabilityProto.parseFrom(hex("12 01 ac 02")));
    }

    @Test
    public void encodesMultiByteVarintsAndUtf8Exactly() throws Exception {
        SatelliteConfigProto config = new SatelliteConfigProto();
        // An int32 of -1 is sign-extended to 64 bits, giving a ten-byte varint after the one-byte
        // tag. Reading keeps the low 32 bits, which gives -1 back.
        config.version = -1;
        assertArrayEquals(hex("08 ff ff ff ff ff ff ff ff ff 01"), MessageNano.toByteArray(config));
        assertEquals(-1, SatelliteConfigProto.parseFrom(MessageNano.toByteArray(config)).version);

        SatelliteProviderCapabilityProto capability = new SatelliteProviderCapabilityProto();
        // The euro sign takes three bytes in UTF-8, so the length prefix is 4 + 3 = 7.
        capability.carrierPlmn = "3108\u20ac";
        assertArrayEquals(hex("0a 07 33 31 30 38 e2 82 ac"), MessageNano.toByteArray(capability));
        assertEquals("3108\u20ac", SatelliteProviderCapabilityProto.parseFrom(
                MessageNano.toByteArray(capability)).carrierPlmn);

        // A cell file of 200 bytes takes a two-byte length, and so does the region around it.
        config.version = 0;
        config.deviceSatelliteRegion = new SatelliteRegionProto();
        // 200 is over 127, so its length takes two varint bytes. The region is then 1 + 2 + 200 =
        // 203 bytes, also a two-byte length, and the whole message is 1 + 2 + 203 = 206.
        config.deviceSatelliteRegion.s2CellFile = new byte[200];
        Arrays.fill(config.deviceSatelliteRegion.s2CellFile, (byte) 7);
        byte[] encoded = MessageNano.toByteArray(config);
        // These are the region tag with its two-byte length, then the cell-file tag with its
        // two-byte length, then the first cell byte.
        assertArrayEquals(hex("1a cb 01 0a c8 01 07"), Arrays.copyOf(encoded, 7));
        assertEquals(206, encoded.length);
        assertArrayEquals(config.deviceSatelliteRegion.s2CellFile,
                SatelliteConfigProto.parseFrom(encoded).deviceSatelliteRegion.s2CellFile);

        // Any non-zero varint is true, even one whose low 32 bits are zero.
        assertTrue(SatelliteRegionProto.parseFrom(hex("18 80 80 80 80 10")).isAllowed);
    }
}
