// Stand-in for the message runtime that the satellite classes are generated against; it can't be had here.
package com.android.internal.telephony.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes the wire format into a byte array sized beforehand, and computes the size of each write.
 */
public final class CodedOutputByteBufferNano {

    private final byte[] buffer;
    private int position;

    private CodedOutputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
    }

    public static CodedOutputByteBufferNano newInstance(byte[] flatArray) {
        return new CodedOutputByteBufferNano(flatArray);
    }

    /**
     * A negative value is sign-extended to 64 bits and so takes ten bytes.
     */
    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeInt32(fieldNumber, value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int fieldNumber, byte[] value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint64(value.length);
        writeRawBytes(value);
    }

    /**
     * Uses the cached size for the length prefix, which the parent's size computation has just
     * set.
     */
    public void writeMessage(int fieldNumber, MessageNano value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint64(value.getCachedSize());
        value.writeTo(this);
    }

    private void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint64((long) fieldNumber << 3 | wireType);
    }

    void writeRawBytes(byte[] value) throws IOException {
        for (byte b : value) {
            writeRawByte(b);
        }
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) value | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    /**
     * Throws rather than truncate the message when the array is too small for it.
     */
    private void writeRawByte(int value) throws IOException {
        if (this.position == this.buffer.length) {
            throw new IOException("out of space: the array is smaller than the message");
        }
        this.buffer[this.position++] = (byte) value;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return computeRawVarint64Size(value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeInt32Size(fieldNumber, 1);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        return computeLengthDelimitedSize(value.getBytes(StandardCharsets.UTF_8).length);
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeLengthDelimitedSize(value.length);
    }

    public static int computeMessageSize(int fieldNumber, MessageNano value) {
        return computeTagSize(fieldNumber)
                + computeLengthDelimitedSize(value.getSerializedSize());
    }

    private static int computeTagSize(int fieldNumber) {
        return computeRawVarint64Size((long) fieldNumber << 3);
    }

    private static int computeLengthDelimitedSize(int length) {
        return computeRawVarint64Size(length) + length;
    }

    private static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
