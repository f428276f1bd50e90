// Stand-in for the message runtime that the satellite classes are generated against; it can't be had here.
package com.android.internal.telephony.protobuf.nano;

import java.io.IOException;

/**
 * The base of every message: encoding to and decoding from the wire format.
 */
public abstract class MessageNano {

    /**
     * The size computed by the last getSerializedSize(); -1 until then. writeMessage uses it for
     * the length prefix, so a parent's size computation must come before it.
     */
    protected volatile int cachedSize = -1;

    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * Computes the size anew, since the public fields may have changed, and caches it.
     */
    public int getSerializedSize() {
        int size = computeSerializedSize();
        this.cachedSize = size;
        return size;
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    }

    public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

    /**
     * Parses all of {@code data} into {@code message}. A message that stops on an end-group tag
     * has not read all of the data, so that is malformed too.
     */
    public static <T extends MessageNano> T mergeFrom(T message, byte[] data)
            throws InvalidProtocolBufferNanoException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
        try {
            message.mergeFrom(input);
        } catch (InvalidProtocolBufferNanoException e) {
            throw e;
        } catch (IOException e) {
            throw new IllegalStateException("reading from a byte array failed", e);
        }
        input.checkMessageEnded();
        return message;
    }

    public static byte[] toByteArray(MessageNano message) {
        byte[] result = new byte[message.getSerializedSize()];
        try {
            message.writeTo(CodedOutputByteBufferNano.newInstance(result));
        } catch (IOException e) {
            throw new IllegalStateException("the message wrote more than its computed size", e);
        }
        return result;
    }
}
