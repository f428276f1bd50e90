/*
 * Defines protocol-buffer-nano message classes for a satellite configuration tree and converts
 * them to and from the wire format. A root message optionally holds a satellite config, which
 * holds a version, a list of per-carrier entries and an optional device region; each carrier entry
 * holds a list of capability entries. Every class follows the same cycle: the constructor calls
 * clear to set defaults, writeTo emits non-default fields in field-number order and then lets the
 * superclass write retained unknown fields, and computeSerializedSize must mirror writeTo byte for
 * byte. mergeFrom loops over tags until tag 0 or until storeUnknownField returns false, and the
 * static parseFrom methods merge into a fresh instance.
 */
package com.android.internal.telephony.satellite.nano;

import com.android.internal.telephony.protobuf.nano.CodedInputByteBufferNano;
import com.android.internal.telephony.protobuf.nano.CodedOutputByteBufferNano;
import com.android.internal.telephony.protobuf.nano.ExtendableMessageNano;
import com.android.internal.telephony.protobuf.nano.InternalNano;
import com.android.internal.telephony.protobuf.nano.InvalidProtocolBufferNanoException;
import com.android.internal.telephony.protobuf.nano.MessageNano;
import com.android.internal.telephony.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Serves only as a namespace for the five nested message classes; it declares no methods of its
 * own.
 */
public interface SatelliteConfigData {

    /**
     * Root message whose only known field is number 1, a nested SatelliteConfigProto.
     */
    public static final class TelephonyConfigProto extends
            ExtendableMessageNano<TelephonyConfigProto> {

        /**
         * Shared zero-length array, created on first request; volatile so a thread that reads it
         * as non-null also sees a fully built array.
         */
        private static volatile TelephonyConfigProto[] _emptyArray;
        public static TelephonyConfigProto[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Double-checked locking: the second null test under the shared lock keeps two
                // threads that both passed the first test from each allocating an array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TelephonyConfigProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means the field is absent, and writeTo then emits nothing for field 1.
         */
        public SatelliteConfigProto satellite;

        public TelephonyConfigProto() {
            // The constructor relies on clear for defaults, so a new instance and a cleared one
            // are identical.
            clear();
        }

        public TelephonyConfigProto clear() {
            satellite = null;
            unknownFieldData = null;
            // -1 marks the cached serialized size as stale, so the next size query calls
            // computeSerializedSize again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.satellite != null) {
                // writeMessage emits the field-1 tag, the child's length, then the child's bytes.
                output.writeMessage(1, this.satellite);
            }
            // The superclass writes any unknown fields kept during parsing, after the known ones.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the superclass total, which covers retained unknown fields; this sum
            // must match writeTo exactly or length prefixes in enclosing messages come out wrong.
            int size = super.computeSerializedSize();
            if (this.satellite != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.satellite);
            }
            return size;
        }

        @Override
        public TelephonyConfigProto mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // A tag packs field number and wire type as (number << 3) | type; 0 means the end
                // of the input or of the current length limit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2, length-delimited.
                    case 10: {
                        // An existing instance is reused, so a second occurrence of field 1 merges
                        // into the first instead of replacing it.
                        if (this.satellite == null) {
                            this.satellite = new SatelliteConfigProto();
                        }
                        input.readMessage(this.satellite);
                        break;
                    }
                    default: {
                        // Unrecognised tags are kept as unknown field data; a false result ends
                        // parsing and returns the message as read so far.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static TelephonyConfigProto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Builds a fresh instance and merges the whole array into it; malformed input raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new TelephonyConfigProto(), data);
        }

        public static TelephonyConfigProto parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads from the stream's current position until tag 0 or until an unknown field stops
            // the loop.
            return new TelephonyConfigProto().mergeFrom(input);
        }
    }

    /**
     * Holds a version number (field 1), repeated per-carrier entries (field 2) and an optional
     * device region (field 3).
     */
    public static final class SatelliteConfigProto extends
            ExtendableMessageNano<SatelliteConfigProto> {

        private static volatile SatelliteConfigProto[] _emptyArray;
        public static SatelliteConfigProto[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SatelliteConfigProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zero is the default and is never written, so on read a zero version and an unset one
         * look the same.
         */
        public int version;

        /**
         * Not null after clear; it starts as the shared empty array.
         */
        public CarrierSupportedSatelliteServicesProto[] carrierSupportedSatelliteServices;

        public SatelliteRegionProto deviceSatelliteRegion;

        public SatelliteConfigProto() {
            clear();
        }

        public SatelliteConfigProto clear() {
            version = 0;
            // Uses the shared empty array so a cleared message allocates nothing for the list.
            carrierSupportedSatelliteServices = CarrierSupportedSatelliteServicesProto.emptyArray();
            deviceSatelliteRegion = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.version != 0) {
                output.writeInt32(1, this.version);
            }
            if (this.carrierSupportedSatelliteServices != null
                    && this.carrierSupportedSatelliteServices.length > 0) {
                // Each element becomes its own field-2 record in array order; null slots are
                // skipped here and in the size count alike.
                for (int i = 0; i < this.carrierSupportedSatelliteServices.length; i++) {
                    CarrierSupportedSatelliteServicesProto element
                            = this.carrierSupportedSatelliteServices[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.deviceSatelliteRegion != null) {
                output.writeMessage(3, this.deviceSatelliteRegion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.version != 0) {
                // Each branch below matches a branch of writeTo, with the same conditions, so the
                // two stay consistent.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.version);
            }
            if (this.carrierSupportedSatelliteServices != null
                    && this.carrierSupportedSatelliteServices.length > 0) {
                for (int i = 0; i < this.carrierSupportedSatelliteServices.length; i++) {
                    CarrierSupportedSatelliteServicesProto element
                            = this.carrierSupportedSatelliteServices[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.deviceSatelliteRegion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.deviceSatelliteRegion);
            }
            return size;
        }

        @Override
        public SatelliteConfigProto mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
                    case 8: {
                        this.version = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; a run of back-to-back records is read
                    // in one pass.
                    case 18: {
                        // Counts how many records with tag 18 follow one after another, including
                        // the one whose tag was just read, without consuming input.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.carrierSupportedSatelliteServices == null ? 0
                                : this.carrierSupportedSatelliteServices.length;
                        CarrierSupportedSatelliteServicesProto[] newArray =
                                new CarrierSupportedSatelliteServicesProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(
                                    this.carrierSupportedSatelliteServices, 0, newArray, 0, i);
                        }
                        // Each record but the last is followed by another tag 18, which readTag
                        // consumes here; in the example, slots 2 and 3 are read this way.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CarrierSupportedSatelliteServicesProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CarrierSupportedSatelliteServicesProto();
                        // The last record, slot 4 in the example, is read without a following
                        // readTag, so the outer loop reads whatever tag comes next.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every record is read; if a read throws,
                        // the old array stays in place.
                        this.carrierSupportedSatelliteServices = newArray;
                        break;
                    }
                    // Tag 26 is field 3, length-delimited; an existing region is merged into
                    // rather than replaced.
                    case 26: {
                        if (this.deviceSatelliteRegion == null) {
                            this.deviceSatelliteRegion = new SatelliteRegionProto();
                        }
                        input.readMessage(this.deviceSatelliteRegion);
                        break;
                    }
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SatelliteConfigProto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SatelliteConfigProto(), data);
        }

        public static SatelliteConfigProto parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SatelliteConfigProto().mergeFrom(input);
        }
    }

    /**
     * Per-carrier entry with an integer id (field 1) and a list of capability messages (field 2).
     */
    public static final class CarrierSupportedSatelliteServicesProto extends
            ExtendableMessageNano<CarrierSupportedSatelliteServicesProto> {

        private static volatile CarrierSupportedSatelliteServicesProto[] _emptyArray;
        public static CarrierSupportedSatelliteServicesProto[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CarrierSupportedSatelliteServicesProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zero is the default and is not written.
         */
        public int carrierId;

        public SatelliteProviderCapabilityProto[] supportedSatelliteProviderCapabilities;

        public CarrierSupportedSatelliteServicesProto() {
            clear();
        }

        public CarrierSupportedSatelliteServicesProto clear() {
            carrierId = 0;
            // Starts as the shared empty array, so a cleared entry has an empty list rather than
            // null.
            supportedSatelliteProviderCapabilities = SatelliteProviderCapabilityProto.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.carrierId != 0) {
                output.writeInt32(1, this.carrierId);
            }
            if (this.supportedSatelliteProviderCapabilities != null
                    && this.supportedSatelliteProviderCapabilities.length > 0) {
                // Written as separate field-2 records in array order; null slots are skipped.
                for (int i = 0; i < this.supportedSatelliteProviderCapabilities.length; i++) {
                    SatelliteProviderCapabilityProto element
                            = this.supportedSatelliteProviderCapabilities[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field so the length prefix a parent writes for this entry
            // is correct.
            int size = super.computeSerializedSize();
            if (this.carrierId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.carrierId);
            }
            if (this.supportedSatelliteProviderCapabilities != null
                    && this.supportedSatelliteProviderCapabilities.length > 0) {
                for (int i = 0; i < this.supportedSatelliteProviderCapabilities.length; i++) {
                    SatelliteProviderCapabilityProto element
                            = this.supportedSatelliteProviderCapabilities[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public CarrierSupportedSatelliteServicesProto mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; the last value read wins.
                    case 8: {
                        this.carrierId = input.readInt32();
                        break;
                    }
                    // Same append-in-runs scheme as the carrier list: count the run, grow the
                    // array, then read all but the last element with a trailing readTag.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.supportedSatelliteProviderCapabilities == null ? 0
                                : this.supportedSatelliteProviderCapabilities.length;
                        SatelliteProviderCapabilityProto[] newArray =
                                new SatelliteProviderCapabilityProto[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(
                                    this.supportedSatelliteProviderCapabilities, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SatelliteProviderCapabilityProto();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new SatelliteProviderCapabilityProto();
                        // The final element is read without consuming the next tag, which belongs
                        // to the outer loop.
                        input.readMessage(newArray[i]);
                        this.supportedSatelliteProviderCapabilities = newArray;
                        break;
                    }
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CarrierSupportedSatelliteServicesProto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CarrierSupportedSatelliteServicesProto(), data);
        }

        public static CarrierSupportedSatelliteServicesProto parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new CarrierSupportedSatelliteServicesProto().mergeFrom(input);
        }
    }

    /**
     * Pairs a string (field 1) with a list of int values (field 2).
     */
    public static final class SatelliteProviderCapabilityProto extends
            ExtendableMessageNano<SatelliteProviderCapabilityProto> {

        private static volatile SatelliteProviderCapabilityProto[] _emptyArray;
        public static SatelliteProviderCapabilityProto[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SatelliteProviderCapabilityProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String carrierPlmn;

        /**
         * Starts as the shared zero-length int array after clear.
         */
        public int[] allowedServices;

        public SatelliteProviderCapabilityProto() {
            clear();
        }

        public SatelliteProviderCapabilityProto clear() {
            carrierPlmn = "";
            allowedServices = WireFormatNano.EMPTY_INT_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty string is the default and is not written.
            if (!this.carrierPlmn.equals("")) {
                output.writeString(1, this.carrierPlmn);
            }
            // Written unpacked, one tag-16 varint record per value, although mergeFrom also
            // accepts the packed form.
            if (this.allowedServices != null && this.allowedServices.length > 0) {
                for (int i = 0; i < this.allowedServices.length; i++) {
                    output.writeInt32(2, this.allowedServices[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.carrierPlmn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.carrierPlmn);
            }
            if (this.allowedServices != null && this.allowedServices.length > 0) {
                // dataSize sums only the varint bytes of the values, without tags.
                int dataSize = 0;
                for (int i = 0; i < this.allowedServices.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(
                            this.allowedServices[i]);
                }
                size += dataSize;
                // Adds one tag byte per value, since tag 16 fits in a single varint byte; values 1
                // and 300 take 1 + 2 data bytes plus 2 tag bytes, 5 in all.
                size += this.allowedServices.length;
            }
            return size;
        }

        @Override
        public SatelliteProviderCapabilityProto mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited; the last string read wins.
                    case 10: {
                        this.carrierPlmn = input.readString();
                        break;
                    }
                    // Tag 16 is the unpacked form, each value in its own varint record, counted
                    // and appended in runs like the message lists.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.allowedServices == null ? 0 : this.allowedServices.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.allowedServices, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.allowedServices = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 is the packed form of field 2: one length prefix, then varints
                        // back to back with no tags between them.
                        int length = input.readRawVarint32();
                        // Limits reads to the packed bytes; the old limit returned here is
                        // restored by popLimit at the end.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values so the array can be sized exactly; a
                        // 3-byte payload holding 1 and 300 counts 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // The counting pass consumed the bytes, so this returns to the start of
                        // the packed data for the second pass that stores values.
                        input.rewindToPosition(startPos);
                        int i = this.allowedServices == null ? 0 : this.allowedServices.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.allowedServices, 0, newArray, 0, i);
                        }
                        // No readTag here, unlike the unpacked case, because packed values carry
                        // no tags of their own.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.allowedServices = newArray;
                        // Must come after reading; restoring the outer limit lets the loop
                        // continue with the parent message's remaining bytes.
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SatelliteProviderCapabilityProto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Builds a fresh instance and merges the whole array into it.
            return MessageNano.mergeFrom(new SatelliteProviderCapabilityProto(), data);
        }

        public static SatelliteProviderCapabilityProto parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SatelliteProviderCapabilityProto().mergeFrom(input);
        }
    }

    /**
     * Holds a byte array (field 1), a list of strings (field 2) and a flag (field 3).
     */
    public static final class SatelliteRegionProto extends
            ExtendableMessageNano<SatelliteRegionProto> {

        private static volatile SatelliteRegionProto[] _emptyArray;
        public static SatelliteRegionProto[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SatelliteRegionProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts as the shared empty byte array; a zero-length value is not written.
         */
        public byte[] s2CellFile;

        /**
         * Starts as the shared empty string array after clear.
         */
        public String[] countryCodes;

        /**
         * False is the default; writeTo emits it only when true.
         */
        public boolean isAllowed;

        public SatelliteRegionProto() {
            clear();
        }

        public SatelliteRegionProto clear() {
            s2CellFile = WireFormatNano.EMPTY_BYTES;
            countryCodes = WireFormatNano.EMPTY_STRING_ARRAY;
            isAllowed = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Arrays.equals compares contents, so any zero-length array counts as the default, not
            // only the shared instance.
            if (!Arrays.equals(this.s2CellFile, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.s2CellFile);
            }
            if (this.countryCodes != null && this.countryCodes.length > 0) {
                for (int i = 0; i < this.countryCodes.length; i++) {
                    String element = this.countryCodes[i];
                    // Null entries are skipped, and the size count below skips them too.
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            if (this.isAllowed) {
                output.writeBool(3, this.isAllowed);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.s2CellFile, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.s2CellFile);
            }
            if (this.countryCodes != null && this.countryCodes.length > 0) {
                // dataCount counts only non-null strings so the per-tag bytes match what writeTo
                // emits.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.countryCodes.length; i++) {
                    String element = this.countryCodes[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per string, since tag 18 fits in a single varint byte.
                size += dataCount;
            }
            if (this.isAllowed) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isAllowed);
            }
            return size;
        }

        @Override
        public SatelliteRegionProto mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited; the last value read wins.
                    case 10: {
                        this.s2CellFile = input.readBytes();
                        break;
                    }
                    // Tag 18 is field 2; strings are appended in runs with the same count, grow
                    // and read scheme as the other repeated fields.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.countryCodes == null ? 0 : this.countryCodes.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.countryCodes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.countryCodes = newArray;
                        break;
                    }
                    // Tag 24 is field 3 as a varint, decoded as a boolean.
                    case 24: {
                        this.isAllowed = input.readBool();
                        break;
                    }
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SatelliteRegionProto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Builds a fresh instance and merges the whole array into it; malformed input raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new SatelliteRegionProto(), data);
        }

        public static SatelliteRegionProto parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads from the stream's current position into a new instance until tag 0 or until an
            // unknown field stops the loop.
            return new SatelliteRegionProto().mergeFrom(input);
        }
    }
}
