// Stand-in for the message runtime that the satellite classes are generated against; it can't be had here.
package com.android.internal.telephony.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the wire format from a byte array. Positions inside are indices into the array; those
 * handed out are counted from the offset the input was made with.
 */
public final class CodedInputByteBufferNano {

    final byte[] buffer;
    private final int bufferStart;
    /**
     * Index just after the last byte that may be read now: the end of the data, or of the
     * innermost length the caller pushed.
     */
    private int currentLimit;
    int position;
    /**
     * The last tag that readTag() returned, 0 at the end.
     */
    private int lastTag;
    /**
     * Where that tag begins, so that an unknown field can be kept with its tag.
     */
    int tagPosition;

    private CodedInputByteBufferNano(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bufferStart = offset;
        this.position = offset;
        this.currentLimit = offset + length;
    }

    public static CodedInputByteBufferNano newInstance(byte[] buf) {
        return newInstance(buf, 0, buf.length);
    }

    public static CodedInputByteBufferNano newInstance(byte[] buf, int off, int len) {
        return new CodedInputByteBufferNano(buf, off, len);
    }

    /**
     * Returns 0 at the end of the input or of the current limit, which ends a message.
     */
    public int readTag() throws IOException {
        if (this.position == this.currentLimit) {
            this.lastTag = 0;
            return 0;
        }
        this.tagPosition = this.position;
        this.lastTag = readRawVarint32();
        if (this.lastTag >>> 3 == 0) {
            throw new InvalidProtocolBufferNanoException("tag with field number 0");
        }
        return this.lastTag;
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    /**
     * Any non-zero varint is true, even one whose low 32 bits are all zero.
     */
    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    public String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public byte[] readBytes() throws IOException {
        int start = advance(readRawVarint32());
        return Arrays.copyOfRange(this.buffer, start, this.position);
    }

    /**
     * Reads a length prefix, then the message within it. The message must end at that length,
     * not on an end-group tag, or the bytes after it would be read as its parent's.
     */
    public void readMessage(MessageNano message) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        checkMessageEnded();
        popLimit(oldLimit);
    }

    /**
     * Called after a message's mergeFrom returned: a message that stopped on anything but the end
     * of the input or limit stopped on an end-group tag, and left bytes unread.
     */
    void checkMessageEnded() throws InvalidProtocolBufferNanoException {
        if (this.lastTag != 0) {
            throw new InvalidProtocolBufferNanoException("message ended on an end-group tag");
        }
    }

    /**
     * A negative int32 arrives as a ten-byte varint; its low 32 bits are the value.
     */
    public int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = this.buffer[advance(1)];
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferNanoException("varint longer than ten bytes");
    }

    /**
     * Skips the field whose tag was just read; returns false, reading nothing, for an end-group
     * tag. A group is skipped up to its matching end-group tag.
     */
    boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                advance(8);
                return true;
            case 2:
                advance(readRawVarint32());
                return true;
            case 3:
                // At the end of the input readTag() gives 0, whose skip as a varint fails as
                // truncated.
                while (skipField(readTag())) {
                }
                if (this.lastTag != ((tag & ~7) | 4)) {
                    throw new InvalidProtocolBufferNanoException("group ended by another tag");
                }
                return true;
            case 4:
                return false;
            case 5:
                advance(4);
                return true;
            default:
                throw new InvalidProtocolBufferNanoException("invalid wire type");
        }
    }

    /**
     * Moves past {@code size} bytes and returns where they start; they must lie within the
     * current limit.
     */
    private int advance(int size) throws InvalidProtocolBufferNanoException {
        if (size < 0) {
            throw new InvalidProtocolBufferNanoException("negative length");
        }
        if (size > this.currentLimit - this.position) {
            throw new InvalidProtocolBufferNanoException("truncated message");
        }
        this.position += size;
        return this.position - size;
    }

    /**
     * Limits reading to the next {@code byteLimit} bytes, so that readTag() returns 0 after
     * them; returns the old limit for popLimit().
     */
    public int pushLimit(int byteLimit) throws InvalidProtocolBufferNanoException {
        int oldLimit = this.currentLimit;
        // advance() checks that the length is neither negative nor past the current limit.
        int start = advance(byteLimit);
        this.currentLimit = this.position;
        this.position = start;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        this.currentLimit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return this.currentLimit - this.position;
    }

    public int getPosition() {
        return this.position - this.bufferStart;
    }

    public void rewindToPosition(int position) {
        this.position = this.bufferStart + position;
    }
}
